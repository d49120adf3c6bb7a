/*
 * Binds the payfort_loading layout: a FrameLayout root holding two ImageViews, LockImageView and
 * imageLoading, and a MyTextView named msgTv. The inflate overloads create the tree and delegate
 * to bind. bind resolves the three children in declaration order and hands them to the private
 * constructor. If any is missing, it throws a NullPointerException naming that view's resource.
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

public final class PayfortLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView LockImageView;

  @NonNull
  public final ImageView imageLoading;

  @NonNull
  public final MyTextView msgTv;

  private PayfortLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView LockImageView,
      @NonNull ImageView imageLoading, @NonNull MyTextView msgTv) {
    this.rootView = rootView;
    this.LockImageView = LockImageView;
    this.imageLoading = imageLoading;
    this.msgTv = msgTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayfortLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayfortLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root and not the parent.
    // Attaching happens through addView only when requested, and then the parent must not be null.
    View root = inflater.inflate(R.layout.payfort_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayfortLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups go LockImageView, imageLoading, msgTv. If imageLoading and msgTv are both missing,
      // id holds R.id.imageLoading when the block is left, so that name is reported.
      id = R.id.LockImageView;
      ImageView LockImageView = ViewBindings.findChildViewById(rootView, id);
      if (LockImageView == null) {
        break missingId;
      }

      id = R.id.imageLoading;
      ImageView imageLoading = ViewBindings.findChildViewById(rootView, id);
      if (imageLoading == null) {
        break missingId;
      }

      id = R.id.msgTv;
      MyTextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-FrameLayout root throws ClassCastException
      // here.
      return new PayfortLoadingBinding((FrameLayout) rootView, LockImageView, imageLoading, msgTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
