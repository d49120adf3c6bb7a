/*
 * Holds the FrameLayout root of the payfort_error layout together with its closeIv ImageView and
 * errorTv MyTextView. inflate builds the tree and delegates to bind, which requires both children
 * before constructing the binding. The fields are final and set once in the private constructor,
 * so a binding always refers to the views it was created with.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class PayfortErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final MyTextView errorTv;

  private PayfortErrorBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv,
      @NonNull MyTextView errorTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.errorTv = errorTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayfortErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayfortErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new FrameLayout; when
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.payfort_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayfortErrorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    // closeIv is checked before errorTv, so when both are absent the exception names closeIv.
    // getResourceName gives the package-qualified form, such as package:id/closeIv.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.errorTv;
      MyTextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new PayfortErrorBinding((FrameLayout) rootView, closeIv, errorTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
