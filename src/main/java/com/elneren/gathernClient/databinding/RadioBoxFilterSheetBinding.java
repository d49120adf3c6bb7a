package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets.RadioFilterSheet;

/**
 * A data Binding object that can be used to access properties of layout.
 *
 * <p>this class contain parse logic of {@link ViewDataBinding}.</p>
 * <p>generated automatically</p>
 */
public abstract class RadioBoxFilterSheetBinding extends ViewDataBinding {
    /**
     * view Binding of bodyLayout layout
     *
     * @see R.id.bodyLayout
     * @see LinearLayout
     */
    @NonNull
    public final LinearLayout bodyLayout;

    /**
     * view Binding of bottomLayout layout
     *
     * @see R.id.bottomLayout
     * @see LinearLayout
     */
    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * view Binding of clearAll view; calls clearAll of the handler on click
     *
     * @see R.id.clearAll
     * @see MyTextView
     */
    @NonNull
    public final MyTextView clearAll;

    /**
     * view Binding of close view; calls close of the handler on click
     *
     * @see R.id.close
     * @see AppCompatImageView
     */
    @NonNull
    public final AppCompatImageView close;

    /**
     * view Binding of recyclerView6 view
     *
     * @see R.id.recyclerView6
     * @see RecyclerView
     */
    @NonNull
    public final RecyclerView recyclerView6;

    /**
     * view Binding of showResultTv view; calls apply of the handler on click
     *
     * @see R.id.showResultTv
     * @see MyTextView
     */
    @NonNull
    public final MyTextView showResultTv;

    /**
     * view Binding of titleTv view; provide title of sheet
     *
     * @see R.id.titleTv
     * @see MyTextView
     */
    @NonNull
    public final MyTextView titleTv;

    /**
     * view Binding of topFrameLayout layout; provide container layout for top of sheet
     *
     * @see R.id.topFrameLayout
     * @see FrameLayout
     */
    @NonNull
    public final FrameLayout topFrameLayout;

    /**
     * view Binding of topLine view
     *
     * @see R.id.topLine
     * @see View
     */
    @NonNull
    public final View topLine;

    /**
     * The field is marked bindable so the implementation can announce a new handler with
     * notifyPropertyChanged(1). Both getMyHandler and executeBindings read it.
     */
    @Bindable
    protected RadioFilterSheet.MyHandler mMyHandler;

    /**
     * the constructor of binding class; called by {@link RadioBoxFilterSheetBindingImpl}
     *
     * @param component       ->DataBindingComponent -> unused in this binding class
     * @param root            ->View -> root of layout
     * @param bodyLayout      -> binding of view with identifier R.id.bodyLayout
     * @param bottomLayout    -> binding of view with identifier R.id.bottomLayout
     * @param clearAll        -> binding of view with identifier R.id.clearAll
     * @param close           -> binding of view with identifier R.id.close
     * @param recyclerView6   -> binding of view with identifier R.id.recyclerView6
     * @param showResultTv    -> binding of view with identifier R.id.showResultTv
     * @param titleTv         -> binding of view with identifier R.id.titleTv
     * @param topFrameLayout  -> binding of view with identifier R.id.topFrameLayout
     * @param topLine         -> binding of view with identifier R.id.topLine
     */
    protected RadioBoxFilterSheetBinding(Object component, View root, int localFieldCount,
                                         LinearLayout bodyLayout, LinearLayout bottomLayout, MyTextView clearAll, AppCompatImageView close, RecyclerView recyclerView6, MyTextView showResultTv, MyTextView titleTv, FrameLayout topFrameLayout, View topLine) {
        // localFieldCount is the number of observed fields. The implementation passes 0 because
        // nothing in this layout is observed.
        super(component, root, localFieldCount);
        this.bodyLayout = bodyLayout;
        this.bottomLayout = bottomLayout;
        this.clearAll = clearAll;
        this.close = close;
        this.recyclerView6 = recyclerView6;
        this.showResultTv = showResultTv;
        this.titleTv = titleTv;
        this.topFrameLayout = topFrameLayout;
        this.topLine = topLine;
    }

    /**
     * setter method of mMyHandler
     *
     * @param myHandler of Dialog
     */
    public abstract void setMyHandler(@Nullable RadioFilterSheet.MyHandler myHandler);

    /**
     * getter method of mMyHandler
     *
     * @return mMyHandler of Dialog
     */
    @Nullable
    public RadioFilterSheet.MyHandler getMyHandler() {
        // This stays null until setMyHandler is called with a handler, and it is null again after
        // setMyHandler(null).
        return mMyHandler;
    }

    /**
     * inflate method of class; inflate layout of R.layout.radio_box_filter_sheet.xml with the default component
     *
     * @param inflater inflater of window
     * @return binding class of layout
     */
    @NonNull
    public static RadioBoxFilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the deprecated overload with the default component, so every inflate path
        // ends in inflateInternal.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated
     */
    @Deprecated
    @NonNull
    public static RadioBoxFilterSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the returned root is detached and the caller has to add it
        // to a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.radio_box_filter_sheet, null, false, component);
    }

    /**
     * inflate method of class; inflate layout of R.layout.radio_box_filter_sheet.xml and bind it with view
     * binding class
     *
     * @param inflater       inflater of window
     * @param parent=ViewGroup parent view
     * @return binding class of layout
     */
    @NonNull
    public static RadioBoxFilterSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Keeps the caller's parent so the root gets LayoutParams from it, even when
        // attachToParent is false.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated
     */
    @Deprecated
    @NonNull
    public static RadioBoxFilterSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true and parent is non-null, the root is added to parent during
        // inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.radio_box_filter_sheet, parent, attachToParent, component);
    }

    /**
     * bind method of layout; bind layout of R.layout.radio_box_filter_sheet.xml with the default component
     *
     * @param view the root view
     * @return binding class of layout
     */
    public static RadioBoxFilterSheetBinding bind(@NonNull View view) {
        // Uses the default component. The view is expected to be the root of an inflated
        // radio_box_filter_sheet layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated
     */
    @Deprecated
    public static RadioBoxFilterSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding through the layout id, so passing a view from another layout will
        // not produce this binding.
        return (RadioBoxFilterSheetBinding) bind(component, view, R.layout.radio_box_filter_sheet);
    }
}
