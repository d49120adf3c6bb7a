/*
 * Gives typed access to the views of the new_booking_row layout, whose root is a LinearLayout
 * holding text views, a rounded cover image, an info area and two buttons. Both inflate overloads
 * create the layout and hand its root to bind. bind looks up each required child by id and builds
 * a holder whose fields are set once and never change. Callers that already have an inflated root
 * can call bind directly. A layout change that drops or renames one of these ids fails on first
 * use with a NullPointerException naming that id, not later with a null field.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.customViews.RoundRectCornerImageView;

public final class NewBookingRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; it has no public field, unlike the child views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MyTextView chaletTittleTv;

  @NonNull
  public final RoundRectCornerImageView coverIv;

  @NonNull
  public final MyTextView dateTv;

  @NonNull
  public final AppCompatImageView infoIv;

  @NonNull
  public final FrameLayout infoLayout;

  @NonNull
  public final MyTextView infoStatusTv;

  @NonNull
  public final MyTextView priceTv;

  @NonNull
  public final Button reSubmitBtn;

  @NonNull
  public final Button reviewBtn;

  @NonNull
  public final View spaceView;

  @NonNull
  public final MyTextView typeStatusTv;

  @NonNull
  public final MyTextView unitTitleTv;

  /**
   * Only bind calls this, and it does so after every argument has passed its null check.
   */
  private NewBookingRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonsLayout,
      @NonNull MyTextView chaletTittleTv, @NonNull RoundRectCornerImageView coverIv,
      @NonNull MyTextView dateTv, @NonNull AppCompatImageView infoIv,
      @NonNull FrameLayout infoLayout, @NonNull MyTextView infoStatusTv, @NonNull MyTextView priceTv,
      @NonNull Button reSubmitBtn, @NonNull Button reviewBtn, @NonNull View spaceView,
      @NonNull MyTextView typeStatusTv, @NonNull MyTextView unitTitleTv) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.chaletTittleTv = chaletTittleTv;
    this.coverIv = coverIv;
    this.dateTv = dateTv;
    this.infoIv = infoIv;
    this.infoLayout = infoLayout;
    this.infoStatusTv = infoStatusTv;
    this.priceTv = priceTv;
    this.reSubmitBtn = reSubmitBtn;
    this.reviewBtn = reviewBtn;
    this.spaceView = spaceView;
    this.typeStatusTv = typeStatusTv;
    this.unitTitleTv = unitTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBookingRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBookingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent while leaving insertion to the step below.
    View root = inflater.inflate(R.layout.new_booking_row, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflation goes through bind, so a layout missing a required id fails right here.
    return bind(root);
  }

  @NonNull
  public static NewBookingRowBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any lookup that returns null breaks out of this labeled block and skips the constructor.
    // Only a run that finds all thirteen children reaches the return.
    missingId: {
      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.chaletTittleTv;
      MyTextView chaletTittleTv = ViewBindings.findChildViewById(rootView, id);
      if (chaletTittleTv == null) {
        break missingId;
      }

      id = R.id.coverIv;
      RoundRectCornerImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      MyTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.infoIv;
      AppCompatImageView infoIv = ViewBindings.findChildViewById(rootView, id);
      if (infoIv == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      FrameLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoStatusTv;
      MyTextView infoStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (infoStatusTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      MyTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.reSubmitBtn;
      Button reSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (reSubmitBtn == null) {
        break missingId;
      }

      id = R.id.reviewBtn;
      Button reviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (reviewBtn == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.typeStatusTv;
      MyTextView typeStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (typeStatusTv == null) {
        break missingId;
      }

      id = R.id.unitTitleTv;
      MyTextView unitTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTitleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new NewBookingRowBinding((LinearLayout) rootView, buttonsLayout, chaletTittleTv,
          coverIv, dateTv, infoIv, infoLayout, infoStatusTv, priceTv, reSubmitBtn, reviewBtn,
          spaceView, typeStatusTv, unitTitleTv);
    }
    // For example, if buttonsLayout and chaletTittleTv are found but coverIv is not, id still
    // holds R.id.coverIv. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
