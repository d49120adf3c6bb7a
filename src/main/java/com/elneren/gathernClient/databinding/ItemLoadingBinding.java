/*
 * Wraps the root view of the item_loading layout so callers can hold it and reach it through
 * getRoot. Both inflate overloads end in bind, which checks the view and casts it to a
 * LinearLayout.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elneren.gathernClient.R;

public final class ItemLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemLoadingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemLoadingBinding bind(@NonNull View rootView) {
        // A null view throws NullPointerException naming the parameter, and a view that is not a
        // LinearLayout fails the cast with ClassCastException.
        if (rootView != null) {
            return new ItemLoadingBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attach set to false makes inflate return the layout's own root, which is
        // the view bind needs. Attaching is then done by hand, so root must be non-null whenever
        // attachToRoot is true.
        View view = inflater.inflate(R.layout.item_loading, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
