/*
 * Holds typed references to the FrameLayout root of map_unit_popup and four of its children: a
 * title text, a close image, a RecyclerView and a ShimmerFrameLayout. Either inflate overload
 * inflates the layout and passes the root to bind, and bind can also wrap a tree inflated
 * elsewhere. Lookups run in field order, and the first missing id stops the rest and is reported
 * in a NullPointerException.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class MapUnitPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTextView chaletTitle;

  @NonNull
  public final AppCompatImageView closePopup;

  @NonNull
  public final RecyclerView mapRv;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private MapUnitPopupBinding(@NonNull FrameLayout rootView, @NonNull MyTextView chaletTitle,
      @NonNull AppCompatImageView closePopup, @NonNull RecyclerView mapRv,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.chaletTitle = chaletTitle;
    this.closePopup = closePopup;
    this.mapRv = mapRv;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapUnitPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root view comes back free-standing for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapUnitPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens in the next step, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.map_unit_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapUnitPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.chaletTitle;
      MyTextView chaletTitle = ViewBindings.findChildViewById(rootView, id);
      if (chaletTitle == null) {
        break missingId;
      }

      id = R.id.closePopup;
      AppCompatImageView closePopup = ViewBindings.findChildViewById(rootView, id);
      if (closePopup == null) {
        break missingId;
      }

      id = R.id.mapRv;
      // Assigning to the RecyclerView type casts the found view, so an id used on another view
      // class throws ClassCastException rather than returning null.
      RecyclerView mapRv = ViewBindings.findChildViewById(rootView, id);
      if (mapRv == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new MapUnitPopupBinding((FrameLayout) rootView, chaletTitle, closePopup, mapRv,
          shimmerLayout);
    }
    // Reached only through a break. For example, when chaletTitle and closePopup exist but mapRv
    // does not, id holds R.id.mapRv and shimmerLayout is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
