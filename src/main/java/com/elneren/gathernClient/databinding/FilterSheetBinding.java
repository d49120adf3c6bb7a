/*
 * Holds typed references to the views of the filter_sheet layout, plus one bindable handler, so
 * the filter sheet can reach its steppers, lists and text buttons without looking them up. The
 * static inflate methods build a new view tree from R.layout.filter_sheet, and the bind methods
 * attach to a tree that is already inflated. Both paths return the concrete subclass through
 * ViewDataBinding, which fills the final fields once in the constructor. The handler is changed
 * only through the abstract setMyHandler, whose implementation also marks the binding dirty and
 * wires the click listeners.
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
import com.elneren.gathernClient.huawei.ui.dialog.FilterSheet;

public abstract class FilterSheetBinding extends ViewDataBinding {

    /**
     * Included layouts are exposed as nested binding objects, so their inner views are reached
     * through those objects rather than directly from this class.
     */
    @NonNull
    public final AreaSeekBarBinding areaSelectorLayout;

    @NonNull
    public final MyStepper bedRoomsNumber;

    @NonNull
    public final MyStepper capacityStepper;

    @NonNull
    public final View cityLayoutLine;

    @NonNull
    public final MyTextView clearAll;

    @NonNull
    public final FilterByLocationBinding filterByLocationLayout;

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

    @NonNull
    public final MyStepper masterBed;

    @NonNull
    public final MyTextView moreItemsTv;

    @NonNull
    public final PricesSeekBarBinding pricesSelectorLayout;

    /**
     * Each list field name matches a view id in the layout, as the id table in the subclass shows.
     */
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

    /**
     * Bindable handler whose click methods back the clear, show-more and show-result texts; it
     * stays null until setMyHandler is called, and while it is null no click listeners are set.
     */
    @Bindable
    protected FilterSheet.MyHandler mMyHandler;

    @NonNull
    public final MyStepper wcStepper;

    /**
     * Arguments follow the alphabetical order of the field names, and several share a type (eight
     * RecyclerViews, five MySteppers), so swapping two of them still compiles but wires the wrong
     * view.
     */
    protected FilterSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AreaSeekBarBinding areaSelectorLayout, MyStepper bedRoomsNumber, MyStepper capacityStepper,
        View cityLayoutLine, MyTextView clearAll, FilterByLocationBinding filterByLocationLayout,
        FilterByTimeBinding filterByTimeLayout, FilterByVariantBinding filterByVariantLayout,
        CancellationHeaderBinding header, LoadingRequest loadingRequest, NestedScrollView mainScroll,
        MyStepper masterBed, MyTextView moreItemsTv, PricesSeekBarBinding pricesSelectorLayout,
        RecyclerView recyclerView10, RecyclerView recyclerView4, RecyclerView recyclerView5,
        RecyclerView recyclerView6, RecyclerView recyclerView7, RecyclerView recyclerView8,
        RecyclerView recyclerView9, RecyclerView recyclerViewLabel, MyTextView showResultTv,
        MyStepper singleBed, MyStepper wcStepper) {
        // The superclass is set up first; _localFieldCount sizes the slots it keeps for the
        // observed nested bindings.
        super(_bindingComponent, _root, _localFieldCount);
        this.areaSelectorLayout = areaSelectorLayout;
        this.bedRoomsNumber = bedRoomsNumber;
        this.capacityStepper = capacityStepper;
        this.cityLayoutLine = cityLayoutLine;
        this.clearAll = clearAll;
        this.filterByLocationLayout = filterByLocationLayout;
        this.filterByTimeLayout = filterByTimeLayout;
        this.filterByVariantLayout = filterByVariantLayout;
        this.header = header;
        this.loadingRequest = loadingRequest;
        this.mainScroll = mainScroll;
        this.masterBed = masterBed;
        this.moreItemsTv = moreItemsTv;
        this.pricesSelectorLayout = pricesSelectorLayout;
        this.recyclerView10 = recyclerView10;
        this.recyclerView4 = recyclerView4;
        this.recyclerView5 = recyclerView5;
        this.recyclerView6 = recyclerView6;
        this.recyclerView7 = recyclerView7;
        this.recyclerView8 = recyclerView8;
        this.recyclerView9 = recyclerView9;
        this.recyclerViewLabel = recyclerViewLabel;
        this.showResultTv = showResultTv;
        this.singleBed = singleBed;
        this.wcStepper = wcStepper;
    }

    /**
     * The implementation stores the handler, marks it dirty and schedules a rebind; passing null
     * clears the three click listeners at the next binding pass.
     */
    public abstract void setMyHandler(@Nullable FilterSheet.MyHandler MyHandler);

    /**
     * Returns whatever was last passed to setMyHandler, or null before any call.
     */
    @Nullable
    public FilterSheet.MyHandler getMyHandler() {
        return mMyHandler;
    }

    /**
     * Uses the default binding component; when attachToRoot is true, the inflated tree is added to
     * root.
     */
    @NonNull
    public static FilterSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, using the default component.
     */
    @NonNull
    public static FilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All inflate overloads end here or in the next method; inflateInternal inflates
     * R.layout.filter_sheet, and the cast relies on that layout producing a FilterSheetBinding.
     */
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static FilterSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FilterSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.filter_sheet,
                    root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static FilterSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FilterSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.filter_sheet, null, false, component);
    }

    /**
     * Binds a view tree already inflated from filter_sheet instead of inflating a new one.
     */
    public static FilterSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id is passed along with the view, so the view must be the root of a filter_sheet
     * tree.
     */
    @Deprecated
    public static FilterSheetBinding bind(@NonNull View view, @Nullable Object component) {
        return (FilterSheetBinding)bind(component, view, R.layout.filter_sheet);
    }
}
