/*
 * Binds the chat_room_me layout to typed fields for its five required children. inflate creates
 * the tree, optionally adds it to a parent, and calls bind. bind looks up each id in turn and
 * constructs the instance only when all five are found, so a binding never holds a null view.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.customViews.RoundRectCornerImageView;

public final class ChatRoomMeBinding implements ViewBinding {
  /**
   * Returned through getRoot; the children below are all found under this view by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView msgMeTv;

  @NonNull
  public final AppCompatImageView resendTv;

  @NonNull
  public final MyTextView timeMeTv;

  @NonNull
  public final MyTextView userNameTv;

  @NonNull
  public final RoundRectCornerImageView userPhoto;

  private ChatRoomMeBinding(@NonNull LinearLayout rootView, @NonNull MyTextView msgMeTv,
      @NonNull AppCompatImageView resendTv, @NonNull MyTextView timeMeTv,
      @NonNull MyTextView userNameTv, @NonNull RoundRectCornerImageView userPhoto) {
    this.rootView = rootView;
    this.msgMeTv = msgMeTv;
    this.resendTv = resendTv;
    this.timeMeTv = timeMeTv;
    this.userNameTv = userNameTv;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_room_me, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, in which case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomMeBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups is msgMeTv, resendTv, timeMeTv, userNameTv, userPhoto. For example, a
    // layout lacking both resendTv and userPhoto reports resendTv, because the search stops at the
    // first failure.
    missingId: {
      id = R.id.msgMeTv;
      MyTextView msgMeTv = ViewBindings.findChildViewById(rootView, id);
      if (msgMeTv == null) {
        break missingId;
      }

      id = R.id.resendTv;
      AppCompatImageView resendTv = ViewBindings.findChildViewById(rootView, id);
      if (resendTv == null) {
        break missingId;
      }

      id = R.id.timeMeTv;
      MyTextView timeMeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeMeTv == null) {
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

      // Each argument is non-null here because every null result broke out of the block before
      // this line.
      return new ChatRoomMeBinding((LinearLayout) rootView, msgMeTv, resendTv, timeMeTv, userNameTv,
          userPhoto);
    }
    // Resolves the id captured before the failed lookup to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
