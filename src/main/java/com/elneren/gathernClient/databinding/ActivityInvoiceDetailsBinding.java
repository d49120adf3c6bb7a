/*
 * Holds typed references to the views of the activity_invoice_details layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods or hand
 * an already inflated root to bind. Both paths end in bind, which looks up each required child by
 * id and only then calls the private constructor. A finished binding therefore has every field set
 * to a found view, and the fields never change afterwards. If a child is missing, bind throws
 * instead of returning a partly filled binding, naming the first missing id in its fixed check
 * order.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingAnimation;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.customViews.RoundRectCornerImageView;

/**
 * Most views come in pairs, one under a plain name and one under the same name ending in Gathern.
 * For example, hostName and hostNameGathern are separate views with separate ids, so writing to
 * one leaves the other unchanged.
 */
public final class ActivityInvoiceDetailsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the same object as rootLayout, which bind
   * takes by casting this root rather than by an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout capturedFrame;

  @NonNull
  public final MyTextView dayPrice;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final MyTextView discountValue;

  /**
   * The binding only supplies the reference; like any RecyclerView it shows nothing until the
   * caller gives it an adapter and a layout manager, and the same holds for feesRvGathern.
   */
  @NonNull
  public final RecyclerView feesRv;

  @NonNull
  public final RecyclerView feesRvGathern;

  @NonNull
  public final FrameLayout gathernInvoiceFrame;

  @NonNull
  public final MyTextView hostAddress;

  @NonNull
  public final MyTextView hostAddressGathern;

  @NonNull
  public final MyTextView hostName;

  @NonNull
  public final MyTextView hostNameGathern;

  @NonNull
  public final MyTextView invoiceDateTv;

  @NonNull
  public final MyTextView invoiceDateTvGathern;

  @NonNull
  public final MyTextView invoiceNumberTv;

  @NonNull
  public final MyTextView invoiceNumberTvGathern;

  @NonNull
  public final MyTextView invoicePaidTv;

  @NonNull
  public final MyTextView invoicePaidTvGathern;

  @NonNull
  public final LoadingAnimation loadingAnimation;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final MyTextView nightsTextTv;

  @NonNull
  public final MyTextView pageTitle;

  /**
   * Not found by id: bind casts the root itself, so rootLayout == rootView and a change made
   * through either reference affects the same view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MyTextView subTotalTv;

  @NonNull
  public final MyTextView totalPriceTv;

  @NonNull
  public final MyTextView totalPriceTvGathern;

  @NonNull
  public final RoundRectCornerImageView unitImage;

  @NonNull
  public final MyTextView userAddress;

  @NonNull
  public final MyTextView userAddressGathern;

  @NonNull
  public final MyTextView userName;

  @NonNull
  public final MyTextView userNameGathern;

  @NonNull
  public final MyTextView vatAmount;

  @NonNull
  public final MyTextView vatAmountGathern;

  @NonNull
  public final MyTextView vatHint;

  @NonNull
  public final MyTextView vatHintGathern;

  @NonNull
  public final LinearLayout vatLayout;

  @NonNull
  public final LinearLayout vatLayoutGathern;

  @NonNull
  public final MyTextView vatPercentHint;

  @NonNull
  public final MyTextView vatPercentHintGathern;

  @NonNull
  public final MyTextView vatRecord;

  @NonNull
  public final MyTextView vatRecordGathern;

  private ActivityInvoiceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout capturedFrame, @NonNull MyTextView dayPrice,
      @NonNull LinearLayout discountLayout, @NonNull MyTextView discountValue,
      @NonNull RecyclerView feesRv, @NonNull RecyclerView feesRvGathern,
      @NonNull FrameLayout gathernInvoiceFrame, @NonNull MyTextView hostAddress,
      @NonNull MyTextView hostAddressGathern, @NonNull MyTextView hostName,
      @NonNull MyTextView hostNameGathern, @NonNull MyTextView invoiceDateTv,
      @NonNull MyTextView invoiceDateTvGathern, @NonNull MyTextView invoiceNumberTv,
      @NonNull MyTextView invoiceNumberTvGathern, @NonNull MyTextView invoicePaidTv,
      @NonNull MyTextView invoicePaidTvGathern, @NonNull LoadingAnimation loadingAnimation,
      @NonNull LinearLayout mainView, @NonNull MyTextView nightsTextTv,
      @NonNull MyTextView pageTitle, @NonNull LinearLayout rootLayout,
      @NonNull MyTextView subTotalTv, @NonNull MyTextView totalPriceTv,
      @NonNull MyTextView totalPriceTvGathern, @NonNull RoundRectCornerImageView unitImage,
      @NonNull MyTextView userAddress, @NonNull MyTextView userAddressGathern,
      @NonNull MyTextView userName, @NonNull MyTextView userNameGathern,
      @NonNull MyTextView vatAmount, @NonNull MyTextView vatAmountGathern,
      @NonNull MyTextView vatHint, @NonNull MyTextView vatHintGathern,
      @NonNull LinearLayout vatLayout, @NonNull LinearLayout vatLayoutGathern,
      @NonNull MyTextView vatPercentHint, @NonNull MyTextView vatPercentHintGathern,
      @NonNull MyTextView vatRecord, @NonNull MyTextView vatRecordGathern) {
    this.rootView = rootView;
    this.capturedFrame = capturedFrame;
    this.dayPrice = dayPrice;
    this.discountLayout = discountLayout;
    this.discountValue = discountValue;
    this.feesRv = feesRv;
    this.feesRvGathern = feesRvGathern;
    this.gathernInvoiceFrame = gathernInvoiceFrame;
    this.hostAddress = hostAddress;
    this.hostAddressGathern = hostAddressGathern;
    this.hostName = hostName;
    this.hostNameGathern = hostNameGathern;
    this.invoiceDateTv = invoiceDateTv;
    this.invoiceDateTvGathern = invoiceDateTvGathern;
    this.invoiceNumberTv = invoiceNumberTv;
    this.invoiceNumberTvGathern = invoiceNumberTvGathern;
    this.invoicePaidTv = invoicePaidTv;
    this.invoicePaidTvGathern = invoicePaidTvGathern;
    this.loadingAnimation = loadingAnimation;
    this.mainView = mainView;
    this.nightsTextTv = nightsTextTv;
    this.pageTitle = pageTitle;
    this.rootLayout = rootLayout;
    this.subTotalTv = subTotalTv;
    this.totalPriceTv = totalPriceTv;
    this.totalPriceTvGathern = totalPriceTvGathern;
    this.unitImage = unitImage;
    this.userAddress = userAddress;
    this.userAddressGathern = userAddressGathern;
    this.userName = userName;
    this.userNameGathern = userNameGathern;
    this.vatAmount = vatAmount;
    this.vatAmountGathern = vatAmountGathern;
    this.vatHint = vatHint;
    this.vatHintGathern = vatHintGathern;
    this.vatLayout = vatLayout;
    this.vatLayoutGathern = vatLayoutGathern;
    this.vatPercentHint = vatPercentHint;
    this.vatPercentHintGathern = vatPercentHintGathern;
    this.vatRecord = vatRecord;
    this.vatRecordGathern = vatRecordGathern;
  }

  /**
   * Returns the root LinearLayout, the view to hand to setContentView or to a parent when this
   * layout is shown.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the root's layout_ attributes
   * have nothing to build LayoutParams from, and nothing is attached, so the caller must place the
   * returned root itself, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. A non-null parent is used to build the root's
   * layout parameters and, when attachToParent is true, as the place the root is added to.
   * attachToParent true therefore needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout's own root rather
    // than the parent; attaching by hand afterwards keeps root pointing at the LinearLayout that
    // bind expects.
    View root = inflater.inflate(R.layout.activity_invoice_details, parent, false);
    if (attachToParent) {
      // addView with a single argument appends the root after the parent's existing children.
      parent.addView(root);
    }
    // Lookups run after attaching, so if a child is missing, bind still throws and the root stays
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, whether it was inflated here or
   * elsewhere. Lookups follow the order in which the fields are declared, and that order decides
   * which id is reported when several are missing. With both userName and vatHint absent, userName
   * is checked first, so the message names userName and vatHint is never looked up.
   */
  @NonNull
  public static ActivityInvoiceDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below with id already
    // set, so one exit handles every missing view; only the return at the end of the block leaves
    // without throwing.
    missingId: {
      id = R.id.capturedFrame;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when the id is absent. Its generic result is assigned to FrameLayout
      // here, so a view with this id but another type fails with ClassCastException rather than
      // the missing-view message.
      FrameLayout capturedFrame = ViewBindings.findChildViewById(rootView, id);
      if (capturedFrame == null) {
        break missingId;
      }

      id = R.id.dayPrice;
      MyTextView dayPrice = ViewBindings.findChildViewById(rootView, id);
      if (dayPrice == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountValue;
      MyTextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.feesRv;
      RecyclerView feesRv = ViewBindings.findChildViewById(rootView, id);
      if (feesRv == null) {
        break missingId;
      }

      id = R.id.feesRvGathern;
      RecyclerView feesRvGathern = ViewBindings.findChildViewById(rootView, id);
      if (feesRvGathern == null) {
        break missingId;
      }

      id = R.id.gathernInvoiceFrame;
      FrameLayout gathernInvoiceFrame = ViewBindings.findChildViewById(rootView, id);
      if (gathernInvoiceFrame == null) {
        break missingId;
      }

      id = R.id.hostAddress;
      MyTextView hostAddress = ViewBindings.findChildViewById(rootView, id);
      if (hostAddress == null) {
        break missingId;
      }

      id = R.id.hostAddressGathern;
      MyTextView hostAddressGathern = ViewBindings.findChildViewById(rootView, id);
      if (hostAddressGathern == null) {
        break missingId;
      }

      id = R.id.hostName;
      MyTextView hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.hostNameGathern;
      MyTextView hostNameGathern = ViewBindings.findChildViewById(rootView, id);
      if (hostNameGathern == null) {
        break missingId;
      }

      id = R.id.invoiceDateTv;
      MyTextView invoiceDateTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDateTv == null) {
        break missingId;
      }

      id = R.id.invoiceDateTvGathern;
      MyTextView invoiceDateTvGathern = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDateTvGathern == null) {
        break missingId;
      }

      id = R.id.invoiceNumberTv;
      MyTextView invoiceNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberTv == null) {
        break missingId;
      }

      id = R.id.invoiceNumberTvGathern;
      MyTextView invoiceNumberTvGathern = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberTvGathern == null) {
        break missingId;
      }

      id = R.id.invoicePaidTv;
      MyTextView invoicePaidTv = ViewBindings.findChildViewById(rootView, id);
      if (invoicePaidTv == null) {
        break missingId;
      }

      id = R.id.invoicePaidTvGathern;
      MyTextView invoicePaidTvGathern = ViewBindings.findChildViewById(rootView, id);
      if (invoicePaidTvGathern == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LoadingAnimation loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.nightsTextTv;
      MyTextView nightsTextTv = ViewBindings.findChildViewById(rootView, id);
      if (nightsTextTv == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      MyTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // Taken by a cast instead of a lookup, because findChildViewById never matches the root's
      // own id. The cast gives the same object as rootView, and a root that is not a LinearLayout
      // throws ClassCastException here, before the remaining lookups run.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.subTotalTv;
      MyTextView subTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (subTotalTv == null) {
        break missingId;
      }

      id = R.id.totalPriceTv;
      MyTextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      id = R.id.totalPriceTvGathern;
      MyTextView totalPriceTvGathern = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTvGathern == null) {
        break missingId;
      }

      id = R.id.unitImage;
      RoundRectCornerImageView unitImage = ViewBindings.findChildViewById(rootView, id);
      if (unitImage == null) {
        break missingId;
      }

      id = R.id.userAddress;
      MyTextView userAddress = ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.id.userAddressGathern;
      MyTextView userAddressGathern = ViewBindings.findChildViewById(rootView, id);
      if (userAddressGathern == null) {
        break missingId;
      }

      id = R.id.userName;
      MyTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNameGathern;
      MyTextView userNameGathern = ViewBindings.findChildViewById(rootView, id);
      if (userNameGathern == null) {
        break missingId;
      }

      id = R.id.vatAmount;
      MyTextView vatAmount = ViewBindings.findChildViewById(rootView, id);
      if (vatAmount == null) {
        break missingId;
      }

      id = R.id.vatAmountGathern;
      MyTextView vatAmountGathern = ViewBindings.findChildViewById(rootView, id);
      if (vatAmountGathern == null) {
        break missingId;
      }

      id = R.id.vatHint;
      MyTextView vatHint = ViewBindings.findChildViewById(rootView, id);
      if (vatHint == null) {
        break missingId;
      }

      id = R.id.vatHintGathern;
      MyTextView vatHintGathern = ViewBindings.findChildViewById(rootView, id);
      if (vatHintGathern == null) {
        break missingId;
      }

      id = R.id.vatLayout;
      LinearLayout vatLayout = ViewBindings.findChildViewById(rootView, id);
      if (vatLayout == null) {
        break missingId;
      }

      id = R.id.vatLayoutGathern;
      LinearLayout vatLayoutGathern = ViewBindings.findChildViewById(rootView, id);
      if (vatLayoutGathern == null) {
        break missingId;
      }

      id = R.id.vatPercentHint;
      MyTextView vatPercentHint = ViewBindings.findChildViewById(rootView, id);
      if (vatPercentHint == null) {
        break missingId;
      }

      id = R.id.vatPercentHintGathern;
      MyTextView vatPercentHintGathern = ViewBindings.findChildViewById(rootView, id);
      if (vatPercentHintGathern == null) {
        break missingId;
      }

      id = R.id.vatRecord;
      MyTextView vatRecord = ViewBindings.findChildViewById(rootView, id);
      if (vatRecord == null) {
        break missingId;
      }

      id = R.id.vatRecordGathern;
      MyTextView vatRecordGathern = ViewBindings.findChildViewById(rootView, id);
      if (vatRecordGathern == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; rootView is cast again for the private field,
      // so rootView and rootLayout end up the same object.
      return new ActivityInvoiceDetailsBinding((LinearLayout) rootView, capturedFrame, dayPrice,
          discountLayout, discountValue, feesRv, feesRvGathern, gathernInvoiceFrame, hostAddress,
          hostAddressGathern, hostName, hostNameGathern, invoiceDateTv, invoiceDateTvGathern,
          invoiceNumberTv, invoiceNumberTvGathern, invoicePaidTv, invoicePaidTvGathern,
          loadingAnimation, mainView, nightsTextTv, pageTitle, rootLayout, subTotalTv, totalPriceTv,
          totalPriceTvGathern, unitImage, userAddress, userAddressGathern, userName,
          userNameGathern, vatAmount, vatAmountGathern, vatHint, vatHintGathern, vatLayout,
          vatLayoutGathern, vatPercentHint, vatPercentHintGathern, vatRecord, vatRecordGathern);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // dayPrice gives "Missing required view with ID: com.elneren.gathernClient:id/dayPrice".
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name (package, type and entry) of the first missing
    // id. The failure surfaces as NullPointerException, so a caller that wants to handle a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
