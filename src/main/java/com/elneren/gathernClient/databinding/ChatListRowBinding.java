/*
 * Binds the chat_list_row layout to typed fields. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up eight required children by id and passes them, with the
 * root cast to LinearLayout, to the private constructor. Because the constructor is private, bind
 * is the only way to get an instance, so every field is non-null once a binding exists.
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

public final class ChatListRowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRectCornerImageView chatIv;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final MyTextView msgTv;

  @NonNull
  public final MyTextView nameTv;

  @NonNull
  public final MyTextView noOfMsgTv;

  @NonNull
  public final AppCompatImageView seenIv;

  @NonNull
  public final MyTextView timeTv;

  @NonNull
  public final AppCompatImageView verifiedIv;

  private ChatListRowBinding(@NonNull LinearLayout rootView, @NonNull RoundRectCornerImageView chatIv,
      @NonNull LinearLayout containerLayout, @NonNull MyTextView msgTv, @NonNull MyTextView nameTv,
      @NonNull MyTextView noOfMsgTv, @NonNull AppCompatImageView seenIv,
      @NonNull MyTextView timeTv, @NonNull AppCompatImageView verifiedIv) {
    this.rootView = rootView;
    this.chatIv = chatIv;
    this.containerLayout = containerLayout;
    this.msgTv = msgTv;
    this.nameTv = nameTv;
    this.noOfMsgTv = noOfMsgTv;
    this.seenIv = seenIv;
    this.timeTv = timeTv;
    this.verifiedIv = verifiedIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params here.
    // Attaching happens through addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.chat_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id naming the
    // first missing view in lookup order. For example, if msgTv and timeTv were both absent, the
    // search stops at msgTv and the exception names msgTv.
    missingId: {
      id = R.id.chatIv;
      RoundRectCornerImageView chatIv = ViewBindings.findChildViewById(rootView, id);
      if (chatIv == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.msgTv;
      MyTextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      MyTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noOfMsgTv;
      MyTextView noOfMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (noOfMsgTv == null) {
        break missingId;
      }

      id = R.id.seenIv;
      AppCompatImageView seenIv = ViewBindings.findChildViewById(rootView, id);
      if (seenIv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      MyTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.verifiedIv;
      AppCompatImageView verifiedIv = ViewBindings.findChildViewById(rootView, id);
      if (verifiedIv == null) {
        break missingId;
      }

      // Even when every child was found, this cast throws ClassCastException if the given root is
      // not a LinearLayout.
      return new ChatListRowBinding((LinearLayout) rootView, chatIv, containerLayout, msgTv,
          nameTv, noOfMsgTv, seenIv, timeTv, verifiedIv);
    }
    // Runs only after a break; it turns the numeric id back into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
