/*
 * Wraps the home_page layout so callers get typed references to its views instead of repeated
 * lookups. The inflate methods build the view tree from R.layout.home_page and hand it to bind.
 * bind looks up every required child by id and passes them all to the private constructor, and
 * getRoot then returns the CoordinatorLayout at the top. Each field is final and set once, so a
 * binding always reflects the tree it was built from. bind fails fast with a NullPointerException
 * naming the first id it cannot find, so no instance ever exists with a missing view.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.customViews.RoundRectCornerImageView;

/**
 * Holds one final reference for each view in home_page that this binding exposes. Every field is
 * non-null once construction succeeds, because bind refuses to build an instance otherwise.
 */
public final class HomePageBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is private and reached only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout addPropertyLayout;

  @NonNull
  public final MyTextView adsTv;

  @NonNull
  public final AppCompatImageView aglanBanner;

  @NonNull
  public final CardView aglanCardView;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final RecyclerView bannerPagerRv;

  @NonNull
  public final RelativeLayout bottomRelativeLayout;

  @NonNull
  public final LinearLayout cat1Frame;

  @NonNull
  public final RoundRectCornerImageView cat1Image;

  @NonNull
  public final MyTextView cat1Text;

  @NonNull
  public final LinearLayout cat2Frame;

  @NonNull
  public final RoundRectCornerImageView cat2Image;

  @NonNull
  public final MyTextView cat2Text;

  @NonNull
  public final LinearLayout cat3Frame;

  @NonNull
  public final RoundRectCornerImageView cat3Image;

  @NonNull
  public final MyTextView cat3Text;

  @NonNull
  public final LinearLayout cat4Frame;

  @NonNull
  public final RoundRectCornerImageView cat4Image;

  @NonNull
  public final MyTextView cat4Text;

  @NonNull
  public final RecyclerView cityRv;

  @NonNull
  public final MyTextView cityTitle;

  @NonNull
  public final MyTextView cityTitle2;

  @NonNull
  public final AppCompatImageView discountBannerIv;

  @NonNull
  public final FrameLayout fragmentBottomBar;

  @NonNull
  public final AppCompatImageView gameIv;

  @NonNull
  public final HorizontalScrollView horScroll;

  @NonNull
  public final LinearLayout hostLayout;

  /**
   * A nested binding for the included layout rather than a raw view. bind creates it from the view
   * found under R.id.includedFeatures.
   */
  @NonNull
  public final FeaturesInHomeBinding includedFeatures;

  @NonNull
  public final LinearLayout mainScrollConstraint;

  @NonNull
  public final AppCompatImageView monthlyBannerIv;

  @NonNull
  public final RoundRectCornerImageView nationalDayIv;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout propertyTypeLayout;

  @NonNull
  public final RecyclerView recommendedRv;

  /**
   * Same object as rootView. bind casts the root itself into this field instead of searching its
   * children, so the root's id is never looked up.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final CardView searchBtn;

  @NonNull
  public final ConstraintLayout searchLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View searchLayoutPlaceHolder;

  @NonNull
  public final MyTextView searchPropertyTv;

  @NonNull
  public final MyTextView searchPropertyTv2;

  @NonNull
  public final MyTextView searchTextBtn;

  @NonNull
  public final MyTextView searchTitle;

  @NonNull
  public final LinearLayout userNameLayout;

  @NonNull
  public final MyTextView userNameTv;

  @NonNull
  public final MyTextView visitedTitle;

  /**
   * Private so that instances come only from bind, which ensures every argument is a non-null view
   * found in the tree. Arguments follow the fields' order, with the nested FeaturesInHomeBinding
   * in the includedFeatures slot.
   */
  private HomePageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout addPropertyLayout, @NonNull MyTextView adsTv,
      @NonNull AppCompatImageView aglanBanner, @NonNull CardView aglanCardView,
      @NonNull LinearLayout bannerLayout, @NonNull RecyclerView bannerPagerRv,
      @NonNull RelativeLayout bottomRelativeLayout, @NonNull LinearLayout cat1Frame,
      @NonNull RoundRectCornerImageView cat1Image, @NonNull MyTextView cat1Text,
      @NonNull LinearLayout cat2Frame, @NonNull RoundRectCornerImageView cat2Image,
      @NonNull MyTextView cat2Text, @NonNull LinearLayout cat3Frame,
      @NonNull RoundRectCornerImageView cat3Image, @NonNull MyTextView cat3Text,
      @NonNull LinearLayout cat4Frame, @NonNull RoundRectCornerImageView cat4Image,
      @NonNull MyTextView cat4Text, @NonNull RecyclerView cityRv, @NonNull MyTextView cityTitle,
      @NonNull MyTextView cityTitle2, @NonNull AppCompatImageView discountBannerIv,
      @NonNull FrameLayout fragmentBottomBar, @NonNull AppCompatImageView gameIv,
      @NonNull HorizontalScrollView horScroll, @NonNull LinearLayout hostLayout,
      @NonNull FeaturesInHomeBinding includedFeatures,
      @NonNull LinearLayout mainScrollConstraint, @NonNull AppCompatImageView monthlyBannerIv,
      @NonNull RoundRectCornerImageView nationalDayIv, @NonNull NestedScrollView nestedScroll,
      @NonNull LinearLayout propertyTypeLayout, @NonNull RecyclerView recommendedRv,
      @NonNull CoordinatorLayout rootLayout, @NonNull CardView searchBtn,
      @NonNull ConstraintLayout searchLayout, @NonNull View searchLayoutPlaceHolder,
      @NonNull MyTextView searchPropertyTv, @NonNull MyTextView searchPropertyTv2,
      @NonNull MyTextView searchTextBtn, @NonNull MyTextView searchTitle,
      @NonNull LinearLayout userNameLayout, @NonNull MyTextView userNameTv,
      @NonNull MyTextView visitedTitle) {
    // Only assignments happen here; no view is configured, so listeners, adapters and content are
    // left to the caller.
    this.rootView = rootView;
    this.addPropertyLayout = addPropertyLayout;
    this.adsTv = adsTv;
    this.aglanBanner = aglanBanner;
    this.aglanCardView = aglanCardView;
    this.bannerLayout = bannerLayout;
    this.bannerPagerRv = bannerPagerRv;
    this.bottomRelativeLayout = bottomRelativeLayout;
    this.cat1Frame = cat1Frame;
    this.cat1Image = cat1Image;
    this.cat1Text = cat1Text;
    this.cat2Frame = cat2Frame;
    this.cat2Image = cat2Image;
    this.cat2Text = cat2Text;
    this.cat3Frame = cat3Frame;
    this.cat3Image = cat3Image;
    this.cat3Text = cat3Text;
    this.cat4Frame = cat4Frame;
    this.cat4Image = cat4Image;
    this.cat4Text = cat4Text;
    this.cityRv = cityRv;
    this.cityTitle = cityTitle;
    this.cityTitle2 = cityTitle2;
    this.discountBannerIv = discountBannerIv;
    this.fragmentBottomBar = fragmentBottomBar;
    this.gameIv = gameIv;
    this.horScroll = horScroll;
    this.hostLayout = hostLayout;
    this.includedFeatures = includedFeatures;
    this.mainScrollConstraint = mainScrollConstraint;
    this.monthlyBannerIv = monthlyBannerIv;
    this.nationalDayIv = nationalDayIv;
    this.nestedScroll = nestedScroll;
    this.propertyTypeLayout = propertyTypeLayout;
    this.recommendedRv = recommendedRv;
    this.rootLayout = rootLayout;
    this.searchBtn = searchBtn;
    this.searchLayout = searchLayout;
    this.searchLayoutPlaceHolder = searchLayoutPlaceHolder;
    this.searchPropertyTv = searchPropertyTv;
    this.searchPropertyTv2 = searchPropertyTv2;
    this.searchTextBtn = searchTextBtn;
    this.searchTitle = searchTitle;
    this.userNameLayout = userNameLayout;
    this.userNameTv = userNameTv;
    this.visitedTitle = visitedTitle;
  }

  /**
   * Returns the same CoordinatorLayout that was passed to bind. Adding it to a window or parent is
   * up to the caller, unless inflate already attached it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to resolve the root's layout params; the inflater always receives
   * false, and attaching is done by hand afterwards. When attachToParent is true, parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_page, parent, false);
    // Attaching after inflation keeps the inflated root as the value handed to bind.
    // LayoutInflater.inflate with attachToRoot true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the home_page ids, not only one made by inflate. rootView
   * must itself be a CoordinatorLayout, or the casts throw ClassCastException once the lookups
   * before them succeed.
   */
  @NonNull
  public static HomePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just searched, so
    // the code after the block can name that view. Lookups run in field order and stop at the
    // first miss. For example, if cityRv is absent, views from cityTitle onward are never
    // searched, and the message names cityRv.
    missingId: {
      id = R.id.addPropertyLayout;
      // findChildViewById searches rootView's descendants and returns null rather than throwing
      // when nothing has this id. The typed assignment casts the result, so a view of another
      // class under this id fails with ClassCastException.
      FrameLayout addPropertyLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPropertyLayout == null) {
        break missingId;
      }

      id = R.id.adsTv;
      MyTextView adsTv = ViewBindings.findChildViewById(rootView, id);
      if (adsTv == null) {
        break missingId;
      }

      id = R.id.aglanBanner;
      AppCompatImageView aglanBanner = ViewBindings.findChildViewById(rootView, id);
      if (aglanBanner == null) {
        break missingId;
      }

      id = R.id.aglanCardView;
      CardView aglanCardView = ViewBindings.findChildViewById(rootView, id);
      if (aglanCardView == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bannerPagerRv;
      RecyclerView bannerPagerRv = ViewBindings.findChildViewById(rootView, id);
      if (bannerPagerRv == null) {
        break missingId;
      }

      id = R.id.bottomRelativeLayout;
      RelativeLayout bottomRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomRelativeLayout == null) {
        break missingId;
      }

      id = R.id.cat1Frame;
      LinearLayout cat1Frame = ViewBindings.findChildViewById(rootView, id);
      if (cat1Frame == null) {
        break missingId;
      }

      id = R.id.cat1Image;
      RoundRectCornerImageView cat1Image = ViewBindings.findChildViewById(rootView, id);
      if (cat1Image == null) {
        break missingId;
      }

      id = R.id.cat1Text;
      MyTextView cat1Text = ViewBindings.findChildViewById(rootView, id);
      if (cat1Text == null) {
        break missingId;
      }

      id = R.id.cat2Frame;
      LinearLayout cat2Frame = ViewBindings.findChildViewById(rootView, id);
      if (cat2Frame == null) {
        break missingId;
      }

      id = R.id.cat2Image;
      RoundRectCornerImageView cat2Image = ViewBindings.findChildViewById(rootView, id);
      if (cat2Image == null) {
        break missingId;
      }

      id = R.id.cat2Text;
      MyTextView cat2Text = ViewBindings.findChildViewById(rootView, id);
      if (cat2Text == null) {
        break missingId;
      }

      id = R.id.cat3Frame;
      LinearLayout cat3Frame = ViewBindings.findChildViewById(rootView, id);
      if (cat3Frame == null) {
        break missingId;
      }

      id = R.id.cat3Image;
      RoundRectCornerImageView cat3Image = ViewBindings.findChildViewById(rootView, id);
      if (cat3Image == null) {
        break missingId;
      }

      id = R.id.cat3Text;
      MyTextView cat3Text = ViewBindings.findChildViewById(rootView, id);
      if (cat3Text == null) {
        break missingId;
      }

      id = R.id.cat4Frame;
      LinearLayout cat4Frame = ViewBindings.findChildViewById(rootView, id);
      if (cat4Frame == null) {
        break missingId;
      }

      id = R.id.cat4Image;
      RoundRectCornerImageView cat4Image = ViewBindings.findChildViewById(rootView, id);
      if (cat4Image == null) {
        break missingId;
      }

      id = R.id.cat4Text;
      MyTextView cat4Text = ViewBindings.findChildViewById(rootView, id);
      if (cat4Text == null) {
        break missingId;
      }

      id = R.id.cityRv;
      RecyclerView cityRv = ViewBindings.findChildViewById(rootView, id);
      if (cityRv == null) {
        break missingId;
      }

      id = R.id.cityTitle;
      MyTextView cityTitle = ViewBindings.findChildViewById(rootView, id);
      if (cityTitle == null) {
        break missingId;
      }

      id = R.id.cityTitle2;
      MyTextView cityTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (cityTitle2 == null) {
        break missingId;
      }

      id = R.id.discountBannerIv;
      AppCompatImageView discountBannerIv = ViewBindings.findChildViewById(rootView, id);
      if (discountBannerIv == null) {
        break missingId;
      }

      id = R.id.fragmentBottomBar;
      FrameLayout fragmentBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBottomBar == null) {
        break missingId;
      }

      id = R.id.gameIv;
      AppCompatImageView gameIv = ViewBindings.findChildViewById(rootView, id);
      if (gameIv == null) {
        break missingId;
      }

      id = R.id.horScroll;
      HorizontalScrollView horScroll = ViewBindings.findChildViewById(rootView, id);
      if (horScroll == null) {
        break missingId;
      }

      id = R.id.hostLayout;
      LinearLayout hostLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostLayout == null) {
        break missingId;
      }

      id = R.id.includedFeatures;
      // Fetched as plain View because its contents are bound separately. The null check must come
      // before the nested bind, which receives this view directly.
      View includedFeatures = ViewBindings.findChildViewById(rootView, id);
      if (includedFeatures == null) {
        break missingId;
      }
      // An exception thrown by this nested bind is not caught here, so it leaves bind directly and
      // skips the missingId message below.
      FeaturesInHomeBinding binding_includedFeatures = FeaturesInHomeBinding.bind(includedFeatures);

      id = R.id.mainScrollConstraint;
      LinearLayout mainScrollConstraint = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollConstraint == null) {
        break missingId;
      }

      id = R.id.monthlyBannerIv;
      AppCompatImageView monthlyBannerIv = ViewBindings.findChildViewById(rootView, id);
      if (monthlyBannerIv == null) {
        break missingId;
      }

      id = R.id.nationalDayIv;
      RoundRectCornerImageView nationalDayIv = ViewBindings.findChildViewById(rootView, id);
      if (nationalDayIv == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.propertyTypeLayout;
      LinearLayout propertyTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (propertyTypeLayout == null) {
        break missingId;
      }

      id = R.id.recommendedRv;
      RecyclerView recommendedRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendedRv == null) {
        break missingId;
      }

      // No lookup happens here: the root itself fills rootLayout, so this step cannot break out of
      // the block. The cast throws if rootView is not a CoordinatorLayout.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.searchBtn;
      CardView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchLayoutPlaceHolder;
      View searchLayoutPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (searchLayoutPlaceHolder == null) {
        break missingId;
      }

      id = R.id.searchPropertyTv;
      MyTextView searchPropertyTv = ViewBindings.findChildViewById(rootView, id);
      if (searchPropertyTv == null) {
        break missingId;
      }

      id = R.id.searchPropertyTv2;
      MyTextView searchPropertyTv2 = ViewBindings.findChildViewById(rootView, id);
      if (searchPropertyTv2 == null) {
        break missingId;
      }

      id = R.id.searchTextBtn;
      MyTextView searchTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchTextBtn == null) {
        break missingId;
      }

      id = R.id.searchTitle;
      MyTextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      LinearLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      MyTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.visitedTitle;
      MyTextView visitedTitle = ViewBindings.findChildViewById(rootView, id);
      if (visitedTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The same rootView is passed both as the private
      // root and as rootLayout.
      return new HomePageBinding((CoordinatorLayout) rootView, addPropertyLayout, adsTv, aglanBanner,
          aglanCardView, bannerLayout, bannerPagerRv, bottomRelativeLayout, cat1Frame, cat1Image,
          cat1Text, cat2Frame, cat2Image, cat2Text, cat3Frame, cat3Image, cat3Text, cat4Frame,
          cat4Image, cat4Text, cityRv, cityTitle, cityTitle2, discountBannerIv, fragmentBottomBar,
          gameIv, horScroll, hostLayout, binding_includedFeatures, mainScrollConstraint,
          monthlyBannerIv, nationalDayIv, nestedScroll, propertyTypeLayout, recommendedRv,
          rootLayout, searchBtn, searchLayout, searchLayoutPlaceHolder, searchPropertyTv,
          searchPropertyTv2, searchTextBtn, searchTitle, userNameLayout, userNameTv, visitedTitle);
    }
    // Runs only after a break, so id is the last one assigned. getResourceName turns it into the
    // full resource name, such as com.elneren.gathernClient:id/cityRv for a missing cityRv.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled with a NullPointerException. A layout variant lacking any of
    // these ids therefore gets an exception instead of a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
