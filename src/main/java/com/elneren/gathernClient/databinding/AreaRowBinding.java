/*
 * Binds one area row, a LinearLayout with a city text and a done icon, after looking up both by
 * ID. Inflating goes through bind. bind checks cityTv and then imgDone, and throws with the
 * resource name of whichever is missing first.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

/**
 * Inflated from {@code area_row}
 */
public final class AreaRowBinding implements ViewBinding {

    /**
     * The root view of the inflated layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The following fields are references to views found in the layout.
     */
    @NonNull
    public final MyTextView cityTv;

    @NonNull
    public final AppCompatImageView imgDone;

    /**
     * Reached only from bind, after both lookups have succeeded.
     */
    private AreaRowBinding(@NonNull LinearLayout rootView, @NonNull MyTextView cityTv,
            @NonNull AppCompatImageView imgDone) {
        this.rootView = rootView;
        this.cityTv = cityTv;
        this.imgDone = imgDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AreaRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AreaRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true, the parent
        // must be non-null, because the view is added to it by hand.
        View root = inflater.inflate(R.layout.area_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AreaRowBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to the missing view's ID. The
        // (LinearLayout) cast requires the row's root to be a LinearLayout.
        missingId: {
            id = R.id.cityTv;
            MyTextView cityTv = ViewBindings.findChildViewById(rootView, id);
            if (cityTv == null) {
                break missingId;
            }

            id = R.id.imgDone;
            AppCompatImageView imgDone = ViewBindings.findChildViewById(rootView, id);
            if (imgDone == null) {
                break missingId;
            }

            return new AreaRowBinding((LinearLayout) rootView, cityTv, imgDone);
        }
        // For example, a layout without imgDone fails on the second lookup, and the message ends
        // in ":id/imgDone".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
