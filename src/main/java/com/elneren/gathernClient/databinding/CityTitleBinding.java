/*
 * Wraps the city_title layout, whose root is itself a MyTextView, so there are no child lookups.
 * bind checks the root for null, casts it, and stores the same object both as the root and as
 * cityTitleTv.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class CityTitleBinding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  @NonNull
  public final MyTextView cityTitleTv;

  private CityTitleBinding(@NonNull MyTextView rootView, @NonNull MyTextView cityTitleTv) {
    this.rootView = rootView;
    this.cityTitleTv = cityTitleTv;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityTitleBinding bind(@NonNull View rootView) {
    // The explicit check gives a null root a NullPointerException with the message rootView,
    // before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cityTitleTv and rootView are one and the same view. A root of any other type throws
    // ClassCastException here.
    MyTextView cityTitleTv = (MyTextView) rootView;

    return new CityTitleBinding((MyTextView) rootView, cityTitleTv);
  }
}
