/*
 * Binds the cancellation_header layout, whose LinearLayout root holds the image views back and
 * close and the text view titleTv. bind finds the three children by id in that order and returns
 * an instance only if all are present. The sheet bindings in this package reuse it by calling bind
 * on their included header view.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyImageView;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class CancellationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView back;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final MyTextView titleTv;

  private CancellationHeaderBinding(@NonNull LinearLayout rootView, @NonNull MyImageView back,
      @NonNull AppCompatImageView close, @NonNull MyTextView titleTv) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancellationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; attachment is left to addView.
    View root = inflater.inflate(R.layout.cancellation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When called from a sheet binding, rootView is the included header view, and a failure here
    // names one of these three ids rather than the sheet's header id.
    missingId: {
      id = R.id.back;
      MyImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MyTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Whether included or inflated, the root must be a LinearLayout or this cast throws.
      return new CancellationHeaderBinding((LinearLayout) rootView, back, close, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
