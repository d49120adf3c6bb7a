/*
 * Wires the filter_sheet views to a FilterSheet.MyHandler and keeps two included layouts in step
 * with it. The constructor maps the view tree into a 27-slot array, casts or wraps each slot into
 * the superclass fields, then calls invalidateAll to force a first pass. Setters and changes in
 * the nested layouts set bits in mDirtyFlags and request a rebind. executeBindings later snapshots
 * and clears those bits, and it installs or clears the three click listeners only when the handler
 * bit or the full-invalidate bit is set. It runs the pending bindings of both included layouts on
 * every pass, and the listener objects are created once and then reused.
 */
package com.elneren.gathernClient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.dialog.FilterSheet;

public class FilterSheetBindingImpl extends FilterSheetBinding  {

    /**
     * Slot 1, the inner LinearLayout, contains the included filter_by_location and
     * filter_by_variant layouts, whose bindings are placed in slots 9 and 10 and then kept as
     * observed nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, 
            new String[] {"filter_by_location", "filter_by_variant"},
            new int[] {9, 10},
            new int[] {R.layout.filter_by_location,
                R.layout.filter_by_variant});
        // Maps view ids to slots of the binding array. Slots 0 to 4 have no id entry and are found
        // by the tags that the constructor later clears. Slots 5 to 8 are included layouts that
        // the constructor wraps with their own bind methods.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.pricesSelectorLayout, 6);
        sViewsWithIds.put(R.id.areaSelectorLayout, 7);
        sViewsWithIds.put(R.id.filterByTimeLayout, 8);
        sViewsWithIds.put(R.id.mainScroll, 11);
        sViewsWithIds.put(R.id.cityLayoutLine, 12);
        sViewsWithIds.put(R.id.recyclerView6, 13);
        sViewsWithIds.put(R.id.recyclerViewLabel, 14);
        sViewsWithIds.put(R.id.recyclerView4, 15);
        sViewsWithIds.put(R.id.bedRoomsNumber, 16);
        sViewsWithIds.put(R.id.singleBed, 17);
        sViewsWithIds.put(R.id.masterBed, 18);
        sViewsWithIds.put(R.id.capacityStepper, 19);
        sViewsWithIds.put(R.id.recyclerView5, 20);
        sViewsWithIds.put(R.id.recyclerView8, 21);
        sViewsWithIds.put(R.id.recyclerView7, 22);
        sViewsWithIds.put(R.id.wcStepper, 23);
        sViewsWithIds.put(R.id.recyclerView10, 24);
        sViewsWithIds.put(R.id.recyclerView9, 25);
        sViewsWithIds.put(R.id.loadingRequest, 26);
    }
    // views
    @NonNull
    private final LinearLayout firstLayout;
    /**
     * The outer LinearLayout in slot 0 and the inner one in slot 1; this class uses them only to
     * clear their tags.
     */
    @NonNull
    private final LinearLayout secondLayout;
    // variables
    private FilterSheetBindingImpl.ClearAllListener mMyHandlerClearAllAndroidViewViewOnClickListener;
    /**
     * Cached listener instances, created on first need in executeBindings and reused on later
     * passes, with only their handler swapped through setValue.
     */
    private FilterSheetBindingImpl.OpenResultListener mMyHandlerOpenResultAndroidViewViewOnClickListener;
    private FilterSheetBindingImpl.ShowMoreListener mMyHandlerShowMoreAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the tree under root into 27 slots using the include and id tables, then
     * the private constructor consumes that array.
     */
    public FilterSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices must match those tables: 7 is the area seek bar, 6 prices, 8 time and 5 header,
     * each wrapped through bind only when present, while 9 and 10 already arrive as bindings. The
     * 2 passed up is the number of observed local fields, the two included bindings handled in
     * onFieldChange.
     */
    private FilterSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , bindings[7] != null ? com.elneren.gathernClient.databinding.AreaSeekBarBinding.bind((android.view.View) bindings[7]) : null
            , (com.elneren.gathernClient.huawei.ui.customViews.MyStepper) bindings[16]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyStepper) bindings[19]
            , (android.view.View) bindings[12]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[4]
            , (com.elneren.gathernClient.databinding.FilterByLocationBinding) bindings[9]
            , bindings[8] != null ? com.elneren.gathernClient.databinding.FilterByTimeBinding.bind((android.view.View) bindings[8]) : null
            , (com.elneren.gathernClient.databinding.FilterByVariantBinding) bindings[10]
            , bindings[5] != null ? com.elneren.gathernClient.databinding.CancellationHeaderBinding.bind((android.view.View) bindings[5]) : null
            , (com.elneren.gathernClient.huawei.ui.customViews.LoadingRequest) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyStepper) bindings[18]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[2]
            , bindings[6] != null ? com.elneren.gathernClient.databinding.PricesSeekBarBinding.bind((android.view.View) bindings[6]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[3]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyStepper) bindings[17]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyStepper) bindings[23]
            );
        // Views captured by tag have their tags cleared once they are stored.
        this.clearAll.setTag(null);
        // Links the two included bindings to this one, so their rebind requests go through this
        // containing binding.
        setContainedBinding(this.filterByLocationLayout);
        setContainedBinding(this.filterByVariantLayout);
        this.firstLayout = (LinearLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[1];
        this.secondLayout.setTag(null);
        this.moreItemsTv.setTag(null);
        this.showResultTv.setTag(null);
        // Tags root with this binding so that later bind calls on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-invalidate bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending 0x1 or 0x2 bits are dropped, which is fine
                // because both included layouts are invalidated directly below and bit 3 alone
                // passes the 0xc test in executeBindings.
                mDirtyFlags = 0x8L;
        }
        filterByLocationLayout.invalidateAll();
        filterByVariantLayout.invalidateAll();
        // Schedules a binding pass rather than running one now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are read under the same lock the setters use; the nested layouts are asked
            // afterwards, so pending work in any of the three counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (filterByLocationLayout.hasPendingBindings()) {
            return true;
        }
        if (filterByVariantLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 is the id this binding uses for myHandler, the same id passed to
        // notifyPropertyChanged; any other id is ignored and reported as not set by returning
        // false.
        boolean variableSet = true;
        if (1 == variableId) {
            setMyHandler((com.elneren.gathernClient.huawei.ui.dialog.FilterSheet.MyHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMyHandler(@Nullable FilterSheet.MyHandler MyHandler) {
        // The handler is stored first and bit 2 (0x4) is then set under the lock, so the next
        // executeBindings pass rebuilds the listeners from it.
        this.mMyHandler = MyHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding learn that property 1 changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the location include and 1 is the variant include, matching the count
        // of 2 given to the superclass; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterByLocationLayout((com.elneren.gathernClient.databinding.FilterByLocationBinding) object, fieldId);
            case 1 :
                return onChangeFilterByVariantLayout((com.elneren.gathernClient.databinding.FilterByVariantBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterByLocationLayout(com.elneren.gathernClient.databinding.FilterByLocationBinding FilterByLocationLayout, int fieldId) {
        // Only fieldId 0 counts as a change and sets bit 0 (0x1). That bit lies outside the 0xc
        // mask, so it causes no listener work, and only the nested pass runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterByVariantLayout(com.elneren.gathernClient.databinding.FilterByVariantBinding FilterByVariantLayout, int fieldId) {
        // Same rule for the variant include, using bit 1 (0x2), which also lies outside the
        // listener mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to both included bindings so their observation follows the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        filterByLocationLayout.setLifecycleOwner(lifecycleOwner);
        filterByVariantLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so bits that a setter sets during this pass remain
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once, so all three listeners in this pass use the same object.
        com.elneren.gathernClient.huawei.ui.dialog.FilterSheet.MyHandler myHandler = mMyHandler;
        FilterSheetBindingImpl.ClearAllListener myHandlerClearAllAndroidViewViewOnClickListenerSetValueandroidViewViewOnClickListener = null;
        FilterSheetBindingImpl.ShowMoreListener myHandlerShowMoreAndroidViewViewOnClickListenerSetValueandroidViewViewOnClickListener = null;
        FilterSheetBindingImpl.OpenResultListener myHandlerOpenResultAndroidViewViewOnClickListenerSetValueandroidViewViewOnClickListener = null;

        // Mask 0xc covers bit 2 (handler) and bit 3 (full invalidate). After setMyHandler the
        // flags are 0x4, and 0x4 & 0xc = 0x4, so the listeners are rebuilt. After a change in the
        // location layout alone they are 0x1, and 0x1 & 0xc = 0, so this block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
                // With a null handler the three locals stay null, and the block below then removes
                // the listeners.
                if (myHandler != null) {
                    // read myHandler::openResult
                    myHandlerOpenResultAndroidViewViewOnClickListenerSetValueandroidViewViewOnClickListener = (((mMyHandlerOpenResultAndroidViewViewOnClickListener == null) ? (mMyHandlerOpenResultAndroidViewViewOnClickListener = new FilterSheetBindingImpl.OpenResultListener()) : mMyHandlerOpenResultAndroidViewViewOnClickListener).setValue(myHandler));
                    // read myHandler::clearAll
                    myHandlerClearAllAndroidViewViewOnClickListenerSetValueandroidViewViewOnClickListener = (((mMyHandlerClearAllAndroidViewViewOnClickListener == null) ? (mMyHandlerClearAllAndroidViewViewOnClickListener = new FilterSheetBindingImpl.ClearAllListener()) : mMyHandlerClearAllAndroidViewViewOnClickListener).setValue(myHandler));
                    // read myHandler::showMore
                    myHandlerShowMoreAndroidViewViewOnClickListenerSetValueandroidViewViewOnClickListener = (((mMyHandlerShowMoreAndroidViewViewOnClickListener == null) ? (mMyHandlerShowMoreAndroidViewViewOnClickListener = new FilterSheetBindingImpl.ShowMoreListener()) : mMyHandlerShowMoreAndroidViewViewOnClickListener).setValue(myHandler));
                }
        }
        // Runs whenever the handler may have changed, so a null handler clears the old listeners
        // instead of leaving them bound to a stale one.
        if ((dirtyFlags & 0xcL) != 0) {
            this.clearAll.setOnClickListener(myHandlerClearAllAndroidViewViewOnClickListenerSetValueandroidViewViewOnClickListener);
            this.moreItemsTv.setOnClickListener(myHandlerShowMoreAndroidViewViewOnClickListenerSetValueandroidViewViewOnClickListener);
            this.showResultTv.setOnClickListener(myHandlerOpenResultAndroidViewViewOnClickListenerSetValueandroidViewViewOnClickListener);
        }
        // Nested layouts are bound on every pass, whatever bits were set here.
        executeBindingsOn(filterByLocationLayout);
        executeBindingsOn(filterByVariantLayout);
    }
    // Listener Stub Implementations
    public static class ClearAllListener implements android.view.View.OnClickListener{
        /**
         * Each listener holds the handler and forwards a click, with the clicked view, to one
         * handler method: clearAll here, and openResult and showMore in the two classes below.
         */
        private com.elneren.gathernClient.huawei.ui.dialog.FilterSheet.MyHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearAll(arg0); 
        }

        /**
         * Returns null for a null handler, so a listener whose onClick would dereference null is
         * never handed to setOnClickListener; otherwise it returns this.
         */
        public ClearAllListener setValue(com.elneren.gathernClient.huawei.ui.dialog.FilterSheet.MyHandler value) {
            this.value = value; 
            return value == null ? null : this; 
        }
    }
    public static class OpenResultListener implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.dialog.FilterSheet.MyHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openResult(arg0); 
        }

        /**
         * Same null rule as ClearAllListener.setValue.
         */
        public OpenResultListener setValue(com.elneren.gathernClient.huawei.ui.dialog.FilterSheet.MyHandler value) {
            this.value = value; 
            return value == null ? null : this; 
        }
    }
    public static class ShowMoreListener implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.dialog.FilterSheet.MyHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showMore(arg0); 
        }

        /**
         * Same null rule as ClearAllListener.setValue.
         */
        public ShowMoreListener setValue(com.elneren.gathernClient.huawei.ui.dialog.FilterSheet.MyHandler value) {
            this.value = value; 
            return value == null ? null : this; 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterByLocationLayout
        flag 1 (0x2L): filterByVariantLayout
        flag 2 (0x4L): myHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
