/*
 * Inflates or wraps the unit_images layout and exposes its LinearLayout root and five child views:
 * the banner and play image views, the created-at text view, and two plain View fields, dimView
 * and spaceView. bind finds each child in a fixed order under the root and throws a
 * NullPointerException naming the first id it cannot find, so a built instance has every field
 * set.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class UnitImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final MyTextView createdAtTv;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View dimView;

  @NonNull
  public final AppCompatImageView playBtn;

  /**
   * Also a plain View; like dimView, only its presence under the root is checked.
   */
  @NonNull
  public final View spaceView;

  private UnitImagesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bannerImage, @NonNull MyTextView createdAtTv,
      @NonNull View dimView, @NonNull AppCompatImageView playBtn, @NonNull View spaceView) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.createdAtTv = createdAtTv;
    this.dimView = dimView;
    this.playBtn = playBtn;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the unit_images root itself, which bind needs to
    // search its children.
    View root = inflater.inflate(R.layout.unit_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitImagesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Lookup order is bannerImage, createdAtTv, dimView, playBtn, spaceView; with createdAtTv and
    // spaceView both absent, the error names createdAtTv.
    missingId: {
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, R.id.bannerImage);
      if (bannerImage == null) {
        id = R.id.bannerImage;
        break missingId;
      }

      MyTextView createdAtTv = ViewBindings.findChildViewById(rootView, R.id.createdAtTv);
      if (createdAtTv == null) {
        id = R.id.createdAtTv;
        break missingId;
      }

      View dimView = ViewBindings.findChildViewById(rootView, R.id.dimView);
      if (dimView == null) {
        id = R.id.dimView;
        break missingId;
      }

      AppCompatImageView playBtn = ViewBindings.findChildViewById(rootView, R.id.playBtn);
      if (playBtn == null) {
        id = R.id.playBtn;
        break missingId;
      }

      View spaceView = ViewBindings.findChildViewById(rootView, R.id.spaceView);
      if (spaceView == null) {
        id = R.id.spaceView;
        break missingId;
      }

      // The root is cast last; a root that is not a LinearLayout throws ClassCastException here
      // after all lookups succeed.
      return new UnitImagesBinding((LinearLayout) rootView, bannerImage, createdAtTv, dimView,
          playBtn, spaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
