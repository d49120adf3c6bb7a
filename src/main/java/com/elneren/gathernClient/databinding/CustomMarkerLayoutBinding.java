/*
 * Binds the custom_marker_layout, a FrameLayout root that holds a MyTextView with id markerTv.
 * inflate inflates the layout without attaching, adds it to the parent when asked, then delegates
 * to bind. bind looks up the child and builds the binding; a missing child ends in a
 * NullPointerException that names the resource.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class CustomMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTextView markerTv;

  private CustomMarkerLayoutBinding(@NonNull FrameLayout rootView, @NonNull MyTextView markerTv) {
    this.rootView = rootView;
    this.markerTv = markerTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true requires a non-null parent, because addView is called on it;
    // when false, the parent only informs inflation.
    View root = inflater.inflate(R.layout.custom_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and reports the id of the first one not found.
    int id;
    missingId: {
      id = R.id.markerTv;
      MyTextView markerTv = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (markerTv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child is found, so a root of another type
      // fails here with ClassCastException rather than with the missing-id message.
      return new CustomMarkerLayoutBinding((FrameLayout) rootView, markerTv);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so a missing
    // markerTv is reported by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
