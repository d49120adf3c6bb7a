/*
 * Gives typed access to the scan_card layout: a FrameLayout root holding a SurfaceView and a
 * TextView. inflate builds the tree and passes it to bind, which looks up both children in a fixed
 * order and either returns the holder or throws with the resource name of the first one absent.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;

public final class ScanCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field and layout id share the name mCameraView, while textView below comes from the id
   * text_view.
   */
  @NonNull
  public final SurfaceView mCameraView;

  @NonNull
  public final TextView textView;

  private ScanCardBinding(@NonNull FrameLayout rootView, @NonNull SurfaceView mCameraView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.mCameraView = mCameraView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_card, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.mCameraView;
      SurfaceView mCameraView = ViewBindings.findChildViewById(rootView, id);
      if (mCameraView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root must be a FrameLayout for the
      // cast to succeed.
      return new ScanCardBinding((FrameLayout) rootView, mCameraView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
