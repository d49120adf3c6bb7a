/*
 * Defines the shape of a JSON payload that Gson turns into Kotlin objects. AppData is the root,
 * and each nested data class stands for a nested JSON object or for one element of a JSON array.
 * Data moves one way, from the parsed JSON into these holders. Only nationalDay and filterList are
 * var, so callers can replace them after parsing. Almost every property is nullable, so readers
 * must expect null for any key the JSON leaves out.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.HashMap

data class AppData(
    @SerializedName("national_day") var nationalDay: Int?,
    @SerializedName("sponsor_banner_url") val sponsorBannerUrl: String,
    @SerializedName("sponsor_logo_in_search") val sponsorLogoInSearch: String,
    @SerializedName("sponsor_banner") val sponsorBanner : String,
    @SerializedName("advertisement_labels") val advertisementLabels : ArrayList<String>?,
    val game: Game?,
    val game_banner: Boolean?,
    val tamara: Tamara?,
    @SerializedName("home_banner") val homeBanner: ArrayList<HomeBanner>?,
    @SerializedName("chat_config") val chatConfig: ChatConfig?,
    val alriyadZones: ArrayList<AlriyadZones>?,
    val timeout: Int?,
    @SerializedName("contact_list")  val contactUsDialog: HashMap<String, DialogBtn>?,
    @SerializedName("support") val supportObject: SupportObject?,
    @SerializedName("socket") val socket: Socket?,
    @SerializedName("client_number") val clientNumber: String,
    val wallet: Int?,
    @SerializedName("android_version") val androidVersion: String?,
    @SerializedName("back_friday") val backFriday: BackFriday?,
    val banks: List<Bank>?,
    @SerializedName("banks_coupons") val banksCoupons: List<String>?,
    @SerializedName("cash_hours") val cashHours: List<CashHour>?,
    @SerializedName("confirm_ads_block") val confirmAdsBlock: Boolean?,
    val data: Data?,
    @SerializedName("expire_limit") val expireLimit: Int?,
    @SerializedName("iOS_version") val iOSVersion: String?,
    val keys: Keys?,
    @SerializedName("moi_agreement") val moiAgreement: MoiAgreement?,
    @SerializedName("sections_images") val sectionsImages: SectionsImages?,
    @SerializedName("show contact info") val showContactInfo: Boolean?,
    @SerializedName("skip_login") val skipLogin: Boolean?,
    val success: Boolean?
) {
    // Needs no annotations, because the snake_case Kotlin names are the JSON keys themselves, for
    // example server_url and exit_url.
    data class Game(
        val data: String?,
        val server_url: String?,
        val game_banner_url: String?,
        val exit_url: String?,
        val webview_url: String?
    )
    // Both values are nullable, and the whole object is null on AppData when the tamara key is
    // absent.
    data class Tamara(
        val status: Boolean?,
        val description: String?
    )
    // One element of the home_banner array. filterList stays mutable, so a caller can swap in a
    // filtered list of id/value pairs without copying the banner.
    data class HomeBanner(
        val id: String?,
        @SerializedName("check_in") val checkIn: String?,
        @SerializedName("check_out") val checkOut: String?,
        @SerializedName("city_id") val cityId: String?,
        @SerializedName("city_name") val cityName: String?,
        @SerializedName("riyadh_season") val riyadh_season  : Boolean?,
        val image: String?,
        @SerializedName("property_type") val propertyType: String?,
        @SerializedName("tracking_name") val trackingName: String?,
        @SerializedName("custom_flag") val customFlag: String?,
        @SerializedName("filter_list") var filterList: ArrayList<BannerFilterListIdValue>?
    )
    data class AlriyadZones(
        val id: Int?,
        val name: String?,
        val lat: String?,
        val lng: String?,
        val icon: String?
    )

    // Value type of the contact_list map, where each key of that JSON object becomes a map key.
    // sort is a String, so sorting by it compares text: "10" comes before "2".
    data class DialogBtn(
        val sort: String?,
        val action: String?,
        val title: String?,
        val hint: String?
    )

    data class Socket(
        val support: String?,
        val chat: String?
    )

    // Each property maps an explicit snake_case key to a camelCase name, including channel, which
    // maps to itself.
    data class SupportObject(
        @SerializedName("uid_from") val uidFrom: String?,
        @SerializedName("uid_to") val uidTo: String?,
        @SerializedName("channel") val channel: String?,
        @SerializedName("channel_id") val channelId: String?
    )

    data class BackFriday(
        @SerializedName("blf_banner") val blfBanner: BlfBanner?,
        @SerializedName("blf_status") val blfStatus: Int?,
        @SerializedName("blf_title") val blfTitle: String?
    ) {
        // The Any? properties take whatever JSON type arrives. Gson's defaults turn numbers into
        // Double (3 becomes 3.0), objects into maps and arrays into lists, so callers must check
        // the type before casting.
        data class BlfBanner(
            @SerializedName("base_url") val baseUrl: String?,
            val name: Any?,
            val order: Any?,
            val path: String?,
            val size: Any?,
            val type: Any?
        )
    }

    // Only bank_id is renamed. bankLogo, bankName and the others must appear in camelCase in the
    // JSON. owner is Any?, so its runtime type depends on the JSON.
    data class Bank(
        @SerializedName("bank_id") val bankId: Int?,
        val bankLogo: String?,
        val bankName: String?,
        val iban: String?,
        val id: Int?,
        val number: String?,
        val owner: Any?
    )

    // from and to are kept as raw strings, and nothing here parses or checks them.
    data class CashHour(
        val from: String?,
        val key: String?,
        val label: String?,
        val to: String?
    )

    // Shared id/value pair, used by both HomeBanner.filterList and Data.yaqeenCountriesList.
    data class BannerFilterListIdValue (
        val id: String?,
        val value: String?
    )

    // Groups lookup lists that appear together under the data key. Several element types repeat
    // the same id/value or id/name/order/status/type shape but stay separate classes.
    data class Data(
        @SerializedName("yaqeen_countries_list") val yaqeenCountriesList: ArrayList<BannerFilterListIdValue>?,
        val amenities: List<Amenity>?,
        val capacity: List<Capacity>?,
        @SerializedName("chalet_cats") val chaletCats: List<ChaletCat>?,
        val cities: ArrayList<City>?,
        @SerializedName("free_amenities") val freeAmenities: List<FreeAmenity>?,
        @SerializedName("kitchen_amenities") val kitchenAmenities: List<KitchenAmenity>?,
        @SerializedName("pool_types") val poolTypes: List<PoolType>?,
        @SerializedName("prices_list") val pricesList: List<Prices>?,
        val reviews: List<Review>?,
        @SerializedName("rooms_range") val roomsRange: List<RoomsRange>?,
        @SerializedName("toilet_amenities") val toiletAmenities: List<ToiletAmenity>?,
        @SerializedName("toilet_range") val toiletRange: List<ToiletRange>?,
        @SerializedName("unit_cats") val unitCats: List<UnitCat>?,
        @SerializedName("unit_labels") val unitLabels: List<UnitLabel>?
    ) {
        // order is a String, so numeric ordering needs a conversion first. icon is Any?, while the
        // other icon fields are typed Strings.
        data class Amenity(
            val icon: Any?,
            @SerializedName("icon_base_url") val iconBaseUrl: String?,
            @SerializedName("icon_path") val iconPath: String?,
            @SerializedName("icon_size") val iconSize: String?,
            @SerializedName("icon_type") val iconType: String?,
            val id: String?,
            val order: String?,
            val status: String?,
            val title: String?
        )

        data class Capacity(
            val id: String?,
            val value: String?
        )

        data class ChaletCat(
            val id: String?,
            val value: String?
        )

        // The null defaults for areas and dirs apply only when code builds a City directly. Gson
        // leaves them null when their keys are absent. City and Area ids are Int, while Dir ids
        // are String.
        data class City(
            val lat: String?,
            val lng: String?,
            var areas: ArrayList<Area>? = null,
            var dirs: ArrayList<Dir>? = null,
            val id: Int?,
            val name: String?
        ) {
            data class Area(
                val id: Int?,
                val name: String?
            )

            data class Dir(
                val id: String?,
                val value: String?
            )
        }

        data class FreeAmenity(
            val id: String?,
            val name: String?,
            val order: String?,
            val status: String?,
            val type: String?
        )

        data class KitchenAmenity(
            val id: String?,
            val name: String?,
            val order: String?,
            val status: String?,
            val type: String?
        )

        data class PoolType(
            val id: String?,
            val value: String?
        )

        data class Prices(
            val id: String?,
            val value: String?
        )

        data class Review(
            val id: String?,
            val value: String?
        )

        data class RoomsRange(
            val id: String?,
            val value: String?
        )

        data class ToiletAmenity(
            val id: String?,
            val name: String?,
            val order: String?,
            val status: String?,
            val type: String?
        )

        data class ToiletRange(
            val id: String?,
            val value: String?
        )

        data class UnitCat(
            val description: String?,
            val id: String?,
            val sort: String?,
            val status: String?,
            val title: String?
        )

        data class UnitLabel(
            val description: String?,
            val id: String?,
            val value: String?
        )
    }

    data class Keys(
        val authorized: Boolean?,
        val mixpanel: String?
    )

    // No annotations are present, so the JSON must use these exact camelCase keys.
    data class MoiAgreement(
        val messageAgreement: String?,
        val showAgreement: Boolean?,
        val userAgreement: Boolean?
    )

    // Each property holds one string per section, all nullable.
    data class SectionsImages(
        val camps: String?,
        val couples: String?,
        val events: String?,
        val family: String?,
        val offers: String?,
        val single: String?
    )
}
