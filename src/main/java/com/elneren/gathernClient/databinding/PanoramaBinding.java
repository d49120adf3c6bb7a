/*
 * Wraps the panorama layout, whose ConstraintLayout root holds a RecyclerView, a MyImageView and a
 * LoadingAnimation. The inflate overloads build the view tree and pass it to bind. bind resolves
 * the three children in a fixed order. It either returns a binding that holds all of them or
 * throws an exception naming the first one it could not find.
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
import com.elneren.gathernClient.huawei.ui.customViews.LoadingAnimation;
import com.elneren.gathernClient.huawei.ui.customViews.MyImageView;

public final class PanoramaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView image360Rv;

  @NonNull
  public final MyImageView imageBack;

  @NonNull
  public final LoadingAnimation loading;

  private PanoramaBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView image360Rv,
      @NonNull MyImageView imageBack, @NonNull LoadingAnimation loading) {
    this.rootView = rootView;
    this.image360Rv = image360Rv;
    this.imageBack = imageBack;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanoramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanoramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters here. Attaching waits for addView,
    // so that inflate returns the new root and not the parent, and bind always receives the
    // panorama root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.panorama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanoramaBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Checks run image360Rv, then imageBack, then loading. If both imageBack and loading are
      // missing, the message names imageBack, because the break happens while id still holds the
      // ID of that second check.
      id = R.id.image360Rv;
      RecyclerView image360Rv = ViewBindings.findChildViewById(rootView, id);
      if (image360Rv == null) {
        break missingId;
      }

      id = R.id.imageBack;
      MyImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingAnimation loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Casts the root without a check, so a root that is not a ConstraintLayout fails here with
      // ClassCastException instead of the missing-view exception.
      return new PanoramaBinding((ConstraintLayout) rootView, image360Rv, imageBack, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
