/*
 * Gives typed access to the views of the confirmation_title_content layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up five required descendants and
 * stores them in final fields of a new instance. The header child is wrapped in its own
 * CancellationHeaderBinding rather than kept as a bare view. A missing child stops bind with a
 * NullPointerException, so no instance is ever built with a null field.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingRequest;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class ConfirmationTitleContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView contentTv;

  @NonNull
  public final Button firstBtn;

  /**
   * A nested binding, not a view: it is built from the view found under R.id.header, and that
   * layout's own children are reached through it.
   */
  @NonNull
  public final CancellationHeaderBinding header;

  @NonNull
  public final LoadingRequest loadingFirstBtn;

  @NonNull
  public final Button secondBtn;

  private ConfirmationTitleContentBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView contentTv, @NonNull Button firstBtn,
      @NonNull CancellationHeaderBinding header, @NonNull LoadingRequest loadingFirstBtn,
      @NonNull Button secondBtn) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.firstBtn = firstBtn;
    this.header = header;
    this.loadingFirstBtn = loadingFirstBtn;
    this.secondBtn = secondBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationTitleContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes in the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationTitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent build layout params from the root's
    // XML while the attaching is done by hand below. Calling with attachToParent true and a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.confirmation_title_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationTitleContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.contentTv;
      MyTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.firstBtn;
      Button firstBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstBtn == null) {
        break missingId;
      }

      id = R.id.header;
      // Kept as a plain View because its type is checked only by the nested bind that follows.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      CancellationHeaderBinding headerBinding = CancellationHeaderBinding.bind(header);

      id = R.id.loadingFirstBtn;
      LoadingRequest loadingFirstBtn = ViewBindings.findChildViewById(rootView, id);
      if (loadingFirstBtn == null) {
        break missingId;
      }

      id = R.id.secondBtn;
      Button secondBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is given the root of a different layout.
      return new ConfirmationTitleContentBinding((LinearLayout) rootView, contentTv, firstBtn,
          headerBinding, loadingFirstBtn, secondBtn);
    }
    // This is the full resource name, e.g. "com.elneren.gathernClient:id/firstBtn".
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing firstBtn the text reads "Missing required view with ID:
    // com.elneren.gathernClient:id/firstBtn".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
