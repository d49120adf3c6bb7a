/*
 * Inflates or wraps the unit_map layout and exposes its ConstraintLayout root, two image views and
 * a MyMapView. bind finds the three children under the root in order and throws a
 * NullPointerException with the resource name of the first id it cannot find; getRoot here returns
 * a ConstraintLayout.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.MyMapView;
import com.elneren.gathernClient.R;

public final class UnitMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  /**
   * The binding only stores the found view and calls nothing on it.
   */
  @NonNull
  public final MyMapView mapView;

  @NonNull
  public final AppCompatImageView normalMapIv;

  private UnitMapBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageBack,
      @NonNull MyMapView mapView, @NonNull AppCompatImageView normalMapIv) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.mapView = mapView;
    this.normalMapIv = normalMapIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the ConstraintLayout root for bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.unit_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Order is imageBack, mapView, normalMapIv; if mapView is absent, normalMapIv is never looked
    // up.
    missingId: {
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, R.id.imageBack);
      if (imageBack == null) {
        id = R.id.imageBack;
        break missingId;
      }

      MyMapView mapView = ViewBindings.findChildViewById(rootView, R.id.mapView);
      if (mapView == null) {
        id = R.id.mapView;
        break missingId;
      }

      AppCompatImageView normalMapIv = ViewBindings.findChildViewById(rootView, R.id.normalMapIv);
      if (normalMapIv == null) {
        id = R.id.normalMapIv;
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new UnitMapBinding((ConstraintLayout) rootView, imageBack, mapView, normalMapIv);
    }
    // getResourceName maps the saved int id back to a name like package:id/mapView for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
