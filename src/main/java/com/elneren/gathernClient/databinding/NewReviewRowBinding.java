/*
 * Wraps the inflated new_review_row layout, whose FrameLayout root holds one text view, numberTv,
 * behind typed final fields. Both inflate overloads end in bind, which finds numberTv by id and
 * throws with its resource name if it is absent.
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

public final class NewReviewRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTextView numberTv;

  /**
   * Refers to the same view as the root, because bind assigns the root to it instead of looking up
   * a child.
   */
  @NonNull
  public final FrameLayout parentFrameLayout;

  private NewReviewRowBinding(@NonNull FrameLayout rootView, @NonNull MyTextView numberTv,
      @NonNull FrameLayout parentFrameLayout) {
    this.rootView = rootView;
    this.numberTv = numberTv;
    this.parentFrameLayout = parentFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewReviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewReviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so addView below does it. parent, which must be
    // non-null when attachToParent is true, only supplies layout params.
    View root = inflater.inflate(R.layout.new_review_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewReviewRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.numberTv;
      MyTextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      // No lookup is made here: the root itself serves as parentFrameLayout, so it cannot be
      // missing and needs no id check.
      FrameLayout parentFrameLayout = (FrameLayout) rootView;

      // Both casts require the root passed in to be a FrameLayout, or a ClassCastException is
      // thrown.
      return new NewReviewRowBinding((FrameLayout) rootView, numberTv, parentFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
