/*
 * Declares the data-binding contract for check_box_filter_sheet: six view fields for the title,
 * close icon, clear-all text, show-result text, scroll container and RecyclerView, plus one
 * bindable handler variable. The static inflate and bind methods go through ViewDataBinding, which
 * picks the concrete subclass for the layout and fills these fields. setMyHandler is left abstract
 * so that the subclass can mark its bindings dirty and reattach click listeners whenever the
 * handler changes.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.CheckboxFilterSheet;

public abstract class CheckBoxFilterSheetBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView clearAll;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RecyclerView mRv;

  @NonNull
  public final NestedScrollView mainScroll;

  @NonNull
  public final MyTextView showResultTv;

  @NonNull
  public final MyTextView titleTv;

  /**
   * The concrete binding reads this field when it rebinds; assign it only through setMyHandler,
   * because writing the field directly sets no dirty flag and schedules no rebind.
   */
  @Bindable
  protected CheckboxFilterSheet.MyHandler mMyHandler;

  protected CheckBoxFilterSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView clearAll, AppCompatImageView close, RecyclerView mRv, NestedScrollView mainScroll,
      MyTextView showResultTv, MyTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearAll = clearAll;
    this.close = close;
    this.mRv = mRv;
    this.mainScroll = mainScroll;
    this.showResultTv = showResultTv;
    this.titleTv = titleTv;
  }

  public abstract void setMyHandler(@Nullable CheckboxFilterSheet.MyHandler myHandler);

  @Nullable
  public CheckboxFilterSheet.MyHandler getMyHandler() {
    return mMyHandler;
  }

  /**
   * The non-deprecated overloads supply DataBindingUtil's default component, while the deprecated
   * ones let a caller pass its own.
   */
  @NonNull
  public static CheckBoxFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckBoxFilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckBoxFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is keyed by the layout id, so the object returned is the concrete subclass that
    // ViewDataBinding maps to check_box_filter_sheet.
    return ViewDataBinding.<CheckBoxFilterSheetBinding>inflateInternal(inflater, R.layout.check_box_filter_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CheckBoxFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckBoxFilterSheetBinding>inflateInternal(inflater, R.layout.check_box_filter_sheet, null, false, component);
  }

  public static CheckBoxFilterSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckBoxFilterSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from check_box_filter_sheet, because
    // ViewDataBinding.bind resolves the binding class from the layout id passed here.
    return (CheckBoxFilterSheetBinding)bind(component, view, R.layout.check_box_filter_sheet);
  }
}
