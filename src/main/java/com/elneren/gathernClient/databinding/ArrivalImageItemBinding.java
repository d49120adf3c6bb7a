/*
 * Wraps the arrival_image_item layout, whose CardView root holds one AppCompatImageView. Both
 * inflate methods build the tree and pass it to bind. bind finds the image by ID and either
 * returns a binding that holds it with the root or throws a NullPointerException naming the absent
 * ID.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;

public final class ArrivalImageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView arrivalImg;

  private ArrivalImageItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView arrivalImg) {
    this.rootView = rootView;
    this.arrivalImg = arrivalImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrivalImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrivalImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false supplies its layout params while keeping the card
    // itself as the returned view. A true flag needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.arrival_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrivalImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.arrivalImg;
      AppCompatImageView arrivalImg = ViewBindings.findChildViewById(rootView, id);
      if (arrivalImg == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException.
      return new ArrivalImageItemBinding((CardView) rootView, arrivalImg);
    }
    // Only the break above leads here, with id still set to R.id.arrivalImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
