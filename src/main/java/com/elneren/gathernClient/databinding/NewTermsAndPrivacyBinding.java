/*
 * Wraps the inflated new_terms_and_privacy layout, a ConstraintLayout root with one FrameLayout
 * child, termsFrag, exposed as a typed final field. Both inflate overloads end in bind. bind finds
 * termsFrag by id and throws with the id's resource name if it is missing; otherwise it casts the
 * root and builds the instance.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;

public final class NewTermsAndPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view this binding requires and exposes.
   */
  @NonNull
  public final FrameLayout termsFrag;

  private NewTermsAndPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout termsFrag) {
    this.rootView = rootView;
    this.termsFrag = termsFrag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTermsAndPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTermsAndPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only shapes layout params and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.new_terms_and_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTermsAndPrivacyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.termsFrag;
      FrameLayout termsFrag = ViewBindings.findChildViewById(rootView, id);
      if (termsFrag == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new NewTermsAndPrivacyBinding((ConstraintLayout) rootView, termsFrag);
    }
    // Reached only after the break, when id still holds R.id.termsFrag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
