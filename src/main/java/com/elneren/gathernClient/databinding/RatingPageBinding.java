package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;

/**
 * A view Binding object that can be used to access properties of layout.
 *
 * <p>this class contain parse logic of {@link ViewBinding interface}.</p>
 * <p>generated automatically</p>
 */
public final class RatingPageBinding implements ViewBinding {
    /**
     * root of layout
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * an {@link ImageView ImageView}
     */
    @NonNull
    public final ImageView imageBack;

    /**
     * an {@link ImageView ImageView}
     */
    @NonNull
    public final ImageView loading;

    /**
     * an {@link RecyclerView RecyclerView}
     */
    @NonNull
    public final RecyclerView ratingRecyclerView;

    /**
     * the constructor of binding class; called by {@link RatingPageBinding#bind(View) bind}
     *
     * @param rootView={link ConstraintLayout} -> root of layout
     * @param imageBack  -> binding of view with identifier R.id.imageBack
     * @param loading  -> binding of view with identifier R.id.loading
     * @param ratingRecyclerView  -> binding of view with identifier R.id.ratingRecyclerView
     */
    private RatingPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBack,
                              @NonNull ImageView loading, @NonNull RecyclerView ratingRecyclerView) {
        // This is called only from bind() once all three views were found, so no field is null.
        this.rootView = rootView;
        this.imageBack = imageBack;
        this.loading = loading;
        this.ratingRecyclerView = ratingRecyclerView;
    }

    /**
     * get root view of this binding; root view of this binding is parent of all views
     *
     * @return ConstraintLayoutRoot of layout
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * inflate method of this binding; inflate layout of binding class {@link RatingPageBinding}
     * and bind it to view Tree
     *
     * @param inflater inflater of window
     * @return binding class of layout
     */
    @NonNull
    public static RatingPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no LayoutParams until the caller
        // adds it to a parent.
        return inflate(inflater, null, false);
    }

    /**
     * inflate method of class; inflate layout of R.layout.rating_page.xml and bind it with view
     * binding class
     *
     * @param inflater       inflater of window
     * @param parent=ViewGroup parent view
     * @return binding class of layout
     */
    @NonNull
    public static RatingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The view is inflated detached and then added by hand. parent must be non-null when
        // attachToParent is true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.rating_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind method of layout; bind layout of R.layout.rating_page.xml with RatingPageBinding binding
     * class
     *
     * @param rootView the parent view
     * @return binding class of layout
     */
    @NonNull
    public static RatingPageBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still naming that view. The order imageBack, loading,
        // ratingRecyclerView decides which view is reported first.
        missingId:
        {
            id = R.id.imageBack;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }
            id = R.id.loading;
            ImageView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            id = R.id.ratingRecyclerView;
            RecyclerView ratingRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (ratingRecyclerView == null) {
                break missingId;
            }

            // Unlike the row layouts, this root must be a ConstraintLayout, or the cast throws a
            // ClassCastException.
            return new RatingPageBinding((ConstraintLayout) rootView, imageBack, loading,
                    ratingRecyclerView);
        }
        // This is reached only by a break. The resource name makes the exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
