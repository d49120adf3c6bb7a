/*
 * View binding for the calender_layout layout, with a FrameLayout root. The root holds a nested
 * CalenderViewBinding for an included calendar view, two MyTextViews, a Button and a
 * LoadingRequest. bind finds the include's root by id and binds it through
 * CalenderViewBinding.bind before checking the other ids. A missing view throws a
 * NullPointerException naming its resource. inflate inflates detached, attaches when asked and
 * then binds.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingRequest;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class CalenderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child binding rather than a view; its root is the view that carries the calenderIncluded id.
   */
  @NonNull
  public final CalenderViewBinding calenderIncluded;

  @NonNull
  public final MyTextView clearDateTv;

  @NonNull
  public final MyTextView dateTitle;

  @NonNull
  public final Button editDateBtn;

  @NonNull
  public final LoadingRequest loadingEditCalender;

  private CalenderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CalenderViewBinding calenderIncluded, @NonNull MyTextView clearDateTv,
      @NonNull MyTextView dateTitle, @NonNull Button editDateBtn,
      @NonNull LoadingRequest loadingEditCalender) {
    this.rootView = rootView;
    this.calenderIncluded = calenderIncluded;
    this.clearDateTv = clearDateTv;
    this.dateTitle = dateTitle;
    this.editDateBtn = editDateBtn;
    this.loadingEditCalender = loadingEditCalender;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalenderLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being searched so the error message names the view that was missing.
    int id;
    missingId: {
      id = R.id.calenderIncluded;
      // Found as a plain View because only CalenderViewBinding knows the included root's concrete
      // type.
      View calenderIncluded = ViewBindings.findChildViewById(rootView, id);
      if (calenderIncluded == null) {
        break missingId;
      }
      // Runs before clearDateTv and the later ids are checked, so whatever this call does happens
      // first.
      CalenderViewBinding binding_calenderIncluded = CalenderViewBinding.bind(calenderIncluded);

      id = R.id.clearDateTv;
      MyTextView clearDateTv = ViewBindings.findChildViewById(rootView, id);
      if (clearDateTv == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      MyTextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.editDateBtn;
      Button editDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (editDateBtn == null) {
        break missingId;
      }

      id = R.id.loadingEditCalender;
      LoadingRequest loadingEditCalender = ViewBindings.findChildViewById(rootView, id);
      if (loadingEditCalender == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; the included binding is stored, not its view.
      return new CalenderLayoutBinding((FrameLayout) rootView, binding_calenderIncluded,
          clearDateTv, dateTitle, editDateBtn, loadingEditCalender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CalenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated with attachToRoot false so bind gets the layout root; attaching with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.calender_layout, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
