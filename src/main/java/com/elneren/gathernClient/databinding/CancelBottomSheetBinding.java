/*
 * Binds the cancel_bottom_sheet layout, a LinearLayout root with three included sections, each
 * exposed through its own binding class. bind looks them up in the order cancelReason, header,
 * selectRefundType and binds each one as soon as it is found. A nested bind can therefore run, or
 * throw, before a later sibling is checked.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;

public final class CancelBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CancelReasonLayoutBinding cancelReason;

  @NonNull
  public final CancellationHeaderBinding header;

  /**
   * Bound last; if its view is absent, the two earlier nested bindings are already built and are
   * dropped when the exception is thrown.
   */
  @NonNull
  public final SelectRefundTypeLayoutBinding selectRefundType;

  private CancelBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull CancelReasonLayoutBinding cancelReason, @NonNull CancellationHeaderBinding header,
      @NonNull SelectRefundTypeLayoutBinding selectRefundType) {
    this.rootView = rootView;
    this.cancelReason = cancelReason;
    this.header = header;
    this.selectRefundType = selectRefundType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but not attached by the inflater, so
    // bind receives the layout's own root.
    View root = inflater.inflate(R.layout.cancel_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cancelReason;
      View cancelReason = ViewBindings.findChildViewById(rootView, id);
      if (cancelReason == null) {
        break missingId;
      }
      CancelReasonLayoutBinding binding_cancelReason = CancelReasonLayoutBinding.bind(cancelReason);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // If back, close or titleTv is missing inside the header, CancellationHeaderBinding.bind
      // throws with that inner id rather than one from this layout.
      CancellationHeaderBinding binding_header = CancellationHeaderBinding.bind(header);

      id = R.id.selectRefundType;
      View selectRefundType = ViewBindings.findChildViewById(rootView, id);
      if (selectRefundType == null) {
        break missingId;
      }
      SelectRefundTypeLayoutBinding binding_selectRefundType = SelectRefundTypeLayoutBinding.bind(selectRefundType);

      return new CancelBottomSheetBinding((LinearLayout) rootView, binding_cancelReason,
          binding_header, binding_selectRefundType);
    }
    // Reached only by a break; id then names the missing child, for example selectRefundType when
    // the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
