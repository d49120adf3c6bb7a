/*
 * Checks two search rules on the app's own objects rather than through Home: how FilterSheet's
 * filter fields become the query string, and how the date page limits a stay and stores it. Both
 * tests first call SearchFlow.start so a signed-in user and stored app data exist. The filter test
 * resets the filter list and sets the city through Globals before building bundles. The date test
 * hosts SelectDateFrag in a bare FragmentActivity and taps its calendar cells. FilterSheet's
 * fields are shared statics, so the filter test ends with RESET_Filter, after which no price range
 * is sent.
 */
package com.elneren.gathernClient.search

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.initFilterList
import com.elneren.gathernClient.huawei.helper.toUrl
import com.elneren.gathernClient.huawei.ui.dialog.FilterSheet
import com.elneren.gathernClient.huawei.ui.fragments.SelectDateFrag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SearchRulesTest {

    /** Bounds at their defaults send no range; a top at the bound is open-ended ("+", escaped). */
    @Test
    fun theFilterStateBecomesTheQueryString() {
        SearchFlow.start()
        val app = App.application!!
        // With only the filter list reset and the city set, keysBundle(false, "", g) yields
        // nothing but city=1.
        app.initFilterList()
        val g = Globals(app)
        g.setCityNameAndId("Riyadh", "1")
        assertEquals("city=1", FilterSheet.keysBundle(false, "", g).toUrl())
        // Empty and "ALL" values are dropped; only "+" is escaped.
        val bundle = Bundle().apply { putString("&a=", ""); putString("&b=", "ALL"); putString("&query=", "a b+") }
        assertEquals("query=a b%2B", bundle.toUrl())

        // Raising only the price bottom to 200 keeps the price top at its default, so the range
        // reads 200-4000 followed by an escaped plus. The area top of 1000 sends space[]=0-1000.
        FilterSheet.minSelectedPrice = 200
        FilterSheet.maxSelectedAreas = 1000
        FilterSheet.personCount = "4"
        FilterSheet.sortingList.first { it.id == "price_lowest" }.isChecked = true
        // Passing true with "7" adds zone=7. The result is split into a set because the order of
        // the keys is not checked.
        val query = FilterSheet.keysBundle(true, "7", g).toUrl().split("&").toSet()
        assertEquals(setOf("zone=7", "city=1", "prices[]=200-4000%2B", "space[]=0-1000", "person_count=4", "orderby=price_lowest"), query)

        // Lowering the price top to 1500 closes the range, so no plus follows it.
        FilterSheet.maxSelectedPrice = 1500
        assertTrue("prices[]=200-1500" in FilterSheet.keysBundle(false, "", g).toUrl().split("&"))
        FilterSheet.RESET_Filter()
        assertFalse(FilterSheet.keysBundle(false, "", g).toUrl().contains("prices"))
    }

    /** The daily frame allows at most 180 nights; a range sets the check-in and the nights. */
    @Test
    fun theDatePageLimitsNightsAndSetsTheStay() {
        SearchFlow.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = SelectDateFrag.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val view = page.requireView()
        val calendar = view.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.calenderRv)
        // The daily button picks the daily frame, the one whose 180-night limit is checked here.
        view.findViewById<View>(R.id.dailyBtn).performClick()
        val checkIn = LocalDate.now().plusDays(10)
        SearchFlow.tapDay(calendar, checkIn)
        // A check-out 181 nights after check-in is refused with the toast. The next tap, three
        // nights after check-in, completes the range instead.
        SearchFlow.tapDay(calendar, checkIn.plusDays(181))
        assertEquals(activity.getString(R.string.cantSelectMore) + " 180 " + activity.getString(R.string.night),
            SearchFlow.toast())
        SearchFlow.tapDay(calendar, checkIn.plusDays(3))
        assertEquals(3, App.homeCachedData.nights)
        assertEquals(checkIn.toString(), App.homeCachedData.checkIn)
        assertTrue(view.findViewById<TextView>(R.id.dateTv).text.isNotEmpty())
    }
}
