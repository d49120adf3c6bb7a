/*
 * Wraps report_dialog, a LinearLayout holding a MyEditText for the report message and a MyTextView
 * sendReportTv, so callers get both views through fields. inflate inflates the layout and
 * delegates to bind, and bind finds the two children, reportMsgEt first, throwing with the name of
 * the first one missing.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyEditText;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class ReportDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditText reportMsgEt;

  @NonNull
  public final MyTextView sendReportTv;

  private ReportDialogBinding(@NonNull LinearLayout rootView, @NonNull MyEditText reportMsgEt,
      @NonNull MyTextView sendReportTv) {
    this.rootView = rootView;
    this.reportMsgEt = reportMsgEt;
    this.sendReportTv = sendReportTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params in the XML are not applied and the dialog view
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params here; attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.reportMsgEt;
      MyEditText reportMsgEt = ViewBindings.findChildViewById(rootView, id);
      if (reportMsgEt == null) {
        break missingId;
      }

      id = R.id.sendReportTv;
      MyTextView sendReportTv = ViewBindings.findChildViewById(rootView, id);
      if (sendReportTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though both children
      // were found.
      return new ReportDialogBinding((LinearLayout) rootView, reportMsgEt, sendReportTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
