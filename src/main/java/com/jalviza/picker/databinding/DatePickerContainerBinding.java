/*
 * Gives direct references to the views of the date_picker_container layout: a root LinearLayout, a
 * nested LinearLayout and three NumberPickers for day, month and year. Both inflate overloads end
 * in bind, and bind can also be called on a view that is already inflated. bind looks up each
 * child by ID and throws as soon as one is absent, so a binding is never returned with a null
 * field.
 */
package com.jalviza.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalviza.picker.R;

public final class DatePickerContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker mDay;

  @NonNull
  public final NumberPicker mMonth;

  @NonNull
  public final NumberPicker mYear;

  @NonNull
  public final LinearLayout parent;

  private DatePickerContainerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker mDay,
      @NonNull NumberPicker mMonth, @NonNull NumberPicker mYear, @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.mDay = mDay;
    this.mMonth = mMonth;
    this.mYear = mYear;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because the inflated view is added to it
   * directly.
   */
  @NonNull
  public static DatePickerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater never attaches the view itself and attaching
    // happens once, below. A non-null parent is still passed so that the root's layout parameters
    // can be resolved against it.
    View root = inflater.inflate(R.layout.date_picker_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching. A break out of this labelled block therefore
    // leaves id holding the first view that was not found, and that ID is reported by its resource
    // name.
    missingId: {
      id = R.id.mDay;
      NumberPicker mDay = ViewBindings.findChildViewById(rootView, id);
      if (mDay == null) {
        break missingId;
      }

      id = R.id.mMonth;
      NumberPicker mMonth = ViewBindings.findChildViewById(rootView, id);
      if (mMonth == null) {
        break missingId;
      }

      id = R.id.mYear;
      NumberPicker mYear = ViewBindings.findChildViewById(rootView, id);
      if (mYear == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a LinearLayout; the nested layout is
      // looked up separately as parent.
      return new DatePickerContainerBinding((LinearLayout) rootView, mDay, mMonth, mYear, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
