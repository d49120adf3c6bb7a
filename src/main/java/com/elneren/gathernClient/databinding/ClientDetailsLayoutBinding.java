/*
 * Binds the client_details_layout layout. inflate builds the tree and passes the root to bind,
 * which looks up eight children under the LinearLayout root: six MyTextView views and two
 * AppCompatImageView views. The lookups run in a fixed order and stop at the first absent view,
 * throwing a NullPointerException that names its resource. An instance is built only when all
 * eight are found. Each field takes the view whose id has the same name, including NameTv.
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

public final class ClientDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView NameTv;

  @NonNull
  public final MyTextView dateOfBirthTv;

  @NonNull
  public final AppCompatImageView editProfileIv;

  @NonNull
  public final AppCompatImageView flagIv;

  @NonNull
  public final MyTextView flagTv;

  @NonNull
  public final MyTextView nationalIdTitleTv;

  @NonNull
  public final MyTextView nationalIdTv;

  @NonNull
  public final MyTextView profileHint;

  /**
   * The constructor is private, so instances come only from bind, and every field therefore holds
   * a view that was actually found.
   */
  private ClientDetailsLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyTextView NameTv,
      @NonNull MyTextView dateOfBirthTv, @NonNull AppCompatImageView editProfileIv,
      @NonNull AppCompatImageView flagIv, @NonNull MyTextView flagTv,
      @NonNull MyTextView nationalIdTitleTv, @NonNull MyTextView nationalIdTv,
      @NonNull MyTextView profileHint) {
    this.rootView = rootView;
    this.NameTv = NameTv;
    this.dateOfBirthTv = dateOfBirthTv;
    this.editProfileIv = editProfileIv;
    this.flagIv = flagIv;
    this.flagTv = flagTv;
    this.nationalIdTitleTv = nationalIdTitleTv;
    this.nationalIdTv = nationalIdTv;
    this.profileHint = profileHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. parent only supplies layout params here, and attaching
    // happens below; that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.client_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientDetailsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, and a break leaves it pointing at the
    // missing view. For example, if NameTv through flagTv are present but nationalIdTitleTv is
    // not, the block exits at that check, the error names nationalIdTitleTv, and the last two
    // lookups never run.
    missingId: {
      id = R.id.NameTv;
      MyTextView NameTv = ViewBindings.findChildViewById(rootView, id);
      if (NameTv == null) {
        break missingId;
      }

      id = R.id.dateOfBirthTv;
      MyTextView dateOfBirthTv = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthTv == null) {
        break missingId;
      }

      id = R.id.editProfileIv;
      AppCompatImageView editProfileIv = ViewBindings.findChildViewById(rootView, id);
      if (editProfileIv == null) {
        break missingId;
      }

      id = R.id.flagIv;
      AppCompatImageView flagIv = ViewBindings.findChildViewById(rootView, id);
      if (flagIv == null) {
        break missingId;
      }

      id = R.id.flagTv;
      MyTextView flagTv = ViewBindings.findChildViewById(rootView, id);
      if (flagTv == null) {
        break missingId;
      }

      id = R.id.nationalIdTitleTv;
      MyTextView nationalIdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdTitleTv == null) {
        break missingId;
      }

      id = R.id.nationalIdTv;
      MyTextView nationalIdTv = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdTv == null) {
        break missingId;
      }

      id = R.id.profileHint;
      MyTextView profileHint = ViewBindings.findChildViewById(rootView, id);
      if (profileHint == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. If the layout root is another type, this
      // throws ClassCastException after all lookups have passed.
      return new ClientDetailsLayoutBinding((LinearLayout) rootView, NameTv, dateOfBirthTv,
          editProfileIv, flagIv, flagTv, nationalIdTitleTv, nationalIdTv, profileHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
