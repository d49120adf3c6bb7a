/*
 * Gives typed access to the views of the saved_city_search layout: a LinearLayout root with two
 * MyTextView children. Both inflate overloads build the tree and pass its root to bind, which
 * finds each child by id and either returns the holder or throws naming the first absent id.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class SavedCitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView savedDateTv;

  @NonNull
  public final MyTextView savedSearchTv;

  private SavedCitySearchBinding(@NonNull LinearLayout rootView, @NonNull MyTextView savedDateTv,
      @NonNull MyTextView savedSearchTv) {
    this.rootView = rootView;
    this.savedDateTv = savedDateTv;
    this.savedSearchTv = savedSearchTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent to build suitable layout params but returns
    // the layout's own root, which bind needs; attaching here would return parent instead.
    View root = inflater.inflate(R.layout.saved_city_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedCitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.savedDateTv;
      MyTextView savedDateTv = ViewBindings.findChildViewById(rootView, id);
      if (savedDateTv == null) {
        break missingId;
      }

      id = R.id.savedSearchTv;
      MyTextView savedSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SavedCitySearchBinding((LinearLayout) rootView, savedDateTv, savedSearchTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both text views are absent, id still holds R.id.savedDateTv, so the message names that
    // one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
