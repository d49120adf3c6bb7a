/*
 * Wraps report_layout, whose root LinearLayout is exposed both through getRoot and as the
 * reportLinearLayout field, plus one MyTextView reportTv. inflate inflates the layout and hands
 * the tree to bind. bind requires only reportTv to be found and otherwise throws with its resource
 * name.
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
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class ReportLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout reportLinearLayout;

  @NonNull
  public final MyTextView reportTv;

  private ReportLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reportLinearLayout, @NonNull MyTextView reportTv) {
    this.rootView = rootView;
    this.reportLinearLayout = reportLinearLayout;
    this.reportTv = reportTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root comes back; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind casts the root before any lookup, so a root that is not a LinearLayout fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ReportLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the reportLinearLayout.
    LinearLayout reportLinearLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.reportTv;
      MyTextView reportTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTv == null) {
        break missingId;
      }

      // rootView and reportLinearLayout are the same object, so changes made through either field
      // affect one view.
      return new ReportLayoutBinding((LinearLayout) rootView, reportLinearLayout, reportTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
