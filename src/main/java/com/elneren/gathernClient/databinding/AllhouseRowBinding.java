/*
 * Binds one row of the house list by looking up every required child of the allhouse_row layout
 * and keeping typed references to them. Callers either inflate the layout through one of the
 * inflate methods or pass an already inflated view to bind, and both paths end in bind. bind
 * checks each ID in a fixed order and stops at the first view it can't find, then throws with that
 * ID's resource name. The finished object holds only the references and keeps no other state.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

/**
 * Inflated from {@code allhouse_row}
 */
public final class AllhouseRowBinding implements ViewBinding {

    /**
     * The root view of the inflated layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The following fields are references to views found in the layout.
     */
    @NonNull
    public final MyTextView Price;

    @NonNull
    public final MyTextView buttonBookNow;

    @NonNull
    public final MyTextView buttonMoreDetails;

    @NonNull
    public final MyTextView currency;

    @NonNull
    public final MyTextView houseArea;

    @NonNull
    public final MyTextView houseDescription;

    @NonNull
    public final ImageView houseImage;

    @NonNull
    public final MyTextView houseKm;

    @NonNull
    public final MyTextView houseName;

    @NonNull
    public final MyTextView housePrice;

    @NonNull
    public final RatingBar houseRating;

    /**
     * A container inside the row. Unlike parentLayout, it is looked up by its own ID.
     */
    @NonNull
    public final LinearLayout layoutButtonsAllhouse;

    /**
     * This is the same object as the root view, not a separate child, so changing it changes the
     * whole row.
     */
    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    public final MyTextView singleTextOnImage;

    @NonNull
    public final LinearLayout textLayout;

    @NonNull
    public final MyTextView viewCount;

    /**
     * Private, so bind is the only way to create an instance. By the time this runs, bind has
     * already found every reference, so none of them is null.
     */
    private AllhouseRowBinding(@NonNull LinearLayout rootView, @NonNull MyTextView Price,
            @NonNull MyTextView buttonBookNow, @NonNull MyTextView buttonMoreDetails,
            @NonNull MyTextView currency, @NonNull MyTextView houseArea,
            @NonNull MyTextView houseDescription, @NonNull ImageView houseImage,
            @NonNull MyTextView houseKm, @NonNull MyTextView houseName,
            @NonNull MyTextView housePrice, @NonNull RatingBar houseRating,
            @NonNull LinearLayout layoutButtonsAllhouse, @NonNull LinearLayout parentLayout,
            @NonNull MyTextView singleTextOnImage, @NonNull LinearLayout textLayout,
            @NonNull MyTextView viewCount) {
        this.rootView = rootView;
        this.Price = Price;
        this.buttonBookNow = buttonBookNow;
        this.buttonMoreDetails = buttonMoreDetails;
        this.currency = currency;
        this.houseArea = houseArea;
        this.houseDescription = houseDescription;
        this.houseImage = houseImage;
        this.houseKm = houseKm;
        this.houseName = houseName;
        this.housePrice = housePrice;
        this.houseRating = houseRating;
        this.layoutButtonsAllhouse = layoutButtonsAllhouse;
        this.parentLayout = parentLayout;
        this.singleTextOnImage = singleTextOnImage;
        this.textLayout = textLayout;
        this.viewCount = viewCount;
    }

    /**
     * Returns the row's top-level LinearLayout. An adapter or host attaches this view, not the
     * single child fields.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the parent can't resolve the root's layout_* attributes. Use the
     * three-argument form when the row's size and margins should come from a container.
     */
    @NonNull
    public static AllhouseRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllhouseRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the parent is used only to build the layout
        // params. The view is then added by hand only when asked. The parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.allhouse_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works for views from either inflate method or from elsewhere, as long as the view has the
     * allhouse_row structure. The root must be a LinearLayout, or the casts below fail.
     */
    @NonNull
    public static AllhouseRowBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this labeled block with id still holding the ID that failed. Control then
        // falls through to the throw below, so the error names exactly the first missing view.
        missingId: {
            id = R.id.Price;
            MyTextView Price = ViewBindings.findChildViewById(rootView, id);
            if (Price == null) {
                break missingId;
            }

            id = R.id.button_book_now;
            MyTextView buttonBookNow = ViewBindings.findChildViewById(rootView, id);
            if (buttonBookNow == null) {
                break missingId;
            }

            id = R.id.button_more_details;
            MyTextView buttonMoreDetails = ViewBindings.findChildViewById(rootView, id);
            if (buttonMoreDetails == null) {
                break missingId;
            }

            id = R.id.currency;
            MyTextView currency = ViewBindings.findChildViewById(rootView, id);
            if (currency == null) {
                break missingId;
            }

            id = R.id.houseArea;
            MyTextView houseArea = ViewBindings.findChildViewById(rootView, id);
            if (houseArea == null) {
                break missingId;
            }

            id = R.id.houseDescription;
            MyTextView houseDescription = ViewBindings.findChildViewById(rootView, id);
            if (houseDescription == null) {
                break missingId;
            }

            id = R.id.houseImage;
            ImageView houseImage = ViewBindings.findChildViewById(rootView, id);
            if (houseImage == null) {
                break missingId;
            }

            id = R.id.houseKm;
            MyTextView houseKm = ViewBindings.findChildViewById(rootView, id);
            if (houseKm == null) {
                break missingId;
            }

            id = R.id.houseName;
            MyTextView houseName = ViewBindings.findChildViewById(rootView, id);
            if (houseName == null) {
                break missingId;
            }

            id = R.id.housePrice;
            MyTextView housePrice = ViewBindings.findChildViewById(rootView, id);
            if (housePrice == null) {
                break missingId;
            }

            id = R.id.houseRating;
            RatingBar houseRating = ViewBindings.findChildViewById(rootView, id);
            if (houseRating == null) {
                break missingId;
            }

            id = R.id.layout_buttons_allhouse;
            LinearLayout layoutButtonsAllhouse = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtonsAllhouse == null) {
                break missingId;
            }

            // Not looked up. The root is cast directly, so a root of any other type throws
            // ClassCastException here, before the remaining lookups run.
            LinearLayout parentLayout = (LinearLayout) rootView;

            id = R.id.singleTextOnImage;
            MyTextView singleTextOnImage = ViewBindings.findChildViewById(rootView, id);
            if (singleTextOnImage == null) {
                break missingId;
            }

            id = R.id.textLayout;
            LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }

            id = R.id.viewCount;
            MyTextView viewCount = ViewBindings.findChildViewById(rootView, id);
            if (viewCount == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeed. The root is cast again for the
            // rootView field.
            return new AllhouseRowBinding((LinearLayout) rootView, Price, buttonBookNow,
                    buttonMoreDetails, currency, houseArea, houseDescription, houseImage, houseKm,
                    houseName, housePrice, houseRating, layoutButtonsAllhouse, parentLayout,
                    singleTextOnImage, textLayout, viewCount);
        }
        // getResourceName gives the full "package:type/entry" form. For example, a missing houseKm
        // view yields a message ending in ":id/houseKm".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
