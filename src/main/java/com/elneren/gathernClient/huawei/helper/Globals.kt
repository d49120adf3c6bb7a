/*
 * Collects app-wide helpers that work against one Context: settings kept through Pref (search
 * dates, city, language, marketing and install-referrer attribution) and the single user row with
 * id 1 in the user-data content provider, which holds the token and profile fields that signOut
 * blanks. Date strings in yyyy-MM-dd form become localized text through getDayName and
 * getMonthName, which every date formatter here builds on. Drawables are GradientDrawable shapes
 * sized in pixels via getScreenDpi, some wrapped by makeRippleEffect, and toasts inflate a custom
 * layout. The companion object keeps process-wide JSON arrays that the two tracking adders fill
 * and sendTrackingToBackend drains after a success reply, plus file, bitmap, Gson and keyboard
 * helpers that need no Context.
 */
package com.elneren.gathernClient.huawei.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import android.widget.Toast

import androidx.annotation.AnyRes
import androidx.core.content.FileProvider

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.CustomTypeAdapter
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.ui.activities.Login
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView
import com.elneren.gathernClient.huawei.ui.dialog.DefaultLoader
import com.webengage.sdk.android.WebEngage

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Range lint is suppressed for the whole class, which covers getUserData passing getColumnIndex
 * straight to getString; an unknown column there ends in the caught exception and an empty result.
 */
@SuppressLint("Range")
class Globals(private val context: Context) {

    /**
     * Every pref-backed getter and setter below goes through this one reference.
     */
    private val pref: Pref = Pref.getPref()
    private val TAG = "Globals123"

    @SuppressLint("MissingPermission")
    fun logFireBaseEvent(
        eventName: String,
        bundle: Bundle? = null,
        chaletId: String? = null
    ) {
    }

    /**
     * Sign-out order: chat token and signed state in Repository, the WebEngage logout, the user
     * row fields, App.token, and only then the login screen, so the screen opens with stored
     * credentials already blank.
     */
    fun signOut() {
        Repository.setChatToken("")
        Repository.setSingedState(0)
        webEngageLogOut()
        // Each setUserData call is its own query plus insert or update on row 1, so the fields are
        // cleared one by one; if the row is missing, the first call inserts it.
        setUserData(DbContracts.TableUserData().firstName, "")
        setUserData(DbContracts.TableUserData().lastName, "")
        setUserData(DbContracts.TableUserData().email, "")
        setUserData(DbContracts.TableUserData().email, "")
        setUserData(DbContracts.TableUserData().access_token, "")
        setUserData(DbContracts.TableUserData().mobile, "")
        App.token = ""
        val intent = Intent(context, Login::class.java)
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, because
        // there is no task to add it to.
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.mStartActivity(intent)
    }
    private fun webEngageLogOut() {
        // An SDK failure is printed and swallowed so signOut still reaches the login screen.
        try {
            WebEngage.get().user().logout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun webEngageLogInSignUp() {
    }

    fun sendWebEngageEvent(eventName: String?, map: Map<String, Any?>?, chaletId: String? = null) {

    }

    fun senError(ex: Throwable?) {
    }

    /**
     * The three marketing getters read the keys written by saveBranchCampaignData.
     */
    fun marketingMedium(): String {
        return pref.getString("MEDIUM")
    }

    fun marketingSource(): String {
        return pref.getString("SOURCE")
    }

    fun marketingCampaign(): String {
        return pref.getString("CAMPAIGN")
    }

    /**
     * Joins the resource base and api with no separator added, so the slash must come from one of
     * the two parts.
     */
    fun baseUrl(api: String): String {
        return context.getString(R.string.base_url) + api
    }

    fun clearData() {
        try {
            // The search dates and recent searches are cleared only when isExpireDate reports the
            // stored FROM_DATE as expired; a failure there is printed and the keys are kept.
            if (isExpireDate(pref.getString("FROM_DATE"))) {
                pref.putString("DISPLAYING_DATE", "")
                pref.putString("FROM_DATE", "")
                pref.putString("TO_DATE", "")
                pref.putString("RECENT_SEARCH_ARRAY", "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The city is cleared in every case, and setCityNameAndId also runs the area and direction
        // lookups with an empty id.
        setCityNameAndId("", "")
    }

    fun setEn() {
        // isTextStartFromLeft and customeShapeNotAvailable compare the stored value to "en"; "ar"
        // is the only other value these setters write.
        pref.putString("SELECTED_LANG", "en")
    }

    fun setArabic() {
        pref.putString("SELECTED_LANG", "ar")
    }

    fun selectedLang(): String {
        return pref.getString("SELECTED_LANG")
    }

    /**
     * The nights count comes from the stored FROM_DATE and TO_DATE, not from the parameters, so
     * setEventDateApi should run first for the range check to match these dates.
     */
    fun setDisplayingDate(from: String, to: String?) {
        var to = to
        var result = ""
        // a range shorter than 3 nights is shown as a single date
        if (getNights(this.eventFromDateApi(), this.eventToDateApi()) < 3) to = ""

        // Length 10 means yyyy-MM-dd: characters 0 to 3 are the year, 5 and 6 the month, 8 and 9
        // the day.
        if (to != null && to.length == 10 && from.length == 10) {
            val dayFrom = from.substring(8, 10)
            val yearFrom = from.substring(0, 4)
            val dayTo = to.substring(8, 10)
            val yearTo = to.substring(0, 4)

            result =
                s(R.string.from) + " " + getDayName(from) + " " + dayFrom + " " + getMonthName(
                    from
                ) + " " + s(R.string.to) + " " + getDayName(to) + " " + dayTo + " " + getMonthName(
                    to
                )
            pref.putString("DISPLAYING_DATE", result)
        } else if (from.length == 10) {
            val day = from.substring(8, 10)
            val year = from.substring(0, 4)
            result = getDayName(from) + " " + day + " " + getMonthName(from) + " " + year
            pref.putString("DISPLAYING_DATE", result)
        }
    }

    /**
     * Same text as setDisplayingDate, but returned instead of stored, with no nights check, so a
     * one-night range still shows both ends.
     */
    fun getDisplayingDate(from: String?, to: String?): String {
        var result = ""
        if (from == null) return ""

        // Only to's length is checked in this branch, so from must also be a full yyyy-MM-dd
        // string here.
        if (to != null && to.length == 10) {
            val dayFrom = from.substring(8, 10)
            from.substring(0, 4)
            val dayTo = to.substring(8, 10)
            to.substring(0, 4)

            result =
                s(R.string.from) + " " + getDayName(from) + " " + dayFrom + " " + getMonthName(
                    from
                ) + " " + s(R.string.to) + " " + getDayName(to) + " " + dayTo + " " + getMonthName(
                    to
                )
        } else if (from.length == 10) {
            val day = from.substring(8, 10)
            val year = from.substring(0, 4)
            result = getDayName(from) + " " + day + " " + getMonthName(from) + " " + year
        }
        return result
    }

    fun setEventDateApi(from: String, to: String?) {
        // The raw API dates read back by clearData, setDisplayingDate and checkIfPastDate.
        pref.putString("FROM_DATE", from)
        pref.putString("TO_DATE", to)
    }

    fun eventFromDateApi(): String {
        return pref.getString("FROM_DATE")
    }

    fun eventToDateApi(): String {
        return pref.getString("TO_DATE")
    }

    /**
     * 1 and 2 have their own strings, 3 to 10 use the nights string and 11 up the night string: 5
     * gives "5 " plus nights, 12 gives "12 " plus night; 0 and negatives fall into the under-11
     * branch.
     */
    fun getNightsText(nightNumber: Int): String {
        var resault: String = ""
        if (nightNumber == 1) resault = s(R.string.oneNight)
        else if (nightNumber == 2) resault = s(R.string.towNights)
        else if (nightNumber < 11) resault = "$nightNumber ${s(R.string.nights)}"
        else resault = "$nightNumber ${s(R.string.night)}"
        return resault
    }

    fun setIsUpToDate(isUpToDate: Boolean) {
        pref.putBoolean("IS_UPTODATE", isUpToDate)
    }

    fun isUpToDate(): Boolean {
        return pref.getBoolean("IS_UPTODATE")
    }

    /**
     * Storing the city also passes its id to the area and direction list loaders, so every city
     * change, including the clear in clearData, triggers both.
     */
    fun setCityNameAndId(cityName: String?, cityId: String?) {
        pref.putString("cityName", cityName)
        pref.putString("cityId", cityId)
        getAreaListForCity(context, cityId)
        getDirectionListForCity(cityId)
    }

    fun setDefaultCity(current_city: Int) {
        // 0 is ignored, so CURRENT_CITY keeps its previous value.
        if (current_city == 0) return
        pref.putInt("CURRENT_CITY", current_city)
        // The name is looked up in the app data model; if it is not found yet, an empty name is
        // stored and getCityName falls back to the lookup later.
        val currentName = getCityNameById(current_city.toString())

        setCityNameAndId(currentName, current_city.toString())
    }

    fun getCityId(): String {
        // With no stored city the int default is used: an empty cityId and a CURRENT_CITY of 7
        // give "7".
        val r = pref.getString("cityId")
        return if (r.isNotEmpty()) r else getDefaultCityId().toString()

    }

    fun getDefaultCityId(): Int {
        return pref.getInt("CURRENT_CITY")
    }

    private fun getCityNameById(id: String): String {
        var cityName = ""
        // Linear scan of the cities, comparing ids as strings; the first match wins, and no data
        // or no match gives an empty name.
        if (getAppDataModel()?.data?.cities != null) for (city in getAppDataModel()!!.data!!.cities!!) {
            if (id == city?.id?.toString()) {
                cityName = city!!.name ?: ""
                break
            }
        }
        return cityName
    }

    fun getCityName(): String {
        // A stored name wins; otherwise the name is looked up from whichever id getCityId resolves
        // to.
        val name = pref.getString("cityName")
        if (name.isNotEmpty()) return name
        else return getCityNameById(getCityId())
    }

    fun setReservationResult(result: String) {
        // Raw result strings are kept as given; getReservationResult and getInvoiceDetailsResult
        // return them unchanged.
        pref.putString("RESERVATION_RESULT", result)
    }

    fun getReservationResult(): String {
        return pref.getString("RESERVATION_RESULT")
    }

    fun setInvoiceDetailsResult(s: String) {
        pref.putString("INVOICE_DETAILS_RESULT", s)
    }

    fun getInvoiceDetailsResult(): String {
        return pref.getString("INVOICE_DETAILS_RESULT")
    }

    fun setClientUID(userId: String) = pref.putString("USER_ID", userId)

    fun clientUID() = pref.getString("USER_ID")

    /**
     * The user data is a single row with id 1: the query only decides insert versus update, and an
     * insert carries just this one column.
     */
    fun setUserData(field: String?, value: String?) {
        val uri = DbContracts.TableUserData().baseUri
        val selection = "id=?"
        val selectionArgs = arrayOf("1")
        val cursor = context.contentResolver.query(uri, null, selection, selectionArgs, null)
        val values = ContentValues()
        values.put(field, value)
        if (cursor == null || cursor.count <= 0) context.contentResolver.insert(uri, values)
        else context.contentResolver.update(uri, values, selection, selectionArgs)
        // The cursor is closed only after the write, as it was needed to choose the write.
        if (cursor != null) cursor.close()
    }

    /**
     * Reads one column of row 1; no row, a null value or any exception, such as an unknown column,
     * gives an empty string.
     */
    fun getUserData(field: String?): String {
        var result = ""
        try {
            val uri = DbContracts.TableUserData().baseUri
            val selection = "id=?"
            val selectionArgs = arrayOf("1")
            val cursor = context.contentResolver.query(uri, null, selection, selectionArgs, null)
            if (cursor != null && cursor.count > 0) {
                cursor.moveToNext()
                result = cursor.getString(cursor.getColumnIndex(field)) ?: ""
            }
            cursor?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Same upsert on row 1 as setUserData, but all four calendar columns are written together.
     */
    fun setBookingDate(dayNumber: String?, dayText: String?, month: String?, year: String?) {
        val uri = DbContracts.TableCalenderDate().baseUri
        val selection = "id=?"
        val selectionArgs = arrayOf("1")
        val cursor = context.contentResolver.query(uri, null, selection, selectionArgs, null)
        val values = ContentValues()
        values.put(DbContracts.TableCalenderDate().dayNumber, dayNumber)
        values.put(DbContracts.TableCalenderDate().dayText, dayText)
        values.put(DbContracts.TableCalenderDate().month, month)
        values.put(DbContracts.TableCalenderDate().year, year)
        if (cursor == null || cursor.count <= 0) context.contentResolver.insert(uri, values)
        else context.contentResolver.update(uri, values, selection, selectionArgs)
        if (cursor != null) cursor.close()
    }

    fun setToken(token: String?) {
        // A null or empty token is ignored, so the previous token stays in both places.
        if (token != null && token.isNotEmpty()) {
            setUserData(DbContracts.TableUserData().access_token, token)
            // getToken reads the provider, not this field; both are written together here and
            // cleared together in signOut.
            App.token = token
        }
    }

    fun getToken(): String {
        return getUserData(DbContracts.TableUserData().access_token)
    }

    /**
     * Expects at least 10 characters in yyyy-MM-dd form; only number and null errors are caught,
     * so a shorter string throws out of this method.
     */
    fun getDayName(date: String): String {
        var out = ""
        try {
            val year = date.substring(0, 4)
            val month = date.substring(5, 7)
            val day = date.substring(8, 10)

            val y = year.toInt()
            var m = month.toInt()
            val d = day.toInt()
            // Calendar months start at 0, so the stored month 1 becomes 0.
            m -= 1

            val calendar = Calendar.getInstance()
            // Sets year, month and day and keeps the current time of day, which does not change
            // the weekday.
            calendar[y, m] = d

            val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]

            val sat = s(R.string.sat)
            val sun = s(R.string.sun)
            val mon = s(R.string.mon)
            val thr = s(R.string.thr)
            val wed = s(R.string.wed)
            val thu = s(R.string.thu)
            val fri = s(R.string.fri)

            // DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday; any unmatched value leaves out
            // empty.
            when (dayOfWeek) {
                1 -> out = sun
                2 -> out = mon
                3 -> out = thr
                4 -> out = wed
                5 -> out = thu
                6 -> out = fri
                7 -> out = sat
            }
        } catch (ex: NumberFormatException) {
            ex.printStackTrace()
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        }
        return out
    }

    fun getMonthName(date: String): String {
        var monthName = ""
        try {
            // The month sits at characters 5 and 6; a value outside 1 to 12 returns an empty name.
            val month = date.substring(5, 7)

            val m = month.toInt()
            when (m) {
                1 -> monthName = s(R.string.jen)
                2 -> monthName = s(R.string.feb)
                3 -> monthName = s(R.string.mar)
                4 -> monthName = s(R.string.apr)
                5 -> monthName = s(R.string.may)
                6 -> monthName = s(R.string.june)
                7 -> monthName = s(R.string.jul)
                8 -> monthName = s(R.string.aug)
                9 -> monthName = s(R.string.sep)
                10 -> monthName = s(R.string.oct)
                11 -> monthName = s(R.string.nov)
                12 -> monthName = s(R.string.dec)
            }
        } catch (ex: NumberFormatException) {
            ex.printStackTrace()
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        }
        return monthName
    }

    /**
     * title(11, y) gives the December name with y; title(12, y) and any negative number give
     * January with y + 1.
     */
    fun title(monthNumber: Int, year: Int): String {
        val jan = s(R.string.jen)
        val feb = s(R.string.feb)
        val mar = s(R.string.mar)
        val apr = s(R.string.apr)
        val may = s(R.string.may)
        val june = s(R.string.june)
        val jul = s(R.string.jul)
        val aug = s(R.string.aug)
        val sep = s(R.string.sep)
        val oct = s(R.string.oct)
        val nov = s(R.string.nov)
        val dec = s(R.string.dec)
        // monthNumber is zero based; anything past December rolls into January of the next year
        return when (monthNumber) {
            0 -> "$jan $year"
            1 -> "$feb $year"
            2 -> "$mar $year"
            3 -> "$apr $year"
            4 -> "$may $year"
            5 -> "$june $year"
            6 -> "$jul $year"
            7 -> "$aug $year"
            8 -> "$sep $year"
            9 -> "$oct $year"
            10 -> "$nov $year"
            11 -> "$dec $year"
            else -> "$jan ${year + 1}"
        }
    }

    fun getDateFormatDM(dateStr: String?): String {
        // null gives an empty string, a string not 10 characters long gives the select-date
        // prompt, and a full date gives "Day , dd Month".
        val SELECT_DATE = s(R.string.selectDate)
        return if (dateStr == null) {
            ""
        } else if (dateStr.length != 10) {
            SELECT_DATE
        } else {
            val day = dateStr.substring(8, 10)
            val result = getDayName(dateStr) + " , " + day + " " + getMonthName(dateStr)
            if (result.isEmpty()) SELECT_DATE else result

        }
    }

    fun getDateFormatDMY(dateStr: String?): String {
        // Same checks without the prompt: anything other than a 10-character date gives an empty
        // string.
        return if (dateStr == null) {
            ""
        } else if (dateStr.length != 10) {
            ""
        } else {
            val day = dateStr.substring(8, 10)
            val year = dateStr.substring(0, 4)
            getDayName(dateStr) + " " + day + " " + getMonthName(dateStr) + " " + year
        }
    }

    fun getScreenDpi(dp: Int): Int {
        // Converts dp to pixels and adds 0.5 to round: at density 2.75, 5 dp is 13.75 + 0.5 =
        // 14.25, giving 14.
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * @param topLeft top left radius
     * @param topRight top right radius
     * @param bottomRight bottom right radius
     * @param bottomLeft bottom left radius
     * @return drawable
     */
    fun shapeRadius(colorId: Int, topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int): GradientDrawable {
        val shape = GradientDrawable()
        // cornerRadii takes eight floats, an x and y pair per corner, clockwise from top left; the
        // values are used as pixels with no conversion here.
        val radius = floatArrayOf(
            topLeft.toFloat(),
            topLeft.toFloat(),
            topRight.toFloat(),
            topRight.toFloat(),
            bottomRight.toFloat(),
            bottomRight.toFloat(),
            bottomLeft.toFloat(),
            bottomLeft.toFloat()
        )
        shape.cornerRadii = radius
        // colorId 0 leaves the shape unfilled; the color is resolved through App.application and
        // falls back to 0 when it is null.
        if (colorId != 0) shape.setColor(App.application?.applicationContext?.resources?.getColor(colorId)
            ?: 0)
        return shape
    }

    /**
     * Radii are pixels as passed, while strokeWidth is dp and goes through getScreenDpi.
     */
    fun shapeRadiusStroke(
        colorId: Int, topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int,
        strokeWidth: Int, strokeColor: Int
    ): GradientDrawable {
        val shape = GradientDrawable()
        val radius = floatArrayOf(
            topLeft.toFloat(),
            topLeft.toFloat(),
            topRight.toFloat(),
            topRight.toFloat(),
            bottomRight.toFloat(),
            bottomRight.toFloat(),
            bottomLeft.toFloat(),
            bottomLeft.toFloat()
        )
        shape.cornerRadii = radius
        if (colorId != 0) shape.setColor(App.application?.applicationContext?.resources?.getColor(colorId)
            ?: 0)
        if (strokeColor != 0) {
            // A stroke is added only when strokeColor is non-zero, so strokeWidth is ignored
            // without it.
            shape.setStroke(
                getScreenDpi(strokeWidth),
                App.application?.applicationContext?.resources?.getColor(strokeColor) ?: 0
            )
        }
        return shape
    }


    /**
     * Same radius on every corner, with an optional stroke
     * @return drawable
     */
    fun shape(colorId: Int, radius: Int?, strokeWidth: Int, strokeColor: Int): GradientDrawable {

        val shape = GradientDrawable()

        // A null radius gives square corners; the value is pixels, so the presets below convert dp
        // first.
        shape.cornerRadius = radius?.toFloat() ?: 0f

        if (colorId != 0) shape.setColor(App.application?.applicationContext?.resources?.getColor(colorId)
            ?: 0)

        if (strokeColor != 0) {
            shape.setStroke(
                getScreenDpi(strokeWidth),
                App.application?.applicationContext?.resources?.getColor(strokeColor) ?: 0
            )
        }
        return shape
    }

    fun shapeWhiteRad5StrokeBlue(): Drawable {
        // Each preset converts its radius to pixels before calling shape, and passes the stroke as
        // 1 dp.
        return shape(R.color.mywhite, getScreenDpi(5), 1, R.color.myDarkBlue)
    }

    fun shapeWhiteRad5StrokeRed(): Drawable {
        return shape(R.color.mywhite, getScreenDpi(5), 1, R.color.myRed)
    }

    fun shapeWhiteRad5(): Drawable {
        return shape(R.color.mywhite, getScreenDpi(5), 0, 0)
    }

    fun shapeWhiteRad60StrokeGray(): Drawable {
        return shape(R.color.mywhite, getScreenDpi(60), 1, R.color.gray_text)
    }

    fun shapeWhiteRad60StrokeBlue(): Drawable {
        return shape(R.color.mywhite, getScreenDpi(60), 1, R.color.myDarkBlue)
    }

    /**
     * The getter and setter use the same key, trailing space included, so the two strings must
     * stay identical.
     */
    fun isLocationAsked() = pref.getBoolean("IS_LOCATION_ASKED ")

    fun setLocationAsked() = pref.putBoolean("IS_LOCATION_ASKED ", true)

    fun shapePrimaryRad60(): Drawable {
        // The pill shape is the ripple's content; the ripple color resource is applied by
        // makeRippleEffect.
        return makeRippleEffect(
            shape(
                R.color.colorPrimary,
                getScreenDpi(60),
                0,
                0
            ), R.color.transBlack
        )

    }

    fun shapePrimaryRad60StrokeWhite(): Drawable {
        return shape(R.color.colorPrimary, getScreenDpi(60), 1, R.color.mywhite)
    }

    fun shapeBlueRad60(): Drawable {
        return makeRippleEffect(
            shape(
                R.color.myDarkBlue,
                getScreenDpi(60),
                0,
                0
            ), R.color.transBlack
        )
    }

    fun shapeNewGrayRad60(): Drawable {
        return makeRippleEffect(
            shape(
                R.color.gray_text3,
                getScreenDpi(60),
                0,
                0
            ), R.color.transBlack
        )
    }

    fun shapeGreenRad60(): Drawable {
        return makeRippleEffect(
            shape(
                R.color.newGreen,
                getScreenDpi(60),
                0,
                0
            ), R.color.transBlack
        )
    }

    fun shapeRedRad60(): Drawable {
        return makeRippleEffect(
            shape(
                R.color.myRed,
                getScreenDpi(60),
                0,
                0
            ), R.color.transBlack
        )
    }

    fun shapeWhiteRad60(): Drawable {
        return shape(R.color.mywhite, getScreenDpi(60), 0, 0)
    }

    fun shapeBlueStart(): Drawable {
        // Rounds only the top-right and bottom-right corners, leaving the left side square;
        // shapeBlueEnd below mirrors it.
        return shapeRadius(R.color.colorPrimary, 0, getScreenDpi(60), getScreenDpi(60), 0)
    }

    fun shapeBlueEnd(): Drawable {
        return shapeRadius(R.color.colorPrimary, getScreenDpi(60), 0, 0, getScreenDpi(60))
    }

    fun customeShapeNotAvailable(): GradientDrawable {

        val shape = GradientDrawable()

        // radiusEn rounds the top-right and bottom-right corners by 10 dp; radiusAr rounds the
        // top-left and bottom-left instead.
        val radiusEn = floatArrayOf(
            getScreenDpi(0).toFloat(),
            getScreenDpi(0).toFloat(),//top left 1
            getScreenDpi(10).toFloat(),
            getScreenDpi(10).toFloat(),// top right 2
            getScreenDpi(10).toFloat(),
            getScreenDpi(10).toFloat(),//botom right 3
            getScreenDpi(0).toFloat(),
            getScreenDpi(0).toFloat()// botom left 4
        )
        val radiusAr = floatArrayOf(
            getScreenDpi(10).toFloat(),
            getScreenDpi(10).toFloat(),//top left 1
            getScreenDpi(0).toFloat(),
            getScreenDpi(0).toFloat(),// top right 2
            getScreenDpi(0).toFloat(),
            getScreenDpi(0).toFloat(),//botom right 3
            getScreenDpi(10).toFloat(),
            getScreenDpi(10).toFloat()// botom left 4
        )

        val radius: FloatArray = if ("en" == selectedLang()) radiusAr else radiusEn
        shape.cornerRadii = radius

        shape.setColor(Color.parseColor("#BFBC0707"))

        return shape
    }

    /**
     * The radius is pixels and the color a string for Color.parseColor, which throws on an
     * unparsable value; no exception is caught here.
     */
    fun shapeColorString(color: String?, radius: Int): GradientDrawable {
        val shape = GradientDrawable()
        shape.cornerRadius = radius.toFloat()
        shape.setColor(Color.parseColor(color))
        return shape
    }

    companion object {

        /**
         * A null color returns an unfilled, unrounded shape; the radius is converted by toPx.
         */
        fun shapeTransColorLabel(color: String?, radius: Int, opacity: String): GradientDrawable {
            val shape = GradientDrawable()
            if (color == null) return shape
            try {
                val cornerRadius = radius.toPx()
                // opacity is put in front of the hex digits, so "#RRGGBB" with "80" becomes
                // "#80RRGGBB"; longer colors are used as given and shorter ones leave the shape
                // unfilled.
                val colorA = "#" + opacity + color.replace("#", "")
                shape.cornerRadius = cornerRadius
                if (color.length == 7)
                    shape.setColor(Color.parseColor(colorA))
                else if (color.length > 7)
                    shape.setColor(Color.parseColor(color))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return shape
        }


        /**
         * The file name is the current time in milliseconds plus the extension MimeTypeMap gives
         * for the content type; an unknown type gives a name ending in a bare dot.
         */
        fun createFileFromUri(uri: Uri, activity: Activity): File? {
            var extension = ""
            val time = System.currentTimeMillis()
            var name = time.toString()
            var mimeType = ""
            if (activity.contentResolver.getType(uri) != null) {
                mimeType = activity.contentResolver.getType(uri)!!
            }
            val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
            if (ext != null) {
                extension = ext
            }
            name = name.replace(":".toRegex(), "")
            if (!name.contains(".$extension")) name = "$name.$extension"
            val inputStream: InputStream?
            return try {
                // Opening or copying failures return null; no size or dialog is passed, so the
                // copy shows no progress.
                inputStream = activity.contentResolver.openInputStream(uri)
                createFileFromStream(
                    inputStream,
                    name,
                    activity,
                    null,
                    null
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Copies the stream into the app's files directory in 8 KB chunks and returns the File; a
         * failure after the file is opened still returns it, possibly empty or partial.
         */
        fun createFileFromStream(
            inputStream: InputStream?, fileName: String,
            activity: Activity, size: Int?, uploadDialog: DefaultLoader?
        ): File? {
            // runOnUiThread runs the block at once on the UI thread and posts it from any other
            // thread, so the dialog is shown only while the activity is not finishing.
            activity.runOnUiThread {
                if (!activity.isFinishing) {
                    uploadDialog?.show()
                }
            }
            var out: FileOutputStream? = null
            var createdFile: File? = null
            try {
                var totalBytes: Long = 0
                val data = ByteArray(8192)
                val file = File(activity.filesDir, fileName)
                createdFile = file
                out = FileOutputStream(file)
                var count: Int
                while (inputStream!!.read(data).also { count = it } != -1) {
                    out.write(data, 0, count)
                    totalBytes += count.toLong()
                    // Progress is reported only when both a size and a dialog are given.
                    if (size != null && uploadDialog != null) {
                        activity.runOnUiThread {
                            // totalBytes is read when the posted block runs, which can be after
                            // later chunks: for a size of 20000, 16384 bytes give 81; a low size
                            // is capped at 100.
                            var percent = (totalBytes * 100f / size).toInt()
                            percent = if (percent > 100) {
                                100
                            } else percent
                            if (!activity.isFinishing) {
                                uploadDialog.updateProgress(percent)
                            }
                        }
                    }
                }
                out.flush()
                out.close()
                inputStream?.close()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return createdFile
        }

        /**
         * Companion fields are shared by every Globals instance in the process: jsonArray holds
         * the pending tracking records, while viewsIds and impressionIds list the units already
         * tracked.
         */
        var jsonArray = JSONArray()
        var viewsIds = JSONArray()
        var impressionIds = JSONArray()
        fun getFileUri(activity: Activity, file: File): Uri {
            // The authority must match the FileProvider declared for the app, or getUriForFile
            // throws.
            return FileProvider.getUriForFile(
                activity,
                "com.elneren.gathernClient.provider",
                file
            )
        }

        fun getGson(): Gson {
            // A new lenient Gson with CustomTypeAdapter registered as a type adapter factory is
            // built on each call.
            return GsonBuilder()
                .setLenient()
                .registerTypeAdapterFactory(CustomTypeAdapter())
                .create()
        }



        /**
         * Only shrinks: a bitmap of 2000 by 1000 with newWidth 800 has ratio 2.0 and becomes 800
         * by 400; one that is already narrow enough is returned as is.
         */
        fun resizeBitmap(bitmap: Bitmap, newWidth: Int): Bitmap {
            var resizedBitmap = bitmap
            try {
                val aspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
                if (bitmap.width > newWidth) {
                    // The last argument turns filtering off, so scaling uses nearest-neighbour
                    // sampling.
                    resizedBitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        newWidth,
                        (newWidth / aspectRatio).toInt(),
                        false
                    )
                }
            } catch (ignore: IllegalArgumentException) {
                ignore.printStackTrace()
            }
            return resizedBitmap
        }

        /**
         * A null activity ends in a printed exception; a null view passes a null window token.
         */
        fun hideKeyboard(activity: Activity?, focusedView: View?) {
            try {
                val inputManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(focusedView?.windowToken, 0)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Expects yyyy-MM-dd dates; one night uses getDateFormatDM, a range within one month names the
     * month once ("from 03 - 06 Month"), and one across two months names each.
     */
    fun getDisplayingDateFromLocalStorage(checkIn: String, checkOut: String, nights: Int): String {
        try {
            if (checkIn.length != 10) return ""
            // Only checkIn's length is checked; a short checkOut throws in the lines below and
            // returns an empty string.
            if (nights == 1) return "${getDateFormatDM(checkIn)} ( ${getNightsText(nights)} )"
            val dayFrom = checkIn.substring(8, 10)
            val monthFrom = checkIn.substring(5, 7)
            val dayTo = checkOut.substring(8, 10)
            val monthTo = checkOut.substring(5, 7)
            return if (monthFrom == monthTo) "${context.getString(R.string.from)} $dayFrom - $dayTo ${getMonthName(checkIn)} ( ${getNightsText(nights)} )"
            else "${context.getString(R.string.from)} $dayFrom ${getMonthName(checkIn)} - $dayTo ${getMonthName(checkOut)} ( ${getNightsText(nights)} )"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Compares the stored FROM_DATE with today by year, then month, then day; a past date shows
     * the update-date toast and returns false, while today or later returns true.
     */
    fun checkIfPastDate(): Boolean {
        val c = Calendar.getInstance()
        val presentDay = c[Calendar.DAY_OF_MONTH]
        val presentMonth = c[Calendar.MONTH] + 1
        val presentYear = c[Calendar.YEAR]
        var chosenDay = "0"
        var chosenMonth = "0"
        var chosenYear = "0"
        val d = this.eventFromDateApi()
        // These substrings are outside any try, so FROM_DATE must already hold a full yyyy-MM-dd
        // date.
        chosenDay = d.substring(8, 10) // day
        chosenMonth = d.substring(5, 7) // month
        chosenYear = d.substring(0, 4) // year
        val chosenDayInt = chosenDay.toInt()
        val chosenMonthInt = chosenMonth.toInt()
        val chosenYearInt = chosenYear.toInt()
        if (chosenYearInt < presentYear) {
            myToast(s(R.string.updateDate))
            return false
        } else if (chosenYearInt == presentYear && chosenMonthInt < presentMonth) {
            myToast(s(R.string.updateDate))
            return false
        } else if (chosenYearInt == presentYear && chosenMonthInt == presentMonth && chosenDayInt < presentDay) {
            myToast(s(R.string.updateDate))
            return false
        } else {
            return true
        }
    }

    fun call(mobile: String?) {
        if (mobile == null) return
        try {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$mobile")
            context.mStartActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun contactUsByWhatsapp() {
        try {
            // The fixed prefix is put in front of the client number from the app data model, and
            // the link opens in whichever app handles it.
            val url = "https://api.whatsapp.com/send?phone=966" + getAppDataModel()?.clientNumber
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.mStartActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * A missing resource gives an empty string, so the formatters above lose a word instead of
     * crashing.
     */
    fun s(stringId: Int): String {
        return try {
            context.resources.getString(stringId)
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
    }

    /**
     * Trims both ends and cuts any title of 24 or more characters to its first 23 plus " ...", so
     * a 30-character title becomes 27 characters.
     */
    fun splitToPlaceHolder(s: String?): String {
        if (s != null) {
            var title = s
            title = title.trimStart().trimEnd()
            if (title.length >= 24) {
                title = title.substring(0, 23)
                title = "$title ..."
            }
            return title
        }
        return ""
    }

    /**
     * Each profile getter runs its own provider query on row 1.
     */
    fun mobile() = getUserData(DbContracts.TableUserData().mobile)

    fun firstName() = getUserData(DbContracts.TableUserData().firstName)

    fun lastName() = getUserData(DbContracts.TableUserData().lastName)

    fun email() = getUserData(DbContracts.TableUserData().email)

    fun lat() = pref.getString("lat")

    fun lng() = pref.getString("lon")

    fun version() = "9.7.4"

    @SuppressLint("HardwareIds")
    fun deviceId(): String {
        // Reads Settings.Secure.ANDROID_ID, the per-device identifier that Android provides.
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    /**
     * null or empty text is skipped; the toast is shown 200 dp below the vertical centre,
     * stretched across the screen.
     */
    fun myToast(txt: String?) {
        if (txt == null || txt.isEmpty()) return
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.toast_layout, null)
        val linearLayout = layout as LinearLayout
        linearLayout.background = shapeColorString("#cce5ff", getScreenDpi(5))
        val myTextView: MyTextView = linearLayout.findViewById(R.id.text)
        myTextView.text = txt
        val toast = Toast(App.application?.applicationContext)
        toast.setGravity(Gravity.CENTER_VERTICAL or Gravity.FILL_HORIZONTAL, 0, getScreenDpi(200))
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        toast.show()
    }

    /**
     * Unlike myToast, empty text is still shown, and with no vertical offset.
     */
    fun myToastCentered(txt: String?) {
        if (txt == null) return
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.toast_layout, null)
        val linearLayout = layout as LinearLayout
        linearLayout.background = shapeColorString("#cce5ff", getScreenDpi(5))
        val myTextView: MyTextView = linearLayout.findViewById(R.id.text)
        myTextView.text = txt
        val toast = Toast(App.application?.applicationContext)
        toast.setGravity(Gravity.CENTER_VERTICAL or Gravity.FILL_HORIZONTAL, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        toast.show()
    }

    fun openWeb(url: String?) {
        try {
            // Only a missing handler is caught; any other failure from parsing or starting
            // propagates.
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.mStartActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
        }
    }

    fun openHuaweiAppGalleryRating() {
        // The rateUs flag is set before launching, so it is stored even when no store app can open
        // the link.
        pref.putString("rateUs", "1")
        val uri = Uri.parse("market://details?id=com.elneren.gathernClient")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            context.mStartActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            myToast("unable to find market app")
        }
    }

    /**
     * Casts context to Activity, so it needs an activity context; its y offset of 200 is raw
     * pixels, unlike myToast.
     */
    fun errorToast() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(
            R.layout.toast_layout,
            (context as Activity).findViewById<ViewGroup>(R.id.toast_layout_root)
        ) as LinearLayout
        layout.background = shapeColorString("#cce5ff", getScreenDpi(5))
        val text: MyTextView = layout.findViewById(R.id.text)
        text.text = s(R.string.connectionErr)
        val toast = Toast(App.application?.applicationContext)
        toast.setGravity(Gravity.CENTER_VERTICAL or Gravity.FILL_HORIZONTAL, 0, 200)
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        toast.show()
    }

    fun setHintSearch() {
        pref.putBoolean("FIRST_TIME_SEARCH", true)
    }

    fun setHintUnit() {
        pref.putBoolean("FIRST_TIME", true)
    }

    /**
     * The record is built before the duplicate check; a unit already in impressionIds returns
     * without adding anything.
     */
    fun addImpressionToLocalStorage(unit_id: String) {

        // The English locale keeps the digits ASCII in the timestamp.
        val timeStamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())

        val impressionJsonObj = JSONObject()

        try {
            impressionJsonObj.put("unit_id", unit_id)
            impressionJsonObj.put("impression", "1")
            impressionJsonObj.put("views", "")
            impressionJsonObj.put("visit_time", timeStamp)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        for (i in 0 until impressionIds.length()) {
            if (unit_id == impressionIds.optString(i)) return
        }
        jsonArray.put(impressionJsonObj)
        impressionIds.put(unit_id)
    }

    /**
     * Returns a status string for the path taken; the unit is added to viewsIds on every path
     * except a repeat, so each unit yields one view per process.
     */
    fun addViewUnitToLocalStorage(unit_id: String): String {
        val timeStamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())

        for (i in 0 until viewsIds.length()) {
            if (unit_id == viewsIds.optString(i)) { // to view just one view for each unit
                return "TRACKED_BEFOR"
            }
        }

        // here the unit is not found in views list but it's found in impressions list so update it
        var updateJsonObj: JSONObject
        for (i in 0 until impressionIds.length()) {
            if (unit_id == impressionIds.optString(i)) {

                // Only the pending record whose impression is "1" is turned into a combined
                // impression and view. Once sendTrackingToBackend has dropped the sent record, no
                // such record is left, and the view is recorded on its own below.
                for (j in 0 until jsonArray.length()) { // look for that unit and update it
                    if ((unit_id == jsonArray.optJSONObject(j).optString("unit_id")) && ("1" == jsonArray.optJSONObject(
                            j
                        ).optString("impression")
                        )
                    ) {
                        updateJsonObj = JSONObject()
                        try {
                            updateJsonObj.put("unit_id", unit_id)
                            updateJsonObj.put("impression", "1")
                            updateJsonObj.put("views", "1")
                            updateJsonObj.put("visit_time", timeStamp)

                            // replaces the record in place
                            jsonArray.put(j, updateJsonObj)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        viewsIds.put(unit_id)
                        return "updateImpression"
                    }
                }

                // no pending impression record for this unit, so record the view alone
                updateJsonObj = JSONObject()
                try {
                    updateJsonObj.put("unit_id", unit_id)
                    updateJsonObj.put("impression", "")
                    updateJsonObj.put("views", "1")
                    updateJsonObj.put("visit_time", timeStamp)
                    jsonArray.put(updateJsonObj)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                viewsIds.put(unit_id)
                return "send view first time without impression"
            }
        }

        // Neither seen nor viewed: a combined impression and view record is added, but
        // impressionIds is not updated, so a later addImpressionToLocalStorage for this unit still
        // adds its own record.
        val viewJsonObj = JSONObject()

        try {
            viewJsonObj.put("unit_id", unit_id)
            viewJsonObj.put("impression", "1")
            viewJsonObj.put("views", "1")
            viewJsonObj.put("visit_time", timeStamp)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        jsonArray.put(viewJsonObj)
        viewsIds.put(unit_id)
        return "first time"
    }

    /**
     * The sent records are only dropped after the response reports success; records added or
     * replaced meanwhile stay. On failure the records stay and go with the next call.
     * impressionIds and viewsIds are never cleared here, so a unit tracked once is not added again
     * in this process.
     */
    fun sendTrackingToBackend() {
        try {
            // The payload is serialized before the request, and sentRecords keeps the same record
            // objects for matching later.
            val visitData = jsonArray.toString()
            val sentRecords = (0 until jsonArray.length()).map { jsonArray.opt(it) }
            // An empty list sends no request.
            if (jsonArray.length() > 0) {
                Repository.trackingSystem({ result, response ->
                    try {
                        if (result.optBoolean("success")) {
                            // Matching by reference keeps every record added or replaced by
                            // jsonArray.put(j, ...) after the snapshot, because each one is a new
                            // object.
                            jsonArray = JSONArray((0 until jsonArray.length()).map { jsonArray.opt(it) }
                                .filter { record -> sentRecords.none { it === record } })
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }, getToken(), visitData)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With no mask layer, the ripple is clipped to the shape given as content.
     */
    fun makeRippleEffect(gradientDrawable: GradientDrawable?, @AnyRes rippleColorResId: Int): Drawable {
        return RippleDrawable(
            ColorStateList.valueOf(context.resources.getColor(rippleColorResId)),
            gradientDrawable,
            null
        )
    }

    /**
     * Returns the next day as yyyy-MM-dd, letting Calendar.add roll month and year: day 31 of
     * month 12 becomes day 01 of month 01 of the next year.
     */
    fun getTomorrow(today: String): String {
        if (today.length != 10) return ""
        val arr = today.split("-")
        if (arr.size != 3) return ""

        val c = Calendar.getInstance()

        val day = arr[2]
        val month = arr[1]
        val year = arr[0]

        // Non-numeric parts throw NumberFormatException, which is not caught here.
        c[Calendar.YEAR] = year.toInt()
        c[Calendar.MONTH] = month.toInt() - 1
        c[Calendar.DAY_OF_MONTH] = day.toInt()
        c.add(Calendar.DATE, 1)

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

        return sdf.format(c.time)
    }

    fun isHintSearch(): Boolean {
        return pref.getBoolean("FIRST_TIME_SEARCH")
    }

    fun isHintUnit(): Boolean {
        return pref.getBoolean("FIRST_TIME")
    }

    fun setIsNewUser() {
        pref.putBoolean("IS_NEW_USER", true)
    }

    /**
     * Only the first character is checked: a Latin letter or listed symbol is enough, but a digit
     * counts only when the language is "en", so "5 nights" under "ar" gives false.
     */
    fun isTextStartFromLeft(s: String?): Boolean {
        var result = false
        if (s != null && s.isNotEmpty()) {
            val c = s.substring(0, 1)
            if (c.matches("^[A-Za-z. ,&%:@(){}/!#$*_+='\"\\-?\n]+$".toRegex()) ||
                isNumber(c) && "en" == selectedLang()
            ) result = true
        }
        return result
    }

    private fun isNumber(no: String): Boolean {
        var result = false
        try {
            // The string is a single character here, so this accepts only the ten digits.
            no.toInt()
            result = true
        } catch (ignore: NumberFormatException) {
        }
        return result
    }

    fun installReferral() {
        // The connection is asynchronous; nothing is parsed until the setup callback fires.
        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // Connection established.
                        try {
                            val response: ReferrerDetails? = referrerClient.installReferrer
                            // The referrer arrives URL-encoded and is decoded before being split
                            // on '&'.
                            val referrerUrl = URLDecoder.decode(
                                response!!.installReferrer,
                                "UTF-8"
                            )
                            logs("SplashScreenTag","referrerUrl $referrerUrl")
                            val vars =
                                referrerUrl.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                            var source = ""
                            var medium = ""
                            var campaign = ""
                            // Each item is matched with contains and its value taken after the
                            // first '='; if several items match one key, the last one wins.
                            for (item in vars) {
                                if (item.contains("utm_source=")) source =
                                    item.substring(item.indexOf("=") + 1)
                                if (item.contains("utm_medium=")) medium =
                                    item.substring(item.indexOf("=") + 1)
                                if (item.contains("utm_campaign=")) campaign =
                                    item.substring(item.indexOf("=") + 1)
                            }
                            // Parsed values and the decoded URL are stored, then the connection is
                            // closed on this path.
                            setGoogleReferrals(source, medium, campaign, referrerUrl)
                            referrerClient.endConnection()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        // API not available on the current Play Store app
                        setGoogleUrl("FEATURE_NOT_SUPPORTED")
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        // Connection couldn't be established
                        setGoogleUrl("SERVICE_UNAVAILABLE")
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {}
        })
    }

    fun setGoogleReferrals(source: String?, medium: String?, campaign: String?, url: String?) {
        // Campaign and URL are always overwritten, while medium and source only replace an empty
        // value or the default: a stored medium of "cpc" is kept.
        pref.putString("DB_GOOGLE_CAMP", campaign)
        // medium and source are only replaced while they are empty or still the default values
        if ("" == googleMedium() || "organic" == googleMedium()) {
            pref.putString("DB_GOOGLE_MEDIUM", medium)
        }
        if ("" == googleSource() || "google-play" == googleSource()) {
            pref.putString("DB_GOOGLE_SOURCE", source)
        }
        pref.putString("DB_GOOGLE_URL", url)
    }

    fun setGoogleUrl(url: String) {
        pref.putString("DB_GOOGLE_URL", url)
    }

    fun googleCamp(): String {
        return pref.getString("DB_GOOGLE_CAMP")
    }

    fun googleMedium(): String {
        return pref.getString("DB_GOOGLE_MEDIUM")
    }

    fun googleSource(): String {
        return pref.getString("DB_GOOGLE_SOURCE")
    }

    fun googleUrl(): String {
        return pref.getString("DB_GOOGLE_URL")
    }

    fun saveBranchCampaignData(source: String?, medium: String?, campaign: String?) {
        // Writes the three keys that marketingSource, marketingMedium and marketingCampaign read
        // back.
        pref.putString("SOURCE", source)
        pref.putString("MEDIUM", medium)
        pref.putString("CAMPAIGN", campaign)
    }
}
