/*
 * Binds the chat_me_files layout, which holds four required children, to typed fields. inflate
 * builds the tree and defers to bind. bind resolves each id in turn and fails on the first one it
 * cannot find, so an instance exists only when all four views are present under a LinearLayout
 * root.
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

public final class ChatMeFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView attachFileIv;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final MyTextView fileNameTv;

  @NonNull
  public final MyTextView timeMeTv;

  private ChatMeFilesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView attachFileIv, @NonNull LinearLayout containerLayout,
      @NonNull MyTextView fileNameTv, @NonNull MyTextView timeMeTv) {
    this.rootView = rootView;
    this.attachFileIv = attachFileIv;
    this.containerLayout = containerLayout;
    this.fileNameTv = fileNameTv;
    this.timeMeTv = timeMeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMeFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and attachToParent false, so the
    // returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMeFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; the manual addView that follows is what attaches the
    // root. With attachToParent true and a null parent, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_me_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMeFilesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order attachFileIv, containerLayout, fileNameTv, timeMeTv. A missing view
    // stops the search at once, so views after it are never looked up.
    missingId: {
      id = R.id.attachFileIv;
      AppCompatImageView attachFileIv = ViewBindings.findChildViewById(rootView, id);
      if (attachFileIv == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.fileNameTv;
      MyTextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.timeMeTv;
      MyTextView timeMeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeMeTv == null) {
        break missingId;
      }

      return new ChatMeFilesBinding((LinearLayout) rootView, attachFileIv, containerLayout,
          fileNameTv, timeMeTv);
    }
    // id still holds the value set just before the failed lookup, which is how the message names
    // the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
