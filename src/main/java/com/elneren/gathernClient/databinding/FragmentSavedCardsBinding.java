/*
 * Abstract typed holder for the saved-cards screen: it exposes each view with an id as a public
 * final field and keeps one bindable handler whose click methods a concrete subclass wires to
 * those views. Every static bind and inflate overload ends in the library's bind or
 * inflateInternal with R.layout.fragment_saved_cards and casts the result to this type. The
 * overloads without a component argument pass DataBindingUtil's default component. Callers inflate
 * or bind first, then call setMyHandler so that clicks reach the handler.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.CreditCvv;
import com.elneren.gathernClient.huawei.ui.customViews.CreditDate;
import com.elneren.gathernClient.huawei.ui.customViews.CreditNumber;
import com.elneren.gathernClient.huawei.ui.customViews.MyImageView;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.graphFragments.SavedCardsFrag;

/**
 * All view fields are final and set once in the constructor, so they keep pointing at the same
 * views for the binding's whole life; only mMyHandler changes afterwards.
 */
public abstract class FragmentSavedCardsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addNewCardLayout;
    @NonNull
    public final MyTextView addNewCardTv;
    @NonNull
    public final LinearLayout allCreditLayout;
    @NonNull
    public final LinearLayout bodyLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final MyTextView cardCvvErrorTv;
    @NonNull
    public final MyTextView cardDateErrorTv;
    @NonNull
    public final MyTextView cardNumberErrorTv;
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
    public final LinearLayout iconsLayout;
    @NonNull
    public final MyImageView imageBack;
    @NonNull
    public final ImageView imageScanCard;
    @NonNull
    public final ImageView imgSelectNewCard;
    @NonNull
    public final LinearLayout newCardLabelLayout;
    @NonNull
    public final LinearLayout newCardLayout;
    @NonNull
    public final MyTextView payNow;
    @NonNull
    public final RecyclerView savedCardRv;
    /**
     * Written only through the subclass's setMyHandler; the subclass refers to this property by id
     * 1 in setVariable and notifyPropertyChanged.
     */
    @Bindable
    protected SavedCardsFrag.MyHandler mMyHandler;
    /**
     * Receives views that the subclass has already looked up and cast, and forwards the local
     * field count to ViewDataBinding; it only stores the references and does no lookup or null
     * check of its own.
     */
    protected FragmentSavedCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LinearLayout addNewCardLayout, MyTextView addNewCardTv, LinearLayout allCreditLayout,
                                        LinearLayout bodyLayout, LinearLayout bottomLayout, MyTextView cardCvvErrorTv,
                                        MyTextView cardDateErrorTv, MyTextView cardNumberErrorTv, CreditCvv creditCvv,
                                        FrameLayout creditCvvFrame, CreditDate creditDate, FrameLayout creditDateFrame,
                                        CreditNumber creditNumber, LinearLayout creditNumberFrame,
                                        LinearLayout iconsLayout, MyImageView imageBack, ImageView imageScanCard,
                                        ImageView imgSelectNewCard, LinearLayout newCardLabelLayout,
                                        LinearLayout newCardLayout, MyTextView payNow, RecyclerView savedCardRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNewCardLayout = addNewCardLayout;
        this.addNewCardTv = addNewCardTv;
        this.allCreditLayout = allCreditLayout;
        this.bodyLayout = bodyLayout;
        this.bottomLayout = bottomLayout;
        this.cardCvvErrorTv = cardCvvErrorTv;
        this.cardDateErrorTv = cardDateErrorTv;
        this.cardNumberErrorTv = cardNumberErrorTv;
        this.creditCvv = creditCvv;
        this.creditCvvFrame = creditCvvFrame;
        this.creditDate = creditDate;
        this.creditDateFrame = creditDateFrame;
        this.creditNumber = creditNumber;
        this.creditNumberFrame = creditNumberFrame;
        this.iconsLayout = iconsLayout;
        this.imageBack = imageBack;
        this.imageScanCard = imageScanCard;
        this.imgSelectNewCard = imgSelectNewCard;
        this.newCardLabelLayout = newCardLabelLayout;
        this.newCardLayout = newCardLayout;
        this.payNow = payNow;
        this.savedCardRv = savedCardRv;
    }

    /**
     * Returns null until setMyHandler has been called with a handler.
     */
    @Nullable
    public SavedCardsFrag.MyHandler getMyHandler() {
        return mMyHandler;
    }

    /**
     * Implementations store the handler, mark it changed and schedule a rebind, so the listeners
     * are attached later rather than inside this call.
     */
    public abstract void setMyHandler(@Nullable SavedCardsFrag.MyHandler myHandler);

    /**
     * Binds a view tree that already exists for this layout instead of inflating a new one.
     */
    public static FragmentSavedCardsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSavedCardsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSavedCardsBinding) bind(component, view, R.layout.fragment_saved_cards);
    }

    /**
     * With attachToRoot false, the parent is used only to size the new views' layout parameters
     * and the inflated root is not added to it.
     */
    @NonNull
    public static FragmentSavedCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSavedCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        return (FragmentSavedCardsBinding) inflateInternal(inflater, R.layout.fragment_saved_cards, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and false, so the inflated tree is neither attached nor given layout
     * parameters from a parent.
     */
    @NonNull
    public static FragmentSavedCardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSavedCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentSavedCardsBinding) inflateInternal(inflater, R.layout.fragment_saved_cards, null, false, component);
    }
}
