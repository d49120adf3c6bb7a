/*
 * Gives typed access to the display_layout layout, whose seven text views show a name, email,
 * mobile, gender, date of birth, national id and an identity title. inflate builds the layout and
 * passes its root to bind. bind looks each view up by id in a fixed order and returns a binding
 * only if all seven exist. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class DisplayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView dateOfBirthTv;

  @NonNull
  public final MyTextView emailTv;

  @NonNull
  public final MyTextView genderTv;

  @NonNull
  public final MyTextView identityTitleTv;

  @NonNull
  public final MyTextView mobileTv;

  @NonNull
  public final MyTextView name;

  @NonNull
  public final MyTextView nationalIdTv;

  /**
   * Only reached after all seven lookups succeed, so every public field is non-null.
   */
  private DisplayLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyTextView dateOfBirthTv,
      @NonNull MyTextView emailTv, @NonNull MyTextView genderTv,
      @NonNull MyTextView identityTitleTv, @NonNull MyTextView mobileTv, @NonNull MyTextView name,
      @NonNull MyTextView nationalIdTv) {
    this.rootView = rootView;
    this.dateOfBirthTv = dateOfBirthTv;
    this.emailTv = emailTv;
    this.genderTv = genderTv;
    this.identityTitleTv = identityTitleTv;
    this.mobileTv = mobileTv;
    this.name = name;
    this.nationalIdTv = nationalIdTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout_ attributes are not applied and the view is left
   * unattached.
   */
  @NonNull
  public static DisplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; the optional addView below does that, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.display_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and the first absent view ends the search. For example, if
    // both emailTv and mobileTv were missing, the error would name only emailTv, because emailTv
    // is checked before mobileTv.
    missingId: {
      id = R.id.dateOfBirthTv;
      MyTextView dateOfBirthTv = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthTv == null) {
        break missingId;
      }

      id = R.id.emailTv;
      MyTextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.genderTv;
      MyTextView genderTv = ViewBindings.findChildViewById(rootView, id);
      if (genderTv == null) {
        break missingId;
      }

      id = R.id.identityTitleTv;
      MyTextView identityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (identityTitleTv == null) {
        break missingId;
      }

      id = R.id.mobileTv;
      MyTextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      // Looks up a plain id with no suffix, so a differently named view elsewhere in the layout is
      // not picked up instead.
      id = R.id.name;
      MyTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nationalIdTv;
      MyTextView nationalIdTv = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException here.
      return new DisplayLayoutBinding((LinearLayout) rootView, dateOfBirthTv, emailTv, genderTv,
          identityTitleTv, mobileTv, name, nationalIdTv);
    }
    // Only reached by a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
