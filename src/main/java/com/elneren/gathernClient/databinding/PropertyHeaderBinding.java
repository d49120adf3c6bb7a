/*
 * Gives typed access to the property_header tree: a LinearLayout root, the changeDateIcon image,
 * four text views (changeDateTv, checkInDateTv, checkOutDateTv, nightsTv) and propertyNameTv. Both
 * inflate methods inflate without letting the inflater attach and add the root to the parent only
 * when attachToParent is true. Either way the result goes to bind. bind resolves the six children
 * by id in declaration order and throws a NullPointerException naming the first absent one.
 * Otherwise it returns a holder whose fields are all non-null.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

/**
 * A view binding class for the views in property_header.xml
 */
public final class PropertyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView, so bind fails with ClassCastException if this id belongs to
   * another view type.
   */
  @NonNull
  public final AppCompatImageView changeDateIcon;

  @NonNull
  public final MyTextView changeDateTv;

  @NonNull
  public final MyTextView checkInDateTv;

  @NonNull
  public final MyTextView checkOutDateTv;

  @NonNull
  public final MyTextView nightsTv;

  @NonNull
  public final MyTextView propertyNameTv;

  /**
   * Private, so every instance passes through bind's lookups first.
   */
  private PropertyHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView changeDateIcon, @NonNull MyTextView changeDateTv,
      @NonNull MyTextView checkInDateTv, @NonNull MyTextView checkOutDateTv,
      @NonNull MyTextView nightsTv, @NonNull MyTextView propertyNameTv) {
    this.rootView = rootView;
    this.changeDateIcon = changeDateIcon;
    this.changeDateTv = changeDateTv;
    this.checkInDateTv = checkInDateTv;
    this.checkOutDateTv = checkOutDateTv;
    this.nightsTv = nightsTv;
    this.propertyNameTv = propertyNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same view passed to bind, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static PropertyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens in the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.property_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing view can be named in the exception.
    int id;
    // Any break skips the constructor and carries id to the error path; e.g. with nightsTv absent,
    // the first four lookups succeed and the message names R.id.nightsTv.
    missingId: {
      id = R.id.changeDateIcon;
      AppCompatImageView changeDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeDateIcon == null) {
        break missingId;
      }

      id = R.id.changeDateTv;
      MyTextView changeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (changeDateTv == null) {
        break missingId;
      }

      id = R.id.checkInDateTv;
      MyTextView checkInDateTv = ViewBindings.findChildViewById(rootView, id);
      if (checkInDateTv == null) {
        break missingId;
      }

      id = R.id.checkOutDateTv;
      MyTextView checkOutDateTv = ViewBindings.findChildViewById(rootView, id);
      if (checkOutDateTv == null) {
        break missingId;
      }

      id = R.id.nightsTv;
      MyTextView nightsTv = ViewBindings.findChildViewById(rootView, id);
      if (nightsTv == null) {
        break missingId;
      }

      id = R.id.propertyNameTv;
      MyTextView propertyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (propertyNameTv == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout.
      return new PropertyHeaderBinding((LinearLayout) rootView, changeDateIcon, changeDateTv,
          checkInDateTv, checkOutDateTv, nightsTv, propertyNameTv);
    }
    // Converts the failed numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
