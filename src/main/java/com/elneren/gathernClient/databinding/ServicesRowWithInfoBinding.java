/*
 * Binds the services_row_with_info layout, rooted at a LinearLayout, to five typed MyTextView
 * references: descriptionTv, labelTv, srTv, titleTv and valueTv. inflate builds the tree from
 * R.layout.services_row_with_info and passes it to bind. bind searches for the five views in that
 * order and returns a binding only if all are present. If one is absent, it throws a
 * NullPointerException naming the first view that could not be found.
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

public final class ServicesRowWithInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView descriptionTv;

  @NonNull
  public final MyTextView labelTv;

  @NonNull
  public final MyTextView srTv;

  @NonNull
  public final MyTextView titleTv;

  @NonNull
  public final MyTextView valueTv;

  /**
   * Private; bind is the only caller, and it passes references it has already checked for null.
   */
  private ServicesRowWithInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView descriptionTv, @NonNull MyTextView labelTv, @NonNull MyTextView srTv,
      @NonNull MyTextView titleTv, @NonNull MyTextView valueTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.labelTv = labelTv;
    this.srTv = srTv;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast rootView to; callers add this view to a container.
    return rootView;
  }

  @NonNull
  public static ServicesRowWithInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and gets no parent-specific layout params, so
    // the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesRowWithInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is fixed at false; parent only shapes the root's layout params, and
    // attaching happens through addView.
    View root = inflater.inflate(R.layout.services_row_with_info, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesRowWithInfoBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Because id changes before each search, a break leaves it on the first missing view; if srTv
    // is absent, id is R.id.srTv and titleTv and valueTv are never looked up.
    missingId: {
      id = R.id.descriptionTv;
      // findChildViewById searches the children of rootView and their descendants, returning null
      // when none has the id.
      MyTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.labelTv;
      MyTextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.srTv;
      MyTextView srTv = ViewBindings.findChildViewById(rootView, id);
      if (srTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MyTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      MyTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new ServicesRowWithInfoBinding((LinearLayout) rootView, descriptionTv, labelTv, srTv,
          titleTv, valueTv);
    }
    // Turns the numeric id into its full resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
