/*
 * Wraps the terms layout: a LinearLayout root and one required RecyclerView, termsRv. With a
 * single child, bind checks it directly instead of using a labeled block, and throws
 * NullPointerException with the resource name if it is missing.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;

public final class TermsLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView termsRv;

    /**
     * Private; instances come only from bind, after termsRv has been found.
     */
    private TermsLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView termsRv) {
        this.rootView = rootView;
        this.termsRv = termsRv;
    }

    @NonNull
    public static TermsLayoutBinding bind(@NonNull View view) {
        RecyclerView termsRv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.termsRv);
        if (termsRv == null) {
            String missingId;
            // Names the missing view by its resource name so the failing layout is identifiable.
            missingId = view.getResources().getResourceName(R.id.termsRv);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The cast assumes the view passed in is the layout's LinearLayout root.
            return new TermsLayoutBinding((LinearLayout) view, termsRv);
        }
    }

    @NonNull
    public static TermsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static TermsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; addView below attaches only when attachToParent is true, and parent
        // must then be non-null.
        View view = inflater.inflate(R.layout.terms_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
