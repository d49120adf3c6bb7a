/*
 * Robolectric tests of filtering and sorting on the search results: the filter sheet's live count,
 * the offers chip, the lowest-price sort, the ratings quick sheet, clearing a search that found
 * nothing, and the analytics event for an applied kitchen amenity. Each test opens results for one
 * night 50 days ahead through SearchFlow. It then compares what the screens show with counts the
 * test server gives for the same query string. FilterSheet's filter and sort state is reachable on
 * the class itself, which the second test uses to set it directly before a reload.
 */
package com.elneren.gathernClient.search

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.databinding.FilterSheetBinding
import com.elneren.gathernClient.huawei.ui.activities.SearchResult
import com.elneren.gathernClient.huawei.ui.dialog.FilterSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FilterTest {

    @Test
    fun theFilterCountsBeforeApplyingAndTheResultsFollowFilterChipAndSort() {
        SearchFlow.start()
        val checkIn = LocalDate.now().plusDays(50)
        // This query string for the stay is passed to the server-count helpers, with filter
        // parameters appended to it.
        val stay = "city=1&check_in=$checkIn&check_out=${checkIn.plusDays(1)}"
        val results = SearchFlow.openResults(checkIn, checkIn.plusDays(1))
        val rv = results.findViewById<RecyclerView>(R.id.AllHouse_RecyclerView)
        TestSupport.waitFor { (rv.adapter?.itemCount ?: 0) >= 10 }

        // The full filter: its live count follows each change before anything is applied.
        results.filter(results.findViewById(R.id.filterNumberTv))
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // The button text is the show string, the count and the propertyUnit string joined by
        // single spaces, so a count of 12 yields those three parts with 12 in the middle.
        fun count(n: Int) = results.getString(R.string.show) + " " + n + " " + results.getString(R.string.propertyUnit)
        // Waits until the sheet's count matches the server's unfiltered count, before any filter
        // is touched.
        TestSupport.waitFor { SearchFlow.find(sheet, count(SearchFlow.serverCount(stay))) != null }
        SearchFlow.click(sheet, results.getString(R.string.showOnlyOffers))
        val offers = SearchFlow.serverCount("$stay&has_offer=true")
        TestSupport.waitFor { SearchFlow.find(sheet, count(offers)) != null }
        // "Clear all", once confirmed, brings the count of every unit back.
        SearchFlow.click(sheet, results.getString(R.string.clearAll))
        // Clear all asks for confirmation, and only its positive button clears the filters.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        TestSupport.waitFor { SearchFlow.find(sheet, count(SearchFlow.serverCount(stay))) != null }
        SearchFlow.click(sheet, results.getString(R.string.showOnlyOffers))
        TestSupport.waitFor { SearchFlow.find(sheet, count(offers)) != null }
        SearchFlow.find(sheet, count(offers))!!.performClick()
        // One second of looper time lets the sheet close and the new results screen start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Applying the filter opens a new SearchResult rather than reloading the current one.
        val filtered = SearchFlow.next(results) as SearchResult
        val filteredRv = filtered.findViewById<RecyclerView>(R.id.AllHouse_RecyclerView)
        val listed = SearchFlow.listed("$stay&has_offer=true")
        TestSupport.waitFor { filteredRv.adapter?.itemCount == listed }
        // Every listed unit must carry a label that starts with a minus sign.
        for (i in 0 until listed) assertTrue(SearchFlow.row(filteredRv, i).findViewById<TextView>(R.id.labelTv).text.startsWith("-"))

        // Its chip clears it, which brings every unit back.
        val chips = filtered.findViewById<RecyclerView>(R.id.filterRv)
        SearchFlow.find(chips, filtered.getString(R.string.offersFilter))!!.let {
            (it.parent as View).findViewById<View>(R.id.closingArea).performClick()
        }
        // More rows than the offer count means the offers filter has been removed.
        TestSupport.waitFor { (filteredRv.adapter?.itemCount ?: 0) > offers }

        // Sorting by the lowest price orders the units after the ads.
        filtered.sort(filtered.findViewById(R.id.sortingTv))
        val sortSheet = ShadowDialog.getLatestDialog().window!!.decorView
        // The lowest-price option is further down the sort list, so it is scrolled into view and
        // laid out before it is found by its text.
        sortSheet.findViewById<RecyclerView>(R.id.recyclerView6).scrollToPosition(4)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        SearchFlow.click(sortSheet, filtered.getString(R.string.lowPrice))
        // Ads come first in the list, at most 3, so prices are read from the 10 rows that follow
        // them.
        val ads = SearchFlow.serverCount(stay, "advanced/ads-filter").coerceAtMost(3)
        TestSupport.waitFor { (filteredRv.adapter?.itemCount ?: 0) >= ads + 10 }
        val prices = (ads until ads + 10).map {
            // The price is the text before the first space, parsed as an integer.
            SearchFlow.row(filteredRv, it).findViewById<TextView>(R.id.oneNightPriceTV).text.split(" ")[0].toInt()
        }
        assertEquals(prices.sorted(), prices)

        // The ratings chip's quick sheet: a level, then "show results", reloads with it.
        chips.scrollToPosition(4)
        // The ratings chip may be off screen, so the chip list is scrolled and the test waits
        // until that chip can be found.
        TestSupport.waitFor { SearchFlow.find(chips, filtered.getString(R.string.ratings)) != null }
        SearchFlow.click(chips, filtered.getString(R.string.ratings))
        val quick = ShadowDialog.getLatestDialog().window!!.decorView
        TestSupport.waitFor { SearchFlow.find(quick, "8+ Very good") != null }
        SearchFlow.click(quick, "8+ Very good")
        SearchFlow.click(quick, filtered.getString(R.string.lbl_show_results))
        // The expected query keeps the lowest-price sort and adds the rating level.
        val rated = SearchFlow.listed("$stay&orderby=price_lowest&reviews[8]=8")

        TestSupport.waitFor { filteredRv.adapter?.itemCount == rated }
    }

    @Test
    fun clearingASearchWithoutResultsDropsItsFiltersAndSort() {
        SearchFlow.start()
        val checkIn = LocalDate.now().plusDays(50)
        val results = SearchFlow.openResults(checkIn, checkIn.plusDays(1))
        val rv = results.findViewById<RecyclerView>(R.id.AllHouse_RecyclerView)
        TestSupport.waitFor { (rv.adapter?.itemCount ?: 0) >= 10 }
        // A name that no unit has and a sort, then the list reloads as a chip reloads it.
        FilterSheet.chaletNameSt = "No such unit"
        // A name that matches no unit plus a checked sort, followed by a reload as a chip triggers
        // one, produce an empty result that shows the search-now button.
        FilterSheet.sortingList.first { it.id == "price_lowest" }.isChecked = true
        results.reloadRecyclerView()
        TestSupport.waitFor { results.findViewById<View>(R.id.searchNowTv).isShown }
        // Search now drops the search's filters and sort: the list refills with the unfiltered
        // stay, and no sort option may stay checked.
        results.findViewById<View>(R.id.searchNowTv).performClick()
        val all = SearchFlow.listed("city=1&check_in=$checkIn&check_out=${checkIn.plusDays(1)}")
        TestSupport.waitFor { (rv.adapter?.itemCount ?: 0) >= minOf(all, 10) }
        assertTrue(FilterSheet.sortingList.none { it.isChecked })
    }

    @Test
    fun anAppliedKitchenAmenityIsReportedAsKitchenFacilities() {
        SearchFlow.start()
        val checkIn = LocalDate.now().plusDays(50)
        val results = SearchFlow.openResults(checkIn, checkIn.plusDays(1))
        results.filter(results.findViewById(R.id.filterNumberTv))
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        TestSupport.waitFor { SearchFlow.find(sheet, "Oven") != null }
        SearchFlow.click(sheet, "Oven")
        // The show button is reached through the sheet's binding, which is found from a view
        // inside the sheet.
        val show = DataBindingUtil.findBinding<FilterSheetBinding>(sheet.findViewById(R.id.recyclerView6))!!.showResultTv
        TestSupport.waitFor { show.isEnabled }
        show.performClick()
        // Three seconds of looper time let the apply finish and the event be logged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Takes the last confirm-apply event logged under the WebEngage tag; last fails the test
        // if no such event was logged.
        val applied = ShadowLog.getLogsForTag("WebEngage").map { it.msg }.last { it.startsWith("track action_confirm_apply_filter") }
        // The amenity must appear as kitchen_facilities=21 and never as a bare facilities= key.
        // The word boundary keeps kitchen_facilities from matching, because the underscore counts
        // as a word character.
        assertTrue(applied, applied.contains("kitchen_facilities=21") && !Regex("\\bfacilities=").containsMatchIn(applied))
    }
}
