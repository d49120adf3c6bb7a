/*
 * Binds the invoice_part_layout_congratulation layout, which has the same invoice summary views as
 * invoice_part_layout plus a showInvoiceScreen text view. bind finds ten required children by id
 * in field order and builds the binding only when every lookup succeeds. The first missing child
 * leaves its id in id, and the thrown NullPointerException reports that id's resource name. Both
 * inflate overloads end in bind, so inflated views and existing views go through the same checks.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class InvoicePartLayoutCongratulationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView avgPriceTv;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final MyTextView discountValue;

  @NonNull
  public final RecyclerView feesRv;

  @NonNull
  public final MyTextView nightsTextTv;

  /**
   * The one view that InvoicePartLayoutBinding does not have; bind requires it like every other
   * field, so the layout must define it.
   */
  @NonNull
  public final MyTextView showInvoiceScreen;

  @NonNull
  public final MyTextView subTotalTv;

  @NonNull
  public final MyTextView totalTv;

  @NonNull
  public final MyTextView vatHint1;

  @NonNull
  public final MyTextView vatValue;

  private InvoicePartLayoutCongratulationBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView avgPriceTv, @NonNull LinearLayout discountLayout,
      @NonNull MyTextView discountValue, @NonNull RecyclerView feesRv,
      @NonNull MyTextView nightsTextTv, @NonNull MyTextView showInvoiceScreen,
      @NonNull MyTextView subTotalTv, @NonNull MyTextView totalTv, @NonNull MyTextView vatHint1,
      @NonNull MyTextView vatValue) {
    this.rootView = rootView;
    this.avgPriceTv = avgPriceTv;
    this.discountLayout = discountLayout;
    this.discountValue = discountValue;
    this.feesRv = feesRv;
    this.nightsTextTv = nightsTextTv;
    this.showInvoiceScreen = showInvoiceScreen;
    this.subTotalTv = subTotalTv;
    this.totalTv = totalTv;
    this.vatHint1 = vatHint1;
    this.vatValue = vatValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoicePartLayoutCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicePartLayoutCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invoice_part_layout_congratulation, parent, false);
    // The parent is used only for layout params. When attachToParent is true it must be non-null,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicePartLayoutCongratulationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It must be assigned before each search so the error path
    // reports the right view.
    int id;
    missingId: {
      id = R.id.avgPriceTv;
      MyTextView avgPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (avgPriceTv == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      // The generic lookup is cast to the declared type, so a view with this id but of another
      // class fails with ClassCastException instead of the missing-view error.
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountValue;
      MyTextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.feesRv;
      RecyclerView feesRv = ViewBindings.findChildViewById(rootView, id);
      if (feesRv == null) {
        break missingId;
      }

      id = R.id.nightsTextTv;
      MyTextView nightsTextTv = ViewBindings.findChildViewById(rootView, id);
      if (nightsTextTv == null) {
        break missingId;
      }

      // This check sits between nightsTextTv and subTotalTv, so if showInvoiceScreen and a later
      // view are both absent, the exception names showInvoiceScreen.
      id = R.id.showInvoiceScreen;
      MyTextView showInvoiceScreen = ViewBindings.findChildViewById(rootView, id);
      if (showInvoiceScreen == null) {
        break missingId;
      }

      id = R.id.subTotalTv;
      MyTextView subTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (subTotalTv == null) {
        break missingId;
      }

      id = R.id.totalTv;
      MyTextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.vatHint1;
      MyTextView vatHint1 = ViewBindings.findChildViewById(rootView, id);
      if (vatHint1 == null) {
        break missingId;
      }

      id = R.id.vatValue;
      MyTextView vatValue = ViewBindings.findChildViewById(rootView, id);
      if (vatValue == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views. The argument order must match the
      // constructor's parameters, because most of them share the type MyTextView and a swap would
      // still compile.
      return new InvoicePartLayoutCongratulationBinding((LinearLayout) rootView, avgPriceTv,
          discountLayout, discountValue, feesRv, nightsTextTv, showInvoiceScreen, subTotalTv, totalTv,
          vatHint1, vatValue);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
