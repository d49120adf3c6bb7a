/*
 * Checks rules behind the map search without opening any screen. callMap queries the test server,
 * and its JSON is parsed into SearchModel to compare chalet ids. toMarkerText formats an item's
 * price together with its unit count. MapFilterSheet.keysBundle turns the sheet's static
 * selections into query keys. Those selections are shared static state, so the range test resets
 * them both before and after.
 */
package com.elneren.gathernClient.map

import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.dataModel.SearchModel
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.toMarkerText
import com.elneren.gathernClient.huawei.ui.dialog.MapFilterSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the map search rests on: the advanced/map query, the marker text and the filter's ranges. */
@RunWith(RobolectricTestRunner::class)
class MapRulesTest {
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun setUp() = TestSupport.resetApp()

    /**
     * The callback sets items, and waitFor polls until it is set; chaletId!! fails for an item
     * without a chalet id.
     */
    private fun chaletsOnMap(filters: android.os.Bundle, zoom: String?, lat: String?, lng: String?): List<Int> {
        var items: List<Int>? = null
        Repository.callMap(filters, zoom, lat, lng) { json, _ ->
            items = Globals.getGson().fromJson(json.toString(), SearchModel::class.java).items.map { it.chaletId!! }
        }
        TestSupport.waitFor { items != null }
        return items!!
    }

    @Test
    fun mapQuerySendsTheCentreOnlyWithBothCoordinates() {
        // Without a centre the server searches around the city of the filters (Jeddah, 104, 105, 112, 113).
        val jeddah = chaletsOnMap(bundleOf("&city=" to "2"), "11.0", null, null)
        assertEquals(setOf(104, 105, 112, 113), jeddah.toSet())
        // A latitude with an empty longitude counts as no centre and gives the same list as two
        // nulls.
        assertEquals(jeddah, chaletsOnMap(bundleOf("&city=" to "2"), "11.0", "24.8700", ""))
        // With both, the nearest chalet to the centre comes first: the farm at its own place.
        assertEquals(103, chaletsOnMap(bundleOf("&city=" to "1"), "13.5", "24.8700", "46.5200").first())
    }

    @Test
    fun markerTextIsThePriceWithTheOtherUnitsCount() {
        fun item(units: String?) = Globals.getGson().fromJson(
            """{"avg_price_format":"350","total_units":${units?.let { "\"$it\"" }}}""", SearchModel.Item::class.java)
        val sr = app.getString(R.string.SR)
        // Three units means two others besides the one priced, shown as " (+2)".
        assertEquals("350 $sr (+2)", item("3").toMarkerText(app))
        assertEquals("350 $sr", item("1").toMarkerText(app))
        // One unit, or no count at all, adds no suffix.
        assertEquals("350 $sr", item(null).toMarkerText(app))
    }

    @Test
    fun filterRangesAreSentOnlyAwayFromTheDefaults() {
        val g = Globals(app)
        MapFilterSheet.RESET_Filter()
        // With every range at its default, no price key is sent.
        assertFalse(MapFilterSheet.keysBundle(false, "", g).containsKey("&prices[]="))
        MapFilterSheet.minSelectedPrice = 200
        // Only the minimum has moved; the maximum is written as its default, 4000+.
        assertEquals("200-4000+", MapFilterSheet.keysBundle(false, "", g).getString("&prices[]="))
        MapFilterSheet.maxSelectedPrice = 1500
        MapFilterSheet.maxSelectedAreas = 300
        val keys = MapFilterSheet.keysBundle(true, "7", g)
        assertEquals("200-1500", keys.getString("&prices[]="))
        // Only the area maximum has moved, so the minimum 0 is sent with it.
        assertEquals("0-300", keys.getString("&space[]="))
        // The second argument, "7", is sent under &zone=.
        assertEquals("7", keys.getString("&zone="))
        MapFilterSheet.RESET_Filter()
    }
}
