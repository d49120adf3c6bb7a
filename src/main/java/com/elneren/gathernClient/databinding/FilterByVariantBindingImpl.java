/*
 * Concrete binding for filter_by_variant that wires the found views into the parent's fields and
 * keeps a dirty-flag word for rebind scheduling. The public constructor collects the views by id
 * into an array, and the private one casts each slot into place. It then marks everything dirty
 * and requests a rebind. No binding step reads the handler, so executeBindings only clears the
 * flags.
 */
package com.elneren.gathernClient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elneren.gathernClient.R;

public class FilterByVariantBindingImpl extends FilterByVariantBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with slot 0 left for the root. For
        // example, R.id.chaletCode maps to 4, lands in bindings[4] and becomes chaletCode.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.variantRv, 1);
        sViewsWithIds.put(R.id.searchCodeLayout, 2);
        sViewsWithIds.put(R.id.chaletName, 3);
        sViewsWithIds.put(R.id.chaletCode, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FilterByVariantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FilterByVariantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elneren.gathernClient.huawei.ui.customViews.EditTextWithClear) bindings[4]
            , (com.elneren.gathernClient.huawei.ui.customViews.EditTextWithClear) bindings[3]
            , (LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings has already read, before setRootTag links
        // this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after all fields are assigned, because it schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. With no dependent fields this is just a non-zero marker that
                // keeps hasPendingBindings true until executeBindings runs.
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
        // Only id 1 is recognised; it is routed to setMyHandler through a cast, so a
        // non-FilterSheet value throws ClassCastException. Any other id returns false.
        if (1 == variableId) {
            setMyHandler((com.elneren.gathernClient.huawei.ui.dialog.FilterSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyHandler(@Nullable com.elneren.gathernClient.huawei.ui.dialog.FilterSheet MyHandler) {
        // Stores the handler without setting a dirty bit or requesting a rebind, since
        // executeBindings does not read it.
        this.mMyHandler = MyHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views; clearing the flags is the whole binding pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = -1L;
}
