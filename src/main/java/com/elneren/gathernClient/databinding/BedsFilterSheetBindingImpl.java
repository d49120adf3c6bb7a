/*
 * Concrete binding for beds_filter_sheet that maps the layout's views into a nine-slot array and
 * attaches click handlers. The constructor fills the array through mapBindings and calls
 * invalidateAll. The first executeBindings pass then wraps the handler's apply, clearAll and close
 * methods as click listeners on showResultTv, clearAll and close. setMyHandler, invalidateAll and
 * executeBindings share mDirtyFlags under the object lock: bit 0x1 means the handler changed and
 * bit 0x2 means a full rebind. The three listener wrappers are built on first use and reused, and
 * a null handler clears the clicks.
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

public class BedsFilterSheetBindingImpl extends BedsFilterSheetBinding {
  /**
   * No included layouts, so mapBindings gets null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to fixed slots 4 to 8 of the bindings array; slots 0 to 3 hold the root
   * LinearLayout, close, showResultTv and clearAll, as the constructor's casts show.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleTv, 4);
    sViewsWithIds.put(R.id.mainScroll, 5);
    sViewsWithIds.put(R.id.bedRoomsNumber, 6);
    sViewsWithIds.put(R.id.singleBed, 7);
    sViewsWithIds.put(R.id.masterBed, 8);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  // variables
  private OnClickListenerImpl mMyHandlerApplyAndroidViewViewOnClickListener;
  /**
   * Built once on first use in executeBindings, then only re-pointed with setValue on later
   * passes.
   */
  private OnClickListenerImpl1 mMyHandlerClearAllAndroidViewViewOnClickListener;
  private OnClickListenerImpl2 mMyHandlerCloseAndroidViewViewOnClickListener;

  /**
   * Starts with every bit set, so hasPendingBindings is true even before the constructor's
   * invalidateAll assigns 0x2.
   */
  private long mDirtyFlags = -1L;

  public BedsFilterSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine is the array size, one slot for each index 0 to 8 used in the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private BedsFilterSheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed, which matches onFieldChange always
    // returning false.
    super(bindingComponent, root, 0
        , (com.elneren.gathernClient.huawei.ui.customViews.MyStepper) bindings[6]
        , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (com.elneren.gathernClient.huawei.ui.customViews.MyStepper) bindings[8]
        , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[2]
        , (com.elneren.gathernClient.huawei.ui.customViews.MyStepper) bindings[7]
        , (com.elneren.gathernClient.huawei.ui.customViews.MyTextView) bindings[4]
        );
    // Clears the layout tags on the views mapBindings located by tag.
    this.clearAll.setTag(null);
    this.close.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.showResultTv.setTag(null);
    // Stores this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    // Schedules the first executeBindings, so listeners are set, or set to null, even if no
    // handler ever arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x2 still falls inside the 0x3 mask that executeBindings
        // checks, so a full pass follows.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means executeBindings has work left; there are no child bindings to ask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns false for any id other than 1, telling the caller this layout has no such variable.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the id of the myHandler variable
    if (1 == variableId) {
      setMyHandler((com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.BedsSheet.MyHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMyHandler(@Nullable com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.BedsSheet.MyHandler MyHandler) {
    this.mMyHandler = MyHandler;
    // Same lock as the read-and-clear in executeBindings, so a bit set while a pass runs is not
    // lost.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property id 1 is the same id setVariable accepts for myHandler.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock; a change after this sets bits again and calls for another
    // pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.BedsSheet.MyHandler myHandler = mMyHandler;
    OnClickListenerImpl2 myHandlerCloseAndroidViewViewOnClickListener = null;
    OnClickListenerImpl myHandlerApplyAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 myHandlerClearAllAndroidViewViewOnClickListener = null;

    // Example: after setMyHandler the flags are 0x1, and 0x1 & 0x3 is nonzero, so this branch
    // runs; with flags 0 it is skipped.
    if ((dirtyFlags & 0x3L) != 0) {



            // With a null handler the three locals stay null, so the setters below remove any
            // earlier click listeners.
            if (myHandler != null) {
                // read myHandler::apply
                myHandlerApplyAndroidViewViewOnClickListener = (((mMyHandlerApplyAndroidViewViewOnClickListener == null) ? (mMyHandlerApplyAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMyHandlerApplyAndroidViewViewOnClickListener).setValue(myHandler));
                // read myHandler::clearAll
                myHandlerClearAllAndroidViewViewOnClickListener = (((mMyHandlerClearAllAndroidViewViewOnClickListener == null) ? (mMyHandlerClearAllAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMyHandlerClearAllAndroidViewViewOnClickListener).setValue(myHandler));
                // read myHandler::close
                myHandlerCloseAndroidViewViewOnClickListener = (((mMyHandlerCloseAndroidViewViewOnClickListener == null) ? (mMyHandlerCloseAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mMyHandlerCloseAndroidViewViewOnClickListener).setValue(myHandler));
            }
    }
    // Same mask as above, so the listeners are set whenever they were recomputed, including to
    // null.
    if ((dirtyFlags & 0x3L) != 0) {

        this.clearAll.setOnClickListener(myHandlerClearAllAndroidViewViewOnClickListener);
        this.close.setOnClickListener(myHandlerCloseAndroidViewViewOnClickListener);
        this.showResultTv.setOnClickListener(myHandlerApplyAndroidViewViewOnClickListener);
    }
  }
  /**
   * Forwards clicks on showResultTv to the handler's apply with the clicked view; setValue returns
   * null for a null handler, so no listener without a target is attached.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.BedsSheet.MyHandler value;
    public OnClickListenerImpl setValue(com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.BedsSheet.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
        this.value.apply(arg0);
    }
  }
  /**
   * Same pattern as OnClickListenerImpl, but forwards clicks on clearAll to the handler's
   * clearAll.
   */
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.BedsSheet.MyHandler value;
    public OnClickListenerImpl1 setValue(com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.BedsSheet.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
        this.value.clearAll(arg0);
    }
  }
  /**
   * Same pattern again, forwarding clicks on close to the handler's close.
   */
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    private com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.BedsSheet.MyHandler value;
    public OnClickListenerImpl2 setValue(com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.BedsSheet.MyHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
        this.value.close(arg0);
    }
  }
}
