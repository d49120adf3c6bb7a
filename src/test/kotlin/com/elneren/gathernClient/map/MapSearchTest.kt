package com.elneren.gathernClient.map

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.elneren.gathernClient.MyMapView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.dataModel.SearchModel
import com.elneren.gathernClient.huawei.helper.getToday
import com.elneren.gathernClient.huawei.helper.getTomorrow
import com.elneren.gathernClient.huawei.helper.toMarkerText
import com.elneren.gathernClient.huawei.ui.activities.SearchMap
import com.elneren.gathernClient.huawei.ui.activities.UnitDetails
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.StandInMap
import com.google.android.gms.maps.model.Marker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** J12: the map of a search, its chalet markers, the chalet popup, favourite and opening a unit. */
@RunWith(RobolectricTestRunner::class)
class MapSearchTest {
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun setUp() {
        TestSupport.signIn()
        var stored = false
        Repository.callAppData { json, _ -> Repository.setAppData(json.toString()); stored = true }
        TestSupport.waitFor { stored }
        Repository.setCityNameAndId("Riyadh", "1")
        Repository.setEventDateApi(getToday(), getTomorrow(getToday()))
    }

    /** Opens the map as SearchResult.openMap does and waits for the first page of markers. */
    private fun openMap(): Pair<SearchMap, GoogleMap> {
        val intent = Intent(app, SearchMap::class.java).putExtra("&city=", "1")
        val activity = Robolectric.buildActivity(SearchMap::class.java, intent).setup().get()
        var map: GoogleMap? = null
        activity.findViewById<MyMapView>(R.id.mapView).getMapAsync { map = it }
        TestSupport.waitFor { map != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        TestSupport.waitFor { unitMarkers(map!!).isNotEmpty() }
        return activity to map!!
    }

    private fun unitMarkers(map: GoogleMap): List<Marker> = StandInMap.of(map)!!.markers.filter { it.tag is SearchModel.Item }

    private fun unitsOf(chaletId: Int): List<Int> = synchronized(TestSupport.server.state()) {
        TestSupport.server.state().units.values
            .filter { it["chalet"].asInt == chaletId && it["blocked"]?.asBoolean != true }.map { it["id"].asInt }
    }

    @Test
    fun markersPerChaletThenPopupFavouriteAndUnit() {
        val (activity, map) = openMap()
        val markers = unitMarkers(map)
        val chalets = markers.map { (it.tag as SearchModel.Item).chaletId }
        assertEquals(chalets.distinct(), chalets)
        val riyadh = TestSupport.server.state().chalets.values.filter { it["city"].asInt == 1 }.map { it["id"].asInt }
        assertTrue(riyadh.containsAll(chalets))
        markers.forEach {
            val item = it.tag as SearchModel.Item
            val others = unitsOf(item.chaletId!!).size - 1
            assertEquals(item.avgPriceFormat + " " + app.getString(R.string.SR) + (if (others > 0) " (+$others)" else ""), item.toMarkerText(app))
        }

        val marker = markers.first { unitsOf((it.tag as SearchModel.Item).chaletId!!).size > 1 }
        val chaletId = (marker.tag as SearchModel.Item).chaletId!!
        StandInMap.of(map)!!.click(marker)
        TestSupport.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.mapRv)
        TestSupport.waitFor { list.adapter?.itemCount == unitsOf(chaletId).size }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 800)

        val unitId = unitsOf(chaletId)[0]
        val favourites = {
            synchronized(TestSupport.server.state()) {
                TestSupport.server.state().users.values.first { it["mobile"].asString == TestSupport.MOBILE }["favourites"].asJsonArray.map { it.asInt }
            }
        }
        val wasFavourite = unitId in favourites()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.favImage).performClick()
        TestSupport.waitFor { (unitId in favourites()) != wasFavourite }

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(UnitDetails::class.java.name, next.component!!.className)
        assertEquals(unitId.toString(), next.getStringExtra("unit_id"))
    }
}
