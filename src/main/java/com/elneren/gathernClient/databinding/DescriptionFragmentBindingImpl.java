/*
 * Connects the description screen's layout to typed view fields and routes clicks on five of its
 * views to a DescriptionFragment.MyHandler. The public constructor has mapBindings fill a 45-slot
 * array. Slots 8 to 44 come from the id table in the static block, and the lower slots come from
 * layout tags. The private constructor then hands the typed views to the superclass in a fixed
 * order. After setMyHandler, or setVariable with id 1, marks a dirty bit and requests a rebind,
 * executeBindings reads and clears the bits under the lock. It then points three reused listener
 * objects at the current handler and attaches them.
 */
package com.elneren.gathernClient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elneren.gathernClient.R;

public class DescriptionFragmentBindingImpl extends DescriptionFragmentBinding {

    /**
     * No include table is registered; the one included layout, in slot 7, is bound by hand in the
     * constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, so the index cast in the
        // constructor must match the number here. Slots 0 to 7 are not listed; mapBindings fills
        // them from the layout's binding tags, which is why the constructor clears the tags on
        // those views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animationView, 8);
        sViewsWithIds.put(R.id.chaletNameTv, 9);
        sViewsWithIds.put(R.id.ratingTv, 10);
        sViewsWithIds.put(R.id.textLayout, 11);
        sViewsWithIds.put(R.id.unitAreaTv, 12);
        sViewsWithIds.put(R.id.unitCapacityTv, 13);
        sViewsWithIds.put(R.id.chaletForTv, 14);
        sViewsWithIds.put(R.id.insuranceLayout, 15);
        sViewsWithIds.put(R.id.insuranceTv, 16);
        sViewsWithIds.put(R.id.dailyDiscountFrame, 17);
        sViewsWithIds.put(R.id.dailyDiscountTv1, 18);
        sViewsWithIds.put(R.id.dailyDiscountTv2, 19);
        sViewsWithIds.put(R.id.freeLayout, 20);
        sViewsWithIds.put(R.id.freeTv, 21);
        sViewsWithIds.put(R.id.suggestionFrame, 22);
        sViewsWithIds.put(R.id.suggestionDescription, 23);
        sViewsWithIds.put(R.id.suggestionValue, 24);
        sViewsWithIds.put(R.id.discountIv, 25);
        sViewsWithIds.put(R.id.topReviewsTitle, 26);
        sViewsWithIds.put(R.id.ratingRv, 27);
        sViewsWithIds.put(R.id.nightsTv, 28);
        sViewsWithIds.put(R.id.checkInDateTv, 29);
        sViewsWithIds.put(R.id.checkOutDateTv, 30);
        sViewsWithIds.put(R.id.checkInTimeTv, 31);
        sViewsWithIds.put(R.id.checkOutTimeTv, 32);
        sViewsWithIds.put(R.id.showHideTv, 33);
        sViewsWithIds.put(R.id.parentRv, 34);
        sViewsWithIds.put(R.id.labelLayout, 35);
        sViewsWithIds.put(R.id.labelTitle, 36);
        sViewsWithIds.put(R.id.labelDes, 37);
        sViewsWithIds.put(R.id.descriptionLayout, 38);
        sViewsWithIds.put(R.id.unitDescription, 39);
        sViewsWithIds.put(R.id.hiddenLayout, 40);
        sViewsWithIds.put(R.id.averageTimeTv, 41);
        sViewsWithIds.put(R.id.contactOwnerTv, 42);
        sViewsWithIds.put(R.id.similarTitle, 43);
        sViewsWithIds.put(R.id.similarRv, 44);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Slot 1 is the view that opens the popup through showGranteePopup.
     */
    @NonNull
    private final LinearLayout linearContainer;
    /**
     * Slot 2 gets the same calendar listener as the change-date icon and text.
     */
    @NonNull
    private final ConstraintLayout constraintContainer;
    /**
     * Stays null when slot 7 held no view.
     */
    @Nullable
    private final com.elneren.gathernClient.databinding.SimilarShimmerBinding layoutShimmerSimilar;
    // cached click listeners
    private OnClickListenerImpl1 openCalenderListener;
    private OnClickListenerImpl showMoreListener;
    private OnClickListenerImpl2 showGranteePopupListener;

    /**
     * 45 is the array size: one more than the highest slot used, 44.
     */
    public DescriptionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes its slot by position, and the superclass takes its views in the same fixed
     * order. A slot that holds the wrong view type throws ClassCastException while the layout is
     * being bound. For example, bindings[8] is the LottieAnimationView that the table maps from
     * R.id.animationView.
     */
    private DescriptionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[41]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[14]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[4]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[29]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[31]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[30]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[32]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[42]
            , (android.widget.FrameLayout) bindings[17]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[18]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[15]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[16]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[37]
            , (android.widget.LinearLayout) bindings[35]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[36]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[33]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[43]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[23]
            , (android.widget.FrameLayout) bindings[22]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[26]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[12]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[13]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[39]
            );
        // Clearing the binding tags on the views found by tag stops them being mistaken for
        // unbound views if this layout is mapped again.
        this.changeDateIcon.setTag(null);
        this.changeDateTv.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.linearContainer = (android.widget.LinearLayout) bindings[1];
        this.linearContainer.setTag(null);
        this.constraintContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.constraintContainer.setTag(null);
        // The included view in slot 7 is bound through its own binding class rather than kept as a
        // plain view.
        this.layoutShimmerSimilar = (bindings[7] != null) ? com.elneren.gathernClient.databinding.SimilarShimmerBinding.bind((android.view.View) bindings[7]) : null;
        this.shimmerLayout.setTag(null);
        this.showMoreTv.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The field starts with every bit set, but this overwrites it with only flag 1 and
        // schedules the first pass. That first pass always runs the listener block, giving null
        // listeners if no handler is set yet.
        invalidateAll();
    }

    /**
     * Sets rather than ORs the bits, so any pending handler bit is dropped. This loses nothing,
     * because executeBindings tests both bits together with the mask 0x3 and then reads the
     * handler field directly.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until executeBindings has taken and cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 1 is accepted, and it is cast to MyHandler, so a value of another type
     * throws ClassCastException. Any other id leaves everything untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setMyHandler((com.elneren.gathernClient.huawei.ui.fragments.DescriptionFragment.MyHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is set, so the pass that sees bit 0x1 also sees
     * the new handler. The property notice tells observers of id 1, and the rebind request
     * schedules executeBindings.
     */
    @Override
    public void setMyHandler(@Nullable com.elneren.gathernClient.huawei.ui.fragments.DescriptionFragment.MyHandler MyHandler) {
        this.mMyHandler = MyHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
            case 0 :
                return false;
        }
    }

    /**
     * Reading and clearing the flags together under the lock means that a setter running during
     * the pass sets bits for the next pass instead of having them wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the handler once, so all five views in this pass get listeners built from the same
        // handler.
        com.elneren.gathernClient.huawei.ui.fragments.DescriptionFragment.MyHandler myHandler = mMyHandler;
        OnClickListenerImpl1 openCalenderHandler = null;
        OnClickListenerImpl2 showGranteeHandler = null;
        // These stay null when the handler is null, which is how clearing the handler removes
        // every click listener.
        OnClickListenerImpl showMoreHandler = null;

        if ((dirtyFlags & 0x3l) != 0 && myHandler != null) {
            // reuse the cached listeners, pointing them at the current handler
            if (showMoreListener == null) {
                showMoreListener = new OnClickListenerImpl();
            }
            // setValue returns the listener itself here, because the handler was just checked as
            // non-null.
            showMoreHandler = showMoreListener.setValue(myHandler);
            if (openCalenderListener == null) {
                openCalenderListener = new OnClickListenerImpl1();
            }
            openCalenderHandler = openCalenderListener.setValue(myHandler);
            if (showGranteePopupListener == null) {
                showGranteePopupListener = new OnClickListenerImpl2();
            }
            showGranteeHandler = showGranteePopupListener.setValue(myHandler);
        }
        // With a handler H, the change-date icon, change-date text and constraint container call
        // H.openCalender, the linear container calls H.showGranteePopup, and showMoreTv calls
        // H.showMore. With no handler, all five get null and stop responding to clicks.
        if ((dirtyFlags & 0x3l) != 0) {
            this.changeDateIcon.setOnClickListener(openCalenderHandler);
            this.changeDateTv.setOnClickListener(openCalenderHandler);
            this.linearContainer.setOnClickListener(showGranteeHandler);
            this.constraintContainer.setOnClickListener(openCalenderHandler);
            this.showMoreTv.setOnClickListener(showMoreHandler);
        }
    }
    /**
     * Forwards a click on any view it is attached to to the handler's openCalender. setValue
     * returns null for a null handler, so the caller attaches no listener instead of one that
     * would throw on click.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.fragments.DescriptionFragment.MyHandler value;
        public OnClickListenerImpl1 setValue(com.elneren.gathernClient.huawei.ui.fragments.DescriptionFragment.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openCalender(arg0);
        }
    }
    /**
     * Same pattern as the listener above, forwarding clicks to showMore.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.fragments.DescriptionFragment.MyHandler value;
        public OnClickListenerImpl setValue(com.elneren.gathernClient.huawei.ui.fragments.DescriptionFragment.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showMore(arg0);
        }
    }
    /**
     * Same pattern again, forwarding clicks to showGranteePopup.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.fragments.DescriptionFragment.MyHandler value;
        public OnClickListenerImpl2 setValue(com.elneren.gathernClient.huawei.ui.fragments.DescriptionFragment.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showGranteePopup(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
