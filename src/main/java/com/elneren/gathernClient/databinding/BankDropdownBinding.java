/*
 * Binds the bank_dropdown layout, a FrameLayout root wrapping a RecyclerView. The inflate
 * overloads inflate the layout and call bind. bind looks up bankRv, throws a NullPointerException
 * with the resource name if it is absent, and otherwise returns a binding holding the root and the
 * list.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;

public final class BankDropdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView bankRv;

  private BankDropdownBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView bankRv) {
    this.rootView = rootView;
    this.bankRv = bankRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the FrameLayout, not the parent. A true flag
    // must come with a non-null parent.
    View root = inflater.inflate(R.layout.bank_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankDropdownBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bankRv;
      RecyclerView bankRv = ViewBindings.findChildViewById(rootView, id);
      if (bankRv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new BankDropdownBinding((FrameLayout) rootView, bankRv);
    }
    // Reached only when the bankRv lookup returned null; the message then ends with that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
