/*
 * Gives typed access to the views of the edit_search_popup layout: the apply and back buttons, the
 * close icon, and the city, date and property-type rows with their text views. Callers either use
 * an inflate overload, which hands the new root to bind, or call bind on a view already inflated
 * from this layout. bind looks up each required child by id in a fixed order and builds the holder
 * only when every lookup succeeds. The first id that cannot be found ends the search and is
 * reported by resource name in a NullPointerException.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;

public final class EditSearchPopupBinding implements ViewBinding {
  /**
   * Root of the inflated layout, readable only through getRoot; bind fills it by casting the view
   * it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applySearch;

  @NonNull
  public final Button back;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final MyTextView cityTv;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final MyTextView dateTv;

  @NonNull
  public final LinearLayout propertyTypeLayout;

  @NonNull
  public final MyTextView propertyTypeTv;

  private EditSearchPopupBinding(@NonNull LinearLayout rootView, @NonNull Button applySearch,
      @NonNull Button back, @NonNull LinearLayout cityLayout, @NonNull MyTextView cityTv,
      @NonNull AppCompatImageView closeIV, @NonNull LinearLayout dateLayout,
      @NonNull MyTextView dateTv, @NonNull LinearLayout propertyTypeLayout,
      @NonNull MyTextView propertyTypeTv) {
    this.rootView = rootView;
    this.applySearch = applySearch;
    this.back = back;
    this.cityLayout = cityLayout;
    this.cityTv = cityTv;
    this.closeIV = closeIV;
    this.dateLayout = dateLayout;
    this.dateTv = dateTv;
    this.propertyTypeLayout = propertyTypeLayout;
    this.propertyTypeTv = propertyTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSearchPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and never attaches, so the returned root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSearchPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because inflating with attach set to true would
    // return the parent instead of the layout's root. The view is then added by hand, so bind
    // always receives the layout's own root. A caller passing true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.edit_search_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSearchPopupBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was missing.
    int id;
    // Every break leaves this labelled block and skips the return, reaching the exception below;
    // the return at the end is the only normal exit.
    missingId: {
      id = R.id.applySearch;
      Button applySearch = ViewBindings.findChildViewById(rootView, id);
      if (applySearch == null) {
        break missingId;
      }

      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      LinearLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.cityTv;
      MyTextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.closeIV;
      AppCompatImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateTv;
      MyTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.propertyTypeLayout;
      LinearLayout propertyTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (propertyTypeLayout == null) {
        break missingId;
      }

      id = R.id.propertyTypeTv;
      MyTextView propertyTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (propertyTypeTv == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a LinearLayout; any other root type fails
      // here with ClassCastException, after all child lookups have passed.
      return new EditSearchPopupBinding((LinearLayout) rootView, applySearch, back, cityLayout,
          cityTv, closeIV, dateLayout, dateTv, propertyTypeLayout, propertyTypeTv);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
