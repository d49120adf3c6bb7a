/*
 * Binds the chat_room_other layout, which has nine required children of three view types, to typed
 * fields. Either inflate overload creates the tree and passes its root to bind. bind resolves each
 * child by id in a fixed order and passes them, with the root cast to LinearLayout, to the private
 * constructor. If any child is absent, no instance is built and bind throws instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.customViews.RoundRectCornerImageView;

public final class ChatRoomOtherBinding implements ViewBinding {
  /**
   * Held privately; every public field below refers to a view somewhere beneath this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout attachImgFrame;

  @NonNull
  public final AppCompatImageView attachImgOther;

  @NonNull
  public final AppCompatImageView fileIcon;

  @NonNull
  public final MyTextView fileNameTv;

  @NonNull
  public final LinearLayout filesLayout;

  @NonNull
  public final MyTextView msgOtherTv;

  @NonNull
  public final MyTextView timeOtherTv;

  @NonNull
  public final MyTextView userNameTv;

  @NonNull
  public final RoundRectCornerImageView userPhoto;

  private ChatRoomOtherBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout attachImgFrame, @NonNull AppCompatImageView attachImgOther,
      @NonNull AppCompatImageView fileIcon, @NonNull MyTextView fileNameTv,
      @NonNull LinearLayout filesLayout, @NonNull MyTextView msgOtherTv,
      @NonNull MyTextView timeOtherTv, @NonNull MyTextView userNameTv,
      @NonNull RoundRectCornerImageView userPhoto) {
    this.rootView = rootView;
    this.attachImgFrame = attachImgFrame;
    this.attachImgOther = attachImgOther;
    this.fileIcon = fileIcon;
    this.fileNameTv = fileNameTv;
    this.filesLayout = filesLayout;
    this.msgOtherTv = msgOtherTv;
    this.timeOtherTv = timeOtherTv;
    this.userNameTv = userNameTv;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is added at most once, through addView below. That
    // call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_room_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomOtherBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go attachImgFrame, attachImgOther, fileIcon, fileNameTv, filesLayout, msgOtherTv,
    // timeOtherTv, userNameTv, userPhoto. Each sets id first, so a break leaves id naming the
    // first missing view; for example, if fileIcon and userPhoto were both missing, the exception
    // names fileIcon.
    missingId: {
      id = R.id.attachImgFrame;
      // attachImgFrame and filesLayout are container types; they are required just like the text
      // and image views.
      FrameLayout attachImgFrame = ViewBindings.findChildViewById(rootView, id);
      if (attachImgFrame == null) {
        break missingId;
      }

      id = R.id.attachImgOther;
      AppCompatImageView attachImgOther = ViewBindings.findChildViewById(rootView, id);
      if (attachImgOther == null) {
        break missingId;
      }

      id = R.id.fileIcon;
      AppCompatImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.fileNameTv;
      MyTextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.filesLayout;
      LinearLayout filesLayout = ViewBindings.findChildViewById(rootView, id);
      if (filesLayout == null) {
        break missingId;
      }

      id = R.id.msgOtherTv;
      MyTextView msgOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (msgOtherTv == null) {
        break missingId;
      }

      id = R.id.timeOtherTv;
      MyTextView timeOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (timeOtherTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      MyTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      RoundRectCornerImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // All nine lookups succeeded by this point. The cast still throws ClassCastException if the
      // root is not a LinearLayout.
      return new ChatRoomOtherBinding((LinearLayout) rootView, attachImgFrame, attachImgOther,
          fileIcon, fileNameTv, filesLayout, msgOtherTv, timeOtherTv, userNameTv, userPhoto);
    }
    // Only reached through a break, so id is the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
