/*
 * Gives typed access to every view in the new_payment layout, so callers reach each view through a
 * field instead of their own id lookups. Control enters through either inflate overload, which
 * inflates R.layout.new_payment, or directly through bind for an existing view tree. bind resolves
 * each required id beneath the root in a fixed order and passes the results to the private
 * constructor. The result is either a binding whose fields all hold views, or a
 * NullPointerException that names the first id that could not be found. A binding holds only these
 * references and never changes the views it stores.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.CreditCvv;
import com.elneren.gathernClient.huawei.ui.customViews.CreditDate;
import com.elneren.gathernClient.huawei.ui.customViews.CreditNumber;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingAnimation;
import com.elneren.gathernClient.huawei.ui.customViews.MyImageView;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.customViews.TextViewWithImage;

/**
 * Implements ViewBinding, so code that works with any binding can still reach the layout root
 * through getRoot without knowing the concrete fields. Instances come only from bind, because the
 * constructor is private.
 */
public final class NewPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addNewCardLayout;

  @NonNull
  public final MyTextView addNewCardTv;

  @NonNull
  public final LinearLayout allBankLayout;

  @NonNull
  public final LinearLayout allCreditLayout;

  /**
   * Declared as plain View, so any view type carrying this id is accepted without a narrower cast.
   */
  @NonNull
  public final View animatedViewLine;

  @NonNull
  public final RecyclerView bankListRv;

  @NonNull
  public final MyTextView bankTabTv;

  @NonNull
  public final LinearLayout bankTimeLimitLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final MyTextView cardCvvErrorTv;

  @NonNull
  public final MyTextView cardDateErrorTv;

  @NonNull
  public final MyTextView cardNumberErrorTv;

  @NonNull
  public final TextViewWithImage cardNumberHint;

  @NonNull
  public final CreditCvv creditCvv;

  @NonNull
  public final FrameLayout creditCvvFrame;

  @NonNull
  public final CreditDate creditDate;

  @NonNull
  public final FrameLayout creditDateFrame;

  @NonNull
  public final CreditNumber creditNumber;

  @NonNull
  public final LinearLayout creditNumberFrame;

  @NonNull
  public final MyTextView creditTabTv;

  @NonNull
  public final LinearLayout downPaymentLayout;

  @NonNull
  public final RadioButton downPaymentRadio;

  @NonNull
  public final MyTextView downPaymentTv;

  @NonNull
  public final RadioButton fullAmountRadio;

  @NonNull
  public final LinearLayout iconsLayout;

  @NonNull
  public final MyImageView imageBack;

  @NonNull
  public final ImageView imageNum3;

  @NonNull
  public final ImageView imageScanCard;

  @NonNull
  public final AppCompatImageView imgCollapse;

  @NonNull
  public final ImageView imgSelectNewCard;

  /**
   * Holds a nested binding for an included layout rather than a View, so reach that part's
   * children through this object's own fields.
   */
  @NonNull
  public final InvoicePartLayoutBinding invoicePartLayout;

  @NonNull
  public final LoadingAnimation loading;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout newCardLabelLayout;

  @NonNull
  public final LinearLayout newCardLayout;

  @NonNull
  public final FrameLayout payNowFrameLayout;

  @NonNull
  public final MyTextView payTv;

  @NonNull
  public final LinearLayout paymentContainerLayout;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RadioGroup radioGroupForFullAmount;

  @NonNull
  public final RecyclerView savedCardRv;

  @NonNull
  public final MyTextView tamaraDescription;

  @NonNull
  public final LinearLayout tamaraLayout;

  @NonNull
  public final MyTextView timeLimitTv;

  @NonNull
  public final MyTextView titleTv;

  @NonNull
  public final LinearLayout walletLayout;

  @NonNull
  public final Switch walletSwitcher;

  @NonNull
  public final MyTextView walletTv;

  /**
   * Only bind calls this, and only after every argument has passed a null check, so every field
   * here is non-null once an instance exists. Adding a view means adding a parameter here, a
   * field, and a lookup in bind, with the argument positions kept in step.
   */
  private NewPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addNewCardLayout, @NonNull MyTextView addNewCardTv,
      @NonNull LinearLayout allBankLayout, @NonNull LinearLayout allCreditLayout,
      @NonNull View animatedViewLine, @NonNull RecyclerView bankListRv,
      @NonNull MyTextView bankTabTv, @NonNull LinearLayout bankTimeLimitLayout,
      @NonNull LinearLayout bodyLayout, @NonNull MyTextView cardCvvErrorTv,
      @NonNull MyTextView cardDateErrorTv, @NonNull MyTextView cardNumberErrorTv,
      @NonNull TextViewWithImage cardNumberHint, @NonNull CreditCvv creditCvv,
      @NonNull FrameLayout creditCvvFrame, @NonNull CreditDate creditDate,
      @NonNull FrameLayout creditDateFrame, @NonNull CreditNumber creditNumber,
      @NonNull LinearLayout creditNumberFrame, @NonNull MyTextView creditTabTv,
      @NonNull LinearLayout downPaymentLayout, @NonNull RadioButton downPaymentRadio,
      @NonNull MyTextView downPaymentTv, @NonNull RadioButton fullAmountRadio,
      @NonNull LinearLayout iconsLayout, @NonNull MyImageView imageBack,
      @NonNull ImageView imageNum3, @NonNull ImageView imageScanCard,
      @NonNull AppCompatImageView imgCollapse, @NonNull ImageView imgSelectNewCard,
      @NonNull InvoicePartLayoutBinding invoicePartLayout, @NonNull LoadingAnimation loading,
      @NonNull NestedScrollView nestedScroll, @NonNull LinearLayout newCardLabelLayout,
      @NonNull LinearLayout newCardLayout, @NonNull FrameLayout payNowFrameLayout,
      @NonNull MyTextView payTv, @NonNull LinearLayout paymentContainerLayout,
      @NonNull LinearLayout progressLayout, @NonNull RadioGroup radioGroupForFullAmount,
      @NonNull RecyclerView savedCardRv, @NonNull MyTextView tamaraDescription,
      @NonNull LinearLayout tamaraLayout, @NonNull MyTextView timeLimitTv,
      @NonNull MyTextView titleTv, @NonNull LinearLayout walletLayout, @NonNull Switch walletSwitcher,
      @NonNull MyTextView walletTv) {
    // Assignments only. No view is inspected or modified here, so building a binding has no
    // visible effect on the UI.
    this.rootView = rootView;
    this.addNewCardLayout = addNewCardLayout;
    this.addNewCardTv = addNewCardTv;
    this.allBankLayout = allBankLayout;
    this.allCreditLayout = allCreditLayout;
    this.animatedViewLine = animatedViewLine;
    this.bankListRv = bankListRv;
    this.bankTabTv = bankTabTv;
    this.bankTimeLimitLayout = bankTimeLimitLayout;
    this.bodyLayout = bodyLayout;
    this.cardCvvErrorTv = cardCvvErrorTv;
    this.cardDateErrorTv = cardDateErrorTv;
    this.cardNumberErrorTv = cardNumberErrorTv;
    this.cardNumberHint = cardNumberHint;
    this.creditCvv = creditCvv;
    this.creditCvvFrame = creditCvvFrame;
    this.creditDate = creditDate;
    this.creditDateFrame = creditDateFrame;
    this.creditNumber = creditNumber;
    this.creditNumberFrame = creditNumberFrame;
    this.creditTabTv = creditTabTv;
    this.downPaymentLayout = downPaymentLayout;
    this.downPaymentRadio = downPaymentRadio;
    this.downPaymentTv = downPaymentTv;
    this.fullAmountRadio = fullAmountRadio;
    this.iconsLayout = iconsLayout;
    this.imageBack = imageBack;
    this.imageNum3 = imageNum3;
    this.imageScanCard = imageScanCard;
    this.imgCollapse = imgCollapse;
    this.imgSelectNewCard = imgSelectNewCard;
    this.invoicePartLayout = invoicePartLayout;
    this.loading = loading;
    this.nestedScroll = nestedScroll;
    this.newCardLabelLayout = newCardLabelLayout;
    this.newCardLayout = newCardLayout;
    this.payNowFrameLayout = payNowFrameLayout;
    this.payTv = payTv;
    this.paymentContainerLayout = paymentContainerLayout;
    this.progressLayout = progressLayout;
    this.radioGroupForFullAmount = radioGroupForFullAmount;
    this.savedCardRv = savedCardRv;
    this.tamaraDescription = tamaraDescription;
    this.tamaraLayout = tamaraLayout;
    this.timeLimitTv = timeLimitTv;
    this.titleTv = titleTv;
    this.walletLayout = walletLayout;
    this.walletSwitcher = walletSwitcher;
    this.walletTv = walletTv;
  }

  /**
   * Returns the view bind was given, so for an inflated binding it is the layout's own root and
   * not any parent it was attached to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout params are then not resolved
   * against a parent, and the caller must add the root to a container or set it as content.
   */
  @NonNull
  public static NewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it directly. When it is false, parent may be null and only supplies layout params during
   * inflation.
   */
  @NonNull
  public static NewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so inflate returns the layout root itself
    // rather than parent. This root is what bind needs, and the code attaches it by hand
    // afterwards if asked.
    View root = inflater.inflate(R.layout.new_payment, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the inflated root
    // has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view beneath rootView by id and throws as soon as one is absent.
   * rootView must be a ConstraintLayout, or the final cast fails with ClassCastException. Each
   * lookup's result is assigned to a declared type, so a view with the right id but an
   * incompatible class fails with ClassCastException rather than returning null.
   */
  @NonNull
  public static NewPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block gives every lookup one shared exit. A break skips the constructor call and
    // falls through to the error path below, with id still holding the id that failed.
    missingId: {
      // Each step writes id before the lookup, so at any break id names the view that came back
      // null. For example, if addNewCardLayout and addNewCardTv resolve but allBankLayout does
      // not, id equals R.id.allBankLayout when control leaves the block.
      id = R.id.addNewCardLayout;
      LinearLayout addNewCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNewCardLayout == null) {
        break missingId;
      }

      id = R.id.addNewCardTv;
      MyTextView addNewCardTv = ViewBindings.findChildViewById(rootView, id);
      if (addNewCardTv == null) {
        break missingId;
      }

      id = R.id.allBankLayout;
      LinearLayout allBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (allBankLayout == null) {
        break missingId;
      }

      id = R.id.allCreditLayout;
      LinearLayout allCreditLayout = ViewBindings.findChildViewById(rootView, id);
      if (allCreditLayout == null) {
        break missingId;
      }

      id = R.id.animatedViewLine;
      // The target type is plain View, so any view found under this id is accepted here.
      View animatedViewLine = ViewBindings.findChildViewById(rootView, id);
      if (animatedViewLine == null) {
        break missingId;
      }

      id = R.id.bankListRv;
      RecyclerView bankListRv = ViewBindings.findChildViewById(rootView, id);
      if (bankListRv == null) {
        break missingId;
      }

      id = R.id.bankTabTv;
      MyTextView bankTabTv = ViewBindings.findChildViewById(rootView, id);
      if (bankTabTv == null) {
        break missingId;
      }

      id = R.id.bankTimeLimitLayout;
      LinearLayout bankTimeLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankTimeLimitLayout == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.cardCvvErrorTv;
      MyTextView cardCvvErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (cardCvvErrorTv == null) {
        break missingId;
      }

      id = R.id.cardDateErrorTv;
      MyTextView cardDateErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (cardDateErrorTv == null) {
        break missingId;
      }

      id = R.id.cardNumberErrorTv;
      MyTextView cardNumberErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberErrorTv == null) {
        break missingId;
      }

      id = R.id.cardNumberHint;
      TextViewWithImage cardNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberHint == null) {
        break missingId;
      }

      id = R.id.creditCvv;
      CreditCvv creditCvv = ViewBindings.findChildViewById(rootView, id);
      if (creditCvv == null) {
        break missingId;
      }

      id = R.id.creditCvvFrame;
      FrameLayout creditCvvFrame = ViewBindings.findChildViewById(rootView, id);
      if (creditCvvFrame == null) {
        break missingId;
      }

      id = R.id.creditDate;
      CreditDate creditDate = ViewBindings.findChildViewById(rootView, id);
      if (creditDate == null) {
        break missingId;
      }

      id = R.id.creditDateFrame;
      FrameLayout creditDateFrame = ViewBindings.findChildViewById(rootView, id);
      if (creditDateFrame == null) {
        break missingId;
      }

      id = R.id.creditNumber;
      CreditNumber creditNumber = ViewBindings.findChildViewById(rootView, id);
      if (creditNumber == null) {
        break missingId;
      }

      id = R.id.creditNumberFrame;
      LinearLayout creditNumberFrame = ViewBindings.findChildViewById(rootView, id);
      if (creditNumberFrame == null) {
        break missingId;
      }

      id = R.id.creditTabTv;
      MyTextView creditTabTv = ViewBindings.findChildViewById(rootView, id);
      if (creditTabTv == null) {
        break missingId;
      }

      id = R.id.downPaymentLayout;
      LinearLayout downPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentLayout == null) {
        break missingId;
      }

      id = R.id.downPaymentRadio;
      RadioButton downPaymentRadio = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentRadio == null) {
        break missingId;
      }

      id = R.id.downPaymentTv;
      MyTextView downPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentTv == null) {
        break missingId;
      }

      id = R.id.fullAmountRadio;
      RadioButton fullAmountRadio = ViewBindings.findChildViewById(rootView, id);
      if (fullAmountRadio == null) {
        break missingId;
      }

      id = R.id.iconsLayout;
      LinearLayout iconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconsLayout == null) {
        break missingId;
      }

      id = R.id.imageBack;
      MyImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageNum3;
      ImageView imageNum3 = ViewBindings.findChildViewById(rootView, id);
      if (imageNum3 == null) {
        break missingId;
      }

      id = R.id.imageScanCard;
      ImageView imageScanCard = ViewBindings.findChildViewById(rootView, id);
      if (imageScanCard == null) {
        break missingId;
      }

      id = R.id.imgCollapse;
      AppCompatImageView imgCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgCollapse == null) {
        break missingId;
      }

      id = R.id.imgSelectNewCard;
      ImageView imgSelectNewCard = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectNewCard == null) {
        break missingId;
      }

      id = R.id.invoicePartLayout;
      // Only the included layout's root is located here. Its own children are resolved by
      // InvoicePartLayoutBinding.bind, not by this method.
      View invoicePartLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoicePartLayout == null) {
        break missingId;
      }
      // Binding the include happens inside the block, right after its null check, so it runs only
      // when the include's root exists. Any exception it throws propagates out of this method
      // unchanged.
      InvoicePartLayoutBinding binding_invoicePartLayout = InvoicePartLayoutBinding.bind(invoicePartLayout);

      id = R.id.loading;
      LoadingAnimation loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.newCardLabelLayout;
      LinearLayout newCardLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (newCardLabelLayout == null) {
        break missingId;
      }

      id = R.id.newCardLayout;
      LinearLayout newCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (newCardLayout == null) {
        break missingId;
      }

      id = R.id.payNowFrameLayout;
      FrameLayout payNowFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (payNowFrameLayout == null) {
        break missingId;
      }

      id = R.id.payTv;
      MyTextView payTv = ViewBindings.findChildViewById(rootView, id);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.paymentContainerLayout;
      LinearLayout paymentContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainerLayout == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.radioGroupForFullAmount;
      RadioGroup radioGroupForFullAmount = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupForFullAmount == null) {
        break missingId;
      }

      id = R.id.savedCardRv;
      RecyclerView savedCardRv = ViewBindings.findChildViewById(rootView, id);
      if (savedCardRv == null) {
        break missingId;
      }

      id = R.id.tamaraDescription;
      MyTextView tamaraDescription = ViewBindings.findChildViewById(rootView, id);
      if (tamaraDescription == null) {
        break missingId;
      }

      id = R.id.tamaraLayout;
      LinearLayout tamaraLayout = ViewBindings.findChildViewById(rootView, id);
      if (tamaraLayout == null) {
        break missingId;
      }

      id = R.id.timeLimitTv;
      MyTextView timeLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (timeLimitTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MyTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.walletLayout;
      LinearLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      id = R.id.walletSwitcher;
      Switch walletSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (walletSwitcher == null) {
        break missingId;
      }

      id = R.id.walletTv;
      MyTextView walletTv = ViewBindings.findChildViewById(rootView, id);
      if (walletTv == null) {
        break missingId;
      }

      // Reached only when no lookup hit a break, so every argument is non-null. Argument order
      // must match the constructor's parameter order exactly, because several neighbouring
      // parameters share a type (for example LinearLayout or MyTextView), and a swap there would
      // still compile while binding the wrong views.
      return new NewPaymentBinding((ConstraintLayout) rootView, addNewCardLayout, addNewCardTv,
          allBankLayout, allCreditLayout, animatedViewLine, bankListRv, bankTabTv,
          bankTimeLimitLayout, bodyLayout, cardCvvErrorTv, cardDateErrorTv, cardNumberErrorTv,
          cardNumberHint, creditCvv, creditCvvFrame, creditDate, creditDateFrame, creditNumber,
          creditNumberFrame, creditTabTv, downPaymentLayout, downPaymentRadio, downPaymentTv,
          fullAmountRadio, iconsLayout, imageBack, imageNum3, imageScanCard, imgCollapse,
          imgSelectNewCard, binding_invoicePartLayout, loading, nestedScroll, newCardLabelLayout,
          newCardLayout, payNowFrameLayout, payTv, paymentContainerLayout, progressLayout,
          radioGroupForFullAmount, savedCardRv, tamaraDescription, tamaraLayout, timeLimitTv,
          titleTv, walletLayout, walletSwitcher, walletTv);
    }
    // Runs only after a break. The id is turned into its full resource name, of the form
    // package:id/allBankLayout, so the message points at the layout entry instead of a raw
    // integer. Only the first missing id in lookup order is reported, even when several views are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException, so callers catching that type catch this
    // failure too, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
