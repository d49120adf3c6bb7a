/*
 * Binds the arrival_layout_layer2 layout, a LinearLayout root with a RecyclerView and three
 * MyTextView children. inflate creates the tree and hands it to bind. bind checks imagesRv,
 * infoTv, otherInfoTv and titleTv in that order and throws a NullPointerException naming the first
 * one missing. Otherwise it returns a binding whose final fields hold the root and the four
 * children.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class ArrivalLayoutLayer2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView imagesRv;

  @NonNull
  public final MyTextView infoTv;

  @NonNull
  public final MyTextView otherInfoTv;

  @NonNull
  public final MyTextView titleTv;

  private ArrivalLayoutLayer2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imagesRv, @NonNull MyTextView infoTv, @NonNull MyTextView otherInfoTv,
      @NonNull MyTextView titleTv) {
    this.rootView = rootView;
    this.imagesRv = imagesRv;
    this.infoTv = infoTv;
    this.otherInfoTv = otherInfoTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrivalLayoutLayer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrivalLayoutLayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params
    // and still returns the root, not the parent.
    View root = inflater.inflate(R.layout.arrival_layout_layer2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrivalLayoutLayer2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imagesRv;
      RecyclerView imagesRv = ViewBindings.findChildViewById(rootView, id);
      // Because imagesRv is checked first, its absence is reported even if the text views are
      // missing too.
      if (imagesRv == null) {
        break missingId;
      }

      id = R.id.infoTv;
      MyTextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.otherInfoTv;
      MyTextView otherInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MyTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ArrivalLayoutLayer2Binding((LinearLayout) rootView, imagesRv, infoTv, otherInfoTv,
          titleTv);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
