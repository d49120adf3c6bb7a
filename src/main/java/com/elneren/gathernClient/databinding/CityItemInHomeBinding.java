/*
 * Gives typed access to the views of the city_item_in_home layout. inflate builds the view tree
 * and hands its root to bind, which finds the cityTv text view and the imgDone image view under
 * that root and wraps them, with the root, in a new instance. bind throws a NullPointerException
 * naming the first child it cannot find, so a caller gets either a complete binding or none.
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

public final class CityItemInHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView cityTv;

  @NonNull
  public final MyImageView imgDone;

  private CityItemInHomeBinding(@NonNull RelativeLayout rootView, @NonNull MyTextView cityTv,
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
  public static CityItemInHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityItemInHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from parent without adding it. Attaching is then done by hand, and a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.city_item_in_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityItemInHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      return new CityItemInHomeBinding((RelativeLayout) rootView, cityTv, imgDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
