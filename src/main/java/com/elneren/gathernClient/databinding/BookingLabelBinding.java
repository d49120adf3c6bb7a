/*
 * View binding for the booking_label layout, a FrameLayout root holding one MyTextView. bind finds
 * the text view by id, or throws a NullPointerException naming the missing resource; inflate
 * inflates detached, adds the root to the parent if asked, then binds.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class BookingLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTextView bookingLabelTv;

  private BookingLabelBinding(@NonNull FrameLayout rootView,
      @NonNull MyTextView bookingLabelTv) {
    this.rootView = rootView;
    this.bookingLabelTv = bookingLabelTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingLabelBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the error path, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.bookingLabelTv;
      MyTextView bookingLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (bookingLabelTv == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; any other type throws ClassCastException
      // instead.
      return new BookingLabelBinding((FrameLayout) rootView, bookingLabelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BookingLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates with attachToRoot false so the returned view is the layout's own root and not the
    // parent; if attachToRoot is true with a null parent, addView below throws.
    View root = inflater.inflate(R.layout.booking_label, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
