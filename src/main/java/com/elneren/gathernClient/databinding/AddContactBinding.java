/*
 * Holds typed references to the seventeen child views of the add_contact layout and to its
 * LinearLayout root. These include the check-in and check-out texts, the response-rate texts, the
 * two loading views, a terms RecyclerView, a cover image and the contact button. Either inflate
 * overload creates the tree and hands the root to bind. bind resolves every child by id in the
 * same order as the constructor parameters. The first id that is not found ends the lookups with a
 * NullPointerException naming it. When all are found, the private constructor stores them in final
 * fields that callers read directly.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingAnimation;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingRequest;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.customViews.RoundRectCornerImageView;

public final class AddContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView checkInTimeTv;

  @NonNull
  public final MyTextView checkOutTimeTv;

  @NonNull
  public final Button contactBtn;

  @NonNull
  public final AppCompatImageView iconInfo1;

  @NonNull
  public final AppCompatImageView iconInfo2;

  /**
   * Two separate loading views are kept, this LoadingAnimation and the LoadingRequest below, each
   * looked up under its own id.
   */
  @NonNull
  public final LoadingAnimation loadingAnimation;

  @NonNull
  public final LoadingRequest loadingRequest;

  /**
   * Found among the root's descendants, so it is a different view from the LinearLayout returned
   * by getRoot.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MyTextView pageTitle;

  @NonNull
  public final MyTextView policyTv;

  @NonNull
  public final MyTextView replayRate;

  @NonNull
  public final MyTextView replayWithinTv;

  @NonNull
  public final MyTextView responsePercentTv;

  @NonNull
  public final MyTextView responseTimeTv;

  @NonNull
  public final RecyclerView termsRv;

  @NonNull
  public final MyTextView title;

  @NonNull
  public final RoundRectCornerImageView unitCoverIV;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it runs only after
   * all seventeen lookups have returned non-null.
   */
  private AddContactBinding(@NonNull LinearLayout rootView, @NonNull MyTextView checkInTimeTv,
      @NonNull MyTextView checkOutTimeTv, @NonNull Button contactBtn,
      @NonNull AppCompatImageView iconInfo1, @NonNull AppCompatImageView iconInfo2,
      @NonNull LoadingAnimation loadingAnimation, @NonNull LoadingRequest loadingRequest,
      @NonNull LinearLayout mainLayout, @NonNull MyTextView pageTitle, @NonNull MyTextView policyTv,
      @NonNull MyTextView replayRate, @NonNull MyTextView replayWithinTv,
      @NonNull MyTextView responsePercentTv, @NonNull MyTextView responseTimeTv,
      @NonNull RecyclerView termsRv, @NonNull MyTextView title,
      @NonNull RoundRectCornerImageView unitCoverIV) {
    this.rootView = rootView;
    this.checkInTimeTv = checkInTimeTv;
    this.checkOutTimeTv = checkOutTimeTv;
    this.contactBtn = contactBtn;
    this.iconInfo1 = iconInfo1;
    this.iconInfo2 = iconInfo2;
    this.loadingAnimation = loadingAnimation;
    this.loadingRequest = loadingRequest;
    this.mainLayout = mainLayout;
    this.pageTitle = pageTitle;
    this.policyTv = policyTv;
    this.replayRate = replayRate;
    this.replayWithinTv = replayWithinTv;
    this.responsePercentTv = responsePercentTv;
    this.responseTimeTv = responseTimeTv;
    this.termsRv = termsRv;
    this.title = title;
    this.unitCoverIV = unitCoverIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so a given parent only shapes the layout parameters
    // until addView below.
    View root = inflater.inflate(R.layout.add_contact, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.checkInTimeTv;
      MyTextView checkInTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (checkInTimeTv == null) {
        break missingId;
      }

      id = R.id.checkOutTimeTv;
      MyTextView checkOutTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (checkOutTimeTv == null) {
        break missingId;
      }

      id = R.id.contactBtn;
      // The lookup result is cast to Button on assignment, so a view of an unrelated type under
      // this id throws ClassCastException instead of taking the missing-view path.
      Button contactBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactBtn == null) {
        break missingId;
      }

      id = R.id.iconInfo1;
      AppCompatImageView iconInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo1 == null) {
        break missingId;
      }

      id = R.id.iconInfo2;
      AppCompatImageView iconInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo2 == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LoadingAnimation loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.loadingRequest;
      LoadingRequest loadingRequest = ViewBindings.findChildViewById(rootView, id);
      if (loadingRequest == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      MyTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.policyTv;
      MyTextView policyTv = ViewBindings.findChildViewById(rootView, id);
      if (policyTv == null) {
        break missingId;
      }

      id = R.id.replayRate;
      MyTextView replayRate = ViewBindings.findChildViewById(rootView, id);
      if (replayRate == null) {
        break missingId;
      }

      id = R.id.replayWithinTv;
      MyTextView replayWithinTv = ViewBindings.findChildViewById(rootView, id);
      if (replayWithinTv == null) {
        break missingId;
      }

      id = R.id.responsePercentTv;
      MyTextView responsePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (responsePercentTv == null) {
        break missingId;
      }

      id = R.id.responseTimeTv;
      MyTextView responseTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (responseTimeTv == null) {
        break missingId;
      }

      id = R.id.termsRv;
      RecyclerView termsRv = ViewBindings.findChildViewById(rootView, id);
      if (termsRv == null) {
        break missingId;
      }

      // This looks up the id named title, a separate view from pageTitle, which was checked above
      // under its own id.
      id = R.id.title;
      MyTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unitCoverIV;
      RoundRectCornerImageView unitCoverIV = ViewBindings.findChildViewById(rootView, id);
      if (unitCoverIV == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new AddContactBinding((LinearLayout) rootView, checkInTimeTv, checkOutTimeTv,
          contactBtn, iconInfo1, iconInfo2, loadingAnimation, loadingRequest, mainLayout, pageTitle,
          policyTv, replayRate, replayWithinTv, responsePercentTv, responseTimeTv, termsRv, title,
          unitCoverIV);
    }
    // id holds whichever lookup failed first. If the layout lacked both termsRv and unitCoverIV,
    // it holds termsRv's id, because termsRv is checked earlier. The message then appends that
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
