/*
 * Gives typed access to the price filter sheet layout: two clickable texts, a close icon, the
 * nested price range binding, a title, and a bindable handler whose setter the concrete subclass
 * must supply. Every inflate and bind factory ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.price_filter_sheet. When no component is passed, DataBindingUtil's default
 * component is used. Callers obtain a binding from a factory, then call setMyHandler so the view
 * clicks reach the sheet's handler.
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

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.PriceSheet;

public abstract class PriceFilterSheetBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView clearAll;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final PricesSeekBarBinding pricesSelectorLayout;

  @NonNull
  public final MyTextView showResultTv;

  @NonNull
  public final MyTextView titleTv;

  /**
   * Handler last given to setMyHandler; the concrete rebind reads it to route the three click
   * targets, and it stays null until first set.
   */
  @Bindable
  protected PriceSheet.MyHandler mMyHandler;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding tracks for this layout;
   * the views arrive already resolved from the inflated tree.
   */
  protected PriceFilterSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView clearAll, AppCompatImageView close, PricesSeekBarBinding pricesSelectorLayout,
      MyTextView showResultTv, MyTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearAll = clearAll;
    this.close = close;
    this.pricesSelectorLayout = pricesSelectorLayout;
    this.showResultTv = showResultTv;
    this.titleTv = titleTv;
  }

  /**
   * The concrete binding stores the handler, marks it dirty and requests a rebind, so the click
   * listeners follow the new handler.
   */
  public abstract void setMyHandler(@Nullable PriceSheet.MyHandler myHandler);

  @Nullable
  public PriceSheet.MyHandler getMyHandler() {
    return mMyHandler;
  }

  @NonNull
  public static PriceFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Under LayoutInflater's rules, with attachToRoot false the root only supplies layout
    // parameters and is not made the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PriceFilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PriceFilterSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PriceFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PriceFilterSheetBinding>inflateInternal(inflater, R.layout.price_filter_sheet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PriceFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PriceFilterSheetBinding>inflateInternal(inflater, R.layout.price_filter_sheet, null, false, component);
  }

  @Deprecated
  public static PriceFilterSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from price_filter_sheet.
    return (PriceFilterSheetBinding)bind(component, view, R.layout.price_filter_sheet);
  }
}
