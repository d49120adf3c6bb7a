/*
 * Binds the credit_card_hint layout, whose root view is itself the only RoundRectCornerImageView,
 * so getRoot and cardHintIv refer to the same object. Callers either inflate, which inflates the
 * layout and passes the result to bind, or call bind directly on a view that is already inflated.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.RoundRectCornerImageView;

public final class CreditCardHintBinding implements ViewBinding {
  @NonNull
  private final RoundRectCornerImageView rootView;

  @NonNull
  public final RoundRectCornerImageView cardHintIv;

  /**
   * bind passes the same view for both arguments, and the class holds no other state.
   */
  private CreditCardHintBinding(@NonNull RoundRectCornerImageView rootView,
      @NonNull RoundRectCornerImageView cardHintIv) {
    this.rootView = rootView;
    this.cardHintIv = cardHintIv;
  }

  @Override
  @NonNull
  public RoundRectCornerImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching and then added by hand, so the parent can still
   * supply layout parameters while attaching stays optional; passing attachToParent as true needs
   * a non-null parent, since addView is called on it.
   */
  @NonNull
  public static CreditCardHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_card_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardHintBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the root is cast directly, so a root of any other view type
    // fails with ClassCastException.
    RoundRectCornerImageView cardHintIv = (RoundRectCornerImageView) rootView;

    return new CreditCardHintBinding((RoundRectCornerImageView) rootView, cardHintIv);
  }
}
