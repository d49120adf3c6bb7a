/*
 * Binds the delete_popup layout: a LinearLayout root with one plain View and four MyTextView
 * children. inflate inflates the layout without attaching, adds the root to the parent when asked,
 * and delegates to bind. bind resolves the five ids in a fixed order and builds the binding only
 * when all are found; otherwise it throws, naming the first one missing.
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

public final class DeletePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * centerView is kept as a plain View, so bind applies no cast to it and accepts any view type
   * with that id.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final MyTextView content;

  @NonNull
  public final MyTextView negativeButton;

  @NonNull
  public final MyTextView popupTitleTv;

  @NonNull
  public final MyTextView positiveButton;

  private DeletePopupBinding(@NonNull LinearLayout rootView, @NonNull View centerView,
      @NonNull MyTextView content, @NonNull MyTextView negativeButton,
      @NonNull MyTextView popupTitleTv, @NonNull MyTextView positiveButton) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.content = content;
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
  public static DeletePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeletePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, since the root is added with
    // parent.addView after inflation.
    View root = inflater.inflate(R.layout.delete_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeletePopupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and reports the id of the first one not found.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if content and positiveButton are both
      // missing, the exception names content, because the block exits at the first null.
      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.content;
      // Each MyTextView lookup is cast directly, so a view with the right id but another type
      // throws ClassCastException instead of reaching the missing-id path.
      MyTextView content = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MyTextView negativeButton = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.popupTitleTv;
      MyTextView popupTitleTv = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (popupTitleTv == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MyTextView positiveButton = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all five children are found.
      return new DeletePopupBinding((LinearLayout) rootView, centerView, content, negativeButton,
          popupTitleTv, positiveButton);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
