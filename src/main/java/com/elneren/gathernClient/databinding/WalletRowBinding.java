/*
 * Binds one wallet_row layout, a LinearLayout root holding amount, dateTv, icon, notes and
 * titleTv, to final fields. Callers either inflate a row, passing a parent and false when its
 * LayoutParams should come from that container, or bind an existing row view. Both paths end in
 * bind, which looks up the five ids in order and throws, naming the first one missing.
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

public final class WalletRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView amount;

  @NonNull
  public final MyTextView dateTv;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MyTextView notes;

  @NonNull
  public final MyTextView titleTv;

  private WalletRowBinding(@NonNull LinearLayout rootView, @NonNull MyTextView amount,
      @NonNull MyTextView dateTv, @NonNull AppCompatImageView icon, @NonNull MyTextView notes,
      @NonNull MyTextView titleTv) {
    this.rootView = rootView;
    this.amount = amount;
    this.dateTv = dateTv;
    this.icon = icon;
    this.notes = notes;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the row gets LayoutParams built for that parent but
    // stays detached, leaving the parent's child list unchanged.
    View root = inflater.inflate(R.layout.wallet_row, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The order is amount, dateTv, icon, notes, titleTv. A row missing both notes and titleTv
    // reports only notes, the first hit.
    missingId: {
      id = R.id.amount;
      MyTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.dateTv;
      MyTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.icon;
      // icon must be an AppCompatImageView or a subclass of it; another class with this id throws
      // ClassCastException here.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.notes;
      MyTextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MyTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to pass.
      return new WalletRowBinding((LinearLayout) rootView, amount, dateTv, icon, notes, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
