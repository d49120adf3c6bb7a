/*
 * Gives typed access to the discoutn_popup layout, which holds a coupon text field and an
 * applyCoupon text view. inflate builds the layout and hands it to bind, which finds both children
 * by id, first applyCoupon and then couponEt. If either is absent, bind throws a
 * NullPointerException naming it.
 */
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
import com.elneren.gathernClient.huawei.ui.customViews.EditTextWithClear;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class DiscoutnPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView applyCoupon;

  @NonNull
  public final EditTextWithClear couponEt;

  /**
   * Reached only from bind, once both views are found.
   */
  private DiscoutnPopupBinding(@NonNull LinearLayout rootView, @NonNull MyTextView applyCoupon,
      @NonNull EditTextWithClear couponEt) {
    this.rootView = rootView;
    this.applyCoupon = applyCoupon;
    this.couponEt = couponEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is returned unattached.
   */
  @NonNull
  public static DiscoutnPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoutnPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.discoutn_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoutnPopupBinding bind(@NonNull View rootView) {
    int id;
    // If applyCoupon is missing, the search stops there and the error names applyCoupon even if
    // couponEt is also missing.
    missingId: {
      id = R.id.applyCoupon;
      MyTextView applyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (applyCoupon == null) {
        break missingId;
      }

      id = R.id.couponEt;
      EditTextWithClear couponEt = ViewBindings.findChildViewById(rootView, id);
      if (couponEt == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new DiscoutnPopupBinding((LinearLayout) rootView, applyCoupon, couponEt);
    }
    // The error message shows the resource name of the id, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
