/*
 * Binds the map_search_row layout, whose LinearLayout root is also exposed as the public
 * parentLayout field. Both inflate overloads end in bind, which looks up eleven children by ID in
 * a fixed order, stops at the first absent one and throws a NullPointerException naming it. Only
 * when all lookups succeed does the private constructor receive the root and children and store
 * them in final fields.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.customViews.RoundRectCornerImageView;

public final class MapSearchRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView capacityTv;

  @NonNull
  public final MyTextView cityAreaTv;

  @NonNull
  public final MyTextView finalPriceTv;

  @NonNull
  public final RoundRectCornerImageView image;

  @NonNull
  public final FrameLayout offerFrame;

  @NonNull
  public final MyTextView oldPriceTv;

  /**
   * Same object that getRoot returns; bind fills it from rootView itself, not from a child lookup.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final LinearLayout personLayout;

  @NonNull
  public final View redLineView;

  @NonNull
  public final MyTextView reviews;

  @NonNull
  public final MyTextView totalNightsTv;

  @NonNull
  public final MyTextView unitNameTv;

  private MapSearchRowBinding(@NonNull LinearLayout rootView, @NonNull MyTextView capacityTv,
      @NonNull MyTextView cityAreaTv, @NonNull MyTextView finalPriceTv,
      @NonNull RoundRectCornerImageView image, @NonNull FrameLayout offerFrame,
      @NonNull MyTextView oldPriceTv, @NonNull LinearLayout parentLayout,
      @NonNull LinearLayout personLayout, @NonNull View redLineView, @NonNull MyTextView reviews,
      @NonNull MyTextView totalNightsTv, @NonNull MyTextView unitNameTv) {
    this.rootView = rootView;
    this.capacityTv = capacityTv;
    this.cityAreaTv = cityAreaTv;
    this.finalPriceTv = finalPriceTv;
    this.image = image;
    this.offerFrame = offerFrame;
    this.oldPriceTv = oldPriceTv;
    this.parentLayout = parentLayout;
    this.personLayout = personLayout;
    this.redLineView = redLineView;
    this.reviews = reviews;
    this.totalNightsTv = totalNightsTv;
    this.unitNameTv = unitNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSearchRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSearchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching, if requested, is done next so the
    // returned view stays the row's own root.
    View root = inflater.inflate(R.layout.map_search_row, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // On any break, id holds the ID of the lookup that failed, and execution continues after the
    // block to report it.
    missingId: {
      id = R.id.capacityTv;
      MyTextView capacityTv = ViewBindings.findChildViewById(rootView, id);
      if (capacityTv == null) {
        break missingId;
      }

      id = R.id.cityAreaTv;
      MyTextView cityAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (cityAreaTv == null) {
        break missingId;
      }

      id = R.id.finalPriceTv;
      MyTextView finalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceTv == null) {
        break missingId;
      }

      id = R.id.image;
      RoundRectCornerImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.offerFrame;
      // Assigned to FrameLayout, so a view with this ID of an unrelated type throws
      // ClassCastException, not the missing-view error.
      FrameLayout offerFrame = ViewBindings.findChildViewById(rootView, id);
      if (offerFrame == null) {
        break missingId;
      }

      id = R.id.oldPriceTv;
      MyTextView oldPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTv == null) {
        break missingId;
      }

      // parentLayout needs no lookup or null check because it is the root itself. id stays at
      // R.id.oldPriceTv, which is harmless because personLayout sets a new id before the next
      // break. The cast throws ClassCastException if the root is not a LinearLayout, before the
      // remaining lookups run.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.personLayout;
      LinearLayout personLayout = ViewBindings.findChildViewById(rootView, id);
      if (personLayout == null) {
        break missingId;
      }

      id = R.id.redLineView;
      View redLineView = ViewBindings.findChildViewById(rootView, id);
      if (redLineView == null) {
        break missingId;
      }

      id = R.id.reviews;
      MyTextView reviews = ViewBindings.findChildViewById(rootView, id);
      if (reviews == null) {
        break missingId;
      }

      id = R.id.totalNightsTv;
      MyTextView totalNightsTv = ViewBindings.findChildViewById(rootView, id);
      if (totalNightsTv == null) {
        break missingId;
      }

      id = R.id.unitNameTv;
      MyTextView unitNameTv = ViewBindings.findChildViewById(rootView, id);
      if (unitNameTv == null) {
        break missingId;
      }

      // The root is cast again for the private root field, so getRoot and parentLayout refer to
      // the same LinearLayout.
      return new MapSearchRowBinding((LinearLayout) rootView, capacityTv, cityAreaTv, finalPriceTv,
          image, offerFrame, oldPriceTv, parentLayout, personLayout, redLineView, reviews,
          totalNightsTv, unitNameTv);
    }
    // Converts the failing ID into its full resource name; for a missing unitNameTv, id is
    // R.id.unitNameTv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
