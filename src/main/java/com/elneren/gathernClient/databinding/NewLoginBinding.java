/*
 * Binds the new_login screen. It holds a phone field (MyEditText) in its frame, a clear icon, a
 * country code area with a flag and text, an error text, a login text inside a login layout, and a
 * LoadingRequest view. Inflation follows the same path as the other bindings: inflate, optionally
 * add to the parent, then bind. bind needs all ten children and throws a NullPointerException
 * naming the first missing id. No other state is kept; each field points at one found view for the
 * binding's lifetime.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingRequest;
import com.elneren.gathernClient.huawei.ui.customViews.MyEditText;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class NewLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearPhone;

  /**
   * bind assigns whatever view carries this id to a LinearLayout, so the layout must declare a
   * LinearLayout or a subclass here.
   */
  @NonNull
  public final LinearLayout countryCodeFrameLayout;

  @NonNull
  public final MyTextView countryTv;

  @NonNull
  public final MyTextView errorTv;

  @NonNull
  public final ImageView flagIv;

  @NonNull
  public final LoadingRequest loadingRequest;

  @NonNull
  public final MyTextView login;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final MyEditText userMobile;

  @NonNull
  public final FrameLayout userMobileFrameLayout;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private NewLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearPhone,
      @NonNull LinearLayout countryCodeFrameLayout, @NonNull MyTextView countryTv,
      @NonNull MyTextView errorTv, @NonNull ImageView flagIv,
      @NonNull LoadingRequest loadingRequest, @NonNull MyTextView login,
      @NonNull LinearLayout loginLayout, @NonNull MyEditText userMobile,
      @NonNull FrameLayout userMobileFrameLayout) {
    this.rootView = rootView;
    this.clearPhone = clearPhone;
    this.countryCodeFrameLayout = countryCodeFrameLayout;
    this.countryTv = countryTv;
    this.errorTv = errorTv;
    this.flagIv = flagIv;
    this.loadingRequest = loadingRequest;
    this.login = login;
    this.loginLayout = loginLayout;
    this.userMobile = userMobile;
    this.userMobileFrameLayout = userMobileFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false supplies layout params only; attaching is done below
    // when requested.
    View root = inflater.inflate(R.layout.new_login, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLoginBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in declaration order, and any null result jumps past the constructor to the
    // error path.
    missingId: {
      id = R.id.clearPhone;
      ImageView clearPhone = ViewBindings.findChildViewById(rootView, id);
      if (clearPhone == null) {
        break missingId;
      }

      id = R.id.countryCodeFrameLayout;
      LinearLayout countryCodeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeFrameLayout == null) {
        break missingId;
      }

      id = R.id.countryTv;
      MyTextView countryTv = ViewBindings.findChildViewById(rootView, id);
      if (countryTv == null) {
        break missingId;
      }

      id = R.id.errorTv;
      MyTextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.flagIv;
      ImageView flagIv = ViewBindings.findChildViewById(rootView, id);
      if (flagIv == null) {
        break missingId;
      }

      id = R.id.loadingRequest;
      LoadingRequest loadingRequest = ViewBindings.findChildViewById(rootView, id);
      if (loadingRequest == null) {
        break missingId;
      }

      id = R.id.login;
      MyTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.userMobile;
      // The phone field's view must be a MyEditText, matching the declared type.
      MyEditText userMobile = ViewBindings.findChildViewById(rootView, id);
      if (userMobile == null) {
        break missingId;
      }

      id = R.id.userMobileFrameLayout;
      FrameLayout userMobileFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userMobileFrameLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new NewLoginBinding((ConstraintLayout) rootView, clearPhone, countryCodeFrameLayout,
          countryTv, errorTv, flagIv, loadingRequest, login, loginLayout, userMobile,
          userMobileFrameLayout);
    }
    // For example, if everything up to loginLayout is found but userMobile is not, the message
    // names R.id.userMobile. userMobileFrameLayout is never checked in that run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
