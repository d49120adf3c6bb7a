/*
 * Gives typed access to the views of the faq_row layout: question and answer text views, a
 * highlight view, the question row and two image views. inflate creates the view tree and passes
 * its root to bind. bind resolves each child by id in order and constructs the holder only once
 * all are found; otherwise it throws a NullPointerException naming the first missing id. One
 * field, parentLayout, is the root itself rather than a looked-up child.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class FaqRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView answerTv;

  @NonNull
  public final View highLightV;

  /**
   * Same object as the private root, because bind passes the root view for both; it is exposed
   * publicly under this name.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final MyTextView questionTv;

  @NonNull
  public final ImageView selectedIV;

  @NonNull
  public final ImageView upCollapse;

  private FaqRowBinding(@NonNull LinearLayout rootView, @NonNull MyTextView answerTv,
      @NonNull View highLightV, @NonNull LinearLayout parentLayout,
      @NonNull LinearLayout questionLayout, @NonNull MyTextView questionTv,
      @NonNull ImageView selectedIV, @NonNull ImageView upCollapse) {
    this.rootView = rootView;
    this.answerTv = answerTv;
    this.highLightV = highLightV;
    this.parentLayout = parentLayout;
    this.questionLayout = questionLayout;
    this.questionTv = questionTv;
    this.selectedIV = selectedIV;
    this.upCollapse = upCollapse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached, so the layout's root, not the parent, reaches bind; the parent is added
    // to only when attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.faq_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqRowBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block skips construction and falls through to the exception, with
    // id naming the view that failed.
    missingId: {
      id = R.id.answerTv;
      MyTextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.highLightV;
      View highLightV = ViewBindings.findChildViewById(rootView, id);
      if (highLightV == null) {
        break missingId;
      }

      // No lookup is needed here since this is the root view cast to LinearLayout; it cannot be
      // missing, and id is left unchanged.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.questionLayout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.questionTv;
      MyTextView questionTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTv == null) {
        break missingId;
      }

      id = R.id.selectedIV;
      ImageView selectedIV = ViewBindings.findChildViewById(rootView, id);
      if (selectedIV == null) {
        break missingId;
      }

      // The resource id is spelled up_collapse while the field is upCollapse; use the id form when
      // searching the layout for this view.
      id = R.id.up_collapse;
      ImageView upCollapse = ViewBindings.findChildViewById(rootView, id);
      if (upCollapse == null) {
        break missingId;
      }

      return new FaqRowBinding((LinearLayout) rootView, answerTv, highLightV, parentLayout,
          questionLayout, questionTv, selectedIV, upCollapse);
    }
    // Converts the failing numeric id to its resource name so the error shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
