/*
 * Abstract data-binding base for the fragment_terms_and_privacy layout, exposing six of its views
 * as final fields and one bindable handler. The static inflate and bind factories hand
 * R.layout.fragment_terms_and_privacy to ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * which return the concrete binding for this layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The handler setter is abstract:
 * FragmentTermsAndPrivacyBindingImpl stores the value in mMyHandler and requests a rebind that
 * wires the click listeners.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.EditTextWithClear;
import com.elneren.gathernClient.huawei.ui.customViews.MyImageView;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.graphFragments.TermsAndPrivacyFrag;

public abstract class FragmentTermsAndPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final MyImageView back;

  @NonNull
  public final MyTextView bodyTv;

  @NonNull
  public final AppCompatImageView closeSearchIv;

  @NonNull
  public final MyTextView pageTitleTv;

  @NonNull
  public final EditTextWithClear searchEt;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Written only by the subclass's setMyHandler and read by getMyHandler and the subclass's
   * executeBindings; it stays null until a handler is set.
   */
  @Bindable
  protected TermsAndPrivacyFrag.MyHandler mMyHandler;

  /**
   * Called by the subclass with views it has already located. _localFieldCount is the number of
   * observable fields the binding watches, and the subclass passes 0.
   */
  protected FragmentTermsAndPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyImageView back, MyTextView bodyTv, AppCompatImageView closeSearchIv,
      MyTextView pageTitleTv, EditTextWithClear searchEt, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bodyTv = bodyTv;
    this.closeSearchIv = closeSearchIv;
    this.pageTitleTv = pageTitleTv;
    this.searchEt = searchEt;
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setMyHandler(@Nullable TermsAndPrivacyFrag.MyHandler myHandler);

  @Nullable
  public TermsAndPrivacyFrag.MyHandler getMyHandler() {
    return mMyHandler;
  }

  @NonNull
  public static FragmentTermsAndPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component; attachToRoot keeps
    // the usual LayoutInflater meaning of adding the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTermsAndPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTermsAndPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTermsAndPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTermsAndPrivacyBinding>inflateInternal(inflater, R.layout.fragment_terms_and_privacy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTermsAndPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTermsAndPrivacyBinding>inflateInternal(inflater, R.layout.fragment_terms_and_privacy, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTermsAndPrivacyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view of this layout that is already inflated instead of inflating a new one.
    return (FragmentTermsAndPrivacyBinding)bind(component, view, R.layout.fragment_terms_and_privacy);
  }
}
