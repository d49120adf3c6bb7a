/*
 * Holds direct references to the views of the "more" screen layout: many option rows, a bottom
 * bar, a loading view, a scroll view, text views and an included header part. Callers obtain an
 * instance through inflate or bind. bind looks up all 21 child views by id in a fixed order, wraps
 * the header part in its own binding, and only then calls the private constructor. The first view
 * that cannot be found ends the lookups, and its resource name is put into a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingAnimation;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contactUsLayout;

  @NonNull
  public final LinearLayout faqLayout;

  @NonNull
  public final FrameLayout fragmentBottomBar;

  @NonNull
  public final LinearLayout hostWithUsLayout;

  @NonNull
  public final LinearLayout inviteFriendLayout;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final LoadingAnimation loadingView;

  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final ScrollView maingScroll;

  /**
   * The included header is kept as its own binding rather than as a plain view, so its inner views
   * are reached through this field.
   */
  @NonNull
  public final MoreHeaderPartBinding moreHeaderPart;

  @NonNull
  public final LinearLayout paymentMethodLayout;

  @NonNull
  public final LinearLayout privacyPolicyLayout;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final LinearLayout rateUsLayout;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final AppCompatImageView updateAppIv;

  @NonNull
  public final LinearLayout updateAppLayout;

  @NonNull
  public final MyTextView updateTV;

  @NonNull
  public final MyTextView userNameTv;

  @NonNull
  public final MyTextView versionTv;

  @NonNull
  public final LinearLayout walletLayout;

  /**
   * Stores each already-checked view; bind passes none of them as null, because any missing view
   * makes bind throw first.
   */
  private FragmentMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contactUsLayout, @NonNull LinearLayout faqLayout,
      @NonNull FrameLayout fragmentBottomBar, @NonNull LinearLayout hostWithUsLayout,
      @NonNull LinearLayout inviteFriendLayout, @NonNull LinearLayout languageLayout,
      @NonNull LoadingAnimation loadingView, @NonNull LinearLayout logoutLayout,
      @NonNull ScrollView maingScroll, @NonNull MoreHeaderPartBinding moreHeaderPart,
      @NonNull LinearLayout paymentMethodLayout, @NonNull LinearLayout privacyPolicyLayout,
      @NonNull LinearLayout profileLayout, @NonNull LinearLayout rateUsLayout,
      @NonNull LinearLayout termsLayout, @NonNull AppCompatImageView updateAppIv,
      @NonNull LinearLayout updateAppLayout, @NonNull MyTextView updateTV,
      @NonNull MyTextView userNameTv, @NonNull MyTextView versionTv,
      @NonNull LinearLayout walletLayout) {
    this.rootView = rootView;
    this.contactUsLayout = contactUsLayout;
    this.faqLayout = faqLayout;
    this.fragmentBottomBar = fragmentBottomBar;
    this.hostWithUsLayout = hostWithUsLayout;
    this.inviteFriendLayout = inviteFriendLayout;
    this.languageLayout = languageLayout;
    this.loadingView = loadingView;
    this.logoutLayout = logoutLayout;
    this.maingScroll = maingScroll;
    this.moreHeaderPart = moreHeaderPart;
    this.paymentMethodLayout = paymentMethodLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.profileLayout = profileLayout;
    this.rateUsLayout = rateUsLayout;
    this.termsLayout = termsLayout;
    this.updateAppIv = updateAppIv;
    this.updateAppLayout = updateAppLayout;
    this.updateTV = updateTV;
    this.userNameTv = userNameTv;
    this.versionTv = versionTv;
    this.walletLayout = walletLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received as its root.
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which suits a fragment that returns the root view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; when attachToParent is true it is added with addView, so
    // the parent must not be null then.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so the same checks on required views apply to inflated
    // and existing views alike.
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept so it can be named in the exception.
    int id;
    missingId: {
      // Each step assigns id before the lookup, so when a break happens id still holds the id that
      // was just not found.
      id = R.id.contactUsLayout;
      // findChildViewById searches beneath rootView; a null result means the layout lacks this
      // required view.
      LinearLayout contactUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactUsLayout == null) {
        // Breaking out skips every later lookup, so only the first missing view is reported even
        // if several are absent.
        break missingId;
      }

      id = R.id.faqLayout;
      LinearLayout faqLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.fragmentBottomBar;
      FrameLayout fragmentBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBottomBar == null) {
        break missingId;
      }

      id = R.id.hostWithUsLayout;
      LinearLayout hostWithUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostWithUsLayout == null) {
        break missingId;
      }

      id = R.id.inviteFriendLayout;
      LinearLayout inviteFriendLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendLayout == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      // The lookup result is typed by the variable, so an id that points at a view of another
      // class would fail with a cast error rather than a null.
      id = R.id.loadingView;
      LoadingAnimation loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.logoutLayout;
      LinearLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.maingScroll;
      ScrollView maingScroll = ViewBindings.findChildViewById(rootView, id);
      if (maingScroll == null) {
        break missingId;
      }

      id = R.id.moreHeaderPart;
      // The header part is first found as a plain View, because it is the root of an included
      // layout and not a widget of its own.
      View moreHeaderPart = ViewBindings.findChildViewById(rootView, id);
      if (moreHeaderPart == null) {
        break missingId;
      }
      // MoreHeaderPartBinding.bind runs its own checks on the header's inner views, so a fault
      // inside the header surfaces from that call and not from the break below.
      MoreHeaderPartBinding binding_moreHeaderPart = MoreHeaderPartBinding.bind(moreHeaderPart);

      id = R.id.paymentMethodLayout;
      LinearLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLayout;
      LinearLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.rateUsLayout;
      LinearLayout rateUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateUsLayout == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      // The update image and the update layout are found separately; both must be present even
      // though they are looked up one after the other.
      id = R.id.updateAppIv;
      AppCompatImageView updateAppIv = ViewBindings.findChildViewById(rootView, id);
      if (updateAppIv == null) {
        break missingId;
      }

      id = R.id.updateAppLayout;
      LinearLayout updateAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateAppLayout == null) {
        break missingId;
      }

      id = R.id.updateTV;
      MyTextView updateTV = ViewBindings.findChildViewById(rootView, id);
      if (updateTV == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      MyTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The version text view is required like the rest; a layout without it ends binding here.
      id = R.id.versionTv;
      MyTextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      id = R.id.walletLayout;
      LinearLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      // This point is reached only when all 21 lookups succeeded, and the root is cast to
      // ConstraintLayout, so a root of another type fails with a cast error.
      return new FragmentMoreBinding((ConstraintLayout) rootView, contactUsLayout, faqLayout,
          fragmentBottomBar, hostWithUsLayout, inviteFriendLayout, languageLayout, loadingView,
          logoutLayout, maingScroll, binding_moreHeaderPart, paymentMethodLayout,
          privacyPolicyLayout, profileLayout, rateUsLayout, termsLayout, updateAppIv,
          updateAppLayout, updateTV, userNameTv, versionTv, walletLayout);
    }
    // getResourceName turns the stored id into its resource name, so the message names the missing
    // view, for example the wallet row when it is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
