/*
 * Binds the card_row layout, a LinearLayout root with nine exposed views: three MyTextViews, a
 * CreditCvv, a TextViewWithImage, two ImageViews and the LinearLayouts expandCvv and
 * containerLayout. bind looks up eight of them by id in field order and builds the instance only
 * when all are found. containerLayout is not looked up but is the root itself. A missing view ends
 * the lookups and throws NullPointerException naming its id.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.CreditCvv;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.customViews.TextViewWithImage;

public final class CardRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView cardMaskTv;

  /**
   * Always the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextViewWithImage cvvHint;

  @NonNull
  public final CreditCvv cvvTv;

  @NonNull
  public final MyTextView deleteTv;

  @NonNull
  public final LinearLayout expandCvv;

  @NonNull
  public final ImageView imageCredit;

  @NonNull
  public final ImageView loadingDelete;

  @NonNull
  public final MyTextView paymentOptionTv;

  private CardRowBinding(@NonNull LinearLayout rootView, @NonNull MyTextView cardMaskTv,
      @NonNull LinearLayout containerLayout, @NonNull TextViewWithImage cvvHint,
      @NonNull CreditCvv cvvTv, @NonNull MyTextView deleteTv, @NonNull LinearLayout expandCvv,
      @NonNull ImageView imageCredit, @NonNull ImageView loadingDelete,
      @NonNull MyTextView paymentOptionTv) {
    this.rootView = rootView;
    this.cardMaskTv = cardMaskTv;
    this.containerLayout = containerLayout;
    this.cvvHint = cvvHint;
    this.cvvTv = cvvTv;
    this.deleteTv = deleteTv;
    this.expandCvv = expandCvv;
    this.imageCredit = imageCredit;
    this.loadingDelete = loadingDelete;
    this.paymentOptionTv = paymentOptionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the inflater returns the row root, which addView
    // attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // cardMaskTv is sought first, so when several views are missing the message names it before
      // any later one.
      id = R.id.cardMaskTv;
      MyTextView cardMaskTv = ViewBindings.findChildViewById(rootView, id);
      if (cardMaskTv == null) {
        break missingId;
      }

      // The root serves as containerLayout, so no lookup or id is needed and this step cannot
      // break out of the block.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.cvvHint;
      TextViewWithImage cvvHint = ViewBindings.findChildViewById(rootView, id);
      if (cvvHint == null) {
        break missingId;
      }

      id = R.id.cvvTv;
      CreditCvv cvvTv = ViewBindings.findChildViewById(rootView, id);
      if (cvvTv == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      MyTextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.expandCvv;
      LinearLayout expandCvv = ViewBindings.findChildViewById(rootView, id);
      if (expandCvv == null) {
        break missingId;
      }

      id = R.id.imageCredit;
      ImageView imageCredit = ViewBindings.findChildViewById(rootView, id);
      if (imageCredit == null) {
        break missingId;
      }

      id = R.id.loadingDelete;
      // A failure here means the first six lookups succeeded; the exception then names
      // loadingDelete.
      ImageView loadingDelete = ViewBindings.findChildViewById(rootView, id);
      if (loadingDelete == null) {
        break missingId;
      }

      id = R.id.paymentOptionTv;
      MyTextView paymentOptionTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionTv == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as containerLayout, both cast to
      // LinearLayout.
      return new CardRowBinding((LinearLayout) rootView, cardMaskTv, containerLayout, cvvHint,
          cvvTv, deleteTv, expandCvv, imageCredit, loadingDelete, paymentOptionTv);
    }
    // The name always comes from an id set in the block, never one for containerLayout, since that
    // view needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
