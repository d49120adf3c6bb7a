/*
 * Inflates or wraps the unit_rating_hidden_place_holder layout and exposes only its LinearLayout
 * root; no child views are looked up, so bind needs just a non-null root of that type.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elneren.gathernClient.R;

public final class UnitRatingHiddenPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UnitRatingHiddenPlaceHolderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitRatingHiddenPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root to a container if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitRatingHiddenPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unit_rating_hidden_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitRatingHiddenPlaceHolderBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unchanged, so this check is the only guard against a
    // binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UnitRatingHiddenPlaceHolderBinding((LinearLayout) rootView);
  }
}
