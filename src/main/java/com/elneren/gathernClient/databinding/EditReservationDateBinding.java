/*
 * Puts together the edit_reservation_date screen from three included sections: a calendar, a
 * confirm-date section and a header. Each is wrapped in its own binding. bind finds each section's
 * root by id and then calls that section's own bind, in the order calendar, confirm, header. A
 * missing section root makes bind throw a NullPointerException naming its id.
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

public final class EditReservationDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields hold child bindings rather than views; reach their inner views through them.
   */
  @NonNull
  public final CalenderLayoutBinding calenderScreen;

  @NonNull
  public final ConfirmDateLayoutBinding confirmChangeDate;

  @NonNull
  public final CancellationHeaderBinding header;

  /**
   * Only bind calls this, with all three child bindings already built.
   */
  private EditReservationDateBinding(@NonNull LinearLayout rootView,
      @NonNull CalenderLayoutBinding calenderScreen,
      @NonNull ConfirmDateLayoutBinding confirmChangeDate,
      @NonNull CancellationHeaderBinding header) {
    this.rootView = rootView;
    this.calenderScreen = calenderScreen;
    this.confirmChangeDate = confirmChangeDate;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the result is unattached.
   */
  @NonNull
  public static EditReservationDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditReservationDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view only when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.edit_reservation_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditReservationDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calenderScreen;
      View calenderScreen = ViewBindings.findChildViewById(rootView, id);
      if (calenderScreen == null) {
        break missingId;
      }
      // The child's own bind runs at once and can throw for views missing inside the calendar
      // section. That happens before the later sections are even looked up.
      CalenderLayoutBinding binding_calenderScreen = CalenderLayoutBinding.bind(calenderScreen);

      id = R.id.confirmChangeDate;
      View confirmChangeDate = ViewBindings.findChildViewById(rootView, id);
      if (confirmChangeDate == null) {
        break missingId;
      }
      // An error inside the confirm section stops binding before the header is checked.
      ConfirmDateLayoutBinding binding_confirmChangeDate = ConfirmDateLayoutBinding.bind(confirmChangeDate);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      CancellationHeaderBinding binding_header = CancellationHeaderBinding.bind(header);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new EditReservationDateBinding((LinearLayout) rootView, binding_calenderScreen,
          binding_confirmChangeDate, binding_header);
    }
    // Only section roots missing from this layout reach here; errors inside a section come from
    // that section's own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
