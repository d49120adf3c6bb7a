/*
 * Wraps the root view of the map_hint_layout layout so callers can hold it and reach it through
 * getRoot. Both inflate overloads end in bind, which checks the view and casts it to a
 * FrameLayout.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elneren.gathernClient.R;

public final class MapHintLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private MapHintLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MapHintLayoutBinding bind(@NonNull View rootView) {
        // A null view throws NullPointerException naming the parameter, and a view that is not a
        // FrameLayout fails the cast with ClassCastException.
        if (rootView != null) {
            return new MapHintLayoutBinding((FrameLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static MapHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapHintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attach set to false returns the layout's own root for bind. Attaching is
        // done by hand afterwards, so root must be non-null whenever attachToRoot is true.
        View view = inflater.inflate(R.layout.map_hint_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
