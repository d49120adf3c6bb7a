/*
 * Gives typed access to the views of the features_in_home layout: four image views, a header text
 * view and a title text view. inflate creates the tree from that layout and hands its root to
 * bind, which can also be called on an existing root. bind looks up each child by id in a fixed
 * order, and only when all six are present does it return a holder whose fields never change
 * afterward. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class FeaturesInHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four icons are separate fields, each resolved by its own id in bind; adding another icon
   * needs a new field, a constructor parameter and a lookup step.
   */
  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final MyTextView ourAdavantageTv;

  @NonNull
  public final MyTextView title1;

  private FeaturesInHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
      @NonNull AppCompatImageView icon3, @NonNull AppCompatImageView icon4,
      @NonNull MyTextView ourAdavantageTv, @NonNull MyTextView title1) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.ourAdavantageTv = ourAdavantageTv;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturesInHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturesInHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind receives the layout root; attaching is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.features_in_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturesInHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break out of this block reports the id that was
    // not found.
    missingId: {
      id = R.id.icon1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.ourAdavantageTv;
      MyTextView ourAdavantageTv = ViewBindings.findChildViewById(rootView, id);
      if (ourAdavantageTv == null) {
        break missingId;
      }

      id = R.id.title1;
      MyTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new FeaturesInHomeBinding((LinearLayout) rootView, icon1, icon2, icon3, icon4,
          ourAdavantageTv, title1);
    }
    // Produces the readable resource name of the missing view for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
