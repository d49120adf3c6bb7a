/*
 * Gives typed access to the FrameLayout root and five child views of the map_unit_fragment layout.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks each child up
 * by id in a fixed order and constructs the binding only once all five are found. A child absent
 * from the layout ends in a NullPointerException naming its id, so renaming an id in the layout
 * must be matched here.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.customViews.RoundRectCornerImageView;

public final class MapUnitFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTextView locationTitle;

  @NonNull
  public final MyTextView mapHeaderDetails;

  @NonNull
  public final MyTextView mapInfoTv;

  @NonNull
  public final RoundRectCornerImageView mapIv;

  @NonNull
  public final Button openMapBtn;

  private MapUnitFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull MyTextView locationTitle, @NonNull MyTextView mapHeaderDetails,
      @NonNull MyTextView mapInfoTv, @NonNull RoundRectCornerImageView mapIv,
      @NonNull Button openMapBtn) {
    this.rootView = rootView;
    this.locationTitle = locationTitle;
    this.mapHeaderDetails = mapHeaderDetails;
    this.mapInfoTv = mapInfoTv;
    this.mapIv = mapIv;
    this.openMapBtn = openMapBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapUnitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapUnitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets it supply layout params while this method decides about
    // attaching. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.map_unit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapUnitFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.locationTitle;
      // findChildViewById looks only below rootView, not at rootView itself. A view of another
      // class under this id fails the typed assignment with ClassCastException.
      MyTextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.mapHeaderDetails;
      MyTextView mapHeaderDetails = ViewBindings.findChildViewById(rootView, id);
      if (mapHeaderDetails == null) {
        break missingId;
      }

      id = R.id.mapInfoTv;
      MyTextView mapInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (mapInfoTv == null) {
        break missingId;
      }

      id = R.id.mapIv;
      RoundRectCornerImageView mapIv = ViewBindings.findChildViewById(rootView, id);
      if (mapIv == null) {
        break missingId;
      }

      id = R.id.openMapBtn;
      Button openMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (openMapBtn == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout, otherwise this cast throws
      // ClassCastException.
      return new MapUnitFragmentBinding((FrameLayout) rootView, locationTitle, mapHeaderDetails,
          mapInfoTv, mapIv, openMapBtn);
    }
    // Turns the int id into a name of the form package:id/entry, for example one ending in
    // id/mapIv when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
