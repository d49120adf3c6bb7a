/*
 * Wraps the inflated new_rating_row layout, a LinearLayout root holding a rating row's text and
 * image views, and exposes each child as a typed final field. Callers either inflate the layout
 * through one of the two inflate overloads, both of which end in bind, or pass an already inflated
 * root straight to bind. bind looks up each of the eleven required children by id and builds the
 * instance only when all are found. Otherwise it throws with the resource name of the first one
 * missing, so no field is null once construction succeeds.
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
import com.elneren.gathernClient.huawei.ui.customViews.RoundRectCornerImageView;

public final class NewRatingRowBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView commentTv;

  @NonNull
  public final MyTextView dateTv;

  @NonNull
  public final MyTextView ownerCommentDateTv;

  @NonNull
  public final MyTextView ownerCommentTv;

  /**
   * The only child typed as a LinearLayout container rather than a text or image view, so bind
   * checks it with that type.
   */
  @NonNull
  public final LinearLayout ownerReplayLayout;

  @NonNull
  public final MyTextView ownerTitleTv;

  @NonNull
  public final RoundRectCornerImageView ownerUnitCoverIv;

  @NonNull
  public final MyTextView rateTextTv;

  @NonNull
  public final RoundRectCornerImageView ratingPhotoIv;

  @NonNull
  public final MyTextView ratingPointTv;

  @NonNull
  public final MyTextView userNameTv;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling this.
   */
  private NewRatingRowBinding(@NonNull LinearLayout rootView, @NonNull MyTextView commentTv,
      @NonNull MyTextView dateTv, @NonNull MyTextView ownerCommentDateTv,
      @NonNull MyTextView ownerCommentTv, @NonNull LinearLayout ownerReplayLayout,
      @NonNull MyTextView ownerTitleTv, @NonNull RoundRectCornerImageView ownerUnitCoverIv,
      @NonNull MyTextView rateTextTv, @NonNull RoundRectCornerImageView ratingPhotoIv,
      @NonNull MyTextView ratingPointTv, @NonNull MyTextView userNameTv) {
    this.rootView = rootView;
    this.commentTv = commentTv;
    this.dateTv = dateTv;
    this.ownerCommentDateTv = ownerCommentDateTv;
    this.ownerCommentTv = ownerCommentTv;
    this.ownerReplayLayout = ownerReplayLayout;
    this.ownerTitleTv = ownerTitleTv;
    this.ownerUnitCoverIv = ownerUnitCoverIv;
    this.rateTextTv = rateTextTv;
    this.ratingPhotoIv = ratingPhotoIv;
    this.ratingPointTv = ratingPointTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRatingRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRatingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.new_rating_row, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRatingRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores its id in id before searching, so after a break id names exactly the view
      // that failed. The order of these steps decides which name is reported when several views
      // are missing.
      id = R.id.commentTv;
      MyTextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      MyTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.ownerCommentDateTv;
      MyTextView ownerCommentDateTv = ViewBindings.findChildViewById(rootView, id);
      if (ownerCommentDateTv == null) {
        break missingId;
      }

      id = R.id.ownerCommentTv;
      MyTextView ownerCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (ownerCommentTv == null) {
        break missingId;
      }

      id = R.id.ownerReplayLayout;
      LinearLayout ownerReplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerReplayLayout == null) {
        break missingId;
      }

      id = R.id.ownerTitleTv;
      MyTextView ownerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ownerTitleTv == null) {
        break missingId;
      }

      id = R.id.ownerUnitCoverIv;
      RoundRectCornerImageView ownerUnitCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (ownerUnitCoverIv == null) {
        break missingId;
      }

      id = R.id.rateTextTv;
      MyTextView rateTextTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTextTv == null) {
        break missingId;
      }

      id = R.id.ratingPhotoIv;
      RoundRectCornerImageView ratingPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (ratingPhotoIv == null) {
        break missingId;
      }

      id = R.id.ratingPointTv;
      MyTextView ratingPointTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingPointTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      MyTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout; any other root view type throws
      // ClassCastException here.
      return new NewRatingRowBinding((LinearLayout) rootView, commentTv, dateTv, ownerCommentDateTv,
          ownerCommentTv, ownerReplayLayout, ownerTitleTv, ownerUnitCoverIv, rateTextTv,
          ratingPhotoIv, ratingPointTv, userNameTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For example, if the commentTv lookup failed, the message carries that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
