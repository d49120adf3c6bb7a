/*
 * Binds the search-map screen's views to a SearchMapFrag.MyHandler, so that taps on its image and
 * text views call the handler's finish, openFilter, openSearchResult or changeMap methods. The
 * constructor sorts the inflated views into an 11-slot array, clears their tags and marks the
 * whole binding dirty. setMyHandler sets a second dirty bit and asks for a rebind. executeBindings
 * later reads and clears the bits under the object lock, then points four reusable listener
 * wrappers at the current handler and installs them on the views. mDirtyFlags is the shared state,
 * and every access to it synchronizes on this.
 */
package com.elneren.gathernClient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elneren.gathernClient.R;

public class FragmentSearchMapBindingImpl extends FragmentSearchMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 8);
        sViewsWithIds.put(R.id.filterLayout, 9);
        sViewsWithIds.put(R.id.searchBtn, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final com.elneren.gathernClient.huawei.ui.customViews.MyTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;

    /**
     * These cached wrappers are created on the first rebind with a non-null handler and reused
     * after that, so a later rebind only changes the handler each one forwards to.
     */
    private OnClickListenerImpl1 mMyHandlerOpenSearchResultAndroidViewViewOnClickListener;
    private OnClickListenerImpl mMyHandlerChangeMapAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mMyHandlerOpenFilterAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mMyHandlerFinishAndroidViewViewOnClickListener;

    public FragmentSearchMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total slot count, covering indexes 0 through 10 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSearchMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange has nothing
        // to track.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[4]
            , (com.elneren.gathernClient.MyMapView) bindings[8]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[10]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[6]
            );
        // The tags are cleared once each view has been resolved into a field, because they only
        // served to locate views during mapping.
        this.filterNumberTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.sortingTv.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flag value with 0x2 and schedules the first
        // executeBindings, so the views are bound even before any handler is set, starting with
        // null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. Assigning it instead of OR-ing drops any earlier
                // bits, and that loses nothing because executeBindings tests both bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed, including the all-ones value the field holds
            // before the constructor resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted, the same id that setMyHandler announces through
        // notifyPropertyChanged. Any other id returns false and changes nothing. A non-handler
        // object under id 1 fails the cast with ClassCastException.
        if (1 == variableId) {
            setMyHandler((com.elneren.gathernClient.SearchMapFrag.MyHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyHandler(@Nullable com.elneren.gathernClient.SearchMapFrag.MyHandler MyHandler) {
        // The field is written before the dirty bit is set, so executeBindings, which reads
        // mMyHandler after taking the bits, sees the new handler.
        this.mMyHandler = MyHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset together under the lock. A setMyHandler call that arrives
        // during binding therefore sets a fresh bit and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elneren.gathernClient.SearchMapFrag.MyHandler myHandler = mMyHandler;
        OnClickListenerImpl2 myHandlerOpenFilterAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 myHandlerFinishAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 myHandlerOpenSearchResultAndroidViewViewOnClickListener = null;
        OnClickListenerImpl myHandlerChangeMapAndroidViewViewOnClickListener = null;

        // 0x3 covers both the handler bit and the full-rebind bit. For example, the flags are 0x1
        // after setMyHandler and 0x2 after invalidateAll, and either value takes this path.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler all four locals stay null, so the block below removes the
                // click listeners from every view.
                if (myHandler != null) {
                    // read myHandler::openSearchResult
                    myHandlerOpenSearchResultAndroidViewViewOnClickListener = ((mMyHandlerOpenSearchResultAndroidViewViewOnClickListener == null) ? (mMyHandlerOpenSearchResultAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMyHandlerOpenSearchResultAndroidViewViewOnClickListener).setValue(myHandler);
                    // read myHandler::changeMap
                    myHandlerChangeMapAndroidViewViewOnClickListener = ((mMyHandlerChangeMapAndroidViewViewOnClickListener == null) ? (mMyHandlerChangeMapAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMyHandlerChangeMapAndroidViewViewOnClickListener).setValue(myHandler);
                    // read myHandler::openFilter
                    myHandlerOpenFilterAndroidViewViewOnClickListener = ((mMyHandlerOpenFilterAndroidViewViewOnClickListener == null) ? (mMyHandlerOpenFilterAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mMyHandlerOpenFilterAndroidViewViewOnClickListener).setValue(myHandler);
                    // read myHandler::finish
                    myHandlerFinishAndroidViewViewOnClickListener = ((mMyHandlerFinishAndroidViewViewOnClickListener == null) ? (mMyHandlerFinishAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mMyHandlerFinishAndroidViewViewOnClickListener).setValue(myHandler);
                }
        }
        // One wrapper serves several views: three views share the filter listener and two share
        // the search-result listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.filterNumberTv.setOnClickListener(myHandlerOpenFilterAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(myHandlerFinishAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(myHandlerOpenFilterAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(myHandlerOpenFilterAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(myHandlerOpenSearchResultAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(myHandlerChangeMapAndroidViewViewOnClickListener);
            this.sortingTv.setOnClickListener(myHandlerOpenSearchResultAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.SearchMapFrag.MyHandler value;
        /**
         * This returns null for a null handler, so the caller installs no listener; otherwise it
         * returns itself. That lets executeBindings create, update and assign the wrapper in one
         * expression.
         */
        public OnClickListenerImpl1 setValue(com.elneren.gathernClient.SearchMapFrag.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // executeBindings calls setValue only with a non-null handler, so value is set before
            // this wrapper is ever attached.
            this.value.openSearchResult(view); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.SearchMapFrag.MyHandler value;
        public OnClickListenerImpl setValue(com.elneren.gathernClient.SearchMapFrag.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The tapped view is passed through unchanged, as in the other three wrappers.
            this.value.changeMap(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.SearchMapFrag.MyHandler value;
        public OnClickListenerImpl2 setValue(com.elneren.gathernClient.SearchMapFrag.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.openFilter(view); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.SearchMapFrag.MyHandler value;
        public OnClickListenerImpl3 setValue(com.elneren.gathernClient.SearchMapFrag.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.finish(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
