/*
 * Implements the area filter sheet binding: it maps the layout's views into slots, then turns the
 * handler variable into click listeners on three views. Setting the handler or invalidating raises
 * bits in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits
 * under the lock and reapplies the listeners if any relevant bit was set. There are three listener
 * classes, one per handler method (apply, clearAll, close). Each is created at most once per
 * binding and is then only re-pointed at the current handler.
 */
package com.elneren.gathernClient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.gathernClient.R;

public class AreaFilterSheetBindingImpl extends AreaFilterSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slot indexes 4 to 8 for views that are reached only by ID. Slots 0 to 3
     * hold the root and the three views that receive listeners; mapBindings finds those without
     * this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.mainScroll, 5);
        sViewsWithIds.put(R.id.headerLayout, 6);
        sViewsWithIds.put(R.id.searchCityEt, 7);
        sViewsWithIds.put(R.id.mRv, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private AreaFilterSheetBindingImpl.OnClickListenerImpl mMyHandlerApplyAndroidViewViewOnClickListener;
    private AreaFilterSheetBindingImpl.OnClickListenerImpl1 mMyHandlerClearAllAndroidViewViewOnClickListener;
    private AreaFilterSheetBindingImpl.OnClickListenerImpl2 mMyHandlerCloseAndroidViewViewOnClickListener;

    public AreaFilterSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array (indexes 0 to 8) from the view tree. The private
        // constructor then reads the slots by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AreaFilterSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes must match the ones mapBindings used. For example, slot 3 is clearAll
        // and slot 2 is showResultTv, as passed in the parent's parameter order.
        super(bindingComponent, root, 0
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyEditText) bindings[7]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[2]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[4]
            );
        // Clears the tag that each view carried for slot lookup, so tags on these views are free
        // for other use after binding.
        this.clearAll.setTag(null);
        this.close.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.showResultTv.setTag(null);
        setRootTag(root);
        // Forces a first bind, so listeners are applied even if no handler is ever set. In that
        // case each listener ends up null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with only the "null" bit, replacing the all-ones starting
                // value. This bit alone still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a rebind is still queued and hasn't yet run executeBindings.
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
        // 1 is the id of the myHandler variable
        if (1 == variableId) {
            setMyHandler((com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.AreaFilterSheet.MyHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyHandler(@Nullable com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.AreaFilterSheet.MyHandler MyHandler) {
        // The field is written before the lock is taken. The dirty bit set next is what makes the
        // pending rebind read the new value.
        this.mMyHandler = MyHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The argument 1 is the myHandler variable ID, the same one used in setVariable, so
        // observers of that property are notified.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter that runs during the rest
        // of this method therefore sets fresh bits and queues another rebind instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.AreaFilterSheet.MyHandler myHandler = mMyHandler;
        android.view.View.OnClickListener myHandlerClearAllAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener myHandlerCloseAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener myHandlerApplyAndroidViewViewOnClickListener = null;

        // 0x3 covers the handler bit and the invalidate-all bit. For example, after only
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so this branch runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler, all three listeners stay null. The views below then have
                // their click listeners removed.
                if (myHandler != null) {
                    // read MyHandler::apply
                    myHandlerApplyAndroidViewViewOnClickListener = (((mMyHandlerApplyAndroidViewViewOnClickListener == null) ? (mMyHandlerApplyAndroidViewViewOnClickListener = new AreaFilterSheetBindingImpl.OnClickListenerImpl()) : mMyHandlerApplyAndroidViewViewOnClickListener).setValue(myHandler));
                    // read MyHandler::clearAll
                    myHandlerClearAllAndroidViewViewOnClickListener = (((mMyHandlerClearAllAndroidViewViewOnClickListener == null) ? (mMyHandlerClearAllAndroidViewViewOnClickListener = new AreaFilterSheetBindingImpl.OnClickListenerImpl1()) : mMyHandlerClearAllAndroidViewViewOnClickListener).setValue(myHandler));
                    // read MyHandler::close
                    myHandlerCloseAndroidViewViewOnClickListener = (((mMyHandlerCloseAndroidViewViewOnClickListener == null) ? (mMyHandlerCloseAndroidViewViewOnClickListener = new AreaFilterSheetBindingImpl.OnClickListenerImpl2()) : mMyHandlerCloseAndroidViewViewOnClickListener).setValue(myHandler));
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // showResultTv gets the apply listener, while clearAll and close get the listeners
            // matching their names.
            this.clearAll.setOnClickListener(myHandlerClearAllAndroidViewViewOnClickListener);
            this.close.setOnClickListener(myHandlerCloseAndroidViewViewOnClickListener);
            this.showResultTv.setOnClickListener(myHandlerApplyAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.AreaFilterSheet.MyHandler value;
        public OnClickListenerImpl setValue(com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.AreaFilterSheet.MyHandler value) {
            this.value = value;
            // Returning null for a null handler lets a caller install "no listener" through the
            // same expression that would otherwise install this object.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler that was current at the last rebind. value
            // is non-null whenever this listener is installed, because setValue returns null
            // otherwise.
            this.value.apply(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.AreaFilterSheet.MyHandler value;
        public OnClickListenerImpl1 setValue(com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.AreaFilterSheet.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearAll(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.AreaFilterSheet.MyHandler value;
        public OnClickListenerImpl2 setValue(com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.AreaFilterSheet.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.close(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
