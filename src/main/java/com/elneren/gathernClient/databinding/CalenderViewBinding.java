/*
 * Binds the calender_view layout: a LinearLayout root holding a CalendarRecyclerView, a
 * RadioGroup, three RadioButtons and a second LinearLayout. inflate creates the view tree and
 * hands it to bind. bind resolves the six children by id one after another and builds the instance
 * only once all six are found; otherwise it throws, naming the first absent id.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.jalviza.mycalender.CalendarRecyclerView;

public final class CalenderViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarRecyclerView calenderRv;

  @NonNull
  public final RadioButton dailyBtn;

  @NonNull
  public final RadioButton monthlyBtn;

  @NonNull
  public final RadioGroup nightsRadioGroup;

  @NonNull
  public final LinearLayout weekDaysLayout;

  @NonNull
  public final RadioButton weeklyBtn;

  private CalenderViewBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarRecyclerView calenderRv, @NonNull RadioButton dailyBtn,
      @NonNull RadioButton monthlyBtn, @NonNull RadioGroup nightsRadioGroup,
      @NonNull LinearLayout weekDaysLayout, @NonNull RadioButton weeklyBtn) {
    this.rootView = rootView;
    this.calenderRv = calenderRv;
    this.dailyBtn = dailyBtn;
    this.monthlyBtn = monthlyBtn;
    this.nightsRadioGroup = nightsRadioGroup;
    this.weekDaysLayout = weekDaysLayout;
    this.weeklyBtn = weeklyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalenderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToRoot is false so the call returns the
    // inflated root, and addView attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.calender_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalenderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block replaces nested ifs. Each break leaves with id set to the view that was not
    // found, and the code after the block turns that id into its resource name for the exception
    // message.
    missingId: {
      id = R.id.calenderRv;
      // findChildViewById is generic, so the result takes the variable's type without a written
      // cast. A view of another class under this id would fail here with ClassCastException.
      CalendarRecyclerView calenderRv = ViewBindings.findChildViewById(rootView, id);
      if (calenderRv == null) {
        break missingId;
      }

      id = R.id.dailyBtn;
      RadioButton dailyBtn = ViewBindings.findChildViewById(rootView, id);
      if (dailyBtn == null) {
        break missingId;
      }

      id = R.id.monthlyBtn;
      RadioButton monthlyBtn = ViewBindings.findChildViewById(rootView, id);
      if (monthlyBtn == null) {
        break missingId;
      }

      id = R.id.nightsRadioGroup;
      RadioGroup nightsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (nightsRadioGroup == null) {
        break missingId;
      }

      id = R.id.weekDaysLayout;
      LinearLayout weekDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekDaysLayout == null) {
        break missingId;
      }

      id = R.id.weeklyBtn;
      RadioButton weeklyBtn = ViewBindings.findChildViewById(rootView, id);
      if (weeklyBtn == null) {
        break missingId;
      }

      return new CalenderViewBinding((LinearLayout) rootView, calenderRv, dailyBtn, monthlyBtn,
          nightsRadioGroup, weekDaysLayout, weeklyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
