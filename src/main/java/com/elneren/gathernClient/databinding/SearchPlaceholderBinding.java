/*
 * Gives typed access to the search_placeholder layout, a FrameLayout root with seventeen required
 * children of types LinearLayout, AppCompatImageView, MyTextView and plain View. inflate builds
 * the tree and passes its root to bind, which checks every child by id in a fixed order before
 * building the holder, so a caller receives either a holder with all seventeen fields set or a
 * NullPointerException naming the first absent id. getRoot returns that root for attaching or
 * returning to a container.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

/**
 * Fields are public and final, set once in the constructor and never reassigned.
 */
public final class SearchPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  /**
   * areaCityTv, capacityTv, houseDescription, houseName, housePrice and offerTextView are typed
   * only as View, so text setters need a cast; only totalNights is exposed as MyTextView.
   */
  @NonNull
  public final View areaCityTv;

  @NonNull
  public final View capacityTv;

  @NonNull
  public final LinearLayout eyeLayout;

  @NonNull
  public final AppCompatImageView favImage;

  @NonNull
  public final View houseDescription;

  @NonNull
  public final View houseName;

  @NonNull
  public final View housePrice;

  @NonNull
  public final View offerTextView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final MyTextView totalNights;

  /**
   * view1 to view5 are likewise plain View fields bound from the ids view1 to view5.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Takes the views in the same order bind finds them; private, so only bind creates instances.
   */
  private SearchPlaceholderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adsLayout,
      @NonNull View areaCityTv, @NonNull View capacityTv, @NonNull LinearLayout eyeLayout,
      @NonNull AppCompatImageView favImage, @NonNull View houseDescription,
      @NonNull View houseName, @NonNull View housePrice, @NonNull View offerTextView,
      @NonNull LinearLayout parentLayout, @NonNull LinearLayout textLayout,
      @NonNull MyTextView totalNights, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.areaCityTv = areaCityTv;
    this.capacityTv = capacityTv;
    this.eyeLayout = eyeLayout;
    this.favImage = favImage;
    this.houseDescription = houseDescription;
    this.houseName = houseName;
    this.housePrice = housePrice;
    this.offerTextView = offerTextView;
    this.parentLayout = parentLayout;
    this.textLayout = textLayout;
    this.totalNights = totalNights;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null parent and false, giving a detached tree whose root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given with attach false so the inflater can build matching layout params while
    // still returning the layout's own FrameLayout root that bind expects.
    View root = inflater.inflate(R.layout.search_placeholder, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and parent must be non-null in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPlaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.adsLayout;
      // Each lookup returns null when no view under rootView carries the id; the first null jumps
      // out with id still holding that id.
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.areaCityTv;
      View areaCityTv = ViewBindings.findChildViewById(rootView, id);
      if (areaCityTv == null) {
        break missingId;
      }

      id = R.id.capacityTv;
      View capacityTv = ViewBindings.findChildViewById(rootView, id);
      if (capacityTv == null) {
        break missingId;
      }

      id = R.id.eyeLayout;
      LinearLayout eyeLayout = ViewBindings.findChildViewById(rootView, id);
      if (eyeLayout == null) {
        break missingId;
      }

      id = R.id.favImage;
      AppCompatImageView favImage = ViewBindings.findChildViewById(rootView, id);
      if (favImage == null) {
        break missingId;
      }

      id = R.id.houseDescription;
      View houseDescription = ViewBindings.findChildViewById(rootView, id);
      if (houseDescription == null) {
        break missingId;
      }

      id = R.id.houseName;
      View houseName = ViewBindings.findChildViewById(rootView, id);
      if (houseName == null) {
        break missingId;
      }

      id = R.id.housePrice;
      View housePrice = ViewBindings.findChildViewById(rootView, id);
      if (housePrice == null) {
        break missingId;
      }

      id = R.id.offerTextView;
      View offerTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerTextView == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.totalNights;
      // totalNights is the one child checked as a MyTextView; the assignment throws
      // ClassCastException if the view with that id has another type.
      MyTextView totalNights = ViewBindings.findChildViewById(rootView, id);
      if (totalNights == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Last check: if only view5 were absent, all sixteen earlier lookups would succeed and the
      // message would name view5.
      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded; the cast needs the root to be a
      // FrameLayout.
      return new SearchPlaceholderBinding((FrameLayout) rootView, adsLayout, areaCityTv,
          capacityTv, eyeLayout, favImage, houseDescription, houseName, housePrice, offerTextView,
          parentLayout, textLayout, totalNights, view1, view2, view3, view4, view5);
    }
    // getResourceName turns the numeric id into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
