/*
 * Holds typed references to the check-in and check-out views of the filter_by_time layout. The
 * inflate overloads build the view tree and pass its root to bind. bind finds all four children by
 * id and throws a NullPointerException naming the first one that is absent. Callers then reach the
 * children through the public fields and the root through getRoot.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class FilterByTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkInLayout;

  @NonNull
  public final MyTextView checkInTimeTv;

  @NonNull
  public final FrameLayout checkOutLayout;

  @NonNull
  public final MyTextView checkOutTimeTv;

  /**
   * Private: instances come only from bind, after every child has been found.
   */
  private FilterByTimeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout checkInLayout,
      @NonNull MyTextView checkInTimeTv, @NonNull FrameLayout checkOutLayout,
      @NonNull MyTextView checkOutTimeTv) {
    this.rootView = rootView;
    this.checkInLayout = checkInLayout;
    this.checkInTimeTv = checkInTimeTv;
    this.checkOutLayout = checkOutLayout;
    this.checkOutTimeTv = checkOutTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterByTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout params on the root are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterByTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's own root rather than
    // parent. Attaching is done by hand below, and when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.filter_by_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterByTimeBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, for the error message below.
    int id;
    // Each lookup breaks out of this block at the first missing view and skips the rest. Reaching
    // the return means all four views were found.
    missingId: {
      id = R.id.checkInLayout;
      LinearLayout checkInLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkInLayout == null) {
        break missingId;
      }

      id = R.id.checkInTimeTv;
      MyTextView checkInTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (checkInTimeTv == null) {
        break missingId;
      }

      id = R.id.checkOutLayout;
      FrameLayout checkOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkOutLayout == null) {
        break missingId;
      }

      id = R.id.checkOutTimeTv;
      MyTextView checkOutTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (checkOutTimeTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FilterByTimeBinding((LinearLayout) rootView, checkInLayout, checkInTimeTv,
          checkOutLayout, checkOutTimeTv);
    }
    // Reached only through a break, so id still holds the failed lookup. For example, a missing
    // checkOutLayout puts its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
