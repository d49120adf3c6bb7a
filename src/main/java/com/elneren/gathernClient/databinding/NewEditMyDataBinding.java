/*
 * Binds the new_edit_my_data screen: a ConstraintLayout root with a back image, a title, a save
 * button, a scroll view, a loading indicator and two included sub-layouts. bind finds each child
 * by id. For the two included parts it wraps the found view in that part's own binding, so callers
 * reach the nested views through displayLayout and editLayout. A missing id at either level ends
 * binding with a NullPointerException that names it.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingAnimation;
import com.elneren.gathernClient.huawei.ui.customViews.MyImageView;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class NewEditMyDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding over the included display section rather than a raw view, so its children are
   * reached through this object.
   */
  @NonNull
  public final DisplayLayoutBinding displayLayout;

  @NonNull
  public final ProfileEditLayoutBinding editLayout;

  @NonNull
  public final MyImageView imageBack;

  @NonNull
  public final LoadingAnimation loading;

  @NonNull
  public final ScrollView maingScroll;

  @NonNull
  public final Button saveTv;

  @NonNull
  public final MyTextView titleTv;

  private NewEditMyDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull DisplayLayoutBinding displayLayout, @NonNull ProfileEditLayoutBinding editLayout,
      @NonNull MyImageView imageBack, @NonNull LoadingAnimation loading,
      @NonNull ScrollView maingScroll, @NonNull Button saveTv, @NonNull MyTextView titleTv) {
    this.rootView = rootView;
    this.displayLayout = displayLayout;
    this.editLayout = editLayout;
    this.imageBack = imageBack;
    this.loading = loading;
    this.maingScroll = maingScroll;
    this.saveTv = saveTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewEditMyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEditMyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false only supplies layout params; adding the view to the
    // parent happens in the next step, when asked.
    View root = inflater.inflate(R.layout.new_edit_my_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEditMyDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.displayLayout;
      // Found first as a plain View, so a missing include is reported under this screen's id
      // before the nested binding runs.
      View displayLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayLayout == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children. For any missing one it throws
      // with that layout's id, before the later ids here are ever checked.
      DisplayLayoutBinding binding_displayLayout = DisplayLayoutBinding.bind(displayLayout);

      id = R.id.editLayout;
      View editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }
      // Same pattern as the display section: the found view must satisfy
      // ProfileEditLayoutBinding's own required ids.
      ProfileEditLayoutBinding binding_editLayout = ProfileEditLayoutBinding.bind(editLayout);

      id = R.id.imageBack;
      MyImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingAnimation loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.maingScroll;
      ScrollView maingScroll = ViewBindings.findChildViewById(rootView, id);
      if (maingScroll == null) {
        break missingId;
      }

      id = R.id.saveTv;
      Button saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MyTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new NewEditMyDataBinding((ConstraintLayout) rootView, binding_displayLayout,
          binding_editLayout, imageBack, loading, maingScroll, saveTv, titleTv);
    }
    // id holds the last id tried. For example, it is R.id.saveTv if every earlier lookup succeeded
    // and only the save button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
