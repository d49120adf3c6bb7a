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
import com.elneren.gathernClient.huawei.ui.customViews.MyImageView;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.customViews.RoundRectCornerImageView;

/**
 * A view Binding object that can be used to access properties of layout.
 *
 * <p>this class contain parse logic of {@link ViewBinding interface}.</p>
 * <p>generated automatically</p>
 */
public final class PropertyItemRowBinding implements ViewBinding {
    /**
     * root of layout
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * an {@link MyImageView ImageView}
     */
    @NonNull
    public final MyImageView imgDone;

    /**
     * an {@link RoundRectCornerImageView ImageView}
     */
    @NonNull
    public final RoundRectCornerImageView propertyImg;

    /**
     * an {@link MyTextView TextView}
     */
    @NonNull
    public final MyTextView propertyNameTv;

    /**
     * the constructor of binding class; called by {@link PropertyItemRowBinding#bind(View) bind}
     *
     * @param rootView={link LinearLayout} -> root of layout
     * @param imgDone  -> binding of view with identifier R.id.imgDone
     * @param propertyImg  -> binding of view with identifier R.id.propertyImg
     * @param propertyNameTv  -> binding of view with identifier R.id.propertyNameTv
     */
    private PropertyItemRowBinding(@NonNull LinearLayout rootView, @NonNull MyImageView imgDone,
                                   @NonNull RoundRectCornerImageView propertyImg,
                                   @NonNull MyTextView propertyNameTv) {
        // Fields are set once here. bind() reaches this constructor only after all three lookups
        // succeeded, so none of them is null.
        this.rootView = rootView;
        this.imgDone = imgDone;
        this.propertyImg = propertyImg;
        this.propertyNameTv = propertyNameTv;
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
     * inflate method of this binding; inflate layout of binding class {@link PropertyItemRowBinding}
     * and bind it to view Tree
     *
     * @param inflater inflater of window
     * @return binding class of layout
     */
    @NonNull
    public static PropertyItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes get no LayoutParams until the caller
        // adds the view to a parent.
        return inflate(inflater, null, false);
    }

    /**
     * inflate method of class; inflate layout of R.layout.property_item_row.xml and bind it with view
     * binding class
     *
     * @param inflater       inflater of window
     * @param parent=ViewGroup parent view
     * @return binding class of layout
     */
    @NonNull
    public static PropertyItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The view is inflated detached and then added by hand, so parent must be non-null
        // whenever attachToParent is true or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.property_item_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind method of layout; bind layout of R.layout.property_item_row.xml with PropertyItemRowBinding binding
     * class
     *
     * @param rootView the parent view
     * @return binding class of layout
     */
    @NonNull
    public static PropertyItemRowBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block holds the lookups. Any miss breaks out with id still set to the view
        // that was not found, so only the first missing id in this order is reported.
        missingId:
        {
            id = R.id.imgDone;
            MyImageView imgDone = ViewBindings.findChildViewById(rootView, id);
            if (imgDone == null) {
                break missingId;
            }
            id = R.id.propertyImg;
            RoundRectCornerImageView propertyImg = ViewBindings.findChildViewById(rootView, id);
            if (propertyImg == null) {
                break missingId;
            }
            id = R.id.propertyNameTv;
            MyTextView propertyNameTv = ViewBindings.findChildViewById(rootView, id);
            if (propertyNameTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException.
            return new PropertyItemRowBinding((LinearLayout) rootView, imgDone, propertyImg, propertyNameTv);
        }
        // This is reached only through a break. The resource name turns the numeric id into a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
