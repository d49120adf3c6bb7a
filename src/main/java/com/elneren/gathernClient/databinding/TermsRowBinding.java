/*
 * Inflates or wraps the terms_row layout and holds its LinearLayout root plus the termsTv text
 * view. Both inflate overloads end in bind, which finds the child under the root and throws a
 * NullPointerException naming the id if it is absent, so a built instance always has both fields
 * set.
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

public final class TermsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView termsTv;

  private TermsRowBinding(@NonNull LinearLayout rootView, @NonNull MyTextView termsTv) {
    this.rootView = rootView;
    this.termsTv = termsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned for bind; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.terms_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      MyTextView termsTv = ViewBindings.findChildViewById(rootView, R.id.termsTv);
      if (termsTv == null) {
        id = R.id.termsTv;
        break missingId;
      }

      return new TermsRowBinding((LinearLayout) rootView, termsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
