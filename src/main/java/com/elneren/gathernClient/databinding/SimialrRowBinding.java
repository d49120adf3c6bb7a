/*
 * Binds the views of the simialr_row layout to typed fields. Both inflate overloads inflate
 * R.layout.simialr_row and hand the root to bind. bind also accepts a tree inflated elsewhere. It
 * looks up each required child by id, in a fixed order, and casts the root for parentLayout. It
 * then passes everything to the private constructor, which stores the views in final fields. If
 * any lookup returns null, no instance is built, and a NullPointerException names the id that
 * failed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.AnimationRv;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class SimialrRowBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot(). It is the same object that bind stores in parentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimationRv animationRv;

  @NonNull
  public final MyTextView areaCityTv;

  @NonNull
  public final MyTextView available;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MyTextView dayFlagTv;

  @NonNull
  public final AppCompatImageView favImage;

  @NonNull
  public final MyTextView labelTv;

  @NonNull
  public final ConstraintLayout offerFrame;

  @NonNull
  public final MyTextView offerTextView;

  @NonNull
  public final MyTextView oneNightPriceTV;

  /**
   * Holds the root itself rather than a looked-up child. bind assigns it from the cast rootView,
   * so parentLayout == getRoot() for every instance.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final MyTextView propertyNameTv;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View redLineView;

  @NonNull
  public final AppCompatImageView reviewStar;

  @NonNull
  public final MyTextView reviews;

  @NonNull
  public final FrameLayout topFrameLayout;

  @NonNull
  public final MyTextView totalPriceTv;

  @NonNull
  public final MyTextView unitTitleTv;

  @NonNull
  public final MyTextView viewCount;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the only caller, and it checks each child for null first. parentLayout and
   * rootView receive the same object.
   */
  private SimialrRowBinding(@NonNull LinearLayout rootView, @NonNull AnimationRv animationRv,
      @NonNull MyTextView areaCityTv, @NonNull MyTextView available,
      @NonNull LinearLayout bottomLayout, @NonNull MyTextView dayFlagTv,
      @NonNull AppCompatImageView favImage, @NonNull MyTextView labelTv,
      @NonNull ConstraintLayout offerFrame, @NonNull MyTextView offerTextView,
      @NonNull MyTextView oneNightPriceTV, @NonNull LinearLayout parentLayout,
      @NonNull LinearLayout priceLayout, @NonNull MyTextView propertyNameTv,
      @NonNull View redLineView, @NonNull AppCompatImageView reviewStar,
      @NonNull MyTextView reviews, @NonNull FrameLayout topFrameLayout,
      @NonNull MyTextView totalPriceTv, @NonNull MyTextView unitTitleTv,
      @NonNull MyTextView viewCount, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.animationRv = animationRv;
    this.areaCityTv = areaCityTv;
    this.available = available;
    this.bottomLayout = bottomLayout;
    this.dayFlagTv = dayFlagTv;
    this.favImage = favImage;
    this.labelTv = labelTv;
    this.offerFrame = offerFrame;
    this.offerTextView = offerTextView;
    this.oneNightPriceTV = oneNightPriceTV;
    this.parentLayout = parentLayout;
    this.priceLayout = priceLayout;
    this.propertyNameTv = propertyNameTv;
    this.redLineView = redLineView;
    this.reviewStar = reviewStar;
    this.reviews = reviews;
    this.topFrameLayout = topFrameLayout;
    this.totalPriceTv = totalPriceTv;
    this.unitTitleTv = unitTitleTv;
    this.viewCount = viewCount;
    this.viewPager = viewPager;
  }

  /**
   * Covariant override: callers get a LinearLayout from getRoot(), not just a View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimialrRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimialrRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach=false lets the inflater build the root's layout params
    // from the parent. The addView below then attaches the root only on request. That path calls
    // addView on parent, so attachToParent=true with a null parent cannot work.
    View root = inflater.inflate(R.layout.simialr_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimialrRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labelled block: a null from any lookup breaks to the throw after it. The constructor call
    // inside is therefore reached only once every required view was found. Because id is
    // overwritten before each lookup, it always holds the id that just failed.
    missingId: {
      id = R.id.animationRv;
      AnimationRv animationRv = ViewBindings.findChildViewById(rootView, id);
      if (animationRv == null) {
        break missingId;
      }

      id = R.id.areaCityTv;
      MyTextView areaCityTv = ViewBindings.findChildViewById(rootView, id);
      if (areaCityTv == null) {
        break missingId;
      }

      id = R.id.available;
      MyTextView available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.dayFlagTv;
      MyTextView dayFlagTv = ViewBindings.findChildViewById(rootView, id);
      if (dayFlagTv == null) {
        break missingId;
      }

      id = R.id.favImage;
      AppCompatImageView favImage = ViewBindings.findChildViewById(rootView, id);
      if (favImage == null) {
        break missingId;
      }

      id = R.id.labelTv;
      MyTextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.offerFrame;
      ConstraintLayout offerFrame = ViewBindings.findChildViewById(rootView, id);
      if (offerFrame == null) {
        break missingId;
      }

      id = R.id.offerTextView;
      MyTextView offerTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerTextView == null) {
        break missingId;
      }

      id = R.id.oneNightPriceTV;
      MyTextView oneNightPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (oneNightPriceTV == null) {
        break missingId;
      }

      // No lookup or null check here: parentLayout is the root cast directly. The cast runs only
      // after the earlier lookups succeed. So with a missing view among those earlier ones, bind
      // throws the NullPointerException first; it does not reach the ClassCastException that a
      // non-LinearLayout root would cause here.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.propertyNameTv;
      MyTextView propertyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (propertyNameTv == null) {
        break missingId;
      }

      id = R.id.redLineView;
      View redLineView = ViewBindings.findChildViewById(rootView, id);
      if (redLineView == null) {
        break missingId;
      }

      id = R.id.reviewStar;
      AppCompatImageView reviewStar = ViewBindings.findChildViewById(rootView, id);
      if (reviewStar == null) {
        break missingId;
      }

      id = R.id.reviews;
      MyTextView reviews = ViewBindings.findChildViewById(rootView, id);
      if (reviews == null) {
        break missingId;
      }

      id = R.id.topFrameLayout;
      FrameLayout topFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (topFrameLayout == null) {
        break missingId;
      }

      id = R.id.totalPriceTv;
      MyTextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      id = R.id.unitTitleTv;
      MyTextView unitTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTitleTv == null) {
        break missingId;
      }

      id = R.id.viewCount;
      MyTextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts rootView a second time; this cannot fail, because the same object already passed the
      // parentLayout cast.
      return new SimialrRowBinding((LinearLayout) rootView, animationRv, areaCityTv, available,
          bottomLayout, dayFlagTv, favImage, labelTv, offerFrame, offerTextView, oneNightPriceTV,
          parentLayout, priceLayout, propertyNameTv, redLineView, reviewStar, reviews,
          topFrameLayout, totalPriceTv, unitTitleTv, viewCount, viewPager);
    }
    // getResourceName maps the failing id to its full "package:type/entry" name, so the message
    // identifies the view rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
