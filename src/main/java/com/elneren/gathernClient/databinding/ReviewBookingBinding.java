/*
 * Wraps the review_booking layout and hands out typed references to its views. The two inflate
 * methods build the view tree and then call bind. bind looks up each required child by id, in a
 * fixed order, and stops at the first one that is absent, reporting it by resource name. Only when
 * every lookup succeeds does it call the private constructor, which just stores the references.
 * Because of this, a binding object always holds a complete set of non-null views, and getRoot
 * returns the ConstraintLayout those views were found under.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.AnimationRv;
import com.elneren.gathernClient.huawei.ui.customViews.MyImageView;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

/**
 * Immutable holder: every reference is fixed at construction, so a binding stays tied to one
 * inflated tree for its lifetime.
 */
public final class ReviewBookingBinding implements ViewBinding {
  /**
   * The top view passed to bind. It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and assigned once, by the constructor. bind checks every one
   * for null before construction, so callers can use them without null checks.
   */
  @NonNull
  public final View animatedViewLine;

  @NonNull
  public final AnimationRv animationRv;

  @NonNull
  public final LinearLayout appBarLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MyTextView cancelPriceTv;

  @NonNull
  public final MyTextView chaletNameTv;

  @NonNull
  public final MyTextView checkInDateTv;

  @NonNull
  public final MyTextView checkInTimeTv;

  @NonNull
  public final MyTextView checkOutDateTv;

  @NonNull
  public final MyTextView checkOutTimeTv;

  @NonNull
  public final MyTextView dayFlagTv;

  @NonNull
  public final MyImageView imageBack;

  @NonNull
  public final AppCompatImageView imageNum2;

  @NonNull
  public final MyTextView nightsTv;

  @NonNull
  public final FrameLayout offerPriceFrameLayout;

  @NonNull
  public final MyTextView oneNightPriceTV;

  @NonNull
  public final MyTextView payNow;

  @NonNull
  public final MyTextView policyTv;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final MyTextView ratingTv;

  @NonNull
  public final View redLineView;

  @NonNull
  public final RecyclerView termsRv;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final MyTextView totalPriceTv;

  @NonNull
  public final MyTextView unitAreaTv;

  /**
   * This field is bound from the resource id up_collapse. A missing-view error therefore names it
   * as up_collapse, not upCollapse.
   */
  @NonNull
  public final AppCompatImageView upCollapse;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private, so bind is the only way in. That keeps the guarantee that no field
   * is null.
   */
  private ReviewBookingBinding(@NonNull ConstraintLayout rootView, @NonNull View animatedViewLine,
      @NonNull AnimationRv animationRv, @NonNull LinearLayout appBarLayout,
      @NonNull LinearLayout bodyLayout, @NonNull LinearLayout bottomLayout,
      @NonNull MyTextView cancelPriceTv, @NonNull MyTextView chaletNameTv,
      @NonNull MyTextView checkInDateTv, @NonNull MyTextView checkInTimeTv,
      @NonNull MyTextView checkOutDateTv, @NonNull MyTextView checkOutTimeTv,
      @NonNull MyTextView dayFlagTv, @NonNull MyImageView imageBack,
      @NonNull AppCompatImageView imageNum2, @NonNull MyTextView nightsTv,
      @NonNull FrameLayout offerPriceFrameLayout, @NonNull MyTextView oneNightPriceTV,
      @NonNull MyTextView payNow, @NonNull MyTextView policyTv,
      @NonNull LinearLayout progressLayout, @NonNull MyTextView ratingTv,
      @NonNull View redLineView, @NonNull RecyclerView termsRv, @NonNull LinearLayout textLayout,
      @NonNull MyTextView totalPriceTv, @NonNull MyTextView unitAreaTv,
      @NonNull AppCompatImageView upCollapse, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.animatedViewLine = animatedViewLine;
    this.animationRv = animationRv;
    this.appBarLayout = appBarLayout;
    this.bodyLayout = bodyLayout;
    this.bottomLayout = bottomLayout;
    this.cancelPriceTv = cancelPriceTv;
    this.chaletNameTv = chaletNameTv;
    this.checkInDateTv = checkInDateTv;
    this.checkInTimeTv = checkInTimeTv;
    this.checkOutDateTv = checkOutDateTv;
    this.checkOutTimeTv = checkOutTimeTv;
    this.dayFlagTv = dayFlagTv;
    this.imageBack = imageBack;
    this.imageNum2 = imageNum2;
    this.nightsTv = nightsTv;
    this.offerPriceFrameLayout = offerPriceFrameLayout;
    this.oneNightPriceTV = oneNightPriceTV;
    this.payNow = payNow;
    this.policyTv = policyTv;
    this.progressLayout = progressLayout;
    this.ratingTv = ratingTv;
    this.redLineView = redLineView;
    this.termsRv = termsRv;
    this.textLayout = textLayout;
    this.totalPriceTv = totalPriceTv;
    this.unitAreaTv = unitAreaTv;
    this.upCollapse = upCollapse;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same ConstraintLayout that bind cast and stored. It is typed narrower than View,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachment off. The inflated root has no parent, so its layout_
    // attributes get no parent LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false, even when the caller asked to attach.
    // LayoutInflater returns the parent, not the inflated view, when it attaches. Inflating
    // unattached keeps root pointing at the layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.review_booking, parent, false);
    // Attachment is done by hand after inflation. If attachToParent is true while parent is null,
    // addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a layout inflated here goes through the full id check. A layout variant lacking one of
    // the views fails at this point, not later at use.
    return bind(root);
  }

  /**
   * Works on any view already inflated from a compatible layout. For example, a view inflated
   * elsewhere can be wrapped without inflating again. Lookups search the views under rootView. A
   * view that has the right id but the wrong class causes a ClassCastException at the implicit
   * generic cast, not the missing-view error.
   */
  @NonNull
  public static ReviewBookingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: any break jumps past the return straight to the throw below, with id still
    // naming the view that was not found.
    missingId: {
      // Lookups run in this fixed order and the first null wins. If both termsRv and viewPager
      // were absent, only termsRv would be reported.
      id = R.id.animatedViewLine;
      View animatedViewLine = ViewBindings.findChildViewById(rootView, id);
      if (animatedViewLine == null) {
        // Breaking here skips all remaining lookups, so no partial binding is ever built.
        break missingId;
      }

      id = R.id.animationRv;
      AnimationRv animationRv = ViewBindings.findChildViewById(rootView, id);
      if (animationRv == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      LinearLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.chaletNameTv;
      MyTextView chaletNameTv = ViewBindings.findChildViewById(rootView, id);
      if (chaletNameTv == null) {
        break missingId;
      }

      id = R.id.checkInDateTv;
      MyTextView checkInDateTv = ViewBindings.findChildViewById(rootView, id);
      if (checkInDateTv == null) {
        break missingId;
      }

      id = R.id.checkInTimeTv;
      MyTextView checkInTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (checkInTimeTv == null) {
        break missingId;
      }

      id = R.id.checkOutDateTv;
      MyTextView checkOutDateTv = ViewBindings.findChildViewById(rootView, id);
      if (checkOutDateTv == null) {
        break missingId;
      }

      id = R.id.checkOutTimeTv;
      MyTextView checkOutTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (checkOutTimeTv == null) {
        break missingId;
      }

      id = R.id.dayFlagTv;
      MyTextView dayFlagTv = ViewBindings.findChildViewById(rootView, id);
      if (dayFlagTv == null) {
        break missingId;
      }

      id = R.id.imageBack;
      MyImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageNum2;
      AppCompatImageView imageNum2 = ViewBindings.findChildViewById(rootView, id);
      if (imageNum2 == null) {
        break missingId;
      }

      id = R.id.nightsTv;
      MyTextView nightsTv = ViewBindings.findChildViewById(rootView, id);
      if (nightsTv == null) {
        break missingId;
      }

      id = R.id.offerPriceFrameLayout;
      FrameLayout offerPriceFrameLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.policyTv;
      MyTextView policyTv = ViewBindings.findChildViewById(rootView, id);
      if (policyTv == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.ratingTv;
      MyTextView ratingTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTv == null) {
        break missingId;
      }

      id = R.id.redLineView;
      View redLineView = ViewBindings.findChildViewById(rootView, id);
      if (redLineView == null) {
        break missingId;
      }

      id = R.id.termsRv;
      RecyclerView termsRv = ViewBindings.findChildViewById(rootView, id);
      if (termsRv == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.totalPriceTv;
      MyTextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      id = R.id.unitAreaTv;
      MyTextView unitAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (unitAreaTv == null) {
        break missingId;
      }

      // The resource id differs in spelling from the local and field name; the error message uses
      // this id's name.
      id = R.id.up_collapse;
      AppCompatImageView upCollapse = ViewBindings.findChildViewById(rootView, id);
      if (upCollapse == null) {
        break missingId;
      }

      // Last required view. Passing this check means all twenty-eight children were found.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child lookup succeeded. A root of
      // another class fails here with a ClassCastException, not a NullPointerException.
      return new ReviewBookingBinding((ConstraintLayout) rootView, animatedViewLine, animationRv,
          appBarLayout, bodyLayout, bottomLayout, cancelPriceTv, chaletNameTv, checkInDateTv,
          checkInTimeTv, checkOutDateTv, checkOutTimeTv, dayFlagTv, imageBack, imageNum2, nightsTv,
          offerPriceFrameLayout, oneNightPriceTV, payNow, policyTv, progressLayout, ratingTv,
          redLineView, termsRv, textLayout, totalPriceTv, unitAreaTv, upCollapse, viewPager);
    }
    // Reached only through a break. getResourceName turns the int id into the package:type/entry
    // form, e.g. a missing viewPager reports an entry of id/viewPager. An id the resources do not
    // know would make this call itself throw.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying the resource name. Callers catching
    // other exception types for layout problems will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
