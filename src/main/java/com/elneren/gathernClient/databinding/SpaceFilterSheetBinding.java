/*
 * Declares the typed handle for the space filter sheet layout: it holds five view references, one
 * of them the nested binding of the area seek bar include, plus a bindable SpaceSheet.MyHandler
 * variable. Every static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal
 * with R.layout.space_filter_sheet, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies setMyHandler and the rebinding that
 * turns the handler into click listeners.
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
import com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.SpaceSheet;

public abstract class SpaceFilterSheetBinding extends ViewDataBinding {

    /**
     * Nested binding for the included area seek bar layout, so the include's own views are reached
     * through it rather than as plain views.
     */
    @NonNull
    public final AreaSeekBarBinding areaSelectorLayout;


    @NonNull
    public final MyTextView clearAll;

    @NonNull
    public final AppCompatImageView close;


    @NonNull
    public final MyTextView showResultTv;

    @NonNull
    public final MyTextView titleTv;


    /**
     * Read by the subclass on each rebind; while it is null, no click listeners are attached to
     * the sheet's views.
     */
    @Bindable
    protected SpaceSheet.MyHandler mMyHandler;


    /**
     * Only subclasses call this; _localFieldCount is how many observable fields the binding
     * tracks, and the view references arrive already resolved.
     */
    protected SpaceFilterSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AreaSeekBarBinding areaSelectorLayout, MyTextView clearAll, AppCompatImageView close,
                                      MyTextView showResultTv, MyTextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaSelectorLayout = areaSelectorLayout;


        this.clearAll = clearAll;


        this.close = close;


        this.showResultTv = showResultTv;


        this.titleTv = titleTv;

    }

    public static SpaceFilterSheetBinding bind(@NonNull View view) {
        // Uses the process-wide default component, so any adapters set through DataBindingUtil
        // apply.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpaceFilterSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpaceFilterSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from space_filter_sheet, so the binding created
        // for it is this class.
        return (SpaceFilterSheetBinding) ViewDataBinding.bind(component, view, R.layout.space_filter_sheet);
    }

    @Deprecated
    @NonNull
    public static SpaceFilterSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SpaceFilterSheetBinding>inflateInternal(inflater, R.layout.space_filter_sheet, root, attachToRoot, component);
    }


    @NonNull
    public static SpaceFilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpaceFilterSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against a parent.
        return ViewDataBinding.<SpaceFilterSheetBinding>inflateInternal(inflater, R.layout.space_filter_sheet, null, false, component);
    }


    /**
     * Implemented by the subclass, which stores the handler, marks it dirty and schedules a
     * rebind.
     */
    public abstract void setMyHandler(@Nullable SpaceSheet.MyHandler myHandler);

    @Nullable
    public SpaceSheet.MyHandler getMyHandler() {
        return mMyHandler;
    }


}
