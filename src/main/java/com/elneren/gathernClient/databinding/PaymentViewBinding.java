/*
 * Declares the abstract data-binding type for the payment_view layout. It holds seventeen view
 * fields and a bindable PaymentView.MyHandler variable. Unlike a plain view binding, it does no
 * lookups itself. The subclass constructor receives the views already found, and the static
 * inflate and bind methods route through ViewDataBinding with R.layout.payment_view. Because the
 * class is abstract, every instance they return is a subclass. That subclass also implements
 * setMyHandler, while getMyHandler only reads the protected field.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.CreditCvv;
import com.elneren.gathernClient.huawei.ui.customViews.CreditDate;
import com.elneren.gathernClient.huawei.ui.customViews.CreditNumber;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.customViews.PaymentView;
import com.elneren.gathernClient.huawei.ui.customViews.TextViewWithImage;

public abstract class PaymentViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addNewCardLayout;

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
  public final ImageView imageScanCard;

  @NonNull
  public final AppCompatImageView imgSelectNewCard;

  @NonNull
  public final LinearLayout newCardLabelLayout;

  @NonNull
  public final LinearLayout newCardLayout;

  @NonNull
  public final LinearLayout paymentContainerLayout;

  @NonNull
  public final RecyclerView savedCardRv;

  @Bindable
  protected PaymentView.MyHandler mMyHandler;

  /**
   * Forwards the component, root and _localFieldCount to ViewDataBinding and stores each view
   * argument once in its final field. The argument order must match the field list, because
   * several parameters share a type, such as the three MyTextView error views.
   */
  protected PaymentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addNewCardLayout, MyTextView cardCvvErrorTv, MyTextView cardDateErrorTv,
      MyTextView cardNumberErrorTv, TextViewWithImage cardNumberHint, CreditCvv creditCvv,
      FrameLayout creditCvvFrame, CreditDate creditDate, FrameLayout creditDateFrame,
      CreditNumber creditNumber, LinearLayout creditNumberFrame, ImageView imageScanCard,
      AppCompatImageView imgSelectNewCard, LinearLayout newCardLabelLayout,
      LinearLayout newCardLayout, LinearLayout paymentContainerLayout, RecyclerView savedCardRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewCardLayout = addNewCardLayout;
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
    this.imageScanCard = imageScanCard;
    this.imgSelectNewCard = imgSelectNewCard;
    this.newCardLabelLayout = newCardLabelLayout;
    this.newCardLayout = newCardLayout;
    this.paymentContainerLayout = paymentContainerLayout;
    this.savedCardRv = savedCardRv;
  }

  /**
   * Declared abstract, so each concrete subclass supplies the behaviour; null is an accepted
   * argument.
   */
  public abstract void setMyHandler(@Nullable PaymentView.MyHandler myHandler);

  @Nullable
  public PaymentView.MyHandler getMyHandler() {
    return mMyHandler;
  }

  @NonNull
  public static PaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and defers to the four-argument overload.
    // Every inflate path ends in inflateInternal with R.layout.payment_view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is never
    // attached.
    return ViewDataBinding.<PaymentViewBinding>inflateInternal(inflater, R.layout.payment_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentViewBinding>inflateInternal(inflater, R.layout.payment_view, root, attachToRoot, component);
  }

  public static PaymentViewBinding bind(@NonNull View view) {
    // Uses the default component, like the non-deprecated inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the layout ID and narrows its ViewDataBinding result
    // by cast.
    return (PaymentViewBinding)bind(component, view, R.layout.payment_view);
  }
}
