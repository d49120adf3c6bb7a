/*
 * Binds the confirmation_popup layout to a LinearLayout root and five children: one view typed
 * only as View, and four MyTextView views, two of them with the ids positiveButton and
 * negativeButton. inflate produces the tree, and bind resolves the children in a fixed order. bind
 * returns a complete instance or throws a NullPointerException that names the first absent id.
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

public final class ConfirmationPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so a widget of any type with the centerView id satisfies the lookup,
   * and no cast can fail for it.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final MyTextView closeTv;

  @NonNull
  public final MyTextView negativeButton;

  @NonNull
  public final MyTextView popupTitleTv;

  @NonNull
  public final MyTextView positiveButton;

  private ConfirmationPopupBinding(@NonNull LinearLayout rootView, @NonNull View centerView,
      @NonNull MyTextView closeTv, @NonNull MyTextView negativeButton,
      @NonNull MyTextView popupTitleTv, @NonNull MyTextView positiveButton) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.closeTv = closeTv;
    this.negativeButton = negativeButton;
    this.popupTitleTv = popupTitleTv;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only to build the root's layout params during inflation.
    // Whether the root is attached is decided by attachToParent below.
    View root = inflater.inflate(R.layout.confirmation_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check exits this block with id still set to the view just searched for. For
    // example, a layout lacking closeTv stops at the second lookup, and the last three are never
    // searched.
    missingId: {
      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.closeTv;
      MyTextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MyTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.popupTitleTv;
      MyTextView popupTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (popupTitleTv == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MyTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // Every reference passed here was checked non-null above, which keeps the fields' @NonNull
      // annotations true.
      return new ConfirmationPopupBinding((LinearLayout) rootView, centerView, closeTv,
          negativeButton, popupTitleTv, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
