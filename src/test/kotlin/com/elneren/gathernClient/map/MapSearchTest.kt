/*
 * Opens SearchMap for Riyadh as a search result would, then checks its markers, popups, result
 * list, filter and new searches against the test server's data. setUp signs in, stores the
 * server's app data, sets the city and a date range from today to tomorrow, and fills the filter
 * list. openMap waits for the GoogleMap and its first unit markers, read through StandInMap.of.
 * Expected counts come from the server state through unitsOf and unitCat, read under its lock.
 * layOut gives the popup lists a size, so that their view holders exist.
 */
package com.elneren.gathernClient.map

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.elneren.gathernClient.MyMapView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.databinding.FragmentSearchMapBinding
import com.elneren.gathernClient.databinding.MapFilterSheetBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.dataModel.SearchModel
import com.elneren.gathernClient.huawei.helper.getToday
import com.elneren.gathernClient.huawei.helper.getTomorrow
import com.elneren.gathernClient.huawei.helper.initFilterList
import com.elneren.gathernClient.huawei.helper.toMarkerText
import com.elneren.gathernClient.huawei.ui.activities.SearchMap
import com.elneren.gathernClient.huawei.ui.activities.UnitDetails
import com.elneren.gathernClient.huawei.ui.dialog.MapFilterSheet
import com.elneren.gathernClient.search.SearchFlow
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.StandInMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The map of a search, its chalet markers, the chalet popup, favourite and opening a unit. */
@RunWith(RobolectricTestRunner::class)
class MapSearchTest {
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun setUp() {
        TestSupport.signIn()
        var stored = false
        // stored flips in the callback only after the JSON has been saved; the wait blocks until
        // then.
        Repository.callAppData { json, _ -> Repository.setAppData(json.toString()); stored = true }
        TestSupport.waitFor { stored }
        Repository.setCityNameAndId("Riyadh", "1")
        Repository.setEventDateApi(getToday(), getTomorrow(getToday()))
        app.initFilterList()
    }

    /** Opens the map as SearchResult.openMap does and waits for the first page of markers. */
    private fun openMap(): Pair<SearchMap, GoogleMap> {
        // City 1 goes in under the same &city= key that the filter bundles use.
        val intent = Intent(app, SearchMap::class.java).putExtra("&city=", "1")
        val activity = Robolectric.buildActivity(SearchMap::class.java, intent).setup().get()
        var map: GoogleMap? = null
        activity.findViewById<MyMapView>(R.id.mapView).getMapAsync { map = it }
        TestSupport.waitFor { map != null }
        // One second of idling lets the camera and request callbacks run before the markers are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        TestSupport.waitFor { unitMarkers(map!!).isNotEmpty() }
        return activity to map!!
    }

    private fun layOut(list: RecyclerView): RecyclerView = list.apply {
        // 1080 wide exactly and at most 2000 tall; without measure and layout the RecyclerView
        // creates no view holders, so findViewHolderForAdapterPosition would return null.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    /**
     * Markers without a SearchModel.Item tag are not units and are left out.
     */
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
        // distinct leaves the list unchanged only if each chalet has a single marker.
        assertEquals(chalets.distinct(), chalets)
        val riyadh = TestSupport.server.state().chalets.values.filter { it["city"].asInt == 1 }.map { it["id"].asInt }
        // Every marked chalet belongs to city 1 in the server data.
        assertTrue(riyadh.containsAll(chalets))
        markers.forEach {
            val item = it.tag as SearchModel.Item
            // Units of the chalet other than the one priced; with three units this is 2, and the
            // text ends in " (+2)".
            val others = unitsOf(item.chaletId!!).size - 1
            assertEquals(item.avgPriceFormat + " " + app.getString(R.string.SR) + (if (others > 0) " (+$others)" else ""), item.toMarkerText(app))
        }

        // A chalet with several units, so the popup shows a list rather than a single unit.
        val marker = markers.first { unitsOf((it.tag as SearchModel.Item).chaletId!!).size > 1 }
        val chaletId = (marker.tag as SearchModel.Item).chaletId!!
        StandInMap.of(map)!!.click(marker)
        TestSupport.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.mapRv)
        // The popup lists every unblocked unit of the chalet.
        TestSupport.waitFor { list.adapter?.itemCount == unitsOf(chaletId).size }
        layOut(list)

        val unitId = unitsOf(chaletId)[0]
        val favourites = {
            synchronized(TestSupport.server.state()) {
                TestSupport.server.state().users.values.first { it["mobile"].asString == TestSupport.MOBILE }["favourites"].asJsonArray.map { it.asInt }
            }
        }
        val was = unitId in favourites()
        // Two rounds: want is first the opposite of the starting state and then the starting state
        // again, so favourites end as they began.
        for (want in listOf(!was, was)) {
            // The list is laid out again on each check, so the row's view holder exists after the
            // adapter changes.
            TestSupport.waitFor { layOut(list).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.favImage)?.isEnabled == true }
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.favImage).performClick()
            TestSupport.waitFor { (unitId in favourites()) == want }
        }

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Read straight after the click; the row starts UnitDetails for its unit.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(UnitDetails::class.java.name, next.component!!.className)
        assertEquals(unitId.toString(), next.getStringExtra("unit_id"))

        // A chalet of one unit shows that unit at once, under the chalet's name.
        ShadowDialog.getLatestDialog().dismiss()
        // first throws if the map has no chalet with exactly one unit.
        val single = markers.first { unitsOf((it.tag as SearchModel.Item).chaletId!!).size == 1 }
        StandInMap.of(map)!!.click(single)
        TestSupport.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val popup = ShadowDialog.getLatestDialog()
        assertEquals((single.tag as SearchModel.Item).chaletTitle, popup.findViewById<TextView>(R.id.chaletTitle).text.toString())
        // Only one row, which is the single unit.
        assertEquals(1, popup.findViewById<RecyclerView>(R.id.mapRv).adapter!!.itemCount)
    }

    @Test
    fun listOfTheMapItemsThenFilterWithLiveCount() {
        val (activity, map) = openMap()
        val shown = unitMarkers(map).size
        // fragments[0] is taken as the map fragment, and its binding is read from its view.
        val binding = DataBindingUtil.getBinding<FragmentSearchMapBinding>(activity.supportFragmentManager.fragments[0].requireView())!!
        binding.sortingTv.performClick()
        TestSupport.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The result list has one row for each unit marker on the map.
        assertEquals(shown, ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.resultsRv).adapter!!.itemCount)
        ShadowDialog.getLatestDialog().dismiss()

        binding.filterNumberTv.performClick()
        TestSupport.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()
        // findBinding on the type list inside the sheet returns the sheet's binding and its
        // show-results button.
        val button = DataBindingUtil.findBinding<MapFilterSheetBinding>(sheet.findViewById(R.id.recyclerView6))!!.showResultTv
        // The first run of digits in the button text, or null until the text holds a number.
        val count = { Regex("\\d+").find(button.text)?.value?.toInt() }
        TestSupport.waitFor { count() != null }
        val all = count()!!
        // A property type with fewer units than the whole map: the count follows the selection.
        val types = layOut(sheet.findViewById(R.id.recyclerView6))
        val row = MapFilterSheet.propertyTypeList.indexOfFirst { it.id == "2" }
        types.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // Waits until the count differs from the unfiltered one.
        TestSupport.waitFor { count() != null && count() != all }
        // Strictly between 0 and the full count: the type has some units, but fewer than the whole
        // map.
        assertTrue(count()!! in 1 until all)

        button.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Each remaining marker must belong to a unit of category 2, as stored on the server.
        TestSupport.waitFor { unitMarkers(map).isNotEmpty() && unitMarkers(map).all { unitCat((it.tag as SearchModel.Item).id) == "2" } }
        assertTrue(unitMarkers(map).size < shown)
    }

    @Test
    fun aPanOffersASearchAroundTheNewCentreAndAFailedOneCanBeAskedAgain() {
        val (activity, map) = openMap()
        val binding = DataBindingUtil.getBinding<FragmentSearchMapBinding>(activity.supportFragmentManager.fragments[0].requireView())!!
        val chalets = { unitMarkers(map).map { (it.tag as SearchModel.Item).chaletId } }
        // Before any move by the user, the button offers more data.
        assertEquals(app.getString(R.string.showMoreData), binding.searchBtn.text.toString())
        // The farm lies beyond the first search around the city centre; the user moves the map to it.
        assertTrue(103 !in chalets() && 109 in chalets())
        // A move made by the user, to the point nearest the farm.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(24.87, 46.52), 14f))
        // After the user's move the button offers a search at the new place.
        TestSupport.waitFor { binding.searchBtn.text.toString() == app.getString(R.string.searchInThisLocation) }
        // A search the server fails says so and leaves the button to ask again.
        TestSupport.server.failNext("advanced/map")
        binding.searchBtn.performClick()
        // A failed search is reported with the connection-error toast.
        TestSupport.waitFor { SearchFlow.toast() == app.getString(R.string.connectionErr) }
        assertEquals(app.getString(R.string.searchInThisLocation), binding.searchBtn.text.toString())
        binding.searchBtn.performClick()
        // The retry searches around the new centre, so 103 appears and 109 drops out.
        TestSupport.waitFor { 103 in chalets() }
        assertTrue(109 !in chalets())
        // After a search succeeds, the button offers more data again.
        assertEquals(app.getString(R.string.showMoreData), binding.searchBtn.text.toString())
    }

    @Test
    fun showMoreSaysWhenThereAreNoMoreResults() {
        val (activity, map) = openMap()
        val binding = DataBindingUtil.getBinding<FragmentSearchMapBinding>(activity.supportFragmentManager.fragments[0].requireView())!!
        val noMore = app.getString(R.string.mapNoMoreResult)
        // Counts the first page plus each click that follows.
        var pages = 1
        // Each page fits the camera to its markers; that move of the app's own leaves the last page the last.
        while (SearchFlow.toast() != noMore) {
            // Taken before each click, so the wait knows when a new page has added markers.
            val shown = unitMarkers(map).size
            binding.searchBtn.performClick()
            // Either the toast says no more results, or more markers than before are shown.
            TestSupport.waitFor { SearchFlow.toast() == noMore || unitMarkers(map).size > shown }
            // The ninth click fails the test, so a loop that never stops ends.
            assertTrue(++pages < 10)
        }
    }

    /**
     * The category stored on the server for a unit; the !! fails for an unknown id.
     */
    private fun unitCat(unitId: Int): String = synchronized(TestSupport.server.state()) { TestSupport.server.state().units[unitId]!!["cat"].asString }
}
