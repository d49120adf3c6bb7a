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

object EventHandler {

    var recommendations_count: Int? = null


    var lastEvent = ""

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
        /**
         * A shared instance whose values are the attribute key names.
         */
        companion object {
            val instance: UserAttr = UserAttr()
        }
    }


    val TAG = "EventHandlerTag"
    private fun sendAdjust(event: EventModel) {
        try {
            // Without a token nothing is sent to Adjust.
            val adjustEvent = event.token?.let { AdjustEvent(it) }

            val clientId = Repository.getClientId()
            adjustEvent?.addCallbackParameter("user_id", clientId)

            // total_price must be a String. Another type, or text that is not a number, throws
            // before trackEvent, so the whole event is lost for Adjust.
            val totalPrice = event.params["total_price"] as String?
            if (totalPrice != null) {
                adjustEvent?.addCallbackParameter("total_price", totalPrice)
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
            event.params.forEach { (key, value) ->
                jsonObject.put(key, value)
            }
            amplitude?.logEvent(event.name, jsonObject)
            logs(TAG, "amp ${this.hashCode()} event ${Gson().toJson(event)}")
        } catch (e: Exception) {
            e.printStackTrace()
            logs(TAG, "amp e $e")
        }
    }


    private fun sendFirebase(event: EventModel) {
        try {
            var firebaseAnalytics = App.application?.applicationContext?.let {
                FirebaseAnalytics.getInstance(
                    it
                )
            }
            val bundle = Bundle()
            // Only String and Int values reach Firebase; values of other types are dropped.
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
            WebEngage.get().analytics().track(event.name, event.params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // [0] = previous screen, [1] = current screen
    private val sourceArray = arrayOf<String>("", "")

    var popupCurrentScreen = ""
    /**
     * Empty names and repeats of the current screen are ignored, so the previous screen survives a
     * re-entry. Example: current "home", addSource("details") gives source "home" and current
     * "details".
     */
    fun addSource(source: String) {
        if (source.isEmpty()) return

        if (source == current) return
        sourceArray[0] = current
        sourceArray[1] = source
        logs(TAG, "sourceArray  0 {${this.source}} 1{$current}")
    }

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
        // A missing code and number still give "+" rather than an empty value.
        val phone = "+$countryCode$mobile"
        val wallet = profile?.wallet ?: ""
        val rating = profile?.avgReview?.toDouble() ?: 0.toDouble()
        val ratingCount = profile?.totalReviews ?: ""
        val totalReservations = profile?.reservations ?: ""
        val cityId = profile?.currentCity?.toString() ?: ""
        val cityName = Repository.getCityNameById(cityId)
        // Missing or unparsable coordinates become 0.0, which the check below treats as no
        // location.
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


        // Each service has its own try, so one failing does not stop the others.
        try {
            WebEngage.get().user().apply {
                login(clientId)

                setEmail(email)
                setFirstName(firstname)
                setLastName(lastname)
                setPhoneNumber(phone)
                setOptIn(Channel.PUSH, true) // user receives push notifications

                // Location is set only when both coordinates are above zero.
                if (lat > 0 && lng > 0) setLocation(lat, lng)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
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
            attr.keys().forEach {
                // getString turns each value into text, so the rating 4.5 is sent as "4.5".
                val value = attr.getString(it)
                Adjust.addSessionCallbackParameter(it, value)
                mFirebaseAnalytics?.setUserProperty(it, value)
                // These keys are skipped because WebEngage already got them through its own
                // setters above.
                if (!defaultKeys.contains(it))
                    user.setAttribute(it, value)
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun trigger(
        event: EventModel,
        isAddSource: Boolean = false,
        isAddCustomerSource: Boolean = false,
        isAddUserId: Boolean = false,
        isAddCurrentScreen: Boolean = false
    ): Boolean {
        // Screen events are credited to the previous screen, since the new screen is already
        // current when they fire; every other event uses the current screen.
        val src = when {
            event.name.contains("action") -> current
            event.name.contains("screen") -> source
            event.name.contains("status") -> current
            else -> current
        }

        if (isAddCurrentScreen) event.params["current_screen"] = current
        if (isAddSource) event.params["source"] = src
        if (isAddCustomerSource) event.params["customer_source"] = source
        if (isAddUserId) event.params["user_id"] = Repository.getClientId()


        // Runs after the parameters are added so that a source set by isAddSource counts; any
        // other source, or none, drops recommendations_count.
        if (event.params["source"] != "recommendations_component")
            event.params.remove("recommendations_count")

        // With no receiver list the event goes to all four services; an empty list sends it
        // nowhere.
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

        // Always true; failures in the senders are caught and never reach the caller.
        return true
    }

}
