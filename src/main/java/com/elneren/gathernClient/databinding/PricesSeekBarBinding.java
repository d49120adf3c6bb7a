/*
 * Holds typed references to the prices_seek_bar layout: a LinearLayout root, the maxEt, minEt,
 * plusTv and titleTv texts, and the RangeBar. inflate never lets the inflater attach; it adds the
 * root to the parent itself when asked, then hands the view to bind. bind looks up the five
 * children by id in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that carries its resource name. The holder is built only when all five
 * lookups succeed.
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
import com.elneren.gathernClient.huawei.ui.customViews.RangeBar;

/**
 * A view binding class for the views in prices_seek_bar.xml
 */
public final class PricesSeekBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView maxEt;

  @NonNull
  public final MyTextView minEt;

  @NonNull
  public final MyTextView plusTv;

  @NonNull
  public final RangeBar priceSeekBar1;

  @NonNull
  public final MyTextView titleTv;

  private PricesSeekBarBinding(@NonNull LinearLayout rootView, @NonNull MyTextView maxEt,
      @NonNull MyTextView minEt, @NonNull MyTextView plusTv, @NonNull RangeBar priceSeekBar1,
      @NonNull MyTextView titleTv) {
    this.rootView = rootView;
    this.maxEt = maxEt;
    this.minEt = minEt;
    this.plusTv = plusTv;
    this.priceSeekBar1 = priceSeekBar1;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PricesSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PricesSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so parent only supplies layout parameters; the
    // addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.prices_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PricesSeekBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing view can be named in the exception.
    int id;
    // Any break skips the constructor and falls through to the error path with id still set to the
    // failed lookup; e.g. with minEt absent, maxEt is found, id is R.id.minEt, and the message
    // names that id.
    missingId: {
      id = R.id.maxEt;
      MyTextView maxEt = ViewBindings.findChildViewById(rootView, id);
      if (maxEt == null) {
        break missingId;
      }

      id = R.id.minEt;
      MyTextView minEt = ViewBindings.findChildViewById(rootView, id);
      if (minEt == null) {
        break missingId;
      }

      id = R.id.plusTv;
      MyTextView plusTv = ViewBindings.findChildViewById(rootView, id);
      if (plusTv == null) {
        break missingId;
      }

      id = R.id.priceSeekBar1;
      RangeBar priceSeekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (priceSeekBar1 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MyTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any root that is not a LinearLayout.
      return new PricesSeekBarBinding((LinearLayout) rootView, maxEt, minEt, plusTv, priceSeekBar1,
          titleTv);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
