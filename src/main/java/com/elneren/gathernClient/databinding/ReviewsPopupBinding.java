/*
 * Holds direct references to the views of the reviews_popup layout so callers can use them without
 * repeated lookups. A caller gets an instance from one of the inflate methods, which inflate the
 * layout and pass its root to bind, or by calling bind on a root inflated elsewhere. bind resolves
 * every required child by id in a fixed order. It then either builds the instance through the
 * private constructor or throws on the first id it cannot find. Every field is final and set once,
 * so the references stay tied to the one view tree that was bound.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingRequest;
import com.elneren.gathernClient.huawei.ui.customViews.MyEditText;
import com.elneren.gathernClient.huawei.ui.customViews.MyImageView;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.customViews.RoundRectCornerImageView;

public final class ReviewsPopupBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind fills it by casting the view it was given,
   * so it is the same object as rootReviewsConstraint.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appRv;

  @NonNull
  public final MyImageView backIv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button callOfActionTv;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final MyTextView chaletNameTv;

  @NonNull
  public final RecyclerView chaletRv;

  @NonNull
  public final MyTextView checkInTv;

  @NonNull
  public final RecyclerView cleanRv;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final MyEditText commentEt;

  @NonNull
  public final MyEditText commentForGathernEt;

  @NonNull
  public final LinearLayout firstContainerLayout;

  @NonNull
  public final FrameLayout frameImageTransfer;

  @NonNull
  public final RoundRectCornerImageView headImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView imageInvoice;

  @NonNull
  public final RecyclerView inviteFriendRv;

  @NonNull
  public final LoadingRequest loadingRequest;

  @NonNull
  public final RecyclerView locationInfoRv;

  @NonNull
  public final NestedScrollView mainScroll;

  @NonNull
  public final LinearLayout part1Layout;

  @NonNull
  public final LinearLayout part2Layout;

  @NonNull
  public final LinearLayout part3Layout;

  @NonNull
  public final ImageView photoCapture;

  /**
   * Not looked up by id: bind assigns the root view itself here, because the child search it uses
   * never examines the root, so this field and getRoot always refer to the same view.
   */
  @NonNull
  public final ConstraintLayout rootReviewsConstraint;

  @NonNull
  public final LinearLayout secondContainerLayout;

  @NonNull
  public final RecyclerView stuffRv;

  @NonNull
  public final MyTextView textOnImage;

  @NonNull
  public final MyTextView titleTv;

  @NonNull
  public final MyTextView unitNameTv;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; the constructor only stores them.
   */
  private ReviewsPopupBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView appRv,
      @NonNull MyImageView backIv, @NonNull LinearLayout bottomLayout,
      @NonNull Button callOfActionTv, @NonNull ImageView cancelImage,
      @NonNull MyTextView chaletNameTv, @NonNull RecyclerView chaletRv,
      @NonNull MyTextView checkInTv, @NonNull RecyclerView cleanRv,
      @NonNull AppCompatImageView closeIv, @NonNull MyEditText commentEt,
      @NonNull MyEditText commentForGathernEt, @NonNull LinearLayout firstContainerLayout,
      @NonNull FrameLayout frameImageTransfer, @NonNull RoundRectCornerImageView headImage,
      @NonNull LinearLayout headerLayout, @NonNull ImageView imageInvoice,
      @NonNull RecyclerView inviteFriendRv, @NonNull LoadingRequest loadingRequest,
      @NonNull RecyclerView locationInfoRv, @NonNull NestedScrollView mainScroll,
      @NonNull LinearLayout part1Layout, @NonNull LinearLayout part2Layout,
      @NonNull LinearLayout part3Layout, @NonNull ImageView photoCapture,
      @NonNull ConstraintLayout rootReviewsConstraint,
      @NonNull LinearLayout secondContainerLayout, @NonNull RecyclerView stuffRv,
      @NonNull MyTextView textOnImage, @NonNull MyTextView titleTv,
      @NonNull MyTextView unitNameTv) {
    this.rootView = rootView;
    this.appRv = appRv;
    this.backIv = backIv;
    this.bottomLayout = bottomLayout;
    this.callOfActionTv = callOfActionTv;
    this.cancelImage = cancelImage;
    this.chaletNameTv = chaletNameTv;
    this.chaletRv = chaletRv;
    this.checkInTv = checkInTv;
    this.cleanRv = cleanRv;
    this.closeIv = closeIv;
    this.commentEt = commentEt;
    this.commentForGathernEt = commentForGathernEt;
    this.firstContainerLayout = firstContainerLayout;
    this.frameImageTransfer = frameImageTransfer;
    this.headImage = headImage;
    this.headerLayout = headerLayout;
    this.imageInvoice = imageInvoice;
    this.inviteFriendRv = inviteFriendRv;
    this.loadingRequest = loadingRequest;
    this.locationInfoRv = locationInfoRv;
    this.mainScroll = mainScroll;
    this.part1Layout = part1Layout;
    this.part2Layout = part2Layout;
    this.part3Layout = part3Layout;
    this.photoCapture = photoCapture;
    this.rootReviewsConstraint = rootReviewsConstraint;
    this.secondContainerLayout = secondContainerLayout;
    this.stuffRv = stuffRv;
    this.textOnImage = textOnImage;
    this.titleTv = titleTv;
    this.unitNameTv = unitNameTv;
  }

  /**
   * Returns the ConstraintLayout the instance was bound to, narrowing the ViewBinding return type
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not built for any container and
   * the view is left detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ReviewsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so it returns
    // the inflated root rather than the parent and bind receives the layout's own top view;
    // passing parent still lets it build layout parameters for that parent.
    View root = inflater.inflate(R.layout.reviews_popup, parent, false);
    // Attachment is done here instead; attachToParent true with a null parent makes this call
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child by id and throws NullPointerException naming the first absent id, so a
   * partly matching view tree never yields an instance; it can also throw ClassCastException if
   * the root or a found view has a different type than its field.
   */
  @NonNull
  public static ReviewsPopupBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is set before each search so that, after a break, it still
    // names the view that was missing.
    int id;
    // Labeled block used as a single failure exit: any break skips the constructor call and falls
    // through to the exception below, while success returns from inside the block.
    missingId: {
      id = R.id.appRv;
      // findChildViewById searches only the root's children and their descendants and returns the
      // first match in child order. It returns null when rootView is not a ViewGroup, so in that
      // case this first check fails. The result is cast to the type it is assigned to.
      RecyclerView appRv = ViewBindings.findChildViewById(rootView, id);
      if (appRv == null) {
        break missingId;
      }

      id = R.id.backIv;
      MyImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.callOfActionTv;
      Button callOfActionTv = ViewBindings.findChildViewById(rootView, id);
      if (callOfActionTv == null) {
        break missingId;
      }

      id = R.id.cancelImage;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.chaletNameTv;
      MyTextView chaletNameTv = ViewBindings.findChildViewById(rootView, id);
      if (chaletNameTv == null) {
        break missingId;
      }

      id = R.id.chaletRv;
      RecyclerView chaletRv = ViewBindings.findChildViewById(rootView, id);
      if (chaletRv == null) {
        break missingId;
      }

      id = R.id.checkInTv;
      MyTextView checkInTv = ViewBindings.findChildViewById(rootView, id);
      if (checkInTv == null) {
        break missingId;
      }

      id = R.id.cleanRv;
      RecyclerView cleanRv = ViewBindings.findChildViewById(rootView, id);
      if (cleanRv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.commentEt;
      MyEditText commentEt = ViewBindings.findChildViewById(rootView, id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.commentForGathernEt;
      MyEditText commentForGathernEt = ViewBindings.findChildViewById(rootView, id);
      if (commentForGathernEt == null) {
        break missingId;
      }

      id = R.id.firstContainerLayout;
      LinearLayout firstContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstContainerLayout == null) {
        break missingId;
      }

      id = R.id.frameImageTransfer;
      FrameLayout frameImageTransfer = ViewBindings.findChildViewById(rootView, id);
      if (frameImageTransfer == null) {
        break missingId;
      }

      id = R.id.headImage;
      RoundRectCornerImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageInvoice;
      ImageView imageInvoice = ViewBindings.findChildViewById(rootView, id);
      if (imageInvoice == null) {
        break missingId;
      }

      id = R.id.inviteFriendRv;
      RecyclerView inviteFriendRv = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendRv == null) {
        break missingId;
      }

      id = R.id.loadingRequest;
      LoadingRequest loadingRequest = ViewBindings.findChildViewById(rootView, id);
      if (loadingRequest == null) {
        break missingId;
      }

      id = R.id.locationInfoRv;
      RecyclerView locationInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoRv == null) {
        break missingId;
      }

      id = R.id.mainScroll;
      NestedScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.part1Layout;
      LinearLayout part1Layout = ViewBindings.findChildViewById(rootView, id);
      if (part1Layout == null) {
        break missingId;
      }

      id = R.id.part2Layout;
      LinearLayout part2Layout = ViewBindings.findChildViewById(rootView, id);
      if (part2Layout == null) {
        break missingId;
      }

      id = R.id.part3Layout;
      LinearLayout part3Layout = ViewBindings.findChildViewById(rootView, id);
      if (part3Layout == null) {
        break missingId;
      }

      // The resource id here is photo_capture while the field is photoCapture, so renaming that id
      // in the layout means changing this line.
      id = R.id.photo_capture;
      ImageView photoCapture = ViewBindings.findChildViewById(rootView, id);
      if (photoCapture == null) {
        break missingId;
      }

      // The root is cast here, after the lookups above have succeeded; a root that is a ViewGroup
      // but not a ConstraintLayout therefore throws ClassCastException at this point rather than
      // the missing-id exception.
      ConstraintLayout rootReviewsConstraint = (ConstraintLayout) rootView;

      id = R.id.secondContainerLayout;
      LinearLayout secondContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondContainerLayout == null) {
        break missingId;
      }

      id = R.id.stuffRv;
      RecyclerView stuffRv = ViewBindings.findChildViewById(rootView, id);
      if (stuffRv == null) {
        break missingId;
      }

      id = R.id.textOnImage;
      MyTextView textOnImage = ViewBindings.findChildViewById(rootView, id);
      if (textOnImage == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MyTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unitNameTv;
      MyTextView unitNameTv = ViewBindings.findChildViewById(rootView, id);
      if (unitNameTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; argument order must match the constructor's
      // parameter order, and the root is passed both as rootView and as rootReviewsConstraint.
      return new ReviewsPopupBinding((ConstraintLayout) rootView, appRv, backIv, bottomLayout,
          callOfActionTv, cancelImage, chaletNameTv, chaletRv, checkInTv, cleanRv, closeIv,
          commentEt, commentForGathernEt, firstContainerLayout, frameImageTransfer, headImage,
          headerLayout, imageInvoice, inviteFriendRv, loadingRequest, locationInfoRv, mainScroll,
          part1Layout, part2Layout, part3Layout, photoCapture, rootReviewsConstraint,
          secondContainerLayout, stuffRv, textOnImage, titleTv, unitNameTv);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:type/entry, for example one ending in id/appRv when appRv is missing; an id unknown
    // to these resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the lookups after the break never ran; a
    // layout missing two views shows only the earlier one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
