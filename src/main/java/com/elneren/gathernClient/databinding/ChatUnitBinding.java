/*
 * Binds the chat_unit layout, a LinearLayout root with five required children, to typed fields.
 * inflate builds the tree and calls bind. bind looks up ratingTv, unitAreaTv, unitCodeTv,
 * unitImage and unitNameTv in that order, then passes them to the private constructor. Any missing
 * child stops the search and throws NullPointerException with that child's resource name, so a
 * constructed binding always has all five views.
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
import com.elneren.gathernClient.huawei.ui.customViews.RoundRectCornerImageView;

public final class ChatUnitBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot; the fields below are the views bind found under
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView ratingTv;

  @NonNull
  public final MyTextView unitAreaTv;

  @NonNull
  public final MyTextView unitCodeTv;

  @NonNull
  public final RoundRectCornerImageView unitImage;

  @NonNull
  public final MyTextView unitNameTv;

  private ChatUnitBinding(@NonNull LinearLayout rootView, @NonNull MyTextView ratingTv,
      @NonNull MyTextView unitAreaTv, @NonNull MyTextView unitCodeTv,
      @NonNull RoundRectCornerImageView unitImage, @NonNull MyTextView unitNameTv) {
    this.rootView = rootView;
    this.ratingTv = ratingTv;
    this.unitAreaTv = unitAreaTv;
    this.unitCodeTv = unitCodeTv;
    this.unitImage = unitImage;
    this.unitNameTv = unitNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and is not given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the addView below does it, and throws if parent is
    // null while attachToParent is true.
    View root = inflater.inflate(R.layout.chat_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUnitBinding bind(@NonNull View rootView) {
    int id;
    // If both unitCodeTv and unitNameTv were missing, this block breaks at unitCodeTv because it
    // is checked earlier, and that is the name reported.
    missingId: {
      id = R.id.ratingTv;
      MyTextView ratingTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTv == null) {
        break missingId;
      }

      id = R.id.unitAreaTv;
      MyTextView unitAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (unitAreaTv == null) {
        break missingId;
      }

      id = R.id.unitCodeTv;
      MyTextView unitCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (unitCodeTv == null) {
        break missingId;
      }

      id = R.id.unitImage;
      RoundRectCornerImageView unitImage = ViewBindings.findChildViewById(rootView, id);
      if (unitImage == null) {
        break missingId;
      }

      id = R.id.unitNameTv;
      MyTextView unitNameTv = ViewBindings.findChildViewById(rootView, id);
      if (unitNameTv == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; a root that is not a LinearLayout still
      // fails on this cast.
      return new ChatUnitBinding((LinearLayout) rootView, ratingTv, unitAreaTv, unitCodeTv,
          unitImage, unitNameTv);
    }
    // id here is whatever was assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
