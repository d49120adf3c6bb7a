/*
 * Gives typed access to the search_filter_row layout, a ConstraintLayout root with five required
 * children: a plain View, a LinearLayout, two AppCompatImageViews and a MyTextView. inflate builds
 * the tree and passes it to bind, which looks up the children in declaration order and either
 * builds the holder or throws naming the first id it could not find.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class SearchFilterRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View closingArea;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final AppCompatImageView dropDownIv;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MyTextView txt;

  /**
   * Private so that every instance comes from bind with all five children already checked
   * non-null.
   */
  private SearchFilterRowBinding(@NonNull ConstraintLayout rootView, @NonNull View closingArea,
      @NonNull LinearLayout containerLayout, @NonNull AppCompatImageView dropDownIv,
      @NonNull AppCompatImageView icon, @NonNull MyTextView txt) {
    this.rootView = rootView;
    this.closingArea = closingArea;
    this.containerLayout = containerLayout;
    this.dropDownIv = dropDownIv;
    this.icon = icon;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree whose root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_filter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.closingArea;
      // Lookups run in this order, so a layout missing both closingArea and txt reports
      // closingArea.
      View closingArea = ViewBindings.findChildViewById(rootView, id);
      if (closingArea == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.dropDownIv;
      AppCompatImageView dropDownIv = ViewBindings.findChildViewById(rootView, id);
      if (dropDownIv == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.txt;
      MyTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout.
      return new SearchFilterRowBinding((ConstraintLayout) rootView, closingArea, containerLayout,
          dropDownIv, icon, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name from getResources, not the numeric
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
