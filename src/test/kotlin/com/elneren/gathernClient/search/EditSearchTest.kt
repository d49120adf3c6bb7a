/*
 * Robolectric test of the edit-search popup on the results screen: a city and dates changed in the
 * popup must reload the results for the new search. SearchFlow starts the app and opens results
 * for one night 60 days ahead. The popup opens the city and date pickers as fragments on the
 * results activity. The expected count comes from the test server for the same query.
 */
package com.elneren.gathernClient.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.ui.fragments.SelectCityFrag
import com.elneren.gathernClient.huawei.ui.fragments.SelectDateFrag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EditSearchTest {

    @Test
    fun aNewCityAndNewDatesFromTheEditPopupReloadTheResults() {
        SearchFlow.start()
        val results = SearchFlow.openResults(LocalDate.now().plusDays(60), LocalDate.now().plusDays(61))
        val rv = results.findViewById<RecyclerView>(R.id.AllHouse_RecyclerView)
        TestSupport.waitFor { (rv.adapter?.itemCount ?: 0) > 0 }

        results.showEditSearch(results.findViewById(R.id.cityTv))
        val popup = ShadowDialog.getLatestDialog().window!!.decorView
        popup.findViewById<View>(R.id.cityLayout).performClick()
        // The picker is a fragment on the results activity; the test waits until it is resumed
        // before clicking in it.
        TestSupport.waitFor { results.supportFragmentManager.fragments.any { it is SelectCityFrag && it.isResumed } }
        SearchFlow.click(SearchFlow.page<SelectCityFrag>(results), "Jeddah")
        // The popup shows the chosen city before the search is applied.
        assertEquals("Jeddah", popup.findViewById<TextView>(R.id.cityTv).text.toString())

        val checkIn = LocalDate.now().plusDays(70)
        popup.findViewById<View>(R.id.dateLayout).performClick()
        TestSupport.waitFor { results.supportFragmentManager.fragments.any { it is SelectDateFrag && it.isResumed } }
        val dates = SearchFlow.page<SelectDateFrag>(results)
        SearchFlow.tapDay(dates.findViewById(R.id.calenderRv), checkIn)
        // Two taps pick a range from 70 days ahead to three nights later.
        SearchFlow.tapDay(dates.findViewById(R.id.calenderRv), checkIn.plusDays(3))
        dates.findViewById<View>(R.id.continueTv).performClick()
        popup.findViewById<View>(R.id.applySearch).performClick()

        // The server's count for the same city and dates gives the expected number of rows.
        val total = SearchFlow.serverCount("city=2&check_in=$checkIn&check_out=${checkIn.plusDays(3)}")
        // Only the first page is awaited: 10 rows, or fewer if the server has fewer units.
        TestSupport.waitFor { (rv.adapter?.itemCount ?: 0) >= minOf(total, 10) }
        assertEquals("Jeddah", results.findViewById<TextView>(R.id.cityTv).text.toString())
        // The stored check-in date has the ISO form that LocalDate.toString prints.
        assertEquals(checkIn.toString(), Globals(results).eventFromDateApi())
        for (i in 0 until minOf(total, 10)) {
            // Every row on that first page must be in the new city.
            assertTrue(SearchFlow.row(rv, i).findViewById<TextView>(R.id.areaCityTv).text.startsWith("Jeddah"))
        }
    }
}
