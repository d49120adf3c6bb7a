/*
 * Gives typed access to the dialog_get_img layout: a title and two choices, camera and gallery,
 * with a view between them. Both inflate methods build the layout and pass its root to bind. bind
 * looks up each required child by id in a fixed order, and if one is absent it throws a
 * NullPointerException naming that id.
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

public final class DialogGetImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView camera;

  @NonNull
  public final View centerView;

  @NonNull
  public final MyTextView gallery;

  @NonNull
  public final MyTextView popupTitleTv;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private DialogGetImgBinding(@NonNull LinearLayout rootView, @NonNull MyTextView camera,
      @NonNull View centerView, @NonNull MyTextView gallery, @NonNull MyTextView popupTitleTv) {
    this.rootView = rootView;
    this.camera = camera;
    this.centerView = centerView;
    this.gallery = gallery;
    this.popupTitleTv = popupTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached, and any layout_ attributes on the layout's root
   * element are not applied.
   */
  @NonNull
  public static DialogGetImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the view by hand. A true attachToParent with a null
    // parent therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_get_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetImgBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this block leaves it naming the view
    // that was missing.
    missingId: {
      id = R.id.camera;
      MyTextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.gallery;
      MyTextView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.popupTitleTv;
      MyTextView popupTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (popupTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogGetImgBinding((LinearLayout) rootView, camera, centerView, gallery,
          popupTitleTv);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
