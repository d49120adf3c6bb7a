/*
 * Describes one reservation as Gson-mapped data classes covering dates, prices, host, unit,
 * chalet, chat and arrival details, all read from a single JSON object. Gson fills ReservationView
 * and builds each nested class from the matching sub-object. Keys given in @SerializedName map to
 * differently named properties, and the other properties use their own names as keys. Every
 * property is nullable, so a missing key or a JSON null leaves null and callers must check each
 * value. Only isCheckinToday and Image.urls are var, so they can be changed after parsing.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.SerializedName

/**
 * The class has no no-argument constructor, so Gson creates it without running the constructor,
 * and nullability rests only on the ? types. Money values such as price, total, paid and remaining
 * stay as the server's text and must be parsed before arithmetic; commission alone is a Double.
 * checkInHour and checkinHour are separate properties, read from check_in_hour and checkinHour.
 * The host name arrives both at top level and inside HostInfo. Properties typed Any? become a map,
 * list, string, Double or boolean, depending on the JSON. reportsTags is a LinkedHashMap, so its
 * entries keep the order they have in the JSON.
 */
data class ReservationView (
    val unitReservation: UnitReservation?,
    @SerializedName("day_price_format" )
    val dayPriceFormat:String?,
    val color: String?,
    var isCheckinToday: Boolean?,
    @SerializedName("arrival_data" )
    val arrivalInfo: ArrivalInfo?,
    val cancelPolicy: String?,
    @SerializedName("host_info") val host_info: HostInfo?,
    @SerializedName("hostinfo_status") val hostinfoStatus: Int?,
    @SerializedName("host_name") val hostName: String?,
    val success: Boolean?,
    val msg: String?,
    @SerializedName("bank_id") val bankId: Int?,
    val capacity: String?,
    val vatAmount: String?,
    val vatRecord: String?,
    val allowEdit: Boolean?,
    val allowCancel: Boolean?,
    val chalet: UnitModel.Chalet?,
    @SerializedName("chalet_category_text") val chaletCategoryText: String?,
    val chaletCover: String?,
    @SerializedName("chalet_for_text") val chaletForText: String?,
    @SerializedName("chalet_id") val chaletId: Int?,
    @SerializedName("chalet_location") val chaletLocation: BookingItem.ChaletLocation?,
    @SerializedName("chalet_map_image") val chaletMapImage: String?,
    val chaletName: String?,
    @SerializedName("chalet_original_title") val chaletOriginalTitle: String?,
    @SerializedName("chat_options") val chatOptions: ChatOptions?,
    @SerializedName("check_in") val checkIn: String?,
    @SerializedName("check_in_hijri") val checkInHijri: BookingItem.CheckInHijri?,
    @SerializedName("check_in_hour") val checkInHour: String?,
    @SerializedName("check_in_label") val checkInLabel: String?,
    @SerializedName("check_out") val checkOut: String?,
    @SerializedName("check_out_hijri") val checkOutHijri: BookingItem.CheckOutHijri?,
    @SerializedName("check_out_hour") val checkOutHour: String?,
    @SerializedName("check_out_label") val checkOutLabel: String?,
    val checkinHour: String?,
    val checkoutHour: String?,
    val commission: Double?,
    val couponCode: String?,
    val couponDiscount: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("created_at_format") val createdAtFormat: String?,
    @SerializedName("credit_type") val creditType: Int?,
    @SerializedName("credit_types") val creditTypes: CreditTypes?,
    @SerializedName("day_price") val dayPrice: String?,
    @SerializedName("direction_area") val directionArea: String?,
    val downPayment: String?,
    val downPaymentFor: String?,
    @SerializedName("expire_at") val expireAt: String?,
    @SerializedName("expire_limit") val expireLimit: Int?,
    @SerializedName("from_gn") val fromGn: Int?,
    val id: Int?,
    val insurance: String?,
    val isUnitPublished: Boolean?,
    val marsool: Boolean?,
    val message: Any?,
    @SerializedName("new_bank_id") val newBankId: Int?,
    val nights: Int?,
    val notes: String?,
    val paid: String?,
    val paymentMethod: String?,
    val paymentMethodKey: String?,
    val poolType: String?,
    val price: String?,
    val priceRaw: String?,
    @SerializedName("price_before_discount") val priceBeforeDiscount: String?,
    @SerializedName("provider_id") val providerId: Int?,
    val remaining: String?,
    @SerializedName("reserve_manager_mobile") val reserveManagerMobile: String?,
    val secondsAgo: Int?,
    val services: ArrayList<FeesModelItem>?,
    val since: String?,
    val sinceDate: String?,
    val sleepover: Int?,
    @SerializedName("sleepover_hour") val sleepoverHour: Any?,
    @SerializedName("sleepover_price") val sleepoverPrice: String?,
    val status: Int?,
    val statusText: String?,
    val total: String?,
    val type: Int?,
    @SerializedName("uid_number") val uidNumber: Any?,
    @SerializedName("unit_custom_title") val unitCustomTitle: String?,
    @SerializedName("unit_id") val unitId: Int?,
    val unitName: String?,
    @SerializedName("unit_original_title") val unitOriginalTitle: String?,
    @SerializedName("unit_url") val unitUrl: String?,
    @SerializedName("user_email") val userEmail: String?,
    @SerializedName("user_mobile") val userMobile: String?,
    @SerializedName("user_name") val userName: String?,
    val wallet: Wallet?,
    @SerializedName("ReportsTags" ) val reportsTags : LinkedHashMap<String, String>?

    ){
        // Unit summary read from the unitReservation key: a cover thumbnail plus review figures.
        // totalPresent is a Double, so an integer in the JSON still parses, for example 87 becomes
        // 87.0.
        data class UnitReservation (
            val coverphoto: Coverphoto?,
            @SerializedName("total_reviews") val totalReviews: Int ?,
            @SerializedName("total_present") val totalPresent: Double?

        ){
            /**
             * Only the thumb key is read, and Gson skips any other keys in this object.
             */
            data class Coverphoto (val thumb: String?)
        }

    // Filled from the arrival_data object. image nests an Image, and the numeric type is passed
    // through without being interpreted here.
    data class ArrivalInfo (
        val type: Int?,
        val info: String?,
        val mobile: String?,
        @SerializedName("otherInfo" ) val otherInfo: String?,
        @SerializedName("image" ) val image : Image?
    )
    // urls is a var, so the list can be swapped after parsing. Gson builds it as an ArrayList in
    // JSON array order.
    data class Image (
        val head: String ? ,
        val url: String ? ,
        var urls : ArrayList<String>?
    )
    // Read from host_info. hostResidentType is numeric, and every other field stays a string,
    // including hostDob, which is not parsed as a date.
    data class HostInfo (
        @SerializedName("host_dob") val hostDob : String ? ,
        @SerializedName("host_gender") val hostGender : String? ,
        @SerializedName("host_identification_number") val hostIdentificationNumber : String? ,
        @SerializedName("host_name") val hostName : String? ,
        @SerializedName("host_resident_type") val hostResidentType : Int? ,
    )
    // amount is text, like the other money values, so parse it before any calculation.
    data class Wallet(
        val amount: String?,
    )
    // A full chalet record with its own Address, Coverphoto and TotalReview types.
    // ReservationView.chalet is declared as UnitModel.Chalet, so editing this class does not
    // change how that property is read. lat and lng arrive as strings and need converting before
    // any distance math.
    data class Chalet (
        val address: Address? ,
        val cancelPolicy: String? ,
        @SerializedName("cats_ids") val catsIds: List<Int> ? ,
        @SerializedName("chalet_for") val chaletFor: Int? ,
        @SerializedName("chalet_for_text") val chaletForText: String? ,
        @SerializedName("check_in_hour" ) val checkInHour: String? ,
        @SerializedName("check_out_hour" ) val checkOutHour: String?,
        val coverphoto: Coverphoto? ,
        val description: String? ,
        @SerializedName("description_en" ) val descriptionEn: String? ,
        val direction: String? ,
        @SerializedName("distance_in_km" ) val distanceInKm: String? ,
        val id: Int? ,
        val insurance: String? ,
        val lat: String? ,
        val lng: String? ,
        @SerializedName("map_image" ) val mapImage: String? ,
        val paymentsMethods: List<String> ? ,
        val published: Int? ,
        val reserveConditions: ArrayList<String> ? ,
        @SerializedName("selected_check_in" ) val selectedCheckIn: String? ,
        @SerializedName("show_desc" ) val showDesc: Int? ,
        val starCount: Int? ,
        val status: Int? ,
        val title: String? ,
        @SerializedName("title_en" ) val titleEn: String? ,
        val totalReview: TotalReview? ,
        val unitsCount: Int? ,
        val url: String? ,
        @SerializedName("views_count" ) val viewsCount: Int? ,
    ){
         // Area and city names as plain text.
         data class Address(
             val area: String? ,
             val city: String?
            )
         // _links is List<Any>, so each element becomes a map, list, string, Double or boolean,
         // depending on its JSON form.
         data class Coverphoto (
            @SerializedName("base_url" ) val baseUrl: String? ,
            val full: String? ,
            val id: Int? ,
            @SerializedName("_links" ) val links: List<Any> ? ,
            val path: String? ,
            val thumb: String?
            )

         // A numeric rating in points, paired with a display text.
         data class TotalReview (
            val points: Double? ,
            val text: String?
        )
    }
    // placeId is Any?, so a numeric id parses as a Double and a quoted id as a String, and callers
    // must check which they got.
    data class ChaletLocation(
        val address: String?,
        val id: Int?,
        @SerializedName("item_id") val itemId: Int?,
        val lat: String?,
        val lng: String?,
        @SerializedName("place_id") val placeId: Any?
    )
    // Ids that identify a conversation: chalet, unit and the recipient toId, plus the chatUid
    // string.
    data class ChatOptions(
        @SerializedName("chalet_id") val chaletId: Int?,
        @SerializedName("to_id") val toId: Int?,
        @SerializedName("unit_id") val unitId: Int?,
        @SerializedName("chat_uid") val chatUid: String?
    )
    // Hijri-calendar pieces of the check-in date, all kept as strings.
    data class CheckInHijri(
        val all: String?,
        val label: String?,
        val month: String?,
        val num: String?
    )
    // Same four string fields as CheckInHijri, declared as a separate type.
    data class CheckOutHijri(
        val all: String?,
        val label: String?,
        val month: String?,
        val num: String?
    )
    // Kotlin names cannot start with a digit, so the JSON keys "1" and "2" map to x1 and x2. For
    // example, {"1":"a","2":"b","3":"c"} gives x1 = "a" and x2 = "b", and key "3" is dropped.
    data class CreditTypes(
        @SerializedName("1") val x1: String?,
        @SerializedName("2") val x2: String?
    )


}
