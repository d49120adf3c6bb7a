/*
 * Binds the new_unit_details layout, whose root is a CoordinatorLayout, to typed references so
 * callers reach its child views without doing their own lookups. A caller either uses an inflate
 * overload, which inflates the layout and hands the root to bind, or calls bind directly on a root
 * that is already inflated. bind finds each required child by id and passes them all to the
 * private constructor, so an instance exists only when every reference is non-null. If any child
 * is absent, bind throws instead of returning a partial binding. All fields are final and set
 * once, and the class keeps no other state.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.github.chrisbanes.photoview.PhotoView;
import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.AnimationRv;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingAnimation;
import com.elneren.gathernClient.huawei.ui.customViews.MyImageView;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

/**
 * Final with a private constructor, so instances come only from the static factories below, and
 * their references never change after construction.
 */
public final class NewUnitDetailsBinding implements ViewBinding {
  /**
   * Same object as rootLayout; it is kept private and exposed through getRoot, which is what the
   * ViewBinding contract calls for.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AnimationRv animationRv;

  @NonNull
  public final MyImageView backIcon;

  @NonNull
  public final AppCompatImageView backSliderIv;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MyTextView cancelPriceTv;

  @NonNull
  public final MyTextView dayFlagTv;

  @NonNull
  public final MyTextView descriptionTv2;

  @NonNull
  public final MyTextView errorTv;

  @NonNull
  public final FrameLayout favFrame;

  @NonNull
  public final AppCompatImageView favIv;

  @NonNull
  public final ViewPager2 fragmentPager;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final FrameLayout hintFrameLayout;

  @NonNull
  public final LinearLayout hintLinerLayout;

  @NonNull
  public final AppCompatImageView imageFinish;

  @NonNull
  public final LoadingAnimation loadingAnimation;

  @NonNull
  public final MyTextView mapTv2;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final AppCompatImageView nextSliderIv;

  @NonNull
  public final MyTextView offerHint;

  @NonNull
  public final ConstraintLayout offerPriceFrameLayout;

  @NonNull
  public final MyTextView oneNightPriceTV;

  @NonNull
  public final MyTextView payNow;

  @NonNull
  public final MyTextView ratingTv2;

  @NonNull
  public final View redLineView;

  /**
   * Not found by id: bind fills it by casting the root itself, so it is the same CoordinatorLayout
   * that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final View scrimView;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final MyTextView termsTab;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final MyTextView totalPriceTv;

  @NonNull
  public final View viewDescription;

  @NonNull
  public final View viewMap;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewRating;

  @NonNull
  public final View viewTerms;

  @NonNull
  public final PhotoView zoomImg;

  @NonNull
  public final FrameLayout zoomLayout;

  /**
   * Private so that bind is the only way to build an instance, which is what guarantees every
   * argument was found. Argument order must match the call in bind exactly, because many
   * parameters share a type (MyTextView, View, AppCompatImageView), so a swap would still compile.
   */
  private NewUnitDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AnimationRv animationRv, @NonNull MyImageView backIcon,
      @NonNull AppCompatImageView backSliderIv, @NonNull LinearLayout bodyLayout,
      @NonNull LinearLayout bottomLayout, @NonNull MyTextView cancelPriceTv,
      @NonNull MyTextView dayFlagTv, @NonNull MyTextView descriptionTv2,
      @NonNull MyTextView errorTv, @NonNull FrameLayout favFrame, @NonNull AppCompatImageView favIv,
      @NonNull ViewPager2 fragmentPager, @NonNull FrameLayout headerFrame,
      @NonNull FrameLayout hintFrameLayout, @NonNull LinearLayout hintLinerLayout,
      @NonNull AppCompatImageView imageFinish, @NonNull LoadingAnimation loadingAnimation,
      @NonNull MyTextView mapTv2, @NonNull NestedScrollView nestedScroll,
      @NonNull AppCompatImageView nextSliderIv, @NonNull MyTextView offerHint,
      @NonNull ConstraintLayout offerPriceFrameLayout, @NonNull MyTextView oneNightPriceTV,
      @NonNull MyTextView payNow, @NonNull MyTextView ratingTv2, @NonNull View redLineView,
      @NonNull CoordinatorLayout rootLayout, @NonNull View scrimView,
      @NonNull AppCompatImageView shareIcon, @NonNull LinearLayout tabsLayout,
      @NonNull MyTextView termsTab, @NonNull Toolbar toolBar, @NonNull FrameLayout topFrame,
      @NonNull MyTextView totalPriceTv, @NonNull View viewDescription, @NonNull View viewMap,
      @NonNull ViewPager2 viewPager, @NonNull View viewRating, @NonNull View viewTerms,
      @NonNull PhotoView zoomImg, @NonNull FrameLayout zoomLayout) {
    // Each argument is stored unchanged; nothing here checks for null again, because bind only
    // reaches this call after every lookup succeeded.
    this.rootView = rootView;
    this.animationRv = animationRv;
    this.backIcon = backIcon;
    this.backSliderIv = backSliderIv;
    this.bodyLayout = bodyLayout;
    this.bottomLayout = bottomLayout;
    this.cancelPriceTv = cancelPriceTv;
    this.dayFlagTv = dayFlagTv;
    this.descriptionTv2 = descriptionTv2;
    this.errorTv = errorTv;
    this.favFrame = favFrame;
    this.favIv = favIv;
    this.fragmentPager = fragmentPager;
    this.headerFrame = headerFrame;
    this.hintFrameLayout = hintFrameLayout;
    this.hintLinerLayout = hintLinerLayout;
    this.imageFinish = imageFinish;
    this.loadingAnimation = loadingAnimation;
    this.mapTv2 = mapTv2;
    this.nestedScroll = nestedScroll;
    this.nextSliderIv = nextSliderIv;
    this.offerHint = offerHint;
    this.offerPriceFrameLayout = offerPriceFrameLayout;
    this.oneNightPriceTV = oneNightPriceTV;
    this.payNow = payNow;
    this.ratingTv2 = ratingTv2;
    this.redLineView = redLineView;
    this.rootLayout = rootLayout;
    this.scrimView = scrimView;
    this.shareIcon = shareIcon;
    this.tabsLayout = tabsLayout;
    this.termsTab = termsTab;
    this.toolBar = toolBar;
    this.topFrame = topFrame;
    this.totalPriceTv = totalPriceTv;
    this.viewDescription = viewDescription;
    this.viewMap = viewMap;
    this.viewPager = viewPager;
    this.viewRating = viewRating;
    this.viewTerms = viewTerms;
    this.zoomImg = zoomImg;
    this.zoomLayout = zoomLayout;
  }

  /**
   * Returns the root that was handed to bind, whether it came from inflate or from a caller that
   * inflated the layout itself.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static NewUnitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used directly to add the
   * view.
   */
  @NonNull
  public static NewUnitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build layout params for the
    // parent's type without attaching; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.new_unit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any root that carries this layout's ids, including one inflated elsewhere. The root
   * must be a CoordinatorLayout, because it is cast to one for both rootLayout and the rootView
   * field, and any other class makes that cast throw ClassCastException.
   */
  @NonNull
  public static NewUnitDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets each failed lookup break out to the shared error path after it;
    // reaching the return at its end means every lookup succeeded.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed.
      // Example: if animationRv is found but backIcon is not, id equals R.id.backIcon when control
      // leaves the block, and the later views are never searched.
      id = R.id.animationRv;
      // The local's declared type fixes the cast applied to the view that is found. Changing a
      // view's class in the layout therefore needs the matching type change here, in the field and
      // in the constructor.
      AnimationRv animationRv = ViewBindings.findChildViewById(rootView, id);
      if (animationRv == null) {
        break missingId;
      }

      id = R.id.backIcon;
      MyImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.backSliderIv;
      AppCompatImageView backSliderIv = ViewBindings.findChildViewById(rootView, id);
      if (backSliderIv == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancelPriceTv;
      MyTextView cancelPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelPriceTv == null) {
        break missingId;
      }

      id = R.id.dayFlagTv;
      MyTextView dayFlagTv = ViewBindings.findChildViewById(rootView, id);
      if (dayFlagTv == null) {
        break missingId;
      }

      id = R.id.descriptionTv2;
      MyTextView descriptionTv2 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv2 == null) {
        break missingId;
      }

      id = R.id.errorTv;
      MyTextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.favFrame;
      FrameLayout favFrame = ViewBindings.findChildViewById(rootView, id);
      if (favFrame == null) {
        break missingId;
      }

      id = R.id.favIv;
      AppCompatImageView favIv = ViewBindings.findChildViewById(rootView, id);
      if (favIv == null) {
        break missingId;
      }

      id = R.id.fragmentPager;
      ViewPager2 fragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPager == null) {
        break missingId;
      }

      id = R.id.headerFrame;
      FrameLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }

      id = R.id.hintFrameLayout;
      FrameLayout hintFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintFrameLayout == null) {
        break missingId;
      }

      id = R.id.hintLinerLayout;
      LinearLayout hintLinerLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLinerLayout == null) {
        break missingId;
      }

      id = R.id.imageFinish;
      AppCompatImageView imageFinish = ViewBindings.findChildViewById(rootView, id);
      if (imageFinish == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LoadingAnimation loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.mapTv2;
      MyTextView mapTv2 = ViewBindings.findChildViewById(rootView, id);
      if (mapTv2 == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.nextSliderIv;
      AppCompatImageView nextSliderIv = ViewBindings.findChildViewById(rootView, id);
      if (nextSliderIv == null) {
        break missingId;
      }

      id = R.id.offerHint;
      MyTextView offerHint = ViewBindings.findChildViewById(rootView, id);
      if (offerHint == null) {
        break missingId;
      }

      id = R.id.offerPriceFrameLayout;
      ConstraintLayout offerPriceFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceFrameLayout == null) {
        break missingId;
      }

      id = R.id.oneNightPriceTV;
      MyTextView oneNightPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (oneNightPriceTV == null) {
        break missingId;
      }

      id = R.id.payNow;
      MyTextView payNow = ViewBindings.findChildViewById(rootView, id);
      if (payNow == null) {
        break missingId;
      }

      id = R.id.ratingTv2;
      MyTextView ratingTv2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingTv2 == null) {
        break missingId;
      }

      id = R.id.redLineView;
      View redLineView = ViewBindings.findChildViewById(rootView, id);
      if (redLineView == null) {
        break missingId;
      }

      // No lookup and no id assignment here: the root itself is the CoordinatorLayout, so this
      // step cannot report a missing view, and a failure in a later lookup still reports that
      // view's own id.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.scrimView;
      View scrimView = ViewBindings.findChildViewById(rootView, id);
      if (scrimView == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.tabsLayout;
      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.termsTab;
      MyTextView termsTab = ViewBindings.findChildViewById(rootView, id);
      if (termsTab == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.topFrame;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = R.id.totalPriceTv;
      MyTextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      id = R.id.viewDescription;
      View viewDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewDescription == null) {
        break missingId;
      }

      id = R.id.viewMap;
      View viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewRating;
      View viewRating = ViewBindings.findChildViewById(rootView, id);
      if (viewRating == null) {
        break missingId;
      }

      id = R.id.viewTerms;
      View viewTerms = ViewBindings.findChildViewById(rootView, id);
      if (viewTerms == null) {
        break missingId;
      }

      id = R.id.zoomImg;
      PhotoView zoomImg = ViewBindings.findChildViewById(rootView, id);
      if (zoomImg == null) {
        break missingId;
      }

      id = R.id.zoomLayout;
      FrameLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // Only reached when every lookup returned non-null; the root cast repeats the one above, so
      // rootView and rootLayout hold the same object.
      return new NewUnitDetailsBinding((CoordinatorLayout) rootView, animationRv, backIcon,
          backSliderIv, bodyLayout, bottomLayout, cancelPriceTv, dayFlagTv, descriptionTv2, errorTv,
          favFrame, favIv, fragmentPager, headerFrame, hintFrameLayout, hintLinerLayout, imageFinish,
          loadingAnimation, mapTv2, nestedScroll, nextSliderIv, offerHint, offerPriceFrameLayout,
          oneNightPriceTV, payNow, ratingTv2, redLineView, rootLayout, scrimView, shareIcon,
          tabsLayout, termsTab, toolBar, topFrame, totalPriceTv, viewDescription, viewMap, viewPager,
          viewRating, viewTerms, zoomImg, zoomLayout);
    }
    // getResourceName turns the failed integer id into a name of the form package:id/entry, so in
    // the example above the message ends in id/backIcon rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only exit besides the return inside the block, so callers get either a complete
    // binding or this exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
