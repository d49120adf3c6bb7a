/*
 * Binds the sorting dialog's views to typed fields. inflate builds the tree from
 * R.layout.sorting_dialog and passes the root to bind, which can also be called on a tree inflated
 * elsewhere. bind looks up every required child by id in a fixed order. Only when all lookups
 * succeed does it build one instance, whose final fields hold the image views and linear layouts.
 * A missing child stops binding with a NullPointerException carrying that child's resource name.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;

public final class SortingDialogBinding implements ViewBinding {
  /**
   * Private root of the dialog tree, reached through getRoot(). bind casts the root to
   * FrameLayout, so a layout with another root type fails with a ClassCastException, and only
   * after every lookup has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView allIv;

  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final AppCompatImageView highPrice;

  @NonNull
  public final LinearLayout highPriceLayout;

  @NonNull
  public final AppCompatImageView highRate;

  @NonNull
  public final LinearLayout highRateLayout;

  @NonNull
  public final AppCompatImageView highViews;

  @NonNull
  public final LinearLayout highViewsLayout;

  @NonNull
  public final AppCompatImageView lowPrice;

  @NonNull
  public final LinearLayout lowPriceLayout;

  @NonNull
  public final AppCompatImageView nearest;

  @NonNull
  public final LinearLayout nearestLayout;

  /**
   * Private; only bind calls it, after null-checking every child. Callers therefore can rely on
   * all public fields being non-null.
   */
  private SortingDialogBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView allIv,
      @NonNull LinearLayout allLayout, @NonNull AppCompatImageView highPrice,
      @NonNull LinearLayout highPriceLayout, @NonNull AppCompatImageView highRate,
      @NonNull LinearLayout highRateLayout, @NonNull AppCompatImageView highViews,
      @NonNull LinearLayout highViewsLayout, @NonNull AppCompatImageView lowPrice,
      @NonNull LinearLayout lowPriceLayout, @NonNull AppCompatImageView nearest,
      @NonNull LinearLayout nearestLayout) {
    this.rootView = rootView;
    this.allIv = allIv;
    this.allLayout = allLayout;
    this.highPrice = highPrice;
    this.highPriceLayout = highPriceLayout;
    this.highRate = highRate;
    this.highRateLayout = highRateLayout;
    this.highViews = highViews;
    this.highViewsLayout = highViewsLayout;
    this.lowPrice = lowPrice;
    this.lowPriceLayout = lowPriceLayout;
    this.nearest = nearest;
    this.nearestLayout = nearestLayout;
  }

  /**
   * Covariant override returning FrameLayout, so callers get the concrete root type without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach=false lets the inflater build layout params from the parent
    // without attaching; the addView below attaches only on request. With attachToParent true,
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.sorting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortingDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labelled block: any null lookup breaks out to the throw below, skipping the constructor.
    // Since id is reassigned before each lookup, it holds the id that failed. With several views
    // missing, the first one in this order is the one reported.
    missingId: {
      id = R.id.allIv;
      AppCompatImageView allIv = ViewBindings.findChildViewById(rootView, id);
      if (allIv == null) {
        break missingId;
      }

      id = R.id.allLayout;
      LinearLayout allLayout = ViewBindings.findChildViewById(rootView, id);
      if (allLayout == null) {
        break missingId;
      }

      id = R.id.highPrice;
      AppCompatImageView highPrice = ViewBindings.findChildViewById(rootView, id);
      if (highPrice == null) {
        break missingId;
      }

      id = R.id.highPriceLayout;
      LinearLayout highPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (highPriceLayout == null) {
        break missingId;
      }

      id = R.id.highRate;
      AppCompatImageView highRate = ViewBindings.findChildViewById(rootView, id);
      if (highRate == null) {
        break missingId;
      }

      id = R.id.highRateLayout;
      LinearLayout highRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (highRateLayout == null) {
        break missingId;
      }

      id = R.id.highViews;
      AppCompatImageView highViews = ViewBindings.findChildViewById(rootView, id);
      if (highViews == null) {
        break missingId;
      }

      id = R.id.highViewsLayout;
      LinearLayout highViewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (highViewsLayout == null) {
        break missingId;
      }

      id = R.id.lowPrice;
      AppCompatImageView lowPrice = ViewBindings.findChildViewById(rootView, id);
      if (lowPrice == null) {
        break missingId;
      }

      id = R.id.lowPriceLayout;
      LinearLayout lowPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowPriceLayout == null) {
        break missingId;
      }

      id = R.id.nearest;
      AppCompatImageView nearest = ViewBindings.findChildViewById(rootView, id);
      if (nearest == null) {
        break missingId;
      }

      id = R.id.nearestLayout;
      LinearLayout nearestLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearestLayout == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view. The FrameLayout cast of rootView
      // happens here, as the last step of binding.
      return new SortingDialogBinding((FrameLayout) rootView, allIv, allLayout, highPrice,
          highPriceLayout, highRate, highRateLayout, highViews, highViewsLayout, lowPrice,
          lowPriceLayout, nearest, nearestLayout);
    }
    // Converts the failed id into its full "package:type/entry" resource name, so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
