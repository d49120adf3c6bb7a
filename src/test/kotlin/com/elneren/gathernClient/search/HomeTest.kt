package com.elneren.gathernClient.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.ui.activities.Booking
import com.elneren.gathernClient.huawei.ui.activities.HomePage
import com.elneren.gathernClient.huawei.ui.fragments.BottomBarFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {

    @Test
    fun homeGreetsTheUserAndShowsBannersCitiesVisitedUnitsAndTheBar() {
        SearchFlow.start()
        // The user opened a unit (Green Valley Farm's cottage), so it leads the recently visited row.
        var opened = false
        Connect.getInstance().api("chalet/unit?id=1022").callJson { _, code -> opened = code == 200 }
        TestSupport.waitFor { opened }

        val home = Robolectric.buildActivity(HomePage::class.java).setup().get()
        val cities = home.findViewById<RecyclerView>(R.id.cityRv)
        val visited = home.findViewById<RecyclerView>(R.id.recommendedRv)
        TestSupport.waitFor { (cities.adapter?.itemCount ?: 0) > 0 && (visited.adapter?.itemCount ?: 0) > 0 }

        assertEquals("Hello, Ahmed", home.findViewById<TextView>(R.id.userNameTv).text.toString())
        assertNotNull(home.findViewById<RecyclerView>(R.id.bannerPagerRv).adapter)
        // The app counted this open (the first), so the label after the first one shows.
        assertEquals("New chalets every week", home.findViewById<TextView>(R.id.adsTv).text.toString())
        // The three sticky cities of the seed, then "more".
        assertEquals(4, cities.adapter!!.itemCount)
        assertNotNull(SearchFlow.find(cities, "Riyadh"))
        assertEquals("Green Valley Farm", visited.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.chaletNameTv).text.toString())

        // The bar shows the chat service's unread count and opens Reservations.
        val bar = home.supportFragmentManager.findFragmentById(R.id.fragmentBottomBar) as BottomBarFragment
        val unread = bar.requireView().findViewById<TextView>(R.id.unreadTv)
        TestSupport.waitFor { unread.visibility == View.VISIBLE }
        assertEquals(Repository.badge().toString(), unread.text.toString())
        assertTrue(Repository.badge() > 0)
        // Each of the five tabs is a finger's width, its label on one line once a frame has laid the bar out.
        for (label in listOf(R.id.houseText, R.id.bookText, R.id.favText, R.id.chatTv, R.id.moreText)) {
            val text = bar.requireView().findViewById<TextView>(label)
            assertTrue(TestSupport.seen(text))
            assertEquals(text.text.toString(), 1, text.lineCount)
        }
        TestSupport.tap(bar.requireView().findViewById(R.id.booking))
        assertEquals(Booking::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
