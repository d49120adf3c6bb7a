/*
 * Binds the agreement popup layout, a LinearLayout root holding a LoadingRequest view, a title
 * text and a positive button that is a MyTextView rather than a Button. inflate creates the tree
 * detached and hands it to bind. bind checks the three children in order and builds the holder
 * only when all of them are found.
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
import com.elneren.gathernClient.huawei.ui.customViews.LoadingRequest;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class AgreementPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingRequest loadingRequest;

  @NonNull
  public final MyTextView popupTitleTv;

  @NonNull
  public final MyTextView positiveButton;

  /**
   * The constructor is private, so instances come only from bind, with every argument already
   * checked as non-null.
   */
  private AgreementPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingRequest loadingRequest, @NonNull MyTextView popupTitleTv,
      @NonNull MyTextView positiveButton) {
    this.rootView = rootView;
    this.loadingRequest = loadingRequest;
    this.popupTitleTv = popupTitleTv;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only lends layout parameters; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.agreement_popup, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.loadingRequest;
      LoadingRequest loadingRequest = ViewBindings.findChildViewById(rootView, id);
      if (loadingRequest == null) {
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

      // The root must be a LinearLayout for this cast to succeed; another type throws
      // ClassCastException.
      return new AgreementPopupBinding((LinearLayout) rootView, loadingRequest, popupTitleTv,
          positiveButton);
    }
    // Reached only through a break, with id naming the first missing child. For example, it holds
    // popupTitleTv's id when loadingRequest exists but popupTitleTv does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
