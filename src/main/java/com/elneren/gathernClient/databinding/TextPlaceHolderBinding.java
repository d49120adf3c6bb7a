/*
 * Inflates or wraps the text_place_holder layout and exposes its LinearLayout root twice:
 * privately through getRoot and publicly as parentLayout. bind does no child lookups, only a null
 * check and a cast.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elneren.gathernClient.R;

public final class TextPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentLayout;

  private TextPlaceHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attachment, when asked for, is done by addView
    // below.
    View root = inflater.inflate(R.layout.text_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPlaceHolderBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass both casts and yield a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // parentLayout is the root itself, so both references point to the same view.
    LinearLayout parentLayout = (LinearLayout) rootView;

    return new TextPlaceHolderBinding((LinearLayout) rootView, parentLayout);
  }
}
