/*
 * Binds the confirm_date_layout layout, exposing sixteen child views under a LinearLayout root:
 * two Buttons, one LoadingRequest and thirteen MyTextView views. Ten of the text view ids form
 * old- and new-prefixed groups of five. inflate creates the tree and hands its root to bind, which
 * looks up every child in alphabetical id order. bind either builds a fully populated instance or
 * throws a NullPointerException naming the first id it could not find. Each reference is set once
 * in the private constructor and never changes.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingRequest;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class ConfirmDateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final MyTextView changeDatePolicyTv;

  @NonNull
  public final Button confirmEditDateBtn;

  @NonNull
  public final MyTextView diffAmountDescription;

  @NonNull
  public final MyTextView diffAmountTv;

  /**
   * Typed as the LoadingRequest view, so if the view with this id is of another type, the
   * assignment in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LoadingRequest loadingConfirmCalender;

  @NonNull
  public final MyTextView newAvgPriceTv;

  @NonNull
  public final MyTextView newCheckInDateTv;

  @NonNull
  public final MyTextView newCheckOutDateTv;

  @NonNull
  public final MyTextView newNightsTextTv;

  @NonNull
  public final MyTextView newSubTotalTv;

  @NonNull
  public final MyTextView oldAvgPriceTv;

  @NonNull
  public final MyTextView oldCheckInDateTv;

  @NonNull
  public final MyTextView oldCheckOutDateTv;

  @NonNull
  public final MyTextView oldNightsTextTv;

  @NonNull
  public final MyTextView oldSubTotalTv;

  /**
   * Arguments arrive in the same order as the lookups in bind. Because thirteen of them share the
   * MyTextView type, swapping two in the call would still compile and would bind the wrong views.
   */
  private ConfirmDateLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull MyTextView changeDatePolicyTv, @NonNull Button confirmEditDateBtn,
      @NonNull MyTextView diffAmountDescription, @NonNull MyTextView diffAmountTv,
      @NonNull LoadingRequest loadingConfirmCalender, @NonNull MyTextView newAvgPriceTv,
      @NonNull MyTextView newCheckInDateTv, @NonNull MyTextView newCheckOutDateTv,
      @NonNull MyTextView newNightsTextTv, @NonNull MyTextView newSubTotalTv,
      @NonNull MyTextView oldAvgPriceTv, @NonNull MyTextView oldCheckInDateTv,
      @NonNull MyTextView oldCheckOutDateTv, @NonNull MyTextView oldNightsTextTv,
      @NonNull MyTextView oldSubTotalTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.changeDatePolicyTv = changeDatePolicyTv;
    this.confirmEditDateBtn = confirmEditDateBtn;
    this.diffAmountDescription = diffAmountDescription;
    this.diffAmountTv = diffAmountTv;
    this.loadingConfirmCalender = loadingConfirmCalender;
    this.newAvgPriceTv = newAvgPriceTv;
    this.newCheckInDateTv = newCheckInDateTv;
    this.newCheckOutDateTv = newCheckOutDateTv;
    this.newNightsTextTv = newNightsTextTv;
    this.newSubTotalTv = newSubTotalTv;
    this.oldAvgPriceTv = oldAvgPriceTv;
    this.oldCheckInDateTv = oldCheckInDateTv;
    this.oldCheckOutDateTv = oldCheckOutDateTv;
    this.oldNightsTextTv = oldNightsTextTv;
    this.oldSubTotalTv = oldSubTotalTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so a container that adds it
    // later applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by hand after inflation,
    // and that call needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.confirm_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDateLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all sixteen checks a single exit. Each check sets id first, so
    // breaking out carries the failing id to the error path. If oldCheckInDateTv were absent, the
    // first twelve lookups would succeed, the thirteenth would break, and the remaining three
    // would be skipped.
    missingId: {
      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.changeDatePolicyTv;
      MyTextView changeDatePolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (changeDatePolicyTv == null) {
        break missingId;
      }

      id = R.id.confirmEditDateBtn;
      Button confirmEditDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmEditDateBtn == null) {
        break missingId;
      }

      id = R.id.diffAmountDescription;
      MyTextView diffAmountDescription = ViewBindings.findChildViewById(rootView, id);
      if (diffAmountDescription == null) {
        break missingId;
      }

      id = R.id.diffAmountTv;
      MyTextView diffAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (diffAmountTv == null) {
        break missingId;
      }

      id = R.id.loadingConfirmCalender;
      LoadingRequest loadingConfirmCalender = ViewBindings.findChildViewById(rootView, id);
      if (loadingConfirmCalender == null) {
        break missingId;
      }

      id = R.id.newAvgPriceTv;
      MyTextView newAvgPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (newAvgPriceTv == null) {
        break missingId;
      }

      id = R.id.newCheckInDateTv;
      MyTextView newCheckInDateTv = ViewBindings.findChildViewById(rootView, id);
      if (newCheckInDateTv == null) {
        break missingId;
      }

      id = R.id.newCheckOutDateTv;
      MyTextView newCheckOutDateTv = ViewBindings.findChildViewById(rootView, id);
      if (newCheckOutDateTv == null) {
        break missingId;
      }

      id = R.id.newNightsTextTv;
      MyTextView newNightsTextTv = ViewBindings.findChildViewById(rootView, id);
      if (newNightsTextTv == null) {
        break missingId;
      }

      id = R.id.newSubTotalTv;
      MyTextView newSubTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (newSubTotalTv == null) {
        break missingId;
      }

      id = R.id.oldAvgPriceTv;
      MyTextView oldAvgPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (oldAvgPriceTv == null) {
        break missingId;
      }

      id = R.id.oldCheckInDateTv;
      MyTextView oldCheckInDateTv = ViewBindings.findChildViewById(rootView, id);
      if (oldCheckInDateTv == null) {
        break missingId;
      }

      id = R.id.oldCheckOutDateTv;
      MyTextView oldCheckOutDateTv = ViewBindings.findChildViewById(rootView, id);
      if (oldCheckOutDateTv == null) {
        break missingId;
      }

      id = R.id.oldNightsTextTv;
      MyTextView oldNightsTextTv = ViewBindings.findChildViewById(rootView, id);
      if (oldNightsTextTv == null) {
        break missingId;
      }

      id = R.id.oldSubTotalTv;
      MyTextView oldSubTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (oldSubTotalTv == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned non-null, so no field of the result
      // is null; the LinearLayout cast is the last point that can fail.
      return new ConfirmDateLayoutBinding((LinearLayout) rootView, backBtn, changeDatePolicyTv,
          confirmEditDateBtn, diffAmountDescription, diffAmountTv, loadingConfirmCalender,
          newAvgPriceTv, newCheckInDateTv, newCheckOutDateTv, newNightsTextTv, newSubTotalTv,
          oldAvgPriceTv, oldCheckInDateTv, oldCheckOutDateTv, oldNightsTextTv, oldSubTotalTv);
    }
    // getResourceName turns the numeric id into its full resource name. If backBtn is the first
    // absent view, the message is Missing required view with ID: followed by a name ending in
    // id/backBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
