/*
 * Wires the house-images layout to a UnitImages.MyHandler. The constructor maps the inflated views
 * into the base binding's fields, and setting a handler marks the binding dirty and requests a
 * rebind. When the rebind runs, executeBindings takes and clears the dirty bits under the object
 * lock. It then attaches two reusable click listeners to imageBack and imageFinish: one forwards
 * to the handler's back and the other to hideZoomImage. Bit 0x1 marks a handler change and bit 0x2
 * a full invalidation, and either one makes the listeners be reattached. Every read and write of
 * the dirty flags happens inside synchronized(this), so a bit set by a setter is not lost while a
 * bind is taking the flags.
 */
package com.elneren.gathernClient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.gathernClient.R;

public class HouseImagesBindingImpl extends HouseImagesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 3 to 6 are located by view id. The constructor also reads indices 0, 1 and 2, so
        // the array built from this map needs 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageRecyclerView, 3);
        sViewsWithIds.put(R.id.frameLayoutPager, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.numOfImages, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Cached listener reused across rebinds. It is created on the first bind that has a non-null
     * handler, and after that only its target is changed through setValue.
     */
    private OnClickListenerImpl mMyHandlerHideZoomImageAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mMyHandlerBackAndroidViewViewOnClickListener;

    public HouseImagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-element array from the view tree under root. The size must be
        // greater than the highest index used, which is 6 for numOfImages.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HouseImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable local fields are tracked, which is why
        // onFieldChange below never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[6]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyViewPager) bindings[5]
            );
        this.imageBack.setTag(null);
        this.imageFinish.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first bind reaches the listener step even before any
        // handler is set; with no handler, both listeners are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x2, which the
                // 0x3 mask in executeBindings still catches. In the constructor it also overwrites
                // the all-ones initial value of the field.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts, and any other id returns false so the
        // caller knows the value was not applied. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (1 == variableId) {
            setMyHandler((com.elneren.gathernClient.huawei.ui.activities.UnitImages.MyHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyHandler(@Nullable com.elneren.gathernClient.huawei.ui.activities.UnitImages.MyHandler MyHandler) {
        // The field is written before the flag is raised, so the rebind that follows reads the new
        // handler. Passing null is allowed and removes both click listeners on the next bind.
        this.mMyHandler = MyHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses property id 1, the same id that setVariable accepts for the handler.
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
        // The flags are read and reset in one locked step, so bits set after this point schedule
        // another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elneren.gathernClient.huawei.ui.activities.UnitImages.MyHandler myHandler = mMyHandler;
        OnClickListenerImpl1 myHandlerBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl myHandlerHideZoomImageAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both a handler change and a full invalidation; when neither bit is
        // set, the views keep their current listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler both locals stay null, so the setOnClickListener calls below
                // remove the listeners.
                if (myHandler != null) {
                    // read MyHandler::hideZoomImage
                    if (mMyHandlerHideZoomImageAndroidViewViewOnClickListener == null) {
                        mMyHandlerHideZoomImageAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the cached instance here because myHandler is non-null; the
                    // same object is reused and only its target changes.
                    myHandlerHideZoomImageAndroidViewViewOnClickListener = mMyHandlerHideZoomImageAndroidViewViewOnClickListener.setValue(myHandler);
                    // read MyHandler::back
                    if (mMyHandlerBackAndroidViewViewOnClickListener == null) {
                        mMyHandlerBackAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    myHandlerBackAndroidViewViewOnClickListener = mMyHandlerBackAndroidViewViewOnClickListener.setValue(myHandler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setMyHandler(h) the flags are 0x1, so taps on imageBack call h.back
            // and taps on imageFinish call h.hideZoomImage.
            this.imageBack.setOnClickListener(myHandlerBackAndroidViewViewOnClickListener);
            this.imageFinish.setOnClickListener(myHandlerHideZoomImageAndroidViewViewOnClickListener);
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
         * Click target. executeBindings attaches this listener only after setValue has returned
         * it, which happens only for a non-null value.
         */
        private com.elneren.gathernClient.huawei.ui.activities.UnitImages.MyHandler value;
        public OnClickListenerImpl setValue(com.elneren.gathernClient.huawei.ui.activities.UnitImages.MyHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener, which removes the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.hideZoomImage(view);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards clicks to the handler's back method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.activities.UnitImages.MyHandler value;
        public OnClickListenerImpl1 setValue(com.elneren.gathernClient.huawei.ui.activities.UnitImages.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.back(view);
        }
    }
}
