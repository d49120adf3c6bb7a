/*
 * Declares the data-binding surface of the area filter sheet: eight typed view references plus one
 * bindable handler variable. The inflate and bind methods all go through ViewDataBinding with the
 * area_filter_sheet layout ID. The data-binding library picks the concrete subclass, which
 * implements setMyHandler and wires the handler to the views. The forms without a component use
 * DataBindingUtil's default component.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyEditText;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.AreaFilterSheet;

public abstract class AreaFilterSheetBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView clearAll;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView mRv;

  @NonNull
  public final NestedScrollView mainScroll;

  @NonNull
  public final MyEditText searchCityEt;

  @NonNull
  public final MyTextView showResultTv;

  @NonNull
  public final MyTextView titleTv;

  /**
   * Holds the handler that the click listeners call. The setter lives in the subclass, because
   * setting it must also mark the binding dirty and schedule a rebind.
   */
  @Bindable
  protected AreaFilterSheet.MyHandler mMyHandler;

  protected AreaFilterSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView clearAll, AppCompatImageView close, LinearLayout headerLayout, RecyclerView mRv,
      NestedScrollView mainScroll, MyEditText searchCityEt, MyTextView showResultTv,
      MyTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearAll = clearAll;
    this.close = close;
    this.headerLayout = headerLayout;
    this.mRv = mRv;
    this.mainScroll = mainScroll;
    this.searchCityEt = searchCityEt;
    this.showResultTv = showResultTv;
    this.titleTv = titleTv;
  }

  /**
   * Implementations store the handler and request a rebind. Passing null leaves the wired views
   * with no click listeners after the next rebind.
   */
  public abstract void setMyHandler(@Nullable AreaFilterSheet.MyHandler myHandler);

  /**
   * Returns whatever was last set, or null before any handler is set.
   */
  @Nullable
  public AreaFilterSheet.MyHandler getMyHandler() {
    return mMyHandler;
  }

  @NonNull
  public static AreaFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers don't need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AreaFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the concrete binding class registered for
    // this layout ID. attachToRoot has the same meaning as in LayoutInflater.
    return ViewDataBinding.<AreaFilterSheetBinding>inflateInternal(inflater, R.layout.area_filter_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static AreaFilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AreaFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. The root's layout params therefore stay
    // unresolved until the caller adds it to a container.
    return ViewDataBinding.<AreaFilterSheetBinding>inflateInternal(inflater, R.layout.area_filter_sheet, null, false, component);
  }

  /**
   * Binds a view that was inflated from area_filter_sheet by other means.
   */
  public static AreaFilterSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AreaFilterSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding class to build. The cast relies on that
    // class extending AreaFilterSheetBinding.
    return (AreaFilterSheetBinding)bind(component, view, R.layout.area_filter_sheet);
  }
}
