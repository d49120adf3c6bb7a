/*
 * Binds the on-boarding layout's views to typed fields, so callers reach the pager, the dots
 * indicator and the two text views without repeated lookups. Each inflate method builds the view
 * tree and passes its root to bind. bind looks up every required child, stops at the first one
 * that is missing, and otherwise builds a holder whose fields are all non-null.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final MyTextView nextTv;

  /**
   * This is the root view itself cast to CoordinatorLayout, not a searched child, so it is the
   * same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootConstraint;

  @NonNull
  public final MyTextView skipTv;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked as non-null.
   */
  private ActivityOnBoardingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull MyTextView nextTv,
      @NonNull CoordinatorLayout rootConstraint, @NonNull MyTextView skipTv,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.nextTv = nextTv;
    this.rootConstraint = rootConstraint;
    this.skipTv = skipTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so the parent only supplies layout
    // parameters; attaching happens below when it is requested.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.nextTv;
      MyTextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because a child search does not match the root
      // itself; a root that is not a CoordinatorLayout makes this cast throw ClassCastException.
      CoordinatorLayout rootConstraint = (CoordinatorLayout) rootView;

      id = R.id.skipTv;
      MyTextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityOnBoardingBinding((CoordinatorLayout) rootView, dotsIndicator, nextTv,
          rootConstraint, skipTv, viewPager);
    }
    // Only the first missing id gets here. If both nextTv and skipTv were absent, the message
    // names nextTv, because it is checked first. getResourceName returns the full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
