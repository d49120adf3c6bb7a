/*
 * Binds the cancel_reason_layout: a LinearLayout root with two MyTextViews, a MyEditText and a
 * Button, all looked up by id. inflate builds the view tree and passes it to bind. bind fetches
 * the four children in the order errTv, reportEt, save, titleTv and returns an instance only when
 * none is missing.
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
import com.elneren.gathernClient.huawei.ui.customViews.MyEditText;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class CancelReasonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView errTv;

  @NonNull
  public final MyEditText reportEt;

  @NonNull
  public final Button save;

  @NonNull
  public final MyTextView titleTv;

  private CancelReasonLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyTextView errTv,
      @NonNull MyEditText reportEt, @NonNull Button save, @NonNull MyTextView titleTv) {
    this.rootView = rootView;
    this.errTv = errTv;
    this.reportEt = reportEt;
    this.save = save;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelReasonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelReasonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns this layout's root rather
    // than parent; addView then adds it by hand.
    View root = inflater.inflate(R.layout.cancel_reason_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelReasonLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so after a break it still holds the missing view's
    // id. If both errTv and titleTv are absent, the message names errTv because it is checked
    // first.
    missingId: {
      id = R.id.errTv;
      MyTextView errTv = ViewBindings.findChildViewById(rootView, id);
      if (errTv == null) {
        break missingId;
      }

      id = R.id.reportEt;
      MyEditText reportEt = ViewBindings.findChildViewById(rootView, id);
      if (reportEt == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MyTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new CancelReasonLayoutBinding((LinearLayout) rootView, errTv, reportEt, save, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
