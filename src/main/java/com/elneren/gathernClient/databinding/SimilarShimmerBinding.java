/*
 * Binds the views of the similar_shimmer layout to typed fields. inflate builds the tree from
 * R.layout.similar_shimmer and passes the root to bind. bind looks up the required children by id,
 * takes the root itself as parentLayout, and builds one instance with final fields. A missing
 * child aborts with a NullPointerException naming its id.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class SimilarShimmerBinding implements ViewBinding {
  /**
   * Private root returned by getRoot(); bind stores the same object in parentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView favImage;

  /**
   * The root itself, not a child found by id, so parentLayout and getRoot() are the same
   * LinearLayout instance.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final FrameLayout topFrameLayout;

  @NonNull
  public final MyTextView viewCount;

  private SimilarShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView favImage,
      @NonNull LinearLayout parentLayout, @NonNull FrameLayout topFrameLayout,
      @NonNull MyTextView viewCount) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.favImage = favImage;
    this.parentLayout = parentLayout;
    this.topFrameLayout = topFrameLayout;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimilarShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimilarShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below. That
    // call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.similar_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimilarShimmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labelled block: each null lookup breaks to the throw below, so the return runs only when
    // every required child exists.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.favImage;
      ImageView favImage = ViewBindings.findChildViewById(rootView, id);
      if (favImage == null) {
        break missingId;
      }

      // Cast instead of lookup. If the root is not a LinearLayout, this throws a
      // ClassCastException, but only after the two preceding lookups succeeded.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.topFrameLayout;
      FrameLayout topFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (topFrameLayout == null) {
        break missingId;
      }

      id = R.id.viewCount;
      MyTextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      return new SimilarShimmerBinding((LinearLayout) rootView, bottomLayout, favImage, parentLayout,
          topFrameLayout, viewCount);
    }
    // The id recorded by the failed lookup becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
