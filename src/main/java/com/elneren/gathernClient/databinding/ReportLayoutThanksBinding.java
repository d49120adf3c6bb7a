/*
 * Wraps report_layout_thanks, a FrameLayout root with one MyTextView reportTv. The root is exposed
 * both by getRoot and by the field reportLinearLayout, which is typed FrameLayout here. inflate
 * inflates the layout and calls bind, and bind throws with the name of reportTv if it is absent.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class ReportLayoutThanksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the root itself for this field.
   */
  @NonNull
  public final FrameLayout reportLinearLayout;

  @NonNull
  public final MyTextView reportTv;

  private ReportLayoutThanksBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout reportLinearLayout, @NonNull MyTextView reportTv) {
    this.rootView = rootView;
    this.reportLinearLayout = reportLinearLayout;
    this.reportTv = reportTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportLayoutThanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportLayoutThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's own root is returned; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.report_layout_thanks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind casts the root to FrameLayout before looking up reportTv, so a wrong root type fails with
   * ClassCastException ahead of any missing-view check.
   */
  @NonNull
  public static ReportLayoutThanksBinding bind(@NonNull View rootView) {
    // The root view itself is the reportLinearLayout.
    FrameLayout reportLinearLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.reportTv;
      MyTextView reportTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTv == null) {
        break missingId;
      }

      return new ReportLayoutThanksBinding((FrameLayout) rootView, reportLinearLayout, reportTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
