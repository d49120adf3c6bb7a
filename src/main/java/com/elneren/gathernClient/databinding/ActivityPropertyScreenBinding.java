/*
 * Binds the property screen's views (an error text, a loading animation, a main container, a
 * RecyclerView and a title) to typed final fields. Both inflate methods end in bind. bind checks
 * the five children in a fixed order and throws on the first absent one, so a binding it returns
 * never holds a null view. getRoot returns the inflated LinearLayout root.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingAnimation;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class ActivityPropertyScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView errTv;

  @NonNull
  public final LoadingAnimation loading;

  /**
   * This is a descendant found by its own id, so it is a different view from the root held in
   * rootView.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView propertyRv;

  @NonNull
  public final MyTextView titleTv;

  /**
   * The constructor is private, so instances come only from bind, once all five lookups have
   * succeeded.
   */
  private ActivityPropertyScreenBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView errTv, @NonNull LoadingAnimation loading,
      @NonNull LinearLayout mainLayout, @NonNull RecyclerView propertyRv,
      @NonNull MyTextView titleTv) {
    this.rootView = rootView;
    this.errTv = errTv;
    this.loading = loading;
    this.mainLayout = mainLayout;
    this.propertyRv = propertyRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropertyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout parameters and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropertyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view; the parent, if given, only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.activity_property_screen, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropertyScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.errTv;
      MyTextView errTv = ViewBindings.findChildViewById(rootView, id);
      if (errTv == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingAnimation loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.propertyRv;
      RecyclerView propertyRv = ViewBindings.findChildViewById(rootView, id);
      if (propertyRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MyTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityPropertyScreenBinding((LinearLayout) rootView, errTv, loading, mainLayout,
          propertyRv, titleTv);
    }
    // id still holds the failed lookup. For example, a layout that lacks propertyRv ends here with
    // propertyRv's id, since errTv, loading and mainLayout were found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
