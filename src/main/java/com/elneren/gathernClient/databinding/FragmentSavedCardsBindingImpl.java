/*
 * Concrete binding for the saved-cards layout. The public constructor maps the view tree into a
 * 26-slot array, hands the slots to the parent's fields and keeps four more views privately. A
 * single long of dirty flags, guarded by synchronized(this), records a handler change (0x1) or a
 * full refresh (0x2). setMyHandler and invalidateAll set bits and request a rebind, and
 * executeBindings later reads and clears them. During that pass, seven cached listener objects are
 * pointed at the current handler and attached to seven clickable views, and each forwards its
 * click to one handler method.
 */
package com.elneren.gathernClient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.gathernClient.R;

public class FragmentSavedCardsBindingImpl extends FragmentSavedCardsBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 8 to 25 for views found by id alone; slots 0 to 7 are the
     * tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bodyLayout, 8);
        sViewsWithIds.put(R.id.allCreditLayout, 9);
        sViewsWithIds.put(R.id.addNewCardTv, 10);
        sViewsWithIds.put(R.id.savedCardRv, 11);
        sViewsWithIds.put(R.id.newCardLabelLayout, 12);
        sViewsWithIds.put(R.id.imgSelectNewCard, 13);
        sViewsWithIds.put(R.id.newCardLayout, 14);
        sViewsWithIds.put(R.id.iconsLayout, 15);
        sViewsWithIds.put(R.id.creditNumberFrame, 16);
        sViewsWithIds.put(R.id.creditNumber, 17);
        sViewsWithIds.put(R.id.cardNumberErrorTv, 18);
        sViewsWithIds.put(R.id.creditDateFrame, 19);
        sViewsWithIds.put(R.id.creditDate, 20);
        sViewsWithIds.put(R.id.cardDateErrorTv, 21);
        sViewsWithIds.put(R.id.creditCvvFrame, 22);
        sViewsWithIds.put(R.id.creditCvv, 23);
        sViewsWithIds.put(R.id.cardCvvErrorTv, 24);
        sViewsWithIds.put(R.id.bottomLayout, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 3, 5 and 6 have no public field in the parent; they are kept so that executeBindings
     * can attach the three hint listeners to them.
     */
    @NonNull
    private final com.elneren.gathernClient.huawei.ui.customViews.TextViewWithImage mboundView3;
    @NonNull
    private final com.elneren.gathernClient.huawei.ui.customViews.TextViewWithImage mboundView5;
    @NonNull
    private final com.elneren.gathernClient.huawei.ui.customViews.TextViewWithImage mboundView6;
    // cached click listeners
    @Nullable
    private OnClickListenerImpl mMyHandlerSelectNewCreditCardAndroidViewViewOnClickListener;
    /**
     * Each cached listener stays null until the first binding pass with a non-null handler creates
     * it; later passes reuse the same object and only swap its handler reference.
     */
    @Nullable
    private OnClickListenerImpl1 mMyHandlerShowCardNumberHintAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mMyHandlerScanCardAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mMyHandlerBackAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mMyHandlerShowCardDateHintAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl5 mMyHandlerShowCardCvvHintAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl6 mMyHandlerSaveCardAndroidViewViewOnClickListener;

    /**
     * 26 is the size of the bindings array: slots 0 to 7 come from tags and slots 8 to 25 from
     * sViewsWithIds.
     */
    public FragmentSavedCardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields to super because no observable objects are tracked. The casts must
     * follow the parent constructor's parameter order, since a slot given to the wrong parameter
     * would fail its cast or reach the wrong field.
     */
    private FragmentSavedCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[25]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[24]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[21]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[18]
            , (com.elneren.gathernClient.huawei.ui.customViews.CreditCvv) bindings[23]
            , (android.widget.FrameLayout) bindings[22]
            , (com.elneren.gathernClient.huawei.ui.customViews.CreditDate) bindings[20]
            , (android.widget.FrameLayout) bindings[19]
            , (com.elneren.gathernClient.huawei.ui.customViews.CreditNumber) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        // Once slots 0 to 7 are mapped, the tags that located them are cleared, leaving those
        // views' tags free.
        this.addNewCardLayout.setTag(null);
        this.imageBack.setTag(null);
        this.imageScanCard.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.elneren.gathernClient.huawei.ui.customViews.TextViewWithImage) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.elneren.gathernClient.huawei.ui.customViews.TextViewWithImage) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.elneren.gathernClient.huawei.ui.customViews.TextViewWithImage) bindings[6];
        this.mboundView6.setTag(null);
        this.payNow.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        // Schedules the first full binding pass; listeners stay unset until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, including the all-ones start value
                // of mDirtyFlags. The 0x2 bit alone still passes the 0x3 mask in executeBindings,
                // so every listener is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending; there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the handler, is accepted: setVariable(1, h) calls setMyHandler(h) and returns
        // true, and any other id changes nothing and returns false. A value of another type fails
        // the cast with ClassCastException.
        if (1 == variableId) {
            setMyHandler((com.elneren.gathernClient.huawei.ui.graphFragments.SavedCardsFrag.MyHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyHandler(@Nullable com.elneren.gathernClient.huawei.ui.graphFragments.SavedCardsFrag.MyHandler MyHandler) {
        // The field is written before the flag, so a binding pass that sees bit 0x1 reads the new
        // handler. Observers of property 1 are then notified, and requestRebind schedules
        // executeBindings.
        this.mMyHandler = MyHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setMyHandler that arrives during the
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once, so all seven listeners in this pass point at the same handler
        // even if the field changes meanwhile.
        com.elneren.gathernClient.huawei.ui.graphFragments.SavedCardsFrag.MyHandler myHandler = mMyHandler;
        OnClickListenerImpl myHandlerSelectNewCreditCardAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 myHandlerShowCardNumberHintAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 myHandlerScanCardAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 myHandlerBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 myHandlerShowCardDateHintAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 myHandlerShowCardCvvHintAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 myHandlerSaveCardAndroidViewViewOnClickListener = null;

        // The 0x3 mask covers both a handler change and a full refresh; for example, after
        // invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 = 2, which enters the block.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler all seven locals stay null, so the next block removes every
                // click listener instead of attaching a listener that would call into null.
                if (myHandler != null) {
                    // read myHandler::selectNewCreditCard
                    myHandlerSelectNewCreditCardAndroidViewViewOnClickListener = (((mMyHandlerSelectNewCreditCardAndroidViewViewOnClickListener == null) ? (mMyHandlerSelectNewCreditCardAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMyHandlerSelectNewCreditCardAndroidViewViewOnClickListener).setValue(myHandler));
                    // read myHandler::showCardNumberHint
                    myHandlerShowCardNumberHintAndroidViewViewOnClickListener = (((mMyHandlerShowCardNumberHintAndroidViewViewOnClickListener == null) ? (mMyHandlerShowCardNumberHintAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMyHandlerShowCardNumberHintAndroidViewViewOnClickListener).setValue(myHandler));
                    // read myHandler::scanCard
                    myHandlerScanCardAndroidViewViewOnClickListener = (((mMyHandlerScanCardAndroidViewViewOnClickListener == null) ? (mMyHandlerScanCardAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mMyHandlerScanCardAndroidViewViewOnClickListener).setValue(myHandler));
                    // read myHandler::back
                    myHandlerBackAndroidViewViewOnClickListener = (((mMyHandlerBackAndroidViewViewOnClickListener == null) ? (mMyHandlerBackAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mMyHandlerBackAndroidViewViewOnClickListener).setValue(myHandler));
                    // read myHandler::showCardDateHint
                    myHandlerShowCardDateHintAndroidViewViewOnClickListener = (((mMyHandlerShowCardDateHintAndroidViewViewOnClickListener == null) ? (mMyHandlerShowCardDateHintAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mMyHandlerShowCardDateHintAndroidViewViewOnClickListener).setValue(myHandler));
                    // read myHandler::showCardCvvHint
                    myHandlerShowCardCvvHintAndroidViewViewOnClickListener = (((mMyHandlerShowCardCvvHintAndroidViewViewOnClickListener == null) ? (mMyHandlerShowCardCvvHintAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mMyHandlerShowCardCvvHintAndroidViewViewOnClickListener).setValue(myHandler));
                    // read myHandler::saveCard
                    myHandlerSaveCardAndroidViewViewOnClickListener = (((mMyHandlerSaveCardAndroidViewViewOnClickListener == null) ? (mMyHandlerSaveCardAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mMyHandlerSaveCardAndroidViewViewOnClickListener).setValue(myHandler));
                }
        }
        // The pairing is: addNewCardLayout to selectNewCreditCard, imageBack to back,
        // imageScanCard to scanCard, views 3, 5 and 6 to the number, date and CVV hints, and
        // payNow to saveCard.
        if ((dirtyFlags & 0x3L) != 0) {

            this.addNewCardLayout.setOnClickListener(myHandlerSelectNewCreditCardAndroidViewViewOnClickListener);
            this.imageBack.setOnClickListener(myHandlerBackAndroidViewViewOnClickListener);
            this.imageScanCard.setOnClickListener(myHandlerScanCardAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(myHandlerShowCardNumberHintAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(myHandlerShowCardDateHintAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(myHandlerShowCardCvvHintAndroidViewViewOnClickListener);
            this.payNow.setOnClickListener(myHandlerSaveCardAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.graphFragments.SavedCardsFrag.MyHandler value;
        /**
         * Returns null for a null handler so the caller would clear the click listener; in
         * executeBindings it is only reached with a non-null handler.
         */
        public OnClickListenerImpl setValue(com.elneren.gathernClient.huawei.ui.graphFragments.SavedCardsFrag.MyHandler value) {
            this.value = value;
            return value == null ? null : this;       }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectNewCreditCard(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to showCardNumberHint; attached to view slot
     * 3.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.graphFragments.SavedCardsFrag.MyHandler value;
        public OnClickListenerImpl1 setValue(com.elneren.gathernClient.huawei.ui.graphFragments.SavedCardsFrag.MyHandler value) {
            this.value = value;
            return value == null ? null : this;       }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showCardNumberHint(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to scanCard; attached to imageScanCard.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.graphFragments.SavedCardsFrag.MyHandler value;
        public OnClickListenerImpl2 setValue(com.elneren.gathernClient.huawei.ui.graphFragments.SavedCardsFrag.MyHandler value) {
            this.value = value;
            return value == null ? null : this;       }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.scanCard(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to back; attached to imageBack.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.graphFragments.SavedCardsFrag.MyHandler value;
        public OnClickListenerImpl3 setValue(com.elneren.gathernClient.huawei.ui.graphFragments.SavedCardsFrag.MyHandler value) {
            this.value = value;
            return value == null ? null : this;       }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to showCardDateHint; attached to view slot 5.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.graphFragments.SavedCardsFrag.MyHandler value;
        public OnClickListenerImpl4 setValue(com.elneren.gathernClient.huawei.ui.graphFragments.SavedCardsFrag.MyHandler value) {
            this.value = value;
            return value == null ? null : this;       }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showCardDateHint(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to showCardCvvHint; attached to view slot 6.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.graphFragments.SavedCardsFrag.MyHandler value;
        public OnClickListenerImpl5 setValue(com.elneren.gathernClient.huawei.ui.graphFragments.SavedCardsFrag.MyHandler value) {
            this.value = value;
            return value == null ? null : this;       }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showCardCvvHint(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to saveCard; attached to payNow.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.graphFragments.SavedCardsFrag.MyHandler value;
        public OnClickListenerImpl6 setValue(com.elneren.gathernClient.huawei.ui.graphFragments.SavedCardsFrag.MyHandler value) {
            this.value = value;
            return value == null ? null : this;       }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.saveCard(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myHandler
        flag 1 (0x2L): null
        flag mapping end*/
}
