/*
 * Binds the select_refund_type_layout layout, whose root is a LinearLayout, to six typed
 * references: a confirm button, two text views, a RadioGroup and the creditRadio and walletRadio
 * buttons. inflate builds the tree from R.layout.select_refund_type_layout and delegates to bind;
 * bind can also be called directly on a tree built elsewhere. bind resolves the six views in a
 * fixed order and constructs the object only when every one is found. Otherwise it throws with the
 * missing view's resource name. Callers then read the public fields, for example to check which
 * radio button is selected or to listen on confirmCancelBtn.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class SelectRefundTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmCancelBtn;

  @NonNull
  public final MyTextView creditDescription;

  @NonNull
  public final RadioButton creditRadio;

  @NonNull
  public final MyTextView paidAmountTv;

  /**
   * Found by its own id under rootView like the others; bind does not check that creditRadio or
   * walletRadio sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton walletRadio;

  /**
   * Private, so every instance comes from bind with all six references already resolved and
   * non-null.
   */
  private SelectRefundTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmCancelBtn, @NonNull MyTextView creditDescription,
      @NonNull RadioButton creditRadio, @NonNull MyTextView paidAmountTv,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton walletRadio) {
    this.rootView = rootView;
    this.confirmCancelBtn = confirmCancelBtn;
    this.creditDescription = creditDescription;
    this.creditRadio = creditRadio;
    this.paidAmountTv = paidAmountTv;
    this.radioGroup = radioGroup;
    this.walletRadio = walletRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same LinearLayout that bind cast rootView to; this is the view to add to a window or
    // container.
    return rootView;
  }

  @NonNull
  public static SelectRefundTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and its layout_ attributes have no
    // container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectRefundTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent is passed only so LayoutInflater can make matching layout
    // params, and addView attaches below when requested.
    View root = inflater.inflate(R.layout.select_refund_type_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after addView, so a missing view throws even though the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static SelectRefundTypeLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Each lookup sets id first; a break therefore leaves id naming the first absent view, checked
    // in the order confirmCancelBtn, creditDescription, creditRadio, paidAmountTv, radioGroup,
    // walletRadio.
    missingId: {
      id = R.id.confirmCancelBtn;
      // A view with this id that is not a Button fails with ClassCastException at this typed
      // assignment.
      Button confirmCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmCancelBtn == null) {
        break missingId;
      }

      id = R.id.creditDescription;
      MyTextView creditDescription = ViewBindings.findChildViewById(rootView, id);
      if (creditDescription == null) {
        break missingId;
      }

      id = R.id.creditRadio;
      RadioButton creditRadio = ViewBindings.findChildViewById(rootView, id);
      if (creditRadio == null) {
        break missingId;
      }

      id = R.id.paidAmountTv;
      MyTextView paidAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (paidAmountTv == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.walletRadio;
      RadioButton walletRadio = ViewBindings.findChildViewById(rootView, id);
      if (walletRadio == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new SelectRefundTypeLayoutBinding((LinearLayout) rootView, confirmCancelBtn,
          creditDescription, creditRadio, paidAmountTv, radioGroup, walletRadio);
    }
    // getResourceName gives the full name, in the form package:id/entry, so the message says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
