/*
 * Binds the invoice_part_layout view tree under a LinearLayout root: average price, nights,
 * discount container and value, fees list, VAT hint and value, subtotal and total. bind resolves
 * nine required children by id in a fixed order and builds the binding only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first absent id.
 * InvoicePopupBinding also uses this class, binding it against a child view it has already found
 * rather than inflating it.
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

public final class InvoicePartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView avgPriceTv;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final MyTextView discountValue;

  /**
   * The binding only exposes this list; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView feesRv;

  @NonNull
  public final MyTextView nightsTextTv;

  @NonNull
  public final MyTextView subTotalTv;

  @NonNull
  public final MyTextView totalTv;

  @NonNull
  public final MyTextView vatHint1;

  @NonNull
  public final MyTextView vatValue;

  private InvoicePartLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyTextView avgPriceTv,
      @NonNull LinearLayout discountLayout, @NonNull MyTextView discountValue,
      @NonNull RecyclerView feesRv, @NonNull MyTextView nightsTextTv, @NonNull MyTextView subTotalTv,
      @NonNull MyTextView totalTv, @NonNull MyTextView vatHint1, @NonNull MyTextView vatValue) {
    this.rootView = rootView;
    this.avgPriceTv = avgPriceTv;
    this.discountLayout = discountLayout;
    this.discountValue = discountValue;
    this.feesRv = feesRv;
    this.nightsTextTv = nightsTextTv;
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
  public static InvoicePartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicePartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invoice_part_layout, parent, false);
    // inflate passes the parent only for layout params. parent must be non-null when
    // attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicePartLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null ends the block with id set to that view's id,
    // so later views are not searched.
    missingId: {
      id = R.id.avgPriceTv;
      MyTextView avgPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (avgPriceTv == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      // findChildViewById is generic and the declared type decides the cast, so a view with this
      // id but a different class throws ClassCastException rather than the missing-view error.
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

      // Reached only when all nine lookups found a view. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new InvoicePartLayoutBinding((LinearLayout) rootView, avgPriceTv, discountLayout,
          discountValue, feesRv, nightsTextTv, subTotalTv, totalTv, vatHint1, vatValue);
    }
    // Example: if feesRv is absent, id still holds R.id.feesRv, and the message is the fixed
    // prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
