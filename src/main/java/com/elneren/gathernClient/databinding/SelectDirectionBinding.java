/*
 * Binds the select_direction layout, rooted at a ConstraintLayout, to three typed references:
 * back, the citiesRv RecyclerView and the searchEt MyEditText. inflate builds the tree from
 * R.layout.select_direction and hands it to bind. bind resolves the three views in order and
 * constructs the object only when none is missing, so the public fields are never null on an
 * instance. A missing view ends in an exception that carries its resource name.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyEditText;
import com.elneren.gathernClient.huawei.ui.customViews.MyImageView;

public final class SelectDirectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyImageView back;

  @NonNull
  public final RecyclerView citiesRv;

  @NonNull
  public final MyEditText searchEt;

  /**
   * Private constructor that just stores the found references; all checking happens in bind before
   * it is called.
   */
  private SelectDirectionBinding(@NonNull ConstraintLayout rootView, @NonNull MyImageView back,
      @NonNull RecyclerView citiesRv, @NonNull MyEditText searchEt) {
    this.rootView = rootView;
    this.back = back;
    this.citiesRv = citiesRv;
    this.searchEt = searchEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; parent only supplies layout params for the root, and
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.select_direction, parent, false);
    // attachToParent true with a null parent fails, because addView is then called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDirectionBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // id is updated before each lookup, so after a break it holds the id of the first missing
    // view, for example R.id.citiesRv when back exists but citiesRv does not.
    missingId: {
      id = R.id.back;
      MyImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.citiesRv;
      RecyclerView citiesRv = ViewBindings.findChildViewById(rootView, id);
      if (citiesRv == null) {
        break missingId;
      }

      id = R.id.searchEt;
      // Requires the view with id searchEt to be a MyEditText; a different class throws
      // ClassCastException here.
      MyEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      // Cast to ConstraintLayout, so this binding fits only a tree whose root has that type.
      return new SelectDirectionBinding((ConstraintLayout) rootView, back, citiesRv, searchEt);
    }
    // The resource name makes the exception message identify the absent view rather than give a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
