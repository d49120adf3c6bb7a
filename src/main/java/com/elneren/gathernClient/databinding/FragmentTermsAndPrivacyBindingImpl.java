/*
 * Concrete binding for fragment_terms_and_privacy: it collects the layout's views into a
 * twelve-slot array, keeps the ones the base class does not expose, and connects three clickable
 * views to the handler. Setting the handler or calling invalidateAll sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and, if bit 0x1 or 0x2 was
 * set, attaches listeners that forward clicks to the handler's back and startSearch methods. The
 * two listener objects are created once and then re-pointed at each new handler.
 */
package com.elneren.gathernClient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elneren.gathernClient.R;

public class FragmentTermsAndPrivacyBindingImpl extends FragmentTermsAndPrivacyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views with ids are mapped here, to slots 8 to 11; slots 0 to 7 are filled by
        // mapBindings from the layout's binding tags, and slots 5 to 7 hold included placeholder
        // layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pageTitleTv, 8);
        sViewsWithIds.put(R.id.searchEt, 9);
        sViewsWithIds.put(R.id.shimmerLayout, 10);
        sViewsWithIds.put(R.id.bodyTv, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final ImageView searchIv;
    @NonNull
    private final LinearLayout mboundView4;
    @Nullable
    private final com.elneren.gathernClient.databinding.TextPlaceHolderBinding mboundView5;
    @Nullable
    private final com.elneren.gathernClient.databinding.TextPlaceHolderBinding mboundView6;
    @Nullable
    private final com.elneren.gathernClient.databinding.TextPlaceHolderBinding mboundView7;
    private OnClickListenerImpl1 mCloseSearchIvAndroidViewViewOnClickListener;
    private OnClickListenerImpl mSearchIvAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, though invalidateAll in the constructor immediately replaces the
     * value with 0x2.
     */
    private long mDirtyFlags = -1L;
    public FragmentTermsAndPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, so indices 0 to 11 are valid in bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTermsAndPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elneren.gathernClient.huawei.ui.customViews.MyImageView) bindings[2]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[8]
            , (com.elneren.gathernClient.huawei.ui.customViews.EditTextWithClear) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            );
        // Clearing the tags once the views sit in the array removes the markers mapBindings used
        // to find them.
        this.back.setTag(null);
        this.closeSearchIv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchIv = (ImageView) bindings[1];
        this.searchIv.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        Object temp_5 = bindings[5];
        // Each included placeholder gets its own TextPlaceHolderBinding only when its slot was
        // filled; otherwise the field stays null.
        this.mboundView5 = temp_5 != null ? com.elneren.gathernClient.databinding.TextPlaceHolderBinding.bind((android.view.View) temp_5) : null;
        Object temp_6 = bindings[6];
        this.mboundView6 = temp_6 != null ? com.elneren.gathernClient.databinding.TextPlaceHolderBinding.bind((android.view.View) temp_6) : null;
        Object temp_7 = bindings[7];
        this.mboundView7 = temp_7 != null ? com.elneren.gathernClient.databinding.TextPlaceHolderBinding.bind((android.view.View) temp_7) : null;
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass runs the listener block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask that executeBindings tests, so a full invalidation
                // re-applies the listeners from whatever mMyHandler currently holds.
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
        // 1 is the binding id of the myHandler variable
        if (1 == variableId) {
            setMyHandler((com.elneren.gathernClient.huawei.ui.graphFragments.TermsAndPrivacyFrag.MyHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyHandler(@Nullable com.elneren.gathernClient.huawei.ui.graphFragments.TermsAndPrivacyFrag.MyHandler MyHandler) {
        this.mMyHandler = MyHandler;
        synchronized(this) {
            // Bit 0x1 records that the handler changed. notifyPropertyChanged(1) tells observers
            // of the bindable property, and requestRebind then schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elneren.gathernClient.huawei.ui.graphFragments.TermsAndPrivacyFrag.MyHandler myHandler = mMyHandler;
        OnClickListenerImpl1 androidViewViewOnClickListenerSetValueAndroidViewViewOnClickListener = null;
        OnClickListenerImpl androidViewViewOnClickListenerSetValueAndroidViewViewOnClickListener1 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler both listener locals stay null, so the views below lose
                // their click listeners. Example: setMyHandler(null) sets 0x1, 0x1 & 0x3 is
                // nonzero, and back, closeSearchIv and searchIv each get setOnClickListener(null).
                if (myHandler != null) {
                    // read myHandler.back
                    androidViewViewOnClickListenerSetValueAndroidViewViewOnClickListener = (((mCloseSearchIvAndroidViewViewOnClickListener == null) ? (mCloseSearchIvAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mCloseSearchIvAndroidViewViewOnClickListener).setValue(myHandler));
                    // read myHandler.startSearch
                    androidViewViewOnClickListenerSetValueAndroidViewViewOnClickListener1 = (((mSearchIvAndroidViewViewOnClickListener == null) ? (mSearchIvAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSearchIvAndroidViewViewOnClickListener).setValue(myHandler));
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.back.setOnClickListener(androidViewViewOnClickListenerSetValueAndroidViewViewOnClickListener);
            this.closeSearchIv.setOnClickListener(androidViewViewOnClickListenerSetValueAndroidViewViewOnClickListener);
            this.searchIv.setOnClickListener(androidViewViewOnClickListenerSetValueAndroidViewViewOnClickListener1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.graphFragments.TermsAndPrivacyFrag.MyHandler value;
        public OnClickListenerImpl1 setValue(com.elneren.gathernClient.huawei.ui.graphFragments.TermsAndPrivacyFrag.MyHandler value) {
            this.value = value;
            // Returning null for a null handler keeps executeBindings from installing a listener
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.graphFragments.TermsAndPrivacyFrag.MyHandler value;
        public OnClickListenerImpl setValue(com.elneren.gathernClient.huawei.ui.graphFragments.TermsAndPrivacyFrag.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on searchIv arrive here and go to the handler's startSearch along with the
            // clicked view.
            this.value.startSearch(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): myHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
