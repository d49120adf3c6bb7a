package com.elneren.gathernClient.huawei.dataModel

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

// Maps a screen's simple class name to its analytics event source name
fun String?.mapSource(): String {
    logs("EventHandlerTag", "this $this")
    // Matching is by plain string equality on simple names, and the first matching branch wins. A
    // null receiver, or any name not listed, falls through to the empty string.
    return when (this) {
        // Keys are simple names, not full class names. Renaming a class changes its key, and it
        // silently maps to "" from then on.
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
        // The verification screen reports the sign-in event rather than a screen_ name.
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
        // Both payment screens report the same checkout event, so analytics cannot tell them
        // apart.
        MergedPaymentFromBackend::class.java.simpleName -> {
            "screen_unit_checkout"
        }
        MergedPayment::class.java.simpleName -> {
            "screen_unit_checkout"
        }
        // The calendar sheet shares its event name with SelectDateFrag.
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
