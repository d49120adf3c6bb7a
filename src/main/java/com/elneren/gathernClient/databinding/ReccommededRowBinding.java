/*
 * Wraps the reccommeded_row layout, a LinearLayout root with seven typed child views, so callers
 * reach each part of a row through a field instead of looking it up by id. Callers either call
 * inflate, which inflates the layout and passes the tree to bind, or call bind on a view tree
 * inflated elsewhere. bind looks up the children in a fixed order and throws with the name of the
 * first id it cannot find, so a returned binding never has a null field.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.customViews.RoundRectCornerImageView;

public final class ReccommededRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView chaletNameTv;

  @NonNull
  public final MyTextView cityAreaTv;

  @NonNull
  public final FrameLayout finalPriceFrame;

  @NonNull
  public final MyTextView finalPriceTv;

  @NonNull
  public final RoundRectCornerImageView image;

  @NonNull
  public final MyTextView oldPriceTv;

  /**
   * Held only as a plain View, so just View methods are available on it without a cast.
   */
  @NonNull
  public final View redLineV;

  private ReccommededRowBinding(@NonNull LinearLayout rootView, @NonNull MyTextView chaletNameTv,
      @NonNull MyTextView cityAreaTv, @NonNull FrameLayout finalPriceFrame,
      @NonNull MyTextView finalPriceTv, @NonNull RoundRectCornerImageView image,
      @NonNull MyTextView oldPriceTv, @NonNull View redLineV) {
    this.rootView = rootView;
    this.chaletNameTv = chaletNameTv;
    this.cityAreaTv = cityAreaTv;
    this.finalPriceFrame = finalPriceFrame;
    this.finalPriceTv = finalPriceTv;
    this.image = image;
    this.oldPriceTv = oldPriceTv;
    this.redLineV = redLineV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReccommededRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout params on the row's root in the XML are not applied,
    // and the row is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReccommededRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so inflate returns the row's own root
    // rather than parent, while parent still supplies layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.reccommeded_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReccommededRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.chaletNameTv;
      // The lookup order decides which id is reported: if chaletNameTv is found but cityAreaTv is
      // not, id still holds R.id.cityAreaTv when the block is left.
      MyTextView chaletNameTv = ViewBindings.findChildViewById(rootView, id);
      if (chaletNameTv == null) {
        break missingId;
      }

      id = R.id.cityAreaTv;
      MyTextView cityAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (cityAreaTv == null) {
        break missingId;
      }

      id = R.id.finalPriceFrame;
      FrameLayout finalPriceFrame = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceFrame == null) {
        break missingId;
      }

      id = R.id.finalPriceTv;
      MyTextView finalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceTv == null) {
        break missingId;
      }

      id = R.id.image;
      RoundRectCornerImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.oldPriceTv;
      MyTextView oldPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTv == null) {
        break missingId;
      }

      id = R.id.redLineV;
      View redLineV = ViewBindings.findChildViewById(rootView, id);
      if (redLineV == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after all seven children were found.
      return new ReccommededRowBinding((LinearLayout) rootView, chaletNameTv, cityAreaTv,
          finalPriceFrame, finalPriceTv, image, oldPriceTv, redLineV);
    }
    // getResourceName turns the int id into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
