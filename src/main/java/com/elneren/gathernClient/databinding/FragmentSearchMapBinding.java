/*
 * Abstract typed holder for the map search screen: it exposes the filter layout, the filter count
 * text, the map view, the search button and the sorting text as final fields, and it keeps one
 * bindable handler. Every static bind and inflate overload ends in the library's bind or
 * inflateInternal with R.layout.fragment_search_map and casts the result to this type. Callers set
 * the handler through the subclass's setMyHandler after binding.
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

import com.elneren.gathernClient.MyMapView;
import com.elneren.gathernClient.R;
import com.elneren.gathernClient.SearchMapFrag;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public abstract class FragmentSearchMapBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final MyTextView filterNumberTv;
    @NonNull
    public final MyMapView mapView;
    @NonNull
    public final MyTextView searchBtn;
    @NonNull
    public final MyTextView sortingTv;
    /**
     * Stays null until setMyHandler runs; getMyHandler returns this field as it is.
     */
    @Bindable
    protected SearchMapFrag.MyHandler mMyHandler;
    /**
     * Only stores the views the subclass has already looked up; no lookup or null check happens
     * here.
     */
    protected FragmentSearchMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayout filterLayout, MyTextView filterNumberTv, MyMapView mapView,
                                       MyTextView searchBtn, MyTextView sortingTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterLayout = filterLayout;
        this.filterNumberTv = filterNumberTv;
        this.mapView = mapView;
        this.searchBtn = searchBtn;
        this.sortingTv = sortingTv;
    }

    @Nullable
    public SearchMapFrag.MyHandler getMyHandler() {
        return mMyHandler;
    }

    public abstract void setMyHandler(@Nullable SearchMapFrag.MyHandler myHandler);

    /**
     * Binds an existing view tree of this layout using DataBindingUtil's default component.
     */
    public static FragmentSearchMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchMapBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSearchMapBinding) bind(component, view, R.layout.fragment_search_map);
    }

    @NonNull
    public static FragmentSearchMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        return (FragmentSearchMapBinding) inflateInternal(inflater, R.layout.fragment_search_map, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the tree is neither attached nor given a parent's layout
     * parameters.
     */
    @NonNull
    public static FragmentSearchMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentSearchMapBinding) inflateInternal(inflater, R.layout.fragment_search_map, null, false, component);
    }
}
