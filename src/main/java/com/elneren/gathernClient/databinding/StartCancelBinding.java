/*
 * Gives typed access to the start_cancel layout: a LinearLayout root that holds a cancel-or-refund
 * button, an edit-date button and a LoadingRequest view. bind checks the three children in that
 * order and either returns the binding or throws NullPointerException naming the first missing id.
 * Both inflate overloads end in bind.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingRequest;

public final class StartCancelBinding implements ViewBinding {
    @NonNull
    public final Button cancelOrRefundBtn;
    @NonNull
    public final Button editDateBtn;
    @NonNull
    public final LoadingRequest loadingOpenCalender;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private; the only way in is bind, which has already confirmed all three views exist.
     */
    private StartCancelBinding(@NonNull LinearLayout rootView, @NonNull Button cancelOrRefundBtn, @NonNull Button editDateBtn, @NonNull LoadingRequest loadingOpenCalender) {
        this.rootView = rootView;
        this.cancelOrRefundBtn = cancelOrRefundBtn;
        this.editDateBtn = editDateBtn;
        this.loadingOpenCalender = loadingOpenCalender;
    }

    @NonNull
    public static StartCancelBinding bind(@NonNull View view) {
        int id;
        // Each step sets id before its lookup; for example, if editDateBtn is absent, id is
        // R.id.editDateBtn when the break reaches the error, so the message names that view.
        missingId:
        {
            id = R.id.cancelOrRefundBtn;
            Button cancelOrRefundBtn = (Button) ViewBindings.findChildViewById(view, R.id.cancelOrRefundBtn);
            if (cancelOrRefundBtn != null) {
                id = R.id.editDateBtn;
                Button editDateBtn = (Button) ViewBindings.findChildViewById(view, R.id.editDateBtn);
                if (editDateBtn != null) {
                    id = R.id.loadingOpenCalender;
                    LoadingRequest loadingOpenCalender = (LoadingRequest) ViewBindings.findChildViewById(view, R.id.loadingOpenCalender);
                    // If only loadingOpenCalender is missing, control leaves the block without a
                    // break and still reaches the throw with its id.
                    if (loadingOpenCalender != null) {
                        return new StartCancelBinding((LinearLayout) view, cancelOrRefundBtn, editDateBtn, loadingOpenCalender);
                    }
                } else {
                    break missingId;
                }
            } else {
                break missingId;
            }
        }
        String missingId;
        // getResourceName gives the view's resource name rather than a bare number.
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StartCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static StartCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated unattached; when attachToRoot is true, root must be non-null because addView is
        // called on it.
        View view = inflater.inflate(R.layout.start_cancel, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
