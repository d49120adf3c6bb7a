/*
 * Binds the invoice_popup layout, a FrameLayout root holding coupon entry views, a down-payment
 * label, a pay button, a collapse icon and an embedded invoice summary. bind finds eight required
 * children by id in order. For the invoicePartLayout child it then calls
 * InvoicePartLayoutBinding.bind, so the popup binding is built only when the nested summary's nine
 * views are present as well. A missing view at either level ends in a NullPointerException that
 * names the absent id.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.EditTextWithClear;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class InvoicePopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTextView applyCouponTv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout couponContainer;

  @NonNull
  public final EditTextWithClear couponEt;

  @NonNull
  public final MyTextView downPaymentTv;

  /**
   * A nested binding rather than a raw view, so callers reach the summary views through it, for
   * example invoicePartLayout.totalTv.
   */
  @NonNull
  public final InvoicePartLayoutBinding invoicePartLayout;

  @NonNull
  public final MyTextView payNow;

  @NonNull
  public final AppCompatImageView upCollapse;

  private InvoicePopupBinding(@NonNull FrameLayout rootView, @NonNull MyTextView applyCouponTv,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout couponContainer,
      @NonNull EditTextWithClear couponEt, @NonNull MyTextView downPaymentTv,
      @NonNull InvoicePartLayoutBinding invoicePartLayout, @NonNull MyTextView payNow,
      @NonNull AppCompatImageView upCollapse) {
    this.rootView = rootView;
    this.applyCouponTv = applyCouponTv;
    this.bottomLayout = bottomLayout;
    this.couponContainer = couponContainer;
    this.couponEt = couponEt;
    this.downPaymentTv = downPaymentTv;
    this.invoicePartLayout = invoicePartLayout;
    this.payNow = payNow;
    this.upCollapse = upCollapse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoicePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invoice_popup, parent, false);
    // The parent supplies layout params only, and it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.applyCouponTv;
      MyTextView applyCouponTv = ViewBindings.findChildViewById(rootView, id);
      if (applyCouponTv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.couponContainer;
      LinearLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.couponEt;
      EditTextWithClear couponEt = ViewBindings.findChildViewById(rootView, id);
      if (couponEt == null) {
        break missingId;
      }

      id = R.id.downPaymentTv;
      MyTextView downPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentTv == null) {
        break missingId;
      }

      id = R.id.invoicePartLayout;
      // Found as a plain View because only its presence is checked here; its children are resolved
      // by the nested bind.
      View invoicePartLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoicePartLayout == null) {
        break missingId;
      }
      // If a view inside the included layout is missing, the nested bind throws with that inner
      // id, and this method's own error path is never reached.
      InvoicePartLayoutBinding binding_invoicePartLayout = InvoicePartLayoutBinding.bind(invoicePartLayout);

      id = R.id.payNow;
      MyTextView payNow = ViewBindings.findChildViewById(rootView, id);
      if (payNow == null) {
        break missingId;
      }

      // The field is named upCollapse, but the resource id keeps the underscore form up_collapse.
      id = R.id.up_collapse;
      AppCompatImageView upCollapse = ViewBindings.findChildViewById(rootView, id);
      if (upCollapse == null) {
        break missingId;
      }

      // The argument order must match the constructor, because several parameters share the types
      // MyTextView and LinearLayout and a swap would still compile.
      return new InvoicePopupBinding((FrameLayout) rootView, applyCouponTv, bottomLayout,
          couponContainer, couponEt, downPaymentTv, binding_invoicePartLayout, payNow, upCollapse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
