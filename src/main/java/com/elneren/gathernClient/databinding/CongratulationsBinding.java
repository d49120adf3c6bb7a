/*
 * Gives typed access to the congratulations layout, whose root is a FrameLayout. Both inflate
 * overloads inflate the view tree and hand its root to bind. bind then looks up 26 required
 * descendants in one pass and stores them in final fields. Twelve of these fields are nested
 * bindings built from the found view, and the other fourteen are views. Each nested bind runs as
 * soon as its view is found, so that layout's lookups take place in the middle of this pass. The
 * first absent id ends bind with a NullPointerException, so an instance either has every field set
 * or is never created.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingAnimation;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class CongratulationsBinding implements ViewBinding {
  /**
   * A FrameLayout, unlike the LinearLayout roots of the other bindings shown. getRoot returns it
   * with that type so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the first of the twelve nested bindings. Each exposes the views of the subtree found
   * under its id, not that view itself.
   */
  @NonNull
  public final ArrivalLayoutBinding arrivalInstruction;

  @NonNull
  public final FrameLayout blurFrame;

  @NonNull
  public final CancellationLayoutBinding cancelLayout;

  @NonNull
  public final LinearLayout captureLayout;

  @NonNull
  public final ClientDetailsLayoutBinding clientDetailsLayout;

  @NonNull
  public final MyTextView errorTv;

  @NonNull
  public final ThankYouFirstLayoutBinding firstLayout;

  @NonNull
  public final FrameLayout hiddenFrame;

  /**
   * Holds an ActivityInvoiceDetailsBinding, so all the views of that layout are reachable through
   * this one field once its root is found under R.id.hiddenInvoice.
   */
  @NonNull
  public final ActivityInvoiceDetailsBinding hiddenInvoice;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final LinearLayout invoiceHeaderLayout;

  @NonNull
  public final MyTextView invoiceNumberTv;

  @NonNull
  public final InvoicePartLayoutCongratulationBinding invoicePartLayout;

  @NonNull
  public final LoadingAnimation loading;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final PaymentDetailsLayoutBinding paymentDetailsLayout;

  @NonNull
  public final ReservationDetailsLayoutBinding reservationDetailsLayout;

  @NonNull
  public final MyTextView reservationHintTv;

  @NonNull
  public final MyTextView reservationNumberTv;

  @NonNull
  public final RightsObligationsLayoutBinding rightsObligationsLayout;

  @NonNull
  public final FrameLayout statusFrame;

  @NonNull
  public final MyTextView statusTv;

  @NonNull
  public final TermsLayoutBinding termsLayout;

  @NonNull
  public final UnverifiedLayoutBinding unVerifiedLayout;

  @NonNull
  public final VerifiedLayoutBinding verifiedLayout;

  /**
   * Private, so instances come only from bind, which passes views it has found or nested bindings
   * built from them. The parameters follow field order, so a new field also needs a parameter here
   * and a matching argument in bind's final call.
   */
  private CongratulationsBinding(@NonNull FrameLayout rootView,
      @NonNull ArrivalLayoutBinding arrivalInstruction, @NonNull FrameLayout blurFrame,
      @NonNull CancellationLayoutBinding cancelLayout, @NonNull LinearLayout captureLayout,
      @NonNull ClientDetailsLayoutBinding clientDetailsLayout, @NonNull MyTextView errorTv,
      @NonNull ThankYouFirstLayoutBinding firstLayout, @NonNull FrameLayout hiddenFrame,
      @NonNull ActivityInvoiceDetailsBinding hiddenInvoice, @NonNull AppCompatImageView imageBack,
      @NonNull LinearLayout invoiceHeaderLayout, @NonNull MyTextView invoiceNumberTv,
      @NonNull InvoicePartLayoutCongratulationBinding invoicePartLayout,
      @NonNull LoadingAnimation loading, @NonNull LinearLayout mainLayout,
      @NonNull ScrollView mainScroll, @NonNull PaymentDetailsLayoutBinding paymentDetailsLayout,
      @NonNull ReservationDetailsLayoutBinding reservationDetailsLayout,
      @NonNull MyTextView reservationHintTv, @NonNull MyTextView reservationNumberTv,
      @NonNull RightsObligationsLayoutBinding rightsObligationsLayout,
      @NonNull FrameLayout statusFrame, @NonNull MyTextView statusTv,
      @NonNull TermsLayoutBinding termsLayout, @NonNull UnverifiedLayoutBinding unVerifiedLayout,
      @NonNull VerifiedLayoutBinding verifiedLayout) {
    this.rootView = rootView;
    this.arrivalInstruction = arrivalInstruction;
    this.blurFrame = blurFrame;
    this.cancelLayout = cancelLayout;
    this.captureLayout = captureLayout;
    this.clientDetailsLayout = clientDetailsLayout;
    this.errorTv = errorTv;
    this.firstLayout = firstLayout;
    this.hiddenFrame = hiddenFrame;
    this.hiddenInvoice = hiddenInvoice;
    this.imageBack = imageBack;
    this.invoiceHeaderLayout = invoiceHeaderLayout;
    this.invoiceNumberTv = invoiceNumberTv;
    this.invoicePartLayout = invoicePartLayout;
    this.loading = loading;
    this.mainLayout = mainLayout;
    this.mainScroll = mainScroll;
    this.paymentDetailsLayout = paymentDetailsLayout;
    this.reservationDetailsLayout = reservationDetailsLayout;
    this.reservationHintTv = reservationHintTv;
    this.reservationNumberTv = reservationNumberTv;
    this.rightsObligationsLayout = rightsObligationsLayout;
    this.statusFrame = statusFrame;
    this.statusTv = statusTv;
    this.termsLayout = termsLayout;
    this.unVerifiedLayout = unVerifiedLayout;
    this.verifiedLayout = verifiedLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params. Use the
    // three-argument form when the result will sit in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attach set to false, so the params come from the parent
    // while the actual add happens below. attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.congratulations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CongratulationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, keeping its id for the error message.
    int id;
    // Lookups run in alphabetical order of id name, not in layout order. When several views are
    // missing, the message names the first by name: with both statusTv and blurFrame absent, the
    // pass stops at blurFrame.
    missingId: {
      id = R.id.arrivalInstruction;
      // Found as a plain View because it goes straight into a nested bind. If that bind throws,
      // the ids after it in this pass are never checked.
      View arrivalInstruction = ViewBindings.findChildViewById(rootView, id);
      if (arrivalInstruction == null) {
        break missingId;
      }
      ArrivalLayoutBinding arrivalInstructionBinding = ArrivalLayoutBinding.bind(arrivalInstruction);

      id = R.id.blurFrame;
      // The generic lookup is cast to the declared local type. If the layout puts another view
      // class under this id, the assignment throws ClassCastException rather than taking the
      // missing-view path.
      FrameLayout blurFrame = ViewBindings.findChildViewById(rootView, id);
      if (blurFrame == null) {
        break missingId;
      }

      id = R.id.cancelLayout;
      View cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }
      CancellationLayoutBinding cancelLayoutBinding = CancellationLayoutBinding.bind(cancelLayout);

      id = R.id.captureLayout;
      LinearLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.clientDetailsLayout;
      View clientDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientDetailsLayout == null) {
        break missingId;
      }
      ClientDetailsLayoutBinding clientDetailsLayoutBinding = ClientDetailsLayoutBinding.bind(clientDetailsLayout);

      id = R.id.errorTv;
      MyTextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      View firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }
      ThankYouFirstLayoutBinding firstLayoutBinding = ThankYouFirstLayoutBinding.bind(firstLayout);

      id = R.id.hiddenFrame;
      FrameLayout hiddenFrame = ViewBindings.findChildViewById(rootView, id);
      if (hiddenFrame == null) {
        break missingId;
      }

      id = R.id.hiddenInvoice;
      View hiddenInvoice = ViewBindings.findChildViewById(rootView, id);
      if (hiddenInvoice == null) {
        break missingId;
      }
      // The found view must be the root of that layout's view tree, because the nested bind looks
      // up its own ids beneath it.
      ActivityInvoiceDetailsBinding hiddenInvoiceBinding = ActivityInvoiceDetailsBinding.bind(hiddenInvoice);

      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.invoiceHeaderLayout;
      LinearLayout invoiceHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceHeaderLayout == null) {
        break missingId;
      }

      id = R.id.invoiceNumberTv;
      MyTextView invoiceNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberTv == null) {
        break missingId;
      }

      id = R.id.invoicePartLayout;
      View invoicePartLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoicePartLayout == null) {
        break missingId;
      }
      InvoicePartLayoutCongratulationBinding invoicePartLayoutBinding = InvoicePartLayoutCongratulationBinding.bind(invoicePartLayout);

      id = R.id.loading;
      LoadingAnimation loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mainScroll;
      // Typed as ScrollView, so a layout that swaps in another scrolling container under this id
      // fails at this assignment.
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.paymentDetailsLayout;
      View paymentDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsLayout == null) {
        break missingId;
      }
      PaymentDetailsLayoutBinding paymentDetailsLayoutBinding = PaymentDetailsLayoutBinding.bind(paymentDetailsLayout);

      id = R.id.reservationDetailsLayout;
      View reservationDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (reservationDetailsLayout == null) {
        break missingId;
      }
      ReservationDetailsLayoutBinding reservationDetailsLayoutBinding = ReservationDetailsLayoutBinding.bind(reservationDetailsLayout);

      id = R.id.reservationHintTv;
      MyTextView reservationHintTv = ViewBindings.findChildViewById(rootView, id);
      if (reservationHintTv == null) {
        break missingId;
      }

      id = R.id.reservationNumberTv;
      MyTextView reservationNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (reservationNumberTv == null) {
        break missingId;
      }

      id = R.id.rightsObligationsLayout;
      View rightsObligationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightsObligationsLayout == null) {
        break missingId;
      }
      RightsObligationsLayoutBinding rightsObligationsLayoutBinding = RightsObligationsLayoutBinding.bind(rightsObligationsLayout);

      id = R.id.statusFrame;
      FrameLayout statusFrame = ViewBindings.findChildViewById(rootView, id);
      if (statusFrame == null) {
        break missingId;
      }

      id = R.id.statusTv;
      MyTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      View termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }
      TermsLayoutBinding termsLayoutBinding = TermsLayoutBinding.bind(termsLayout);

      id = R.id.unVerifiedLayout;
      View unVerifiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (unVerifiedLayout == null) {
        break missingId;
      }
      UnverifiedLayoutBinding unVerifiedLayoutBinding = UnverifiedLayoutBinding.bind(unVerifiedLayout);

      id = R.id.verifiedLayout;
      View verifiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifiedLayout == null) {
        break missingId;
      }
      VerifiedLayoutBinding verifiedLayoutBinding = VerifiedLayoutBinding.bind(verifiedLayout);

      // The cast throws ClassCastException if bind is given a root that is not a FrameLayout. The
      // arguments must stay in the constructor's parameter order, since several adjacent
      // parameters share a type and a swap would still compile.
      return new CongratulationsBinding((FrameLayout) rootView, arrivalInstructionBinding,
          blurFrame, cancelLayoutBinding, captureLayout, clientDetailsLayoutBinding, errorTv,
          firstLayoutBinding, hiddenFrame, hiddenInvoiceBinding, imageBack, invoiceHeaderLayout,
          invoiceNumberTv, invoicePartLayoutBinding, loading, mainLayout, mainScroll,
          paymentDetailsLayoutBinding, reservationDetailsLayoutBinding, reservationHintTv,
          reservationNumberTv, rightsObligationsLayoutBinding, statusFrame, statusTv,
          termsLayoutBinding, unVerifiedLayoutBinding, verifiedLayoutBinding);
    }
    // The message carries the full resource name, e.g. "com.elneren.gathernClient:id/verifiedLayout".
    // Callers see a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this point, because the block's one other exit is the return. So id
    // always holds the last id tried, which is the missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
