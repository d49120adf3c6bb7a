/*
 * Implements the space filter sheet binding. The constructor resolves seven views from the
 * inflated hierarchy, and each rebind turns the SpaceSheet.MyHandler variable into click listeners
 * on the clear-all, close and show-result views. Shared state is a dirty bit mask guarded by
 * synchronized(this): setMyHandler and invalidateAll set bits and request a rebind, and
 * executeBindings takes and clears the mask before it reads the handler. Three listener holders
 * are created lazily and reused across rebinds, and each forwards a click to one handler method.
 */
package com.elneren.gathernClient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elneren.gathernClient.R;

public class SpaceFilterSheetBindingImpl extends SpaceFilterSheetBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include table is needed, because the area selector include is reached through slot 5
        // below.
        sIncludes = null;
        // Maps view ids to binding slots; views without an entry here are found by mapBindings
        // through their binding tags, which is why the constructor clears those tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.areaSelectorLayout, 5);
        sViewsWithIds.put(R.id.titleTv, 6);
    }


    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;

    /**
     * Cached listener holders, created when a non-null handler is first bound and then repointed
     * at each new handler instead of being recreated.
     */
    private OnClickListenerImpl mMyHandlerApplyAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mMyHandlerClearAllAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mMyHandlerCloseAndroidViewViewOnClickListener;

    /**
     * Starts with all bits set so hasPendingBindings reports true before the first bind; bit 0x1
     * marks a handler change and bit 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public SpaceFilterSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, slots 0 to 6, matching the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SpaceFilterSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is wrapped in its own AreaSeekBarBinding, or null if that view is absent. Slots
        // 4, 1, 3 and 6 are clearAll, close, showResultTv and titleTv. No observable fields are
        // tracked, so the local field count is 0.
        super(bindingComponent, root, 0
                , bindings[5] != null ? AreaSeekBarBinding.bind((View) bindings[5]) : null
                , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[3]
                , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[6]
        );
        this.clearAll.setTag(null);
        this.close.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.showResultTv.setTag(null);
        // Records this binding on the root view so it can later be found from that view;
        // invalidateAll then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which is harmless here because executeBindings tests the
            // combined mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a rebind is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the same id that setMyHandler passes to notifyPropertyChanged; any other id
        // returns false, so callers can tell the variable does not belong to this layout.
        if (1 == variableId) {
            setMyHandler((com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.SpaceSheet.MyHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMyHandler(@Nullable com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.SpaceSheet.MyHandler MyHandler) {
        this.mMyHandler = MyHandler;
        synchronized (this) {
            // Set under the lock, so a concurrent executeBindings either sees this bit or has
            // already cleared the old mask.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers, then schedules a rebind; the views' listeners change only
        // when executeBindings runs, not here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock, so a change that arrives while binding sets
        // fresh bits and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.SpaceSheet.MyHandler myHandler = mMyHandler;
        OnClickListenerImpl mMyHandlerApplyAndroidViewViewOnClickListener_2 = null;
        OnClickListenerImpl1 mMyHandlerClearAllAndroidViewViewOnClickListener_1 = null;
        OnClickListenerImpl2 mMyHandlerCloseAndroidViewViewOnClickListener_3 = null;

        // Either bit leads here; with a null handler the three locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (myHandler != null) {
                // read myHandler::apply
                if (mMyHandlerApplyAndroidViewViewOnClickListener == null) {
                    mMyHandlerApplyAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the holder itself for a non-null handler; for example, after
                // setMyHandler(h) the show-result view gets a listener that calls h.apply.
                mMyHandlerApplyAndroidViewViewOnClickListener_2 = mMyHandlerApplyAndroidViewViewOnClickListener.setValue(myHandler);
                // read myHandler::clearAll
                if (mMyHandlerClearAllAndroidViewViewOnClickListener == null) {
                    mMyHandlerClearAllAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                mMyHandlerClearAllAndroidViewViewOnClickListener_1 = mMyHandlerClearAllAndroidViewViewOnClickListener.setValue(myHandler);
                // read myHandler::close
                if (mMyHandlerCloseAndroidViewViewOnClickListener == null) {
                    mMyHandlerCloseAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                mMyHandlerCloseAndroidViewViewOnClickListener_3 = mMyHandlerCloseAndroidViewViewOnClickListener.setValue(myHandler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This also runs when the handler is null, and then the null locals remove any earlier
            // listeners from the three views.
            this.clearAll.setOnClickListener(mMyHandlerClearAllAndroidViewViewOnClickListener_1);
            this.close.setOnClickListener(mMyHandlerCloseAndroidViewViewOnClickListener_3);
            this.showResultTv.setOnClickListener(mMyHandlerApplyAndroidViewViewOnClickListener_2);
        }
    }


    // Listener Stub Implementations
    // callbacks implemented as static inner classes
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.SpaceSheet.MyHandler value;

        /**
         * Returns null for a null handler, so the caller clears the view's listener instead of
         * installing one that would dereference null.
         */
        public OnClickListenerImpl setValue(com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.SpaceSheet.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to apply on whichever handler the last rebind stored.
            value.apply(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.SpaceSheet.MyHandler value;

        /**
         * Same contract as the apply holder: null in gives null out.
         */
        public OnClickListenerImpl1 setValue(com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.SpaceSheet.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to clearAll on the handler from the last rebind.
            value.clearAll(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.SpaceSheet.MyHandler value;

        public OnClickListenerImpl2 setValue(com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.SpaceSheet.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to close on the handler from the last rebind.
            value.close(arg0);
        }
    }
}
