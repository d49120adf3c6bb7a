/*
 * Wraps the search map layout, whose only required child is the FrameLayout baseFrame under a
 * CoordinatorLayout root. inflate creates the view tree and passes the root to bind. bind throws a
 * NullPointerException naming the id if baseFrame is absent.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;

public final class ActivitySearchMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout baseFrame;

  private ActivitySearchMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout baseFrame) {
    this.rootView = rootView;
    this.baseFrame = baseFrame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_map, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.baseFrame;
      FrameLayout baseFrame = ViewBindings.findChildViewById(rootView, id);
      if (baseFrame == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top element is a
      // CoordinatorLayout.
      return new ActivitySearchMapBinding((CoordinatorLayout) rootView, baseFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
