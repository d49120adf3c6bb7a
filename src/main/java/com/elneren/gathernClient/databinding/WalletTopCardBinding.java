/*
 * Binds the wallet_top_card layout, a ConstraintLayout root holding walletAmountTv,
 * walletBalanceTv and walletIv. It is used on its own through inflate and bind, and
 * WalletFragmentBinding.bind also calls bind here on an included view. The same checks apply on
 * both paths: each id is looked up in order, and the first one missing is reported in a
 * NullPointerException.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class WalletTopCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView walletAmountTv;

  @NonNull
  public final MyTextView walletBalanceTv;

  @NonNull
  public final AppCompatImageView walletIv;

  private WalletTopCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView walletAmountTv, @NonNull MyTextView walletBalanceTv,
      @NonNull AppCompatImageView walletIv) {
    this.rootView = rootView;
    this.walletAmountTv = walletAmountTv;
    this.walletBalanceTv = walletBalanceTv;
    this.walletIv = walletIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTopCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams; attaching happens below, and only if requested.
    View root = inflater.inflate(R.layout.wallet_top_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTopCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The three lookups run walletAmountTv, walletBalanceTv, walletIv. When called from
    // WalletFragmentBinding, the search starts at the card's view, so ids elsewhere in the
    // fragment are not reachable here.
    missingId: {
      id = R.id.walletAmountTv;
      MyTextView walletAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (walletAmountTv == null) {
        break missingId;
      }

      id = R.id.walletBalanceTv;
      MyTextView walletBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceTv == null) {
        break missingId;
      }

      id = R.id.walletIv;
      AppCompatImageView walletIv = ViewBindings.findChildViewById(rootView, id);
      if (walletIv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the view passed in from WalletFragmentBinding
      // must meet this too.
      return new WalletTopCardBinding((ConstraintLayout) rootView, walletAmountTv, walletBalanceTv,
          walletIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
