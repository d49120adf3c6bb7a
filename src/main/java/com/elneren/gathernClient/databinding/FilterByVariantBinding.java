/*
 * Declares the data-binding contract for the filter_by_variant layout: two clearable text inputs,
 * a search-code container, a RecyclerView and a bindable FilterSheet handler. The static inflate
 * and bind methods hand the layout id to ViewDataBinding, which builds the concrete subclass and
 * returns it, and the result is typed or cast back to this class. Subclasses decide what
 * setMyHandler does; getMyHandler just reads the protected field they write.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.EditTextWithClear;
import com.elneren.gathernClient.huawei.ui.dialog.FilterSheet;

public abstract class FilterByVariantBinding extends ViewDataBinding {
  @NonNull
  public final EditTextWithClear chaletCode;

  @NonNull
  public final EditTextWithClear chaletName;

  @NonNull
  public final LinearLayout searchCodeLayout;

  @NonNull
  public final RecyclerView variantRv;

  /**
   * Written by the subclass's setMyHandler and read back by getMyHandler; null until a handler is
   * set.
   */
  @Bindable
  protected FilterSheet mMyHandler;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. The view arguments arrive already
   * located by the subclass.
   */
  protected FilterByVariantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextWithClear chaletCode, EditTextWithClear chaletName, LinearLayout searchCodeLayout,
      RecyclerView variantRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chaletCode = chaletCode;
    this.chaletName = chaletName;
    this.searchCodeLayout = searchCodeLayout;
    this.variantRv = variantRv;
  }

  public abstract void setMyHandler(@Nullable FilterSheet myHandler);

  @Nullable
  public FilterSheet getMyHandler() {
    return mMyHandler;
  }

  @NonNull
  public static FilterByVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent. This path inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterByVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterByVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.filter_by_variant and returns its binding, typed here by
    // the explicit generic argument.
    return ViewDataBinding.<FilterByVariantBinding>inflateInternal(inflater, R.layout.filter_by_variant, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FilterByVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflateInternal call as the four-argument overload, fixed to no parent and no
    // attachment.
    return ViewDataBinding.<FilterByVariantBinding>inflateInternal(inflater, R.layout.filter_by_variant, null, false, component);
  }

  public static FilterByVariantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterByVariantBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind(component, view, layoutId) returns the binding for this
    // layout id as a ViewDataBinding, hence the downcast.
    return (FilterByVariantBinding)bind(component, view, R.layout.filter_by_variant);
  }
}
