/*
 * Binds the chat_unit_rv layout to typed fields. inflate builds the view tree and passes it to
 * bind, which looks up the time text, the user name text, the user photo and the nested
 * RecyclerView by id, then wraps them with the LinearLayout root. The binding only holds
 * references, so callers fill the views themselves. If any child is missing, binding stops with a
 * NullPointerException that names its id, so the layout and this class must stay in step.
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
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.customViews.RoundRectCornerImageView;

public final class ChatUnitRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView timeTv;

  @NonNull
  public final RecyclerView unitRv;

  @NonNull
  public final MyTextView userNameTv;

  @NonNull
  public final RoundRectCornerImageView userPhoto;

  private ChatUnitRvBinding(@NonNull LinearLayout rootView, @NonNull MyTextView timeTv,
      @NonNull RecyclerView unitRv, @NonNull MyTextView userNameTv,
      @NonNull RoundRectCornerImageView userPhoto) {
    this.rootView = rootView;
    this.timeTv = timeTv;
    this.unitRv = unitRv;
    this.userNameTv = userNameTv;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container; use the three-argument form
   * when the view will go into a known ViewGroup.
   */
  @NonNull
  public static ChatUnitRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatUnitRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching is done by hand below, so attachToParent true
    // needs a non-null parent or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.chat_unit_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUnitRvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching the root's children, so when a view is absent the
    // break leaves id naming exactly that view for the error message.
    missingId: {
      id = R.id.timeTv;
      MyTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.unitRv;
      RecyclerView unitRv = ViewBindings.findChildViewById(rootView, id);
      if (unitRv == null) {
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

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ChatUnitRvBinding((LinearLayout) rootView, timeTv, unitRv, userNameTv, userPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
