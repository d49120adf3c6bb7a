/*
 * Binds the wallet_fragment layout: seven views found by id under a ConstraintLayout root, plus a
 * nested WalletTopCardBinding built from the included card's view. inflate builds the tree and
 * hands the root to bind, which checks each id in order and throws, naming the first absent one.
 * The top card is bound by calling WalletTopCardBinding.bind on the found view, so its own three
 * child views are checked too. A missing one there throws from that nested call, naming the card's
 * missing child. Callers reach the card's views through walletTopCard.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingAnimation;
import com.elneren.gathernClient.huawei.ui.customViews.MyImageView;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class WalletFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyImageView backIcon;

  @NonNull
  public final MyTextView goBack;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LoadingAnimation mainLoading;

  @NonNull
  public final LinearLayout placeHolderLayout;

  @NonNull
  public final FrameLayout topFrameLayout;

  @NonNull
  public final RecyclerView walletRv;

  /**
   * A binding object, not a view; its getRoot returns the view found under the id walletTopCard.
   */
  @NonNull
  public final WalletTopCardBinding walletTopCard;

  private WalletFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull MyImageView backIcon,
      @NonNull MyTextView goBack, @NonNull LinearLayout mainLayout,
      @NonNull LoadingAnimation mainLoading, @NonNull LinearLayout placeHolderLayout,
      @NonNull FrameLayout topFrameLayout, @NonNull RecyclerView walletRv,
      @NonNull WalletTopCardBinding walletTopCard) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.goBack = goBack;
    this.mainLayout = mainLayout;
    this.mainLoading = mainLoading;
    this.placeHolderLayout = placeHolderLayout;
    this.topFrameLayout = topFrameLayout;
    this.walletRv = walletRv;
    this.walletTopCard = walletTopCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's LayoutParams here; the root is attached separately
    // below, so bind receives the layout root.
    View root = inflater.inflate(R.layout.wallet_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run backIcon, goBack, mainLayout, mainLoading, placeHolderLayout, topFrameLayout,
    // walletRv and then walletTopCard. For example, a layout lacking walletRv leaves id at
    // walletRv after six successful lookups.
    missingId: {
      id = R.id.backIcon;
      MyImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.goBack;
      MyTextView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mainLoading;
      LoadingAnimation mainLoading = ViewBindings.findChildViewById(rootView, id);
      if (mainLoading == null) {
        break missingId;
      }

      id = R.id.placeHolderLayout;
      LinearLayout placeHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderLayout == null) {
        break missingId;
      }

      id = R.id.topFrameLayout;
      FrameLayout topFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (topFrameLayout == null) {
        break missingId;
      }

      id = R.id.walletRv;
      RecyclerView walletRv = ViewBindings.findChildViewById(rootView, id);
      if (walletRv == null) {
        break missingId;
      }

      id = R.id.walletTopCard;
      // Fetched as a plain View, since only its children are typed; the type check on this view
      // happens inside the nested bind.
      View walletTopCard = ViewBindings.findChildViewById(rootView, id);
      if (walletTopCard == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. The nested
      // bind casts its argument, so this view must be a ConstraintLayout.
      WalletTopCardBinding binding_walletTopCard = WalletTopCardBinding.bind(walletTopCard);

      return new WalletFragmentBinding((ConstraintLayout) rootView, backIcon, goBack, mainLayout,
          mainLoading, placeHolderLayout, topFrameLayout, walletRv, binding_walletTopCard);
    }
    // Only the outer lookups reach this line; failures inside the card throw from
    // WalletTopCardBinding.bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
