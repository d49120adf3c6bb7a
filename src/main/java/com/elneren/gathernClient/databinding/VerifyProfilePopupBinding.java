/*
 * Holds typed references to the views of the verify_profile_popup layout, so callers can reach
 * them without their own lookups. Callers get an instance from inflate, which builds the view tree
 * and hands its root to bind, or they call bind directly on a tree that already exists. bind
 * resolves each required child by id in a fixed order. It either returns a binding with every
 * reference filled or throws, naming the first id it could not find. Once built, the binding keeps
 * the same view objects for its lifetime and exposes the root through getRoot.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyEditText;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

/**
 * The constructor is private, so instances exist only through bind, and every field is non-null by
 * the time a caller sees it.
 */
public final class VerifyProfilePopupBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns the same FrameLayout that bind
   * cast from its argument.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTextView birthDateError;

  @NonNull
  public final MyTextView birthDateTv;

  @NonNull
  public final MyTextView countryTv;

  @NonNull
  public final LinearLayout hiddenLayout;

  @NonNull
  public final MyTextView hint1Tv;

  @NonNull
  public final MyTextView hint2Tv;

  @NonNull
  public final MyTextView nationalityError;

  @NonNull
  public final MyTextView passportError;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton residentBtn;

  @NonNull
  public final RadioButton saudiBtn;

  @NonNull
  public final RadioButton touristBtn;

  @NonNull
  public final MyTextView value1Error;

  @NonNull
  public final MyEditText value1Et;

  @NonNull
  public final MyTextView verify;

  /**
   * Only stores the references; all lookups and null checks have already happened in bind before
   * this runs.
   */
  private VerifyProfilePopupBinding(@NonNull FrameLayout rootView,
      @NonNull MyTextView birthDateError, @NonNull MyTextView birthDateTv,
      @NonNull MyTextView countryTv, @NonNull LinearLayout hiddenLayout,
      @NonNull MyTextView hint1Tv, @NonNull MyTextView hint2Tv,
      @NonNull MyTextView nationalityError, @NonNull MyTextView passportError,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton residentBtn,
      @NonNull RadioButton saudiBtn, @NonNull RadioButton touristBtn,
      @NonNull MyTextView value1Error, @NonNull MyEditText value1Et, @NonNull MyTextView verify) {
    this.rootView = rootView;
    this.birthDateError = birthDateError;
    this.birthDateTv = birthDateTv;
    this.countryTv = countryTv;
    this.hiddenLayout = hiddenLayout;
    this.hint1Tv = hint1Tv;
    this.hint2Tv = hint2Tv;
    this.nationalityError = nationalityError;
    this.passportError = passportError;
    this.radioGroup = radioGroup;
    this.residentBtn = residentBtn;
    this.saudiBtn = saudiBtn;
    this.touristBtn = touristBtn;
    this.value1Error = value1Error;
    this.value1Et = value1Et;
    this.verify = verify;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static VerifyProfilePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyProfilePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root, while false keeps it
    // detached. Attaching by hand below means bind always gets the layout's own root and not the
    // parent, which inflate with true would return.
    View root = inflater.inflate(R.layout.verify_profile_popup, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, as long as its root is a
   * FrameLayout; otherwise the cast before the constructor call throws ClassCastException.
   */
  @NonNull
  public static VerifyProfilePopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores its id before searching, so on a break the shared variable still holds the
    // id that failed. For example, if value1Et is absent, the first thirteen lookups succeed and
    // the message names value1Et.
    missingId: {
      id = R.id.birthDateError;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // cast to the declared type. A view with this id but another class therefore fails here with
      // ClassCastException.
      MyTextView birthDateError = ViewBindings.findChildViewById(rootView, id);
      if (birthDateError == null) {
        break missingId;
      }

      id = R.id.birthDateTv;
      MyTextView birthDateTv = ViewBindings.findChildViewById(rootView, id);
      if (birthDateTv == null) {
        break missingId;
      }

      id = R.id.countryTv;
      MyTextView countryTv = ViewBindings.findChildViewById(rootView, id);
      if (countryTv == null) {
        break missingId;
      }

      id = R.id.hiddenLayout;
      LinearLayout hiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (hiddenLayout == null) {
        break missingId;
      }

      id = R.id.hint1Tv;
      MyTextView hint1Tv = ViewBindings.findChildViewById(rootView, id);
      if (hint1Tv == null) {
        break missingId;
      }

      id = R.id.hint2Tv;
      MyTextView hint2Tv = ViewBindings.findChildViewById(rootView, id);
      if (hint2Tv == null) {
        break missingId;
      }

      id = R.id.nationalityError;
      MyTextView nationalityError = ViewBindings.findChildViewById(rootView, id);
      if (nationalityError == null) {
        break missingId;
      }

      id = R.id.passportError;
      MyTextView passportError = ViewBindings.findChildViewById(rootView, id);
      if (passportError == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.residentBtn;
      RadioButton residentBtn = ViewBindings.findChildViewById(rootView, id);
      if (residentBtn == null) {
        break missingId;
      }

      id = R.id.saudiBtn;
      RadioButton saudiBtn = ViewBindings.findChildViewById(rootView, id);
      if (saudiBtn == null) {
        break missingId;
      }

      id = R.id.touristBtn;
      RadioButton touristBtn = ViewBindings.findChildViewById(rootView, id);
      if (touristBtn == null) {
        break missingId;
      }

      id = R.id.value1Error;
      MyTextView value1Error = ViewBindings.findChildViewById(rootView, id);
      if (value1Error == null) {
        break missingId;
      }

      id = R.id.value1Et;
      MyEditText value1Et = ViewBindings.findChildViewById(rootView, id);
      if (value1Et == null) {
        break missingId;
      }

      id = R.id.verify;
      MyTextView verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the root itself is never looked up,
      // only cast.
      return new VerifyProfilePopupBinding((FrameLayout) rootView, birthDateError, birthDateTv,
          countryTv, hiddenLayout, hint1Tv, hint2Tv, nationalityError, passportError, radioGroup,
          residentBtn, saudiBtn, touristBtn, value1Error, value1Et, verify);
    }
    // Turns the failing int id into its full resource name, in package:type/entry form, so the
    // message points at the entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. A mismatched layout fails at bind time
    // instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
