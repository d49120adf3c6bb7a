/*
 * Gives typed access to the country_row layout. inflate builds the view tree and bind looks up
 * three required children under its LinearLayout root. These are two text views and an ImageView,
 * stored in final fields. A missing child ends bind with a NullPointerException naming its id.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class CountryRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView countryCodeTv;

  /**
   * A plain ImageView, not a custom view. The lookup throws ClassCastException if the layout puts
   * some other view class under this id.
   */
  @NonNull
  public final ImageView countryFlagIv;

  @NonNull
  public final MyTextView countryNameTv;

  private CountryRowBinding(@NonNull LinearLayout rootView, @NonNull MyTextView countryCodeTv,
      @NonNull ImageView countryFlagIv, @NonNull MyTextView countryNameTv) {
    this.rootView = rootView;
    this.countryCodeTv = countryCodeTv;
    this.countryFlagIv = countryFlagIv;
    this.countryNameTv = countryNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; a row is added to it only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.country_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    // Lookups run in alphabetical order of id name, so with both countryFlagIv and countryNameTv
    // absent the message names countryFlagIv.
    missingId: {
      id = R.id.countryCodeTv;
      MyTextView countryCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTv == null) {
        break missingId;
      }

      id = R.id.countryFlagIv;
      ImageView countryFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (countryFlagIv == null) {
        break missingId;
      }

      id = R.id.countryNameTv;
      MyTextView countryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTv == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException for any other root view.
      return new CountryRowBinding((LinearLayout) rootView, countryCodeTv, countryFlagIv,
          countryNameTv);
    }
    // This is the full resource name, e.g. "com.elneren.gathernClient:id/countryNameTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
