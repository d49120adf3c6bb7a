/*
 * Declares the data binding for filter_select_location, which holds a nested
 * FragmentSelectCityBinding and a bindable FilterSheet handler. The static inflate and bind
 * methods pass R.layout.filter_select_location to ViewDataBinding and cast what comes back. The
 * concrete subclass supplies setMyHandler and builds the nested binding.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.dialog.FilterSheet;

public abstract class FilterSelectLocationBinding extends ViewDataBinding {
  @NonNull
  public final FragmentSelectCityBinding fragmentSelectCity;

  /**
   * null until setMyHandler is called on the subclass.
   */
  @Bindable
  protected FilterSheet mMyHandler;

  protected FilterSelectLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentSelectCityBinding fragmentSelectCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentSelectCity = fragmentSelectCity;
  }

  public abstract void setMyHandler(@Nullable FilterSheet myHandler);

  @Nullable
  public FilterSheet getMyHandler() {
    return mMyHandler;
  }

  @NonNull
  public static FilterSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads make the same inflateInternal call. They differ only in
    // whether a parent and an attach flag are supplied.
    return ViewDataBinding.<FilterSelectLocationBinding>inflateInternal(inflater, R.layout.filter_select_location, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FilterSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterSelectLocationBinding>inflateInternal(inflater, R.layout.filter_select_location, null, false, component);
  }

  public static FilterSelectLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterSelectLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for this layout id, so the result is downcast.
    return (FilterSelectLocationBinding)bind(component, view, R.layout.filter_select_location);
  }
}
