/*
 * Binds the sign-up layout's views to typed fields so callers need no findViewById calls. Both
 * inflate overloads build the tree from R.layout.sign_up and pass its root to bind. bind looks up
 * each required child by id and builds one instance whose final fields never change afterwards.
 * Code can also call bind directly on a tree inflated elsewhere. An instance exists only if every
 * lookup succeeded; otherwise bind throws a NullPointerException naming the first id that was not
 * found.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.EditTextWithClear;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingRequest;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class SignUpBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed through getRoot(); bind casts the root to
   * ConstraintLayout, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextWithClear email;

  @NonNull
  public final MyTextView errorEmailTv;

  @NonNull
  public final MyTextView errorFirstNameTv;

  @NonNull
  public final EditTextWithClear firstName;

  @NonNull
  public final LoadingRequest loadingRequest;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final MyTextView signUp;

  @NonNull
  public final MyTextView termsTv;

  /**
   * Private, so instances come only from bind, which has already checked every child view for null
   * before calling this.
   */
  private SignUpBinding(@NonNull ConstraintLayout rootView, @NonNull EditTextWithClear email,
      @NonNull MyTextView errorEmailTv, @NonNull MyTextView errorFirstNameTv,
      @NonNull EditTextWithClear firstName, @NonNull LoadingRequest loadingRequest,
      @NonNull LinearLayout loginLayout, @NonNull MyTextView signUp, @NonNull MyTextView termsTv) {
    this.rootView = rootView;
    this.email = email;
    this.errorEmailTv = errorEmailTv;
    this.errorFirstNameTv = errorFirstNameTv;
    this.firstName = firstName;
    this.loadingRequest = loadingRequest;
    this.loginLayout = loginLayout;
    this.signUp = signUp;
    this.termsTv = termsTv;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no container from which to build layout params, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it;
    // attaching is left to the addView below. When attachToParent is true, parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labelled block: any failed lookup breaks out to the throw that follows, so the return inside
    // is reached only when every lookup found its view. When several views are missing, this order
    // decides which id is reported.
    missingId: {
      id = R.id.email;
      EditTextWithClear email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.errorEmailTv;
      MyTextView errorEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (errorEmailTv == null) {
        break missingId;
      }

      id = R.id.errorFirstNameTv;
      MyTextView errorFirstNameTv = ViewBindings.findChildViewById(rootView, id);
      if (errorFirstNameTv == null) {
        break missingId;
      }

      id = R.id.firstName;
      EditTextWithClear firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.loadingRequest;
      LoadingRequest loadingRequest = ViewBindings.findChildViewById(rootView, id);
      if (loadingRequest == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.signUp;
      MyTextView signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.termsTv;
      MyTextView termsTv = ViewBindings.findChildViewById(rootView, id);
      if (termsTv == null) {
        break missingId;
      }

      return new SignUpBinding((ConstraintLayout) rootView, email, errorEmailTv, errorFirstNameTv,
          firstName, loadingRequest, loginLayout, signUp, termsTv);
    }
    // Turns the id recorded by the last lookup into its full "package:type/entry" resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
