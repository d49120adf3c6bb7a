/*
 * Binds the popup_menu layout, which holds price, nights and fee-list views inside a LinearLayout
 * root. Both inflate paths end in bind. bind looks up ten children by id in a fixed order and
 * stops at the first one absent, throwing with that view's resource name. Only when all ten are
 * present does it build the binding. The root itself fills two fields, rootView and
 * rootLinearLayout.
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

public final class PopupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView avgPriceTv;

  @NonNull
  public final MyTextView closeTv;

  @NonNull
  public final RecyclerView feesRv;

  @NonNull
  public final MyTextView finalPriceServicesTv;

  /**
   * Typed as a plain View, so any view type under this id passes the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final MyTextView nightsTextTv;

  @NonNull
  public final MyTextView nightsTv;

  /**
   * Same object as rootView, not a child looked up by id.
   */
  @NonNull
  public final LinearLayout rootLinearLayout;

  @NonNull
  public final MyTextView showLessTv;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final MyTextView totalPriceTv;

  private PopupMenuBinding(@NonNull LinearLayout rootView, @NonNull MyTextView avgPriceTv,
      @NonNull MyTextView closeTv, @NonNull RecyclerView feesRv,
      @NonNull MyTextView finalPriceServicesTv, @NonNull View lineView,
      @NonNull MyTextView nightsTextTv, @NonNull MyTextView nightsTv,
      @NonNull LinearLayout rootLinearLayout, @NonNull MyTextView showLessTv,
      @NonNull LinearLayout totalLayout, @NonNull MyTextView totalPriceTv) {
    this.rootView = rootView;
    this.avgPriceTv = avgPriceTv;
    this.closeTv = closeTv;
    this.feesRv = feesRv;
    this.finalPriceServicesTv = finalPriceServicesTv;
    this.lineView = lineView;
    this.nightsTextTv = nightsTextTv;
    this.nightsTv = nightsTv;
    this.rootLinearLayout = rootLinearLayout;
    this.showLessTv = showLessTv;
    this.totalLayout = totalLayout;
    this.totalPriceTv = totalPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand means attachToParent true needs a non-null
    // parent; with false, the parent only supplies layout params.
    View root = inflater.inflate(R.layout.popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out to report its resource ID.
    int id;
    missingId: {
      // Example: if avgPriceTv is present but closeTv is absent, id holds R.id.closeTv at the
      // break, so the exception names closeTv and no later lookups run.
      id = R.id.avgPriceTv;
      MyTextView avgPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (avgPriceTv == null) {
        break missingId;
      }

      id = R.id.closeTv;
      MyTextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.feesRv;
      RecyclerView feesRv = ViewBindings.findChildViewById(rootView, id);
      if (feesRv == null) {
        break missingId;
      }

      id = R.id.finalPriceServicesTv;
      MyTextView finalPriceServicesTv = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceServicesTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nightsTextTv;
      MyTextView nightsTextTv = ViewBindings.findChildViewById(rootView, id);
      if (nightsTextTv == null) {
        break missingId;
      }

      id = R.id.nightsTv;
      MyTextView nightsTv = ViewBindings.findChildViewById(rootView, id);
      if (nightsTv == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it has no id check; this cast runs before
      // showLessTv is checked, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout rootLinearLayout = (LinearLayout) rootView;

      id = R.id.showLessTv;
      MyTextView showLessTv = ViewBindings.findChildViewById(rootView, id);
      if (showLessTv == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.totalPriceTv;
      MyTextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameters.
      return new PopupMenuBinding((LinearLayout) rootView, avgPriceTv, closeTv, feesRv,
          finalPriceServicesTv, lineView, nightsTextTv, nightsTv, rootLinearLayout, showLessTv,
          totalLayout, totalPriceTv);
    }
    // Reached only through a break; id still holds the resource of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
