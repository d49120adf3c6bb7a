/*
 * Binds the tamara_info_layout view tree: three date text views, three price text views, a "know
 * more" text and an installment LinearLayout under a LinearLayout root. bind resolves all eight
 * children in the order the fields are declared. The first missing child stops the chain and its
 * id goes into a NullPointerException message, and the binding is built only when every lookup
 * succeeds. inflate inflates the layout unattached and, if asked, adds it to the parent before
 * binding.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class TamaraInfoLayoutBinding implements ViewBinding {
    @NonNull
    public final MyTextView date1;
    @NonNull
    public final MyTextView date2;
    @NonNull
    public final MyTextView date3;
    @NonNull
    public final LinearLayout installmentLayout;
    @NonNull
    public final MyTextView knowMoreTv;
    @NonNull
    public final MyTextView price1;
    @NonNull
    public final MyTextView price2;
    @NonNull
    public final MyTextView price3;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every field is final and was checked non-null by bind, so callers can use the views without
     * null checks.
     */
    private TamaraInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyTextView date1, @NonNull MyTextView date2, @NonNull MyTextView date3, @NonNull LinearLayout installmentLayout, @NonNull MyTextView knowMoreTv, @NonNull MyTextView price1, @NonNull MyTextView price2, @NonNull MyTextView price3) {
        this.rootView = rootView;
        this.date1 = date1;
        this.date2 = date2;
        this.date3 = date3;
        this.installmentLayout = installmentLayout;
        this.knowMoreTv = knowMoreTv;
        this.price1 = price1;
        this.price2 = price2;
        this.price3 = price3;
    }

    @NonNull
    public static TamaraInfoLayoutBinding bind(@NonNull View view) {
        int id;
        // Only a missing date1 uses the explicit break; a null from any later lookup falls past
        // the remaining nested ifs to the end of the block, with id still holding that view. For
        // example, if price2 is absent, id is R.id.price2 and the message names it.
        missingId:
        {
            id = R.id.date1;
            MyTextView date1 = (MyTextView) ViewBindings.findChildViewById(view, R.id.date1);
            if (date1 != null) {
                id = R.id.date2;
                MyTextView date2 = (MyTextView) ViewBindings.findChildViewById(view, R.id.date2);
                if (date2 != null) {
                    id = R.id.date3;
                    MyTextView date3 = (MyTextView) ViewBindings.findChildViewById(view, R.id.date3);
                    if (date3 != null) {
                        id = R.id.installmentLayout;
                        // The cast to LinearLayout means a view of another type under this id
                        // fails with ClassCastException instead of the missing-view message.
                        LinearLayout installmentLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.installmentLayout);
                        if (installmentLayout != null) {
                            id = R.id.knowMoreTv;
                            MyTextView knowMoreTv = (MyTextView) ViewBindings.findChildViewById(view, R.id.knowMoreTv);
                            if (knowMoreTv != null) {
                                id = R.id.price1;
                                MyTextView price1 = (MyTextView) ViewBindings.findChildViewById(view, R.id.price1);
                                if (price1 != null) {
                                    id = R.id.price2;
                                    MyTextView price2 = (MyTextView) ViewBindings.findChildViewById(view, R.id.price2);
                                    if (price2 != null) {
                                        id = R.id.price3;
                                        MyTextView price3 = (MyTextView) ViewBindings.findChildViewById(view, R.id.price3);
                                        if (price3 != null) {
                                            // The root is cast to LinearLayout, so bind expects
                                            // the top-level view of this layout.
                                            return new TamaraInfoLayoutBinding((LinearLayout) view, date1, date2, date3, installmentLayout, knowMoreTv, price1, price2, price3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                break missingId;
            }
        }
        String missingId;
        // The message carries the resource name of whichever lookup failed.
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TamaraInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static TamaraInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater build layout params for the root;
        // attaching happens only through the explicit addView.
        View view = inflater.inflate(R.layout.tamara_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the root captured in bind.
        return rootView;
    }
}
