/*
 * Binds the cancellation_layout, a LinearLayout root with three MyTextView children: cancelTv,
 * editDateTv and reservationTermsTv. Either inflate overload passes the fresh tree to bind. bind
 * looks the three up by id in that order and throws NullPointerException with the resource name of
 * the first one absent.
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

public final class CancellationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView cancelTv;

  @NonNull
  public final MyTextView editDateTv;

  @NonNull
  public final MyTextView reservationTermsTv;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private CancellationLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyTextView cancelTv,
      @NonNull MyTextView editDateTv, @NonNull MyTextView reservationTermsTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.editDateTv = editDateTv;
    this.reservationTermsTv = reservationTermsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancellationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the root itself even when parent is given.
    // addView attaches it afterwards if requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.cancellation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that failed. For
    // example, if only reservationTermsTv is missing, the first two lookups succeed and the
    // message names it.
    missingId: {
      id = R.id.cancelTv;
      MyTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.editDateTv;
      MyTextView editDateTv = ViewBindings.findChildViewById(rootView, id);
      if (editDateTv == null) {
        break missingId;
      }

      id = R.id.reservationTermsTv;
      MyTextView reservationTermsTv = ViewBindings.findChildViewById(rootView, id);
      if (reservationTermsTv == null) {
        break missingId;
      }

      return new CancellationLayoutBinding((LinearLayout) rootView, cancelTv, editDateTv,
          reservationTermsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
