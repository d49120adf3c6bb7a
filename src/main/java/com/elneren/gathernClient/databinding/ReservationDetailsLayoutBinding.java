/*
 * Holds typed references to the 13 required views of the reservation_details_layout resource.
 * Either inflate overload builds the tree from that resource and passes it to bind. bind looks up
 * each child and hands them all to the private constructor, or throws NullPointerException naming
 * the first ID it could not find. Eleven of the children are MyTextView; insuranceContainer and
 * shareLayout are LinearLayout. The root must itself be a LinearLayout. Every field is final, so a
 * binding stays tied to the one tree it was built from.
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

public final class ReservationDetailsLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView areaNameTv;

  @NonNull
  public final MyTextView chaletNameTv;

  @NonNull
  public final MyTextView checkInDateTv;

  @NonNull
  public final MyTextView checkInTimeTv;

  @NonNull
  public final MyTextView checkOutDateTv;

  @NonNull
  public final MyTextView checkOutTimeTv;

  @NonNull
  public final MyTextView cityNameTv;

  @NonNull
  public final LinearLayout insuranceContainer;

  @NonNull
  public final MyTextView insuranceDetails;

  @NonNull
  public final MyTextView insuranceTv;

  @NonNull
  public final MyTextView nightsTv;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final MyTextView unitNameTv;

  /**
   * Only bind calls this. Its arguments are positional and of only two types, so swapping two
   * MyTextView arguments in bind would compile but bind the wrong views.
   */
  private ReservationDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView areaNameTv, @NonNull MyTextView chaletNameTv,
      @NonNull MyTextView checkInDateTv, @NonNull MyTextView checkInTimeTv,
      @NonNull MyTextView checkOutDateTv, @NonNull MyTextView checkOutTimeTv,
      @NonNull MyTextView cityNameTv, @NonNull LinearLayout insuranceContainer,
      @NonNull MyTextView insuranceDetails, @NonNull MyTextView insuranceTv,
      @NonNull MyTextView nightsTv, @NonNull LinearLayout shareLayout,
      @NonNull MyTextView unitNameTv) {
    this.rootView = rootView;
    this.areaNameTv = areaNameTv;
    this.chaletNameTv = chaletNameTv;
    this.checkInDateTv = checkInDateTv;
    this.checkInTimeTv = checkInTimeTv;
    this.checkOutDateTv = checkOutDateTv;
    this.checkOutTimeTv = checkOutTimeTv;
    this.cityNameTv = cityNameTv;
    this.insuranceContainer = insuranceContainer;
    this.insuranceDetails = insuranceDetails;
    this.insuranceTv = insuranceTv;
    this.nightsTv = nightsTv;
    this.shareLayout = shareLayout;
    this.unitNameTv = unitNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes have no container to build LayoutParams
   * from, and the caller must attach getRoot() itself.
   */
  @NonNull
  public static ReservationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root rather than parent. parent, if
    // given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.reservation_details_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationDetailsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // A break leaves this labeled block with id still holding the ID that failed. Only a complete
    // set of lookups reaches the constructor call.
    missingId: {
      id = R.id.areaNameTv;
      // findChildViewById searches below rootView, not rootView itself, and returns null if
      // rootView is not a ViewGroup or no descendant has the ID.
      MyTextView areaNameTv = ViewBindings.findChildViewById(rootView, id);
      if (areaNameTv == null) {
        break missingId;
      }

      id = R.id.chaletNameTv;
      MyTextView chaletNameTv = ViewBindings.findChildViewById(rootView, id);
      if (chaletNameTv == null) {
        break missingId;
      }

      id = R.id.checkInDateTv;
      MyTextView checkInDateTv = ViewBindings.findChildViewById(rootView, id);
      if (checkInDateTv == null) {
        break missingId;
      }

      id = R.id.checkInTimeTv;
      MyTextView checkInTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (checkInTimeTv == null) {
        break missingId;
      }

      id = R.id.checkOutDateTv;
      MyTextView checkOutDateTv = ViewBindings.findChildViewById(rootView, id);
      if (checkOutDateTv == null) {
        break missingId;
      }

      id = R.id.checkOutTimeTv;
      MyTextView checkOutTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (checkOutTimeTv == null) {
        break missingId;
      }

      id = R.id.cityNameTv;
      MyTextView cityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cityNameTv == null) {
        break missingId;
      }

      id = R.id.insuranceContainer;
      // Cast to LinearLayout, so a view of another class under this ID fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout insuranceContainer = ViewBindings.findChildViewById(rootView, id);
      if (insuranceContainer == null) {
        break missingId;
      }

      id = R.id.insuranceDetails;
      MyTextView insuranceDetails = ViewBindings.findChildViewById(rootView, id);
      if (insuranceDetails == null) {
        break missingId;
      }

      id = R.id.insuranceTv;
      MyTextView insuranceTv = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTv == null) {
        break missingId;
      }

      id = R.id.nightsTv;
      MyTextView nightsTv = ViewBindings.findChildViewById(rootView, id);
      if (nightsTv == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.unitNameTv;
      MyTextView unitNameTv = ViewBindings.findChildViewById(rootView, id);
      if (unitNameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even though every
      // child was found.
      return new ReservationDetailsLayoutBinding((LinearLayout) rootView, areaNameTv, chaletNameTv,
          checkInDateTv, checkInTimeTv, checkOutDateTv, checkOutTimeTv, cityNameTv,
          insuranceContainer, insuranceDetails, insuranceTv, nightsTv, shareLayout, unitNameTv);
    }
    // Reached only through a break. getResourceName converts the int ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
