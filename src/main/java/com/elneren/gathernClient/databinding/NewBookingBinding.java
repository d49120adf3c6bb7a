/*
 * Collects the ConstraintLayout root of new_booking and five children: a text, a RecyclerView, two
 * FrameLayout containers and a LoadingAnimation. The inflate overloads build the tree and pass its
 * root to bind. bind looks the children up by id in declaration order and builds the binding only
 * when all five are found. Otherwise it throws a NullPointerException carrying the resource name
 * of the first missing id.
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

public final class NewBookingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView bookNowTv;

  @NonNull
  public final RecyclerView bookingRv;

  /**
   * fragmentBottomBar and placeHolderFrame share the FrameLayout class, so bind tells them apart
   * only by id.
   */
  @NonNull
  public final FrameLayout fragmentBottomBar;

  @NonNull
  public final LoadingAnimation loadingAnimation;

  @NonNull
  public final FrameLayout placeHolderFrame;

  private NewBookingBinding(@NonNull ConstraintLayout rootView, @NonNull MyTextView bookNowTv,
      @NonNull RecyclerView bookingRv, @NonNull FrameLayout fragmentBottomBar,
      @NonNull LoadingAnimation loadingAnimation, @NonNull FrameLayout placeHolderFrame) {
    this.rootView = rootView;
    this.bookNowTv = bookNowTv;
    this.bookingRv = bookingRv;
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
  public static NewBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment, if asked for, follows and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.new_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBookingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.bookNowTv;
      MyTextView bookNowTv = ViewBindings.findChildViewById(rootView, id);
      if (bookNowTv == null) {
        break missingId;
      }

      id = R.id.bookingRv;
      RecyclerView bookingRv = ViewBindings.findChildViewById(rootView, id);
      if (bookingRv == null) {
        break missingId;
      }

      id = R.id.fragmentBottomBar;
      FrameLayout fragmentBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBottomBar == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      // The found view is cast to LoadingAnimation on assignment, so a different class under this
      // id throws ClassCastException, not the missing-view error.
      LoadingAnimation loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.placeHolderFrame;
      FrameLayout placeHolderFrame = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderFrame == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout, and the five children are all
      // non-null here.
      return new NewBookingBinding((ConstraintLayout) rootView, bookNowTv, bookingRv,
          fragmentBottomBar, loadingAnimation, placeHolderFrame);
    }
    // For example, with bookNowTv and bookingRv found but fragmentBottomBar absent, id still holds
    // R.id.fragmentBottomBar and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
