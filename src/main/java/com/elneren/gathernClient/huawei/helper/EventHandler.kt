/*
 * Builds analytics events and sends them to Adjust, Amplitude, Firebase Analytics and WebEngage.
 * Top-level helpers build a parameter map and call String.trigger. String.trigger looks up the
 * event's receiver list and Adjust token, records the name in lastEvent and, by default, posts
 * EventHandler.trigger to the main looper one second later. EventHandler.trigger adds the optional
 * source, screen and user id parameters, then sends the event to the listed receivers, or to all
 * four when the list is null. Shared state is the previous/current screen pair kept by addSource,
 * popupCurrentScreen (set by popup screen events, cleared by actionCloseScreen), lastEvent and
 * recommendations_count. sendUserAttributes pushes profile data as user properties to every
 * provider.
 */
package com.elneren.gathernClient.huawei.helper

import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.amplitude.api.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.EventModel
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.webengage.sdk.android.Channel
import com.webengage.sdk.android.WebEngage
import org.json.JSONException
import org.json.JSONObject
import android.os.Handler
import android.os.Looper
import com.elneren.gathernClient.huawei.dataModel.EventModel.EventReceiver.ADJUST
import com.elneren.gathernClient.huawei.dataModel.EventModel.EventReceiver.AMPLITUDE
import com.elneren.gathernClient.huawei.dataModel.EventModel.EventReceiver.FIRE_BASE
import com.elneren.gathernClient.huawei.dataModel.EventModel.EventReceiver.WEB_ENGAGE
import com.elneren.gathernClient.huawei.dataModel.FilterClass
import com.elneren.gathernClient.huawei.dataModel.SearchModel
import com.elneren.gathernClient.huawei.dataModel.UnitModel
import com.elneren.gathernClient.huawei.ui.dialog.DefaultLoader

/**
 * Process-wide singleton, so screen tracking and the last-event fields are shared by every caller
 * on every thread without synchronization.
 */
object EventHandler {

    /**
     * When non-null, screenViewUnitMain adds this value as recommendations_count; null leaves the
     * key out of that event.
     */
    var recommendations_count: Int? = null


    /**
     * Written by String.trigger at call time, not at dispatch. screenViewUnitMain builds its map
     * before its own trigger call, so it sees the event sent before it.
     */
    var lastEvent = ""

    /**
     * Holds the property key names used in sendUserAttributes; each default value equals its field
     * name, e.g. wallet_balance maps to "wallet_balance".
     */
    data class UserAttr(
        val first_name: String = "first_name",
        val last_name: String = "last_name",
        val phone_number: String = "phone_number",
        val email: String = "email",
        val user_id: String = "user_id",
        val profile_created_at: String = "profile_created_at",
        val gender: String = "gender",
        val city_name: String = "city_name",
        val country_name: String = "country_name",
        val app_language: String = "app_language",
        val wallet_balance: String = "wallet_balance",
        val rating: String = "rating",
        val rating_count: String = "rating_count",
        val first_reservation_date: String = "first_reservation_date",
        val last_reservation_date: String = "last_reservation_date",
        val total_reservations_amount: String = "total_reservations_amount",
        val total_reservations: String = "total_reservations"
    ) {
        companion object {
            /**
             * Shared default instance; every key lookup in sendUserAttributes reads from it.
             */
            val instance: UserAttr = UserAttr()
        }
    }


    val TAG = "EventHandlerTag"
    /**
     * Does nothing when the event has no token, because adjustEvent stays null and every later
     * call is skipped through the safe calls. Any exception drops the whole Adjust event.
     */
    private fun sendAdjust(event: EventModel) {
        try {
            val adjustEvent = event.token?.let { AdjustEvent(it) }

            val clientId = Repository.getClientId()
            adjustEvent?.addCallbackParameter("user_id", clientId)

            // The total_price parameter must be a String or null. Any other type makes this cast
            // throw, the catch swallows it, and no Adjust event is sent.
            val totalPrice = event.params["total_price"] as String?
            if (totalPrice != null) {
                adjustEvent?.addCallbackParameter("total_price", totalPrice)
                // Revenue is the parsed price in currency code "SAR"; a non-numeric string throws
                // NumberFormatException here and the event is dropped. For example, "250.5"
                // records revenue 250.5.
                adjustEvent?.setRevenue(totalPrice.toDouble(), "SAR")
            }

            adjustEvent?.let { Adjust.trackEvent(it) }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun sendAmplitude(event: EventModel) {
        try {
            val amplitude = Amplitude.getInstance()
            val jsonObject = JSONObject()
            // Every parameter, null included, is copied as-is into the JSON properties.
            event.params.forEach { (key, value) ->
                jsonObject.put(key, value)
            }
            amplitude?.logEvent(event.name, jsonObject)
            // Serializes the whole event with Gson for the log line only; it does not affect what
            // Amplitude receives.
            logs(TAG, "amp ${this.hashCode()} event ${Gson().toJson(event)}")
        } catch (e: Exception) {
            e.printStackTrace()
            logs(TAG, "amp e $e")
        }
    }


    private fun sendFirebase(event: EventModel) {
        try {
            // Stays null if the application or its context is unavailable, and then logEvent is
            // skipped silently.
            var firebaseAnalytics = App.application?.applicationContext?.let {
                FirebaseAnalytics.getInstance(
                    it
                )
            }
            val bundle = Bundle()
            // Only String and Int values reach Firebase. Double, Boolean and null parameters are
            // dropped, so unit_rating (a Double) or a null discount_amount never appear there.
            event.params.forEach { (key, value) ->
                if (value is String) bundle.putString(key, value)
                if (value is Int) bundle.putInt(key, value)
            }
            firebaseAnalytics?.logEvent(event.name, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendWebEngage(event: EventModel) {
        try {
            // Hands the raw params map to WebEngage without filtering by type.
            WebEngage.get().analytics().track(event.name, event.params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // [0] = previous screen, [1] = current screen
    private val sourceArray = arrayOf<String>("", "")

    var popupCurrentScreen = ""
    /**
     * Shifts the current screen into the previous slot. Empty names and a repeat of the current
     * screen are ignored, so re-entering a screen does not overwrite the previous one. Example:
     * current "home", then addSource("search") leaves source "home" and current "search"; a second
     * addSource("search") changes nothing.
     */
    fun addSource(source: String) {
        if (source.isEmpty()) return

        if (source == current) return
        sourceArray[0] = current
        sourceArray[1] = source
        logs(TAG, "sourceArray  0 {${this.source}} 1{$current}")
    }

    /**
     * Derived from sourceArray on each read, so values reflect the latest addSource call at the
     * moment they are read.
     */
    val current: String get() = sourceArray[1]
    val source: String get() = sourceArray[0]
    fun getPopupScreen(): String = popupCurrentScreen

    @Throws(JSONException::class)
    fun sendUserAttributes(countryName: String) {
        val profile = Repository.getProfile()
        val clientId = Repository.getClientId()
        val firstname = profile?.profile?.firstname ?: ""
        val lastname = profile?.profile?.lastname ?: ""
        val email = profile?.email ?: ""
        val countryCode = profile?.countryCode ?: ""
        val mobile = profile?.mobile ?: ""
        // Built even when fields are missing, so a null profile gives just "+". Example: country
        // code "966" and mobile "500000000" give "+966500000000".
        val phone = "+$countryCode$mobile"
        val wallet = profile?.wallet ?: ""
        // A missing review average becomes 0.0. The put below uses the Double overload, which
        // throws JSONException for NaN or infinite values. That put is outside any try, so it
        // reaches the caller as declared.
        val rating = profile?.avgReview?.toDouble() ?: 0.toDouble()
        val ratingCount = profile?.totalReviews ?: ""
        val totalReservations = profile?.reservations ?: ""
        val cityId = profile?.currentCity?.toString() ?: ""
        val cityName = Repository.getCityNameById(cityId)
        // Unparseable coordinates become 0.0, which the location check below then treats as
        // absent.
        val lat = Repository.lat().toDoubleOrNull() ?: 0.0
        val lng = Repository.lng().toDoubleOrNull() ?: 0.0
        val lang = Repository.selectedLang()
        val attr = JSONObject()

        attr.put(UserAttr.instance.first_name, firstname)
        attr.put(UserAttr.instance.last_name, lastname)
        attr.put(UserAttr.instance.email, email)
        attr.put(UserAttr.instance.phone_number, phone)
        attr.put(UserAttr.instance.wallet_balance, wallet)
        attr.put(UserAttr.instance.rating, rating)
        attr.put(UserAttr.instance.rating_count, ratingCount)
        attr.put(UserAttr.instance.total_reservations, totalReservations)
        attr.put(UserAttr.instance.country_name, countryName)
        attr.put(UserAttr.instance.app_language, lang)
        attr.put(UserAttr.instance.city_name, cityName)

        // keys already sent through WebEngage's dedicated setters
        val defaultKeys = arrayListOf(
            UserAttr.instance.first_name,
            UserAttr.instance.last_name,
            UserAttr.instance.email,
            UserAttr.instance.phone_number
        )


        try {
            WebEngage.get().user().apply {
                // Logs the user in with the client id before setting any profile fields on that
                // user.
                login(clientId)

                setEmail(email)
                setFirstName(firstname)
                setLastName(lastname)
                setPhoneNumber(phone)
                setOptIn(Channel.PUSH, true) // user receives push notifications

                // Location is set only when both coordinates are strictly positive. A zero
                // fallback from an unparseable value, or any negative coordinate, skips it.
                if (lat > 0 && lng > 0) setLocation(lat, lng)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Amplitude receives the whole attribute object at once, after its user id is set to
            // the client id.
            Amplitude.getInstance().setUserId(clientId).setUserProperties(attr)
            logs(TAG, "properties ${attr.toString(1)}")
        } catch (e: Exception) {
            e.printStackTrace()
        }


        try {
            val mFirebaseAnalytics = App.application?.let { FirebaseAnalytics.getInstance(it) }

            mFirebaseAnalytics?.setUserId(clientId)
            val user =
                WebEngage.get().user()
            // For each key, getString returns the value as text, so the Double rating is sent as a
            // string. Each key goes to Adjust session callback parameters and Firebase user
            // properties. WebEngage gets only the keys not in defaultKeys.
            attr.keys().forEach {
                val value = attr.getString(it)
                Adjust.addSessionCallbackParameter(it, value)
                mFirebaseAnalytics?.setUserProperty(it, value)
                if (!defaultKeys.contains(it))
                    user.setAttribute(it, value)
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Reads current and source at dispatch time. After the one-second delay in String.trigger, a
     * screen change in between is already reflected. Always returns true.
     */
    fun trigger(
        event: EventModel,
        isAddSource: Boolean = false,
        isAddCustomerSource: Boolean = false,
        isAddUserId: Boolean = false,
        isAddCurrentScreen: Boolean = false
    ): Boolean {
        // The first matching word decides. "action" and "status" names (and any other name) take
        // the current screen, while "screen" names take the previous one, e.g. "screen_view_more"
        // is sourced from the screen before it.
        val src = when {
            event.name.contains("action") -> current
            event.name.contains("screen") -> source
            event.name.contains("status") -> current
            else -> current
        }

        if (isAddCurrentScreen) event.params["current_screen"] = current
        // Overwrites any "source" already in the map. With isAddSource, a caller-supplied source
        // is replaced.
        if (isAddSource) event.params["source"] = src
        if (isAddCustomerSource) event.params["customer_source"] = source
        if (isAddUserId) event.params["user_id"] = Repository.getClientId()


        // recommendations_count survives only when source is exactly "recommendations_component".
        // Example: source "home" with recommendations_count 3 sends no count.
        if (event.params["source"] != "recommendations_component")
            event.params.remove("recommendations_count")

        // A null receivers list sends to all four providers. An empty list sends to none, since
        // the loop below has nothing to iterate.
        if (event.receivers == null) {
            sendAdjust(event)
            sendAmplitude(event)
            sendWebEngage(event)
            sendFirebase(event)

        } else {
            event.receivers?.forEach {
                when (it) {
                    EventModel.EventReceiver.ADJUST -> sendAdjust(event)
                    EventModel.EventReceiver.FIRE_BASE -> sendFirebase(event)
                    EventModel.EventReceiver.AMPLITUDE -> sendAmplitude(event)
                    EventModel.EventReceiver.WEB_ENGAGE -> sendWebEngage(event)
                }
            }
        }

        return true
    }

}


/**
 * Simple class names whose close events actionCloseScreen suppresses.
 */
val notAllowedPopup = arrayOf(DefaultLoader::class.java.simpleName)

fun actionApplyQuickFilter(type: String) {
    "action_apply_quick_filter".trigger(map = hashMapOf("type" to type))
}
fun actionChangeSearchResultView(to: String) {
    "action_change_search_result_view".trigger(map = hashMapOf("to" to to))
}

/**
 * The "source" value is captured at call time, unlike the isAddSource path, which reads it after
 * the dispatch delay.
 */
fun actionChooseCity(
    type: String,
    city: String,
    cityListCount: Int? = null,
    cityBannerCount: Int? = null,
    cityBannerId: String? = null,
    keyword: String? = null
) {
    "action_choose_city".trigger(map = hashMapOf<String, Any?>().apply {
        // An empty type is replaced. A non-null empty keyword gives "choose_destination_flow"; a
        // null or non-empty keyword gives "search_result". Example: type "", keyword "" gives
        // "choose_destination_flow".
        put("type", type.ifEmpty { if (keyword?.isEmpty() == true) "choose_destination_flow" else "search_result" })
        put("source", EventHandler.current)
        put("city", city)
        // Each optional value is added only when non-null, so absent counts leave no key rather
        // than a null value.
        cityListCount?.let { put("city_list_count", it) }
        cityBannerCount?.let { put("city_banner_count", it) }
        cityBannerId?.let { put("city_banner_id", it.safeConvertToInt()) }
        keyword?.let {put("keyword", it)}
        keyword?.let { put("keyword_char_count",it.length)}
    })
}

/**
 * Uses the popup name recorded by the screen* helpers when there is one, otherwise the caller's
 * class name. It then clears the popup name so the next close falls back to the class name.
 */
fun actionCloseScreen(type: String, sourceClassName: String) {
    // Returns before clearing popupCurrentScreen, so a suppressed close keeps the popup name for a
    // later close event.
    if (sourceClassName in notAllowedPopup) {
        logs(EventHandler.TAG, "source $sourceClassName not allowed to send close event")
        return
    }
    "action_close_screen".trigger(map = hashMapOf<String, Any?>().apply {
        put("source", EventHandler.popupCurrentScreen.ifEmpty { sourceClassName })
        put("type", type)
    })
    EventHandler.popupCurrentScreen = ""
}

/**
 * Sets user_id in the map directly and also asks for the delayed source. A null discount puts a
 * null discount_amount value.
 */
fun actionConfirmCheckout(discount: String?, unitId: String, totalPrice: String, payment_method: String) {
    "action_confirm_checkout".trigger(isAddSource = true, map = hashMapOf<String, Any?>().apply {
        put("days_count", Repository.getNights())
        put("discount_amount", discount?.safeConvertToDouble())
        put("unit_id", unitId.safeConvertToInt())
        put("total_price", totalPrice.safeConvertToDouble())
        put("payment_method", payment_method)
        put("user_id",Repository.getClientId())
    })
}

fun actionConfirmQuickFilter(key: String, value: String) {
    "action_confirm_quick_filter".trigger(map = hashMapOf(key to value))
}
fun actionContactHost(isChat: Boolean) {
    "action_contact_host".trigger(map = hashMapOf("type" to if (isChat) "chat" else "phone_call"))
}
fun actionHostTracking() {
    "action_click_register_host".trigger(isAddSource = true, map = hashMapOf<String, Any?>().apply {
        put("user_id",Repository.getClientId())
    } )
}
/**
 * Each value comes from unitModel first, then searchItem, then a default. The unit id also checks
 * the explicit unitId between the two models.
 */
fun actionSelectUnit(
    source: ActionSelectUnitSource,
    recommendations_count: Int? = null,
    screen_listing_count: String? = null,
    screen_search_result_map_recommendations_count: String? = null,
    unitModel: UnitModel? = null,
    unitId: String? = null,
    searchItem: SearchModel.Item? = null
) {
    val points: Int = unitModel?.totalPresent?.toInt() ?: searchItem?.totalPresent?.toInt() ?: 0
    // unit_rating is taken from totalReviews, not from an average score.
    val rating: Double = unitModel?.totalReviews?.toDouble() ?: searchItem?.totalReviews?.toDouble() ?: 0.0
    val tags: String = unitModel?.label?.label ?: searchItem?.label?.label ?: ""
    val unit: String = (unitModel?.id?.toString() ?: unitId ?: searchItem?.id?.toString() ?: "")
    val availableStatus: Boolean? = unitModel?.isUnitAvailable ?: searchItem?.isUnitAvailable
    // Availability is tri-state: true gives "free", false gives "reserved", and unknown (both
    // models null or without the flag) gives "".
    val availableStatusValue = if (availableStatus == true) "free" else if (availableStatus == false) "reserved" else ""
    "action_select_unit".trigger(map = hashMapOf<String, Any?>().apply {
        put("source", source.toString())
        put("recommendations_count", recommendations_count)
        put("unit_id", unit)
        put("reservation_status", availableStatusValue)
        put("screen_listing_count",screen_listing_count)
        put("unit_points", points)
        put("unit_rating", rating)
        put("flags_shown", tags)
        put("screen_search_result_map_recommendations_count", screen_search_result_map_recommendations_count)
    })
}
fun actionSlideUnitPhoto(action: Slide) {
    "action_slide_unit_photo".trigger(isAddCurrentScreen = true,map = hashMapOf("action" to action.toString()))
}
fun actionSpecifyUnitType(unit_type_id: String) {
    "action_specify_unit_type".trigger(map = hashMapOf("unit_type_id" to unit_type_id))
}
fun actionStartApplyFilter(source: String) {
    "action_start_apply_filter".trigger(map = hashMapOf("source" to source))
}
/**
 * Returns the same map passed to trigger, so a caller can reuse these properties for a following
 * event. Null arguments are left out of the map.
 */
fun actionStartDestinationSearch(source: String, headerBannerIndex: String? = null, unitTypeIndex: String? = null, unitTypeIds: String? = null,headerBannerId :String? = null): HashMap<String, Any?> {
    val map = hashMapOf<String, Any?>().apply {
        put("source", source)
        headerBannerIndex?.let { put("header_banner_index", it) }
        unitTypeIndex?.let { put("unit_type_index", it) }
        unitTypeIds?.let { put("unit_type", it) }
        headerBannerId?.let { put("header_banner_id",it) }
    }
    "action_start_destination_search".trigger(map = map)
    return map
}
fun actionSubmitDateChoice(dateFrameChoice: String, newNights: Int) {
    "action_submit_date_choice".trigger(map = hashMapOf<String, Any?>().apply {
        // An empty frame choice defaults to "day".
        put("type", dateFrameChoice.ifEmpty { "day" })
        put("days_count", newNights)
    })
}

fun actionViewUnitMap() {
    "action_view_unit_map".trigger(map = hashMapOf("source" to EventHandler.current))
}
fun actionViewUnitReviews() {
    "action_view_unit_reviews".trigger(map = hashMapOf("source" to EventHandler.current))
}
fun actionViewUnitTerms() {
    "action_view_unit_terms".trigger(map = hashMapOf("source" to EventHandler.current))
}
/**
 * keyword_char_count is the string length, e.g. "pool" gives 4.
 */
fun dataKeywordSearchResults(keyword: String, results_count: Int) {
    "data_keyword_search_results".trigger(map = hashMapOf<String, Any?>().apply {
        put("results_count", results_count)
        put("keyword",keyword)
        put("keyword_char_count",keyword.length)
    })
}

/**
 * Starts from the filter bundle converted by toEventData. The explicit city and count keys are put
 * afterwards, so they override any filter key of the same name.
 */
fun dataSearchResultsLoad(city: String, night_count: Int, count_result_on_first_load: Int, filters_applied: Bundle) {
    "data_search_results_load".trigger(map = filters_applied.toEventData().apply {
        put("city", city)
        put("night_count", night_count)
        put("count_result_on_first_load", count_result_on_first_load)
    })
}

fun dataSearchResultsLoadMore(city: String, night_count: Int, total_results: Int, load_counter: Int, filters_applied: Bundle) {
    "data_search_results_load_more".trigger(map = filters_applied.toEventData().apply {
        put("city", city)
        put("night_count", night_count)
        put("total_results", total_results)
        put("load_counter", load_counter)
    })
}

/**
 * Maps each known event name to the providers it is sent to. Any name not listed returns an empty
 * list, which, unlike null, selects no provider in EventHandler.trigger. A new event therefore
 * needs an entry here to be sent anywhere.
 */
private fun getEventTargetPlatforms(eventName: String): ArrayList<EventModel.EventReceiver> {
    return when (eventName) {
        "data_keyword_search_results" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_specify_unit_type" -> arrayListOf(FIRE_BASE, AMPLITUDE, WEB_ENGAGE, ADJUST)
        "status_sign_in_error" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "screen_view_unit_main" -> arrayListOf(FIRE_BASE, AMPLITUDE,WEB_ENGAGE)
        "action_more_details_booking_summary" -> arrayListOf(AMPLITUDE)
        "action_view_unit_reviews" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "screen_view_more" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "screen_unit_checkout" -> arrayListOf(FIRE_BASE, AMPLITUDE, ADJUST, WEB_ENGAGE)
        "action_view_unit_map_click" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "screen_view_unit_reviews" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "status_successfully_verify_phone" -> arrayListOf(FIRE_BASE, AMPLITUDE, ADJUST, WEB_ENGAGE)
        "action_expand_unit_details" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_enlarge_unit_photo" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "status_verification" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_view_unit_map" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_view_unit_terms" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_submit_verification" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "screen_host_chat" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "screen_login_otp" -> arrayListOf(FIRE_BASE, AMPLITUDE, WEB_ENGAGE)
        "app_close" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_open_log_out" -> arrayListOf(FIRE_BASE, AMPLITUDE, WEB_ENGAGE)
        "screen_view_destination_search" -> arrayListOf(FIRE_BASE, AMPLITUDE, ADJUST, WEB_ENGAGE)
        "screen_view_unit_map" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "screen_enter_country_code" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "screen_search_result" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "screen_enter_phone" -> arrayListOf(FIRE_BASE, AMPLITUDE, ADJUST, WEB_ENGAGE)
        "screen_verification" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "screen_view_unit_terms" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_choose_date" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "screen_search_result_map" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "screen_view_all_reservations" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "screen_filter_main" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        ////actions
        "action_click_register_host" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_contact_host" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_reset_date_choice" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_apply_quick_filter" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_confirm_apply_filter" -> arrayListOf(FIRE_BASE, AMPLITUDE, WEB_ENGAGE)
        "action_close_screen" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_submit_date_choice" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_start_keyword_search" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_choose_city" -> arrayListOf(FIRE_BASE, AMPLITUDE, ADJUST, WEB_ENGAGE)
        "action_submit_phone" -> arrayListOf(FIRE_BASE, AMPLITUDE, ADJUST, WEB_ENGAGE)
        "action_resend_otp" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_submit_search_query" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_select_unit" -> arrayListOf(FIRE_BASE, AMPLITUDE, ADJUST, WEB_ENGAGE)
        "action_change_search_result_view" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_specify_date_frame" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_confirm_quick_filter" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_verify_otp" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_start_apply_filter" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_start_destination_search" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_slide_unit_photo" -> arrayListOf(FIRE_BASE, AMPLITUDE, WEB_ENGAGE)
        "screen_choose_date" -> arrayListOf(FIRE_BASE, AMPLITUDE, WEB_ENGAGE)
        "screen_apply_quick_filter" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        ///data
        "data_search_results_load_more" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "data_search_results_load" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "app_pause" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "app_open" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "status_successfully_sign_in" -> arrayListOf(FIRE_BASE, AMPLITUDE, ADJUST, WEB_ENGAGE)
        "status_complete_registration" -> arrayListOf(FIRE_BASE, AMPLITUDE, ADJUST, WEB_ENGAGE)
        "screen_reservation" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_unit_insurance" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "status_confirm_checkout" -> arrayListOf(FIRE_BASE, AMPLITUDE, ADJUST, WEB_ENGAGE)
        "screen_home_landing" -> arrayListOf(FIRE_BASE, AMPLITUDE, ADJUST, WEB_ENGAGE)
        "action_confirm_checkout" -> arrayListOf(FIRE_BASE, AMPLITUDE, ADJUST, WEB_ENGAGE)
        "action_unit_checkout" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "screen_select_unit_type" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "status_phone_error" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_select_unit_type" -> arrayListOf(FIRE_BASE, AMPLITUDE, ADJUST, WEB_ENGAGE)
        "action_specify_date" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "screen_unit_directions_unavailable" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        "action_select_reservation" -> arrayListOf(FIRE_BASE, AMPLITUDE)
        else -> arrayListOf()
    }
}

/**
 * The screen* helpers that set popupCurrentScreen make the next actionCloseScreen report this
 * screen name as its source.
 */
fun screenApplyQuickFilter(type: String) {
    EventHandler.popupCurrentScreen = "screen_apply_quick_filter"
    "screen_apply_quick_filter".trigger(map = hashMapOf("type" to type))
}

fun screenChooseDate() {
    EventHandler.popupCurrentScreen = "screen_choose_date"
    "screen_choose_date".trigger(map = hashMapOf("user_id" to Repository.getClientId() ))
}

fun screenFilterMain(source: String) {
    EventHandler.popupCurrentScreen = "screen_filter_main"
    "screen_filter_main".trigger(map = hashMapOf("source" to source))
}
/**
 * Sends only when a profile exists and reports that with its return value. The event itself is
 * still dispatched later by the default delay.
 */
fun screenHomeLanding(): Boolean {
    logs("EventHandlerTag", "start screenHomeLanding")
    return if (Repository.getProfile() != null) {
        "screen_home_landing".trigger(isAddCustomerSource = true, isAddUserId = true)
        logs("EventHandlerTag", "success send screenHomeLanding")
        true
    } else {
        logs("EventHandlerTag", "failed to send screenHomeLanding")
        false
    }
}
fun screenSelectUnitType(source: String) {
    EventHandler.popupCurrentScreen = "screen_select_unit_type"
    "screen_select_unit_type".trigger(map = hashMapOf("source" to source))
}
fun screenUnitCheckout(unitId: String, totalPrice: String) {
    "screen_unit_checkout".trigger(isAddSource = true, map = hashMapOf<String, Any?>().apply {
        put("days_count", Repository.getNights())
        put("unit_id", unitId.safeConvertToInt())
        put("total_price", totalPrice.safeConvertToDouble())
    })
}

fun screenViewDestinationSearch(map: HashMap<String, Any?>) {
    EventHandler.popupCurrentScreen = "screen_view_destination_search"
    "screen_view_destination_search".trigger(map = map)
}

fun screenViewMore() {
    // Falls back to an empty string, so total_reservation_count may be a string rather than a
    // number; sendFirebase drops it unless it is a String or an Int.
    val reservation = Repository.getProfile()?.reservations ?: ""
    "screen_view_more".trigger(isAddSource = true, map = hashMapOf("total_reservation_count" to reservation))
}

fun screenViewUnitMain(model: UnitModel?) {
    "screen_view_unit_main".trigger(map = hashMapOf<String, Any?>().apply {
        // Reports "app_open" as the source when the unit screen is the first event after app_open,
        // otherwise the previous screen.
        put("source", if (EventHandler.lastEvent == "app_open") "app_open" else EventHandler.source)
        put("unit_id", model?.unitId?.toString() ?: "")
        EventHandler.recommendations_count?.let { put("recommendations_count", it) }
        // Same tri-state mapping as actionSelectUnit: free, reserved, or "" when the model or its
        // flag is null.
        put("reservation_status", model?.isUnitAvailable?.let { if (it) "free" else "reserved" } ?: "")
    })
}

/**
 * Unlike actionConfirmCheckout, this does not put user_id. Null failure reason, wallet amount or
 * discount become null values in the map.
 */
fun statusConfirmCheckout(
    discount: String?,
    unitId: String,
    totalPrice: String,
    payment_method: String,
    status: String,
    failureReason: String?,
    walletAmount: String?,
    walletUsage: Boolean
) {
    "status_confirm_checkout".trigger(isAddSource = true, map = hashMapOf<String, Any?>().apply {
        put("days_count", Repository.getNights())
        put("discount_amount", discount?.safeConvertToDouble())
        put("unit_id", unitId.safeConvertToInt())
        put("total_price", totalPrice.safeConvertToDouble())
        put("payment_method", payment_method)
        put("status", status)
        put("failure_reason", failureReason)
        put("wallet_amount", walletAmount)
        put("wallet_usage", walletUsage)
    })
}

fun statusSignInError(errorId: String) {
    "status_sign_in_error".trigger(map = hashMapOf("type" to "phone", "error_id" to errorId))
}
fun statusVerification(status: String,failure_reason:String?) {
    "status_verification".trigger(map = hashMapOf<String,Any?>().apply {
        put("status" ,status)
        // failure_reason is added only when non-null, so success events carry no such key.
        failure_reason?.let {put("failure_reason",it) }
    })
}
/**
 * Fires two events, status_sign_in_error followed by status_phone_error, each with its own delay.
 */
fun submitPhoneError(errorId: String,errorMsg: String) {
    statusSignInError(errorId)
    "status_phone_error".trigger(map = hashMapOf<String,Any?>().apply {
        put("error_id" ,errorId)
        put("error_message",errorMsg)
    })
}
// Maps filter keys to event property names; empty values are skipped
private fun Bundle.toEventData(): HashMap<String, Any?> {
    // Only values readable with getString are kept. Bundle.getString returns null for non-String
    // entries, and empty strings are skipped too.
    logs(EventHandler.TAG, "Bundle.toEventData $this")
    return hashMapOf<String, Any?>().apply {
        keySet().forEach { key ->
            val value: String? = getString(key)?.takeUnless { it.isEmpty() }
            when {
                // Checks run in order and use substring matching, so "chalet_cats" must precede
                // "cats" and "amenities_kitchen" must precede "amenities". Otherwise the broader
                // branch would claim those keys first.
                key.contains("chalet_cats") -> value?.let { put("property_type", it) }
                key.contains("price") -> value?.let { put("price", it) }
                key.contains("has_available") -> value?.let { put("availability", it) }
                key.contains("has_offer") -> value?.let { put("offers", it) }
                key.contains("reviews") -> value?.let { put("reviews", it) }
                key.contains("has_no_insuranse") -> value?.let { put("insurance", it) }
                key.contains("areas") -> value?.let { put("district", it) }
                key.contains("direction") -> value?.let { put("directions", it) }
                // Any key containing "cats" not caught above lands here, e.g. "unit_cats" becomes
                // unit_type.
                key.contains("cats") -> value?.let { put("unit_type", it) }
                key.contains("query") -> value?.let { put("property_name", it) }
                key.contains("unit_code") -> value?.let { put("unit_code", it) }
                key.contains("labels") -> value?.let { put("choices", it) }
                key.contains("space") -> value?.let { put("area", it) }
                key.contains("total_rooms") -> value?.let { put("bed_rooms", it) }
                key.contains("person_count") -> value?.let { put("capacity", it) }
                key.contains("pool_types") -> value?.let { put("pool_types", it) }
                key.contains("amenities_kitchen") -> value?.let { put("kitchen_facilities", it) }
                key.contains("amenities") -> value?.let { put("facilities", it) }
                key.contains("chalet_cats") -> value?.let { put("category", it) }
                key.contains("toilet_count") -> value?.let { put("bath_rooms", it) }
                else -> value?.let { put(key.replace("&","").replace("=",""), it) }
            }
        }
    }
}
/**
 * Joins the ids of checked filters, each followed by a comma, so the result keeps a trailing
 * comma. Example: ids 1 (checked), 2 (unchecked), 3 (checked) give "1,3,". A null list or no
 * checked items gives "".
 */
fun ArrayList<FilterClass>?.toEventValues(): String {
    val builder = StringBuilder()
    this?.forEach {
        if (it.isChecked) {
            builder.append(it.id)
            builder.append(",")
        }
    }
    return builder.toString()
}
// Delayed events are dispatched on the main thread after one second
fun String.trigger(
    isDelayed: Boolean = true,
    map: HashMap<String, Any?> = hashMapOf(),
    isAddSource: Boolean = false,
    isAddCustomerSource: Boolean = false,
    isAddUserId: Boolean = false,
    isAddCurrentScreen: Boolean = false
): Boolean {
    // Recorded before the delay, so lastEvent changes even if the delayed dispatch has not run
    // yet.
    EventHandler.lastEvent = this
    // Receivers and Adjust token are resolved from the event name at call time.
    val model = EventModel(this, this.toAdjustToken(), map, getEventTargetPlatforms(this))
    // The delayed path always returns false because the send has not happened yet. The immediate
    // path returns EventHandler.trigger's result.
    return if (isDelayed) {
        Handler(Looper.getMainLooper()).postDelayed({ EventHandler.trigger(model, isAddSource, isAddCustomerSource ,isAddUserId ,isAddCurrentScreen) }, 1000L)
        false
    } else {
        EventHandler.trigger(model, isAddSource,isAddCustomerSource,isAddUserId,isAddCurrentScreen)
    }
}

fun actionConfirmApplyFilter(metaBundle: Bundle) {
    "action_confirm_apply_filter".trigger(map = metaBundle.toEventData())
}
fun actionMoreDetailsBookingSummery() {
    "action_more_details_booking_summary".trigger()
}
fun actionSelectUnitType() {
    "action_select_unit_type".trigger()
}
fun actionSubmitVerification() {
    "action_submit_verification".trigger()
}
/**
 * Sends without the delay, so the event is dispatched before this call returns.
 */
fun appClosed() = "app_close".trigger(isDelayed = false)
fun screenSelectCode() {
    "screen_enter_country_code".trigger()
}
fun screenVerification() {
    "screen_verification".trigger(isAddSource = true)
}

/**
 * Maps specific event names to fixed Adjust tokens. All other names get an empty string.
 */
private fun String.toAdjustToken(): String {
    return when (this) {
        "screen_search_result" -> "nk0dqt"
        "action_choose_city" -> "vs4g3a"
        "action_select_unit" -> "6ohgph"
        "status_successfully_sign_in" -> "2dpyd1"
        "status_complete_registration" -> "rudnk5"
        "action_submit_phone" -> "9giqng"
        "screen_enter_phone" -> "18ercl"
        "status_confirm_checkout" -> "8c7mk4"
        "action_confirm_checkout" -> "b7vlge"
        "screen_unit_checkout" -> "8dqgt7"
        "screen_home_landing" -> "2wdbtw"
        "action_specify_unit_type" -> "y6grud"
        "screen_view_destination_search" -> "8w2m5t"
        "status_successfully_verify_phone" -> "30e2j5"
        else -> ""
    }
}
