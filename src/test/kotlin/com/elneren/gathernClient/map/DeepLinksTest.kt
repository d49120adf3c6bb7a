/*
 * Checks how links on the app's domain are routed from the launcher. route sends a VIEW intent
 * straight to FirstScreen, keeps touching its video view until the splash starts the next screen,
 * and returns that intent so a test can check its screen and extras. Tests read and change the
 * test server's shared state inside synchronized(state). The referral test removes the units it
 * adds in a finally block, so later tests see the original data. The unit and search links also
 * set Repository's dates and city, which are checked after routing.
 */
package com.elneren.gathernClient.map

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.getToday
import com.elneren.gathernClient.huawei.ui.activities.FirstScreen
import com.elneren.gathernClient.huawei.ui.activities.PropertyScreen
import com.elneren.gathernClient.huawei.ui.activities.SearchResult
import com.elneren.gathernClient.huawei.ui.activities.UnitDetails
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

/** Links on the app's domain open a property by referral, a unit, or a search. */
@RunWith(RobolectricTestRunner::class)
class DeepLinksTest {
    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val state get() = TestSupport.server.state()

    @Before
    fun setUp() {
        TestSupport.signIn()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
    }

    /** Opens the link as the system does (a VIEW intent to the launcher) and returns the screen it routes to. */
    private fun route(link: String): Intent {
        // The app ignores a start within a second (of real time) of the one before.
        Thread.sleep(1000)
        // setClass sends the VIEW intent to FirstScreen directly, as the launcher entry would
        // receive it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, FirstScreen::class.java)
        // setup() carries the splash through create, start and resume before the first touch.
        val splash = Robolectric.buildActivity(FirstScreen::class.java, intent).setup().get()
        // The touch is repeated at (1,1) until some start is recorded; peek leaves that start in
        // place for nextStartedActivity below.
        TestSupport.waitFor(30000) {
            val now = SystemClock.uptimeMillis()
            splash.findViewById<View>(R.id.videoView).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            shadowOf(splash).peekNextStartedActivity() != null
        }
        // nextStartedActivity removes the start, so each route call returns only its own.
        return shadowOf(splash).nextStartedActivity
    }

    private fun favourites(): List<Int> = synchronized(state) {
        // Favourite unit ids of the user whose mobile is TestSupport.MOBILE; first throws if there
        // is no such user.
        state.users.values.first { it["mobile"].asString == TestSupport.MOBILE }["favourites"].asJsonArray.map { it.asInt }
    }

    @Test
    fun referralLinkListsThePropertyUnitsPagesAndFavourites() {
        // Twelve units in the property, so its list has a second page (ten a page).
        synchronized(state) {
            // Copies of unit 1001 with ids 9001 to 9010; deepCopy keeps the original unchanged
            // when the copy's id is replaced.
            for (k in 1..10) state.units[9000 + k] = state.units[1001]!!.deepCopy().apply { addProperty("id", 9000 + k) }
        }
        try {
            openPropertyPageAndFavourite()
        } finally {
            // Runs even when the test fails, so the extra units never leak into other tests.
            synchronized(state) { for (k in 1..10) state.units.remove(9000 + k) }
        }
    }

    private fun openPropertyPageAndFavourite() {
        // The referral link's last path segment, palm-breeze, is expected to end up in
        // App.referral.
        val next = route("https://app.local/r/palm-breeze")
        assertEquals(PropertyScreen::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(PropertyScreen::class.java, next).setup().get()
        assertEquals("palm-breeze", App.referral)
        val list = screen.findViewById<RecyclerView>(R.id.propertyRv)
        // The adapter is set only once the property has loaded.
        TestSupport.waitFor { list.adapter != null }
        assertEquals("Palm Breeze Chalets", screen.findViewById<TextView>(R.id.titleTv).text.toString())

        // The header repeats the first unit; scrolling to the end fetches page 2.
        TestSupport.waitFor {
            // Scrolling to the last item each round lets the list request the next page; 13 is the
            // header plus twelve units.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            // Idling the main looper lets scroll callbacks and posted responses run between
            // checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            list.adapter!!.itemCount == 13
        }

        // The heart toggles the unit on the server, both ways.
        list.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Recorded so the loop ends by putting the favourite back as it was.
        val was = 1001 in favourites()
        // Two rounds: want is first the opposite of the starting state and then the starting state
        // again.
        for (want in listOf(!was, was)) {
            // Clicks only once the heart is enabled, with the looper idled on each check.
            TestSupport.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.favImage)?.isEnabled == true }
            list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.favImage).performClick()
            TestSupport.waitFor { (1001 in favourites()) == want }
        }
    }

    @Test
    fun unknownReferralShowsTheServerMessage() {
        // Starts PropertyScreen directly, with the unknown referral under the key from
        // R.string.referal, instead of going through route.
        val screen = Robolectric.buildActivity(PropertyScreen::class.java,
            Intent(app, PropertyScreen::class.java).putExtra(app.getString(R.string.referal), "nobody")).setup().get()
        val error = screen.findViewById<TextView>(R.id.errTv)
        TestSupport.waitFor { error.visibility == View.VISIBLE }
        // The screen shows the server's message text as it is.
        assertEquals("This link is not valid", error.text.toString())
    }

    @Test
    fun unitAndSearchLinksOpenTheirScreensWithTheirValues() {
        // Five days ahead, so the check-in is not in the past and is kept as given.
        val checkIn = LocalDate.now().plusDays(5)
        val unit = route("https://app.local/link/view?id=1003&check_in=$checkIn&check_out=${checkIn.plusDays(2)}")
        assertEquals(UnitDetails::class.java.name, unit.component!!.className)
        // The unit id from the query reaches UnitDetails as the unit_id extra.
        assertEquals("1003", unit.getStringExtra("unit_id"))
        // The link's check-in and check-out are stored in Repository, two days apart.
        assertEquals(checkIn.toString() to checkIn.plusDays(2).toString(), Repository.checkInApi() to Repository.checkoutApi())

        // A past check-in becomes today; the types become the search's property-type keys.
        val search = route("https://app.local/link/search?city=2&check_in=2000-01-01&types=2,7")
        assertEquals(SearchResult::class.java.name, search.component!!.className)
        val keys = search.getBundleExtra("metaBundle")!!
        // Each listed type gets its own indexed key: 2 under chalet_cats[1] and 7 under
        // chalet_cats[2].
        assertEquals("2" to "7", keys.getString("&chalet_cats[1]=") to keys.getString("&chalet_cats[2]="))
        assertEquals("2", Repository.getCityId())
        // The link's check-in of 2000-01-01 is in the past, so today's date is stored instead.
        assertEquals(getToday(), Repository.checkInApi())
    }
}
