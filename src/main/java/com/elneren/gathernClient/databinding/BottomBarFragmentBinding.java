/*
 * View binding for the bottom_bar_fragment layout, with a LinearLayout root and fixed references
 * to its image, text and layout children. bind looks each id up under the root in a fixed order
 * and stops at the first one missing. It then throws a NullPointerException whose message carries
 * that id's resource name. When every view is found, the private constructor stores them all. The
 * inflate overloads inflate the layout detached, add it to the parent only when asked and finish
 * through bind.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class BottomBarFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final MyTextView bookText;

  @NonNull
  public final LinearLayout booking;

  @NonNull
  public final ImageView chatIv;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final MyTextView chatTv;

  @NonNull
  public final ImageView favImage;

  @NonNull
  public final LinearLayout favLayout;

  @NonNull
  public final MyTextView favText;

  @NonNull
  public final MyTextView houseText;

  @NonNull
  public final LinearLayout houses;

  @NonNull
  public final ImageView houseslogo;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final MyTextView moreText;

  /**
   * This is the root view itself, not a child that was looked up, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final LinearLayout setLayout;

  @NonNull
  public final MyTextView unreadTv;

  /**
   * Private, so bind is the only way an instance is built, and only once every lookup has
   * succeeded.
   */
  private BottomBarFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookImage,
      @NonNull MyTextView bookText, @NonNull LinearLayout booking, @NonNull ImageView chatIv,
      @NonNull LinearLayout chatLayout, @NonNull MyTextView chatTv, @NonNull ImageView favImage,
      @NonNull LinearLayout favLayout, @NonNull MyTextView favText, @NonNull MyTextView houseText,
      @NonNull LinearLayout houses, @NonNull ImageView houseslogo, @NonNull LinearLayout more,
      @NonNull ImageView moreImage, @NonNull MyTextView moreText, @NonNull LinearLayout parentLayout,
      @NonNull LinearLayout setLayout, @NonNull MyTextView unreadTv) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.bookText = bookText;
    this.booking = booking;
    this.chatIv = chatIv;
    this.chatLayout = chatLayout;
    this.chatTv = chatTv;
    this.favImage = favImage;
    this.favLayout = favLayout;
    this.favText = favText;
    this.houseText = houseText;
    this.houses = houses;
    this.houseslogo = houseslogo;
    this.more = more;
    this.moreImage = moreImage;
    this.moreText = moreText;
    this.parentLayout = parentLayout;
    this.setLayout = setLayout;
    this.unreadTv = unreadTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so after a break it still names the view that failed.
    int id;
    // Lookups run in field order and the first miss wins; if both chatIv and favImage were
    // missing, the message would name chatIv.
    missingId: {
      id = R.id.bookImage;
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.bookText;
      MyTextView bookText = ViewBindings.findChildViewById(rootView, id);
      if (bookText == null) {
        break missingId;
      }

      id = R.id.booking;
      LinearLayout booking = ViewBindings.findChildViewById(rootView, id);
      if (booking == null) {
        break missingId;
      }

      id = R.id.chatIv;
      ImageView chatIv = ViewBindings.findChildViewById(rootView, id);
      if (chatIv == null) {
        break missingId;
      }

      id = R.id.chatLayout;
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.chatTv;
      MyTextView chatTv = ViewBindings.findChildViewById(rootView, id);
      if (chatTv == null) {
        break missingId;
      }

      id = R.id.favImage;
      ImageView favImage = ViewBindings.findChildViewById(rootView, id);
      if (favImage == null) {
        break missingId;
      }

      id = R.id.favLayout;
      LinearLayout favLayout = ViewBindings.findChildViewById(rootView, id);
      if (favLayout == null) {
        break missingId;
      }

      id = R.id.favText;
      MyTextView favText = ViewBindings.findChildViewById(rootView, id);
      if (favText == null) {
        break missingId;
      }

      id = R.id.houseText;
      MyTextView houseText = ViewBindings.findChildViewById(rootView, id);
      if (houseText == null) {
        break missingId;
      }

      id = R.id.houses;
      LinearLayout houses = ViewBindings.findChildViewById(rootView, id);
      if (houses == null) {
        break missingId;
      }

      id = R.id.houseslogo;
      ImageView houseslogo = ViewBindings.findChildViewById(rootView, id);
      if (houseslogo == null) {
        break missingId;
      }

      id = R.id.more;
      LinearLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.moreImage;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.moreText;
      MyTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // No lookup here: the root doubles as parentLayout, and a root that is not a LinearLayout
      // throws ClassCastException, not the missing-view error.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.setLayout;
      LinearLayout setLayout = ViewBindings.findChildViewById(rootView, id);
      if (setLayout == null) {
        break missingId;
      }

      id = R.id.unreadTv;
      MyTextView unreadTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadTv == null) {
        break missingId;
      }

      // Every argument here has already passed its null check, which keeps the @NonNull fields
      // honest.
      return new BottomBarFragmentBinding((LinearLayout) rootView, bookImage, bookText, booking,
          chatIv, chatLayout, chatTv, favImage, favLayout, favText, houseText, houses, houseslogo,
          more, moreImage, moreText, parentLayout, setLayout, unreadTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomBarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated detached so root is the layout's own LinearLayout; a true attachToRoot with a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.bottom_bar_fragment, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
