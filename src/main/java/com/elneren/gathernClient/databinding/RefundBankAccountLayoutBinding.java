/*
 * Wraps refund_bank_account_layout, a LinearLayout-rooted form, in typed fields: three edit texts,
 * two buttons, four err text views, a bank text view, a hint text view and a LoadingRequest view.
 * inflate builds the view tree and hands it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up all twelve children in field order and throws on the first one
 * missing, so a returned binding never holds a null field. The binding only keeps references; it
 * sets no listeners, text or visibility of its own.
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
import com.elneren.gathernClient.huawei.ui.customViews.MyEditText;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class RefundBankAccountLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditText accountNumberEt;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final MyTextView bankTv;

  @NonNull
  public final MyTextView errAccountHolderTv;

  @NonNull
  public final MyTextView errAccountNumberTv;

  @NonNull
  public final MyTextView errBankTv;

  @NonNull
  public final MyTextView errIbanTv;

  @NonNull
  public final Button executeChargeBankBtn;

  @NonNull
  public final MyEditText holderNameEt;

  @NonNull
  public final MyEditText ibanNumberEt;

  /**
   * The binding only stores this reference; showing or hiding the loading view is left to whoever
   * uses the binding.
   */
  @NonNull
  public final LoadingRequest loadingRefundBank;

  @NonNull
  public final MyTextView refundAccountHint;

  private RefundBankAccountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyEditText accountNumberEt, @NonNull Button backBtn, @NonNull MyTextView bankTv,
      @NonNull MyTextView errAccountHolderTv, @NonNull MyTextView errAccountNumberTv,
      @NonNull MyTextView errBankTv, @NonNull MyTextView errIbanTv,
      @NonNull Button executeChargeBankBtn, @NonNull MyEditText holderNameEt,
      @NonNull MyEditText ibanNumberEt, @NonNull LoadingRequest loadingRefundBank,
      @NonNull MyTextView refundAccountHint) {
    this.rootView = rootView;
    this.accountNumberEt = accountNumberEt;
    this.backBtn = backBtn;
    this.bankTv = bankTv;
    this.errAccountHolderTv = errAccountHolderTv;
    this.errAccountNumberTv = errAccountNumberTv;
    this.errBankTv = errBankTv;
    this.errIbanTv = errIbanTv;
    this.executeChargeBankBtn = executeChargeBankBtn;
    this.holderNameEt = holderNameEt;
    this.ibanNumberEt = ibanNumberEt;
    this.loadingRefundBank = loadingRefundBank;
    this.refundAccountHint = refundAccountHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundBankAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params on the form's root in the XML are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundBankAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so inflate returns the form's own root, not parent, while parent
    // still shapes its layout params. If attachToParent is true, parent must be non-null since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.refund_bank_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundBankAccountLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.accountNumberEt;
      // Lookups run in field order, so if both accountNumberEt and bankTv are absent, the error
      // names accountNumberEt, the first one checked.
      MyEditText accountNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberEt == null) {
        break missingId;
      }

      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bankTv;
      MyTextView bankTv = ViewBindings.findChildViewById(rootView, id);
      if (bankTv == null) {
        break missingId;
      }

      id = R.id.errAccountHolderTv;
      MyTextView errAccountHolderTv = ViewBindings.findChildViewById(rootView, id);
      if (errAccountHolderTv == null) {
        break missingId;
      }

      id = R.id.errAccountNumberTv;
      MyTextView errAccountNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (errAccountNumberTv == null) {
        break missingId;
      }

      id = R.id.errBankTv;
      MyTextView errBankTv = ViewBindings.findChildViewById(rootView, id);
      if (errBankTv == null) {
        break missingId;
      }

      id = R.id.errIbanTv;
      MyTextView errIbanTv = ViewBindings.findChildViewById(rootView, id);
      if (errIbanTv == null) {
        break missingId;
      }

      id = R.id.executeChargeBankBtn;
      Button executeChargeBankBtn = ViewBindings.findChildViewById(rootView, id);
      if (executeChargeBankBtn == null) {
        break missingId;
      }

      id = R.id.holderNameEt;
      MyEditText holderNameEt = ViewBindings.findChildViewById(rootView, id);
      if (holderNameEt == null) {
        break missingId;
      }

      id = R.id.ibanNumberEt;
      MyEditText ibanNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (ibanNumberEt == null) {
        break missingId;
      }

      id = R.id.loadingRefundBank;
      LoadingRequest loadingRefundBank = ViewBindings.findChildViewById(rootView, id);
      if (loadingRefundBank == null) {
        break missingId;
      }

      id = R.id.refundAccountHint;
      MyTextView refundAccountHint = ViewBindings.findChildViewById(rootView, id);
      if (refundAccountHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after all
      // twelve lookups succeeded.
      return new RefundBankAccountLayoutBinding((LinearLayout) rootView, accountNumberEt, backBtn,
          bankTv, errAccountHolderTv, errAccountNumberTv, errBankTv, errIbanTv, executeChargeBankBtn,
          holderNameEt, ibanNumberEt, loadingRefundBank, refundAccountHint);
    }
    // The message carries the full resource name of the first missing id, for example the name of
    // errIbanTv when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
