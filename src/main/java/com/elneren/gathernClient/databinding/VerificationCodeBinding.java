/*
 * Binds the views of the verification_code resource to typed final fields: a code input, a clear
 * icon, hint, error, timer and resend texts, a verify text, and a LoadingRequest view. The inflate
 * overloads build the root and pass it to bind. bind looks up the ten required children in order
 * and builds the object only when all exist. The first missing id is reported by resource name in
 * a NullPointerException, so the layout and this class must keep the same ids.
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

public final class VerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearPhoneIV;

  /**
   * Typed as MyEditText, so the view with this id in the layout must be that class or a subclass.
   * Otherwise the typed lookup fails with a ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final MyEditText codeEt;

  @NonNull
  public final FrameLayout codeFrameLayout;

  @NonNull
  public final MyTextView errorTv;

  @NonNull
  public final MyTextView hintTv;

  /**
   * A custom view found by id like the others. It is required, so a layout without it cannot be
   * bound.
   */
  @NonNull
  public final LoadingRequest loadingRequest;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final MyTextView resendHintTv;

  @NonNull
  public final MyTextView timerTV;

  @NonNull
  public final MyTextView verify;

  private VerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearPhoneIV, @NonNull MyEditText codeEt,
      @NonNull FrameLayout codeFrameLayout, @NonNull MyTextView errorTv,
      @NonNull MyTextView hintTv, @NonNull LoadingRequest loadingRequest,
      @NonNull LinearLayout loginLayout, @NonNull MyTextView resendHintTv,
      @NonNull MyTextView timerTV, @NonNull MyTextView verify) {
    this.rootView = rootView;
    this.clearPhoneIV = clearPhoneIV;
    this.codeEt = codeEt;
    this.codeFrameLayout = codeFrameLayout;
    this.errorTv = errorTv;
    this.hintTv = hintTv;
    this.loadingRequest = loadingRequest;
    this.loginLayout = loginLayout;
    this.resendHintTv = resendHintTv;
    this.timerTV = timerTV;
    this.verify = verify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent returns an unattached root whose layout_* attributes have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Letting inflate attach would return the parent,
    // and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.verification_code, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after any break it holds the id of the view that
      // was not found. For example, if codeEt is missing, the message names codeEt even though
      // clearPhoneIV was found.
      id = R.id.clearPhoneIV;
      ImageView clearPhoneIV = ViewBindings.findChildViewById(rootView, id);
      if (clearPhoneIV == null) {
        break missingId;
      }

      id = R.id.codeEt;
      MyEditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.codeFrameLayout;
      FrameLayout codeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeFrameLayout == null) {
        break missingId;
      }

      id = R.id.errorTv;
      MyTextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      MyTextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.loadingRequest;
      // The assignment assumes the view under this id is a LoadingRequest; a view of another type
      // fails with ClassCastException.
      LoadingRequest loadingRequest = ViewBindings.findChildViewById(rootView, id);
      if (loadingRequest == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.resendHintTv;
      MyTextView resendHintTv = ViewBindings.findChildViewById(rootView, id);
      if (resendHintTv == null) {
        break missingId;
      }

      id = R.id.timerTV;
      MyTextView timerTV = ViewBindings.findChildViewById(rootView, id);
      if (timerTV == null) {
        break missingId;
      }

      id = R.id.verify;
      MyTextView verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new VerificationCodeBinding((ConstraintLayout) rootView, clearPhoneIV, codeEt,
          codeFrameLayout, errorTv, hintTv, loadingRequest, loginLayout, resendHintTv, timerTV,
          verify);
    }
    // getResourceName converts the stored id into a package:type/entry name. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
