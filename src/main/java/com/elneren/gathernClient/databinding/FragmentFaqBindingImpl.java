/*
 * Connects the FAQ screen's layout to a handler object so that its back, close-search and
 * start-search views forward clicks to that handler. The constructor collects the layout's views
 * into an 11-slot array, hands five of them to the superclass and keeps the rest, then schedules a
 * first bind. Setting the handler marks a dirty bit and requests a rebind. executeBindings later
 * reads and clears the dirty bits under a lock and wires click listeners that wrap the current
 * handler. The two nested listener classes are each created once and then re-pointed at whichever
 * handler is current.
 */
package com.elneren.gathernClient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elneren.gathernClient.R;

public class FragmentFaqBindingImpl extends FragmentFaqBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives three view ids fixed slots 8, 9 and 10 of the bindings array; the private
        // constructor reads those same slots back as the search field, shimmer layout and FAQ
        // list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchEt, 8);
        sViewsWithIds.put(R.id.shimmerLayout, 9);
        sViewsWithIds.put(R.id.faqRv, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private final com.elneren.gathernClient.databinding.TextPlaceHolderBinding mboundView41;
    @Nullable
    private final com.elneren.gathernClient.databinding.TextPlaceHolderBinding mboundView42;
    @Nullable
    private final com.elneren.gathernClient.databinding.TextPlaceHolderBinding mboundView43;
    private OnClickListenerImpl mMyHandlerStartSearchAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mMyHandlerBackAndroidViewViewOnClickListener;

    public FragmentFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 slots from the inflated layout, so every index used by
        // the private constructor must stay below 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elneren.gathernClient.huawei.ui.customViews.MyImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.elneren.gathernClient.huawei.ui.customViews.EditTextWithClear) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
            );
        // Clears each captured view's tag so it is no longer carried on the view after binding.
        this.back.setTag(null);
        this.closeSearchIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Slots 5 to 7 are wrapped as placeholder bindings only when the layout supplied a view
        // there; otherwise the field stays null.
        this.mboundView41 = bindings[5] != null ? com.elneren.gathernClient.databinding.TextPlaceHolderBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView42 = bindings[6] != null ? com.elneren.gathernClient.databinding.TextPlaceHolderBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView43 = bindings[7] != null ? com.elneren.gathernClient.databinding.TextPlaceHolderBinding.bind((android.view.View) bindings[7]) : null;
        setRootTag(root);
        // The constructor ends by marking everything dirty so the first frame gets its listeners
        // bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0x2, which still falls inside the
                // 0x3 mask tested in executeBindings, so the first pass always rewires the
                // listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is routed to setMyHandler; any other id returns
        // false and changes nothing.
        if (1 == variableId) {
            setMyHandler((com.elneren.gathernClient.huawei.ui.graphFragments.FaqFrag.MyHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyHandler(@Nullable com.elneren.gathernClient.huawei.ui.graphFragments.FaqFrag.MyHandler MyHandler) {
        this.mMyHandler = MyHandler;
        synchronized(this) {
            // Bit 0x1 records that the handler changed, so the next executeBindings rebuilds the
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock so that a handler set while binding runs
        // leaves a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elneren.gathernClient.huawei.ui.graphFragments.FaqFrag.MyHandler myHandler = mMyHandler;
        android.view.View.OnClickListener myHandlerStartSearchAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener myHandlerBackAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (myHandler != null) {
                    // read myHandler::startSearch
                    myHandlerStartSearchAndroidViewViewOnClickListener = (((mMyHandlerStartSearchAndroidViewViewOnClickListener == null) ? (mMyHandlerStartSearchAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMyHandlerStartSearchAndroidViewViewOnClickListener).setValue(myHandler));
                }


                if (myHandler != null) {
                    // read myHandler::back
                    myHandlerBackAndroidViewViewOnClickListener = (((mMyHandlerBackAndroidViewViewOnClickListener == null) ? (mMyHandlerBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMyHandlerBackAndroidViewViewOnClickListener).setValue(myHandler));
                }
        }
        // With a null handler both locals stay null, so this step removes the click listeners from
        // all three views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.back.setOnClickListener(myHandlerBackAndroidViewViewOnClickListener);
            // The close-search icon shares the back listener, so both views call the handler's
            // back method.
            this.closeSearchIv.setOnClickListener(myHandlerBackAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(myHandlerStartSearchAndroidViewViewOnClickListener);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any bind
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myHandler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.graphFragments.FaqFrag.MyHandler value;
        /**
         * Returning null for a null handler lets executeBindings hand null to setOnClickListener
         * instead of a listener with nothing to call.
         */
        public OnClickListenerImpl setValue(com.elneren.gathernClient.huawei.ui.graphFragments.FaqFrag.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's startSearch.
            this.value.startSearch(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.graphFragments.FaqFrag.MyHandler value;
        public OnClickListenerImpl1 setValue(com.elneren.gathernClient.huawei.ui.graphFragments.FaqFrag.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's back.
            this.value.back(arg0); 
        }
    }
}
