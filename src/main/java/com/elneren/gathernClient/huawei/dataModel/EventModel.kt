/*
 * Models an analytics event as a name, an optional token, a parameter map and a list of
 * EventReceiver targets, and holds the string constants for event names and parameter keys. Keys
 * holds the parameter-name strings, and the outer companion holds the event-name strings, grouped
 * by prefixes such as action_, screen_, status_, data_ and app_. The top-level mapSource extension
 * turns a screen class's simple name into a screen event-name string. It falls back to an empty
 * string for names it does not know, and it logs each input it gets.
 */
package com.elneren.gathernClient.huawei.dataModel

import java.util.ArrayList
import java.util.HashMap
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.ui.activities.Booking
import com.elneren.gathernClient.huawei.ui.activities.ChatList
import com.elneren.gathernClient.huawei.ui.activities.ChatRoom
import com.elneren.gathernClient.huawei.ui.activities.Congratulations
import com.elneren.gathernClient.huawei.ui.activities.Favorite
import com.elneren.gathernClient.huawei.ui.activities.FirstScreen
import com.elneren.gathernClient.huawei.ui.activities.HomePage
import com.elneren.gathernClient.huawei.ui.activities.MergedPayment
import com.elneren.gathernClient.huawei.ui.activities.MergedPaymentFromBackend
import com.elneren.gathernClient.huawei.ui.activities.More
import com.elneren.gathernClient.huawei.ui.activities.SearchResult
import com.elneren.gathernClient.huawei.ui.activities.SignUp
import com.elneren.gathernClient.huawei.ui.activities.VerificationCode
import com.elneren.gathernClient.huawei.ui.dialog.CalenderSheet
import com.elneren.gathernClient.huawei.ui.fragments.DescriptionFragment
import com.elneren.gathernClient.huawei.ui.fragments.MapUnitDetailsFragment
import com.elneren.gathernClient.huawei.ui.fragments.SelectCityFrag
import com.elneren.gathernClient.huawei.ui.fragments.SelectDateFrag
import com.elneren.gathernClient.huawei.ui.fragments.SelectPropertyTypeFrag
import com.elneren.gathernClient.huawei.ui.fragments.TermsFragment
import com.elneren.gathernClient.huawei.ui.fragments.UnitReviewsFrag

/**
 * Every property is a var, so equals and hashCode follow the current values and change if a field
 * is reassigned while the instance sits in a set or is used as a map key. receivers has no default
 * and must always be passed, though it may be null. params defaults to a new empty HashMap for
 * each instance, and its values may themselves be null.
 */
data class EventModel(
    var name: String,
    var token: String? = null,
    var params: HashMap<String, Any?> = hashMapOf(),
    var receivers: ArrayList<EventReceiver>?
) {
    /**
     * The possible destinations for an event. Because receivers is an ArrayList, an event can list
     * any subset of these, and the same constant can appear in it more than once.
     */
    enum class EventReceiver {
        ADJUST,
        WEB_ENGAGE,
        FIRE_BASE,
        AMPLITUDE
    }

    /**
     * Keys has no members of its own, only a companion of compile-time constants, so each string
     * is reached as EventModel.Keys.action without creating a Keys instance. Each Kotlin name
     * equals its string value, except cityBannerId, cityListCount and cityBannerCount, which map
     * to snake_case values such as city_banner_id. Search by the string value when tracing where a
     * key is produced.
     */
    class Keys {
        companion object {

            const val action: String = "action"
            const val current_screen: String = "current_screen"
            const val status: String = "status"
            const val retry_count: String = "retry_count"
            const val to: String = "to"
            const val error_message: String = "error_message"
            const val unit_id: String = "unit_id"
            const val reservation_id: String = "reservation_id"
            const val source: String = "source"
            const val section: String = "section"
            const val key: String = "key"
            const val type: String = "type"
            const val reservation_status: String = "reservation_status"
            const val days_count: String = "days_count"
            const val city: String = "city"
            const val night_count: String = "night_count"
            const val payment_method: String = "payment_method"
            const val total_price: String = "total_price"
            /**
             * total_reservations_count here and total_reservation_count further down are separate
             * keys whose values differ only by one s, so a value stored under one is not found
             * under the other.
             */
            const val total_reservations_count: String = "total_reservations_count"
            const val user_id: String = "user_id"
            const val cityBannerId: String = "city_banner_id"
            const val results_count: String = "results_count"
            const val wallet_amount: String = "wallet_amount"
            const val cityListCount: String = "city_list_count"
            const val discount_amount: String = "discount_amount"
            const val cityBannerCount: String = "city_banner_count"
            const val keyword_char_count: String = "keyword_char_count"
            const val header_banner_id: String = "header_banner_id"
            const val header_banner_index: String = "header_banner_index"
            const val count_result_on_first_load: String = "count_result_on_first_load"
            const val filters_applied: String = "filters_applied"
            const val load_counter: String = "load_counter"
            const val total_results: String = "total_results"
            const val keyword: String = "keyword"
            const val errror_message: String = "errror_message"
            const val error_id: String = "error_id"
            const val customer_source: String = "customer_source"
            const val phone: String = "phone"
            const val wallet_usage: String = "wallet_usage"
            const val reservation_count: String = "reservation_count"
            const val total_reservation_count: String = "total_reservation_count"
            const val photo_position_count: String = "photo_position_count"
            const val flags_shown: String = "flags_shown"
            const val failure_reason: String = "failure_reason"
            const val unit_type_index: String = "unit_type_index"
            const val unit_type_id: String = "unit_type_id"
            const val unit_type: String = "unit_type"
            const val unit_points: String = "unit_points"
            const val unit_rating: String = "unit_rating"
            const val screen_listing_count: String = "screen_listing_count"
            const val screen_search_result_map_recommendations_count: String = "screen_search_result_map_recommendations_count"
            const val recommendations_count: String = "recommendations_count"
            const val recommendations_component: String = "recommendations_component"

        }
    }

    /**
     * Event-name constants, reached as EventModel.screen_chat and so on. Most values mirror their
     * Kotlin names. Many of the screen_ values are the same strings that mapSource returns, but
     * mapSource uses its own literals rather than these constants, so the two must be kept in step
     * by hand when a value changes.
     */
    companion object {
        const val screen_chat = "screen_chat"
        const val screen_host_chat = "screen_host_chat"
        const val screen_host_contact_confirmation = ""
        /**
         * Distinct from screen_view_destination_search, which is the string mapSource returns for
         * SelectCityFrag.
         */
        const val action_start_destination_search = "action_start_destination_search"
        const val action_click_nav_bar = "action_click_nav_bar"
        const val action_next_onboarding = "action_next_onboarding"
        const val action_skip_onboarding = "action_skip_onboarding"
        const val screen_app_onboarding = "screen_app_onboarding"
        const val action_end_of_home_screen = "action_end_of_home_screen"
        const val action_choose_host_chat = "action_choose_host_chat"
        const val action_submit_verification = "action_submit_verification"
        const val action_unit_directions = "action_unit_directions"
        const val action_chat_verify = "action_chat_verify"
        const val action_verify_otp = "action_verify_otp"
        const val action_resend_otp = "action_resend_otp"
        /**
         * These three lifecycle names carry no action_, screen_ or status_ prefix, unlike most
         * names here.
         */
        const val app_open = "app_open"
        const val app_close = "app_close"
        const val app_pause = "app_pause"
        const val screen_view_conversations = "screen_view_conversations"
        const val action_specify_date_frame = "action_specify_date_frame"
        const val action_specify_date = "action_specify_date"
        const val action_apply_quick_filter = "action_apply_quick_filter"
        const val action_start_keyword_search = "action_start_keyword_search"
        const val action_confirm_checkout = "action_confirm_checkout"
        const val screen_view_favorites = "screen_view_favorites"
        const val screen_view_unit_main = "screen_view_unit_main"
        const val screen_view_unit_reviews = "screen_view_unit_reviews"
        const val screen_view_unit_map = "screen_view_unit_map"
        const val screen_view_unit_terms = "screen_view_unit_terms"
        const val screen_reservation = "screen_reservation"
        const val screen_filter_main = "screen_filter_main"
        const val screen_view_reservation_insurance = "screen_view_reservation_insurance"
        const val action_open_wallet = "action_open_wallet"
        const val action_share_reservation_invoice = "action_share_reservation_invoice"
        const val action_share_reservation_details = "action_share_reservation_details"
        const val action_close_screen = "action_close_screen"
        const val screen_unit_directions_unavailable = "screen_unit_directions_unavailable"
        const val screen_apply_quick_filter = "screen_apply_quick_filter"
        const val action_reset_date_choice = "action_reset_date_choice"
        const val action_start_apply_filter = "action_start_apply_filter"
        const val action_confirm_quick_filter = "action_confirm_quick_filter"
        const val action_submit_change_sorting = "action_submit_change_sorting"
        const val action_change_sorting = "action_change_sorting"
        const val screen_change_sorting = "screen_change_sorting"
        const val action_change_search_result_view = "action_change_search_result_view"
        const val screen_search_result_map = "screen_search_result_map"
        const val screen_choose_date = "screen_choose_date"
        /**
         * action_choose_date, action_specify_date, action_specify_date_frame,
         * action_submit_date_choice and action_reset_date_choice are five separate names; only the
         * exact string tells them apart.
         */
        const val action_choose_date = "action_choose_date"
        const val action_submit_date_choice = "action_submit_date_choice"
        /**
         * Values keep their capitals (TCs here, FAQ and KYR below), and string matching is
         * case-sensitive, so a lowercased copy would be a different name.
         */
        const val action_open_TCs = "action_open_TCs"
        const val action_open_contact_us = "action_open_contact_us"
        const val action_open_privacy_policy = "action_open_privacy_policy"
        const val action_open_rate_us = "action_open_rate_us"
        const val action_open_FAQ = "action_open_FAQ"
        const val action_contact_host = "action_contact_host"
        const val action_unit_checkout = "action_unit_checkout"
        const val action_view_unit_map = "action_view_unit_map"
        const val action_view_unit_reviews = "action_view_unit_reviews"
        const val action_view_unit_terms = "action_view_unit_terms"
        const val action_edit_guest_details = "action_edit_guest_details"
        const val action_view_invoice = "action_view_invoice"
        const val action_open_payment_methods = "action_open_payment_methods"
        const val action_unit_insurance = "action_unit_insurance"
        const val screen_unit_checkout = "screen_unit_checkout"
        const val screen_view_more = "screen_view_more"
        const val action_open_invite = "action_open_invite"
        const val action_share_unit = "action_share_unit"
        const val action_open_profile = "action_open_profile"
        const val action_open_change_language = "action_open_change_language"
        const val action_open_log_out = "action_open_log_out"
        const val screen_search_result = "screen_search_result"
        const val action_expand_KYR_section = "action_expand_KYR_section"
        const val action_enlarge_unit_photo = "action_enlarge_unit_photo"
        const val action_slide_unit_photo = "action_slide_unit_photo"
        const val screen_view_all_reservations = "screen_view_all_reservations"
        const val action_select_reservation = "action_select_reservation"
        const val action_confirm_apply_filter = "action_confirm_apply_filter"
        const val status_complete_registration = "status_complete_registration"
        const val screen_verification = "screen_verification"
        const val screen_view_destination_search = "screen_view_destination_search"
        const val data_keyword_search_results = "data_keyword_search_results"
        const val screen_app_splash = "screen_app_splash"
        /**
         * Differs from data_search_results_load on the next line only by the _more suffix; the two
         * are distinct names.
         */
        const val data_search_results_load_more = "data_search_results_load_more"
        const val data_search_results_load = "data_search_results_load"
        const val action_more_details_booking_summary = "action_more_details_booking_summary"
        const val action_submit_search_query = "action_submit_search_query"
        /**
         * A separate name from action_view_unit_map; both exist side by side because only the
         * exact string identifies an event.
         */
        const val action_view_unit_map_click = "action_view_unit_map_click"
        const val action_click_promotional_banner = "action_click_promotional_banner"
        const val action_request_host_call = "action_request_host_call"
        const val status_sign_in_error = "status_sign_in_error"
        const val status_successfully_verify_phone = "status_successfully_verify_phone"
        const val status_verification = "status_verification"
        const val status_phone_error = "status_phone_error"
        const val status_successfully_sign_in = "status_successfully_sign_in"
        const val action_submit_language = "action_submit_language"
        const val screen_choose_language = "screen_choose_language"
        const val screen_invoice = "screen_invoice"
        const val status_confirm_checkout = "status_confirm_checkout"
        const val action_expand_unit_details = "action_expand_unit_details"
        const val screen_select_unit_type = "screen_select_unit_type"
        /**
         * Distinct from action_specify_unit_type below. screen_select_unit_type, declared above,
         * is also the value mapSource returns for SelectPropertyTypeFrag.
         */
        const val action_select_unit_type = "action_select_unit_type"
        const val action_specify_unit_type = "action_specify_unit_type"
        const val screen_home_landing = "screen_home_landing"
        const val screen_enter_country_code = "screen_enter_country_code"
        const val action_select_country_code = "action_select_country_code"
        const val action_change_country_code = "action_change_country_code"
        const val screen_enter_phone = "screen_enter_phone"
        const val action_submit_phone = "action_submit_phone"
        const val screen_login_otp = "screen_login_otp"
        const val action_add_favorite = "action_add_favorite"
        const val action_click_register_host = "action_click_register_host"
        const val action_select_unit = "action_select_unit"
        const val action_choose_city = "action_choose_city"
    }
}


// Maps a screen's simple class name to its analytics event source name
fun String?.mapSource(): String {
    // Logs every receiver value under the tag EventHandlerTag before mapping; a null receiver is
    // logged as the text null.
    logs("EventHandlerTag", "this $this")
    // when compares the receiver for equality against each class's simple name and takes the first
    // branch that matches. A null receiver or an unrecognised name reaches else and yields an
    // empty string, so the result is never null. For example, "SearchResult".mapSource() returns
    // "screen_search_result", and "Unknown".mapSource() returns "". The results are string
    // literals, so changing a companion constant's value does not change what this returns.
    return when (this) {
        // Matching uses simpleName only, so an unqualified name like SelectCityFrag matches while
        // a fully qualified one never does. A class elsewhere that shares one of these simple
        // names would map the same way.
        SelectCityFrag::class.java.simpleName -> {
            "screen_view_destination_search"
        }
        SelectPropertyTypeFrag::class.java.simpleName -> {
            "screen_select_unit_type"
        }
        SelectDateFrag::class.java.simpleName -> {
            "screen_choose_date"
        }
        SearchResult::class.java.simpleName -> {
            "screen_search_result"
        }
        FirstScreen::class.java.simpleName -> {
            "screen_app_splash"
        }
        // This branch and the SignUp branch return sign_in and sign_up, the only results here with
        // no constant of the same value in EventModel's companion.
        VerificationCode::class.java.simpleName -> {
            "sign_in"
        }
        HomePage::class.java.simpleName -> {
            "screen_home_landing"
        }

        Booking::class.java.simpleName -> {
            "screen_view_all_reservations"
        }

        Favorite::class.java.simpleName -> {
            "screen_view_favorites"
        }

        ChatList::class.java.simpleName -> {
            "screen_view_conversations"
        }

        More::class.java.simpleName -> {
            "screen_view_more"
        }


        SignUp::class.java.simpleName -> {
            "sign_up"
        }
        ChatList::class.java.simpleName -> {
            "screen_view_conversations"
        }
        ChatRoom::class.java.simpleName -> {
            "screen_chat"
        }

        // DescriptionFragment, UnitReviewsFrag, TermsFragment and MapUnitDetailsFragment map to
        // the four screen_view_unit_* names, each equal to a companion constant.
        DescriptionFragment::class.java.simpleName -> {
            "screen_view_unit_main"
        }
        UnitReviewsFrag::class.java.simpleName -> {
            "screen_view_unit_reviews"
        }
        TermsFragment::class.java.simpleName -> {
            "screen_view_unit_terms"
        }
        MapUnitDetailsFragment::class.java.simpleName -> {
            "screen_view_unit_map"
        }
        // MergedPaymentFromBackend and MergedPayment both give screen_unit_checkout, so the result
        // alone cannot tell which of the two classes it came from.
        MergedPaymentFromBackend::class.java.simpleName -> {
            "screen_unit_checkout"
        }
        MergedPayment::class.java.simpleName -> {
            "screen_unit_checkout"
        }
        // CalenderSheet shares screen_choose_date with SelectDateFrag above, so both classes
        // produce the same source string.
        CalenderSheet::class.java.simpleName -> {
            "screen_choose_date"
        }
        Congratulations::class.java.simpleName -> {
            "screen_reservation"
        }
        ChatRoom::class.java.simpleName -> {
            "screen_chat"
        }
        ChatRoom::class.java.simpleName -> {
            "screen_chat"
        }
        ChatRoom::class.java.simpleName -> {
            "screen_chat"
        }
        else -> ""
    }
}
