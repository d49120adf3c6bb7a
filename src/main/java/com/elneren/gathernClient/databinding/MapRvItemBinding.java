/*
 * Binds the map_rv_item layout, giving typed, final references to its ConstraintLayout root and
 * fifteen children. It looks up the same children as MapItemShimmerBinding plus notAvailableTv, so
 * map_rv_item must also define that ID. Both inflate overloads funnel into bind, which checks each
 * child in a fixed order and builds the instance only when every one is found. A missing child
 * stops the remaining lookups and raises a NullPointerException carrying its resource name.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.customViews.RoundRectCornerImageView;

public final class MapRvItemBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MyTextView dayFlagTv;

  @NonNull
  public final AppCompatImageView favImage;

  @NonNull
  public final MyTextView notAvailableTv;

  @NonNull
  public final ConstraintLayout offerFrame;

  @NonNull
  public final MyTextView offerTextView;

  @NonNull
  public final MyTextView oneNightPriceTV;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final MyTextView propertyNameTv;

  @NonNull
  public final View redLineView;

  @NonNull
  public final AppCompatImageView reviewStar;

  @NonNull
  public final MyTextView reviews;

  @NonNull
  public final MyTextView reviewsCount;

  @NonNull
  public final MyTextView totalPriceTv;

  @NonNull
  public final RoundRectCornerImageView unitImage;

  /**
   * Only bind calls this, after confirming every argument was found, so no field is ever null.
   */
  private MapRvItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull MyTextView dayFlagTv, @NonNull AppCompatImageView favImage,
      @NonNull MyTextView notAvailableTv, @NonNull ConstraintLayout offerFrame,
      @NonNull MyTextView offerTextView, @NonNull MyTextView oneNightPriceTV,
      @NonNull LinearLayout priceLayout, @NonNull MyTextView propertyNameTv,
      @NonNull View redLineView, @NonNull AppCompatImageView reviewStar,
      @NonNull MyTextView reviews, @NonNull MyTextView reviewsCount,
      @NonNull MyTextView totalPriceTv, @NonNull RoundRectCornerImageView unitImage) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.dayFlagTv = dayFlagTv;
    this.favImage = favImage;
    this.notAvailableTv = notAvailableTv;
    this.offerFrame = offerFrame;
    this.offerTextView = offerTextView;
    this.oneNightPriceTV = oneNightPriceTV;
    this.priceLayout = priceLayout;
    this.propertyNameTv = propertyNameTv;
    this.redLineView = redLineView;
    this.reviewStar = reviewStar;
    this.reviews = reviews;
    this.reviewsCount = reviewsCount;
    this.totalPriceTv = totalPriceTv;
    this.unitImage = unitImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the item's own root, not the parent;
    // attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.map_rv_item, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapRvItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id set to the ID whose lookup just failed, which the code after this block
    // turns into the error message.
    missingId: {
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

      // notAvailableTv is checked between favImage and offerFrame. If it is the first absent
      // child, the error names notAvailableTv even when later children are also missing.
      id = R.id.notAvailableTv;
      MyTextView notAvailableTv = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableTv == null) {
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
      // Looked up as plain View, so a view of any type with this ID is accepted.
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

      id = R.id.reviewsCount;
      MyTextView reviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewsCount == null) {
        break missingId;
      }

      id = R.id.totalPriceTv;
      MyTextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      id = R.id.unitImage;
      RoundRectCornerImageView unitImage = ViewBindings.findChildViewById(rootView, id);
      if (unitImage == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root happens only after all fifteen lookups pass; another
      // root type throws ClassCastException here.
      return new MapRvItemBinding((ConstraintLayout) rootView, bottomLayout, dayFlagTv, favImage,
          notAvailableTv, offerFrame, offerTextView, oneNightPriceTV, priceLayout, propertyNameTv,
          redLineView, reviewStar, reviews, reviewsCount, totalPriceTv, unitImage);
    }
    // Reached only through a break. Example: a missing reviewsCount leaves id at
    // R.id.reviewsCount, and the message ends with its full name, such as package:id/reviewsCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
