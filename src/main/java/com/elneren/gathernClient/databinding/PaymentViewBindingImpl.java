/*
 * Connects the payment form layout to a PaymentView.MyHandler. The constructor collects 19 views:
 * slots 6 to 18 come from the id table, and slots 0 to 5 are the views this class binds. Most of
 * these views are passed to the PaymentViewBinding parent. Setting the handler through
 * setMyHandler or setVariable sets a dirty bit and requests a rebind. executeBindings then wraps
 * the handler in five cached click-listener objects and attaches them to five views. Every read
 * and write of the dirty flags locks on this instance, so a handler change made during a pass is
 * picked up by the next pass.
 */
package com.elneren.gathernClient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elneren.gathernClient.R;

public class PaymentViewBindingImpl extends PaymentViewBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; these slots, 6 to 18, hold views
        // reachable from the parent binding that get no listener here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.savedCardRv, 6);
        sViewsWithIds.put(R.id.addNewCardLayout, 7);
        sViewsWithIds.put(R.id.imgSelectNewCard, 8);
        sViewsWithIds.put(R.id.newCardLayout, 9);
        sViewsWithIds.put(R.id.creditNumberFrame, 10);
        sViewsWithIds.put(R.id.creditNumber, 11);
        sViewsWithIds.put(R.id.cardNumberErrorTv, 12);
        sViewsWithIds.put(R.id.creditDateFrame, 13);
        sViewsWithIds.put(R.id.creditDate, 14);
        sViewsWithIds.put(R.id.cardDateErrorTv, 15);
        sViewsWithIds.put(R.id.creditCvvFrame, 16);
        sViewsWithIds.put(R.id.creditCvv, 17);
        sViewsWithIds.put(R.id.cardCvvErrorTv, 18);
    }
    // views
    @NonNull
    private final com.elneren.gathernClient.huawei.ui.customViews.TextViewWithImage mboundView4;
    /**
     * Slots 4 and 5 are not passed to the parent binding, so this class keeps them itself to
     * attach the date and CVV hint listeners.
     */
    @NonNull
    private final com.elneren.gathernClient.huawei.ui.customViews.TextViewWithImage mboundView5;
    // listeners
    private OnClickListenerImpl mMyHandlerSelectNewCreditCardAndroidViewViewOnClickListener;
    /**
     * One listener object per handler method, created on the first bind with a non-null handler
     * and reused afterwards, with only its wrapped handler replaced.
     */
    private OnClickListenerImpl1 mMyHandlerShowCardNumberHintAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mMyHandlerScanCardAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mMyHandlerShowCardDateHintAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mMyHandlerShowCardCvvHintAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PaymentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 19-slot array, one slot per view index 0 to 18, before handing it to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PaymentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, matching onFieldChange always returning false;
        // the casts must follow the parent constructor's parameter order, or views land in the
        // wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[18]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[15]
            , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[12]
            , (com.elneren.gathernClient.huawei.ui.customViews.TextViewWithImage) bindings[2]
            , (com.elneren.gathernClient.huawei.ui.customViews.CreditCvv) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (com.elneren.gathernClient.huawei.ui.customViews.CreditDate) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (com.elneren.gathernClient.huawei.ui.customViews.CreditNumber) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Clears the tag on each of the six views this class binds, slots 0 to 5, once mapBindings
        // has located them.
        this.cardNumberHint.setTag(null);
        this.imageScanCard.setTag(null);
        this.mboundView4 = (com.elneren.gathernClient.huawei.ui.customViews.TextViewWithImage) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.elneren.gathernClient.huawei.ui.customViews.TextViewWithImage) bindings[5];
        this.mboundView5.setTag(null);
        this.newCardLabelLayout.setTag(null);
        this.paymentContainerLayout.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so the first pass sets the listeners even
        // if no handler is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping a pending 0x1; both bits are tested with the
                // same 0x3 mask in executeBindings, so the pass still runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a handler change or a full invalidation, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted and routed to setMyHandler; any other id returns false
        // without changing state, telling the caller this layout has no such variable.
        if (1 == variableId) {
            setMyHandler((com.elneren.gathernClient.huawei.ui.customViews.PaymentView.MyHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyHandler(@Nullable com.elneren.gathernClient.huawei.ui.customViews.PaymentView.MyHandler MyHandler) {
        this.mMyHandler = MyHandler;
        synchronized(this) {
            // OR keeps any pending 0x2 bit, so a full rebind already queued is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the same id setVariable accepts, before scheduling
        // the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setMyHandler call arriving mid-pass
        // sets a fresh bit and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the handler once so the five listeners below all wrap the same instance.
        com.elneren.gathernClient.huawei.ui.customViews.PaymentView.MyHandler myHandler = mMyHandler;
        android.view.View.OnClickListener myHandlerSelectNewCreditCardAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener myHandlerShowCardNumberHintAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener myHandlerScanCardAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener myHandlerShowCardDateHintAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener myHandlerShowCardCvvHintAndroidViewViewOnClickListener = null;

        // Example: after setMyHandler alone the flags are 0x1, and 0x1 & 0x3 = 1, so the listeners
        // are rebuilt; after invalidateAll they are 0x2, giving 2, so the same branch runs.
        if ((dirtyFlags & 0x3L) != 0) {
        // With a null handler this block is skipped and every local listener stays null.
        if (myHandler != null) {
            // read MyHandler::selectNewCreditCard
            myHandlerSelectNewCreditCardAndroidViewViewOnClickListener = (((mMyHandlerSelectNewCreditCardAndroidViewViewOnClickListener == null) ? (mMyHandlerSelectNewCreditCardAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMyHandlerSelectNewCreditCardAndroidViewViewOnClickListener).setValue(myHandler));
            // read MyHandler::showCardNumberHint
            myHandlerShowCardNumberHintAndroidViewViewOnClickListener = (((mMyHandlerShowCardNumberHintAndroidViewViewOnClickListener == null) ? (mMyHandlerShowCardNumberHintAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMyHandlerShowCardNumberHintAndroidViewViewOnClickListener).setValue(myHandler));
            // read MyHandler::scanCard
            myHandlerScanCardAndroidViewViewOnClickListener = (((mMyHandlerScanCardAndroidViewViewOnClickListener == null) ? (mMyHandlerScanCardAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mMyHandlerScanCardAndroidViewViewOnClickListener).setValue(myHandler));
            // read MyHandler::showCardDateHint
            myHandlerShowCardDateHintAndroidViewViewOnClickListener = (((mMyHandlerShowCardDateHintAndroidViewViewOnClickListener == null) ? (mMyHandlerShowCardDateHintAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mMyHandlerShowCardDateHintAndroidViewViewOnClickListener).setValue(myHandler));
            // read MyHandler::showCardCvvHint
            myHandlerShowCardCvvHintAndroidViewViewOnClickListener = (((mMyHandlerShowCardCvvHintAndroidViewViewOnClickListener == null) ? (mMyHandlerShowCardCvvHintAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mMyHandlerShowCardCvvHintAndroidViewViewOnClickListener).setValue(myHandler));
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // a null handler clears the listeners
            this.cardNumberHint.setOnClickListener(myHandlerShowCardNumberHintAndroidViewViewOnClickListener);
            this.imageScanCard.setOnClickListener(myHandlerScanCardAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(myHandlerShowCardDateHintAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(myHandlerShowCardCvvHintAndroidViewViewOnClickListener);
            this.newCardLabelLayout.setOnClickListener(myHandlerSelectNewCreditCardAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Listener for newCardLabelLayout that forwards clicks to selectNewCreditCard; the handler
         * here is replaced on each bind instead of creating a new listener.
         */
        private com.elneren.gathernClient.huawei.ui.customViews.PaymentView.MyHandler value;
        public OnClickListenerImpl setValue(com.elneren.gathernClient.huawei.ui.customViews.PaymentView.MyHandler value) {
            this.value = value;
            // Returns null for a null handler, so the view's click listener is cleared rather than
            // set to a listener with no handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having stored a non-null handler before this listener was
            // attached to a view.
            this.value.selectNewCreditCard(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to showCardNumberHint; attached to cardNumberHint.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.customViews.PaymentView.MyHandler value;
        public OnClickListenerImpl1 setValue(com.elneren.gathernClient.huawei.ui.customViews.PaymentView.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showCardNumberHint(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to scanCard; attached to imageScanCard.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.customViews.PaymentView.MyHandler value;
        public OnClickListenerImpl2 setValue(com.elneren.gathernClient.huawei.ui.customViews.PaymentView.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.scanCard(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to showCardDateHint; attached to mboundView4.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.customViews.PaymentView.MyHandler value;
        public OnClickListenerImpl3 setValue(com.elneren.gathernClient.huawei.ui.customViews.PaymentView.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showCardDateHint(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to showCardCvvHint; attached to mboundView5.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.elneren.gathernClient.huawei.ui.customViews.PaymentView.MyHandler value;
        public OnClickListenerImpl4 setValue(com.elneren.gathernClient.huawei.ui.customViews.PaymentView.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showCardCvvHint(arg0);
        }
    }
}
