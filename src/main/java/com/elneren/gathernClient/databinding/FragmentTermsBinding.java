/*
 * View binding for the fragment_terms layout, with a FrameLayout root, two title texts, a policy
 * text and a terms RecyclerView. inflate always inflates without attaching, adds the root to
 * parent itself when asked, and hands the view to bind. bind looks up each required child by id in
 * a fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class FragmentTermsBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTextView policyTitleTv;

  @NonNull
  public final MyTextView policyTv;

  @NonNull
  public final RecyclerView termsRv;

  @NonNull
  public final MyTextView termsTitleTv;

  private FragmentTermsBinding(@NonNull FrameLayout rootView, @NonNull MyTextView policyTitleTv,
      @NonNull MyTextView policyTv, @NonNull RecyclerView termsRv,
      @NonNull MyTextView termsTitleTv) {
    this.rootView = rootView;
    this.policyTitleTv = policyTitleTv;
    this.policyTv = policyTv;
    this.termsRv = termsRv;
    this.termsTitleTv = termsTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params based on parent, while false defers the attach.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the constructor and reaches
    // the throw with id still holding the missing view's id.
    missingId: {
      id = R.id.policyTitleTv;
      MyTextView policyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (policyTitleTv == null) {
        break missingId;
      }

      id = R.id.policyTv;
      MyTextView policyTv = ViewBindings.findChildViewById(rootView, id);
      if (policyTv == null) {
        break missingId;
      }

      id = R.id.termsRv;
      RecyclerView termsRv = ViewBindings.findChildViewById(rootView, id);
      if (termsRv == null) {
        break missingId;
      }

      id = R.id.termsTitleTv;
      MyTextView termsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (termsTitleTv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type fails here with a
      // ClassCastException.
      return new FragmentTermsBinding((FrameLayout) rootView, policyTitleTv, policyTv, termsRv,
          termsTitleTv);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
