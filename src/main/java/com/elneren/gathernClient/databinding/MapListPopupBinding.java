/*
 * Binds the map_list_popup layout: a LinearLayout root holding a header, wrapped in its own
 * CancellationHeaderBinding, and a RecyclerView. Inflating through either overload or calling bind
 * directly yields the same binding, and a missing child stops binding with a NullPointerException
 * that names its ID.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;

public final class MapListPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a raw view, so the header's own children are reached through it.
   */
  @NonNull
  public final CancellationHeaderBinding header;

  @NonNull
  public final RecyclerView resultsRv;

  private MapListPopupBinding(@NonNull LinearLayout rootView,
      @NonNull CancellationHeaderBinding header, @NonNull RecyclerView resultsRv) {
    this.rootView = rootView;
    this.header = header;
    this.resultsRv = resultsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually after inflating, so the returned root is the layout's own root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.map_list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapListPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound before resultsRv is looked up, so this nested bind runs even when
      // resultsRv later proves missing.
      CancellationHeaderBinding binding_header = CancellationHeaderBinding.bind(header);

      id = R.id.resultsRv;
      RecyclerView resultsRv = ViewBindings.findChildViewById(rootView, id);
      if (resultsRv == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new MapListPopupBinding((LinearLayout) rootView, binding_header, resultsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
