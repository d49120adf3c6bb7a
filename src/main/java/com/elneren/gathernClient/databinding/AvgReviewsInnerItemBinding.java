/*
 * Wraps the avg_reviews_inner_item layout, a FrameLayout root holding one MyTextView. Both inflate
 * overloads build the tree and pass it to bind. bind finds reviewTv by ID and either wraps it with
 * the root or throws a NullPointerException carrying the missing view's resource name.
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

public final class AvgReviewsInnerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTextView reviewTv;

  private AvgReviewsInnerItemBinding(@NonNull FrameLayout rootView, @NonNull MyTextView reviewTv) {
    this.rootView = rootView;
    this.reviewTv = reviewTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvgReviewsInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvgReviewsInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so LayoutInflater returns the FrameLayout root itself; the parent only
    // supplies layout params. Attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.avg_reviews_inner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvgReviewsInnerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.reviewTv;
      MyTextView reviewTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewTv == null) {
        break missingId;
      }

      // This cast needs the layout root to be a FrameLayout, otherwise it throws
      // ClassCastException.
      return new AvgReviewsInnerItemBinding((FrameLayout) rootView, reviewTv);
    }
    // Only the break reaches here, so id is R.id.reviewTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
