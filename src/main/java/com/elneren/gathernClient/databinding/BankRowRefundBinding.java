/*
 * Binds the bank_row_refund layout, a LinearLayout root with a MyTextView and an
 * AppCompatImageView. Both inflate overloads create the tree and call bind. bind looks up
 * bankNameTv and then selectedIV, throws a NullPointerException naming the first missing ID, and
 * otherwise returns a binding holding the root and both views.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class BankRowRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView bankNameTv;

  @NonNull
  public final AppCompatImageView selectedIV;

  private BankRowRefundBinding(@NonNull LinearLayout rootView, @NonNull MyTextView bankNameTv,
      @NonNull AppCompatImageView selectedIV) {
    this.rootView = rootView;
    this.bankNameTv = bankNameTv;
    this.selectedIV = selectedIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankRowRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankRowRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout root itself while still giving it the
    // parent's layout params. Passing true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.bank_row_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankRowRefundBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bankNameTv;
      MyTextView bankNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTv == null) {
        // A missing bankNameTv ends the search at once, so selectedIV is never looked up and its
        // ID is never reported.
        break missingId;
      }

      id = R.id.selectedIV;
      AppCompatImageView selectedIV = ViewBindings.findChildViewById(rootView, id);
      if (selectedIV == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new BankRowRefundBinding((LinearLayout) rootView, bankNameTv, selectedIV);
    }
    // Only a break gets here, so id is the ID of the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
