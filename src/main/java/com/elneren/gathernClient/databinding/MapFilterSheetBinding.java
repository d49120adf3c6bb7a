/*
 * Declares the typed view handles and the handler variable for the map_filter_sheet layout, built
 * on the data binding base class. The static inflate and bind methods all go through the base
 * class, which builds the concrete subclass and returns it cast to this type. The constructor only
 * stores the views, and included layouts arrive as their own binding objects. The handler is held
 * in a protected field, while setting it and turning it into click listeners is left to the
 * subclass through the abstract setter. Fields are final and set once, so a binding always refers
 * to the views of one inflated tree.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingRequest;
import com.elneren.gathernClient.huawei.ui.customViews.MyStepper;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.dialog.MapFilterSheet;

/**
 * Subclasses must implement setMyHandler and pass every view in constructor order. The
 * RecyclerView parameters end in View, but each one is stored under the field name without that
 * suffix.
 */
public abstract class MapFilterSheetBinding extends ViewDataBinding {
    @NonNull
    public final AreaSeekBarBinding areaSelectorLayout;
    @NonNull
    public final MyStepper bedRoomsNumber;
    @NonNull
    public final MyStepper capacityStepper;
    @NonNull
    public final MyTextView clearAll;
    @NonNull
    public final FilterByTimeBinding filterByTimeLayout;
    @NonNull
    public final FilterByVariantBinding filterByVariantLayout;
    @NonNull
    public final CancellationHeaderBinding header;
    @NonNull
    public final LoadingRequest loadingRequest;
    @NonNull
    public final NestedScrollView mainScroll;
    /**
     * The current handler, readable through getMyHandler. It is written only by the subclass's
     * setMyHandler, which also marks the click listeners for rebinding.
     */
    @Bindable
    protected MapFilterSheet.MyHandler mMyHandler;
    @NonNull
    public final MyStepper masterBed;
    @NonNull
    public final MyTextView moreItemsTv;
    @NonNull
    public final PricesSeekBarBinding pricesSelectorLayout;
    @NonNull
    public final RecyclerView recyclerView10;
    @NonNull
    public final RecyclerView recyclerView4;
    @NonNull
    public final RecyclerView recyclerView5;
    @NonNull
    public final RecyclerView recyclerView6;
    @NonNull
    public final RecyclerView recyclerView7;
    @NonNull
    public final RecyclerView recyclerView8;
    @NonNull
    public final RecyclerView recyclerView9;
    @NonNull
    public final RecyclerView recyclerViewLabel;
    @NonNull
    public final MyTextView showResultTv;
    @NonNull
    public final MyStepper singleBed;
    @NonNull
    public final MyStepper wcStepper;

    /**
     * Implementations store the handler and schedule a rebind, so the handler reaches the views on
     * the next bindings pass rather than straight away.
     */
    public abstract void setMyHandler(@Nullable MapFilterSheet.MyHandler myHandler);

    /**
     * The int is passed to the base class as the number of observed local fields, and the views
     * are assigned in the order given.
     */
    protected MapFilterSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, AreaSeekBarBinding areaSelectorLayout, MyStepper bedRoomsNumber, MyStepper capacityStepper, MyTextView clearAll, FilterByTimeBinding filterByTimeLayout, FilterByVariantBinding filterByVariantLayout, CancellationHeaderBinding header, LoadingRequest loadingRequest, NestedScrollView mainScroll, MyStepper masterBed, MyTextView moreItemsTv, PricesSeekBarBinding pricesSelectorLayout, RecyclerView recyclerView10View, RecyclerView recyclerView4View, RecyclerView recyclerView5View, RecyclerView recyclerView6View, RecyclerView recyclerView7View, RecyclerView recyclerView8View, RecyclerView recyclerView9View, RecyclerView recyclerViewLabelView, MyTextView showResultTv, MyStepper singleBed, MyStepper wcStepper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaSelectorLayout = areaSelectorLayout;
        this.bedRoomsNumber = bedRoomsNumber;
        this.capacityStepper = capacityStepper;
        this.clearAll = clearAll;
        this.filterByTimeLayout = filterByTimeLayout;
        this.filterByVariantLayout = filterByVariantLayout;
        this.header = header;
        this.loadingRequest = loadingRequest;
        this.mainScroll = mainScroll;
        this.masterBed = masterBed;
        this.moreItemsTv = moreItemsTv;
        this.pricesSelectorLayout = pricesSelectorLayout;
        this.recyclerView10 = recyclerView10View;
        this.recyclerView4 = recyclerView4View;
        this.recyclerView5 = recyclerView5View;
        this.recyclerView6 = recyclerView6View;
        this.recyclerView7 = recyclerView7View;
        this.recyclerView8 = recyclerView8View;
        this.recyclerView9 = recyclerView9View;
        this.recyclerViewLabel = recyclerViewLabelView;
        this.showResultTv = showResultTv;
        this.singleBed = singleBed;
        this.wcStepper = wcStepper;
    }

    /**
     * Returns null until a handler has been set, or after null has been set.
     */
    @Nullable
    public MapFilterSheet.MyHandler getMyHandler() {
        return this.mMyHandler;
    }

    /**
     * Uses the default binding component from DataBindingUtil, so callers that supply no component
     * get the same result as the four-argument overload.
     */
    @NonNull
    public static MapFilterSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the base class inflate map_filter_sheet and build its binding, honoring root and
     * attachToRoot just as LayoutInflater does.
     */
    @Deprecated
    @NonNull
    public static MapFilterSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MapFilterSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_filter_sheet, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, again using the default component.
     */
    @NonNull
    public static MapFilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MapFilterSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach set to false leaves the new tree detached, so the caller must
        // add the root view itself.
        return (MapFilterSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_filter_sheet, null, false, component);
    }

    /**
     * Binds an already inflated view tree, for example one taken from a fragment's view, using the
     * default component.
     */
    public static MapFilterSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MapFilterSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the base class's static bind, with the layout id telling it which binding
        // type to create for this view.
        return (MapFilterSheetBinding) bind(component, view, R.layout.map_filter_sheet);
    }
}
