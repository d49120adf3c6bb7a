/*
 * Holds the pager layout's FrameLayout root and its single RoundRectCornerImageView. inflate
 * always inflates without attaching, then adds the root to parent itself when asked. bind looks up
 * the image view by id and throws a NullPointerException naming the resource if the view is
 * absent.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.RoundRectCornerImageView;

public final class FragmentSearchPagerBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundRectCornerImageView iv;

  private FragmentSearchPagerBinding(@NonNull FrameLayout rootView,
      @NonNull RoundRectCornerImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind needs, while parent can still supply layout params.
    View root = inflater.inflate(R.layout.fragment_search_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPagerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends a failed lookup to the single error path, with id still holding the
    // missing view's resource id.
    missingId: {
      id = R.id.iv;
      RoundRectCornerImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a FrameLayout; any other type throws
      // ClassCastException here.
      return new FragmentSearchPagerBinding((FrameLayout) rootView, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
