/*
 * Binds the place_row layout. It inflates the layout when asked, then finds its one required
 * child, adressTv, and wraps it together with the root. The root must be a LinearLayout and must
 * contain that child, or bind throws.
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

public final class PlaceRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView adressTv;

  private PlaceRowBinding(@NonNull LinearLayout rootView, @NonNull MyTextView adressTv) {
    this.rootView = rootView;
    this.adressTv = adressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from the parent
    // without adding the view. The add below runs only when requested, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.place_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceRowBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its resource ID.
    int id;
    missingId: {
      id = R.id.adressTv;
      MyTextView adressTv = ViewBindings.findChildViewById(rootView, id);
      if (adressTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new PlaceRowBinding((LinearLayout) rootView, adressTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
