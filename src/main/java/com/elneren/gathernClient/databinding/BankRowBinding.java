/*
 * Gives typed access to the bank_row layout: two ImageView children and a LinearLayout that is
 * also the layout root. inflate builds the tree and passes it to bind. bind finds the two images
 * by ID and throws a NullPointerException naming the first one missing. Otherwise it returns a
 * binding in which rootView and parentLayout hold the same object.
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

public final class BankRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bankImageSelectedIv;

  @NonNull
  public final ImageView bankLogoIv;

  @NonNull
  public final LinearLayout parentLayout;

  private BankRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView bankImageSelectedIv,
      @NonNull ImageView bankLogoIv, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.bankImageSelectedIv = bankImageSelectedIv;
    this.bankLogoIv = bankLogoIv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the inflated LinearLayout, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.bank_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bankImageSelectedIv;
      ImageView bankImageSelectedIv = ViewBindings.findChildViewById(rootView, id);
      // bankImageSelectedIv is checked before bankLogoIv, so when both are missing the error names
      // bankImageSelectedIv.
      if (bankImageSelectedIv == null) {
        break missingId;
      }

      id = R.id.bankLogoIv;
      ImageView bankLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (bankLogoIv == null) {
        break missingId;
      }

      // The root layout itself is the parentLayout view.
      LinearLayout parentLayout = (LinearLayout) rootView;

      // Only two views are searched by ID, because findChildViewById looks below the root and
      // never at the root itself. The root must be a LinearLayout for both casts, and getRoot and
      // parentLayout therefore return one view.
      return new BankRowBinding((LinearLayout) rootView, bankImageSelectedIv, bankLogoIv,
          parentLayout);
    }
    // id is left at whichever image lookup failed, and getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
