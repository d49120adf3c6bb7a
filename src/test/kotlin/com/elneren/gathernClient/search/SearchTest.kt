/*
 * Walks the whole search from Home. The search button opens a dialog whose pages are fragments of
 * HomePage, chosen in order: city, property type, then dates. Each step waits for its page's
 * fragment to resume, since SearchFlow.page looks pages up in the activity's fragment manager. The
 * results activity started by the date page is built from that intent. Its row count is then
 * checked against counts read straight from the test server: first a page of at least ten rows,
 * then, after scrolling to the end, every ad row (at most three) plus every unit.
 */
package com.elneren.gathernClient.search

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.ui.activities.HomePage
import com.elneren.gathernClient.huawei.ui.activities.SearchResult
import com.elneren.gathernClient.huawei.ui.fragments.SelectCityFrag
import com.elneren.gathernClient.huawei.ui.fragments.SelectDateFrag
import com.elneren.gathernClient.huawei.ui.fragments.SelectPropertyTypeFrag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SearchTest {

    @Test
    fun cityTypeAndDatesFromHomeListEveryFreeUnitOfTheCityPageByPage() {
        SearchFlow.start()
        val home = Robolectric.buildActivity(HomePage::class.java).setup().get()
        home.findViewById<View>(R.id.searchBtn).performClick()
        // The sheet shows after the tap and the city list fills from the server, so both are
        // awaited before Riyadh is tapped.
        TestSupport.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        TestSupport.waitFor { SearchFlow.find(SearchFlow.page<SelectCityFrag>(home), "Riyadh") != null }
        SearchFlow.click(SearchFlow.page<SelectCityFrag>(home), "Riyadh")
        TestSupport.waitFor { home.supportFragmentManager.fragments.any { it is SelectPropertyTypeFrag && it.isResumed } }
        val types = SearchFlow.page<SelectPropertyTypeFrag>(home)
        // The type page goes on only once a type is checked; the date page only with a check-in.
        assertFalse(types.findViewById<View>(R.id.continueTv).isEnabled)
        SearchFlow.click(types, "All property types")
        types.findViewById<View>(R.id.continueTv).performClick()

        TestSupport.waitFor { home.supportFragmentManager.fragments.any { it is SelectDateFrag && it.isResumed } }
        val dates = SearchFlow.page<SelectDateFrag>(home)
        dates.findViewById<View>(R.id.continueTv).performClick()
        // Continuing with no day tapped only shows the selectOne toast and leaves the page open.
        assertEquals(home.getString(R.string.selectOne), SearchFlow.toast())
        val checkIn = LocalDate.now().plusDays(40)
        val calendar = dates.findViewById<RecyclerView>(R.id.calenderRv)
        // Two taps make the range: check-in 40 days ahead, check-out two nights later. The same
        // dates go into the server queries below.
        SearchFlow.tapDay(calendar, checkIn)
        SearchFlow.tapDay(calendar, checkIn.plusDays(2))
        dates.findViewById<View>(R.id.continueTv).performClick()

        // next builds the activity the date page started with its own intent, so the results
        // screen gets the city and dates as the app sent them.
        val results = SearchFlow.next(home) as SearchResult
        val rv = results.findViewById<RecyclerView>(R.id.AllHouse_RecyclerView)
        // total counts units only. The wait below asks for ten rows as a first page, not for the
        // whole list.
        val total = SearchFlow.serverCount("city=1&check_in=$checkIn&check_out=${checkIn.plusDays(2)}")
        TestSupport.waitFor { (rv.adapter?.itemCount ?: 0) >= 10 }
        assertEquals("Riyadh", results.findViewById<TextView>(R.id.cityTv).text.toString())
        val first = SearchFlow.row(rv, 0)
        assertTrue(first.findViewById<TextView>(R.id.areaCityTv).text.startsWith("Riyadh"))
        assertTrue(first.findViewById<TextView>(R.id.totalPriceTv).text.isNotBlank())

        // Scrolling to the end loads the next page; the ads rows come first.
        val ads = SearchFlow.serverCount("city=1&check_in=$checkIn&check_out=${checkIn.plusDays(2)}", "advanced/ads-filter")
        // Scrolling to the last row and advancing the main looper 100 ms lets the list ask for its
        // next page. The wait ends only when the ads, capped at three, plus every unit are listed,
        // the same sum SearchFlow.listed computes.
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        TestSupport.waitFor { rv.adapter!!.itemCount == minOf(3, ads) + total }
    }
}
