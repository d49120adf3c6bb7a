/*
 * Wraps the new_dots_row layout, whose root view is itself the dot, so bind has no child views to
 * look up.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elneren.gathernClient.R;

public final class NewDotsRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dotView;

  private NewDotsRowBinding(@NonNull View rootView, @NonNull View dotView) {
    this.rootView = rootView;
    this.dotView = dotView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDotsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDotsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_dots_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDotsRowBinding bind(@NonNull View rootView) {
    // This is a runtime check, since the NonNull annotation alone does not stop a null argument
    // from arriving.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup runs, so any non-null view is accepted. rootView and dotView end up as the same
    // object.
    View dotView = rootView;

    return new NewDotsRowBinding(rootView, dotView);
  }
}
