/*
 * Binds the filter_city_bottom_sheet layout, a ConstraintLayout root with eleven named children,
 * among them a search field, a RecyclerView and two plain View dividers. The inflate overloads
 * create the tree and always finish in bind. bind resolves every child by id in a fixed order and
 * throws as soon as one is missing. After that, every public field is non-null and stays tied to
 * this one inflated tree.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyEditText;
import com.elneren.gathernClient.huawei.ui.customViews.MyImageView;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class FilterCityBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final RecyclerView cityRv;

  @NonNull
  public final MyTextView continueTv;

  @NonNull
  public final LinearLayout dragDownLayout;

  @NonNull
  public final MyTextView headerHint;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MyTextView headerTitle;

  @NonNull
  public final MyImageView imgBack;

  /**
   * Typed as plain View, so bind accepts any view class under this id and only base View methods
   * are available on it.
   */
  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  @NonNull
  public final MyEditText searchCityEt;

  /**
   * Private so that instances exist only after bind has found every child.
   */
  private FilterCityBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull RecyclerView cityRv,
      @NonNull MyTextView continueTv, @NonNull LinearLayout dragDownLayout,
      @NonNull MyTextView headerHint, @NonNull LinearLayout headerLayout,
      @NonNull MyTextView headerTitle, @NonNull MyImageView imgBack, @NonNull View lineView1,
      @NonNull View lineView2, @NonNull MyEditText searchCityEt) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cityRv = cityRv;
    this.continueTv = continueTv;
    this.dragDownLayout = dragDownLayout;
    this.headerHint = headerHint;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.imgBack = imgBack;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.searchCityEt = searchCityEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCityBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so the root's layout params are not built from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterCityBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns this layout's root, not parent. addView
    // then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_city_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCityBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, for the error message below.
    int id;
    // The labelled block gives a single exit for all eleven lookups: any null breaks out, skips
    // the remaining lookups and falls through to the throw.
    missingId: {
      id = R.id.bottomLayout;
      // findChildViewById searches below rootView for the id. The lookups run in this fixed order,
      // so the first missing id in this order is the one reported.
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cityRv;
      RecyclerView cityRv = ViewBindings.findChildViewById(rootView, id);
      if (cityRv == null) {
        break missingId;
      }

      id = R.id.continueTv;
      MyTextView continueTv = ViewBindings.findChildViewById(rootView, id);
      if (continueTv == null) {
        break missingId;
      }

      id = R.id.dragDownLayout;
      LinearLayout dragDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragDownLayout == null) {
        break missingId;
      }

      id = R.id.headerHint;
      MyTextView headerHint = ViewBindings.findChildViewById(rootView, id);
      if (headerHint == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      MyTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.imgBack;
      MyImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lineView1;
      // lineView1 and lineView2 are checked like the typed views, so a missing divider still
      // aborts the whole bind.
      View lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.lineView2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.searchCityEt;
      MyEditText searchCityEt = ViewBindings.findChildViewById(rootView, id);
      if (searchCityEt == null) {
        break missingId;
      }

      // Reaching here means all eleven lookups succeeded. The cast requires the layout root to be
      // a ConstraintLayout.
      return new FilterCityBottomSheetBinding((ConstraintLayout) rootView, bottomLayout, cityRv,
          continueTv, dragDownLayout, headerHint, headerLayout, headerTitle, imgBack, lineView1,
          lineView2, searchCityEt);
    }
    // Reached only through a break. For instance, if searchCityEt is the missing view, id still
    // equals R.id.searchCityEt and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
