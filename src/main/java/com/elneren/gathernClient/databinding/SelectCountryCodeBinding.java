/*
 * Binds the select_country_code layout, whose root is a ConstraintLayout, to three typed
 * references: back, the citiesRv RecyclerView and the searchEt EditTextWithClear. inflate builds
 * the tree from R.layout.select_country_code and passes it to bind; bind looks the three views up
 * in a fixed order and builds the object only when all are found. If any is absent, it throws, and
 * nothing is returned.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.EditTextWithClear;
import com.elneren.gathernClient.huawei.ui.customViews.MyImageView;

public final class SelectCountryCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyImageView back;

  @NonNull
  public final RecyclerView citiesRv;

  @NonNull
  public final EditTextWithClear searchEt;

  /**
   * Private, so the only way to get an instance is through bind, which has already found all three
   * views.
   */
  private SelectCountryCodeBinding(@NonNull ConstraintLayout rootView, @NonNull MyImageView back,
      @NonNull RecyclerView citiesRv, @NonNull EditTextWithClear searchEt) {
    this.rootView = rootView;
    this.back = back;
    this.citiesRv = citiesRv;
    this.searchEt = searchEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false whatever attachToParent says; the parent is passed only so the
    // root's layout params suit it, and addView then attaches it when asked.
    View root = inflater.inflate(R.layout.select_country_code, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCountryCodeBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Lookups run in the order back, citiesRv, searchEt; the first one that finds nothing breaks
    // out with id still set to its id.
    missingId: {
      id = R.id.back;
      MyImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.citiesRv;
      RecyclerView citiesRv = ViewBindings.findChildViewById(rootView, id);
      if (citiesRv == null) {
        break missingId;
      }

      id = R.id.searchEt;
      // The found view must be an EditTextWithClear, or the typed assignment throws
      // ClassCastException.
      EditTextWithClear searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new SelectCountryCodeBinding((ConstraintLayout) rootView, back, citiesRv, searchEt);
    }
    // Converts the id to its full resource name so the exception names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
