/*
 * Concrete price filter sheet binding: the constructor maps seven views from the root, clears
 * their tags and schedules a first bind, and executeBindings later wires the three click targets
 * to the current handler. mDirtyFlags is a bit set guarded by synchronized(this): setMyHandler ORs
 * in 0x1, invalidateAll sets 0x2, and executeBindings snapshots and clears it before rebinding.
 * Each target gets a cached listener that forwards to apply, clearAll or close on the handler. A
 * null handler removes all three listeners.
 */
package com.elneren.gathernClient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.PriceSheet;

public class PriceFilterSheetBindingImpl extends PriceFilterSheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views that carry an id but no expression are placed at slots 5 and 6 of the mapped array;
    // slots 0 to 4 hold the other views the constructor casts.
    sViewsWithIds.put(R.id.pricesSelectorLayout, 5);
    sViewsWithIds.put(R.id.titleTv, 6);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView2;
  // cached click listeners
  private OnClickListenerImpl mMyHandlerApplyAndroidViewViewOnClickListener;
  /**
   * Listeners are created once and re-pointed at each new handler, so later rebinds reuse them
   * instead of allocating.
   */
  private OnClickListenerImpl1 mMyHandlerClearAllAndroidViewViewOnClickListener;
  private OnClickListenerImpl2 mMyHandlerCloseAndroidViewViewOnClickListener;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): myHandler
      flag 1 (0x2L): null
    flag mapping end*/

  public PriceFilterSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the length of the mapped view array: highest slot index 6 plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PriceFilterSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (bindings[5] != null) ? PricesSeekBarBinding.bind((android.view.View) bindings[5]) : null
        , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[3]
        , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[6]
        );
    // The tags only served to locate views while mapping, so they are cleared once the views are
    // captured.
    this.clearAll.setTag(null);
    this.close.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.showResultTv.setTag(null);
    // Associates this binding with the root view so it can be found from that view later.
    setRootTag(root);
    // Ensures the first pass runs even if no handler is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: executeBindings tests mask 0x3, so 0x2 alone covers any pending
        // handler bit.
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
    // Only id 1 is accepted; any other id returns false so the caller knows nothing was applied.
    if (1 == variableId) {
      setMyHandler((PriceSheet.MyHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMyHandler(@Nullable PriceSheet.MyHandler MyHandler) {
    this.mMyHandler = MyHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of bindable property 1 are told of the change before the rebind is scheduled.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there are no observed fields, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and reset under the same lock, so a flag set during this pass schedules another pass
      // instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PriceSheet.MyHandler myHandler = mMyHandler;
    OnClickListenerImpl myHandlerApplyAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 myHandlerClearAllAndroidViewViewOnClickListener = null;
    OnClickListenerImpl2 myHandlerCloseAndroidViewViewOnClickListener = null;

    // Mask 0x3 covers both bits: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2 is
    // nonzero, so the listeners are rebuilt.
    if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the three locals stay null, and the setOnClickListener calls
                // below clear the listeners.
                if (myHandler != null) {
                    // read myHandler::apply
                    if (mMyHandlerApplyAndroidViewViewOnClickListener == null) {
                        mMyHandlerApplyAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the cached listener itself for a non-null handler, so the
                    // same instance serves every later handler.
                    myHandlerApplyAndroidViewViewOnClickListener = mMyHandlerApplyAndroidViewViewOnClickListener.setValue(myHandler);
                    // read myHandler::clearAll
                    if (mMyHandlerClearAllAndroidViewViewOnClickListener == null) {
                        mMyHandlerClearAllAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    myHandlerClearAllAndroidViewViewOnClickListener = mMyHandlerClearAllAndroidViewViewOnClickListener.setValue(myHandler);
                    // read myHandler::close
                    if (mMyHandlerCloseAndroidViewViewOnClickListener == null) {
                        mMyHandlerCloseAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    myHandlerCloseAndroidViewViewOnClickListener = mMyHandlerCloseAndroidViewViewOnClickListener.setValue(myHandler);
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.clearAll.setOnClickListener(myHandlerClearAllAndroidViewViewOnClickListener);
      this.close.setOnClickListener(myHandlerCloseAndroidViewViewOnClickListener);
      this.showResultTv.setOnClickListener(myHandlerApplyAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private PriceSheet.MyHandler value;
    public OnClickListenerImpl setValue(PriceSheet.MyHandler value) {
      this.value = value;
      // Returning null for a null handler leaves the view with no listener at all.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Attached only to showResultTv, so that view's clicks reach the handler's apply.
      value.apply(arg0);
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private PriceSheet.MyHandler value;
    public OnClickListenerImpl1 setValue(PriceSheet.MyHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Attached to the clearAll text; forwards the clicked view to the handler's clearAll.
      value.clearAll(arg0);
    }
  }
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    private PriceSheet.MyHandler value;
    public OnClickListenerImpl2 setValue(PriceSheet.MyHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Attached to the close icon; forwards the clicked view to the handler's close.
      value.close(arg0);
    }
  }
}
