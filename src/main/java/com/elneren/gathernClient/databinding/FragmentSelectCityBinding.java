/*
 * Gives typed access to the city-selection layout under a ConstraintLayout root: a banner image, a
 * city RecyclerView, header views, a back image, two divider-like views and a search edit text.
 * inflate passes a freshly inflated tree to bind. bind resolves each required view by id in a
 * fixed order and stops at the first one it cannot find. It turns that view's id into a resource
 * name for the exception message, so a successful bind yields a binding whose fields are all
 * non-null.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyEditText;
import com.elneren.gathernClient.huawei.ui.customViews.MyImageView;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class FragmentSelectCityBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aglanBanner;

  @NonNull
  public final RecyclerView cityRv;

  @NonNull
  public final LinearLayout dragDownLayout;

  @NonNull
  public final MyTextView headerHint;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MyTextView headerTitle;

  @NonNull
  public final MyImageView imgBack;

  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  @NonNull
  public final MyEditText searchCityEt;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * view.
   */
  private FragmentSelectCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aglanBanner, @NonNull RecyclerView cityRv,
      @NonNull LinearLayout dragDownLayout, @NonNull MyTextView headerHint,
      @NonNull LinearLayout headerLayout, @NonNull MyTextView headerTitle,
      @NonNull MyImageView imgBack, @NonNull View lineView1, @NonNull View lineView2,
      @NonNull MyEditText searchCityEt) {
    this.rootView = rootView;
    this.aglanBanner = aglanBanner;
    this.cityRv = cityRv;
    this.dragDownLayout = dragDownLayout;
    this.headerHint = headerHint;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.imgBack = imgBack;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.searchCityEt = searchCityEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root instead of the parent; attaching
    // is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below breaks out of this block on failure, which skips the constructor and
    // falls through to the exception.
    missingId: {
      // id is updated before each lookup, so after a failed lookup it holds that view's id. For
      // example, if aglanBanner and cityRv are found but dragDownLayout is not, the message names
      // dragDownLayout.
      id = R.id.aglanBanner;
      AppCompatImageView aglanBanner = ViewBindings.findChildViewById(rootView, id);
      if (aglanBanner == null) {
        break missingId;
      }

      id = R.id.cityRv;
      RecyclerView cityRv = ViewBindings.findChildViewById(rootView, id);
      if (cityRv == null) {
        break missingId;
      }

      id = R.id.dragDownLayout;
      LinearLayout dragDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragDownLayout == null) {
        break missingId;
      }

      id = R.id.headerHint;
      MyTextView headerHint = ViewBindings.findChildViewById(rootView, id);
      if (headerHint == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      MyTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.imgBack;
      MyImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lineView1;
      // lineView1 and lineView2 are looked up as plain View, so a view of any type with these ids
      // satisfies the binding.
      View lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.lineView2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.searchCityEt;
      MyEditText searchCityEt = ViewBindings.findChildViewById(rootView, id);
      if (searchCityEt == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; another type would
      // throw ClassCastException here.
      return new FragmentSelectCityBinding((ConstraintLayout) rootView, aglanBanner, cityRv,
          dragDownLayout, headerHint, headerLayout, headerTitle, imgBack, lineView1, lineView2,
          searchCityEt);
    }
    // This is reached only through a break. The resource name is resolved from id so that the
    // message identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
