/*
 * Provides typed access to the views of the R.layout.fragment_profile layout, plus a bindable
 * ProfileFrag.MyHandler whose methods the concrete subclass attaches to views as click listeners.
 * Each static inflate and bind method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_profile, using DataBindingUtil's default component
 * unless one is passed. The constructor only stores views that the subclass has already located,
 * so the view fields are fixed for the object's lifetime. Only mMyHandler changes after
 * construction, through the abstract setMyHandler.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingAnimation;
import com.elneren.gathernClient.huawei.ui.customViews.MyEditText;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.graphFragments.ProfileFrag;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * Holds the handler that receives the screen's clicks and stays null until setMyHandler is
   * called. The subclass setter writes this field before it schedules a rebind, so getMyHandler
   * sees the new value at once.
   */
  @Bindable
  protected ProfileFrag.MyHandler mMyHandler;

  @NonNull
  public final MyTextView birthDateError;

  @NonNull
  public final MyTextView birthDateTv;

  @NonNull
  public final MyTextView birthTv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MyTextView countryTv;

  @NonNull
  public final MyTextView editEmailBtn;

  @NonNull
  public final MyEditText editEmailEt;

  @NonNull
  public final MyTextView emailError;

  @NonNull
  public final MyTextView emailTv;

  @NonNull
  public final LinearLayout hiddenLayout;

  @NonNull
  public final MyTextView hint1Tv;

  @NonNull
  public final MyTextView hint2Tv;

  @NonNull
  public final NestedScrollView inputDataScroll;

  @NonNull
  public final LoadingAnimation mainLoading;

  @NonNull
  public final MyTextView mobileTv;

  @NonNull
  public final MyTextView nameTv;

  @NonNull
  public final MyTextView nationalityError;

  @NonNull
  public final MyTextView passportError;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton residentBtn;

  @NonNull
  public final RadioButton saudiBtn;

  @NonNull
  public final FrameLayout topFrameLayout;

  @NonNull
  public final RadioButton touristBtn;

  @NonNull
  public final MyTextView value1Error;

  @NonNull
  public final MyEditText value1Et;

  @NonNull
  public final NestedScrollView verifiedDataScroll;

  @NonNull
  public final MyTextView verifyBtn;

  @NonNull
  public final MyTextView verifyIdTv;

  /**
   * Receives views that the subclass has already taken from the inflated hierarchy and stores them
   * in the final fields. The argument order must match this parameter list exactly: many arguments
   * share a type, so a swap would still compile but would point a field at the wrong view.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView birthDateError, MyTextView birthDateTv, MyTextView birthTv,
      LinearLayout bottomLayout, MyTextView countryTv, MyTextView editEmailBtn,
      MyEditText editEmailEt, MyTextView emailError, MyTextView emailTv,
      LinearLayout hiddenLayout, MyTextView hint1Tv, MyTextView hint2Tv,
      NestedScrollView inputDataScroll, LoadingAnimation mainLoading, MyTextView mobileTv,
      MyTextView nameTv, MyTextView nationalityError, MyTextView passportError,
      RadioGroup radioGroup, RadioButton residentBtn, RadioButton saudiBtn,
      FrameLayout topFrameLayout, RadioButton touristBtn, MyTextView value1Error,
      MyEditText value1Et, NestedScrollView verifiedDataScroll, MyTextView verifyBtn,
      MyTextView verifyIdTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthDateError = birthDateError;
    this.birthDateTv = birthDateTv;
    this.birthTv = birthTv;
    this.bottomLayout = bottomLayout;
    this.countryTv = countryTv;
    this.editEmailBtn = editEmailBtn;
    this.editEmailEt = editEmailEt;
    this.emailError = emailError;
    this.emailTv = emailTv;
    this.hiddenLayout = hiddenLayout;
    this.hint1Tv = hint1Tv;
    this.hint2Tv = hint2Tv;
    this.inputDataScroll = inputDataScroll;
    this.mainLoading = mainLoading;
    this.mobileTv = mobileTv;
    this.nameTv = nameTv;
    this.nationalityError = nationalityError;
    this.passportError = passportError;
    this.radioGroup = radioGroup;
    this.residentBtn = residentBtn;
    this.saudiBtn = saudiBtn;
    this.topFrameLayout = topFrameLayout;
    this.touristBtn = touristBtn;
    this.value1Error = value1Error;
    this.value1Et = value1Et;
    this.verifiedDataScroll = verifiedDataScroll;
    this.verifyBtn = verifyBtn;
    this.verifyIdTv = verifyIdTv;
  }

  /**
   * Implementations store the handler, mark it dirty and request a rebind. Passing null removes
   * the click listeners on the next binding pass.
   */
  public abstract void setMyHandler(@Nullable ProfileFrag.MyHandler myHandler);

  /**
   * Returns the last handler given to setMyHandler, or null if none was set or null was set.
   */
  @Nullable
  public ProfileFrag.MyHandler getMyHandler() {
    return mMyHandler;
  }

  /**
   * Uses DataBindingUtil's default component and otherwise behaves like the four-argument
   * overload.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here. R.layout.fragment_profile selects the layout, and the result
    // is typed as this class.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot set to false.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Binds a view that is already inflated and must be the root of a fragment_profile layout, using
   * the default component.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for R.layout.fragment_profile being a subclass of this
    // type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
