/*
 * Binds the city_row layout. inflate creates the tree, and bind looks up a MyTextView with id
 * cityTv and a MyImageView with id imgDone beneath the RelativeLayout root. bind returns an
 * instance only when both are found, and otherwise throws a NullPointerException that names the
 * missing id.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyImageView;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class CityRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView cityTv;

  @NonNull
  public final MyImageView imgDone;

  private CityRowBinding(@NonNull RelativeLayout rootView, @NonNull MyTextView cityTv,
      @NonNull MyImageView imgDone) {
    this.rootView = rootView;
    this.cityTv = cityTv;
    this.imgDone = imgDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, on a break, the code after the block reports the first
    // view that was not found. For example, if cityTv exists but imgDone does not, the message
    // names the imgDone resource.
    missingId: {
      id = R.id.cityTv;
      MyTextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.imgDone;
      MyImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      // The root is cast only after both children are found. If the layout root is not a
      // RelativeLayout, the failure is a ClassCastException here rather than the missing-view
      // error.
      return new CityRowBinding((RelativeLayout) rootView, cityTv, imgDone);
    }
    // getResourceName gives the full resource name in package:type/entry form, so a missing cityTv
    // yields a message ending in id/cityTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
