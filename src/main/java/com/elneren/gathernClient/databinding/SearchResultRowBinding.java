/*
 * Binds the search_result_row layout to typed references, so row code reaches each child view
 * through a field instead of a lookup by id. Callers either use inflate, which builds the tree
 * from R.layout.search_result_row and hands it to bind, or call bind on a tree they inflated
 * themselves. bind resolves all twenty-three child views in a fixed order and constructs the
 * object only after every lookup succeeds, so each public field is non-null once an instance
 * exists. getRoot returns the LinearLayout at the top of that tree, which bind casts and stores.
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

public final class SearchResultRowBinding implements ViewBinding {
  /**
   * Top of the bound tree; kept private and reached only through getRoot, which returns it as a
   * LinearLayout rather than a plain View.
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
  public final LinearLayout cityHintLayout;

  @NonNull
  public final MyTextView cityHintTv;

  @NonNull
  public final MyTextView dayFlagTv;

  @NonNull
  public final AppCompatImageView favImage;

  @NonNull
  public final MyTextView labelTv;

  @NonNull
  public final MyTextView noResultsTv;

  @NonNull
  public final ConstraintLayout offerFrame;

  @NonNull
  public final MyTextView offerTextView;

  @NonNull
  public final MyTextView oneNightPriceTV;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final MyTextView propertyNameTv;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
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
   * Private, so instances come only from bind after every view has been found; it stores the
   * references as passed and checks nothing itself.
   */
  private SearchResultRowBinding(@NonNull LinearLayout rootView,
      @NonNull AnimationRv animationRv, @NonNull MyTextView areaCityTv,
      @NonNull MyTextView available, @NonNull LinearLayout cityHintLayout,
      @NonNull MyTextView cityHintTv, @NonNull MyTextView dayFlagTv,
      @NonNull AppCompatImageView favImage, @NonNull MyTextView labelTv,
      @NonNull MyTextView noResultsTv, @NonNull ConstraintLayout offerFrame,
      @NonNull MyTextView offerTextView, @NonNull MyTextView oneNightPriceTV,
      @NonNull LinearLayout parentLayout, @NonNull LinearLayout priceLayout,
      @NonNull MyTextView propertyNameTv, @NonNull View redLineView,
      @NonNull AppCompatImageView reviewStar, @NonNull MyTextView reviews,
      @NonNull FrameLayout topFrameLayout, @NonNull MyTextView totalPriceTv,
      @NonNull MyTextView unitTitleTv, @NonNull MyTextView viewCount,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.animationRv = animationRv;
    this.areaCityTv = areaCityTv;
    this.available = available;
    this.cityHintLayout = cityHintLayout;
    this.cityHintTv = cityHintTv;
    this.dayFlagTv = dayFlagTv;
    this.favImage = favImage;
    this.labelTv = labelTv;
    this.noResultsTv = noResultsTv;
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
   * Covariant override of ViewBinding.getRoot, returning the same LinearLayout that bind cast
   * rootView to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to apply to and the
   * root is attached nowhere; the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static SearchResultRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; passing parent still lets LayoutInflater build the root's
    // layout params for that parent's type, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.search_result_row, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown after the root has
    // already joined parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants carry all twenty-three ids; a found view of
   * another class fails with ClassCastException at its typed assignment.
   */
  @NonNull
  public static SearchResultRowBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Each step sets id before searching, so a break leaves id naming the first absent view in
    // this order; for example, if favImage is absent, id is R.id.favImage and labelTv through
    // viewPager are never searched.
    missingId: {
      id = R.id.animationRv;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when no view has the id.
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

      id = R.id.cityHintLayout;
      LinearLayout cityHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityHintLayout == null) {
        break missingId;
      }

      id = R.id.cityHintTv;
      MyTextView cityHintTv = ViewBindings.findChildViewById(rootView, id);
      if (cityHintTv == null) {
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

      id = R.id.noResultsTv;
      MyTextView noResultsTv = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTv == null) {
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

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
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

      // Reached only when every lookup above returned a view; the cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new SearchResultRowBinding((LinearLayout) rootView, animationRv, areaCityTv,
          available, cityHintLayout, cityHintTv, dayFlagTv, favImage, labelTv, noResultsTv,
          offerFrame, offerTextView, oneNightPriceTV, parentLayout, priceLayout, propertyNameTv,
          redLineView, reviewStar, reviews, topFrameLayout, totalPriceTv, unitTitleTv, viewCount,
          viewPager);
    }
    // getResourceName turns the numeric id back into its full name, in the form package:id/entry,
    // so the message names the view instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with an absent view behind one of its
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
