package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
public final class RadioRowBinding implements ViewBinding {
    /**
     * root of layout
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * an {@link RadioButton RadioButton}
     */
    @NonNull
    public final RadioButton radioBtn;

    /**
     * an {@link MyTextView TextView}
     */
    @NonNull
    public final MyTextView title;

    /**
     * the constructor of binding class; called by {@link RadioRowBinding#bind(View) bind}
     *
     * @param rootView={link LinearLayout} -> root of layout
     * @param radioBtn  -> binding of view with identifier R.id.radioBtn
     * @param title  -> binding of view with identifier R.id.title
     */
    private RadioRowBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioBtn,
                            @NonNull MyTextView title) {
        // This is called only after both lookups succeeded, so neither field is null.
        this.rootView = rootView;
        this.radioBtn = radioBtn;
        this.title = title;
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
     * inflate method of this binding; inflate layout of binding class {@link RadioRowBinding}
     * and bind it to view Tree
     *
     * @param inflater inflater of window
     * @return binding class of layout
     */
    @NonNull
    public static RadioRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no LayoutParams until it is added to a
        // parent.
        return inflate(inflater, null, false);
    }

    /**
     * inflate method of class; inflate layout of R.layout.radio_row.xml and bind it with view
     * binding class
     *
     * @param inflater       inflater of window
     * @param parent=ViewGroup parent view
     * @return binding class of layout
     */
    @NonNull
    public static RadioRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The view is inflated detached and then added by hand. parent must be non-null when
        // attachToParent is true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.radio_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind method of layout; bind layout of R.layout.radio_row.xml with RadioRowBinding binding
     * class
     *
     * @param rootView the parent view
     * @return binding class of layout
     */
    @NonNull
    public static RadioRowBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id naming the view that was not found. radioBtn is
        // checked before title, so radioBtn is reported when both are absent.
        missingId:
        {
            id = R.id.radioBtn;
            RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
            if (radioBtn == null) {
                break missingId;
            }
            id = R.id.title;
            MyTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // rootView must be a LinearLayout, or this cast throws a ClassCastException.
            return new RadioRowBinding((LinearLayout) rootView, radioBtn, title);
        }
        // This is reached only through a break. The message carries the resource name of the
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
