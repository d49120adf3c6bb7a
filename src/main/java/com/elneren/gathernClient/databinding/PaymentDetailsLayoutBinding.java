/*
 * Binds the payment_details_layout tree: a LinearLayout root and thirteen required children. These
 * are three LinearLayouts, eight MyTextViews, one Button and one AppCompatImageView. The inflate
 * overloads create the tree and send it to bind. bind resolves every child by ID in declaration
 * order and passes them all to the private constructor. The first child not found ends the lookup
 * with a NullPointerException naming its resource, so a binding exists only when all thirteen
 * views were present. Callers then work with the views through the public final fields.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class PaymentDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hideableLayout;

  @NonNull
  public final MyTextView paidFromWalletTv;

  @NonNull
  public final MyTextView paidTitleTv;

  @NonNull
  public final MyTextView paidTv;

  @NonNull
  public final Button payWithCard;

  @NonNull
  public final LinearLayout paymentBtnLayout;

  @NonNull
  public final AppCompatImageView paymentFlagIv;

  @NonNull
  public final MyTextView paymentFlagTv;

  @NonNull
  public final MyTextView paymentHintTv;

  @NonNull
  public final MyTextView paymentTypeTv;

  @NonNull
  public final MyTextView remainingTv;

  @NonNull
  public final MyTextView totalPaymentTv;

  @NonNull
  public final LinearLayout walletLayout;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null. The
   * argument order must match the call in bind: eight parameters share the type MyTextView, so two
   * of them could be swapped and still compile, wiring a field to the wrong view.
   */
  private PaymentDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hideableLayout, @NonNull MyTextView paidFromWalletTv,
      @NonNull MyTextView paidTitleTv, @NonNull MyTextView paidTv, @NonNull Button payWithCard,
      @NonNull LinearLayout paymentBtnLayout, @NonNull AppCompatImageView paymentFlagIv,
      @NonNull MyTextView paymentFlagTv, @NonNull MyTextView paymentHintTv,
      @NonNull MyTextView paymentTypeTv, @NonNull MyTextView remainingTv,
      @NonNull MyTextView totalPaymentTv, @NonNull LinearLayout walletLayout) {
    this.rootView = rootView;
    this.hideableLayout = hideableLayout;
    this.paidFromWalletTv = paidFromWalletTv;
    this.paidTitleTv = paidTitleTv;
    this.paidTv = paidTv;
    this.payWithCard = payWithCard;
    this.paymentBtnLayout = paymentBtnLayout;
    this.paymentFlagIv = paymentFlagIv;
    this.paymentFlagTv = paymentFlagTv;
    this.paymentHintTv = paymentHintTv;
    this.paymentTypeTv = paymentTypeTv;
    this.remainingTv = remainingTv;
    this.totalPaymentTv = totalPaymentTv;
    this.walletLayout = walletLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters during inflation, because attachToRoot
    // is false. inflate therefore returns the LinearLayout root itself, which bind expects.
    // addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDetailsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Thirteen lookups run in field order, and each one sets id before searching. When a search
      // returns null, the break leaves id at that view's ID. For example, if paidTv and
      // walletLayout are both absent, the fourth check breaks before the thirteenth runs, so the
      // message names paidTv.
      id = R.id.hideableLayout;
      LinearLayout hideableLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideableLayout == null) {
        break missingId;
      }

      id = R.id.paidFromWalletTv;
      MyTextView paidFromWalletTv = ViewBindings.findChildViewById(rootView, id);
      if (paidFromWalletTv == null) {
        break missingId;
      }

      id = R.id.paidTitleTv;
      MyTextView paidTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paidTitleTv == null) {
        break missingId;
      }

      id = R.id.paidTv;
      MyTextView paidTv = ViewBindings.findChildViewById(rootView, id);
      if (paidTv == null) {
        break missingId;
      }

      id = R.id.payWithCard;
      Button payWithCard = ViewBindings.findChildViewById(rootView, id);
      if (payWithCard == null) {
        break missingId;
      }

      id = R.id.paymentBtnLayout;
      LinearLayout paymentBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentBtnLayout == null) {
        break missingId;
      }

      id = R.id.paymentFlagIv;
      AppCompatImageView paymentFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (paymentFlagIv == null) {
        break missingId;
      }

      id = R.id.paymentFlagTv;
      MyTextView paymentFlagTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentFlagTv == null) {
        break missingId;
      }

      id = R.id.paymentHintTv;
      MyTextView paymentHintTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentHintTv == null) {
        break missingId;
      }

      id = R.id.paymentTypeTv;
      MyTextView paymentTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeTv == null) {
        break missingId;
      }

      id = R.id.remainingTv;
      MyTextView remainingTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingTv == null) {
        break missingId;
      }

      id = R.id.totalPaymentTv;
      MyTextView totalPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPaymentTv == null) {
        break missingId;
      }

      id = R.id.walletLayout;
      LinearLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      // The root is cast without a check: a root that is not a LinearLayout throws
      // ClassCastException instead of reaching the constructor.
      return new PaymentDetailsLayoutBinding((LinearLayout) rootView, hideableLayout,
          paidFromWalletTv, paidTitleTv, paidTv, payWithCard, paymentBtnLayout, paymentFlagIv,
          paymentFlagTv, paymentHintTv, paymentTypeTv, remainingTv, totalPaymentTv, walletLayout);
    }
    // getResourceName returns the package-qualified form package:type/entry, which concat appends
    // to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
