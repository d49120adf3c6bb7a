/*
 * Binds the alriyadh_event layout, whose root is a ConstraintLayout, to two looked-up children and
 * a reference to the root itself. The inflate methods load the layout and hand it to bind, which
 * finds eventText1 and then viewsLayout. If either is absent, bind throws with the resource name
 * of the one that failed.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

/**
 * Inflated from {@code alriyadh_event}
 */
public final class AlriyadhEventBinding implements ViewBinding {

    /**
     * The root view of the inflated layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The following fields are references to views found in the layout.
     */
    @NonNull
    public final MyTextView eventText1;

    /**
     * This is the root ConstraintLayout itself, so it is the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout homeLogo;

    @NonNull
    public final LinearLayout viewsLayout;

    private AlriyadhEventBinding(@NonNull ConstraintLayout rootView, @NonNull MyTextView eventText1,
            @NonNull ConstraintLayout homeLogo, @NonNull LinearLayout viewsLayout) {
        this.rootView = rootView;
        this.eventText1 = eventText1;
        this.homeLogo = homeLogo;
        this.viewsLayout = viewsLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlriyadhEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlriyadhEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params. The parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.alriyadh_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlriyadhEventBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.eventText1;
            MyTextView eventText1 = ViewBindings.findChildViewById(rootView, id);
            if (eventText1 == null) {
                break missingId;
            }

            // The root is cast directly instead of being looked up. Any root that isn't a
            // ConstraintLayout throws ClassCastException here.
            ConstraintLayout homeLogo = (ConstraintLayout) rootView;

            id = R.id.viewsLayout;
            LinearLayout viewsLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewsLayout == null) {
                break missingId;
            }

            return new AlriyadhEventBinding((ConstraintLayout) rootView, eventText1, homeLogo,
                    viewsLayout);
        }
        // id still holds the ID whose lookup returned null, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
