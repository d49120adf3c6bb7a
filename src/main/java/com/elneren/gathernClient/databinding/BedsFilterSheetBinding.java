/*
 * Data-binding base class for the beds_filter_sheet layout. It holds final references to the
 * sheet's steppers, text views, close image and scroll view, plus one bindable handler variable.
 * Every static bind and inflate overload ends in ViewDataBinding's bind or inflateInternal with
 * R.layout.beds_filter_sheet and a binding component. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). BedsFilterSheetBindingImpl supplies setMyHandler and
 * turns the handler into click listeners on clearAll, close and showResultTv.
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

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyStepper;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.BedsSheet;

public abstract class BedsFilterSheetBinding extends ViewDataBinding {
  @NonNull
  public final MyStepper bedRoomsNumber;

  @NonNull
  public final MyTextView clearAll;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final NestedScrollView mainScroll;

  @NonNull
  public final MyStepper masterBed;

  @NonNull
  public final MyTextView showResultTv;

  @NonNull
  public final MyStepper singleBed;

  @NonNull
  public final MyTextView titleTv;

  /**
   * Written only by the subclass's setMyHandler; getMyHandler returns it as is, so it stays null
   * until a handler is set.
   */
  @Bindable
  protected BedsSheet.MyHandler mMyHandler;

  /**
   * The subclass pulls each view out of its mapped bindings array and passes it here;
   * _localFieldCount is how many observable fields the binding tracks.
   */
  protected BedsFilterSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyStepper bedRoomsNumber, MyTextView clearAll, AppCompatImageView close,
      NestedScrollView mainScroll, MyStepper masterBed, MyTextView showResultTv,
      MyStepper singleBed, MyTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bedRoomsNumber = bedRoomsNumber;
    this.clearAll = clearAll;
    this.close = close;
    this.mainScroll = mainScroll;
    this.masterBed = masterBed;
    this.showResultTv = showResultTv;
    this.singleBed = singleBed;
    this.titleTv = titleTv;
  }

  /**
   * The implementation stores the handler, marks it dirty and requests a rebind, so listeners
   * change on the next binding pass rather than at once.
   */
  public abstract void setMyHandler(@Nullable BedsSheet.MyHandler myHandler);

  @Nullable
  public BedsSheet.MyHandler getMyHandler() {
    return mMyHandler;
  }

  /**
   * Forwards to the two-argument bind with the default component.
   */
  public static BedsFilterSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BedsFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BedsFilterSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns a binding for beds_filter_sheet, since that
    // layout id is the one passed.
    return (BedsFilterSheetBinding)bind(component, view, R.layout.beds_filter_sheet);
  }

  @Deprecated
  @NonNull
  public static BedsFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates beds_filter_sheet under root, attaching only when attachToRoot is
    // true.
    return (BedsFilterSheetBinding)inflateInternal(inflater, R.layout.beds_filter_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static BedsFilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BedsFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is detached.
    return (BedsFilterSheetBinding)inflateInternal(inflater, R.layout.beds_filter_sheet, null, false, component);
  }
}
