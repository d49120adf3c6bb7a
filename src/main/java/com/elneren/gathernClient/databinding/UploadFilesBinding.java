/*
 * Binds the three views of the upload_files resource (an info text, a ProgressBar and a progress
 * text) to typed final fields. The inflate overloads create the root and hand it to bind, which
 * looks up the three children in order. The object is built only if all of them exist; otherwise
 * bind throws a NullPointerException naming the first missing id.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class UploadFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView infoTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MyTextView progressTv;

  private UploadFilesBinding(@NonNull LinearLayout rootView, @NonNull MyTextView infoTv,
      @NonNull ProgressBar progressBar, @NonNull MyTextView progressTv) {
    this.rootView = rootView;
    this.infoTv = infoTv;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment is done separately so that bind receives
    // the inflated root itself.
    View root = inflater.inflate(R.layout.upload_files, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadFilesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If infoTv is found but progressBar is not, id equals R.id.progressBar at the break, and
      // that name appears in the message.
      id = R.id.infoTv;
      MyTextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTv;
      MyTextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException after the lookups.
      return new UploadFilesBinding((LinearLayout) rootView, infoTv, progressBar, progressTv);
    }
    // getResourceName throws Resources.NotFoundException if the stored id is not in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
