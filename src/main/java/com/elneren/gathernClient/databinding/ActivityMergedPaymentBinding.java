/*
 * Gives typed, final references to the views of the activity_merged_payment layout, so callers can
 * reach them without their own id lookups or casts. inflate builds the view tree from that layout
 * and passes its root to bind. bind finds each required child by id, wraps the two included
 * sub-layouts in their own binding objects, and passes everything to the private constructor. Each
 * field is set once, so one instance stays tied to the single tree it was built from. If any id is
 * missing, bind fails with a NullPointerException that names the first missing resource.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.elneren.gathernClient.huawei.ui.customViews.LoadingAnimation;
import com.elneren.gathernClient.huawei.ui.customViews.MyImageView;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.customViews.PaymentView;
import com.elneren.gathernClient.huawei.ui.customViews.RoundRectCornerImageView;

/**
 * Implementing ViewBinding lets generic code get the inflated root through getRoot without knowing
 * this concrete type. The class is final and its constructor is private, so instances come only
 * from the factory methods below.
 */
public final class ActivityMergedPaymentBinding implements ViewBinding {

    /**
     * The root of the inflated layout. bind stores it after a cast to ConstraintLayout, and only
     * getRoot exposes it, which keeps callers from reassigning or replacing the tree this binding
     * points into.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout allCreditLayout;

    @NonNull
    public final LinearLayout amountHintLayout1;

    @NonNull
    public final LinearLayout amountHintLayout2;

    @NonNull
    public final LinearLayout amountHintLayout3;

    /**
     * Declared as plain View rather than a subclass. Only View methods are available on it unless
     * the caller casts.
     */
    @NonNull
    public final View amountHintLine2;

    @NonNull
    public final LinearLayout amountSelectionPlaceHolderLayout;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final MyTextView checkInDateTv;

    @NonNull
    public final MyTextView checkOutDateTv;

    @NonNull
    public final MyTextView couponDiscountTitle;

    @NonNull
    public final FrameLayout couponLayout;

    @NonNull
    public final RadioButton creditRadio;

    @NonNull
    public final MyTextView currentPayAmount;

    @NonNull
    public final AppCompatImageView detailsIv;

    @NonNull
    public final RadioButton downPaymentRadio;

    @NonNull
    public final RadioButton fullAmountRadio;

    @NonNull
    public final MyTextView fullAmountRadioHint;

    @NonNull
    public final LinearLayout hiddenResDetails;

    @NonNull
    public final LinearLayout hiddenTermsLayout;

    @NonNull
    public final LinearLayout iconsLayout;

    @NonNull
    public final MyImageView imageBack;

    /**
     * A nested binding, not a view. The views inside the included layout are reached through this
     * object's own fields, and its root is the view bind found under the include's id.
     */
    @NonNull
    public final InvoicePartLayoutBinding invoicePartLayout;

    /**
     * Typed as plain View, the same as amountHintLine2, so bind accepts any view class for this
     * id.
     */
    @NonNull
    public final View line;

    /**
     * A project-specific custom view. bind only checks that a view of this type exists under the
     * id and adds no further setup.
     */
    @NonNull
    public final LoadingAnimation loading;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final MyTextView partAmountDescription;

    @NonNull
    public final LinearLayout payInfoLayout;

    @NonNull
    public final FrameLayout payNowFrameLayout;

    @NonNull
    public final MyTextView payTv;

    @NonNull
    public final PaymentView paymentView;

    @NonNull
    public final MyTextView policyTitleTv;

    @NonNull
    public final MyTextView policyTv;

    /**
     * The RadioGroup is held separately from the radio buttons above. Whether those buttons are
     * children of this group is set by the layout, not by this class.
     */
    @NonNull
    public final RadioGroup radioGroupForFullAmount;

    @NonNull
    public final MyTextView ratingTv;

    @NonNull
    public final LinearLayout reservationDetailsLayout;

    @NonNull
    public final MyTextView reservationTermsTv;

    @NonNull
    public final MyTextView showLessTv;

    @NonNull
    public final MyTextView tamaraDescription;

    /**
     * A second nested binding built the same way as invoicePartLayout. Its views are reached
     * through its own fields, not directly from this class.
     */
    @NonNull
    public final TamaraInfoLayoutBinding tamaraInfoLayout;

    @NonNull
    public final LinearLayout tamaraLayout;

    @NonNull
    public final RadioButton tamaraRadio;

    @NonNull
    public final AppCompatImageView termsIv;

    @NonNull
    public final RecyclerView termsRv;

    @NonNull
    public final MyTextView titleTv;

    @NonNull
    public final MyTextView unitAreaTv;

    @NonNull
    public final RoundRectCornerImageView unitImage;

    @NonNull
    public final MyTextView unitNameTv;

    @NonNull
    public final MyTextView walletAmountDescription;

    @NonNull
    public final LinearLayout walletLayout;

    /**
     * The type is android.widget.Switch. The layout must declare a view assignable to that class
     * under this id, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final Switch walletSwitcher;

    @NonNull
    public final MyTextView walletTv;

    private ActivityMergedPaymentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout allCreditLayout,
            @NonNull LinearLayout amountHintLayout1,
            @NonNull LinearLayout amountHintLayout2,
            @NonNull LinearLayout amountHintLayout3,
            @NonNull View amountHintLine2,
            @NonNull LinearLayout amountSelectionPlaceHolderLayout,
            @NonNull LinearLayout bodyLayout,
            @NonNull MyTextView checkInDateTv,
            @NonNull MyTextView checkOutDateTv,
            @NonNull MyTextView couponDiscountTitle,
            @NonNull FrameLayout couponLayout,
            @NonNull RadioButton creditRadio,
            @NonNull MyTextView currentPayAmount,
            @NonNull AppCompatImageView detailsIv,
            @NonNull RadioButton downPaymentRadio,
            @NonNull RadioButton fullAmountRadio,
            @NonNull MyTextView fullAmountRadioHint,
            @NonNull LinearLayout hiddenResDetails,
            @NonNull LinearLayout hiddenTermsLayout,
            @NonNull LinearLayout iconsLayout,
            @NonNull MyImageView imageBack,
            @NonNull InvoicePartLayoutBinding invoicePartLayout,
            @NonNull View line,
            @NonNull LoadingAnimation loading,
            @NonNull NestedScrollView nestedScroll,
            @NonNull MyTextView partAmountDescription,
            @NonNull LinearLayout payInfoLayout,
            @NonNull FrameLayout payNowFrameLayout,
            @NonNull MyTextView payTv,
            @NonNull PaymentView paymentView,
            @NonNull MyTextView policyTitleTv,
            @NonNull MyTextView policyTv,
            @NonNull RadioGroup radioGroupForFullAmount,
            @NonNull MyTextView ratingTv,
            @NonNull LinearLayout reservationDetailsLayout,
            @NonNull MyTextView reservationTermsTv,
            @NonNull MyTextView showLessTv,
            @NonNull MyTextView tamaraDescription,
            @NonNull TamaraInfoLayoutBinding tamaraInfoLayout,
            @NonNull LinearLayout tamaraLayout,
            @NonNull RadioButton tamaraRadio,
            @NonNull AppCompatImageView termsIv,
            @NonNull RecyclerView termsRv,
            @NonNull MyTextView titleTv,
            @NonNull MyTextView unitAreaTv,
            @NonNull RoundRectCornerImageView unitImage,
            @NonNull MyTextView unitNameTv,
            @NonNull MyTextView walletAmountDescription,
            @NonNull LinearLayout walletLayout,
            @NonNull Switch walletSwitcher,
            @NonNull MyTextView walletTv
    ) {
        // Plain assignments with no checks or side effects. The guarantees about these values come
        // from bind, so a new call site would have to repeat bind's null checks to keep the fields
        // non-null.
        this.rootView = rootView;
        this.allCreditLayout = allCreditLayout;
        this.amountHintLayout1 = amountHintLayout1;
        this.amountHintLayout2 = amountHintLayout2;
        this.amountHintLayout3 = amountHintLayout3;
        this.amountHintLine2 = amountHintLine2;
        this.amountSelectionPlaceHolderLayout = amountSelectionPlaceHolderLayout;
        this.bodyLayout = bodyLayout;
        this.checkInDateTv = checkInDateTv;
        this.checkOutDateTv = checkOutDateTv;
        this.couponDiscountTitle = couponDiscountTitle;
        this.couponLayout = couponLayout;
        this.creditRadio = creditRadio;
        this.currentPayAmount = currentPayAmount;
        this.detailsIv = detailsIv;
        this.downPaymentRadio = downPaymentRadio;
        this.fullAmountRadio = fullAmountRadio;
        this.fullAmountRadioHint = fullAmountRadioHint;
        this.hiddenResDetails = hiddenResDetails;
        this.hiddenTermsLayout = hiddenTermsLayout;
        this.iconsLayout = iconsLayout;
        this.imageBack = imageBack;
        this.invoicePartLayout = invoicePartLayout;
        this.line = line;
        this.loading = loading;
        this.nestedScroll = nestedScroll;
        this.partAmountDescription = partAmountDescription;
        this.payInfoLayout = payInfoLayout;
        this.payNowFrameLayout = payNowFrameLayout;
        this.payTv = payTv;
        this.paymentView = paymentView;
        this.policyTitleTv = policyTitleTv;
        this.policyTv = policyTv;
        this.radioGroupForFullAmount = radioGroupForFullAmount;
        this.ratingTv = ratingTv;
        this.reservationDetailsLayout = reservationDetailsLayout;
        this.reservationTermsTv = reservationTermsTv;
        this.showLessTv = showLessTv;
        this.tamaraDescription = tamaraDescription;
        this.tamaraInfoLayout = tamaraInfoLayout;
        this.tamaraLayout = tamaraLayout;
        this.tamaraRadio = tamaraRadio;
        this.termsIv = termsIv;
        this.termsRv = termsRv;
        this.titleTv = titleTv;
        this.unitAreaTv = unitAreaTv;
        this.unitImage = unitImage;
        this.unitNameTv = unitNameTv;
        this.walletAmountDescription = walletAmountDescription;
        this.walletLayout = walletLayout;
        this.walletSwitcher = walletSwitcher;
        this.walletTv = walletTv;
    }

    /**
     * Convenience overload for callers with no parent, for example when the root is later handed
     * to an activity as its whole content.
     */
    @NonNull
    public static ActivityMergedPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build LayoutParams from, so the
        // root's own layout_ attributes are dropped. The returned root is unattached, and the
        // caller must add getRoot somewhere itself.
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used to create LayoutParams for the root, and attachToParent decides whether
     * the root is also added to it. Passing attachToParent true with a null parent throws
     * NullPointerException at addView.
     */
    @NonNull
    public static ActivityMergedPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, because with attach set it returns the parent
        // instead of the layout's root, and bind would then search the wrong view. Attaching is
        // done by hand afterwards so the returned root stays the layout root.
        View root = inflater.inflate(R.layout.activity_merged_payment, parent, false);
        // addView runs before bind, so if bind then throws because an id is missing, the root has
        // already been added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding after inflation means both inflate overloads produce instances through the same
        // lookup and null checks as a direct bind call.
        return bind(root);
    }

    /**
     * Accepts any already-inflated view tree, for example one inflated elsewhere or restored by a
     * fragment. The root must be a ConstraintLayout, and every id below must be present under it.
     */
    @NonNull
    public static ActivityMergedPaymentBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the throw after the block can still read the
        // id of the lookup that failed.
        int id;

        // Views are looked up in layout order; the first missing one is reported.
        missingId: {
            // The labeled block has exactly one normal exit, the return at its end. Every break
            // skips that return and lands on the throw, with id still holding the resource that
            // was just looked up.
            id = R.id.allCreditLayout;
            // findChildViewById returns null when no matching view is found. Its generic return
            // type is inferred from this declaration, so a view of the wrong class under this id
            // fails here with ClassCastException rather than with the missing-view message.
            LinearLayout allCreditLayout = ViewBindings.findChildViewById(rootView, id);
            if (allCreditLayout == null) {
                break missingId;
            }

            id = R.id.amountHintLayout1;
            LinearLayout amountHintLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (amountHintLayout1 == null) {
                break missingId;
            }

            id = R.id.amountHintLayout2;
            LinearLayout amountHintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (amountHintLayout2 == null) {
                break missingId;
            }

            id = R.id.amountHintLayout3;
            LinearLayout amountHintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (amountHintLayout3 == null) {
                break missingId;
            }

            id = R.id.amountHintLine2;
            // Assigned to plain View, so any view class under this id is accepted. Unlike typed
            // lookups, this one cannot fail with a ClassCastException.
            View amountHintLine2 = ViewBindings.findChildViewById(rootView, id);
            if (amountHintLine2 == null) {
                break missingId;
            }

            id = R.id.amountSelectionPlaceHolderLayout;
            LinearLayout amountSelectionPlaceHolderLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountSelectionPlaceHolderLayout == null) {
                break missingId;
            }

            id = R.id.bodyLayout;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.checkInDateTv;
            MyTextView checkInDateTv = ViewBindings.findChildViewById(rootView, id);
            if (checkInDateTv == null) {
                break missingId;
            }

            id = R.id.checkOutDateTv;
            MyTextView checkOutDateTv = ViewBindings.findChildViewById(rootView, id);
            if (checkOutDateTv == null) {
                break missingId;
            }

            id = R.id.couponDiscountTitle;
            MyTextView couponDiscountTitle = ViewBindings.findChildViewById(rootView, id);
            if (couponDiscountTitle == null) {
                break missingId;
            }

            id = R.id.couponLayout;
            FrameLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponLayout == null) {
                break missingId;
            }

            id = R.id.creditRadio;
            RadioButton creditRadio = ViewBindings.findChildViewById(rootView, id);
            if (creditRadio == null) {
                break missingId;
            }

            id = R.id.currentPayAmount;
            MyTextView currentPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (currentPayAmount == null) {
                break missingId;
            }

            id = R.id.detailsIv;
            AppCompatImageView detailsIv = ViewBindings.findChildViewById(rootView, id);
            if (detailsIv == null) {
                break missingId;
            }

            id = R.id.downPaymentRadio;
            RadioButton downPaymentRadio = ViewBindings.findChildViewById(rootView, id);
            if (downPaymentRadio == null) {
                break missingId;
            }

            id = R.id.fullAmountRadio;
            RadioButton fullAmountRadio = ViewBindings.findChildViewById(rootView, id);
            if (fullAmountRadio == null) {
                break missingId;
            }

            id = R.id.fullAmountRadioHint;
            MyTextView fullAmountRadioHint = ViewBindings.findChildViewById(rootView, id);
            if (fullAmountRadioHint == null) {
                break missingId;
            }

            id = R.id.hiddenResDetails;
            LinearLayout hiddenResDetails = ViewBindings.findChildViewById(rootView, id);
            if (hiddenResDetails == null) {
                break missingId;
            }

            id = R.id.hiddenTermsLayout;
            LinearLayout hiddenTermsLayout = ViewBindings.findChildViewById(rootView, id);
            if (hiddenTermsLayout == null) {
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

            id = R.id.invoicePartLayout;
            // For an include, the id belongs to the included layout's root. The view is fetched as
            // plain View and then handed to the nested binding, which resolves its own children.
            View invoicePartView = ViewBindings.findChildViewById(rootView, id);
            if (invoicePartView == null) {
                break missingId;
            }
            // The nested bind does its own lookups. An exception it throws propagates out of this
            // method directly and does not pass through the throw at the end of this block. Its
            // result is not null-checked here.
            InvoicePartLayoutBinding invoicePartLayout = InvoicePartLayoutBinding.bind(invoicePartView);

            id = R.id.line;
            // A plain View, like amountHintLine2. Any view class under this id passes.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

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

            id = R.id.partAmountDescription;
            MyTextView partAmountDescription = ViewBindings.findChildViewById(rootView, id);
            if (partAmountDescription == null) {
                break missingId;
            }

            id = R.id.payInfoLayout;
            LinearLayout payInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (payInfoLayout == null) {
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

            id = R.id.paymentView;
            // A custom view class. A view under this id that is not a PaymentView or a subclass of
            // it fails the assignment.
            PaymentView paymentView = ViewBindings.findChildViewById(rootView, id);
            if (paymentView == null) {
                break missingId;
            }

            id = R.id.policyTitleTv;
            MyTextView policyTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (policyTitleTv == null) {
                break missingId;
            }

            id = R.id.policyTv;
            MyTextView policyTv = ViewBindings.findChildViewById(rootView, id);
            if (policyTv == null) {
                break missingId;
            }

            id = R.id.radioGroupForFullAmount;
            // The lookup only checks that a RadioGroup exists. Listeners and checked state are
            // left for the caller to set up.
            RadioGroup radioGroupForFullAmount = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupForFullAmount == null) {
                break missingId;
            }

            id = R.id.ratingTv;
            MyTextView ratingTv = ViewBindings.findChildViewById(rootView, id);
            if (ratingTv == null) {
                break missingId;
            }

            id = R.id.reservationDetailsLayout;
            LinearLayout reservationDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (reservationDetailsLayout == null) {
                break missingId;
            }

            id = R.id.reservationTermsTv;
            MyTextView reservationTermsTv = ViewBindings.findChildViewById(rootView, id);
            if (reservationTermsTv == null) {
                break missingId;
            }

            id = R.id.showLessTv;
            MyTextView showLessTv = ViewBindings.findChildViewById(rootView, id);
            if (showLessTv == null) {
                break missingId;
            }

            id = R.id.tamaraDescription;
            MyTextView tamaraDescription = ViewBindings.findChildViewById(rootView, id);
            if (tamaraDescription == null) {
                break missingId;
            }

            id = R.id.tamaraInfoLayout;
            // Same pattern as the invoice include above: a missing include root breaks to the
            // shared throw, and anything that fails inside the nested bind propagates on its own.
            View tamaraInfoView = ViewBindings.findChildViewById(rootView, id);
            if (tamaraInfoView == null) {
                break missingId;
            }
            // As with the other include, this binding object, not a view, goes to the constructor.
            TamaraInfoLayoutBinding tamaraInfoLayout = TamaraInfoLayoutBinding.bind(tamaraInfoView);

            id = R.id.tamaraLayout;
            LinearLayout tamaraLayout = ViewBindings.findChildViewById(rootView, id);
            if (tamaraLayout == null) {
                break missingId;
            }

            id = R.id.tamaraRadio;
            RadioButton tamaraRadio = ViewBindings.findChildViewById(rootView, id);
            if (tamaraRadio == null) {
                break missingId;
            }

            id = R.id.termsIv;
            AppCompatImageView termsIv = ViewBindings.findChildViewById(rootView, id);
            if (termsIv == null) {
                break missingId;
            }

            id = R.id.termsRv;
            RecyclerView termsRv = ViewBindings.findChildViewById(rootView, id);
            if (termsRv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            MyTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.unitAreaTv;
            MyTextView unitAreaTv = ViewBindings.findChildViewById(rootView, id);
            if (unitAreaTv == null) {
                break missingId;
            }

            id = R.id.unitImage;
            RoundRectCornerImageView unitImage = ViewBindings.findChildViewById(rootView, id);
            if (unitImage == null) {
                break missingId;
            }

            id = R.id.unitNameTv;
            MyTextView unitNameTv = ViewBindings.findChildViewById(rootView, id);
            if (unitNameTv == null) {
                break missingId;
            }

            id = R.id.walletAmountDescription;
            MyTextView walletAmountDescription = ViewBindings.findChildViewById(rootView, id);
            if (walletAmountDescription == null) {
                break missingId;
            }

            id = R.id.walletLayout;
            LinearLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
            if (walletLayout == null) {
                break missingId;
            }

            id = R.id.walletSwitcher;
            // The target type is the platform Switch. A different switch class under this id would
            // fail at this assignment with ClassCastException.
            Switch walletSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (walletSwitcher == null) {
                break missingId;
            }

            id = R.id.walletTv;
            // The last required view. Reaching the return below means every lookup in this block
            // produced a non-null view.
            MyTextView walletTv = ViewBindings.findChildViewById(rootView, id);
            if (walletTv == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the given view is not a ConstraintLayout.
            // It runs only after all lookups succeed, so a missing child is reported before a
            // wrong root type. Arguments are positional and many neighbours share the type
            // MyTextView or LinearLayout, so reordering them here or in the constructor would
            // compile but swap views without any error.
            return new ActivityMergedPaymentBinding(
                    (ConstraintLayout) rootView,
                    allCreditLayout,
                    amountHintLayout1,
                    amountHintLayout2,
                    amountHintLayout3,
                    amountHintLine2,
                    amountSelectionPlaceHolderLayout,
                    bodyLayout,
                    checkInDateTv,
                    checkOutDateTv,
                    couponDiscountTitle,
                    couponLayout,
                    creditRadio,
                    currentPayAmount,
                    detailsIv,
                    downPaymentRadio,
                    fullAmountRadio,
                    fullAmountRadioHint,
                    hiddenResDetails,
                    hiddenTermsLayout,
                    iconsLayout,
                    imageBack,
                    invoicePartLayout,
                    line,
                    loading,
                    nestedScroll,
                    partAmountDescription,
                    payInfoLayout,
                    payNowFrameLayout,
                    payTv,
                    paymentView,
                    policyTitleTv,
                    policyTv,
                    radioGroupForFullAmount,
                    ratingTv,
                    reservationDetailsLayout,
                    reservationTermsTv,
                    showLessTv,
                    tamaraDescription,
                    tamaraInfoLayout,
                    tamaraLayout,
                    tamaraRadio,
                    termsIv,
                    termsRv,
                    titleTv,
                    unitAreaTv,
                    unitImage,
                    unitNameTv,
                    walletAmountDescription,
                    walletLayout,
                    walletSwitcher,
                    walletTv
            );
        }

        // Reached only through a break. getResourceName turns the numeric id into its full name,
        // so a missing walletTv gives a message ending in id/walletTv. If the id has no matching
        // resource, getResourceName itself throws Resources.NotFoundException in place of this
        // exception.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Part of the ViewBinding contract. It gives back the tree's root for setContentView, for a
     * fragment's onCreateView, or for adding to a container when inflate was called without
     * attaching.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // The same instance is returned on every call, the one stored when the binding was built,
        // so it stays equal to the view passed to bind.
        return rootView;
    }
}
