/*
 * Holds typed references to the eleven child views of the arrival_layout layout under a
 * ConstraintLayout root: nine MyTextView labels, an AppCompatImageView and a RecyclerView. The
 * inflate overloads create the tree and delegate to bind. bind searches for each ID in a fixed
 * sequence and stops at the first miss with a NullPointerException carrying that view's resource
 * name. Only when all eleven views are found does it construct the binding. Its fields are final,
 * so they keep the views found at bind time.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class ArrivalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView arrivalBlurBlackHint;

  @NonNull
  public final AppCompatImageView blurImage;

  @NonNull
  public final MyTextView imageTitle;

  @NonNull
  public final MyTextView imageTitlePlaceHolder;

  @NonNull
  public final RecyclerView imagesRv;

  @NonNull
  public final MyTextView infoTv;

  @NonNull
  public final MyTextView otherInfoTv;

  @NonNull
  public final MyTextView otherTitle;

  @NonNull
  public final MyTextView otherTitlePlaceHolder;

  @NonNull
  public final MyTextView title;

  @NonNull
  public final MyTextView titlePlaceHolder;

  /**
   * Private, so bind is the only caller; it passes views it has checked for null, in the same
   * order as the field declarations.
   */
  private ArrivalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView arrivalBlurBlackHint, @NonNull AppCompatImageView blurImage,
      @NonNull MyTextView imageTitle, @NonNull MyTextView imageTitlePlaceHolder,
      @NonNull RecyclerView imagesRv, @NonNull MyTextView infoTv, @NonNull MyTextView otherInfoTv,
      @NonNull MyTextView otherTitle, @NonNull MyTextView otherTitlePlaceHolder,
      @NonNull MyTextView title, @NonNull MyTextView titlePlaceHolder) {
    this.rootView = rootView;
    this.arrivalBlurBlackHint = arrivalBlurBlackHint;
    this.blurImage = blurImage;
    this.imageTitle = imageTitle;
    this.imageTitlePlaceHolder = imageTitlePlaceHolder;
    this.imagesRv = imagesRv;
    this.infoTv = infoTv;
    this.otherInfoTv = otherInfoTv;
    this.otherTitle = otherTitle;
    this.otherTitlePlaceHolder = otherTitlePlaceHolder;
    this.title = title;
    this.titlePlaceHolder = titlePlaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrivalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrivalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the ConstraintLayout root itself. With true,
    // LayoutInflater would return the parent instead, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.arrival_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrivalLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.arrivalBlurBlackHint;
      MyTextView arrivalBlurBlackHint = ViewBindings.findChildViewById(rootView, id);
      // The order of checks matters only for errors. If arrivalBlurBlackHint and title are both
      // absent, the message names arrivalBlurBlackHint because it is checked first.
      if (arrivalBlurBlackHint == null) {
        break missingId;
      }

      id = R.id.blurImage;
      AppCompatImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.imageTitle;
      MyTextView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.imageTitlePlaceHolder;
      MyTextView imageTitlePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageTitlePlaceHolder == null) {
        break missingId;
      }

      id = R.id.imagesRv;
      // findChildViewById is generic and returns whatever type the target variable declares. A
      // view with this ID of another class would therefore throw ClassCastException at this
      // assignment.
      RecyclerView imagesRv = ViewBindings.findChildViewById(rootView, id);
      if (imagesRv == null) {
        break missingId;
      }

      id = R.id.infoTv;
      MyTextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.otherInfoTv;
      MyTextView otherInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoTv == null) {
        break missingId;
      }

      id = R.id.otherTitle;
      MyTextView otherTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherTitle == null) {
        break missingId;
      }

      id = R.id.otherTitlePlaceHolder;
      MyTextView otherTitlePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (otherTitlePlaceHolder == null) {
        break missingId;
      }

      id = R.id.title;
      MyTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titlePlaceHolder;
      MyTextView titlePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (titlePlaceHolder == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout. The children are passed in declaration order
      // to match the constructor.
      return new ArrivalLayoutBinding((ConstraintLayout) rootView, arrivalBlurBlackHint, blurImage,
          imageTitle, imageTitlePlaceHolder, imagesRv, infoTv, otherInfoTv, otherTitle,
          otherTitlePlaceHolder, title, titlePlaceHolder);
    }
    // This runs only when a lookup returned null. For example, a missing imagesRv leaves id at
    // R.id.imagesRv, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
