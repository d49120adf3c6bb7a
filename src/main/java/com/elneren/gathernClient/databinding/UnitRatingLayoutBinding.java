/*
 * Binds the views of the unit_rating_layout resource to typed final fields, so callers can reach
 * each one without looking it up again. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child by id in a fixed order and also binds the nested
 * placeholder through that class's own bind. The object is built only when every lookup succeeds;
 * otherwise the first missing id is reported by resource name in a NullPointerException.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.customViews.RoundRectCornerImageView;

public final class UnitRatingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView commentTv;

  @NonNull
  public final MyTextView dateTv;

  /**
   * Holds a nested binding object, not a plain view. Its own required children are checked when
   * this layout is bound, not later.
   */
  @NonNull
  public final UnitRatingHiddenPlaceHolderBinding includedHiddenPlaceHolder;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MyTextView moreTv;

  @NonNull
  public final MyTextView ownerCommentDateTv;

  @NonNull
  public final MyTextView ownerCommentTv;

  /**
   * The owner reply views, ownerReplayLayout and the owner* text and cover views, are required
   * like the rest. A layout without them fails in bind even if a caller never shows a reply.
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
  public final MyTextView ratingPointTv;

  @NonNull
  public final MyTextView userNameTv;

  private UnitRatingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView commentTv, @NonNull MyTextView dateTv,
      @NonNull UnitRatingHiddenPlaceHolderBinding includedHiddenPlaceHolder,
      @NonNull LinearLayout mainLayout, @NonNull MyTextView moreTv,
      @NonNull MyTextView ownerCommentDateTv, @NonNull MyTextView ownerCommentTv,
      @NonNull LinearLayout ownerReplayLayout, @NonNull MyTextView ownerTitleTv,
      @NonNull RoundRectCornerImageView ownerUnitCoverIv, @NonNull MyTextView rateTextTv,
      @NonNull MyTextView ratingPointTv, @NonNull MyTextView userNameTv) {
    this.rootView = rootView;
    this.commentTv = commentTv;
    this.dateTv = dateTv;
    this.includedHiddenPlaceHolder = includedHiddenPlaceHolder;
    this.mainLayout = mainLayout;
    this.moreTv = moreTv;
    this.ownerCommentDateTv = ownerCommentDateTv;
    this.ownerCommentTv = ownerCommentTv;
    this.ownerReplayLayout = ownerReplayLayout;
    this.ownerTitleTv = ownerTitleTv;
    this.ownerUnitCoverIv = ownerUnitCoverIv;
    this.rateTextTv = rateTextTv;
    this.ratingPointTv = ratingPointTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitRatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout_* attributes have no parent to resolve
    // against. The returned root is also not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitRatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params generated from it. Attaching here
    // would make inflate return the parent instead of the root, and bind would then search the
    // wrong tree.
    View root = inflater.inflate(R.layout.unit_rating_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException, so callers
      // that attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitRatingLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried.
    // Only the success path returns from inside it, so any break always reaches the throw below.
    missingId: {
      id = R.id.commentTv;
      // findChildViewById searches the descendants of rootView. For example, if commentTv is found
      // but dateTv is absent, id equals R.id.dateTv at the break and the message names dateTv.
      MyTextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      MyTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.includedHiddenPlaceHolder;
      View includedHiddenPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (includedHiddenPlaceHolder == null) {
        break missingId;
      }
      // A missing view inside the placeholder throws from that class's bind, with its own id,
      // before the lookups for mainLayout onward run.
      UnitRatingHiddenPlaceHolderBinding binding_includedHiddenPlaceHolder = UnitRatingHiddenPlaceHolderBinding.bind(includedHiddenPlaceHolder);

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.moreTv;
      MyTextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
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

      // Reached only after all thirteen views are found. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new UnitRatingLayoutBinding((ConstraintLayout) rootView, commentTv, dateTv,
          binding_includedHiddenPlaceHolder, mainLayout, moreTv, ownerCommentDateTv, ownerCommentTv,
          ownerReplayLayout, ownerTitleTv, ownerUnitCoverIv, rateTextTv, ratingPointTv, userNameTv);
    }
    // getResourceName maps the stored id to a package:type/entry name. It throws
    // Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
