/*
 * Exposes the LinearLayout root of more_header_part and its four MyTextView children, all set once
 * in the constructor and never reassigned. The inflate overloads build the layout and delegate to
 * bind. bind resolves the children by id and either returns a full binding or throws a
 * NullPointerException naming the first id it could not find.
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

public final class MoreHeaderPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView blocksCountTv;

  @NonNull
  public final MyTextView reservationCountTv;

  @NonNull
  public final MyTextView walletBalanceTv;

  @NonNull
  public final MyTextView yourRateTv;

  private MoreHeaderPartBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView blocksCountTv, @NonNull MyTextView reservationCountTv,
      @NonNull MyTextView walletBalanceTv, @NonNull MyTextView yourRateTv) {
    this.rootView = rootView;
    this.blocksCountTv = blocksCountTv;
    this.reservationCountTv = reservationCountTv;
    this.walletBalanceTv = walletBalanceTv;
    this.yourRateTv = yourRateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreHeaderPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreHeaderPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_header_part, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreHeaderPartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.blocksCountTv;
      // Each lookup is checked before the next. With blocksCountTv present and reservationCountTv
      // absent, the exception names reservationCountTv and the last two ids are never searched.
      MyTextView blocksCountTv = ViewBindings.findChildViewById(rootView, id);
      if (blocksCountTv == null) {
        break missingId;
      }

      id = R.id.reservationCountTv;
      MyTextView reservationCountTv = ViewBindings.findChildViewById(rootView, id);
      if (reservationCountTv == null) {
        break missingId;
      }

      id = R.id.walletBalanceTv;
      MyTextView walletBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceTv == null) {
        break missingId;
      }

      id = R.id.yourRateTv;
      MyTextView yourRateTv = ViewBindings.findChildViewById(rootView, id);
      if (yourRateTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MoreHeaderPartBinding((LinearLayout) rootView, blocksCountTv, reservationCountTv,
          walletBalanceTv, yourRateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
