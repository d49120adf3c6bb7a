/*
 * Holds typed references to the views of the chat screen layout so callers reach them without
 * repeated lookups. Both inflate methods build the activity_chat layout and then hand its root to
 * bind, and a caller with an already inflated tree can call bind directly. bind resolves every
 * required child by ID in a fixed order and returns one instance whose public fields point into
 * that tree; if any child is absent it throws instead of returning a partial object.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyEditText;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.customViews.RoundRectCornerImageView;

/**
 * The constructor is private, so instances come only from bind, which has already null-checked
 * every view it passes in.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so a root of any other class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView attachmentIcon;

  @NonNull
  public final Button bookBtn;

  @NonNull
  public final AppCompatImageView callHostTv;

  @NonNull
  public final LinearLayout customHeaderLayout;

  @NonNull
  public final MyTextView dateHint;

  @NonNull
  public final MyTextView dateTv;

  @NonNull
  public final View firstLine;

  @NonNull
  public final MyEditText msgEt;

  @NonNull
  public final MyTextView pageTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout sendBtn;

  @NonNull
  public final AppCompatImageView sendIv;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final MyTextView statusHint;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RoundRectCornerImageView unitImage;

  @NonNull
  public final MyTextView unitNameTv;

  private ActivityChatBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView attachmentIcon, @NonNull Button bookBtn,
      @NonNull AppCompatImageView callHostTv, @NonNull LinearLayout customHeaderLayout,
      @NonNull MyTextView dateHint, @NonNull MyTextView dateTv, @NonNull View firstLine,
      @NonNull MyEditText msgEt, @NonNull MyTextView pageTitle, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout sendBtn, @NonNull AppCompatImageView sendIv,
      @NonNull LinearLayout sendLayout, @NonNull MyTextView statusHint,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RoundRectCornerImageView unitImage,
      @NonNull MyTextView unitNameTv) {
    this.rootView = rootView;
    this.attachmentIcon = attachmentIcon;
    this.bookBtn = bookBtn;
    this.callHostTv = callHostTv;
    this.customHeaderLayout = customHeaderLayout;
    this.dateHint = dateHint;
    this.dateTv = dateTv;
    this.firstLine = firstLine;
    this.msgEt = msgEt;
    this.pageTitle = pageTitle;
    this.recyclerView = recyclerView;
    this.sendBtn = sendBtn;
    this.sendIv = sendIv;
    this.sendLayout = sendLayout;
    this.statusHint = statusHint;
    this.swipeRefresh = swipeRefresh;
    this.unitImage = unitImage;
    this.unitNameTv = unitNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit it;
    // attaching is left to the lines below, so the returned view is the layout root itself.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when one fails, the code after the block knows which ID was
    // missing.
    int id;
    // Any null lookup breaks out of this labeled block; only when all seventeen children are found
    // does control reach the return inside it.
    missingId: {
      id = R.id.attachmentIcon;
      // findChildViewById searches the children of rootView rather than rootView itself, and a
      // view with this ID but an incompatible class fails with ClassCastException on assignment.
      AppCompatImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = R.id.bookBtn;
      Button bookBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookBtn == null) {
        break missingId;
      }

      id = R.id.callHostTv;
      AppCompatImageView callHostTv = ViewBindings.findChildViewById(rootView, id);
      if (callHostTv == null) {
        break missingId;
      }

      id = R.id.customHeaderLayout;
      LinearLayout customHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (customHeaderLayout == null) {
        break missingId;
      }

      id = R.id.dateHint;
      MyTextView dateHint = ViewBindings.findChildViewById(rootView, id);
      if (dateHint == null) {
        break missingId;
      }

      id = R.id.dateTv;
      MyTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.firstLine;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.msgEt;
      MyEditText msgEt = ViewBindings.findChildViewById(rootView, id);
      if (msgEt == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      MyTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      FrameLayout sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.sendIv;
      AppCompatImageView sendIv = ViewBindings.findChildViewById(rootView, id);
      if (sendIv == null) {
        break missingId;
      }

      id = R.id.sendLayout;
      LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.statusHint;
      MyTextView statusHint = ViewBindings.findChildViewById(rootView, id);
      if (statusHint == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.unitImage;
      RoundRectCornerImageView unitImage = ViewBindings.findChildViewById(rootView, id);
      if (unitImage == null) {
        break missingId;
      }

      id = R.id.unitNameTv;
      MyTextView unitNameTv = ViewBindings.findChildViewById(rootView, id);
      if (unitNameTv == null) {
        break missingId;
      }

      return new ActivityChatBinding((LinearLayout) rootView, attachmentIcon, bookBtn, callHostTv,
          customHeaderLayout, dateHint, dateTv, firstLine, msgEt, pageTitle, recyclerView, sendBtn,
          sendIv, sendLayout, statusHint, swipeRefresh, unitImage, unitNameTv);
    }
    // Turns the numeric ID into its resource name, so a failed sendBtn lookup gives a name ending
    // in id/sendBtn; lookups run in field order, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
