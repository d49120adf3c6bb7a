/*
 * Binds the chat list screen: its layout root, a list, a search area with its own loading
 * indicator, a main loading indicator and an empty-list message. The inflate methods build
 * activity_chat_list and pass the root to bind, which looks up each required child in turn and
 * either returns a fully populated instance or throws naming the first view it could not find. The
 * fields are final and fixed at construction, so a binding always describes the one view tree it
 * was built from.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.EditTextWithClear;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingAnimation;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

/**
 * Only bind creates instances, through the private constructor, so no field is ever null.
 */
public final class ActivityChatListBinding implements ViewBinding {
  /**
   * bind casts the root it is given to ConstraintLayout; a layout whose top view is another class
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentBottomBar;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LoadingAnimation mainLoading;

  @NonNull
  public final MyTextView noConversionTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditTextWithClear searchEditText;

  @NonNull
  public final FrameLayout searchFrame;

  @NonNull
  public final AppCompatImageView searchIv;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LoadingAnimation searchLoading;

  @NonNull
  public final MyTextView searchTv;

  @NonNull
  public final FrameLayout topFrameLayout;

  private ActivityChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentBottomBar, @NonNull View lineView,
      @NonNull LinearLayout mainLayout, @NonNull LoadingAnimation mainLoading,
      @NonNull MyTextView noConversionTv, @NonNull RecyclerView recyclerView,
      @NonNull EditTextWithClear searchEditText, @NonNull FrameLayout searchFrame,
      @NonNull AppCompatImageView searchIv, @NonNull LinearLayout searchLayout,
      @NonNull LoadingAnimation searchLoading, @NonNull MyTextView searchTv,
      @NonNull FrameLayout topFrameLayout) {
    this.rootView = rootView;
    this.fragmentBottomBar = fragmentBottomBar;
    this.lineView = lineView;
    this.mainLayout = mainLayout;
    this.mainLoading = mainLoading;
    this.noConversionTv = noConversionTv;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.searchFrame = searchFrame;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.searchLoading = searchLoading;
    this.searchTv = searchTv;
    this.topFrameLayout = topFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, never to attach, so the call returns
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_chat_list, parent, false);
    if (attachToParent) {
      // Attachment is done by hand; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatListBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen children are required; a null from any lookup jumps to the error path after this
    // block, skipping the constructor call.
    missingId: {
      // id is updated before each lookup so it still holds the failing ID when the block is left
      // early.
      id = R.id.fragmentBottomBar;
      FrameLayout fragmentBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBottomBar == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mainLoading;
      LoadingAnimation mainLoading = ViewBindings.findChildViewById(rootView, id);
      if (mainLoading == null) {
        break missingId;
      }

      id = R.id.noConversionTv;
      MyTextView noConversionTv = ViewBindings.findChildViewById(rootView, id);
      if (noConversionTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      // The lookup is unchecked, so a view with this ID but a class other than EditTextWithClear
      // fails with ClassCastException when assigned.
      EditTextWithClear searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchFrame;
      FrameLayout searchFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchFrame == null) {
        break missingId;
      }

      id = R.id.searchIv;
      AppCompatImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchLoading;
      LoadingAnimation searchLoading = ViewBindings.findChildViewById(rootView, id);
      if (searchLoading == null) {
        break missingId;
      }

      id = R.id.searchTv;
      MyTextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.topFrameLayout;
      FrameLayout topFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (topFrameLayout == null) {
        break missingId;
      }

      // Every local is known to be non-null here, which satisfies the NonNull constructor
      // parameters.
      return new ActivityChatListBinding((ConstraintLayout) rootView, fragmentBottomBar, lineView,
          mainLayout, mainLoading, noConversionTv, recyclerView, searchEditText, searchFrame,
          searchIv, searchLayout, searchLoading, searchTv, topFrameLayout);
    }
    // getResourceName turns the leftover numeric ID into a readable name, so a missing searchTv
    // reports a name ending in id/searchTv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never hold a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
