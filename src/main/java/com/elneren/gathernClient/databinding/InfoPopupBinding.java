/*
 * Binds the info_popup layout, a LinearLayout root holding title, description and close text
 * views. bind looks up each child by id inside a labeled block. The first missing child breaks out
 * with its id still held in id, and that id's resource name goes into the NullPointerException
 * message. Both inflate overloads end in bind, so inflated and existing views get the same checks.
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

public final class InfoPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView closeTv;

  @NonNull
  public final MyTextView descriptionTv;

  @NonNull
  public final LinearLayout rootLinearLayout;

  @NonNull
  public final MyTextView titleTv;

  private InfoPopupBinding(@NonNull LinearLayout rootView, @NonNull MyTextView closeTv,
      @NonNull MyTextView descriptionTv, @NonNull LinearLayout rootLinearLayout,
      @NonNull MyTextView titleTv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.descriptionTv = descriptionTv;
    this.rootLinearLayout = rootLinearLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent gives layout params only. When attachToParent is true,
    // parent must be non-null because addView is called on it without a check.
    View root = inflater.inflate(R.layout.info_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names exactly the view that was not found.
    missingId: {
      id = R.id.closeTv;
      MyTextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      MyTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      // The root itself is exposed as rootLinearLayout, so this step needs no lookup and cannot
      // break out.
      LinearLayout rootLinearLayout = (LinearLayout) rootView;

      id = R.id.titleTv;
      MyTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new InfoPopupBinding((LinearLayout) rootView, closeTv, descriptionTv,
          rootLinearLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
