/*
 * Binds the checkin_layout layout: four text views for the check-in and check-out dates and times,
 * an edit-date icon and a total-nights text, all inside a LinearLayout root. inflate builds the
 * tree without attaching it and passes it to bind. bind resolves the six children in a fixed order
 * and stops at the first one that is missing. Callers set the text and click handling on the
 * exposed fields themselves.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class CheckinLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView checkInDateTv;

  @NonNull
  public final MyTextView checkInTimeTv;

  @NonNull
  public final MyTextView checkOutDateTv;

  @NonNull
  public final MyTextView checkOutTimeTv;

  @NonNull
  public final AppCompatImageView editDate;

  @NonNull
  public final MyTextView totalNightsTv2;

  private CheckinLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyTextView checkInDateTv,
      @NonNull MyTextView checkInTimeTv, @NonNull MyTextView checkOutDateTv,
      @NonNull MyTextView checkOutTimeTv, @NonNull AppCompatImageView editDate,
      @NonNull MyTextView totalNightsTv2) {
    this.rootView = rootView;
    this.checkInDateTv = checkInDateTv;
    this.checkInTimeTv = checkInTimeTv;
    this.checkOutDateTv = checkOutDateTv;
    this.checkOutTimeTv = checkOutTimeTv;
    this.editDate = editDate;
    this.totalNightsTv2 = totalNightsTv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkin_layout, parent, false);
    // attachToParent true with a null parent fails at addView, since inflation never attaches on
    // its own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Worked case: with checkInDateTv and checkInTimeTv present but checkOutDateTv absent, the
    // third check breaks out with id set to R.id.checkOutDateTv, so the later views are never
    // searched and the message names checkOutDateTv.
    missingId: {
      id = R.id.checkInDateTv;
      MyTextView checkInDateTv = ViewBindings.findChildViewById(rootView, id);
      if (checkInDateTv == null) {
        break missingId;
      }

      id = R.id.checkInTimeTv;
      MyTextView checkInTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (checkInTimeTv == null) {
        break missingId;
      }

      id = R.id.checkOutDateTv;
      MyTextView checkOutDateTv = ViewBindings.findChildViewById(rootView, id);
      if (checkOutDateTv == null) {
        break missingId;
      }

      id = R.id.checkOutTimeTv;
      MyTextView checkOutTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (checkOutTimeTv == null) {
        break missingId;
      }

      id = R.id.editDate;
      AppCompatImageView editDate = ViewBindings.findChildViewById(rootView, id);
      if (editDate == null) {
        break missingId;
      }

      id = R.id.totalNightsTv2;
      MyTextView totalNightsTv2 = ViewBindings.findChildViewById(rootView, id);
      if (totalNightsTv2 == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the cast requires the layout root to be a
      // LinearLayout, otherwise ClassCastException is thrown instead of the missing-view error.
      return new CheckinLayoutBinding((LinearLayout) rootView, checkInDateTv, checkInTimeTv,
          checkOutDateTv, checkOutTimeTv, editDate, totalNightsTv2);
    }
    // getResourceName returns the package:type/entry form, which is appended to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
