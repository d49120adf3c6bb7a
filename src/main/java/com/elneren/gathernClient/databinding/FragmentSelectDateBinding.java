/*
 * Gives typed access to the date-selection layout under a ConstraintLayout root: an included
 * calendar, clear and continue text views, a date label, a subtitle, a back image and a divider.
 * bind checks each required id in order and throws a NullPointerException naming the first view it
 * cannot find. The calendar is exposed as its own nested CalenderViewBinding, not as a raw View.
 * inflate always inflates detached, adds to parent only when attachToParent is true, and then
 * delegates to bind.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyImageView;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class FragmentSelectDateBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalenderViewBinding calenderIncluded;

  @NonNull
  public final MyTextView clear;

  @NonNull
  public final MyTextView continueTv;

  @NonNull
  public final MyTextView dateTv;

  @NonNull
  public final MyImageView imgBack;

  @NonNull
  public final View lineView2;

  @NonNull
  public final MyTextView subTitleTv;

  private FragmentSelectDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalenderViewBinding calenderIncluded, @NonNull MyTextView clear,
      @NonNull MyTextView continueTv, @NonNull MyTextView dateTv, @NonNull MyImageView imgBack,
      @NonNull View lineView2, @NonNull MyTextView subTitleTv) {
    this.rootView = rootView;
    this.calenderIncluded = calenderIncluded;
    this.clear = clear;
    this.continueTv = continueTv;
    this.dateTv = dateTv;
    this.imgBack = imgBack;
    this.lineView2 = lineView2;
    this.subTitleTv = subTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs; attachment
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calenderIncluded;
      // The include is first found as a plain View so that a missing include reports the
      // calenderIncluded id through the shared error path.
      View calenderIncluded = ViewBindings.findChildViewById(rootView, id);
      if (calenderIncluded == null) {
        break missingId;
      }
      // CalenderViewBinding.bind resolves the calendar's children. Its result, not the View
      // itself, becomes the calenderIncluded field.
      CalenderViewBinding binding_calenderIncluded = CalenderViewBinding.bind(calenderIncluded);

      // id is reassigned before each lookup, so the error message always names the view that was
      // not found, e.g. subTitleTv if only that one is missing.
      id = R.id.clear;
      MyTextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.continueTv;
      MyTextView continueTv = ViewBindings.findChildViewById(rootView, id);
      if (continueTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      MyTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.imgBack;
      MyImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lineView2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      MyTextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter order. Several of these
      // parameters share a type, so a swap would still compile and give fields the wrong views.
      return new FragmentSelectDateBinding((ConstraintLayout) rootView, binding_calenderIncluded,
          clear, continueTv, dateTv, imgBack, lineView2, subTitleTv);
    }
    // This is reached only when a lookup breaks out of the block above. id then still holds the
    // failing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
