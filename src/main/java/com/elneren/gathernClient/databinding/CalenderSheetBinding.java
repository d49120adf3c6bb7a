/*
 * Binds the calender_sheet layout, whose LinearLayout root holds two included sub-layouts, each
 * exposed as its own binding object. Both inflate overloads end in bind. bind finds each child by
 * id, wraps it in its nested binding and throws if one is absent, so every field of a returned
 * instance is set.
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

public final class CalenderSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalenderLayoutBinding calenderLayout;

  @NonNull
  public final CancellationHeaderBinding header;

  private CalenderSheetBinding(@NonNull LinearLayout rootView,
      @NonNull CalenderLayoutBinding calenderLayout, @NonNull CancellationHeaderBinding header) {
    this.rootView = rootView;
    this.calenderLayout = calenderLayout;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalenderSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalenderSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // the parent while still returning the root itself. Attaching, if asked for, is done by
    // addView.
    View root = inflater.inflate(R.layout.calender_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalenderSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the view being sought, so a break reports the first missing child in lookup
    // order.
    missingId: {
      id = R.id.calenderLayout;
      View calenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (calenderLayout == null) {
        break missingId;
      }
      CalenderLayoutBinding binding_calenderLayout = CalenderLayoutBinding.bind(calenderLayout);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      CancellationHeaderBinding binding_header = CancellationHeaderBinding.bind(header);

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new CalenderSheetBinding((LinearLayout) rootView, binding_calenderLayout,
          binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
