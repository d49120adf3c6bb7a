/*
 * Binds the FrameLayout root of my_date_picker to ten children: two MyDatePicker views, the
 * dateTextGregorian and dateTextIslamic texts, two tab texts, two plain View children, and two
 * more texts with ids cancel and ok. The inflate overloads create the tree and pass its root to
 * bind. bind resolves the ten ids one after another and constructs the binding only if every one
 * is present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.jalviza.picker.MyDatePicker;

public final class MyDatePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTextView cancel;

  @NonNull
  public final MyTextView dateTextGregorian;

  @NonNull
  public final MyTextView dateTextIslamic;

  /**
   * Shares the MyDatePicker class with islamicDatePicker, so the two are told apart only by id.
   */
  @NonNull
  public final MyDatePicker greDatePicker;

  @NonNull
  public final MyTextView greTab;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and only a missing id
   * fails.
   */
  @NonNull
  public final View greView;

  @NonNull
  public final MyDatePicker islamicDatePicker;

  @NonNull
  public final MyTextView islamicTab;

  @NonNull
  public final View islamicView;

  @NonNull
  public final MyTextView ok;

  private MyDatePickerBinding(@NonNull FrameLayout rootView, @NonNull MyTextView cancel,
      @NonNull MyTextView dateTextGregorian, @NonNull MyTextView dateTextIslamic,
      @NonNull MyDatePicker greDatePicker, @NonNull MyTextView greTab, @NonNull View greView,
      @NonNull MyDatePicker islamicDatePicker, @NonNull MyTextView islamicTab,
      @NonNull View islamicView, @NonNull MyTextView ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dateTextGregorian = dateTextGregorian;
    this.dateTextIslamic = dateTextIslamic;
    this.greDatePicker = greDatePicker;
    this.greTab = greTab;
    this.greView = greView;
    this.islamicDatePicker = islamicDatePicker;
    this.islamicTab = islamicTab;
    this.islamicView = islamicView;
    this.ok = ok;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, provides layout params only. Attaching is done below so that bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.my_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDatePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.cancel;
      MyTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dateTextGregorian;
      MyTextView dateTextGregorian = ViewBindings.findChildViewById(rootView, id);
      if (dateTextGregorian == null) {
        break missingId;
      }

      id = R.id.dateTextIslamic;
      MyTextView dateTextIslamic = ViewBindings.findChildViewById(rootView, id);
      if (dateTextIslamic == null) {
        break missingId;
      }

      id = R.id.greDatePicker;
      // A view with this id that is not a MyDatePicker throws ClassCastException at this
      // assignment rather than breaking out.
      MyDatePicker greDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (greDatePicker == null) {
        break missingId;
      }

      id = R.id.greTab;
      MyTextView greTab = ViewBindings.findChildViewById(rootView, id);
      if (greTab == null) {
        break missingId;
      }

      id = R.id.greView;
      // Has no class check beyond View, unlike the typed lookups around it.
      View greView = ViewBindings.findChildViewById(rootView, id);
      if (greView == null) {
        break missingId;
      }

      id = R.id.islamicDatePicker;
      MyDatePicker islamicDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (islamicDatePicker == null) {
        break missingId;
      }

      id = R.id.islamicTab;
      MyTextView islamicTab = ViewBindings.findChildViewById(rootView, id);
      if (islamicTab == null) {
        break missingId;
      }

      id = R.id.islamicView;
      View islamicView = ViewBindings.findChildViewById(rootView, id);
      if (islamicView == null) {
        break missingId;
      }

      id = R.id.ok;
      MyTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // All ten references are non-null at this point, matching the @NonNull fields, and the root
      // cast needs a FrameLayout.
      return new MyDatePickerBinding((FrameLayout) rootView, cancel, dateTextGregorian,
          dateTextIslamic, greDatePicker, greTab, greView, islamicDatePicker, islamicTab,
          islamicView, ok);
    }
    // For example, when only ok is missing, the message ends with id/ok, since every earlier
    // lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
