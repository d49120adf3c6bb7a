/*
 * Finds the profile layout's views once in the constructor, then on each binding pass attaches
 * click listeners that forward to the current ProfileFrag.MyHandler. Changes travel through
 * mDirtyFlags: setMyHandler and invalidateAll set bits and request a rebind. executeBindings later
 * copies and clears those bits under the same lock, then installs or clears the listeners. Six
 * small listener classes, one per handler method, are created on first use, cached in fields and
 * pointed at each new handler instead of being rebuilt.
 */
package com.elneren.gathernClient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.graphFragments.ProfileFrag;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills; slots 7 to 30 are found by
        // id here. Slots 0 to 6 are not listed and are filled from the views' tags: they hold the
        // root and the six views that later receive click listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topFrameLayout, 7);
        sViewsWithIds.put(R.id.mainLoading, 8);
        sViewsWithIds.put(R.id.verifiedDataScroll, 9);
        sViewsWithIds.put(R.id.nameTv, 10);
        sViewsWithIds.put(R.id.emailTv, 11);
        sViewsWithIds.put(R.id.editEmailEt, 12);
        sViewsWithIds.put(R.id.emailError, 13);
        sViewsWithIds.put(R.id.mobileTv, 14);
        sViewsWithIds.put(R.id.verifyIdTv, 15);
        sViewsWithIds.put(R.id.birthTv, 16);
        sViewsWithIds.put(R.id.inputDataScroll, 17);
        sViewsWithIds.put(R.id.radioGroup, 18);
        sViewsWithIds.put(R.id.saudiBtn, 19);
        sViewsWithIds.put(R.id.residentBtn, 20);
        sViewsWithIds.put(R.id.touristBtn, 21);
        sViewsWithIds.put(R.id.hiddenLayout, 22);
        sViewsWithIds.put(R.id.hint1Tv, 23);
        sViewsWithIds.put(R.id.value1Et, 24);
        sViewsWithIds.put(R.id.value1Error, 25);
        sViewsWithIds.put(R.id.passportError, 26);
        sViewsWithIds.put(R.id.hint2Tv, 27);
        sViewsWithIds.put(R.id.nationalityError, 28);
        sViewsWithIds.put(R.id.birthDateError, 29);
        sViewsWithIds.put(R.id.bottomLayout, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 receives the back listener and mboundView2 the delete listener; neither has a
     * public field in the superclass.
     */
    @NonNull
    private final com.elneren.gathernClient.huawei.ui.customViews.MyImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    // variables
    private OnClickListenerImpl mMyHandlerDeleteAndroidViewViewOnClickListener;
    /**
     * These cached listeners are created the first time a non-null handler is bound and reused
     * after that. Each one keeps the handler last passed to its setValue.
     */
    private OnClickListenerImpl1 mMyHandlerShowBirthDatePopupAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mMyHandlerOpenCountriesPopupAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mMyHandlerVerifyAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mMyHandlerBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mMyHandlerEditEmailAndroidViewViewOnClickListener;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the slot count, 0 through 30, which covers every index used by the private
        // constructor and by the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the superclass parameter order, not the slot numbers. For example,
        // birthDateError is the first view parameter and comes from slot 29, the slot the id table
        // gives R.id.birthDateError. Zero local fields means no observable objects are tracked,
        // which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[29]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[5]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[30]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[4]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[3]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyEditText) bindings[12]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[13]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[23]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (com.elneren.gathernClient.huawei.ui.customViews.LoadingAnimation) bindings[8]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[14]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[10]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[28]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[26]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RadioButton) bindings[21]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[25]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyEditText) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[6]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[15]
            );
        // Views located by tag have that tag cleared once they are captured, which leaves the tag
        // free for other use.
        this.birthDateTv.setTag(null);
        this.countryTv.setTag(null);
        this.editEmailBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.elneren.gathernClient.huawei.ui.customViews.MyImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.verifyBtn.setTag(null);
        // setRootTag lets ViewDataBinding find this binding again from the root view.
        // invalidateAll schedules the first pass, so the listener step runs even if setMyHandler
        // is never called; with no handler, every listener is set to null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags rather than ORing them, which also replaces the all-ones starting
        // value. Flag 1 alone forces a full pass, because executeBindings tests 0x3 and that mask
        // covers both bits.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones starting value, means a binding pass is still owed.
        // The lock keeps this read consistent with the writers.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the same id passed to notifyPropertyChanged for the handler, is
        // handled here. Any other id returns false and changes nothing. A value of the wrong type
        // throws ClassCastException from the cast.
        if (1 == variableId) {
            setMyHandler((com.elneren.gathernClient.huawei.ui.graphFragments.ProfileFrag.MyHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyHandler(@Nullable ProfileFrag.MyHandler MyHandler) {
        // The field is written before the flag is raised under the lock. A binding pass that sees
        // the flag therefore also sees the new handler.
        this.mMyHandler = MyHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs property-change listeners on this binding. requestRebind
        // then schedules executeBindings rather than running it now.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed inside the lock. If setMyHandler arrives while this pass
        // runs, it sets a fresh bit and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elneren.gathernClient.huawei.ui.graphFragments.ProfileFrag.MyHandler myHandler = mMyHandler;
        OnClickListenerImpl myHandlerDeleteAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener myHandlerShowBirthDatePopupAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 myHandlerOpenCountriesPopupAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 myHandlerVerifyAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 myHandlerBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 myHandlerEditEmailAndroidViewViewOnClickListener = null;

        // 0x3 covers flag 0 (handler changed) and flag 1 (full invalidation). With a null handler
        // every local stays null, and the second block then removes all six listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each listener field is created on first use and then pointed at the handler with
                // setValue. setValue returns the listener itself for a non-null handler, and the
                // handler is always non-null inside this branch.
                if (myHandler != null) {
                    // read MyHandler.delete(android.view.View)
                    myHandlerDeleteAndroidViewViewOnClickListener = (((mMyHandlerDeleteAndroidViewViewOnClickListener == null) ? (mMyHandlerDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMyHandlerDeleteAndroidViewViewOnClickListener).setValue(myHandler));
                    // read MyHandler.showBirthDatePopup(android.view.View)
                    myHandlerShowBirthDatePopupAndroidViewViewOnClickListener = (((mMyHandlerShowBirthDatePopupAndroidViewViewOnClickListener == null) ? (mMyHandlerShowBirthDatePopupAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMyHandlerShowBirthDatePopupAndroidViewViewOnClickListener).setValue(myHandler));
                    // read MyHandler.openCountriesPopup(android.view.View)
                    myHandlerOpenCountriesPopupAndroidViewViewOnClickListener = (((mMyHandlerOpenCountriesPopupAndroidViewViewOnClickListener == null) ? (mMyHandlerOpenCountriesPopupAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mMyHandlerOpenCountriesPopupAndroidViewViewOnClickListener).setValue(myHandler));
                    // read MyHandler.verify(android.view.View)
                    myHandlerVerifyAndroidViewViewOnClickListener = (((mMyHandlerVerifyAndroidViewViewOnClickListener == null) ? (mMyHandlerVerifyAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mMyHandlerVerifyAndroidViewViewOnClickListener).setValue(myHandler));
                    // read MyHandler.back(android.view.View)
                    myHandlerBackAndroidViewViewOnClickListener = (((mMyHandlerBackAndroidViewViewOnClickListener == null) ? (mMyHandlerBackAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mMyHandlerBackAndroidViewViewOnClickListener).setValue(myHandler));
                    // read MyHandler.editEmail(android.view.View)
                    myHandlerEditEmailAndroidViewViewOnClickListener = (((mMyHandlerEditEmailAndroidViewViewOnClickListener == null) ? (mMyHandlerEditEmailAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mMyHandlerEditEmailAndroidViewViewOnClickListener).setValue(myHandler));
                }
        }

        // Listeners are computed first and then assigned here, so all six views are updated in one
        // place. Example: setMyHandler(h) gives dirtyFlags 0x1, and 0x1 & 0x3 is nonzero. So
        // birthDateTv, countryTv, editEmailBtn, mboundView1, mboundView2 and verifyBtn all get
        // listeners that call h.
        if ((dirtyFlags & 0x3L) != 0) {

            this.birthDateTv.setOnClickListener(myHandlerShowBirthDatePopupAndroidViewViewOnClickListener);
            this.countryTv.setOnClickListener(myHandlerOpenCountriesPopupAndroidViewViewOnClickListener);
            this.editEmailBtn.setOnClickListener(myHandlerEditEmailAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(myHandlerBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(myHandlerDeleteAndroidViewViewOnClickListener);
            this.verifyBtn.setOnClickListener(myHandlerVerifyAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards a click to the handler's delete method. The value must be non-null at click
         * time, because onClick uses it without a check.
         */
        private ProfileFrag.MyHandler value;
        /**
         * Returns null for a null handler; otherwise it returns this listener, which the binding
         * installs on a view.
         */
        public OnClickListenerImpl setValue(ProfileFrag.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.delete(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl; the click goes to showBirthDatePopup, and this listener
     * is bound to birthDateTv.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ProfileFrag.MyHandler value;
        public OnClickListenerImpl1 setValue(ProfileFrag.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.showBirthDatePopup(arg0); 
        }
    }
    /**
     * The click goes to openCountriesPopup; this listener is bound to countryTv.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ProfileFrag.MyHandler value;
        public OnClickListenerImpl2 setValue(ProfileFrag.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.openCountriesPopup(arg0); 
        }
    }
    /**
     * The click goes to verify; this listener is bound to verifyBtn.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ProfileFrag.MyHandler value;
        public OnClickListenerImpl3 setValue(ProfileFrag.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.verify(arg0); 
        }
    }
    /**
     * The click goes to back; this listener is bound to mboundView1.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private ProfileFrag.MyHandler value;
        public OnClickListenerImpl4 setValue(ProfileFrag.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.back(arg0); 
        }
    }
    /**
     * The click goes to editEmail; this listener is bound to editEmailBtn.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private ProfileFrag.MyHandler value;
        public OnClickListenerImpl5 setValue(ProfileFrag.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.editEmail(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MyHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
