/*
 * Concrete data binding for the radio filter sheet layout. The constructor maps the view tree into
 * a ten-slot array, passes the typed views to the parent, then marks everything dirty.
 * setMyHandler, called directly or through setVariable with id 1, stores the handler, sets dirty
 * bit 0x1 and requests a rebind. executeBindings later takes and clears the dirty flags under the
 * lock and, when bit 0x1 or 0x2 is set, wires clearAll, close and showResultTv to cached listener
 * objects that forward clicks to the handler. A null handler leaves those three views with null
 * click listeners.
 */
package com.elneren.gathernClient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.RadioFilterSheet;

/**
 * Implementation of {@link RadioBoxFilterSheetBinding}.
 *
 * <p>generated automatically</p>
 */
public class RadioBoxFilterSheetBindingImpl extends RadioBoxFilterSheetBinding {

    /**
     * Null means no included layouts are passed for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers here must match the indices the private constructor reads; for example
        // R.id.bodyLayout lands in bindings[4], which is cast to LinearLayout. Slots 0 to 3 (root
        // frame, close, showResultTv, clearAll) are absent from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bodyLayout, 4);
        sViewsWithIds.put(R.id.topFrameLayout, 5);
        sViewsWithIds.put(R.id.titleTv, 6);
        sViewsWithIds.put(R.id.topLine, 7);
        sViewsWithIds.put(R.id.recyclerView6, 8);
        sViewsWithIds.put(R.id.bottomLayout, 9);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    private OnClickListenerImpl mMyHandlerApplyAndroidViewViewOnClickListener;
    /**
     * Listener objects are created on the first rebind with a handler and reused afterwards; only
     * their handler reference changes.
     */
    private OnClickListenerImpl1 mMyHandlerClearAllAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mMyHandlerCloseAndroidViewViewOnClickListener;
    // old state
    private long mDirtyFlags = -1;

    /**
     * the constructor of binding class
     *
     * @param bindingComponent ->DataBindingComponent -> unused in this binding class
     * @param root             ->View -> root of layout
     */
    public RadioBoxFilterSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array, covering slots 0 to 9 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * the constructor of binding class
     *
     * @param bindingComponent ->DataBindingComponent -> unused in this binding class
     * @param root             ->View -> root of layout
     * @param bindings         ->array of {@link View element} -> binded child layouts of {@link RadioBoxFilterSheetBinding binding class}
     */
    private RadioBoxFilterSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, matching onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[9]
                , (MyTextView) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (RecyclerView) bindings[8]
                , (MyTextView) bindings[2]
                , (MyTextView) bindings[6]
                , (FrameLayout) bindings[5]
                , (View) bindings[7]
        );
        // Resets to null the tags of the views in slots 0 to 3, the ones not listed in
        // sViewsWithIds.
        this.clearAll.setTag(null);
        this.close.setTag(null);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        this.showResultTv.setTag(null);
        // Associates this binding with the root view so the library can find it from the view
        // later.
        setRootTag(root);
        // Sets the all-dirty bit so the first executeBindings pass runs its wiring even if
        // setMyHandler is never called.
        invalidateAll();
    }

    // listener class

    /**
     * listener class of layout
     *
     * @see View.OnClickListener
     * @see RadioFilterSheet.MyHandler
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * onClick dereferences this without a check; executeBindings only installs a listener
         * after setValue received a non-null handler.
         */
        private RadioFilterSheet.MyHandler value;

        /**
         * @see View.OnClickListener#onClick(View)
         * @see RadioFilterSheet.MyHandler
         */
        @Override
        public void onClick(View arg0) {
            value.apply(arg0);
        }

        /**
         * Returns null for a null handler so the caller installs no listener, otherwise this, so
         * the result can go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(RadioFilterSheet.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern as OnClickListenerImpl but forwards the click to the handler's clearAll.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private RadioFilterSheet.MyHandler value;

        @Override
        public void onClick(View arg0) {
            value.clearAll(arg0);
        }

        public OnClickListenerImpl1 setValue(RadioFilterSheet.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern again, forwarding the click to the handler's close.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private RadioFilterSheet.MyHandler value;

        @Override
        public void onClick(View arg0) {
            value.close(arg0);
        }

        public OnClickListenerImpl2 setValue(RadioFilterSheet.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * rebinding local variable of layout
     *
     * @return true if bindings are pending otherwise return false
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that setMyHandler and executeBindings use to update
        // mDirtyFlags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * recall re-Rendering of layout
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the all-dirty bit; executeBindings tests mask 0x3, so this alone causes
            // all three listeners to be reassigned.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * @param localFieldId -> id of field
     * @param object       -> object of field
     * @param fieldId      -> main id of field
     * @return always false; this layout observes no fields
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * link local variable of layout with data class, method and ...
     *
     * @param variableId id of variable
     * @param variable   at update variable
     * @return boolean result of binding task
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the variable id this layout uses for myHandler, the same id passed to
        // notifyPropertyChanged; any other id returns false as not handled.
        if (1 == variableId) {
            setMyHandler((RadioFilterSheet.MyHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * set variable 'myHandler' with appropriate variable
     *
     * @param myHandler at new data
     * @see RadioFilterSheet.MyHandler
     */
    @Override
    public void setMyHandler(@Nullable RadioFilterSheet.MyHandler myHandler) {
        // The field is written before the dirty bit is set, and executeBindings reads mMyHandler
        // only after taking the flags, so a rebind triggered by this bit sees the new handler.
        this.mMyHandler = myHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, then schedules a rebind instead of applying listeners
        // immediately.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * rebinding child layouts of layout
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy then zero under the lock, so a setMyHandler during binding sets a fresh bit and
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RadioFilterSheet.MyHandler myHandler = mMyHandler;
        OnClickListenerImpl1 myHandlerClearAllAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 myHandlerCloseAndroidViewViewOnClickListener = null;
        OnClickListenerImpl myHandlerApplyAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers bit 0x1 (handler changed) and bit 0x2 (invalidateAll); after
        // invalidateAll the flags are 2, and 2 & 3 = 2, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler the three locals stay null, so the calls below remove any
            // listeners from the views.
            if (myHandler != null) {
                // read myHandler::apply
                OnClickListenerImpl myHandlerApplyAndroidViewViewOnClickListenerValue = mMyHandlerApplyAndroidViewViewOnClickListener;
                if (myHandlerApplyAndroidViewViewOnClickListenerValue == null) {
                    myHandlerApplyAndroidViewViewOnClickListenerValue = new OnClickListenerImpl();
                    mMyHandlerApplyAndroidViewViewOnClickListener = myHandlerApplyAndroidViewViewOnClickListenerValue;
                }
                // The cached listener is pointed at the current handler and reused.
                myHandlerApplyAndroidViewViewOnClickListener = myHandlerApplyAndroidViewViewOnClickListenerValue.setValue(myHandler);
                // read myHandler::clearAll
                OnClickListenerImpl1 myHandlerClearAllAndroidViewViewOnClickListenerValue = mMyHandlerClearAllAndroidViewViewOnClickListener;
                if (myHandlerClearAllAndroidViewViewOnClickListenerValue == null) {
                    myHandlerClearAllAndroidViewViewOnClickListenerValue = new OnClickListenerImpl1();
                    mMyHandlerClearAllAndroidViewViewOnClickListener = myHandlerClearAllAndroidViewViewOnClickListenerValue;
                }
                myHandlerClearAllAndroidViewViewOnClickListener = myHandlerClearAllAndroidViewViewOnClickListenerValue.setValue(myHandler);
                // read myHandler::close
                OnClickListenerImpl2 myHandlerCloseAndroidViewViewOnClickListenerValue = mMyHandlerCloseAndroidViewViewOnClickListener;
                if (myHandlerCloseAndroidViewViewOnClickListenerValue == null) {
                    myHandlerCloseAndroidViewViewOnClickListenerValue = new OnClickListenerImpl2();
                    mMyHandlerCloseAndroidViewViewOnClickListener = myHandlerCloseAndroidViewViewOnClickListenerValue;
                }
                myHandlerCloseAndroidViewViewOnClickListener = myHandlerCloseAndroidViewViewOnClickListenerValue.setValue(myHandler);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // clearAll, close and showResultTv map to the handler's clearAll, close and apply
            // methods respectively.
            this.clearAll.setOnClickListener(myHandlerClearAllAndroidViewViewOnClickListener);
            this.close.setOnClickListener(myHandlerCloseAndroidViewViewOnClickListener);
            this.showResultTv.setOnClickListener(myHandlerApplyAndroidViewViewOnClickListener);
        }
    }
}
