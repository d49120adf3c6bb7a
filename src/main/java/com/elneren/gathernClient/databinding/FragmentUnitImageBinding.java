/*
 * View binding for fragment_unit_image, whose FrameLayout root must contain one
 * RoundRectCornerImageView with id unitIv. inflate creates the view tree and bind checks for that
 * child, throwing a NullPointerException that names unitIv if it is absent.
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
import com.elneren.gathernClient.huawei.ui.customViews.RoundRectCornerImageView;

public final class FragmentUnitImageBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundRectCornerImageView unitIv;

  private FragmentUnitImageBinding(@NonNull FrameLayout rootView,
      @NonNull RoundRectCornerImageView unitIv) {
    this.rootView = rootView;
    this.unitIv = unitIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added to parent only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_unit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitImageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported
    int id;
    // If the single child is missing, control jumps past the constructor to the error path below.
    missingId: {
      id = R.id.unitIv;
      RoundRectCornerImageView unitIv = ViewBindings.findChildViewById(rootView, id);
      if (unitIv == null) {
        break missingId;
      }

      return new FragmentUnitImageBinding((FrameLayout) rootView, unitIv);
    }
    // Reached only when unitIv was not found, and the message carries the resource name of that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
