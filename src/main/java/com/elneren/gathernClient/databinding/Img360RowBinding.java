/*
 * Binds the img_360_row layout, whose root view is itself the RoundRectCornerImageView, so that
 * one view is exposed both as the root and as image. Callers either inflate the layout through an
 * inflate overload or wrap an existing view with bind.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.RoundRectCornerImageView;

public final class Img360RowBinding implements ViewBinding {
  @NonNull
  private final RoundRectCornerImageView rootView;

  @NonNull
  public final RoundRectCornerImageView image;

  private Img360RowBinding(@NonNull RoundRectCornerImageView rootView,
      @NonNull RoundRectCornerImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RoundRectCornerImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static Img360RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Img360RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.img_360_row, parent, false);
    // The layout is inflated detached so the parent only supplies layout params, and attaching
    // happens here. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Img360RowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the image itself; a root of any other type makes this cast throw
    // ClassCastException.
    RoundRectCornerImageView image = (RoundRectCornerImageView) rootView;

    return new Img360RowBinding((RoundRectCornerImageView) rootView, image);
  }
}
