/*
 * Inflates or wraps the thank_you_first_layout layout and exposes its LinearLayout root and nine
 * view fields, one of which, firstLayout, is the root itself. Both inflate overloads end in bind,
 * which looks up eight child ids in a fixed order under the root and aborts on the first one
 * absent with a NullPointerException carrying that id's resource name. A built instance therefore
 * has every field non-null.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class ThankYouFirstLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout arrivalBtn;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final MyTextView insuranceTv;

  @NonNull
  public final LinearLayout paymentHintLayout;

  @NonNull
  public final MyTextView presentationMsg;

  @NonNull
  public final AppCompatImageView profileFlag;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final MyTextView profileTv;

  /**
   * Bound from the resource id reserve_id, not reserveId.
   */
  @NonNull
  public final MyTextView reserveId;

  private ThankYouFirstLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout arrivalBtn, @NonNull LinearLayout firstLayout,
      @NonNull MyTextView insuranceTv, @NonNull LinearLayout paymentHintLayout,
      @NonNull MyTextView presentationMsg, @NonNull AppCompatImageView profileFlag,
      @NonNull LinearLayout profileLayout, @NonNull MyTextView profileTv,
      @NonNull MyTextView reserveId) {
    this.rootView = rootView;
    this.arrivalBtn = arrivalBtn;
    this.firstLayout = firstLayout;
    this.insuranceTv = insuranceTv;
    this.paymentHintLayout = paymentHintLayout;
    this.presentationMsg = presentationMsg;
    this.profileFlag = profileFlag;
    this.profileLayout = profileLayout;
    this.profileTv = profileTv;
    this.reserveId = reserveId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThankYouFirstLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankYouFirstLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back for bind; parent still supplies layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.thank_you_first_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankYouFirstLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Order matters for the error only: if, say, both insuranceTv and profileTv are absent, the
    // exception names insuranceTv because its check runs first.
    missingId: {
      FrameLayout arrivalBtn = ViewBindings.findChildViewById(rootView, R.id.arrivalBtn);
      if (arrivalBtn == null) {
        id = R.id.arrivalBtn;
        break missingId;
      }

      // findChildViewById searches only the root's children, so firstLayout is the root cast to
      // LinearLayout; a root of another type throws ClassCastException here.
      LinearLayout firstLayout = (LinearLayout) rootView;

      MyTextView insuranceTv = ViewBindings.findChildViewById(rootView, R.id.insuranceTv);
      if (insuranceTv == null) {
        id = R.id.insuranceTv;
        break missingId;
      }

      LinearLayout paymentHintLayout = ViewBindings.findChildViewById(rootView, R.id.paymentHintLayout);
      if (paymentHintLayout == null) {
        id = R.id.paymentHintLayout;
        break missingId;
      }

      MyTextView presentationMsg = ViewBindings.findChildViewById(rootView, R.id.presentationMsg);
      if (presentationMsg == null) {
        id = R.id.presentationMsg;
        break missingId;
      }

      AppCompatImageView profileFlag = ViewBindings.findChildViewById(rootView, R.id.profileFlag);
      if (profileFlag == null) {
        id = R.id.profileFlag;
        break missingId;
      }

      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, R.id.profileLayout);
      if (profileLayout == null) {
        id = R.id.profileLayout;
        break missingId;
      }

      MyTextView profileTv = ViewBindings.findChildViewById(rootView, R.id.profileTv);
      if (profileTv == null) {
        id = R.id.profileTv;
        break missingId;
      }

      // The field name differs from the id; renaming the id in the layout means changing this
      // lookup and the reported id below.
      MyTextView reserveId = ViewBindings.findChildViewById(rootView, R.id.reserve_id);
      if (reserveId == null) {
        id = R.id.reserve_id;
        break missingId;
      }

      return new ThankYouFirstLayoutBinding((LinearLayout) rootView, arrivalBtn, firstLayout,
          insuranceTv, paymentHintLayout, presentationMsg, profileFlag, profileLayout, profileTv,
          reserveId);
    }
    // Reached only via break; getResourceName turns the saved int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
