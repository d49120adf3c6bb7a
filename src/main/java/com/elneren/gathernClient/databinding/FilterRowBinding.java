/*
 * Wraps one filter_row layout: a LinearLayout root with a check image plus title and description
 * text views. inflate creates the row and passes its root to bind. bind finds the three children
 * in turn and throws a NullPointerException naming the first missing id. Each successful bind
 * yields a fresh holder for that row's views.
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
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class FilterRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView checkedIv;

  @NonNull
  public final MyTextView descriptionTv;

  @NonNull
  public final MyTextView titleTv;

  /**
   * Only bind calls this, after checking that none of the three views is null.
   */
  private FilterRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView checkedIv,
      @NonNull MyTextView descriptionTv, @NonNull MyTextView titleTv) {
    this.rootView = rootView;
    this.checkedIv = checkedIv;
    this.descriptionTv = descriptionTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the row's own root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the returned root is the row itself. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.filter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterRowBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, for the error message below.
    int id;
    // Any null lookup breaks out here, so the constructor below only ever receives found views.
    missingId: {
      id = R.id.checkedIv;
      AppCompatImageView checkedIv = ViewBindings.findChildViewById(rootView, id);
      if (checkedIv == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      MyTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MyTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new FilterRowBinding((LinearLayout) rootView, checkedIv, descriptionTv, titleTv);
    }
    // id still names the lookup that failed, e.g. R.id.titleTv when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
