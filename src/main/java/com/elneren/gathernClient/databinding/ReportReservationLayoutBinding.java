/*
 * Holds typed references to the views of the report_reservation_layout resource so callers can
 * reach them without looking them up by ID. Either inflate overload builds the view tree and hands
 * it to bind, which finds 22 required children and passes them, with the root, to the private
 * constructor. bind can also be called directly on a tree that was inflated elsewhere. Every field
 * is final and set once, so a binding stays tied to the one tree it was built from. If any child
 * is absent, bind throws instead of returning a partial binding.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingRequest;
import com.elneren.gathernClient.huawei.ui.customViews.MyEditText;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class ReportReservationLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final FrameLayout frameImageTransfer;

  @NonNull
  public final ImageView imageInvoice;

  @NonNull
  public final LoadingRequest loadingRequest;

  @NonNull
  public final ImageView photoCapture;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio10;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioButton radio6;

  @NonNull
  public final RadioButton radio7;

  @NonNull
  public final RadioButton radio8;

  @NonNull
  public final RadioButton radio9;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MyTextView reportDetailsError;

  @NonNull
  public final MyEditText reportEt;

  @NonNull
  public final MyTextView reportKindError;

  @NonNull
  public final Button save;

  @NonNull
  public final MyTextView textOnImage;

  /**
   * Only bind calls this. The radio parameters run radio1, radio10, radio2 and so on in sorted
   * name order, so the positional arguments in bind must keep that same order or the fields get
   * swapped buttons.
   */
  private ReportReservationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelImage, @NonNull AppCompatImageView closeIV,
      @NonNull FrameLayout frameImageTransfer, @NonNull ImageView imageInvoice,
      @NonNull LoadingRequest loadingRequest, @NonNull ImageView photoCapture,
      @NonNull RadioButton radio1, @NonNull RadioButton radio10, @NonNull RadioButton radio2,
      @NonNull RadioButton radio3, @NonNull RadioButton radio4, @NonNull RadioButton radio5,
      @NonNull RadioButton radio6, @NonNull RadioButton radio7, @NonNull RadioButton radio8,
      @NonNull RadioButton radio9, @NonNull RadioGroup radioGroup,
      @NonNull MyTextView reportDetailsError, @NonNull MyEditText reportEt,
      @NonNull MyTextView reportKindError, @NonNull Button save, @NonNull MyTextView textOnImage) {
    this.rootView = rootView;
    this.cancelImage = cancelImage;
    this.closeIV = closeIV;
    this.frameImageTransfer = frameImageTransfer;
    this.imageInvoice = imageInvoice;
    this.loadingRequest = loadingRequest;
    this.photoCapture = photoCapture;
    this.radio1 = radio1;
    this.radio10 = radio10;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radio6 = radio6;
    this.radio7 = radio7;
    this.radio8 = radio8;
    this.radio9 = radio9;
    this.radioGroup = radioGroup;
    this.reportDetailsError = reportDetailsError;
    this.reportEt = reportEt;
    this.reportKindError = reportKindError;
    this.save = save;
    this.textOnImage = textOnImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build LayoutParams from,
   * and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ReportReservationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportReservationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true, because the inflater would otherwise
    // return parent rather than the layout root that bind needs. parent still lets the inflater
    // build LayoutParams for the root.
    View root = inflater.inflate(R.layout.report_reservation_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportReservationLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error path, with id
    // still set to the ID that failed. Only a full set of successful lookups reaches the return
    // inside the block.
    missingId: {
      id = R.id.cancelImage;
      // findChildViewById searches the descendants of rootView, not rootView itself. It returns
      // null when nothing matches or when rootView is not a ViewGroup. The result is cast to the
      // declared type, so a view of another class under this ID fails with ClassCastException.
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.closeIV;
      AppCompatImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.frameImageTransfer;
      FrameLayout frameImageTransfer = ViewBindings.findChildViewById(rootView, id);
      if (frameImageTransfer == null) {
        break missingId;
      }

      id = R.id.imageInvoice;
      ImageView imageInvoice = ViewBindings.findChildViewById(rootView, id);
      if (imageInvoice == null) {
        break missingId;
      }

      id = R.id.loadingRequest;
      LoadingRequest loadingRequest = ViewBindings.findChildViewById(rootView, id);
      if (loadingRequest == null) {
        break missingId;
      }

      // The resource is named photo_capture while the field is photoCapture, so the error message
      // for a missing view shows photo_capture.
      id = R.id.photo_capture;
      ImageView photoCapture = ViewBindings.findChildViewById(rootView, id);
      if (photoCapture == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio10;
      RadioButton radio10 = ViewBindings.findChildViewById(rootView, id);
      if (radio10 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      RadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radio5;
      RadioButton radio5 = ViewBindings.findChildViewById(rootView, id);
      if (radio5 == null) {
        break missingId;
      }

      id = R.id.radio6;
      RadioButton radio6 = ViewBindings.findChildViewById(rootView, id);
      if (radio6 == null) {
        break missingId;
      }

      id = R.id.radio7;
      RadioButton radio7 = ViewBindings.findChildViewById(rootView, id);
      if (radio7 == null) {
        break missingId;
      }

      id = R.id.radio8;
      RadioButton radio8 = ViewBindings.findChildViewById(rootView, id);
      if (radio8 == null) {
        break missingId;
      }

      id = R.id.radio9;
      RadioButton radio9 = ViewBindings.findChildViewById(rootView, id);
      if (radio9 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.reportDetailsError;
      MyTextView reportDetailsError = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailsError == null) {
        break missingId;
      }

      id = R.id.reportEt;
      MyEditText reportEt = ViewBindings.findChildViewById(rootView, id);
      if (reportEt == null) {
        break missingId;
      }

      id = R.id.reportKindError;
      MyTextView reportKindError = ViewBindings.findChildViewById(rootView, id);
      if (reportKindError == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.textOnImage;
      MyTextView textOnImage = ViewBindings.findChildViewById(rootView, id);
      if (textOnImage == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout, even when
      // every child was found.
      return new ReportReservationLayoutBinding((LinearLayout) rootView, cancelImage, closeIV,
          frameImageTransfer, imageInvoice, loadingRequest, photoCapture, radio1, radio10, radio2,
          radio3, radio4, radio5, radio6, radio7, radio8, radio9, radioGroup, reportDetailsError,
          reportEt, reportKindError, save, textOnImage);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a binding with every view or this exception, never a binding with empty
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
