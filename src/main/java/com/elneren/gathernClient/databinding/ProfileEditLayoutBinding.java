/*
 * Gives typed access to the profile_edit_layout tree through twelve public fields: three
 * MyEditText inputs, two MyTextView texts, the birthDateLayout row and six radio buttons. inflate
 * builds the tree without letting the inflater attach it. It adds the root to the parent only when
 * asked, then calls bind. bind resolves each child by id in a fixed order; the first missing one
 * aborts with a NullPointerException naming that id, and later ids are not searched. Callers read
 * the fields directly and reach the root through getRoot.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyEditText;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

/**
 * A view binding class for the views in profile_edit_layout.xml
 */
public final class ProfileEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the capitalized name of its id, so callers write binding.IqamaRadio.
   */
  @NonNull
  public final RadioButton IqamaRadio;

  /**
   * Held as a LinearLayout row, so bind expects that view type for this id.
   */
  @NonNull
  public final LinearLayout birthDateLayout;

  @NonNull
  public final MyTextView dateBirthTv;

  @NonNull
  public final MyEditText emailEt;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final MyEditText fullNameEt;

  @NonNull
  public final MyTextView identityTitleTv;

  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final MyEditText nationalIdEt;

  @NonNull
  public final RadioButton nationalIdRadio;

  @NonNull
  public final RadioButton passportRadio;

  @NonNull
  public final RadioButton taasheraRadio;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * each lookup succeeds.
   */
  private ProfileEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton IqamaRadio, @NonNull LinearLayout birthDateLayout,
      @NonNull MyTextView dateBirthTv, @NonNull MyEditText emailEt,
      @NonNull RadioButton femaleRadio, @NonNull MyEditText fullNameEt,
      @NonNull MyTextView identityTitleTv, @NonNull RadioButton maleRadio,
      @NonNull MyEditText nationalIdEt, @NonNull RadioButton nationalIdRadio,
      @NonNull RadioButton passportRadio, @NonNull RadioButton taasheraRadio) {
    this.rootView = rootView;
    this.IqamaRadio = IqamaRadio;
    this.birthDateLayout = birthDateLayout;
    this.dateBirthTv = dateBirthTv;
    this.emailEt = emailEt;
    this.femaleRadio = femaleRadio;
    this.fullNameEt = fullNameEt;
    this.identityTitleTv = identityTitleTv;
    this.maleRadio = maleRadio;
    this.nationalIdEt = nationalIdEt;
    this.nationalIdRadio = nationalIdRadio;
    this.passportRadio = passportRadio;
    this.taasheraRadio = taasheraRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ProfileEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; the explicit addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.profile_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing view can be named in the exception.
    int id;
    // e.g. if emailEt is absent, the first three lookups succeed, id is left at R.id.emailEt, the
    // block is left, and the exception names that id.
    missingId: {
      id = R.id.IqamaRadio;
      RadioButton IqamaRadio = ViewBindings.findChildViewById(rootView, id);
      if (IqamaRadio == null) {
        break missingId;
      }

      id = R.id.birthDateLayout;
      // findChildViewById returns a generic type, so if this id belongs to a view that is not a
      // LinearLayout, a ClassCastException is thrown at this assignment.
      LinearLayout birthDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthDateLayout == null) {
        break missingId;
      }

      id = R.id.dateBirthTv;
      MyTextView dateBirthTv = ViewBindings.findChildViewById(rootView, id);
      if (dateBirthTv == null) {
        break missingId;
      }

      id = R.id.emailEt;
      MyEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.femaleRadio;
      RadioButton femaleRadio = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadio == null) {
        break missingId;
      }

      id = R.id.fullNameEt;
      MyEditText fullNameEt = ViewBindings.findChildViewById(rootView, id);
      if (fullNameEt == null) {
        break missingId;
      }

      id = R.id.identityTitleTv;
      MyTextView identityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (identityTitleTv == null) {
        break missingId;
      }

      id = R.id.maleRadio;
      RadioButton maleRadio = ViewBindings.findChildViewById(rootView, id);
      if (maleRadio == null) {
        break missingId;
      }

      id = R.id.nationalIdEt;
      MyEditText nationalIdEt = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdEt == null) {
        break missingId;
      }

      id = R.id.nationalIdRadio;
      RadioButton nationalIdRadio = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdRadio == null) {
        break missingId;
      }

      id = R.id.passportRadio;
      RadioButton passportRadio = ViewBindings.findChildViewById(rootView, id);
      if (passportRadio == null) {
        break missingId;
      }

      id = R.id.taasheraRadio;
      RadioButton taasheraRadio = ViewBindings.findChildViewById(rootView, id);
      if (taasheraRadio == null) {
        break missingId;
      }

      // All twelve lookups succeeded here; the cast fails for any root that is not a LinearLayout.
      return new ProfileEditLayoutBinding((LinearLayout) rootView, IqamaRadio, birthDateLayout,
          dateBirthTv, emailEt, femaleRadio, fullNameEt, identityTitleTv, maleRadio, nationalIdEt,
          nationalIdRadio, passportRadio, taasheraRadio);
    }
    // Reached only by a break, so id holds the first id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
