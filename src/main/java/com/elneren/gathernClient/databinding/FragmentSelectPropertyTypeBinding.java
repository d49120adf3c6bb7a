/*
 * Gives typed access to the property-type selection layout under a ConstraintLayout root: two
 * Buttons, a back image, two divider views, a property RecyclerView and a subtitle. bind looks up
 * every required view by id in a fixed order. At the first missing view it throws a
 * NullPointerException that carries that view's resource name, so a returned binding never holds a
 * null field. inflate inflates without attaching, optionally adds the root to parent, and hands
 * the root to bind.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyImageView;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class FragmentSelectPropertyTypeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final Button continueTv;

  @NonNull
  public final MyImageView imgBack;

  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  @NonNull
  public final RecyclerView propertyRv;

  @NonNull
  public final MyTextView subTitleTv;

  /**
   * The constructor is private, so bind is the only path in and has checked every argument for
   * null beforehand.
   */
  private FragmentSelectPropertyTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button clearBtn, @NonNull Button continueTv, @NonNull MyImageView imgBack,
      @NonNull View lineView1, @NonNull View lineView2, @NonNull RecyclerView propertyRv,
      @NonNull MyTextView subTitleTv) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.continueTv = continueTv;
    this.imgBack = imgBack;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.propertyRv = propertyRv;
    this.subTitleTv = subTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPropertyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPropertyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root rather than parent, so bind always
    // receives the ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_select_property_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPropertyTypeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup below leaves this block early, skipping the return and reaching the throw
    // with id still set.
    missingId: {
      id = R.id.clearBtn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      // continueTv is looked up as a Button, so the view with this id must be a Button or a
      // subclass.
      id = R.id.continueTv;
      Button continueTv = ViewBindings.findChildViewById(rootView, id);
      if (continueTv == null) {
        break missingId;
      }

      id = R.id.imgBack;
      MyImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // lineView1 and lineView2 are typed as plain View, so any view class with these ids is
      // accepted.
      id = R.id.lineView1;
      View lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.lineView2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.propertyRv;
      RecyclerView propertyRv = ViewBindings.findChildViewById(rootView, id);
      if (propertyRv == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      MyTextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameters. lineView1 and lineView2 share a
      // type, so swapping them would compile unnoticed.
      return new FragmentSelectPropertyTypeBinding((ConstraintLayout) rootView, clearBtn,
          continueTv, imgBack, lineView1, lineView2, propertyRv, subTitleTv);
    }
    // The numeric id is converted to its resource name so that the exception message identifies
    // which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
