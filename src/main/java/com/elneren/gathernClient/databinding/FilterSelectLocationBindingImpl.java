/*
 * Concrete binding for filter_select_location. It collects the root and the included view into a
 * two-slot array and wraps slot 1 in a FragmentSelectCityBinding. It then marks itself dirty and
 * asks for a rebind. No binding step reads the handler, so a binding pass only resets the dirty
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

public class FilterSelectLocationBindingImpl extends FilterSelectLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The included view goes to slot 1 and slot 0 is the root, matching the array size of 2
        // passed to mapBindings.
        sViewsWithIds.put(R.id.fragmentSelectCity, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FilterSelectLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FilterSelectLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[1] != null ? com.elneren.gathernClient.databinding.FragmentSelectCityBinding.bind((android.view.View) bindings[1]) : null
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's plain tag after mapBindings has used it; setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true. 0x2 stays set until
                // executeBindings clears it.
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
        // Only id 1 goes to setMyHandler, through a cast that throws for a non-FilterSheet value.
        // Other ids return false, so the caller knows the variable was not taken.
        if (1 == variableId) {
            setMyHandler((com.elneren.gathernClient.huawei.ui.dialog.FilterSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyHandler(@Nullable com.elneren.gathernClient.huawei.ui.dialog.FilterSheet MyHandler) {
        // No dirty bit and no rebind: the binding pass has nothing that depends on the handler.
        this.mMyHandler = MyHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does.
            mDirtyFlags = 0;
        }
    }
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = -1L;
}
