/*
 * Binds the zoom_dialog layout: an exit image view and a PhotoView found by id under a FrameLayout
 * root. inflate builds the tree and passes the root to bind, which throws, naming the first of the
 * two ids it cannot find. zoomLayout is not looked up at all; it is the root view itself, so
 * zoomLayout and getRoot return the same object.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.elneren.gathernClient.R;

public final class ZoomDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView exit;

  @NonNull
  public final PhotoView zoomImg;

  @NonNull
  public final FrameLayout zoomLayout;

  private ZoomDialogBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView exit,
      @NonNull PhotoView zoomImg, @NonNull FrameLayout zoomLayout) {
    this.rootView = rootView;
    this.exit = exit;
    this.zoomImg = zoomImg;
    this.zoomLayout = zoomLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zoom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.exit;
      AppCompatImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.zoomImg;
      // The view under this id must be a PhotoView; a plain image view there throws
      // ClassCastException at this assignment.
      PhotoView zoomImg = ViewBindings.findChildViewById(rootView, id);
      if (zoomImg == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by lookup, so it can never trigger the missing-view
      // exception; findChildViewById searches only below rootView.
      FrameLayout zoomLayout = (FrameLayout) rootView;

      // rootView is cast twice to the same FrameLayout, so the first and last constructor
      // arguments are one object.
      return new ZoomDialogBinding((FrameLayout) rootView, exit, zoomImg, zoomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
