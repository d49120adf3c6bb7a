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
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

/**
 * A view Binding object that can be used to access properties of layout.
 *
 * <p>this class contain parse logic of {@link ViewBinding interface}.</p>
 * <p>generated automatically</p>
 */
public final class RatingHeaderRowBinding implements ViewBinding {
    /**
     * root of layout
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * an {@link MyTextView TextView}
     */
    @NonNull
    public final MyTextView accuracyTv;

    /**
     * an {@link RecyclerView RecyclerView}
     */
    @NonNull
    public final RecyclerView avgReviewsRv;

    /**
     * an {@link MyTextView TextView}
     */
    @NonNull
    public final MyTextView chaletTv;

    /**
     * an {@link MyTextView TextView}
     */
    @NonNull
    public final MyTextView cleanTv;

    /**
     * an {@link LinearLayout LinearLayout}
     */
    @NonNull
    public final LinearLayout dashLayout;

    /**
     * an {@link MyTextView TextView}
     */
    @NonNull
    public final MyTextView rateHeaderTv;

    /**
     * an {@link MyTextView TextView}
     */
    @NonNull
    public final MyTextView rateTexHeaderTv;

    /**
     * an {@link MyTextView TextView}
     */
    @NonNull
    public final MyTextView ratingCountTv;

    /**
     * an {@link MyTextView TextView}
     */
    @NonNull
    public final MyTextView stuffTv;

    /**
     * the constructor of binding class; called by {@link RatingHeaderRowBinding#bind(View) bind}
     *
     * @param rootView={link LinearLayout} -> root of layout
     * @param accuracyTv  -> binding of view with identifier R.id.accuracyTv
     * @param avgReviewsRv  -> binding of view with identifier R.id.avgReviewsRv
     * @param chaletTv  -> binding of view with identifier R.id.chaletTv
     * @param cleanTv  -> binding of view with identifier R.id.cleanTv
     * @param dashLayout  -> binding of view with identifier R.id.dashLayout
     * @param rateHeaderTv  -> binding of view with identifier R.id.rateHeaderTv
     * @param rateTexHeaderTv  -> binding of view with identifier R.id.rateTexHeaderTv
     * @param ratingCountTv  -> binding of view with identifier R.id.ratingCountTv
     * @param stuffTv  -> binding of view with identifier R.id.stuffTv
     */
    private RatingHeaderRowBinding(@NonNull LinearLayout rootView, @NonNull MyTextView accuracyTv,
                                   @NonNull RecyclerView avgReviewsRv, @NonNull MyTextView chaletTv,
                                   @NonNull MyTextView cleanTv, @NonNull LinearLayout dashLayout,
                                   @NonNull MyTextView rateHeaderTv, @NonNull MyTextView rateTexHeaderTv,
                                   @NonNull MyTextView ratingCountTv, @NonNull MyTextView stuffTv) {
        // This is reached only from bind() after all nine lookups succeeded, so every field is
        // non-null.
        this.rootView = rootView;
        this.accuracyTv = accuracyTv;
        this.avgReviewsRv = avgReviewsRv;
        this.chaletTv = chaletTv;
        this.cleanTv = cleanTv;
        this.dashLayout = dashLayout;
        this.rateHeaderTv = rateHeaderTv;
        this.rateTexHeaderTv = rateTexHeaderTv;
        this.ratingCountTv = ratingCountTv;
        this.stuffTv = stuffTv;
    }

    /**
     * get root view of this binding; root view of this binding is parent of all views
     *
     * @return LinearLayoutRoot of layout
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * inflate method of this binding; inflate layout of binding class {@link RatingHeaderRowBinding}
     * and bind it to view Tree
     *
     * @param inflater inflater of window
     * @return binding class of layout
     */
    @NonNull
    public static RatingHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no LayoutParams until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * inflate method of class; inflate layout of R.layout.rating_header_row.xml and bind it with view
     * binding class
     *
     * @param inflater       inflater of window
     * @param parent=ViewGroup parent view
     * @return binding class of layout
     */
    @NonNull
    public static RatingHeaderRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The view is inflated detached and then added by hand. parent must be non-null whenever
        // attachToParent is true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.rating_header_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind method of layout; bind layout of R.layout.rating_header_row.xml with RatingHeaderRowBinding binding
     * class
     *
     * @param rootView the parent view
     * @return binding class of layout
     */
    @NonNull
    public static RatingHeaderRowBinding bind(@NonNull View rootView) {
        int id;
        // There are nine lookups in alphabetical id order. The first one that fails breaks out
        // with id set to it, so only that view is named even when several are missing.
        missingId:
        {
            id = R.id.accuracyTv;
            MyTextView accuracyTv = ViewBindings.findChildViewById(rootView, id);
            if (accuracyTv == null) {
                break missingId;
            }
            id = R.id.avgReviewsRv;
            RecyclerView avgReviewsRv = ViewBindings.findChildViewById(rootView, id);
            if (avgReviewsRv == null) {
                break missingId;
            }
            id = R.id.chaletTv;
            MyTextView chaletTv = ViewBindings.findChildViewById(rootView, id);
            if (chaletTv == null) {
                break missingId;
            }
            id = R.id.cleanTv;
            MyTextView cleanTv = ViewBindings.findChildViewById(rootView, id);
            if (cleanTv == null) {
                break missingId;
            }
            id = R.id.dashLayout;
            // The generic lookup casts at this assignment. If a view of another type has the
            // dashLayout id, this line throws a ClassCastException instead of reaching the
            // missing-view path.
            LinearLayout dashLayout = ViewBindings.findChildViewById(rootView, id);
            if (dashLayout == null) {
                break missingId;
            }
            id = R.id.rateHeaderTv;
            MyTextView rateHeaderTv = ViewBindings.findChildViewById(rootView, id);
            if (rateHeaderTv == null) {
                break missingId;
            }
            id = R.id.rateTexHeaderTv;
            MyTextView rateTexHeaderTv = ViewBindings.findChildViewById(rootView, id);
            if (rateTexHeaderTv == null) {
                break missingId;
            }
            id = R.id.ratingCountTv;
            MyTextView ratingCountTv = ViewBindings.findChildViewById(rootView, id);
            if (ratingCountTv == null) {
                break missingId;
            }
            id = R.id.stuffTv;
            MyTextView stuffTv = ViewBindings.findChildViewById(rootView, id);
            if (stuffTv == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws a ClassCastException.
            return new RatingHeaderRowBinding((LinearLayout) rootView, accuracyTv, avgReviewsRv, chaletTv,
                    cleanTv, dashLayout, rateHeaderTv, rateTexHeaderTv, ratingCountTv, stuffTv);
        }
        // This is reached only by a break. getResourceName gives the readable name of the id that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
