/*
 * View binding for fragment_unit_reviews: a FrameLayout root holding a loading animation, a
 * no-reviews text and a rating RecyclerView. inflate builds the tree without attaching, optionally
 * adds it to parent, and passes it to bind. bind requires all three children and reports the first
 * missing one by resource name in a NullPointerException.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingAnimation;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class FragmentUnitReviewsBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingAnimation loading;

  @NonNull
  public final MyTextView noReviews;

  @NonNull
  public final RecyclerView ratingRv;

  private FragmentUnitReviewsBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingAnimation loading, @NonNull MyTextView noReviews,
      @NonNull RecyclerView ratingRv) {
    this.rootView = rootView;
    this.loading = loading;
    this.noReviews = noReviews;
    this.ratingRv = ratingRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach rule as the other bindings: parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.fragment_unit_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitReviewsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported
    int id;
    // Lookups run in the order loading, noReviews, ratingRv. When two are missing, the message
    // names the earlier one, because id is set just before each lookup and the block exits on the
    // first miss.
    missingId: {
      id = R.id.loading;
      LoadingAnimation loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.noReviews;
      MyTextView noReviews = ViewBindings.findChildViewById(rootView, id);
      if (noReviews == null) {
        break missingId;
      }

      id = R.id.ratingRv;
      RecyclerView ratingRv = ViewBindings.findChildViewById(rootView, id);
      if (ratingRv == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout assumes that the layout root is one.
      return new FragmentUnitReviewsBinding((FrameLayout) rootView, loading, noReviews, ratingRv);
    }
    // Here id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
