/*
 * Checks, under Robolectric, that a unit's location is never shown at its exact point before
 * booking. The tests compare the Location tab, the directions intent and the unit map against
 * getFakeLocation's offset point. They also pin that offset down as repeatable, different per
 * input and bounded in distance. A last test drives the direction picker for a city and checks the
 * result it returns. Activities started by a click are built by hand from the intent Robolectric
 * recorded.
 */
package com.elneren.gathernClient.unit

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.elneren.gathernClient.MyMapView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.getFakeLocation
import com.elneren.gathernClient.huawei.ui.activities.SelectDirection
import com.elneren.gathernClient.huawei.ui.activities.UnitMap
import com.elneren.gathernClient.huawei.ui.fragments.MapUnitDetailsFragment
import com.elneren.gathernClient.unit.UnitScreens.openUnit
import com.elneren.gathernClient.unit.UnitScreens.pass
import com.elneren.gathernClient.unit.UnitScreens.today
import com.google.android.gms.maps.GoogleMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Before booking, the Location tab and the unit map show an approximate point; directions go to it; a city's directions to pick from. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UnitLocationTest {

    @Test
    fun locationTabGivesDirectionsAndAMapAtTheApproximatePoint() {
        UnitScreens.signIn(today.plusDays(30), today.plusDays(31))
        val unit = openUnit("1001")
        unit.binding.mapTv2.performClick()
        // The tab's fragment is added on the click, but its header is filled later, so the test
        // waits for non-empty header text.
        TestSupport.waitFor { unit.supportFragmentManager.fragments.any { it is MapUnitDetailsFragment && it.binding?.mapHeaderDetails?.text?.isNotEmpty() == true } }
        val tab = unit.supportFragmentManager.fragments.filterIsInstance<MapUnitDetailsFragment>().single().binding!!
        // The seed's chalet 101 stands at 24.8120, 46.6010.
        val approximate = getFakeLocation("24.8120", "46.6010")!!

        // Waits out the start throttle left by opening the unit page before the map button starts
        // directions.
        pass()
        tab.openMapBtn.performClick()
        // The map button first shows a dialog; only its submit button starts the directions
        // intent.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.submitBtn).performClick()
        // Lets the posted start run on the looper before the recorded intent is read.
        pass(100)
        val directions = shadowOf(unit).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        // The destination is the offset point, so the real coordinates never reach the maps URL.
        assertEquals("http://maps.google.com/maps?daddr=${approximate.latitude},${approximate.longitude}", directions.dataString)

        pass()
        // Same throttle wait, so the map image's click is not dropped right after the directions
        // start.
        tab.mapIv.performClick()
        val map = Robolectric.buildActivity(UnitMap::class.java, shadowOf(unit).nextStartedActivity).setup().get()
        var googleMap: GoogleMap? = null
        // The map is only reachable through getMapAsync, so the callback stores it and the test
        // polls for it.
        map.findViewById<MyMapView>(R.id.mapView).getMapAsync { googleMap = it }
        TestSupport.waitFor { googleMap != null }
        // LatLng compares by value, so the camera must sit exactly on the offset point, not near
        // it.
        assertEquals(approximate, googleMap!!.cameraPosition.target)
        // The normal-map toggle switches the map to satellite view.
        map.findViewById<View>(R.id.normalMapIv).performClick()
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, googleMap!!.mapType)
    }

    @Test
    fun theApproximatePointIsFixedPerUnitAndLiesWithinHalfAKilometre() {
        val real = android.location.Location("").apply { latitude = 24.8120; longitude = 46.6010 }
        val fake = getFakeLocation("24.8120", "46.6010")!!
        val moved = android.location.Location("").apply { latitude = fake.latitude; longitude = fake.longitude }
        // The same coordinates give the same point again, so a unit's shown location does not jump
        // between views.
        assertEquals(fake, getFakeLocation("24.8120", "46.6010"))
        // Other coordinates yield another point, so the offset is not a single shared one.
        assertNotEquals(getFakeLocation("21.5430", "39.1720"), fake)
        // distanceTo gives metres; the offset must land between 150 and 550 m from the real point.
        assertTrue(real.distanceTo(moved) in 150f..550f)
        // With no coordinates, getFakeLocation returns null rather than a point.
        assertNull(getFakeLocation("", ""))
    }

    @Test
    fun selectDirectionOffersTheCitysDirectionsAndReturnsTheChosenOne() {
        UnitScreens.signIn()
        // Loads the app data the splash would have fetched before the picker opens.
        UnitScreens.loadAppData()
        // cityId "1" selects the seed's Riyadh, whose three directions fill the list.
        val intent = Intent(UnitScreens.app, SelectDirection::class.java).putExtra("cityId", "1")
        val screen = Robolectric.buildActivity(SelectDirection::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.citiesRv)
        assertEquals(3, list.adapter!!.itemCount) // the seed's Riyadh: north, east, west
        TestSupport.waitFor { list.findViewHolderForAdapterPosition(1) != null }
        val east = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.cityTv).text.toString()

        // Typing the east row's own name filters the list to that single row.
        screen.findViewById<EditText>(R.id.searchEt).setText(east)
        assertEquals(1, list.adapter!!.itemCount)
        TestSupport.waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picking a row ends the screen with RESULT_OK, with the row's id and name as extras.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("2", shadowOf(screen).resultIntent.getStringExtra("dirId"))
        assertEquals(east, shadowOf(screen).resultIntent.getStringExtra("dirName"))
    }
}
