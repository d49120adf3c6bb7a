/*
 * Declares the data-binding holder for the filter_by_location layout. It exposes the area, city
 * and direction containers, their text views and a header, plus a bindable FilterSheet.MyHandler
 * variable. The static inflate and bind methods route through ViewDataBinding with the default
 * binding component, and the data-binding runtime returns the concrete subclass that wires the
 * views. setMyHandler is abstract so that the subclass can mark its bindings dirty and rebind when
 * the handler changes.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.dialog.FilterSheet;

public abstract class FilterByLocationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout areaFrameLayout;

  @NonNull
  public final MyTextView areaNameTv;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final MyTextView cityTv;

  @NonNull
  public final FrameLayout directionFrameLayout;

  @NonNull
  public final MyTextView directionTv;

  @NonNull
  public final MyTextView firstHeader;

  /**
   * Bindable handler whose methods the subclass attaches as click listeners; it may be null, in
   * which case the subclass removes those listeners.
   */
  @Bindable
  protected FilterSheet.MyHandler mMyHandler;

  protected FilterByLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout areaFrameLayout, MyTextView areaNameTv, LinearLayout cityLayout,
      MyTextView cityTv, FrameLayout directionFrameLayout, MyTextView directionTv,
      MyTextView firstHeader) {
    // The last argument is the number of observable fields this binding watches; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaFrameLayout = areaFrameLayout;
    this.areaNameTv = areaNameTv;
    this.cityLayout = cityLayout;
    this.cityTv = cityTv;
    this.directionFrameLayout = directionFrameLayout;
    this.directionTv = directionTv;
    this.firstHeader = firstHeader;
  }

  public abstract void setMyHandler(@Nullable FilterSheet.MyHandler myHandler);

  @Nullable
  public FilterSheet.MyHandler getMyHandler() {
    return mMyHandler;
  }

  @NonNull
  public static FilterByLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component set through DataBindingUtil, which may be
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterByLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the runtime builds the binding for the
    // filter_by_location layout.
    return ViewDataBinding.<FilterByLocationBinding>inflateInternal(inflater, R.layout.filter_by_location, null, false, component);
  }

  @NonNull
  public static FilterByLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterByLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root, so root must then be
    // non-null.
    return ViewDataBinding.<FilterByLocationBinding>inflateInternal(inflater, R.layout.filter_by_location, root, attachToRoot, component);
  }

  public static FilterByLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterByLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from filter_by_location; the cast
    // assumes the view really came from that layout.
    return (FilterByLocationBinding)bind(component, view, R.layout.filter_by_location);
  }
}
