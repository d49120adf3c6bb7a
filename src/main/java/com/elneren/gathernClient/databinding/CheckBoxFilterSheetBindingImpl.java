/*
 * Concrete binding for the filter sheet. It collects the layout's views into a seven-slot array,
 * hands them to the parent's fields, and wires the clear-all, close and show-result views to the
 * handler's clearAll, close and apply methods. Changes are tracked in a dirty-flag word:
 * setMyHandler and invalidateAll set bits and request a rebind, and executeBindings later consumes
 * the bits and attaches or clears the three listeners. The listener objects are cached and reused
 * across rebinds; only the handler they forward to is swapped.
 */
package com.elneren.gathernClient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elneren.gathernClient.R;

public class CheckBoxFilterSheetBindingImpl extends CheckBoxFilterSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into fixed slots 4 to 6 of the bindings array; slots 0 to 3 hold
        // the root and the three clickable views that carry binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.mainScroll, 5);
        sViewsWithIds.put(R.id.mRv, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mMyHandlerApplyAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mMyHandlerClearAllAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mMyHandlerCloseAndroidViewViewOnClickListener;

    public CheckBoxFilterSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the slot count, covering indexes 0 to 6 of the array that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CheckBoxFilterSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[2]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[4]
            );
        // The tagged views carried binding tags so they could be found; clearing the tags frees
        // them for app use, and setRootTag then marks the root with this binding.
        this.clearAll.setTag(null);
        this.close.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.showResultTv.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with flag 1 alone, so the first executeBindings
        // sees 0x2, passes the 0x3 mask and assigns listeners even before a handler is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 1 is accepted, the same id that setMyHandler reports through
        // notifyPropertyChanged; any other id returns false so callers know nothing was set.
        if (1 == variableId) {
            setMyHandler((com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.CheckboxFilterSheet.MyHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyHandler(@Nullable com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.CheckboxFilterSheet.MyHandler MyHandler) {
        this.mMyHandler = MyHandler;
        synchronized(this) {
            // OR-ing keeps any flag already pending, so an earlier invalidateAll is not lost
            // before the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are registered, so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a setter that runs during this pass
        // sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.CheckboxFilterSheet.MyHandler myHandler = mMyHandler;
        OnClickListenerImpl myHandlerApplyAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 myHandlerCloseAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 myHandlerClearAllAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the three locals stay null, and the block below installs
                // null listeners, which removes any click handling left from a previous handler.
                if (myHandler != null) {
                    // read MyHandler::apply(android.view.View)
                    myHandlerApplyAndroidViewViewOnClickListener = ((mMyHandlerApplyAndroidViewViewOnClickListener == null) ? (mMyHandlerApplyAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMyHandlerApplyAndroidViewViewOnClickListener).setValue(myHandler);
                    // read MyHandler::clearAll(android.view.View)
                    myHandlerClearAllAndroidViewViewOnClickListener = ((mMyHandlerClearAllAndroidViewViewOnClickListener == null) ? (mMyHandlerClearAllAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMyHandlerClearAllAndroidViewViewOnClickListener).setValue(myHandler);
                    // read MyHandler::close(android.view.View)
                    myHandlerCloseAndroidViewViewOnClickListener = ((mMyHandlerCloseAndroidViewViewOnClickListener == null) ? (mMyHandlerCloseAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mMyHandlerCloseAndroidViewViewOnClickListener).setValue(myHandler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.clearAll.setOnClickListener(myHandlerClearAllAndroidViewViewOnClickListener);
            this.close.setOnClickListener(myHandlerCloseAndroidViewViewOnClickListener);
            this.showResultTv.setOnClickListener(myHandlerApplyAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.CheckboxFilterSheet.MyHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the handler stored by the last setValue; the listener is installed only
            // when that handler was non-null.
            value.apply(arg0); 
        }

        public OnClickListenerImpl setValue(com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.CheckboxFilterSheet.MyHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller assign the result straight to a
            // view, which clears its listener.
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.CheckboxFilterSheet.MyHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            value.clearAll(arg0); 
        }

        public OnClickListenerImpl1 setValue(com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.CheckboxFilterSheet.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.CheckboxFilterSheet.MyHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            value.close(arg0); 
        }

        public OnClickListenerImpl2 setValue(com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.CheckboxFilterSheet.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
