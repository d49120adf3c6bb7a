/*
 * Binds the views of the unverified_layout resource to typed final fields for a name, a birth
 * date, a confirm button and a two-button radio group. The inflate overloads create the root and
 * pass it to bind. bind looks up each required child in declaration order and builds the object
 * only when all are present. The first missing id is reported by resource name in a
 * NullPointerException. One field, unVerifiedLayout, is not looked up at all but aliases the root
 * view.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class UnverifiedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView unVerifiedBirthDateTv;

  @NonNull
  public final MyTextView unVerifiedClientNameTv;

  @NonNull
  public final Button unVerifiedConfirmClientInfoBtn;

  /**
   * Refers to the same LinearLayout as rootView, so changes through either field affect one view.
   */
  @NonNull
  public final LinearLayout unVerifiedLayout;

  @NonNull
  public final RadioButton unVerifiedRadioCurrent;

  /**
   * The radio buttons are looked up from the root rather than from this group, so they are found
   * wherever they sit under rootView.
   */
  @NonNull
  public final RadioGroup unVerifiedRadioGroup;

  @NonNull
  public final RadioButton unVerifiedRadioOther;

  private UnverifiedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView unVerifiedBirthDateTv, @NonNull MyTextView unVerifiedClientNameTv,
      @NonNull Button unVerifiedConfirmClientInfoBtn, @NonNull LinearLayout unVerifiedLayout,
      @NonNull RadioButton unVerifiedRadioCurrent, @NonNull RadioGroup unVerifiedRadioGroup,
      @NonNull RadioButton unVerifiedRadioOther) {
    this.rootView = rootView;
    this.unVerifiedBirthDateTv = unVerifiedBirthDateTv;
    this.unVerifiedClientNameTv = unVerifiedClientNameTv;
    this.unVerifiedConfirmClientInfoBtn = unVerifiedConfirmClientInfoBtn;
    this.unVerifiedLayout = unVerifiedLayout;
    this.unVerifiedRadioCurrent = unVerifiedRadioCurrent;
    this.unVerifiedRadioGroup = unVerifiedRadioGroup;
    this.unVerifiedRadioOther = unVerifiedRadioOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnverifiedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnverifiedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by inflate, so that bind always receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.unverified_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnverifiedLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it names exactly the view that was
      // not found.
      id = R.id.unVerifiedBirthDateTv;
      MyTextView unVerifiedBirthDateTv = ViewBindings.findChildViewById(rootView, id);
      if (unVerifiedBirthDateTv == null) {
        break missingId;
      }

      id = R.id.unVerifiedClientNameTv;
      MyTextView unVerifiedClientNameTv = ViewBindings.findChildViewById(rootView, id);
      if (unVerifiedClientNameTv == null) {
        break missingId;
      }

      id = R.id.unVerifiedConfirmClientInfoBtn;
      Button unVerifiedConfirmClientInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (unVerifiedConfirmClientInfoBtn == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself is the view. The cast throws
      // ClassCastException if the layout root is not a LinearLayout, before the radio lookups run.
      LinearLayout unVerifiedLayout = (LinearLayout) rootView;

      id = R.id.unVerifiedRadioCurrent;
      RadioButton unVerifiedRadioCurrent = ViewBindings.findChildViewById(rootView, id);
      if (unVerifiedRadioCurrent == null) {
        break missingId;
      }

      id = R.id.unVerifiedRadioGroup;
      RadioGroup unVerifiedRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (unVerifiedRadioGroup == null) {
        break missingId;
      }

      id = R.id.unVerifiedRadioOther;
      RadioButton unVerifiedRadioOther = ViewBindings.findChildViewById(rootView, id);
      if (unVerifiedRadioOther == null) {
        break missingId;
      }

      // Reached only when all six looked-up children exist. The root is passed twice: once as
      // rootView and once as unVerifiedLayout.
      return new UnverifiedLayoutBinding((LinearLayout) rootView, unVerifiedBirthDateTv,
          unVerifiedClientNameTv, unVerifiedConfirmClientInfoBtn, unVerifiedLayout,
          unVerifiedRadioCurrent, unVerifiedRadioGroup, unVerifiedRadioOther);
    }
    // The id left from the failed lookup becomes a readable resource name for the message. An id
    // unknown to these resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
