/*
 * View binding for home_bottom_sheet, whose LinearLayout root is itself exposed as rootLayout next
 * to a ViewPager2 child. bind needs only the pager lookup to succeed; otherwise it throws a
 * NullPointerException naming viewPagerHome.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elneren.gathernClient.R;

public final class HomeBottomSheetBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ViewPager2 viewPagerHome;

  private HomeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull ViewPager2 viewPagerHome) {
    // rootView and rootLayout end up as the same object, since bind passes the root for both.
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.viewPagerHome = viewPagerHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; with attachToParent true and a null parent, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.home_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported
    int id;
    missingId: {
      // The root view is the rootLayout view, so it is cast rather than looked up and cannot be
      // missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.viewPagerHome;
      ViewPager2 viewPagerHome = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHome == null) {
        break missingId;
      }

      return new HomeBottomSheetBinding((LinearLayout) rootView, rootLayout, viewPagerHome);
    }
    // Only a missing viewPagerHome can bring control here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
