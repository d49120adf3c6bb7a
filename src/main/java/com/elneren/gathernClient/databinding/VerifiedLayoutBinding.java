/*
 * Binds the views of the verified_layout resource to typed final fields: name, birth date and
 * national id texts, a confirm button, and a radio group with two buttons. The inflate overloads
 * create the root and give it to bind. bind looks up the seven required children in order and
 * builds the object only if every one is present. The first missing id is reported by resource
 * name in a NullPointerException.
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

public final class VerifiedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView birthDateTv;

  @NonNull
  public final MyTextView clientNameTv;

  @NonNull
  public final Button confirmClientInfoBtn;

  @NonNull
  public final MyTextView nationalIdTv;

  @NonNull
  public final RadioButton radioCurrent;

  /**
   * The two radio buttons are looked up from the root rather than from this group, so the lookup
   * does not depend on where they sit under rootView.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioOther;

  private VerifiedLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyTextView birthDateTv,
      @NonNull MyTextView clientNameTv, @NonNull Button confirmClientInfoBtn,
      @NonNull MyTextView nationalIdTv, @NonNull RadioButton radioCurrent,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioOther) {
    this.rootView = rootView;
    this.birthDateTv = birthDateTv;
    this.clientNameTv = clientNameTv;
    this.confirmClientInfoBtn = confirmClientInfoBtn;
    this.nationalIdTv = nationalIdTv;
    this.radioCurrent = radioCurrent;
    this.radioGroup = radioGroup;
    this.radioOther = radioOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifiedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the returned root unattached, with layout_* attributes
    // unresolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifiedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below rather than by inflate, so that bind always receives the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.verified_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifiedLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the missing view. For
      // example, if nationalIdTv is absent, the lookups for the radio views never run and the
      // message names nationalIdTv.
      id = R.id.birthDateTv;
      MyTextView birthDateTv = ViewBindings.findChildViewById(rootView, id);
      if (birthDateTv == null) {
        break missingId;
      }

      id = R.id.clientNameTv;
      MyTextView clientNameTv = ViewBindings.findChildViewById(rootView, id);
      if (clientNameTv == null) {
        break missingId;
      }

      id = R.id.confirmClientInfoBtn;
      Button confirmClientInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmClientInfoBtn == null) {
        break missingId;
      }

      id = R.id.nationalIdTv;
      MyTextView nationalIdTv = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdTv == null) {
        break missingId;
      }

      id = R.id.radioCurrent;
      RadioButton radioCurrent = ViewBindings.findChildViewById(rootView, id);
      if (radioCurrent == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioOther;
      RadioButton radioOther = ViewBindings.findChildViewById(rootView, id);
      if (radioOther == null) {
        break missingId;
      }

      // Reached only when all seven children were found. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new VerifiedLayoutBinding((LinearLayout) rootView, birthDateTv, clientNameTv,
          confirmClientInfoBtn, nationalIdTv, radioCurrent, radioGroup, radioOther);
    }
    // The id left from the failed lookup becomes a readable name for the message. An id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
