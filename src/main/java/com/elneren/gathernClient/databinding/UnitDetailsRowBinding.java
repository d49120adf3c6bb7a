/*
 * Inflates or wraps the unit_details_row layout and exposes its LinearLayout root, a title text
 * view, two image views, a nested RecyclerView, and layout1, which is the root itself. bind checks
 * the four child ids in declaration order and throws a NullPointerException naming the first one
 * absent, so a built instance holds only non-null views.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class UnitDetailsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView categoryTitleTv;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final AppCompatImageView img1;

  /**
   * Returned exactly as inflated; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView innerRv;

  @NonNull
  public final LinearLayout layout1;

  private UnitDetailsRowBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView categoryTitleTv, @NonNull AppCompatImageView iconIv,
      @NonNull AppCompatImageView img1, @NonNull RecyclerView innerRv,
      @NonNull LinearLayout layout1) {
    this.rootView = rootView;
    this.categoryTitleTv = categoryTitleTv;
    this.iconIv = iconIv;
    this.img1 = img1;
    this.innerRv = innerRv;
    this.layout1 = layout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitDetailsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitDetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the inflated root is returned for bind and attached by
    // addView below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.unit_details_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitDetailsRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Checks run categoryTitleTv, iconIv, img1, innerRv; e.g. with iconIv and innerRv both absent,
    // the message names iconIv.
    missingId: {
      MyTextView categoryTitleTv = ViewBindings.findChildViewById(rootView, R.id.categoryTitleTv);
      if (categoryTitleTv == null) {
        id = R.id.categoryTitleTv;
        break missingId;
      }

      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, R.id.iconIv);
      if (iconIv == null) {
        id = R.id.iconIv;
        break missingId;
      }

      AppCompatImageView img1 = ViewBindings.findChildViewById(rootView, R.id.img1);
      if (img1 == null) {
        id = R.id.img1;
        break missingId;
      }

      RecyclerView innerRv = ViewBindings.findChildViewById(rootView, R.id.innerRv);
      if (innerRv == null) {
        id = R.id.innerRv;
        break missingId;
      }

      // layout1 is not looked up: it is the root cast to LinearLayout, the same object passed as
      // rootView below.
      LinearLayout layout1 = (LinearLayout) rootView;

      return new UnitDetailsRowBinding((LinearLayout) rootView, categoryTitleTv, iconIv, img1,
          innerRv, layout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
