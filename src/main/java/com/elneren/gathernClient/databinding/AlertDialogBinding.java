/*
 * Binds the alert dialog layout's views under a FrameLayout root: title, subtitle and body texts,
 * a close image, and two Buttons. The inflate overloads produce the root and pass it to bind,
 * which resolves the six children by id in a fixed order. Any absent child stops bind with a
 * NullPointerException naming it. Otherwise it returns a holder whose six public fields are all
 * non-null.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class AlertDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTextView bodyTv;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final Button negBtn;

  @NonNull
  public final MyTextView subTitleTv;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final MyTextView titleTv;

  /**
   * The constructor is private, so a holder exists only after bind has found all six views.
   */
  private AlertDialogBinding(@NonNull FrameLayout rootView, @NonNull MyTextView bodyTv,
      @NonNull AppCompatImageView closeIV, @NonNull Button negBtn, @NonNull MyTextView subTitleTv,
      @NonNull Button submitBtn, @NonNull MyTextView titleTv) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.closeIV = closeIV;
    this.negBtn = negBtn;
    this.subTitleTv = subTitleTv;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, if any, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bodyTv;
      MyTextView bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.closeIV;
      AppCompatImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.negBtn;
      // The lookup result is cast to Button on assignment, so a view of an unrelated type under
      // negBtn's id throws ClassCastException rather than reaching the missing-view message.
      Button negBtn = ViewBindings.findChildViewById(rootView, id);
      if (negBtn == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      MyTextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MyTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new AlertDialogBinding((FrameLayout) rootView, bodyTv, closeIV, negBtn, subTitleTv,
          submitBtn, titleTv);
    }
    // id holds the first failed lookup. With both subTitleTv and titleTv missing, the message
    // names subTitleTv, because it is checked first. getResourceName gives the full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
