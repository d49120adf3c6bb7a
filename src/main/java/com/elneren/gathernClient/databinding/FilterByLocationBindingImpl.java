/*
 * Connects the filter_by_location layout to a FilterSheet.MyHandler, so that clicks on the city
 * row, area frame and direction frame call its openCity, openArea and openDirection methods. The
 * constructor maps the view tree into an eight-slot array, passes typed entries to the superclass,
 * clears the tags of the bound views and schedules a first binding. Pending changes are kept as
 * bits in mDirtyFlags under the instance lock. executeBindings takes and clears those bits, then
 * sets or clears the three listeners. Each listener object is created once and reused, with only
 * its handler reference replaced.
 */
package com.elneren.gathernClient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elneren.gathernClient.R;

public class FilterByLocationBindingImpl extends FilterByLocationBinding {

    /**
     * This layout includes no other layouts, so there is nothing to map here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to array slots 4 to 7; slots 0 to 3 (the
     * root and the three clickable containers) are filled from tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.firstHeader, 4);
        sViewsWithIds.put(R.id.cityTv, 5);
        sViewsWithIds.put(R.id.areaNameTv, 6);
        sViewsWithIds.put(R.id.directionTv, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.elneren.gathernClient.databinding.FilterByLocationBindingImpl.OnClickListenerImpl mMyHandlerOpenCityAndroidViewViewOnClickListener;
    /**
     * These listener caches stay null until a non-null handler is first bound, and are then kept
     * and reused on every later rebind.
     */
    private com.elneren.gathernClient.databinding.FilterByLocationBindingImpl.OnClickListenerImpl1 mMyHandlerOpenAreaAndroidViewViewOnClickListener;
    private com.elneren.gathernClient.databinding.FilterByLocationBindingImpl.OnClickListenerImpl2 mMyHandlerOpenDirectionAndroidViewViewOnClickListener;

    public FilterByLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 must exceed the highest slot used, which is 7 for directionTv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FilterByLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 0 root, 1 city row, 2 area frame, 3 direction frame, 4 header, 5 city
        // text, 6 area text, 7 direction text.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[7]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[4]
            );
        // Tags that served only to locate views during mapping are cleared once those views are
        // stored.
        this.areaFrameLayout.setTag(null);
        this.cityLayout.setTag(null);
        this.directionFrameLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind call on the same view returns this
        // instance.
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings passes its 0x3 check and clears or attaches
        // listeners even if no handler is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, which is enough here because
                // executeBindings treats 0x1 and 0x2 the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count; it has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the myHandler variable
        if (1 == variableId) {
            setMyHandler((com.elneren.gathernClient.huawei.ui.dialog.FilterSheet.MyHandler) variable);
        }
        else {
            // Unknown variable ids return false, so callers can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyHandler(@Nullable com.elneren.gathernClient.huawei.ui.dialog.FilterSheet.MyHandler MyHandler) {
        this.mMyHandler = MyHandler;
        synchronized(this) {
            // Flag 0x1 is set on every call, even with the same or a null handler, so listeners
            // are always recomputed.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id that setVariable accepts for myHandler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (count 0), so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setMyHandler that runs during this pass
            // sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once into a local so all three listeners in this pass use the same
        // instance.
        com.elneren.gathernClient.huawei.ui.dialog.FilterSheet.MyHandler myHandler = mMyHandler;
        android.view.View.OnClickListener myHandlerOpenAreaAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener myHandlerOpenCityAndroidViewViewOnClickListener = null;
        com.elneren.gathernClient.databinding.FilterByLocationBindingImpl.OnClickListenerImpl1 myHandlerOpenAreaAndroidViewViewOnClickListenerValue = null;
        com.elneren.gathernClient.databinding.FilterByLocationBindingImpl.OnClickListenerImpl myHandlerOpenCityAndroidViewViewOnClickListenerValue = null;
        com.elneren.gathernClient.databinding.FilterByLocationBindingImpl.OnClickListenerImpl2 myHandlerOpenDirectionAndroidViewViewOnClickListenerValue = null;
        java.lang.Object myHandlerOpenDirectionAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both flags; after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2,
        // so this branch runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler all three values stay null, and the setOnClickListener calls
                // below remove any earlier listeners.
                if (myHandler != null) {
                    // read MyHandler::openArea
                    myHandlerOpenAreaAndroidViewViewOnClickListenerValue = (((mMyHandlerOpenAreaAndroidViewViewOnClickListener == null) ? (mMyHandlerOpenAreaAndroidViewViewOnClickListener = new com.elneren.gathernClient.databinding.FilterByLocationBindingImpl.OnClickListenerImpl1()) : mMyHandlerOpenAreaAndroidViewViewOnClickListener).setValue(myHandler));
                    // read MyHandler::openCity
                    myHandlerOpenCityAndroidViewViewOnClickListenerValue = (((mMyHandlerOpenCityAndroidViewViewOnClickListener == null) ? (mMyHandlerOpenCityAndroidViewViewOnClickListener = new com.elneren.gathernClient.databinding.FilterByLocationBindingImpl.OnClickListenerImpl()) : mMyHandlerOpenCityAndroidViewViewOnClickListener).setValue(myHandler));
                    // read MyHandler::openDirection
                    myHandlerOpenDirectionAndroidViewViewOnClickListenerValue = (((mMyHandlerOpenDirectionAndroidViewViewOnClickListener == null) ? (mMyHandlerOpenDirectionAndroidViewViewOnClickListener = new com.elneren.gathernClient.databinding.FilterByLocationBindingImpl.OnClickListenerImpl2()) : mMyHandlerOpenDirectionAndroidViewViewOnClickListener).setValue(myHandler));
                }
            myHandlerOpenAreaAndroidViewViewOnClickListener = myHandlerOpenAreaAndroidViewViewOnClickListenerValue;
            myHandlerOpenCityAndroidViewViewOnClickListener = myHandlerOpenCityAndroidViewViewOnClickListenerValue;
            myHandlerOpenDirectionAndroidViewViewOnClickListener = myHandlerOpenDirectionAndroidViewViewOnClickListenerValue;
        }
        // Same mask as above, so listeners are applied exactly when they were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.areaFrameLayout.setOnClickListener(myHandlerOpenAreaAndroidViewViewOnClickListener);
            this.cityLayout.setOnClickListener(myHandlerOpenCityAndroidViewViewOnClickListener);
            // Cast needed because this local is declared as Object.
            this.directionFrameLayout.setOnClickListener((android.view.View.OnClickListener) myHandlerOpenDirectionAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myHandler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler that clicks are forwarded to; it is replaced on each rebind.
         */
        private com.elneren.gathernClient.huawei.ui.dialog.FilterSheet.MyHandler value;
        public OnClickListenerImpl setValue(com.elneren.gathernClient.huawei.ui.dialog.FilterSheet.MyHandler value) {
            this.value = value;
            // Returns null for a null handler so the view gets no listener; otherwise returns this
            // same cached object.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because setValue returns null
            // instead of this when it is given null.
            this.value.openCity(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.dialog.FilterSheet.MyHandler value;
        public OnClickListenerImpl1 setValue(com.elneren.gathernClient.huawei.ui.dialog.FilterSheet.MyHandler value) {
            this.value = value;
            // Same rule as the city listener: null in gives null out, so no listener points at a
            // null handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked area frame on to the handler.
            this.value.openArea(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.dialog.FilterSheet.MyHandler value;
        public OnClickListenerImpl2 setValue(com.elneren.gathernClient.huawei.ui.dialog.FilterSheet.MyHandler value) {
            this.value = value;
            // Returns itself only for a non-null handler, keeping onClick from running with a null
            // value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked direction frame on to the handler.
            this.value.openDirection(arg0); 
        }
    }
}
