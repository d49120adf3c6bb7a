/*
 * Binds one row of the sticky cities list. The row has a LinearLayout root, a city name text, a
 * rounded-corner image, a FrameLayout and a "more" text view. bind resolves the four children by
 * id in a fixed order, recording each id before its lookup. It throws NullPointerException with
 * the first missing view's resource name, or otherwise wraps the views in a new instance. The
 * inflate overloads inflate R.layout.sticky_cities_row and delegate to bind.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.customViews.RoundRectCornerImageView;

public final class StickyCitiesRowBinding implements ViewBinding {
    @NonNull
    public final MyTextView cityNameTv;
    @NonNull
    public final RoundRectCornerImageView image;
    /**
     * A required child of its own: bind fails if it is absent, even when the image is found.
     */
    @NonNull
    public final FrameLayout imageFrameLayout;
    @NonNull
    public final MyTextView moreTv;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private; instances come only from bind, once every child lookup has succeeded.
     */
    private StickyCitiesRowBinding(@NonNull LinearLayout rootView, @NonNull MyTextView cityNameTv, @NonNull RoundRectCornerImageView image, @NonNull FrameLayout imageFrameLayout, @NonNull MyTextView moreTv) {
        this.rootView = rootView;
        this.cityNameTv = cityNameTv;
        this.image = image;
        this.imageFrameLayout = imageFrameLayout;
        this.moreTv = moreTv;
    }

    @NonNull
    public static StickyCitiesRowBinding bind(@NonNull View view) {
        int id;
        // Labeled block: each failed check ends after it with id naming the missing view, and only
        // full success returns from inside.
        missingId:
        {
            id = R.id.cityNameTv;
            MyTextView cityNameTv = (MyTextView) ViewBindings.findChildViewById(view, R.id.cityNameTv);
            if (cityNameTv != null) {
                id = R.id.image;
                RoundRectCornerImageView image = (RoundRectCornerImageView) ViewBindings.findChildViewById(view, R.id.image);
                if (image != null) {
                    id = R.id.imageFrameLayout;
                    FrameLayout imageFrameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.imageFrameLayout);
                    if (imageFrameLayout != null) {
                        id = R.id.moreTv;
                        MyTextView moreTv = (MyTextView) ViewBindings.findChildViewById(view, R.id.moreTv);
                        // Last lookup; a null here falls out of the block to the throw, with id
                        // set to R.id.moreTv.
                        if (moreTv != null) {
                            return new StickyCitiesRowBinding((LinearLayout) view, cityNameTv, image, imageFrameLayout, moreTv);
                        }
                    } else {
                        break missingId;
                    }
                } else {
                    break missingId;
                }
            } else {
                break missingId;
            }
        }
        String missingId;
        // Turns the recorded numeric id into a resource name for the error message.
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StickyCitiesRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static StickyCitiesRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; when attachToParent is true it must be
        // non-null, because addView is called on it.
        View view = inflater.inflate(R.layout.sticky_cities_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout root that bind was given.
        return rootView;
    }
}
