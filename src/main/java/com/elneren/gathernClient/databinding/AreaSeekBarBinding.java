/*
 * Gives typed access to the views of the area_seek_bar layout, which is a LinearLayout root
 * holding a RangeBar and four MyTextView children. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each child by ID and throws a NullPointerException naming the
 * first one that is absent. When all are found it wraps the root and the children in one binding,
 * and callers then read the public fields.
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

public final class AreaSeekBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RangeBar areaSeekBar;

  @NonNull
  public final MyTextView maxEt;

  @NonNull
  public final MyTextView minEt;

  @NonNull
  public final MyTextView plusTv;

  @NonNull
  public final MyTextView titleTv;

  /**
   * Private, so every instance comes from bind, which has already checked each of these views for
   * null.
   */
  private AreaSeekBarBinding(@NonNull LinearLayout rootView, @NonNull RangeBar areaSeekBar,
      @NonNull MyTextView maxEt, @NonNull MyTextView minEt, @NonNull MyTextView plusTv,
      @NonNull MyTextView titleTv) {
    this.rootView = rootView;
    this.areaSeekBar = areaSeekBar;
    this.maxEt = maxEt;
    this.minEt = minEt;
    this.plusTv = plusTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, LayoutInflater returns the layout's own root rather than the
    // parent, which is the view bind needs. The parent is still passed so the root gets layout
    // params built for it.
    View root = inflater.inflate(R.layout.area_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaSeekBarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.areaSeekBar;
      RangeBar areaSeekBar = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order, so when several views are absent only the first one in this
      // order is reported.
      if (areaSeekBar == null) {
        break missingId;
      }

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

      id = R.id.titleTv;
      MyTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new AreaSeekBarBinding((LinearLayout) rootView, areaSeekBar, maxEt, minEt, plusTv,
          titleTv);
    }
    // Only a break reaches this line. For example, a missing maxEt leaves id at R.id.maxEt, and
    // getResourceName turns it into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
