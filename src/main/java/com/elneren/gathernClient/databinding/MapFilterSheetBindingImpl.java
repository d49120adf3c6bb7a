/*
 * Turns the map filter sheet's handler into click listeners on three views and passes bindings
 * through to the included filter_by_variant layout. The long mDirtyFlags records what is stale:
 * bit 1 means the included layout changed, bit 2 means a new handler, and bit 4 means a full
 * invalidation. Setters and change callbacks set bits and request a rebind, and executeBindings
 * later takes and clears the flags under the object lock, then updates only what the flags select.
 * The three listener objects are created once and reused by swapping the handler they point at, so
 * repeated rebinds do not allocate new listeners.
 */
package com.elneren.gathernClient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingRequest;
import com.elneren.gathernClient.huawei.ui.customViews.MyStepper;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.dialog.MapFilterSheet;

public class MapFilterSheetBindingImpl extends MapFilterSheetBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(25);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Listener instances cached across rebinds. They stay null until a handler is first bound.
     */
    private OnClickListenerImpl1 mMyHandlerClearAllAndroidViewViewOnClickListener;
    private OnClickListenerImpl mMyHandlerOpenResultAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mMyHandlerShowMoreAndroidViewViewOnClickListener;
    /**
     * Starts as all bits set, but the constructor's invalidateAll replaces it with 4 before any
     * bindings pass can read it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    static {
        // The filter_by_variant layout included inside the view in slot 1 becomes its own binding
        // in slot 9, which is why the constructor casts slot 9 directly to FilterByVariantBinding.
        sIncludes.setIncludes(1, new String[]{"filter_by_variant"}, new int[]{9}, new int[]{R.layout.filter_by_variant});
        // Maps view ids to binding slots 5 through 24. Slots 0 to 4, apart from the include, are
        // found by tag instead, which is why their tags are cleared in the constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header, 5);
        sViewsWithIds.put(R.id.pricesSelectorLayout, 6);
        sViewsWithIds.put(R.id.areaSelectorLayout, 7);
        sViewsWithIds.put(R.id.filterByTimeLayout, 8);
        sViewsWithIds.put(R.id.mainScroll, 10);
        sViewsWithIds.put(R.id.recyclerView6, 11);
        sViewsWithIds.put(R.id.recyclerViewLabel, 12);
        sViewsWithIds.put(R.id.recyclerView4, 13);
        sViewsWithIds.put(R.id.bedRoomsNumber, 14);
        sViewsWithIds.put(R.id.singleBed, 15);
        sViewsWithIds.put(R.id.masterBed, 16);
        sViewsWithIds.put(R.id.capacityStepper, 17);
        sViewsWithIds.put(R.id.recyclerView5, 18);
        sViewsWithIds.put(R.id.recyclerView8, 19);
        sViewsWithIds.put(R.id.recyclerView7, 20);
        sViewsWithIds.put(R.id.wcStepper, 21);
        sViewsWithIds.put(R.id.recyclerView10, 22);
        sViewsWithIds.put(R.id.recyclerView9, 23);
        sViewsWithIds.put(R.id.loadingRequest, 24);
    }

    public MapFilterSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 25 entries, indexed by the
        // slots declared in the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private MapFilterSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 to 8 hold plain views that are wrapped here with each sub-layout's own bind, and
        // they become null if the view is missing. Slot 9 is already a binding object.
        super(bindingComponent, root, 1,
                bindings[7] != null ? AreaSeekBarBinding.bind((View) bindings[7]) : null,
                (MyStepper) bindings[14], (MyStepper) bindings[17], (MyTextView) bindings[4],
                bindings[8] != null ? FilterByTimeBinding.bind((View) bindings[8]) : null,
                (FilterByVariantBinding) bindings[9],
                bindings[5] != null ? CancellationHeaderBinding.bind((View) bindings[5]) : null,
                (LoadingRequest) bindings[24], (NestedScrollView) bindings[10], (MyStepper) bindings[16], (MyTextView) bindings[2],
                bindings[6] != null ? PricesSeekBarBinding.bind((View) bindings[6]) : null,
                (RecyclerView) bindings[22], (RecyclerView) bindings[13], (RecyclerView) bindings[18], (RecyclerView) bindings[11], (RecyclerView) bindings[20], (RecyclerView) bindings[19], (RecyclerView) bindings[23], (RecyclerView) bindings[12], (MyTextView) bindings[3], (MyStepper) bindings[15], (MyStepper) bindings[21]);
        // Views found by tag have their tags cleared so the tag does not stay on the view after
        // binding.
        this.clearAll.setTag((Object) null);
        // Registers the include as local field 0, so its changes come back through onFieldChange
        // with localFieldId 0.
        setContainedBinding(this.filterByVariantLayout);
        LinearLayout boundView0 = (LinearLayout) bindings[0];
        this.mboundView0 = boundView0;
        boundView0.setTag((Object) null);
        LinearLayout boundView1 = (LinearLayout) bindings[1];
        this.mboundView1 = boundView1;
        boundView1.setTag((Object) null);
        this.moreItemsTv.setTag((Object) null);
        this.showResultTv.setTag((Object) null);
        // Tags the root with this binding so a later bind call on the same view can find it.
        setRootTag(root);
        // Sets dirty bit 4 so the first bindings pass binds the listeners and the include.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that writers use, and the include's own pending
        // state is checked after that.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.filterByVariantLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Invalidation spreads to the include so its whole content is rebound as well.
        this.filterByVariantLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is observed, so any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeFilterByVariantLayout((FilterByVariantBinding) object, fieldId);
    }

    private boolean onChangeFilterByVariantLayout(FilterByVariantBinding filterByVariantBinding, int fieldId) {
        // 0 means every property of the included layout changed
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Sets bit 1 only. That bit is outside the listener mask 6, so a change in the include
            // rebinds the include and leaves the listeners alone.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The include gets the same lifecycle owner, so observation in both bindings follows one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.filterByVariantLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 1 is the one this binding routes to setMyHandler, and it is the same id
        // passed to notifyPropertyChanged there. Unknown ids return false so the caller can tell
        // the variable was not accepted.
        if (1 != variableId) {
            return false;
        }
        setMyHandler((MapFilterSheet.MyHandler) variable);
        return true;
    }

    @Override
    public void setMyHandler(@Nullable MapFilterSheet.MyHandler MyHandler) {
        this.mMyHandler = MyHandler;
        synchronized (this) {
            // Bit 2 marks the listeners as stale. Setting the same handler again still forces a
            // rebind.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        OnClickListenerImpl1 myHandlerClearAllAndroidViewViewOnClickListener;
        OnClickListenerImpl2 myHandlerShowMoreAndroidViewViewOnClickListener;
        OnClickListenerImpl myHandlerOpenResultAndroidViewViewOnClickListener;
        synchronized (this) {
            // Taking and clearing the flags together means changes made during this pass set new
            // bits and are not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MapFilterSheet.MyHandler myHandler = this.mMyHandler;
        // Mask 6 picks out a new handler (2) or a full invalidation (4). For example, flags of 1
        // give 1 & 6 = 0, so no listener work is done. Flags of 4 with a null handler give null
        // listeners, which are then set on the views, clearing any earlier clicks.
        if ((dirtyFlags & 6) == 0 || myHandler == null) {
            myHandlerClearAllAndroidViewViewOnClickListener = null;
            myHandlerShowMoreAndroidViewViewOnClickListener = null;
            myHandlerOpenResultAndroidViewViewOnClickListener = null;
        } else {
            OnClickListenerImpl openResultListener = this.mMyHandlerOpenResultAndroidViewViewOnClickListener;
            if (openResultListener == null) {
                openResultListener = new OnClickListenerImpl();
                this.mMyHandlerOpenResultAndroidViewViewOnClickListener = openResultListener;
            }
            // setValue points the cached listener at the current handler and returns it, so the
            // same object serves every rebind.
            OnClickListenerImpl openResultValue = openResultListener.setValue(myHandler);
            OnClickListenerImpl1 clearAllListener = this.mMyHandlerClearAllAndroidViewViewOnClickListener;
            if (clearAllListener == null) {
                clearAllListener = new OnClickListenerImpl1();
                this.mMyHandlerClearAllAndroidViewViewOnClickListener = clearAllListener;
            }
            OnClickListenerImpl1 clearAllValue = clearAllListener.setValue(myHandler);
            OnClickListenerImpl2 showMoreListener = this.mMyHandlerShowMoreAndroidViewViewOnClickListener;
            if (showMoreListener == null) {
                showMoreListener = new OnClickListenerImpl2();
                this.mMyHandlerShowMoreAndroidViewViewOnClickListener = showMoreListener;
            }
            myHandlerClearAllAndroidViewViewOnClickListener = clearAllValue;
            OnClickListenerImpl2 showMoreValue = showMoreListener.setValue(myHandler);
            myHandlerOpenResultAndroidViewViewOnClickListener = openResultValue;
            myHandlerShowMoreAndroidViewViewOnClickListener = showMoreValue;
        }
        // Listeners are only reassigned when bit 2 or bit 4 was set, and this holds even when the
        // values are null.
        if ((dirtyFlags & 6) != 0) {
            this.clearAll.setOnClickListener(myHandlerClearAllAndroidViewViewOnClickListener);
            this.moreItemsTv.setOnClickListener(myHandlerShowMoreAndroidViewViewOnClickListener);
            this.showResultTv.setOnClickListener(myHandlerOpenResultAndroidViewViewOnClickListener);
        }
        // Runs the include's pending bindings on every pass, whatever flags were set here.
        executeBindingsOn(this.filterByVariantLayout);
    }

    /**
     * Each of the three listener classes forwards the click to one handler method: this one to
     * openResult, Impl1 to clearAll and Impl2 to showMore.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private MapFilterSheet.MyHandler value;

        public OnClickListenerImpl setValue(MapFilterSheet.MyHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller set a null listener rather than
            // one that would call through a null value.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.openResult(view);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private MapFilterSheet.MyHandler value;

        public OnClickListenerImpl1 setValue(MapFilterSheet.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.clearAll(view);
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private MapFilterSheet.MyHandler value;

        public OnClickListenerImpl2 setValue(MapFilterSheet.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.showMore(view);
        }
    }
}
