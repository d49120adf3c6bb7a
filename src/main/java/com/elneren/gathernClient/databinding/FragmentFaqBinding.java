/*
 * Holds typed references to the views of the fragment_faq layout (two image views, a RecyclerView,
 * a clearable text field and a ShimmerFrameLayout) plus a bindable FaqFrag.MyHandler. The inflate
 * overloads create the tree through ViewDataBinding.inflateInternal with R.layout.fragment_faq.
 * The bind overloads attach to a tree that already exists. Both return a FragmentFaqBinding, and
 * the handler is changed only through the abstract setMyHandler.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.EditTextWithClear;
import com.elneren.gathernClient.huawei.ui.customViews.MyImageView;
import com.elneren.gathernClient.huawei.ui.graphFragments.FaqFrag;

public abstract class FragmentFaqBinding extends ViewDataBinding {

    @NonNull
    public final MyImageView back;

    @NonNull
    public final AppCompatImageView closeSearchIv;

    @NonNull
    public final RecyclerView faqRv;

    @NonNull
    public final EditTextWithClear searchEt;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Read by getMyHandler; it stays null until setMyHandler stores a handler.
     */
    @Bindable
    protected FaqFrag.MyHandler mMyHandler;

    /**
     * The superclass is set up first, then the five views are stored once; the fields are final
     * and never reassigned.
     */
    protected FragmentFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MyImageView back, AppCompatImageView closeSearchIv, RecyclerView faqRv,
        EditTextWithClear searchEt, ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.closeSearchIv = closeSearchIv;
        this.faqRv = faqRv;
        this.searchEt = searchEt;
        this.shimmerLayout = shimmerLayout;
    }

    /**
     * The only way to change the handler; getMyHandler returns the last value passed here.
     */
    public abstract void setMyHandler(@Nullable FaqFrag.MyHandler MyHandler);

    @Nullable
    public FaqFrag.MyHandler getMyHandler() {
        return mMyHandler;
    }

    /**
     * The default-component overloads delegate to the deprecated ones that take a component, which
     * call inflateInternal with R.layout.fragment_faq.
     */
    @NonNull
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on fragment_faq producing a FragmentFaqBinding.
        return (FragmentFaqBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_faq,
                    root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentFaqBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_faq, null, false, component);
    }

    /**
     * Attaches to a view tree already inflated from fragment_faq instead of creating one.
     */
    public static FragmentFaqBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFaqBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id goes along with the view, so the view must be the root of a fragment_faq
        // tree.
        return (FragmentFaqBinding)bind(component, view, R.layout.fragment_faq);
    }
}
