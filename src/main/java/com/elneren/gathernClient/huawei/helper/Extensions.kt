/*
 * Top-level helpers for the Android client: date handling on the "yyyy-MM-dd" API pattern, number
 * and price parsing, filter-list bookkeeping, navigation and activity launching, and small drawing
 * and status-bar utilities. Several functions share state held outside any class. lastClickTime
 * gates mStartActivity and mPreventDuplicate to one action per second. App.isConnected is written
 * by connectionListener and read by isInternet. FilterSheet's static direction and area lists are
 * refilled per city. Filter selections flow from FilterClass lists through extractKeysToBundle
 * into a Bundle, which toUrl flattens into a query string. Recent searches are stored as Gson JSON
 * in preferences, read back with expired entries dropped, and capped at three.
 */
package com.elneren.gathernClient.huawei.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Patterns
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.ActionCalenderModel
import com.elneren.gathernClient.huawei.dataModel.AppData
import com.elneren.gathernClient.huawei.dataModel.CityClass
import com.elneren.gathernClient.huawei.dataModel.CustomTypeAdapter
import com.elneren.gathernClient.huawei.dataModel.FeesModelItem
import com.elneren.gathernClient.huawei.dataModel.FilterClass
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.dataModel.ReservationView
import com.elneren.gathernClient.huawei.dataModel.SearchModel
import com.elneren.gathernClient.huawei.dataModel.UnitModel
import com.elneren.gathernClient.huawei.interfaces.OnCalenderSheetDateSelected
import com.elneren.gathernClient.huawei.interfaces.ResultListener
import com.elneren.gathernClient.huawei.ui.activities.BaseActivity
import com.elneren.gathernClient.huawei.ui.activities.ChatRoom
import com.elneren.gathernClient.huawei.ui.adapters.SearchFilterAdapter
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView
import com.elneren.gathernClient.huawei.ui.dialog.CalenderSheet
import com.elneren.gathernClient.huawei.ui.dialog.DefaultLoader
import com.elneren.gathernClient.huawei.ui.dialog.FilterSheet
import com.elneren.gathernClient.huawei.ui.dialog.PopupRegisterHost
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.net.URL
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.Scanner
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.net.ssl.HttpsURLConnection

import org.json.JSONObject

/**
 * Cached preferences instance used by setLatLng, getCityId and getDefaultCityId; the other
 * functions here call Pref.getPref() on each use instead.
 */
private val pref = Pref.getPref()
/**
 * toChatDate reads server timestamps with the first pattern and renders them with the second, a
 * 12-hour clock with an AM/PM marker.
 */
const val chatSourceDateFormat = "yyyy-MM-dd'T'HH:mm:ss"
const val chatTargetDateFormat = "hh:mm a"

// Adjust event tokens
const val ADJUST_CONFIRMED_BOOKING = "ADJUST_CONFIRMED_BOOKING_TOKEN"
const val ADJUST_PAYMENT_PAGE = "ADJUST_PAYMENT_PAGE_TOKEN"
const val ADJUST_SIGNUP = "ADJUST_SIGNUP_TOKEN"
const val ADJUST_UNIT_PAGE = "ADJUST_UNIT_PAGE_TOKEN"
const val LOGIN = "ADJUST_LOGIN_TOKEN"
const val SEARCH_RESULT = "ADJUST_SEARCH_RESULT_TOKEN"

// Constants
val PENDING = 1        //  Under review
val CONFIRMED = 3      //  Confirmed
val CANCELED = 2      //  Canceled
val REVERSED = 6      //  Reversation
val EXPIRED = 4     //  expired
val NOT_COMING = 5     //  not coming


/**
 * Dims the view to half opacity and disables it while a favourite action is pending;
 * stopHeartAnimation restores opacity 1 and re-enables it.
 */
fun View.animateAsHeart() {
    alpha = 0.5F
    isEnabled = false
}

/**
 * Commits the pending selection: every item's isChecked takes its isMaskChecked value, so edits
 * made on the mask become the visible selection; the same list is returned for chaining.
 */
fun ArrayList<FilterClass>.applyCheckedData(): ArrayList<FilterClass> {
    for (value in this) value.apply {
        isChecked = isMaskChecked
    }
    logs(TAG, "applyMaskData arrayList " + Arrays.toString(this.toArray()))
    return this
}

/**
 * Reverse of applyCheckedData: copies each current isChecked into isMaskChecked, so an editing
 * session starts from the committed selection.
 */
fun ArrayList<FilterClass>.applyMaskData(): ArrayList<FilterClass> {
    for (value in this) value.apply {
        isMaskChecked = isChecked
    }
    logs(TAG, "applyMaskData arrayList " + Arrays.toString(this.toArray()))
    return this
}

/**
 * An empty unitId opens the calendar sheet at once with no model. Otherwise a loader is shown
 * while the unit's calendar is fetched, the loader is dismissed as soon as the callback runs, and
 * the JSON is parsed into an ActionCalenderModel for the sheet. A parse or show failure is only
 * printed, so no sheet appears. statusCode is not inspected. The "action_choose_date" trigger
 * fires immediately in both branches, before any fetch returns.
 */
fun Context.callDisabledDates(
    unitId: String,
    dateCallBack: OnCalenderSheetDateSelected,
    isEdit: Boolean
) {
    var dialog: DefaultLoader?
    if (unitId.isNullOrEmpty()) {
        val sheet = CalenderSheet(this, null, "", isEdit)
        sheet.onCalenderSheetDateSelected = dateCallBack
        sheet.show()
    } else {
        dialog = DefaultLoader(this, null)
        dialog?.show()
        Repository.getCalender(unitId) { dataJsonObject: JSONObject, statusCode: Int ->
            dialog?.dismiss()
            try {

                val model: ActionCalenderModel = Globals.getGson().fromJson(
                    dataJsonObject.toString(), ActionCalenderModel::class.java
                )
                val sheet = CalenderSheet(this, model, unitId, isEdit)
                sheet.onCalenderSheetDateSelected = dateCallBack
                sheet.show()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    "action_choose_date".trigger()
}


/**
 * Returns VISIBLE when at least one non-null fee has a non-empty description, else GONE. Once set,
 * visibility is never reset to GONE; the labelled return only ends the current lambda call, so the
 * remaining items are still visited.
 */
fun ArrayList<FeesModelItem?>.collapseVisibility(): Int {
    var visibility = View.GONE
    this.forEach { value ->
        if (!value?.description.isNullOrEmpty()) {
            visibility = View.VISIBLE
            return@forEach
        }
    }
    return visibility
}

/**
 * On API 24 and above, registers a default-network callback that sets App.isConnected to true on
 * onAvailable and to false on onLosing, onLost and onUnavailable; the other overrides only log.
 * Below API 24 nothing is registered and the flag keeps whatever value App holds. Each call
 * registers another callback.
 */
@SuppressLint("MissingPermission")
fun Context.connectionListener() {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    connectivityManager?.apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    App.isConnected = true
                    logs(TAG, "connectionListener onAvailable")
                }

                override fun onBlockedStatusChanged(
                    network: Network, blocked: Boolean
                ) {
                    super.onBlockedStatusChanged(network, blocked)
                    logs(TAG, "connectionListener onBlockedStatusChanged")
                }

                override fun onCapabilitiesChanged(
                    network: Network, networkCapabilities: NetworkCapabilities
                ) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    logs(TAG, "connectionListener onCapabilitiesChanged")
                }

                override fun onLinkPropertiesChanged(
                    network: Network, linkProperties: LinkProperties
                ) {
                    super.onLinkPropertiesChanged(network, linkProperties)
                    logs(TAG, "connectionListener onLinkPropertiesChanged")
                }

                override fun onLosing(network: Network, maxMsToLive: Int) {
                    super.onLosing(network, maxMsToLive)
                    App.isConnected = false
                    logs(TAG, "connectionListener onLosing")
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    App.isConnected = false
                    logs(TAG, "connectionListener onLost")
                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    App.isConnected = false
                    logs(TAG, "connectionListener onUnavailable")
                }
            })
        }
    }
}

/**
 * Resolves the colour resource, masks off the alpha byte and prints the remaining 24 bits as six
 * lowercase hex digits, e.g. 0xFF1A2B3C becomes "#1a2b3c".
 */
fun Context.getColorString(@ColorRes color: Int): String {
    return "#" + String.format(
        Locale.ENGLISH, "%06x", ResourcesCompat.getColor(
            resources, color, null
        ).and(0x00ffffff)
    )
}

/**
 * ACTION_DIAL only opens the dialer with the number filled in. The launch goes through
 * mStartActivity, so it is skipped if another gated action ran in the last second.
 */
fun dial(mContext: Context, mobile: String) {
    val intent = Intent(Intent.ACTION_DIAL)
    val uri = "tel:$mobile"
    intent.data = Uri.parse(uri)
    mContext.mStartActivity(intent)
}

/**
 * From the filter sheet the pending mask decides which items are written; elsewhere the committed
 * isChecked does. Each item is stored under its filterKey with its id as value, so items sharing a
 * key overwrite each other and only the last one stays, e.g. several "&direction=" items leave one
 * direction.
 */
fun extractKeysToBundle(bundle: Bundle, arrayList: ArrayList<FilterClass>?, isCalledFromFilter: Boolean) {
    arrayList?.forEach {
        if (isCalledFromFilter) {
            if (it.isMaskChecked) bundle.putString(it.filterKey, it.id)
        } else if (it.isChecked) {
            bundle.putString(it.filterKey, it.id)
        }
    }
    logs(TAG, "extractKeysToBundle arrayList " + arrayList?.toArray()?.let { Arrays.toString(it) })
}

/**
 * Rebuilds FilterSheet.directionListForCity from the app data for the matching city, comparing ids
 * as strings. An empty or null cityId returns before clearing, leaving the previous list
 * untouched. Directions lacking an id or value are skipped.
 */
fun getDirectionListForCity(cityId: String?) {
    if (cityId.isNullOrEmpty()) return
    FilterSheet.directionListForCity.clear()
    getAppDataModel()?.data?.cities?.forEach { city ->
        if (city != null) {
            if (city.id != null && cityId == city.id.toString()) {
                city.dirs?.forEach { dir ->
                    if (dir != null && dir.id != null && dir.value != null) {
                        FilterSheet.directionListForCity.add(
                            FilterClass(
                                dir.value, dir.id, "&direction=", false
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Rebuilds FilterSheet.areaListForCity for the city. Each area's key embeds its id ("&areas[12]="
 * for id 12), so several areas can coexist in the Bundle built by extractKeysToBundle.
 */
fun getAreaListForCity(context: Context, cityId: String?) {
    if (cityId.isNullOrEmpty()) return
    FilterSheet.areaListForCity.clear()
    // Leading "all" entry with value "ALL" and an empty key; toUrl skips the value "ALL", so
    // choosing it adds nothing to the query.
    FilterSheet.areaListForCity.add(
        0, FilterClass(context.getString(R.string.all2), "ALL", "", false)
    )

    getAppDataModel()?.data?.cities?.forEach {
        if (it?.id != null && cityId == it.id.toString()) {
            it.areas?.forEach { area ->
                if (area?.id != null && area.name != null) {
                    val key: Int = area.id

                    val value: String = area.name

                    FilterSheet.areaListForCity.add(
                        FilterClass(
                            value, key.toString(), "&areas[$key]=", false
                        )
                    )
                }
            }
        }

    }
}

fun getAvatar(): String {
    return Pref.getPref().getString("AVATAR")
}

/**
 * Maps a booking status code to a "#rrggbb" string. CANCELED, NOT_COMING, REVERSED (6), null and
 * unknown codes all fall to the red colour.
 */
fun Context.getBookingColorString(status: Int?): String {
    return when (status) {
        PENDING -> {
            getColorString(R.color.myliteblue)
        }
        CONFIRMED -> {
            getColorString(R.color.newGreen)
        }
        CANCELED -> {
            getColorString(R.color.myRed)
        }
        EXPIRED -> {
            getColorString(R.color.myorange)
        }
        NOT_COMING -> {
            getColorString(R.color.myRed)
        }
        else -> getColorString(R.color.myRed)
    }
}

/**
 * Same mapping as getBookingColorString, but returns the resolved ARGB int with its alpha kept.
 */
@ColorInt
fun Context.getBookingColorInt(status: Int?): Int {
    return when (status) {
        PENDING -> {
            ResourcesCompat.getColor(resources, R.color.myliteblue, null)
        }
        CONFIRMED -> {
            ResourcesCompat.getColor(resources, R.color.newGreen, null)
        }
        CANCELED -> {
            ResourcesCompat.getColor(resources, R.color.myRed, null)
        }
        EXPIRED -> {
            ResourcesCompat.getColor(resources, R.color.myorange, null)
        }
        NOT_COMING -> {
            ResourcesCompat.getColor(resources, R.color.myRed, null)
        }
        else -> ResourcesCompat.getColor(resources, R.color.myRed, null)
    }
}

/**
 * Builds a multi-line share message from localized labels and reservation fields, with bold
 * headings wrapped in asterisks and separator rows between sections. A null receiver or activity
 * makes the string templates print "null" in place of the missing values.
 */
fun ReservationView?.getWhatsAppText(firstName: String, activity: Activity?): String {

    return "*" + activity?.getString(R.string.c1) +
            " " + this?.id + " " + activity?.getString(R.string.c2) + "*\n" +
            activity?.getString(R.string.bestTrip) + " " + firstName + "\n" +
            "\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\n" +
            "*" + activity?.getString(R.string.bookDetails) + "*\n" +
            activity?.getString(R.string.c3) + " " + this?.chaletName + "\n" +
            activity?.getString(R.string.c4) + " " + this?.unitName + "\n" +
            activity?.getString(R.string.c5) + " " + this?.chalet?.address?.city + "\n" +
            activity?.getString(R.string.c6) + " " + this?.chalet?.address?.area + "\n" +
            activity?.getString(R.string.c7) + " " + this?.checkIn + "\n" +
            activity?.getString(R.string.c8) + " " + this?.checkOut + "\n" +
            activity?.getString(R.string.c9) + " " + this?.checkInHour + "\n" +
            activity?.getString(R.string.c10) + " " + this?.checkOutHour + "\n" +
            "\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\n" +
            activity?.getString(R.string.c11) + "\n" +
            this?.unitUrl + "\n" +
            "\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\n" +
            activity?.getString(R.string.c12) + "\n" +
            "http://maps.google.com/?q=" + this?.chalet?.lat + "," + this?.chalet?.lng + "\n" +
            "\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\n" +
            activity?.getString(R.string.byGathern) + "\n" +
            activity?.getString(R.string.licens) + "\n" +
            "https://link.example/androidsharing"
}

/**
 * When the Huawei flag is set, the host sign-up page opens directly in the browser. Otherwise a
 * popup explains the separate host app, and its positive action opens that app's store page.
 */
fun Context.hostWithUs() {
    actionHostTracking()
    if (Repository.getIsHuawei()) {
        openWeb("https://host.example/business/auth")
    } else {
        val message = getString(R.string.addChaletByApp)
        PopupRegisterHost(
            this, message, null, Runnable {
                openWeb("https://play.google.com/store/apps/details?id=pps.max.gnProvider")
            }, null, true, true, true, getString(R.string.ok), getString(R.string.cancel2)
        ).show()
    }
}

/**
 * The authority string must match the FileProvider declared in the app manifest, or getUriForFile
 * throws.
 */
fun Activity.getFileUri(file: File): Uri {
    return FileProvider.getUriForFile(this, "com.elneren.gathernClient.provider", file)
}

/**
 * Lenient parsing accepts loosely formed JSON, and the CustomTypeAdapter factory is registered for
 * every type this Gson handles. A new instance is built on each call.
 */
fun getGson(): Gson {
    return GsonBuilder().setLenient().registerTypeAdapterFactory(CustomTypeAdapter()).create()
}

/**
 * Translates the EXIF orientation tag into clockwise degrees. Only the three pure rotations map to
 * 90, 180 or 270; normal, flipped, transposed or missing tags and any IOException give 0.
 */
fun InputStream.getImageRotation(): Int {
    var rotate = 0
    try {
        val exif = ExifInterface(this)
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
        )
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
            ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
            ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
        }
        return rotate
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return rotate
}

/**
 * Reads the JSON list from preferences and drops entries whose check-in date lies before today.
 * Any exception while reading or parsing returns null, which addToRecentSearch treats as an empty
 * history.
 */
fun getRecentSearchArray(): ArrayList<HomeCachedData>? {
    try {
        val jsonPreferences: String? = Pref.getPref().getString("RECENT_SEARCH_ARRAY")
        val type: Type = object : TypeToken<ArrayList<HomeCachedData?>?>() {}.getType()
        val gson = Gson()
        val newData = ArrayList<HomeCachedData>()
        // Filtering here does not rewrite storage; expired items remain saved until
        // setRecentSearchArray is called again.
        gson.fromJson<ArrayList<HomeCachedData>>(jsonPreferences, type).forEach { item ->
            if (!isExpireDate(item.checkIn)) newData.add(item)
        }
        return newData
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Two saved searches match only when every listed field is equal, with the propertyIds arrays
 * compared element by element. A null on either side gives false, even when both are null.
 */
fun HomeCachedData?.isEqual(other: HomeCachedData?): Boolean {
    if (this == null) return false
    if (other == null) return false
    return cityName == other.cityName && cityId == other.cityId && propertyName == other.propertyName && propertyIds.contentEquals(other.propertyIds) && preSelectedPropertyType == other.preSelectedPropertyType && checkIn == other.checkIn && checkOut == other.checkOut && nights == other.nights && dateText == other.dateText && eventName == other.eventName && eventId == other.eventId
}

/**
 * True only when date parses to a day strictly before today, both read with the API pattern; today
 * itself is not expired. Null or empty input is false, and an unparseable date throws
 * ParseException.
 */
@Throws(ParseException::class)
fun isExpireDate(date: String?): Boolean {
    var expired = false
    if (!date.isNullOrEmpty()) {
        val today: String = getToday()
        val d1: Date? = apiDateFormat().parse(date)
        val d2: Date? = apiDateFormat().parse(today)
        if ((d1?.compareTo(d2) ?: 0) < 0) expired = true
    }
    return expired
}

/**
 * Converts both dates to whole days since the epoch and subtracts, so check-in three days before
 * check-out gives 3. An empty check-out with a check-in returns 1. An empty check-in, or a parse
 * that yields null, returns 0.
 */
fun getNights(checkInSt: String, checkOutSt: String): Int {
    if (checkInSt.isNotEmpty()) {
        if (checkOutSt.isNotEmpty()) {
            val date1: Date? = apiDateFormat().parse(checkInSt)
            val date2: Date? = apiDateFormat().parse(checkOutSt)
            if (date1 != null && date2 != null) {
                val unit = TimeUnit.MILLISECONDS
                val checkInDays: Long = unit.toDays(date1.time)
                return (unit.toDays(date2.time) - checkInDays).toInt()
            }
        } else return 1
    }
    return 0
}

/**
 * 1 and 2 use dedicated strings, values up to 10 use the "nights" plural form, and 11 and above
 * use the singular form, e.g. 5 becomes "5 " plus the nights string. 0 and negative numbers also
 * take the plural branch.
 */
fun getNightsText(nightNumber: Int, ctx: Context): String {
    var s = ""
    if (nightNumber == 1) s = ctx.getString(R.string.oneNight) else if (nightNumber == 2) s =
        ctx.getString(R.string.towNights) else if (nightNumber < 11) s =
        nightNumber.toString() + " " + ctx.getString(R.string.nights) else s =
        nightNumber.toString() + " " + ctx.getString(R.string.night)
    return s
}

/**
 * Today's date in the device time zone, formatted with the API pattern.
 */
fun getToday(): String {
    return apiDateFormat().format(Date())
}

/**
 * Adds 24 hours in milliseconds to the parsed date and formats it back. An empty or unparseable
 * input returns "".
 */
fun getTomorrow(today: String): String {
    if (today.isNullOrEmpty()) return ""
    val date = apiDateFormat().parse(today) ?: return ""
    val now: Long = date.time
    val tomorrowMilliSeconds: Long = TimeUnit.DAYS.toMillis(1)
    val finalTime: Long = now + tomorrowMilliSeconds
    return apiDateFormat().format(Date(finalTime))
}

fun mUuid(): String {
    return UUID.randomUUID().toString()
}

/**
 * Returns false without launching when the shared one-second gate refuses, or when startActivity
 * throws for any reason; true only after a launch call that did not throw.
 */
fun Context.mStartActivity(intent: Intent?): Boolean {
    if (!isAllowedTodoAction()) return false
    return try {
        startActivity(intent)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

}

/**
 * Opens this app's details page in system settings. Request code 40 identifies the return in
 * onActivityResult.
 */
fun Activity.openSettingToGivePermission() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    val uri: Uri =
        Uri.fromParts("package", packageName, null)
    intent.data = uri
    startActivityForResult(intent, 40)
}

/**
 * Takes the text between the first "<tag>" and the first "</tag>", e.g. "<a>x</a>".getByTag("a")
 * gives "x". Returns "" if either tag is absent, and expects the first closing tag to follow the
 * first opening tag.
 */
fun String.getByTag(tagName: String): String {
    var myInfo = "";
    if (this.contains("<$tagName>") and this.contains("</$tagName>")) {
        val endOfInfo = this.indexOf("</$tagName>")
        val startOfInfo = this.indexOf("<$tagName>")
        myInfo = this.substring(startOfInfo, endOfInfo)
        myInfo = myInfo.replace("<$tagName>", "")
    }
    return myInfo;
}

/**
 * Empty strings fail at once; anything else must fully match Android's Patterns.EMAIL_ADDRESS.
 */
fun String.isValidEmail(): Boolean {
    return when {
        this.isEmpty() -> false

        !Patterns.EMAIL_ADDRESS.matcher(this).matches() -> false

        else -> true
    }
}

/**
 * Formats a whole-number string with English thousands separators, "1234567" becoming "1,234,567".
 * Input that toInt rejects, such as "12.5" or an overflowing value, comes back unchanged, and null
 * comes back as "".
 */
fun String?.toPriceFormat(): String {
    val value = this ?: ""
    try {
        return String.format(Locale.ENGLISH, "%,d", value.toInt())
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return value
}

/**
 * Strips thousands separators before parsing, so "1,234.5" gives 1234.5; any parse failure gives
 * 0.0.
 */
fun String.safeConvertToDouble(): Double {
    return try {
        this.replace(",", "").toDouble()
    } catch (e: Exception) {
        e.printStackTrace()
        0.0
    }
}

/**
 * Truncates at the first dot, then removes commas, so "1,234.56" gives 1234. Null or an empty
 * remainder gives 0, and a non-numeric or out-of-range value is caught and gives 0.
 */
fun String?.safeConvertToInt(): Int {
    if (this == null) return 0
    return try {
        var st = this
        if (st.contains(".")) {
            st = st.substring(0, st.indexOf("."))
        }
        st = kotlin.text.Regex(",").replace(st, "")
        var value = 0
        if (st.isNotEmpty()) {
            value = st.toInt()
        }
        value
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}

/**
 * Unlike safeConvertToInt, no separators are stripped, so "1,000" fails to parse and gives 0L;
 * null and empty also give 0L.
 */
fun String?.safeConvertToLong(): Long {
    if (this == null) return 0L
    return try {
        if (this.isNotEmpty()) this.toLong() else 0L
    } catch (e: Exception) {
        e.printStackTrace()
        0L
    }
}

/**
 * Non-positive sizes fall back to the screen width, and to twice the width for the height. The
 * draw is posted to the view's message queue, so the bitmap is filled when that runnable runs,
 * after this function has returned.
 */
fun getCapturedBitmap(view: View, viewWidth: Int, viewHeight: Int): Bitmap {
    var newWidth = viewWidth
    if (viewWidth <= 0) {
        newWidth = App.screenWidth
    }
    var newHeight = viewHeight
    if (viewHeight <= 0) {
        newHeight = newWidth * 2
    }
    val returnedBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(returnedBitmap)
    view.post {
        view.draw(canvas)
    }
    return returnedBitmap
}

/**
 * Adds nextDays × 86,400,000 ms to the parsed date, e.g. 3 gives the date three days later.
 * nextDays below 1, empty input or an unparseable date return "".
 */
fun getNextDays(today: String, nextDays: Int): String {
    if (today.isNullOrEmpty() || nextDays < 1) return ""
    val date = apiDateFormat().parse(today) ?: return ""
    val now: Long = date.time
    val nextDaysMilliSeconds: Long = 86400000L.times(nextDays)
    return apiDateFormat().format(Date(now + nextDaysMilliSeconds))
}


val TAG = "MyExtension"

// Logging is disabled
fun logs(tag: String, data: String) {
}

/**
 * Builds a custom long toast from the application context: a rounded light-blue background with a
 * 5 dp radius, stretched horizontally, with a 200 dp vertical offset given in pixels by
 * getScreenDpi. Null or empty text shows nothing.
 */
fun myToast(txt: String?) {
    if (!txt.isNullOrEmpty()) {
        val inflater = LayoutInflater.from(App.application)
        val layout: LinearLayout = inflater.inflate(R.layout.toast_layout, null) as LinearLayout

        val shapeColor = GradientDrawable()
        shapeColor.cornerRadius = getScreenDpi(5).toFloat()

        shapeColor.setColor(Color.parseColor("#cce5ff"))


        layout.background = shapeColor
        val text: MyTextView = layout.findViewById(R.id.text)
        text.text = txt

        val toast = Toast(App.application)
        toast.setGravity(
            Gravity.FILL_HORIZONTAL or Gravity.CENTER_VERTICAL, 0, getScreenDpi(200)
        )
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        toast.show()
    }
}

/**
 * A fresh SimpleDateFormat with an English locale on every call, so no formatter instance is
 * shared between callers.
 */
fun apiDateFormat(): DateFormat {
    return SimpleDateFormat(apiDatePattern(), Locale.ENGLISH)
}

fun apiDatePattern(): String {
    return "yyyy-MM-dd"
}

/**
 * IllegalStateException, thrown when the view has no NavController, is swallowed. Other failures
 * from navigate, such as an unknown destination id, are not caught.
 */
fun View.safeNav(id: Int, args: Bundle?) {
    try {
        if (args != null) findNavController().navigate(id, args)
        else findNavController().navigate(id)
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    }
}

/**
 * Pops the navigation back stack when a view is given. If no NavController is found, it falls back
 * to the activity's back handling. A null view does nothing.
 */
fun safeNavBack(activity: Activity?, view: View?) {
    try {
        view?.let {
            val navController = view.findNavController()
            navController.popBackStack()
        }
    } catch (e: IllegalStateException) {
        e.printStackTrace()
        activity?.onBackPressed()
    }
}

/**
 * Pops the current destination inclusively and navigates to the same id, recreating the fragment
 * without its earlier arguments. Without a NavController, the activity is finished and restarted
 * with its own intent through mStartActivity, which also passes the one-second gate.
 */
fun refreshCurrentFragment(activity: Activity?, v: View?) {
    try {
        if (v == null) return
        val destinationId = v.findNavController().currentDestination?.id ?: return
        v.findNavController().popBackStack(destinationId, true)
        v.findNavController().navigate(destinationId)
    } catch (e: IllegalStateException) {
        e.printStackTrace()
        activity?.finish()
        activity?.let { it.mStartActivity(it.intent) }
    }
}

/**
 * NO_CACHE skips reading Picasso's memory cache and NO_STORE skips writing to it, so the image is
 * fetched again each time. fit() sizes the request to the ImageView's measured bounds.
 */
fun loadNoCache(url: String?, image: ImageView) {
    try {
        Picasso.get().load(url).fit()
            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(image)

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Masks the intent flags with FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY; true when the system relaunched
 * the task from recents.
 */
fun Intent.isLaunchFromHistory(): Boolean {
    return this.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
}

/**
 * Changes the process-wide default Locale as a side effect, then returns a context created from a
 * Configuration that carries the selected language.
 */
fun Context.getLocalizedCtx(): Context {

    val newLocale = Locale(Repository.selectedLang())
    Locale.setDefault(newLocale)
    val newConfig = Configuration()
    newConfig.setLocale(newLocale)
    return this.createConfigurationContext(newConfig)
}

/**
 * Stores the token locally first, then posts it to the server.
 */
fun updateToken(token: String) {
    setFireBaseToken(token)
    sendTokenToBackEnd(token)
}

fun setFireBaseToken(token: String) {
    Pref.getPref().putString("FIREBASE_TOKEN", token)
}

/**
 * Posts the user id and token to the save-token endpoint using the current access token. The
 * response and status code are ignored.
 */
fun sendTokenToBackEnd(fireBaseToken: String) {

    val url = "api/vb/client/auth/save-fb-token?access-token=" + App.token
    val params: MutableMap<String?, String?> = HashMap()
    params["user_id"] = Pref.getPref().getString("USER_ID")
    params["hms_token"] = fireBaseToken
    Connect.getInstance().api(url).bodyMap(params)
        .callJson { obj: JSONObject, statusCode: Int -> }
}

/**
 * Parses the stored app data JSON again on every call; any parse exception gives null, so callers
 * must handle a missing model.
 */
fun getAppDataModel(): AppData? {
    return try {
        Globals.getGson().fromJson(Repository.getAppData(), AppData::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * The title is the text of the first checked item, with the number of further checked items
 * appended, so three checked items "A", "B", "C" give "A +(2)" and count 3. Nothing checked gives
 * "" and 0.
 */
fun ArrayList<FilterClass>.extractTitle(): QuickFilterInfo {
    var title: CharSequence = ""
    var numOfSelected = 0
    var isSelected = false
    this.forEach { filterInfo ->
        if (filterInfo?.isChecked == true) {
            isSelected = true
            numOfSelected += 1
            if (title.isEmpty()) title = filterInfo.text
        }
    }
    if (isSelected) {
        var othersText: CharSequence = ""
        if (numOfSelected > 1) {
            othersText = " +(${numOfSelected - 1})"
        }
        title = "$title$othersText"
    }
    return QuickFilterInfo(title.toString(), numOfSelected)
}

fun remoteLog(notes: String) {
}

/**
 * If the text begins with the character 'ع', that character and any whitespace after it are
 * removed, e.g. "ع 100" becomes "100"; any other text is returned unchanged.
 */
fun String.funnyText(): String {
    val text = this
    if (text.isNotEmpty()) {
        val cs = this.toCharArray()
        if (cs[0] == 'ع') {
            return text.replaceFirst("ع", "").trimStart()
        }
    }
    return text
}

@ColorInt
fun Context.toColorValue(@ColorRes colorRes: Int): Int {
    return ResourcesCompat.getColor(this.resources, colorRes, null)
}

fun Context.toDrawableValue(@DrawableRes drawableInt: Int): Drawable? {
    return ResourcesCompat.getDrawable(resources, drawableInt, null)
}

/**
 * Adds a search to the front of the stored history unless an equal entry already exists. A
 * duplicate returns without writing, so neither the order nor the expired-entry pruning is saved.
 */
fun addToRecentSearch(searchData: HomeCachedData) {
    var recentData: ArrayList<HomeCachedData>? = getRecentSearchArray()
    if (recentData == null) recentData = ArrayList()
    var repeated = false
    recentData.forEach { item ->
        if (item.isEqual(searchData)) {
            repeated = true
            return@forEach
        }
    }
    if (!repeated) {
        recentData.add(0, searchData)
        // Caps the history at three entries: with three stored, the new one makes four and the
        // oldest at index 3 is dropped.
        if (recentData.size > 3) recentData.removeAt(3)
        setRecentSearchArray(recentData)
    }
}

/**
 * Read from preferences on every access, so language changes take effect without restarting.
 */
val lang: String
    get() = Pref.getPref().getString("SELECTED_LANG")

/**
 * These four helpers return the plain animation resources for "ar" and the "_en" variants for
 * every other language, so slide directions mirror between right-to-left and left-to-right
 * layouts.
 */
fun from_x_100_to_x_0(): Int {
    return if (lang == "ar") R.anim.from_x_100_to_x_0
    else R.anim.from_x_100_to_x_0_en

}

fun from_x_0_to_x_100(): Int {
    return if (lang == "ar") R.anim.from_x_0_to_x_100
    else R.anim.from_x_0_to_x_100_en
}

fun from_x_0_to_x_min100(): Int {
    return if (lang == "ar") R.anim.from_x_0_to_x_min100
    else R.anim.from_x_0_to_x_min100_en

}

fun from_x_min100_to_x_0(): Int {
    return if (lang == "ar") R.anim.from_x_min100_to_x_0
    else R.anim.from_x_min100_to_x_0_en

}

/**
 * Returns the flag kept by connectionListener, not a fresh network query.
 */
fun isInternet(): Boolean {
    return App.isConnected
}

/**
 * Opens the chat screen with isSupport "1", an empty chat uid and no unit or host extras.
 */
fun openChatWithCs(mContext: Context) {
    openChatRoom(mContext, null, null, "1", "", null, null, null)
}

/**
 * Posts the action to the main looper only if the one-second gate allows it; a refused call is
 * dropped and does not restart the interval.
 */
fun mPreventDuplicate(todo: Runnable) {
    if (isAllowedTodoAction()) {
        Handler(Looper.getMainLooper()).post(todo)
    }
}

/**
 * Parses the string as a UTC time and formats it in the device's time zone. A ParseException gives
 * "", and a null parse result gives null.
 */
private fun String.fromGMTTtoDefault(formatInput: String, formatOut: String): String? {
    try {
        val timeZoneUTC = TimeZone.getTimeZone("UTC")
        val timeZoneDefault = TimeZone.getDefault()
        val formatUTC = SimpleDateFormat(formatInput, Locale.ENGLISH)
        formatUTC.timeZone = timeZoneUTC
        val gpsUTCDate = formatUTC.parse(this)
        val formatDefault = SimpleDateFormat(formatOut, Locale.ENGLISH)
        formatDefault.timeZone = timeZoneDefault
        return gpsUTCDate?.let { formatDefault.format(it) }
    } catch (e: ParseException) {
        e.printStackTrace()
        logs(TAG, "fromGMTTtoDefault ParseException \n $e")
    }
    return ""
}

/**
 * Cuts fractional seconds at the first dot before parsing, so "…T14:05:30.123" is read as
 * "…T14:05:30" and shows as "05:05 PM" on a device in UTC+3.
 */
fun String.toChatDate(): String? {
    var dateString = this

    if (dateString.contains("."))
        dateString = dateString.substring(0, dateString.indexOf("."))

    logs(TAG, "dateString $dateString")

    return dateString.fromGMTTtoDefault(chatSourceDateFormat, chatTargetDateFormat)
}

/**
 * Both values are written as given, including nulls, through the cached preferences instance.
 */
fun setLatLng(lat: String?, lon: String?) {
    pref.putString("lat", lat)
    pref.putString("lon", lon)
}

/**
 * Uses the root window insets to test whether the IME is visible. A null view, or a view with no
 * insets yet because it is not attached, gives false.
 */
fun isKeypadVisible(view: View?): Boolean {
    var isKeyboardVisible = false
    if (view != null) {
        val insets = ViewCompat.getRootWindowInsets(view)
        if (insets != null) isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
    }
    logs(TAG, "isKeypadVisible " + isKeyboardVisible)
    return isKeyboardVisible
}

/**
 * Returns the text after the last dot, lower-cased, e.g. "photo.JPG" gives "jpg" and "a.tar.gz"
 * gives "gz"; null or text without a dot gives "".
 */
fun String?.toFileExtension(): String {
    if (this != null && this.contains(".")) {
        var extension = this.substring(this.lastIndexOf("."))
        extension = extension.replace(".", "")
        extension = extension.lowercase(Locale.ENGLISH)
        return extension
    }
    return ""
}

/**
 * Only when the Huawei flag is set, forces the context's resources to 400 dpi and to
 * BaseActivity's font scale. toPx reads the system display metrics, so these overrides do not
 * reach it.
 */
fun setCustomMetrics(context: Context) {
    if (!Repository.getIsHuawei()) return
    val dm = context.resources.displayMetrics
    val configuration: Configuration = context.resources.configuration
    configuration.densityDpi = 400
    configuration.fontScale = BaseActivity.fontScale
    context.resources.updateConfiguration(configuration, dm)
}

fun setAvatar(imageUrl: String) {
    Pref.getPref().putString("AVATAR", imageUrl)
}

/**
 * Runs a blocking HTTPS request on a new thread with 5-second connect and read timeouts, then
 * reports the body and status code on the UI thread. Any exception reports ("", 0) instead. That
 * includes a non-HTTPS URL failing the cast, and an error status making inputStream throw. The
 * connection is disconnected in every case.
 */
fun Activity.simpleConnection(
    url: String, method: String, headers: HashMap<String, String>? = null, resultListener: ResultListener? = null
) {
    val runnable = Runnable {
        var connection: HttpsURLConnection? = null
        try {
            val request = URL(url).openConnection() as HttpsURLConnection
            connection = request
            request.requestMethod = method
            request.readTimeout = 5000
            request.connectTimeout = 5000
            headers?.forEach { flag ->
                request.addRequestProperty(flag.key, flag.value)
            }
            val sb = StringBuilder()
            logs("ConnectTagSimple", "method $method")
            request.requestProperties.forEach { (key, value) ->
                sb.append("$key:$value")
                sb.append("\n")
            }
            logs("ConnectTagSimple", "headers \n$sb")

            // Reading the input stream sends the request; failures from here on skip the success
            // callback and reach the catch.
            val inputStream = request.inputStream

            val scanner = Scanner(inputStream)
            val result = StringBuilder()

            // Lines are appended without separators, so a multi-line body arrives joined into one
            // line.
            while (scanner.hasNext()) {
                result.append(scanner.nextLine())
            }
            val responseCode = request.responseCode
            scanner.close()
            this.runOnUiThread {
                resultListener?.onResult(
                    result.toString(), responseCode
                )
            }

            logs("ConnectTagSimple", "result :$result")
        } catch (e: Exception) {
            e.printStackTrace()
            logs("ConnectTagSimple", "result :$e")
            this.runOnUiThread {
                resultListener?.onResult("", 0)
            }
        } finally {
            connection?.disconnect()
        }
    }
    // A plain thread per call; nothing bounds concurrent requests or cancels them if the activity
    // goes away.
    Thread(runnable).start()
}

fun String.splitting(): String {
    return this
}

// material background colored and shaped corner
fun shapeTransColor(color: String?, radius: Float, opacity: String): GradientDrawable {
    val shapeColor = GradientDrawable()
    // A null colour returns an empty drawable with no radius or fill.
    if (color == null) return shapeColor
    try {
        shapeColor.cornerRadius = radius.toPx()

        // A six-digit "#rrggbb" gets the opacity hex prefixed as alpha, e.g. "80" with "#1A2B3C"
        // gives "#801A2B3C". Longer strings are parsed as they are, shorter ones leave the
        // drawable unfilled, and parse errors are caught.
        val temp = "#$opacity${color.replace("#", "")}"
        if (color.length == 7) shapeColor.setColor(Color.parseColor(temp))
        else if (color.length > 7) shapeColor.setColor(Color.parseColor(color))
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return shapeColor
}

// material background colored and shaped corner
fun shapeTransColorRightCorner(color: String?, radius: Float, opacity: String): GradientDrawable {
    val shapeColor = GradientDrawable()
    if (color == null) return shapeColor
    try {
        // cornerRadii holds x,y pairs for top-left, top-right, bottom-right and bottom-left. "ar"
        // rounds the right-hand corners and other languages the left-hand ones. Unlike
        // shapeTransColor, radius is used as raw pixels, not converted from dp.
        if (lang == "ar") {
            shapeColor.cornerRadii = floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f)
        } else {
            shapeColor.cornerRadii = floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius)
        }

        val temp = "#$opacity${color.replace("#", "")}"
        if (color.length == 7) shapeColor.setColor(Color.parseColor(temp))
        else if (color.length > 7) shapeColor.setColor(Color.parseColor(color))
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return shapeColor
}


/**
 * Converts dp to pixels using the system display metrics, not an app context, so per-context
 * density overrides are ignored.
 */
fun Float.toPx(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics
    )
}

fun Int.toPx(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
    )
}

/**
 * Multiplies by the context's density with no rounding, e.g. 10 at density 2.75 gives 27.5.
 */
fun Int.toPixel(context: Context): Float {
    val scale: Float = context.resources.displayMetrics.density
    return this * scale
}

/**
 * A null price is treated as 0 and shown as "0"; otherwise English thousands separators are added,
 * 1500 giving "1,500".
 */
fun Int?.toPriceFormat(): String {
    val value = this ?: 0
    return String.format(Locale.ENGLISH, "%,d", value)
}

/**
 * Maps each Arabic-Indic digit to its ASCII digit, e.g. "١٢٣" becomes "123"; other characters are
 * untouched.
 */
fun String.replaceAN(): String {
    return this.replace("٠", "0").replace("١", "1").replace("٢", "2").replace("٣", "3")
        .replace("٤", "4").replace("٥", "5").replace("٦", "6").replace("٧", "7").replace("٨", "8")
        .replace("٩", "9")
}

/**
 * Marker label: average price, the currency string, then a count of other units, e.g. totalUnits
 * "3" adds " (+2)". A null item or count defaults to 1, so no suffix is added.
 */
fun SearchModel.Item?.toMarkerText(ctx: Context?): String {
    val tot = this?.totalUnits?.safeConvertToInt() ?: 1
    val othersText = if (tot > 1) " (+${tot - 1})" else ""
    return "${this?.avgPriceFormat} ${ctx?.getString(R.string.SR)}$othersText"
}

/**
 * Reads the input with the API pattern and renders it with targetPattern in the default locale,
 * using java.time on API 26 and above and SimpleDateFormat below. Null, unparseable or mismatched
 * input gives "".
 */
fun String?.formatDate(targetPattern: String): String {
    val input = this ?: ""
    val locale = Locale.getDefault()
    try {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val date = LocalDate.parse(input, DateTimeFormatter.ofPattern(apiDatePattern()))
            val engFormatter = DateTimeFormatter.ofPattern(targetPattern, locale)
            date.format(engFormatter)
        } else {
            val engFormatter = SimpleDateFormat(targetPattern, locale)
            val date = apiDateFormat().parse(input) ?: return ""
            engFormatter.format(date)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

/**
 * Code "966" is answered directly. Otherwise the string array is read in groups of three, with the
 * name at offset 0 and the dial code at offset 1. An unknown code gives "".
 */
fun Context.getCountryByCode(code: String): String {
    if (code == "966") return "Saudi Arabia"
    val countries = resources.getStringArray(R.array.countryArray)
    var countryName = ""
    // Stepping by 3 assumes the array length is a multiple of three; the third entry of each group
    // is not used here.
    for (i in countries.indices step 3) {
        val key = countries[i]
        val itemCode = countries[i + 1]
        if (code == itemCode) {
            countryName = key
            break
        }
    }
    return countryName
}

/**
 * Splits a second count into zero-padded minutes and seconds, e.g. 125 gives "02:05"; minutes are
 * not capped, so 3600 gives "60:00".
 */
fun Int.toSecondText(): String {
    val minutes = TimeUnit.SECONDS.toMinutes(this.toLong())
    val seconds: Long =
        this.toLong() - TimeUnit.MINUTES.toSeconds(minutes)
    return String.format(
        Locale.ENGLISH, "%02d:%02d", minutes, seconds
    )
}

/**
 * API level 30 or above.
 */
fun isAtLeastAndroid11() = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R

/**
 * Reorders the list in place: enabled filters first, then disabled ones, each group sorted by id.
 * The size checks only skip sorting one-item groups.
 */
fun ArrayList<SearchFilterAdapter.EmbeddedFilterModel>.sortQuickFilter() {
    val enabledFilters = arrayListOf<SearchFilterAdapter.EmbeddedFilterModel>()
    val disabledFilter = arrayListOf<SearchFilterAdapter.EmbeddedFilterModel>()
    forEach {
        if (it.isEnabled) enabledFilters.add(it) else disabledFilter.add(it)
    }
    if (enabledFilters.size > 1) enabledFilters.sortBy { it.id }
    if (disabledFilter.size > 1) disabledFilter.sortBy { it.id }
    clear()
    enabledFilters.forEach { add(it) }
    disabledFilter.forEach { add(it) }
}

/**
 * Clears both the committed and the pending selection, so a following applyCheckedData or
 * applyMaskData keeps everything unselected.
 */
fun ArrayList<FilterClass>.unSelectAll() {
    forEach {
        it.isChecked = false
        it.isMaskChecked = false
    }
}

/**
 * Tries five patterns in order, all in the fixed GMT+03:00 zone, and returns the first that
 * parses: full date with 12-hour time and marker, without marker, date only, then time with or
 * without marker. If none parse, the current time is returned rather than null.
 */
fun String.toKSADate(): Date? {
    val timeZone = TimeZone.getTimeZone("GMT+03:00")

    try {
        val simpleDate = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH)
        simpleDate.timeZone = timeZone
        return simpleDate.parse(this)

    } catch (e: ParseException) {
        e.printStackTrace()
    }
    try {
        val simpleDate = SimpleDateFormat("yyyy-MM-dd hh:mm", Locale.ENGLISH)
        simpleDate.timeZone = timeZone
        return simpleDate.parse(this)

    } catch (e: ParseException) {
        e.printStackTrace()
    }
    try {
        val simpleDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        simpleDate.timeZone = timeZone
        return simpleDate.parse(this)

    } catch (e: ParseException) {
        e.printStackTrace()
    }
    try {
        val simpleDate = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        simpleDate.timeZone = timeZone
        return simpleDate.parse(this)

    } catch (e: ParseException) {
        e.printStackTrace()
    }
    try {
        val simpleDate = SimpleDateFormat("hh:mm", Locale.ENGLISH)
        simpleDate.timeZone = timeZone
        return simpleDate.parse(this)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return Date()
}

/**
 * Posted so the view has its laid-out width. The view is then measured at that exact width with
 * unspecified height, giving the full content height, which is written back as a fixed layout
 * height.
 */
fun RecyclerView.updateHeight() {
    post {
        // Calculate the content height of the recyclerView
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        measure(widthSpec, heightSpec)

        // Update the params with the updated height
        val mRecyclerViewHeight = measuredHeight
        val params: ViewGroup.LayoutParams = layoutParams
        params.height = mRecyclerViewHeight
        layoutParams = params
    }
}

/**
 * Measures the given page root at its own width with unspecified height and applies that height to
 * the pager itself, so the pager wraps the current page. A null root does nothing.
 */
fun ViewPager2.updateHeight(root: View?) {
    root?.post {
        // Calculate the content height of the page view
        root.measure(
            View.MeasureSpec.makeMeasureSpec(
                root.width, View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // Update the params with the updated height
        val mRecyclerViewHeight = root.measuredHeight
        val params: ViewGroup.LayoutParams = layoutParams
        params.height = mRecyclerViewHeight
        layoutParams = params
    }
}

/**
 * Undoes animateAsHeart: full opacity and clicks enabled again.
 */
fun View.stopHeartAnimation() {
    alpha = 1F
    isEnabled = true
}

/**
 * Not gated by isAllowedTodoAction. Only ActivityNotFoundException is caught, so other launch
 * failures propagate.
 */
fun Context.openWeb(url: String?) {
    try {
        val uri = Uri.parse(url)

        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    } catch (anfe: ActivityNotFoundException) {
        anfe.printStackTrace()
    }
}

/**
 * Time of the last allowed action, shared by every caller of isAllowedTodoAction.
 */
private var lastClickTime: Long = 0L

// the method must be called to prevent double onclick
private fun isAllowedTodoAction(): Boolean {
    val currentTime = System.currentTimeMillis()
    val timeElapsed = currentTime - lastClickTime
    // Calls at 0 ms and 1000 ms pass, while one at 600 ms is refused. A refused call leaves
    // lastClickTime unchanged, so the interval runs from the last accepted call.
    return if (timeElapsed < 1000) {
        false
    } else {
        lastClickTime = currentTime
        return true
    }
}

/**
 * Reads the density dpi only to pass it to logs.
 */
fun logMetrics(context: Context) {
    val density = context.resources.displayMetrics.densityDpi
    logs(TAG, "dpi $density")
}

/**
 * An explicit window, such as a dialog's, takes precedence over the activity's. The header colour
 * is resolved from the activity, so with a null activity the flag and light icons are still
 * applied but the colour is not.
 */
fun setLightStatusBarColor(activity: Activity?, mWindow: Window? = null) {
    val window: Window? = mWindow ?: activity?.window
    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    activity?.resources?.let { ResourcesCompat.getColor(it, R.color.headerColor, null) }
        ?.let { window?.statusBarColor = it }
    window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

/**
 * Uses the primary colour and clears all system UI flags, so the status bar icons are drawn light.
 */
fun setDarkStatusBarColor(activity: Activity?) {
    val window: Window? = activity?.window
    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    activity?.resources?.let {
        ResourcesCompat.getColor(
            it, R.color.colorPrimary, null
        )
    }
        ?.let { window?.statusBarColor = it }
    window?.decorView?.systemUiVisibility = 0
}

/**
 * These two variants only switch the icon style, leaving the status bar colour unchanged.
 */
fun setLightStatusBar(activity: Activity?) {
    val window: Window? = activity?.window
    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

fun setDarkStatusBar(activity: Activity?) {
    val window: Window? = activity?.window
    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window?.decorView?.systemUiVisibility = 0
}

/**
 * The fragment receives the host activity's intent extras as its arguments before replacing
 * whatever is in the container. A null activity sets null arguments and commits nothing.
 */
fun setFragment(hostActivity: FragmentActivity?, frameLayoutId: Int, fragment: Fragment) {
    fragment.arguments = hostActivity?.intent?.extras
    val transaction = hostActivity?.supportFragmentManager?.beginTransaction()
    transaction?.replace(frameLayoutId, fragment)
    transaction?.commit()
}

/**
 * The false flag disables bilinear filtering, so scaling uses nearest-neighbour sampling.
 */
fun Bitmap.customSize(width: Int, height: Int): Bitmap {
    return Bitmap.createScaledBitmap(this, width, height, false);
}

/**
 * Optional values become extras only when non-null. The four animation extras are added only when
 * all four are given, so a partial set adds none. The launch goes through mStartActivity and its
 * one-second gate.
 */
fun openChatRoom(
    mContext: Context,
    unitPhoto: String?,
    isUnitAvailable: Boolean?,
    isSupport: String,
    chatUid: String,
    providerId: String?,
    unitId: String?,
    hostName: String?,
    enterAnim: Int? = null,
    exitAnim: Int? = null,
    finishEnterAnim: Int? = null,
    finishExitAnim: Int? = null
) {
    val intent = Intent(mContext, ChatRoom::class.java)
    unitPhoto?.let { intent.putExtra("unitPhotoKey", it) }
    isUnitAvailable?.let { intent.putExtra("isPublishedKey", it) }
    providerId?.let { intent.putExtra("providerIdKey", it) }
    unitId?.let { intent.putExtra("unitIdKey", it) }
    hostName?.let { intent.putExtra("hostNameKey", it) }
    intent.putExtra("isSupportKey", isSupport)
    intent.putExtra("chatUidKey", chatUid)
    if (enterAnim != null && exitAnim != null && finishEnterAnim != null && finishExitAnim != null) {
        intent.putExtra("enterAnim", enterAnim)
        intent.putExtra("exitAnim", exitAnim)

        intent.putExtra("finishEnterAnim", finishEnterAnim)
        intent.putExtra("finishExitAnim", finishExitAnim)
    }
    mContext.mStartActivity(intent)

}

/**
 * Extra keys come from string resources; both animations are set to 0, meaning none.
 */
fun Intent.noStartAnimation() {
    putExtra(App.application?.getString(R.string.enterAnim), 0)
    putExtra(App.application?.getString(R.string.exitAnim), 0)
}

/**
 * Each field prefers the unit model and falls back to the reservation, then to "" or 0. The
 * finished map is passed to the event calls on g, once as the map and once as a string-valued
 * Bundle from toBundle.
 */
fun sendPaymentEvent(unitModel: UnitModel? = null, g: Globals, resModel: ReservationView? = null) {
    val map = hashMapOf<String, Any?>()
    map["City"] = g.getCityName()
    map["Check_in_Date"] = g.eventFromDateApi().toKSADate()
    map["Unit_ID"] = unitModel?.unitId ?: resModel?.unitId?.toString() ?: ""
    map["Category"] = unitModel?.chaletCategoryText ?: resModel?.chaletCategoryText ?: ""
    map["Area"] = unitModel?.address?.area ?: resModel?.chalet?.address?.area ?: ""
    map["Unite_Name"] = unitModel?.chaletTitle ?: resModel?.unitCustomTitle ?: ""
    map["Price"] = unitModel?.finalPrice ?: resModel?.total ?: 0
    map["image_url"] = unitModel?.coverphoto?.thumb ?: resModel?.unitReservation?.coverphoto?.thumb ?: ""
    map["Property_Name"] = unitModel?.chaletOriginalTitle ?: resModel?.chaletOriginalTitle ?: ""
    map["Property_Unit_Name"] = unitModel?.unitOriginalTitle ?: resModel?.unitOriginalTitle ?: ""
    g.sendWebEngageEvent("Payment Page", map)
    g.logFireBaseEvent("Android_Payment_Page", map.toBundle())
}

/**
 * Fills the caller's map in place with the same fallback rules as sendPaymentEvent. It also adds
 * the down payment parsed by safeConvertToInt, so "1,500.00" becomes 1500, and the current time as
 * the creation date.
 */
fun initWebengageMap(
    map: MutableMap<String, Any?>,
    unitModel: UnitModel? = null,
    g: Globals,
    currentDownPayment: String,
    resModel: ReservationView? = null
) {
    map["City"] = g.getCityName()
    map["Check_in_Date"] = g.eventFromDateApi().toKSADate()
    map["Unit_ID"] = unitModel?.unitId ?: resModel?.unitId?.toString() ?: ""
    map["Category"] = unitModel?.chaletCategoryText ?: resModel?.chaletCategoryText ?: ""
    map["downPayment"] = currentDownPayment.safeConvertToInt()
    map["Area"] = unitModel?.address?.area ?: resModel?.chalet?.address?.area ?: ""
    map["Unite_Name"] = unitModel?.chaletTitle ?: resModel?.unitCustomTitle ?: ""
    map["Price"] = unitModel?.finalPrice ?: resModel?.total ?: 0
    map["image_url"] = unitModel?.coverphoto?.thumb ?: resModel?.unitReservation?.coverphoto?.thumb ?: ""
    map["Property_Name"] = unitModel?.chaletOriginalTitle ?: resModel?.chaletOriginalTitle ?: ""
    map["Property_Unit_Name"] = unitModel?.unitOriginalTitle ?: resModel?.unitOriginalTitle ?: ""
    map["Created_at_Date"] = Date()
}

/**
 * Every value is stored as its string form, so numbers and dates lose their type and a null value
 * becomes "null".
 */
fun Map<String, Any?>.toBundle(): Bundle {
    val map = this
    return Bundle().apply {
        for (info in map) {
            this.putString(info.key, "${info.value}")
        }
    }
}

/**
 * Copies each key and its value as stored; values written by toBundle come back as strings.
 */
fun Bundle.toMap(): HashMap<String, Any?> {
    val mMap: HashMap<String, Any?> = hashMapOf()
    this.keySet().forEach {
        mMap[it] = this[it]

    }

    return mMap
}

/**
 * Converts dp to rounded pixels with the application's density, e.g. 5 dp at density 2.75 is 14.25
 * + 0.5, truncated to 14. With no application, density is 0, so every result is 0.
 */
fun getScreenDpi(dp: Int): Int {
    val scale: Float = App.application?.resources?.displayMetrics?.density ?: 0f
    return (dp * scale + 0.5f).toInt()
}

/**
 * Keys are query fragments and values their ids, so {"&direction=": "7", "&areas[12]=": "12", "":
 * "ALL"} yields "direction=7&areas[12]=12". Empty and "ALL" values are skipped, and pair order
 * follows the Bundle's key set.
 */
fun Bundle.toUrl(): String {
    val list: Bundle = this
    val link = StringBuilder()
    list.keySet().forEach {
        val value = "${list[it]}"
        if (value.isNotEmpty() && value != "ALL") {
            link.append(it)
            link.append(value)
        }
    }
    var s = link.toString()
    // Drops only a leading ampersand, then encodes "+" as "%2B" so a plus sign is not read as a
    // space on the server.
    if (s.indexOf("&") == 0) s = s.replaceFirst("&".toRegex(), "")
    s = s.replace("+", "%2B")
    return s
}

fun logAdjustEvent(eventToken: String, totalPrice: Int? = null, cityId: String? = null, propertyTypes: String? = null) {
}

/**
 * Unlike the three-argument overload, this draws synchronously, so the bitmap is filled on return;
 * the same fallback sizes apply.
 */
fun getCapturedBitmap(view: View): Bitmap {
    val w = if (view.width > 0) view.width else App.screenWidth
    val h = if (view.height > 0) view.height else w * 2
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    view.draw(canvas)
    return bitmap
}

/**
 * Serializes the whole list, replacing the stored history; exceptions are printed and nothing is
 * written.
 */
fun setRecentSearchArray(dataList: ArrayList<HomeCachedData>?) {
    try {
        val type: Type = object : TypeToken<ArrayList<HomeCachedData?>?>() {}.type
        val gson = Gson()
        Pref.getPref().putString("RECENT_SEARCH_ARRAY", gson.toJson(dataList, type))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * A stored "cityId" wins; an empty one falls back to the integer stored under "CURRENT_CITY",
 * converted to a string.
 */
fun getCityId(): String {
    val cityId = pref.getString("cityId")
    return if (cityId.isEmpty()) getDefaultCityId().toString() else cityId
}

fun getDefaultCityId(): Int {
    return pref.getInt("CURRENT_CITY")
}

/**
 * Joins the saved search's city name and property name around a bullet; the activity parameter is
 * not used.
 */
fun getRecentSearchText(model: CityClass, activity: FragmentActivity?): String {
    return "${model.savedSearch?.cityName} \u2022 ${model.savedSearch?.propertyName}"
}
