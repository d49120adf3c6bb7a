/*
 * Binds the zoom_image layout, a FrameLayout root holding a PhotoView with the id zoomImg. inflate
 * builds the tree and calls bind. bind needs only that one lookup and exposes the root a second
 * time as zoomLayout.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.elneren.gathernClient.R;

public final class ZoomImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView zoomImg;

  @NonNull
  public final FrameLayout zoomLayout;

  private ZoomImageBinding(@NonNull FrameLayout rootView, @NonNull PhotoView zoomImg,
      @NonNull FrameLayout zoomLayout) {
    this.rootView = rootView;
    this.zoomImg = zoomImg;
    this.zoomLayout = zoomLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given only shapes LayoutParams; the root is attached afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.zoom_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With a single lookup, the exception can only ever name zoomImg.
    missingId: {
      id = R.id.zoomImg;
      PhotoView zoomImg = ViewBindings.findChildViewById(rootView, id);
      if (zoomImg == null) {
        break missingId;
      }

      // The same object that getRoot returns; a root that is not a FrameLayout throws
      // ClassCastException here, after zoomImg was found.
      FrameLayout zoomLayout = (FrameLayout) rootView;

      return new ZoomImageBinding((FrameLayout) rootView, zoomImg, zoomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
