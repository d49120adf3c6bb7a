/*
 * Gives typed access to the search_result layout, a ConstraintLayout root with thirteen required
 * children, among them two RecyclerViews, a ShimmerFrameLayout, five MyTextViews, a MyImageView
 * and two AppCompatImageViews. inflate builds the tree and passes its root to bind, which looks up
 * each child by id in a fixed order and either returns a holder with every field set or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyImageView;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class SearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field drops the underscore of its layout id AllHouse_RecyclerView and keeps the capital
   * first letter, so search the layout by the id, not the field name.
   */
  @NonNull
  public final RecyclerView AllHouseRecyclerView;

  @NonNull
  public final MyTextView bookingDate;

  @NonNull
  public final MyTextView cityTv;

  @NonNull
  public final MyTextView filterNumberTv;

  @NonNull
  public final RecyclerView filterRv;

  @NonNull
  public final MyImageView imageBack;

  @NonNull
  public final AppCompatImageView mapIcon;

  @NonNull
  public final LinearLayout placeHolderLayout;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final MyTextView searchNowTv;

  /**
   * Typed as ShimmerFrameLayout, so callers can use its own methods without a cast.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout showFilterNotification;

  @NonNull
  public final MyTextView sortingTv;

  /**
   * Arguments follow the order of the lookups in bind; private, so every instance has all thirteen
   * views set.
   */
  private SearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView AllHouseRecyclerView, @NonNull MyTextView bookingDate,
      @NonNull MyTextView cityTv, @NonNull MyTextView filterNumberTv,
      @NonNull RecyclerView filterRv, @NonNull MyImageView imageBack,
      @NonNull AppCompatImageView mapIcon, @NonNull LinearLayout placeHolderLayout,
      @NonNull AppCompatImageView searchIcon, @NonNull MyTextView searchNowTv,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LinearLayout showFilterNotification,
      @NonNull MyTextView sortingTv) {
    this.rootView = rootView;
    this.AllHouseRecyclerView = AllHouseRecyclerView;
    this.bookingDate = bookingDate;
    this.cityTv = cityTv;
    this.filterNumberTv = filterNumberTv;
    this.filterRv = filterRv;
    this.imageBack = imageBack;
    this.mapIcon = mapIcon;
    this.placeHolderLayout = placeHolderLayout;
    this.searchIcon = searchIcon;
    this.searchNowTv = searchNowTv;
    this.shimmerLayout = shimmerLayout;
    this.showFilterNotification = showFilterNotification;
    this.sortingTv = sortingTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root then lacks
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for parent yet still
    // return the layout's ConstraintLayout root; with true it would return parent instead of that
    // root.
    View root = inflater.inflate(R.layout.search_result, parent, false);
    if (attachToParent) {
      // Only this branch touches parent, so a null parent is fine when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.AllHouse_RecyclerView;
      // Each lookup yields null when no view under rootView has the id, which sends control
      // straight to the error path.
      RecyclerView AllHouseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (AllHouseRecyclerView == null) {
        break missingId;
      }

      id = R.id.bookingDate;
      MyTextView bookingDate = ViewBindings.findChildViewById(rootView, id);
      if (bookingDate == null) {
        break missingId;
      }

      id = R.id.cityTv;
      MyTextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.filterNumberTv;
      MyTextView filterNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (filterNumberTv == null) {
        break missingId;
      }

      id = R.id.filterRv;
      RecyclerView filterRv = ViewBindings.findChildViewById(rootView, id);
      if (filterRv == null) {
        break missingId;
      }

      id = R.id.imageBack;
      MyImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.mapIcon;
      AppCompatImageView mapIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapIcon == null) {
        break missingId;
      }

      id = R.id.placeHolderLayout;
      LinearLayout placeHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderLayout == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchNowTv;
      MyTextView searchNowTv = ViewBindings.findChildViewById(rootView, id);
      if (searchNowTv == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // If shimmerLayout and sortingTv were both absent, this eleventh lookup stops first and the
      // message names shimmerLayout.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.showFilterNotification;
      LinearLayout showFilterNotification = ViewBindings.findChildViewById(rootView, id);
      if (showFilterNotification == null) {
        break missingId;
      }

      id = R.id.sortingTv;
      MyTextView sortingTv = ViewBindings.findChildViewById(rootView, id);
      if (sortingTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SearchResultBinding((ConstraintLayout) rootView, AllHouseRecyclerView, bookingDate,
          cityTv, filterNumberTv, filterRv, imageBack, mapIcon, placeHolderLayout, searchIcon,
          searchNowTv, shimmerLayout, showFilterNotification, sortingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
