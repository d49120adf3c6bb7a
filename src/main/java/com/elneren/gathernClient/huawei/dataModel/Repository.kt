/*
 * Repository is a singleton that keeps the app's local state and builds its network requests.
 * Small values live in shared preferences through Pref. Sign-in state, the cached app-data JSON
 * and user fields live in single-row tables reached through the content resolver, and every query
 * there selects the row whose id is "1". Cached app data feeds the chat base URL, city names and
 * advertisement labels, so it must be stored through setAppData before the chat calls can form
 * full URLs. Each request goes through Connect's builder and ends with callJson, which hands the
 * response to the caller's listener.
 */
package com.elneren.gathernClient.huawei.dataModel

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabaseCorruptException
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.DbContracts.TableAppData
import com.elneren.gathernClient.huawei.helper.DbContracts.TableSingedUser
import com.elneren.gathernClient.huawei.helper.DbContracts.TableUserData
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.Pref
import com.elneren.gathernClient.huawei.helper.ProgressRequestBody
import com.elneren.gathernClient.huawei.helper.TAG
import com.elneren.gathernClient.huawei.helper.getGson
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.toUrl
import okhttp3.MultipartBody
import org.json.JSONException
import org.json.JSONObject
import java.io.File

object Repository {

    /**
     * The preference store is fetched once, when Repository is first accessed, and then shared by
     * every getter and setter below.
     */
    private val pref: Pref = Pref.getPref()

    /**
     * Read once at first access and never reassigned, so a null application at that moment leaves
     * every content-resolver call made through this field a no-op.
     */
    val appCtx: App? = App.application

    /**
     * Same value as appCtx, captured the same way; only getUserData reads it.
     */
    private val ctx: App? = App.application

    fun getIsNewHome(): Boolean { return pref.getBoolean("is_new_home") }

    fun putIsNewHome(isNew: Boolean) { pref.putBoolean("is_new_home", isNew) }

    fun setUnitResult(result: String) { pref.putString("UNIT_RESULT", result) }

    fun getUnitResult(): String { return pref.getString("UNIT_RESULT") }

    fun setBadge(badge: Int) { pref.putInt("BADGE", badge) }

    fun setNights(newNights: Int) { pref.putInt("Nights", newNights) }

    fun getNights(): Int { return pref.getInt("Nights") }

    fun getCityId(): String { return pref.getString("cityId") }

    fun getCityName(): String { return pref.getString("cityName") }

    fun setCityNameAndId(cityName: String, cityId: String) { pref.putString("cityName", cityName); pref.putString("cityId", cityId) }

    private fun getAppOpens() = pref.getInt("APP_OPENS")

    /**
     * Read-modify-write counter that getAdvertisementText uses to pick a label; each call adds
     * exactly one.
     */
    fun setAppOpens() {
        val count = getAppOpens()
        val newValue = count + 1
        pref.putInt("APP_OPENS", newValue)
    }

    fun getIsHuawei(): Boolean = pref.getBoolean("isHuawei")

    fun setIsHuawei(huawei: Boolean) { pref.putBoolean("isHuawei", huawei) }

    fun checkInApi(): String { return pref.getString("FROM_DATE") }

    fun checkoutApi(): String { return pref.getString("TO_DATE") }

    /**
     * The check-out date may be null; callMapUnits later reads both values back through checkInApi
     * and checkoutApi.
     */
    fun setEventDateApi(from: String, to: String?) { pref.putString("FROM_DATE", from); pref.putString("TO_DATE", to) }

    fun getClientId(): String = pref.getString("USER_ID")

    fun setClientId(clientId: String) { pref.putString("USER_ID", clientId) }

    fun setChatToken(token: String) { pref.putString("CHAT_TOKEN", token) }

    /**
     * Upsert on row id 1. The comparison binds after the elvis, so it reads (count ?: 0) <= 0, and
     * a null cursor counts as an empty table and leads to an insert.
     */
    fun setSingedState(isSinged: Int) {
        val uri = TableSingedUser().baseUri
        val singedArgs = arrayOf("1")
        val query = appCtx?.contentResolver?.query(uri, null, "id=?", singedArgs, null)
        val cv = ContentValues()
        cv.put(TableSingedUser().signState, isSinged)
        if (query?.count ?: 0 <= 0) {
            appCtx?.contentResolver?.insert(uri, cv)
        } else {
            appCtx?.contentResolver?.update(uri, cv, "id=?", singedArgs)
        }
        // The cursor is closed after the write, whichever branch ran.
        query?.close()
    }

    /**
     * Reads the application at call time rather than through the cached appCtx; it returns 0 when
     * there is no row or no cursor.
     */
    fun getSignedState(): Int {
        val uri = TableSingedUser().baseUri
        val sd = arrayOf("1")
        val query = App.application?.contentResolver?.query(uri, null, "id=?", sd, null)
        var state = 0
        if (query?.moveToNext() == true) {
            state = query.getInt(query.getColumnIndex(TableSingedUser().signState))
        }
        query?.close()
        return state
    }

    /**
     * Same lookup as getSignedState, but through the appCtx captured when the object was
     * initialised.
     */
    fun getSingedState(): Int {
        val uri = TableSingedUser().baseUri
        val sd = arrayOf("1")
        val query = appCtx?.contentResolver?.query(uri, null, "id=?", sd, null)
        var state = 0
        if (query?.moveToNext() == true) {
            state = query.getInt(query.getColumnIndex(TableSingedUser().signState))
        }
        query?.close()
        return state
    }

    fun getChatToken(): String { return pref.getString("CHAT_TOKEN") }

    /**
     * A new map is built on each call so callers can add to it, as the send-message methods do
     * with X-Socket-Id.
     */
    private fun getChatHeaders() : HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer ${getChatToken()}"
        return headers
    }

    fun getFireBaseToken(): String { return pref.getString("FIREBASE_TOKEN") }

    fun setFireBaseToken(token: String) { pref.putString("FIREBASE_TOKEN", token) }

    fun setForceUpdate(isForceUpdate: Boolean) { pref.putBoolean("isForceUpdate", isForceUpdate) }

    fun getForceUpdate(): Boolean { return pref.getBoolean("isForceUpdate") }

    fun setLatLng(lat: String?, lon: String?) { pref.putString("lat", lat); pref.putString("lon", lon) }

    fun getDefaultCityId(): Int { return pref.getInt("CURRENT_CITY") }

    fun lat() : String { return pref.getString("lat") }

    fun lng() : String { return pref.getString("lon") }

    fun selectedLang() = pref.getString("SELECTED_LANG")

    fun setArabic() { pref.putString("SELECTED_LANG", "ar") }

    fun setEn() { pref.putString("SELECTED_LANG", "en") }

    /**
     * Returns the whole app-data JSON text, or "" when the row is missing, the column holds null,
     * or the database reports corruption; other exceptions are not caught here.
     */
    fun getAppData(): String{
        try {
            val uri = TableAppData().baseUri
            val sd = arrayOf("1")
            val query = App.application?.contentResolver?.query(uri, null, "id=?", sd, null)
            var result: String = ""
            if (query?.count ?: 0 > 0) {
                // The count check above guarantees a row exists, so this move lands on it before
                // the read.
                query?.moveToNext()
                result = query!!.getString(query.getColumnIndex(TableAppData().allData)) ?: ""
            }else{
                result = ""
            }
            query?.close()
            return result
        }catch (ex : SQLiteDatabaseCorruptException){
            ex.printStackTrace()
            return ""
        }
    }

    /**
     * Any failure while reading or parsing becomes null, so every caller treats missing app data
     * and malformed app data the same way.
     */
    fun getAppDataModel() : AppData? = try {
        val data = getAppData()
        Globals.getGson().fromJson(data, AppData::class.java)
    } catch (ex : Exception) {
        ex.printStackTrace()
        null
    }

    // Rotates through the advertisement labels by the number of app opens.
    fun getAdvertisementText() : String {
        val appData = getAppDataModel()
        val size = appData?.advertisementLabels?.size ?: 0
        val count = getAppOpens()
        logs(TAG, "size $size opensCount $count")
        // An open count of 0 yields no label, even when labels exist.
        if (size == 0 || count == 0) return ""
        // Example: 3 labels and 7 opens give index 7 % 3 = 1, the second label; counts 3, 6, 9
        // wrap back to the first label.
        val index = count % size
        logs(TAG, "index $index")
        return appData?.advertisementLabels?.get(index) ?: ""
    }

    fun getCityNameById(cityId: String): String {
        // City ids are compared as text, so a numeric id of 5 matches cityId "5"; the result is ""
        // when app data is missing or no city matches.
        return getAppDataModel()?.data?.cities?.firstOrNull { it?.id?.toString() == cityId }?.name ?: ""
    }

    /**
     * Same insert-or-update rule as setSingedState, on the app-data table; a null value is stored
     * as null, which getAppData reads back as "".
     */
    fun setAppData(value: String?) {
        try {
            val uri = TableAppData().baseUri
            val sd = arrayOf("1")
            val query = App.application?.contentResolver?.query(uri, null, "id=?", sd, null)
            val cv = ContentValues()
            cv.put(TableAppData().allData, value)
            if (query?.count ?: 0 <= 0) {
                App.application?.contentResolver?.insert(uri, cv)
            } else {
                App.application?.contentResolver?.update(uri, cv, "id=?", sd)
            }
            query?.close()
        }catch (ex: SQLiteDatabaseCorruptException){
            ex.printStackTrace()
        }
    }

    /**
     * The result is "" when app data is missing, and every chat URL below then reduces to its bare
     * path.
     */
    fun getChatBase() = getAppDataModel()?.chatConfig?.baseUrl ?: ""

    /**
     * The profile is kept as Gson JSON in preferences under "profile", written by setProfile; a
     * parse failure returns null.
     */
    fun getProfile() : ProfileModel? = try {
        val result = pref.getString("profile")
        logs("EventHandlerTag", "getProfile result $result")
        getGson().fromJson(result, ProfileModel::class.java)
    } catch (ex : Exception) {
        ex.printStackTrace()
        logs("EventHandlerTag", "getProfile result $ex")
        null
    }

    /**
     * Each accessor below runs its own query of row 1 in the user table.
     */
    fun email() = getUserData(TableUserData().email)

    fun mobile() = getUserData(TableUserData().mobile)

    fun lastName() = getUserData(TableUserData().lastName)

    fun firstName() = getUserData(TableUserData().firstName)

    fun getToken(): String = getUserData(TableUserData().access_token)

    fun badge(): Int = pref.getInt("BADGE")

    /**
     * Gson serialises a null list as the text "null", which getMapList then parses back to null.
     */
    fun saveMapList(currentMapList: ArrayList<SearchModel.Item>?) { pref.putString("MAP_LIST", Gson().toJson(currentMapList)) }

    /**
     * This has no try, so malformed stored JSON throws to the caller.
     */
    fun getMapList(): ArrayList<SearchModel.Item>? = Gson().fromJson(
        pref.getString("MAP_LIST"), object : TypeToken<ArrayList<SearchModel.Item>>() {}.type
    )

    /**
     * Returns false only for a null model; otherwise it stores the JSON and returns true, which
     * callProfile uses to choose the model it reports.
     */
    fun setProfile(model: ProfileModel?) : Boolean {
        logs("EventHandlerTag", "setProfile model $model")
        model ?: return false
        val signedInfo = getGson().toJson(model)
        pref.putString("profile",signedInfo)
        logs("EventHandlerTag", "finishing setProfile $model")
        return true
    }

    /**
     * field is a column name in the user table; any exception, a missing row or a null value all
     * yield "".
     */
    private fun getUserData(field : String) : String {
        try {
            val uri = TableUserData().baseUri
            val sd = arrayOf("1")
            val query = ctx?.contentResolver?.query(uri, null, "id=?", sd, null)
            var result = ""
            if ((query?.count ?: 0) > 0) {
                query?.moveToNext()
                // The query was already checked for null through its count, so the fallback column
                // 0 is not reached in practice.
                result = query?.getString(if (query != null) query.getColumnIndex(field) else 0) ?: ""
            }
            query?.close()
            return result
        }catch (ex: java.lang.Exception){
            ex.printStackTrace()
        }

        return ""
    }

    /**
     * The log-out endpoint is called with action=delete, and the access token is taken from
     * App.token.
     */
    fun callDelete(listenJson: Connect.ListenJson) = Connect.getInstance()
        .api("profile/log-out?access-token=" + App.token + "&action=delete")
        .callJson(listenJson)

    fun cancelReservation(
        reservationId: String,
        reason: String,
        currentRefundType: String,
        listenJson: Connect.ListenJson
    ) = Connect.getInstance()
        .api("reservation/cancel-process")
        .bodyMap(HashMap<String, String>().apply {
            // The form keys id, reason and type carry the reservation id, the cancellation reason
            // and the refund type.
            this["id"] = reservationId
            this["reason"] = reason
            this["type"] = currentRefundType
        })
        .callJson(listenJson)

    fun getWalletData(pageIndex: Int, listenJson: Connect.ListenJson) =
        Connect.getInstance().api("profile/wallet?page=$pageIndex").callJson(listenJson)

    fun getReservationList(pageIndex: Int, listenJson: Connect.ListenJson) =
        Connect.getInstance()
            .api("reservation/list?page=$pageIndex")
            .callJson(listenJson)

    /**
     * This uses the token passed in rather than App.token, so the caller decides which token the
     * visit is tracked under.
     */
    fun trackingSystem(listenJson: Connect.ListenJson, token: String, data: String) =
        Connect.getInstance()
            .api("tracking-system/unit-visits?access-token=$token")
            .bodyMap(HashMap<String, String>().apply { this["visit_data"] = data })
            .callJson(listenJson)

    /**
     * This targets the chat server, built from the app-data base URL, with the bearer chat token
     * instead of the main API.
     */
    fun addContact(chatUid: String, unitId: String, listenJson: Connect.ListenJson) =
        Connect.getInstance()
            .url(getChatBase() + "/user_chat/check_chat_users")
            .headersMap(getChatHeaders())
            .bodyMap(HashMap<String, String>().apply {
                this["chat_uid"] = chatUid
                this["unit_id"] = unitId
                // chat_type is sent as "1", the value every chat call in this object uses.
                this["chat_type"] = "1"
            }).callJson(listenJson)

    fun setFavorite(unitId: String, listenJson: Connect.ListenJson) =
        Connect.getInstance()
            .api("favourite/add")
            .bodyMap(HashMap<String, String>().apply { this["unit_id"] = unitId })
            .callJson(listenJson)

    fun getBootstrap(listenJson: Connect.ListenJson, lat: String?, lng: String?) =
        Connect.getInstance().api(
            "main/bootstrap?version=9.7.4&platform=android&lat=" + lat +
                    "&lng=" + lng + "&access-token=" + App.token
        ).headersMap(null, false).callJson(listenJson)

    /**
     * The calendar is requested by unit id and paged by nothing.
     */
    fun getCalender(unitId: String, listenJson: Connect.ListenJson) =
        Connect.getInstance().api("chalet/calendar?id=$unitId").callJson(listenJson)

    fun callAppData(listenJson: Connect.ListenJson?) = Connect.getInstance()
        .api("main/appdata")
        .callJson(listenJson)

    /**
     * Unread counts are requested for the stored client id, through the same base URL and chat
     * headers as the other chat calls.
     */
    fun callUnReadMsg(listenJson: Connect.ListenJson) {
        Connect.getInstance()
            .url(getChatBase() + "/user_chat/unread_messages")
            .headersMap(getChatHeaders()).bodyJson(JSONObject().apply {
                put("user_id", getClientId())
                put("chat_type", 1)
            }).callJson(listenJson)
    }

    /**
     * The response text is parsed into a profile and cached through setProfile; the callback gets
     * null with the original code when parsing throws or the model is null.
     */
    fun callProfile(repoResult: RepoResult<ProfileModel>) {
        Connect.getInstance().api("profile").callJson { data, code ->
            try {
                val newModel = Globals.getGson().fromJson(data.toString(), ProfileModel::class.java)
                if (setProfile(newModel))
                   repoResult.result(newModel, code)
                 else
                    repoResult.result(null, code)
            } catch (ex : Exception) {
                ex.printStackTrace()
                repoResult.result(null, code)
            }
        }
    }

    /**
     * checkoutKey is appended directly after the check-in value, so the caller supplies its own
     * parameter prefix; for example, checkIn "A" and checkoutKey "&check_out=B" give
     * "check_in=A&check_out=B".
     */
    fun getUnitDetailsFromServer(unitId: String, checkIn: String, checkoutKey: String,
                                 referral: String, listenJson: Connect.ListenJson) {
        Connect.getInstance()
            .api("chalet/unit?id=$unitId&check_in=$checkIn$checkoutKey" +
                    "&expand=gallery,chalet,reviews,reviewsOverview,unitOptions,topReviews" +
                    "&referral=" + referral).callJson(listenJson)
    }

    fun callAdvancedSearch(filterBundle: Bundle, listenJson: Connect.ListenJson)
            = Connect.getInstance()
        .api("advanced/search?" + filterBundle.toUrl())
        .callJson(listenJson)

    /**
     * Example: zoom "12", lat "24.7", lng "46.6" and empty filters give
     * "advanced/map?zoom=12&lat=24.7&lng=46.6"; with an empty zoom the query starts "?&lat=".
     */
    fun callMap(filters: Bundle?, zoom: String?, lat: String?, lng: String?,
                listenJson: Connect.ListenJson) {

        val zoomString = if (zoom?.isNotEmpty() == true) "zoom=$zoom" else ""
        val latlng = if (lat != null && lat.isNotEmpty() && lng != null &&
            lng.isNotEmpty()) ("&lat=$lat" + "&lng=$lng") else ""
        val url = "advanced/map?" + zoomString + latlng +
                (if (filters?.toUrl()?.isNotEmpty() == true) ("&" + filters?.toUrl()) else "")
        Connect.getInstance().api(url).callJson(listenJson)
    }

    /**
     * The check-in and check-out dates come from the values stored by setEventDateApi.
     */
    fun callMapUnits(chaletId: String, listenJson: Connect.ListenJson) {
        Connect.getInstance()
            .api("advanced/units-map?check_in=${checkInApi()}&check_out=${checkoutApi()}&chalet_id=$chaletId")
            .callJson(listenJson)
    }

    /**
     * The provider id is sent both as provider_id and as receiver_id, and message_type "2" marks a
     * text message.
     */
    fun sendHostChatMsg(msg: String, socketId: String, msgId: String, providerId: String,
                        unitId: String, listenJson: Connect.ListenJson) {
        Connect.getInstance()
            .url(getChatBase() + "/user_chat/send_message")
            .bodyMap(HashMap<String, String>().apply {
                this["message_type"] = "2"
                this["content"] = msg
                this["unit_id"] = unitId
                this["provider_id"] = providerId
                this["client_id"] = getClientId()
                this["chat_type"] = "1"
                this["hash"] = msgId
                this["receiver_id"] = providerId
            }).headersMap(HashMap<String, String>().apply {
                this.putAll(getChatHeaders())
                // The socket id header is added on top of the bearer header.
                this["X-Socket-Id"] = socketId
            }).callJson(listenJson)
    }

    /**
     * When isSupp is "1" the chat uid becomes "1" followed by the client id, the same uid
     * sendSupportChatMsg uses, and unit_id is left out.
     */
    fun callChatDetails(isSupp: String, chatUid: String, unitId: String, pageIndex: Int = 1,
                        listenJson: Connect.ListenJson) {
        Connect.getInstance()
            .url(getChatBase() + "/user_chat/chat_details?page=$pageIndex")
            .headersMap(getChatHeaders()).bodyJson(
                JSONObject().apply {
                    put("is_support", isSupp)
                    put("chat_uid", if (isSupp == "1") ("1" + getClientId()) else chatUid)
                    put("chat_type", "1")
                    put("page", pageIndex)
                    if (isSupp != "1") {
                        put("unit_id", unitId)
                    }
                })
            .callJson(listenJson)
    }

    /**
     * message_type is "3" whenever a file is given, but the attachment part is added only when
     * progressBody is also non-null.
     */
    fun sendSupportChatMsg(msg: String, socketId: String, msgId: String, file: File? = null,
                           progressBody: ProgressRequestBody? = null,
                           listenJson: Connect.ListenJson) {
        Connect.getInstance(0L).url(getChatBase() + "/send_message")
            .bodyPart(MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                addFormDataPart("message_type", if ( file == null ) "2" else "3")
                addFormDataPart("content", msg)
                addFormDataPart("conversation_id", "0")
                addFormDataPart("client_id", getClientId())
                addFormDataPart("chat_type", "1")
                // This uid matches the support-chat uid that callChatDetails builds.
                addFormDataPart("chat_uid", "1" + getClientId())
                addFormDataPart("hash", msgId)
                if (file != null && progressBody != null) {
                    addFormDataPart("attachment[0]", file.name, progressBody)
                }
            }).headersMap(HashMap<String, String>().apply {
                this.putAll(getChatHeaders())
                this["X-Socket-Id"] = socketId
            }).callJson(listenJson)
    }

    /**
     * The page number is sent both in the URL and in the JSON body.
     */
    fun callChatList(searchText: String, pageIndex: Int = 1, listenJson: Connect.ListenJson) {
        Connect.getInstance()
            .url(getChatBase() + "/user_chat/chats?page=$pageIndex")
            .headersMap(getChatHeaders()).bodyJson(
                JSONObject().apply {
                    put("chat_type", 1)
                    put("search_text", searchText)
                    put("page", pageIndex)
                })
            .callJson(listenJson)
    }

    /**
     * The declaration covers JSONObject.put, which can throw JSONException while the body is
     * built.
     */
    @Throws(JSONException::class)
    fun callGameAuth(authUrl: String, token: String, listenJson: Connect.ListenJson) {
        Connect.getInstance()
            .url(authUrl)
            .bodyJson(JSONObject().apply { put("game_data", token) })
            .callJson(listenJson)
    }

    /**
     * The callback gets a nullable model together with the response code, so callers must handle
     * the null case.
     */
    interface RepoResult<T> {
        fun result(model: T?, code: Int)
    }
}
