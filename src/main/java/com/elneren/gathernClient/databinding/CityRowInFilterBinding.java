/*
 * Binds the city_row_in_filter layout, which has a RelativeLayout root with two required children,
 * the cityTv text view and the imgDone image view. inflate produces the tree and delegates to
 * bind, which resolves both children in that order. bind either returns a fully populated instance
 * or throws a NullPointerException naming the first id it did not find.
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

public final class CityRowInFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView cityTv;

  @NonNull
  public final MyImageView imgDone;

  private CityRowInFilterBinding(@NonNull RelativeLayout rootView, @NonNull MyTextView cityTv,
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
  public static CityRowInFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityRowInFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_row_in_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityRowInFilterBinding bind(@NonNull View rootView) {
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

      return new CityRowInFilterBinding((RelativeLayout) rootView, cityTv, imgDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
