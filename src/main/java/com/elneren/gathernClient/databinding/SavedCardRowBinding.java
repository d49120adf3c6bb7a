/*
 * Binds the saved_card_row layout's views to typed fields. bind looks up five children by id in
 * declaration order and throws NullPointerException naming the first missing one, while the root
 * itself fills containerLayout. The inflate methods inflate the layout without attaching it and
 * pass the root to bind.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class SavedCardRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView cardMaskTv;

  /**
   * Same object as rootView and getRoot(), since bind fills it from the root rather than by
   * lookup.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final MyTextView deleteTv;

  @NonNull
  public final ImageView imageCredit;

  @NonNull
  public final ImageView loadingDelete;

  @NonNull
  public final MyTextView paymentOptionTv;

  private SavedCardRowBinding(@NonNull LinearLayout rootView, @NonNull MyTextView cardMaskTv,
      @NonNull LinearLayout containerLayout, @NonNull MyTextView deleteTv,
      @NonNull ImageView imageCredit, @NonNull ImageView loadingDelete,
      @NonNull MyTextView paymentOptionTv) {
    this.rootView = rootView;
    this.cardMaskTv = cardMaskTv;
    this.containerLayout = containerLayout;
    this.deleteTv = deleteTv;
    this.imageCredit = imageCredit;
    this.loadingDelete = loadingDelete;
    this.paymentOptionTv = paymentOptionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root; attachment, if
    // requested, happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.saved_card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedCardRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardMaskTv;
      MyTextView cardMaskTv = ViewBindings.findChildViewById(rootView, id);
      if (cardMaskTv == null) {
        break missingId;
      }

      // The root is cast here, between lookups, because the child search never returns the root
      // itself; a root that is another ViewGroup type throws ClassCastException at this line once
      // cardMaskTv has been found.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.deleteTv;
      MyTextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.imageCredit;
      ImageView imageCredit = ViewBindings.findChildViewById(rootView, id);
      if (imageCredit == null) {
        break missingId;
      }

      id = R.id.loadingDelete;
      ImageView loadingDelete = ViewBindings.findChildViewById(rootView, id);
      if (loadingDelete == null) {
        break missingId;
      }

      id = R.id.paymentOptionTv;
      MyTextView paymentOptionTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionTv == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as containerLayout, so both fields share one
      // view.
      return new SavedCardRowBinding((LinearLayout) rootView, cardMaskTv, containerLayout, deleteTv,
          imageCredit, loadingDelete, paymentOptionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
