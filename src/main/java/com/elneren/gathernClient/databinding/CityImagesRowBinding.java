/*
 * Binds the city_images_row layout: a FrameLayout root over a rounded-corner image, a plain View
 * named hoverView, and a city-name text. bind finds the three children in a fixed order (name,
 * then hoverView, then image) and fails on the first one that is absent. Both inflate overloads
 * end in bind, so a bad layout always fails here.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.customViews.RoundRectCornerImageView;

public final class CityImagesRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTextView cityNameTv;

  /**
   * Typed only as View, so any view class in the layout satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View hoverView;

  @NonNull
  public final RoundRectCornerImageView image;

  private CityImagesRowBinding(@NonNull FrameLayout rootView, @NonNull MyTextView cityNameTv,
      @NonNull View hoverView, @NonNull RoundRectCornerImageView image) {
    this.rootView = rootView;
    this.cityNameTv = cityNameTv;
    this.hoverView = hoverView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityImagesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityImagesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; when attachToParent is true it is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.city_images_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityImagesRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cityNameTv;
      MyTextView cityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cityNameTv == null) {
        break missingId;
      }

      id = R.id.hoverView;
      View hoverView = ViewBindings.findChildViewById(rootView, id);
      if (hoverView == null) {
        break missingId;
      }

      id = R.id.image;
      RoundRectCornerImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so changing the layout's root element to another type
      // breaks binding at this cast with a ClassCastException.
      return new CityImagesRowBinding((FrameLayout) rootView, cityNameTv, hoverView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
