/*
 * Inflates or wraps the unit_description_row layout and exposes its LinearLayout root and the
 * descriptionTv text view. Both inflate overloads end in bind, which searches the root's children
 * for descriptionTv and, if none is found, converts the id to its resource name and throws a
 * NullPointerException with it.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class UnitDescriptionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView descriptionTv;

  private UnitDescriptionRowBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView descriptionTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitDescriptionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitDescriptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unit_description_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitDescriptionRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The labelled block exits either by returning a binding or by break with id set; code after
    // it runs only on the failure path.
    missingId: {
      MyTextView descriptionTv = ViewBindings.findChildViewById(rootView, R.id.descriptionTv);
      if (descriptionTv == null) {
        id = R.id.descriptionTv;
        break missingId;
      }

      return new UnitDescriptionRowBinding((LinearLayout) rootView, descriptionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
