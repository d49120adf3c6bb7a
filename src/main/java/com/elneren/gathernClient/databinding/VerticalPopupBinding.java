/*
 * Binds the four required child views of the vertical_popup layout, whose root is a LinearLayout,
 * to final fields. inflate builds the tree and passes its root to bind. bind looks up centerView,
 * negativeButton, popupTitleTv and positiveButton in that order and throws on the first one
 * missing, so a returned binding never holds a null field.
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

public final class VerticalPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class with this id passes the lookup; callers needing a
   * specific type must cast it themselves.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final MyTextView negativeButton;

  @NonNull
  public final MyTextView popupTitleTv;

  @NonNull
  public final MyTextView positiveButton;

  private VerticalPopupBinding(@NonNull LinearLayout rootView, @NonNull View centerView,
      @NonNull MyTextView negativeButton, @NonNull MyTextView popupTitleTv,
      @NonNull MyTextView positiveButton) {
    this.rootView = rootView;
    this.centerView = centerView;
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
  public static VerticalPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays detached here even when a parent is given; the parent only supplies
    // LayoutParams, and attaching happens afterwards.
    View root = inflater.inflate(R.layout.vertical_popup, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If popupTitleTv is absent, centerView and negativeButton are found first, id is left at
    // popupTitleTv, and the exception names it.
    missingId: {
      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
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

      // The cast needs rootView to be a LinearLayout; any other root throws ClassCastException
      // even after all four lookups succeed.
      return new VerticalPopupBinding((LinearLayout) rootView, centerView, negativeButton,
          popupTitleTv, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
