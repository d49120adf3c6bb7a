/*
 * Wraps the LinearLayout root of my_stepper and its three MyTextView children. Callers get an
 * instance either from inflate, which builds the layout and calls bind, or from bind on an
 * existing tree. bind finds the three ids in order and throws a NullPointerException naming the
 * first one absent.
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

public final class MyStepperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView minusTv;

  @NonNull
  public final MyTextView plusTv;

  /**
   * Declared as MyTextView, so the layout's view under valueEt must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final MyTextView valueEt;

  private MyStepperBinding(@NonNull LinearLayout rootView, @NonNull MyTextView minusTv,
      @NonNull MyTextView plusTv, @NonNull MyTextView valueEt) {
    this.rootView = rootView;
    this.minusTv = minusTv;
    this.plusTv = plusTv;
    this.valueEt = valueEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so bind sees the layout's own root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.my_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyStepperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.minusTv;
      MyTextView minusTv = ViewBindings.findChildViewById(rootView, id);
      if (minusTv == null) {
        break missingId;
      }

      id = R.id.plusTv;
      MyTextView plusTv = ViewBindings.findChildViewById(rootView, id);
      if (plusTv == null) {
        break missingId;
      }

      id = R.id.valueEt;
      MyTextView valueEt = ViewBindings.findChildViewById(rootView, id);
      if (valueEt == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, and the root must be a LinearLayout for the
      // cast.
      return new MyStepperBinding((LinearLayout) rootView, minusTv, plusTv, valueEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
