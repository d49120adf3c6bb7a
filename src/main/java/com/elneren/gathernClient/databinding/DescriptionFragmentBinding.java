/*
 * Declares the data-binding class for the description_fragment layout. It exposes the layout's
 * views as final fields, plus one bindable variable, a DescriptionFragment.MyHandler. The class is
 * abstract, so the instance returned by inflateInternal or ViewDataBinding.bind is a subclass that
 * implements setMyHandler. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart, which calls into
 * ViewDataBinding with R.layout.description_fragment.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.fragments.DescriptionFragment;

/**
 * This base class only stores view references and the handler field; setting the handler is left
 * to the subclass through the abstract setMyHandler.
 */
public abstract class DescriptionFragmentBinding extends ViewDataBinding {

  /**
   * Each view field is final and is assigned exactly once by the constructor, from the argument of
   * the same name.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MyTextView averageTimeTv;

  @NonNull
  public final MyTextView chaletForTv;

  @NonNull
  public final MyTextView chaletNameTv;

  @NonNull
  public final AppCompatImageView changeDateIcon;

  @NonNull
  public final MyTextView changeDateTv;

  @NonNull
  public final MyTextView checkInDateTv;

  @NonNull
  public final MyTextView checkInTimeTv;

  @NonNull
  public final MyTextView checkOutDateTv;

  @NonNull
  public final MyTextView checkOutTimeTv;

  @NonNull
  public final MyTextView contactOwnerTv;

  @NonNull
  public final FrameLayout dailyDiscountFrame;

  @NonNull
  public final MyTextView dailyDiscountTv1;

  @NonNull
  public final MyTextView dailyDiscountTv2;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final AppCompatImageView discountIv;

  @NonNull
  public final LinearLayout freeLayout;

  @NonNull
  public final MyTextView freeTv;

  @NonNull
  public final LinearLayout hiddenLayout;

  @NonNull
  public final LinearLayout insuranceLayout;

  @NonNull
  public final MyTextView insuranceTv;

  @NonNull
  public final MyTextView labelDes;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final MyTextView labelTitle;

  @NonNull
  public final MyTextView nightsTv;

  @NonNull
  public final RecyclerView parentRv;

  @NonNull
  public final RecyclerView ratingRv;

  @NonNull
  public final MyTextView ratingTv;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final MyTextView showHideTv;

  @NonNull
  public final MyTextView showMoreTv;

  @NonNull
  public final RecyclerView similarRv;

  @NonNull
  public final MyTextView similarTitle;

  @NonNull
  public final MyTextView suggestionDescription;

  @NonNull
  public final FrameLayout suggestionFrame;

  @NonNull
  public final MyTextView suggestionValue;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final MyTextView topReviewsTitle;

  @NonNull
  public final MyTextView unitAreaTv;

  @NonNull
  public final MyTextView unitCapacityTv;

  @NonNull
  public final MyTextView unitDescription;

  @Bindable
  protected DescriptionFragment.MyHandler mMyHandler;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the view
   * arguments come in alphabetical order of their field names, so a new view must be inserted at
   * its sorted position both here and in every caller.
   */
  protected DescriptionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, MyTextView averageTimeTv, MyTextView chaletForTv,
      MyTextView chaletNameTv, AppCompatImageView changeDateIcon, MyTextView changeDateTv,
      MyTextView checkInDateTv, MyTextView checkInTimeTv, MyTextView checkOutDateTv,
      MyTextView checkOutTimeTv, MyTextView contactOwnerTv, FrameLayout dailyDiscountFrame,
      MyTextView dailyDiscountTv1, MyTextView dailyDiscountTv2, LinearLayout descriptionLayout,
      AppCompatImageView discountIv, LinearLayout freeLayout, MyTextView freeTv,
      LinearLayout hiddenLayout, LinearLayout insuranceLayout, MyTextView insuranceTv,
      MyTextView labelDes, LinearLayout labelLayout, MyTextView labelTitle, MyTextView nightsTv,
      RecyclerView parentRv, RecyclerView ratingRv, MyTextView ratingTv,
      ShimmerFrameLayout shimmerLayout, MyTextView showHideTv, MyTextView showMoreTv,
      RecyclerView similarRv, MyTextView similarTitle, MyTextView suggestionDescription,
      FrameLayout suggestionFrame, MyTextView suggestionValue, LinearLayout textLayout,
      MyTextView topReviewsTitle, MyTextView unitAreaTv, MyTextView unitCapacityTv,
      MyTextView unitDescription) {
    // Java requires the super call to come first, so the view fields are filled only after
    // ViewDataBinding has been set up with the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.averageTimeTv = averageTimeTv;
    this.chaletForTv = chaletForTv;
    this.chaletNameTv = chaletNameTv;
    this.changeDateIcon = changeDateIcon;
    this.changeDateTv = changeDateTv;
    this.checkInDateTv = checkInDateTv;
    this.checkInTimeTv = checkInTimeTv;
    this.checkOutDateTv = checkOutDateTv;
    this.checkOutTimeTv = checkOutTimeTv;
    this.contactOwnerTv = contactOwnerTv;
    this.dailyDiscountFrame = dailyDiscountFrame;
    this.dailyDiscountTv1 = dailyDiscountTv1;
    this.dailyDiscountTv2 = dailyDiscountTv2;
    this.descriptionLayout = descriptionLayout;
    this.discountIv = discountIv;
    this.freeLayout = freeLayout;
    this.freeTv = freeTv;
    this.hiddenLayout = hiddenLayout;
    this.insuranceLayout = insuranceLayout;
    this.insuranceTv = insuranceTv;
    this.labelDes = labelDes;
    this.labelLayout = labelLayout;
    this.labelTitle = labelTitle;
    this.nightsTv = nightsTv;
    this.parentRv = parentRv;
    this.ratingRv = ratingRv;
    this.ratingTv = ratingTv;
    this.shimmerLayout = shimmerLayout;
    this.showHideTv = showHideTv;
    this.showMoreTv = showMoreTv;
    this.similarRv = similarRv;
    this.similarTitle = similarTitle;
    this.suggestionDescription = suggestionDescription;
    this.suggestionFrame = suggestionFrame;
    this.suggestionValue = suggestionValue;
    this.textLayout = textLayout;
    this.topReviewsTitle = topReviewsTitle;
    this.unitAreaTv = unitAreaTv;
    this.unitCapacityTv = unitCapacityTv;
    this.unitDescription = unitDescription;
  }

  /**
   * Returns null until a handler has been set through setMyHandler.
   */
  @Nullable
  public DescriptionFragment.MyHandler getMyHandler() {
    return mMyHandler;
  }

  /**
   * Implemented by the generated subclass; null is accepted, per the annotation.
   */
  public abstract void setMyHandler(@Nullable DescriptionFragment.MyHandler myHandler);

  @NonNull
  public static DescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which may be null if none was registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attach is false, so the caller must add getRoot() to a view hierarchy
    // itself.
    return ViewDataBinding.<DescriptionFragmentBinding>inflateInternal(inflater, R.layout.description_fragment, null, false, component);
  }

  @NonNull
  public static DescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the deprecated four-argument overload with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attaching is left to inflateInternal, which receives
    // attachToParent unchanged together with the parent.
    return ViewDataBinding.<DescriptionFragmentBinding>inflateInternal(inflater, R.layout.description_fragment, parent, attachToParent, component);
  }

  public static DescriptionFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view by delegating to the two-argument overload with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DescriptionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a binding chosen by the layout id, and the cast narrows it to
    // this class for R.layout.description_fragment.
    return (DescriptionFragmentBinding)ViewDataBinding.bind(component, view, R.layout.description_fragment);
  }
}
