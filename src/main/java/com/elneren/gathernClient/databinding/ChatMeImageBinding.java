/*
 * Binds the chat_me_image layout, whose root must be a LinearLayout holding three required
 * children, to typed fields. inflate produces the tree and hands it to bind. bind resolves
 * attachmentIv, containerLayout and timeMeTv in that order and builds the instance only if none is
 * missing.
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

public final class ChatMeImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView attachmentIv;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final MyTextView timeMeTv;

  private ChatMeImageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView attachmentIv, @NonNull LinearLayout containerLayout,
      @NonNull MyTextView timeMeTv) {
    this.rootView = rootView;
    this.attachmentIv = attachmentIv;
    this.containerLayout = containerLayout;
    this.timeMeTv = timeMeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while attachment is handled separately keeps parent-derived layout params
    // without adding the view twice. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_me_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMeImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared failure exit: every null check breaks to the same throw.
    // The id set just before the failing lookup is the one reported.
    missingId: {
      id = R.id.attachmentIv;
      AppCompatImageView attachmentIv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIv == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.timeMeTv;
      MyTextView timeMeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeMeTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast still throws if the view is
      // not a LinearLayout.
      return new ChatMeImageBinding((LinearLayout) rootView, attachmentIv, containerLayout,
          timeMeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
