/*
 * Binds the row layout, a FrameLayout with a MyTextView of id day and an ImageView of id
 * todayBackground below it, to typed fields. bind looks up both children by id and throws
 * NullPointerException naming the first one missing; the inflate methods inflate the layout and
 * delegate to bind.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class RowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTextView day;

  @NonNull
  public final ImageView todayBackground;

  private RowBinding(@NonNull FrameLayout rootView, @NonNull MyTextView day,
      @NonNull ImageView todayBackground) {
    this.rootView = rootView;
    this.day = day;
    this.todayBackground = todayBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so bind gets the row's own root; with attachToParent true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.day;
      MyTextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.todayBackground;
      ImageView todayBackground = ViewBindings.findChildViewById(rootView, id);
      if (todayBackground == null) {
        break missingId;
      }

      // Reached only when both views exist; the FrameLayout cast throws ClassCastException if the
      // root is of another type.
      return new RowBinding((FrameLayout) rootView, day, todayBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
