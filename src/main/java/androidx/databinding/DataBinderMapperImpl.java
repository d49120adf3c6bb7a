/*
 * Resolves data-binding layouts to their binding classes in two steps. getLayoutId turns the tag
 * on a binding layout's root view into a layout id, and getDataBinder builds the matching binding
 * for that id and view. Both switches list the same nineteen layouts, so a new layout must be
 * added to both before it gets a binding. Unknown tags give 0, unknown ids give null, and BR ids
 * are named only for id 0.
 */
package androidx.databinding;

import android.view.View;
import com.elneren.gathernClient.R;
import com.elneren.gathernClient.databinding.AreaFilterSheetBindingImpl;
import com.elneren.gathernClient.databinding.BedsFilterSheetBindingImpl;
import com.elneren.gathernClient.databinding.CheckBoxFilterSheetBindingImpl;
import com.elneren.gathernClient.databinding.DescriptionFragmentBindingImpl;
import com.elneren.gathernClient.databinding.FilterByLocationBindingImpl;
import com.elneren.gathernClient.databinding.FilterByVariantBindingImpl;
import com.elneren.gathernClient.databinding.FilterSelectLocationBindingImpl;
import com.elneren.gathernClient.databinding.FilterSheetBindingImpl;
import com.elneren.gathernClient.databinding.FragmentFaqBindingImpl;
import com.elneren.gathernClient.databinding.FragmentProfileBindingImpl;
import com.elneren.gathernClient.databinding.FragmentSavedCardsBindingImpl;
import com.elneren.gathernClient.databinding.FragmentSearchMapBindingImpl;
import com.elneren.gathernClient.databinding.FragmentTermsAndPrivacyBindingImpl;
import com.elneren.gathernClient.databinding.HouseImagesBindingImpl;
import com.elneren.gathernClient.databinding.MapFilterSheetBindingImpl;
import com.elneren.gathernClient.databinding.PaymentViewBindingImpl;
import com.elneren.gathernClient.databinding.PriceFilterSheetBindingImpl;
import com.elneren.gathernClient.databinding.RadioBoxFilterSheetBindingImpl;
import com.elneren.gathernClient.databinding.SpaceFilterSheetBindingImpl;

/**
 * Maps each data-binding layout of the app to its binding class (Gradle's data-binding compiler
 * writes this class in a Gradle build; DataBindingUtil looks it up by this name).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each call builds a new binding object for the given view; nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Case labels need compile-time constants, which the app's R from aapt provides as static
    // final fields. The library R classes written by BuildHelper have non-final fields and could
    // not be used here.
    switch (layoutId) {
      case R.layout.area_filter_sheet:
        return new AreaFilterSheetBindingImpl(component, view);
      case R.layout.beds_filter_sheet:
        return new BedsFilterSheetBindingImpl(component, view);
      case R.layout.check_box_filter_sheet:
        return new CheckBoxFilterSheetBindingImpl(component, view);
      case R.layout.description_fragment:
        return new DescriptionFragmentBindingImpl(component, view);
      case R.layout.filter_by_location:
        return new FilterByLocationBindingImpl(component, view);
      case R.layout.filter_by_variant:
        return new FilterByVariantBindingImpl(component, view);
      case R.layout.filter_select_location:
        return new FilterSelectLocationBindingImpl(component, view);
      case R.layout.filter_sheet:
        return new FilterSheetBindingImpl(component, view);
      case R.layout.fragment_faq:
        return new FragmentFaqBindingImpl(component, view);
      case R.layout.fragment_profile:
        return new FragmentProfileBindingImpl(component, view);
      case R.layout.fragment_saved_cards:
        return new FragmentSavedCardsBindingImpl(component, view);
      case R.layout.fragment_search_map:
        return new FragmentSearchMapBindingImpl(component, view);
      case R.layout.fragment_terms_and_privacy:
        return new FragmentTermsAndPrivacyBindingImpl(component, view);
      case R.layout.house_images:
        return new HouseImagesBindingImpl(component, view);
      case R.layout.map_filter_sheet:
        return new MapFilterSheetBindingImpl(component, view);
      case R.layout.payment_view:
        return new PaymentViewBindingImpl(component, view);
      case R.layout.price_filter_sheet:
        return new PriceFilterSheetBindingImpl(component, view);
      case R.layout.radio_box_filter_sheet:
        return new RadioBoxFilterSheetBindingImpl(component, view);
      case R.layout.space_filter_sheet:
        return new SpaceFilterSheetBindingImpl(component, view);
      default:
        // A layout id outside the list, including that of a library layout, gives no binding.
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a layout with several root views, only the first is bound. An empty array gives null.
    return views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A switch on a null tag throws NullPointerException. Only the exact form layout/NAME_0
    // matches, so a tag from layout-land, or with a suffix other than _0, gives 0.
    switch (tag) {
      case "layout/area_filter_sheet_0":
        return R.layout.area_filter_sheet;
      case "layout/beds_filter_sheet_0":
        return R.layout.beds_filter_sheet;
      case "layout/check_box_filter_sheet_0":
        return R.layout.check_box_filter_sheet;
      case "layout/description_fragment_0":
        return R.layout.description_fragment;
      case "layout/filter_by_location_0":
        return R.layout.filter_by_location;
      case "layout/filter_by_variant_0":
        return R.layout.filter_by_variant;
      case "layout/filter_select_location_0":
        return R.layout.filter_select_location;
      case "layout/filter_sheet_0":
        return R.layout.filter_sheet;
      case "layout/fragment_faq_0":
        return R.layout.fragment_faq;
      case "layout/fragment_profile_0":
        return R.layout.fragment_profile;
      case "layout/fragment_saved_cards_0":
        return R.layout.fragment_saved_cards;
      case "layout/fragment_search_map_0":
        return R.layout.fragment_search_map;
      case "layout/fragment_terms_and_privacy_0":
        return R.layout.fragment_terms_and_privacy;
      case "layout/house_images_0":
        return R.layout.house_images;
      case "layout/map_filter_sheet_0":
        return R.layout.map_filter_sheet;
      case "layout/payment_view_0":
        return R.layout.payment_view;
      case "layout/price_filter_sheet_0":
        return R.layout.price_filter_sheet;
      case "layout/radio_box_filter_sheet_0":
        return R.layout.radio_box_filter_sheet;
      case "layout/space_filter_sheet_0":
        return R.layout.space_filter_sheet;
      default:
        // 0 is never a valid resource id, so it marks an unknown tag.
        return 0;
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    // Id 0 is the catch-all BR id, named _all; every other id gives null.
    return id == 0 ? "_all" : null;
  }
}
