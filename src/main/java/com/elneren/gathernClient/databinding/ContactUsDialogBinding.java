/*
 * Gives typed access to the contact_us_dialog layout under a LinearLayout root. Both inflate
 * overloads inflate it and pass the root to bind. bind looks up ten required views and stores them
 * in final fields. The views form three matching groups (first, second, third), each with a Btn
 * and a Hint text view and a LinearLayout, plus a single closeTv. The first missing id ends bind
 * with a NullPointerException, so every field of a built instance is non-null.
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

public final class ContactUsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView closeTv;

  /**
   * Typed MyTextView here, while R.id.firstBtn is a Button in ConfirmationTitleContentBinding. Id
   * values are shared across layouts, but the view type belongs to each layout.
   */
  @NonNull
  public final MyTextView firstBtn;

  @NonNull
  public final MyTextView firstHint;

  /**
   * The three LinearLayouts are found by their own ids, separately from the Btn and Hint views, so
   * each group has three lookups that can fail.
   */
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final MyTextView secondBtn;

  @NonNull
  public final MyTextView secondHint;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final MyTextView thirdBtn;

  @NonNull
  public final MyTextView thirdHint;

  @NonNull
  public final LinearLayout thirdLayout;

  /**
   * Private, so only bind creates instances. Nine parameters follow rootView, and most share a
   * type, so swapped arguments would compile without error.
   */
  private ContactUsDialogBinding(@NonNull LinearLayout rootView, @NonNull MyTextView closeTv,
      @NonNull MyTextView firstBtn, @NonNull MyTextView firstHint,
      @NonNull LinearLayout firstLayout, @NonNull MyTextView secondBtn,
      @NonNull MyTextView secondHint, @NonNull LinearLayout secondLayout,
      @NonNull MyTextView thirdBtn, @NonNull MyTextView thirdHint,
      @NonNull LinearLayout thirdLayout) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.firstBtn = firstBtn;
    this.firstHint = firstHint;
    this.firstLayout = firstLayout;
    this.secondBtn = secondBtn;
    this.secondHint = secondHint;
    this.secondLayout = secondLayout;
    this.thirdBtn = thirdBtn;
    this.thirdHint = thirdHint;
    this.thirdLayout = thirdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws a NullPointerException at addView. With attach
    // set to false the inflater still uses parent to build layout params.
    View root = inflater.inflate(R.layout.contact_us_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    // Lookups run in alphabetical order of id name, so the error reports the first missing view by
    // name: with secondHint and thirdBtn both absent, it names secondHint.
    missingId: {
      id = R.id.closeTv;
      MyTextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.firstBtn;
      MyTextView firstBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstBtn == null) {
        break missingId;
      }

      id = R.id.firstHint;
      MyTextView firstHint = ViewBindings.findChildViewById(rootView, id);
      if (firstHint == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondBtn;
      MyTextView secondBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondBtn == null) {
        break missingId;
      }

      id = R.id.secondHint;
      MyTextView secondHint = ViewBindings.findChildViewById(rootView, id);
      if (secondHint == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.thirdBtn;
      MyTextView thirdBtn = ViewBindings.findChildViewById(rootView, id);
      if (thirdBtn == null) {
        break missingId;
      }

      id = R.id.thirdHint;
      MyTextView thirdHint = ViewBindings.findChildViewById(rootView, id);
      if (thirdHint == null) {
        break missingId;
      }

      id = R.id.thirdLayout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ContactUsDialogBinding((LinearLayout) rootView, closeTv, firstBtn, firstHint,
          firstLayout, secondBtn, secondHint, secondLayout, thirdBtn, thirdHint, thirdLayout);
    }
    // This is the full resource name, e.g. "com.elneren.gathernClient:id/thirdLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so id is the missing view's id and not a later one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
