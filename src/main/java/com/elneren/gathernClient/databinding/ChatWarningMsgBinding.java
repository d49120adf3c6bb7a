/*
 * Binds the chat_warning_msg layout, a LinearLayout root holding one warning text view, which is
 * exposed as warningTv after inflate or bind. bind fails with a NullPointerException naming the id
 * if that view is absent.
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

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class ChatWarningMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView warningTv;

  private ChatWarningMsgBinding(@NonNull LinearLayout rootView, @NonNull MyTextView warningTv) {
    this.rootView = rootView;
    this.warningTv = warningTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatWarningMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatWarningMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToRoot false and added by hand afterwards, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_warning_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatWarningMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    String missingId;
    // With only one id to report, the resource name is resolved inside the failing check rather
    // than after the block.
    missingId: {
      MyTextView warningTv = ViewBindings.findChildViewById(rootView, R.id.warningTv);
      if (warningTv == null) {
        missingId = rootView.getResources().getResourceName(R.id.warningTv);
        break missingId;
      }
      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ChatWarningMsgBinding((LinearLayout) rootView, warningTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
