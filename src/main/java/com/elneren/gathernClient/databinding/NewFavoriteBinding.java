/*
 * Binds the new_favorite screen: a ConstraintLayout holding a RecyclerView list, a loading
 * animation, a placeholder frame, a bottom-bar frame and a text view. Both inflate overloads end
 * in bind. bind needs all five children to be present and throws a NullPointerException naming the
 * first one it cannot find. The resulting fields are fixed for the binding's lifetime.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingAnimation;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class NewFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView bookNowTv;

  /**
   * The view found under this id must be a RecyclerView or a subclass, otherwise the typed
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView favRv;

  @NonNull
  public final FrameLayout fragmentBottomBar;

  @NonNull
  public final LoadingAnimation loadingAnimation;

  @NonNull
  public final FrameLayout placeHolderFrame;

  private NewFavoriteBinding(@NonNull ConstraintLayout rootView, @NonNull MyTextView bookNowTv,
      @NonNull RecyclerView favRv, @NonNull FrameLayout fragmentBottomBar,
      @NonNull LoadingAnimation loadingAnimation, @NonNull FrameLayout placeHolderFrame) {
    this.rootView = rootView;
    this.bookNowTv = bookNowTv;
    this.favRv = favRv;
    this.fragmentBottomBar = fragmentBottomBar;
    this.loadingAnimation = loadingAnimation;
    this.placeHolderFrame = placeHolderFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater size the root for that parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.new_favorite, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out of the block, so later ids are not
    // checked in that run.
    missingId: {
      id = R.id.bookNowTv;
      MyTextView bookNowTv = ViewBindings.findChildViewById(rootView, id);
      if (bookNowTv == null) {
        break missingId;
      }

      id = R.id.favRv;
      RecyclerView favRv = ViewBindings.findChildViewById(rootView, id);
      if (favRv == null) {
        break missingId;
      }

      id = R.id.fragmentBottomBar;
      FrameLayout fragmentBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBottomBar == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LoadingAnimation loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.placeHolderFrame;
      FrameLayout placeHolderFrame = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderFrame == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new NewFavoriteBinding((ConstraintLayout) rootView, bookNowTv, favRv, fragmentBottomBar,
          loadingAnimation, placeHolderFrame);
    }
    // If the four earlier views are found and only placeHolderFrame is absent, id is
    // R.id.placeHolderFrame, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
