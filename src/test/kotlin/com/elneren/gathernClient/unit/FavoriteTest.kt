package com.elneren.gathernClient.unit

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.ui.activities.Favorite
import com.elneren.gathernClient.unit.UnitScreens.today
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Favourites screen pages the user's favourites; a heart takes its row off. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
class FavoriteTest {

    @Test
    fun favouritesArePagedAndRemovingOneTakesItOff() {
        UnitScreens.signIn(today.plusDays(30), today.plusDays(31))
        // Eleven favourites, as eleven earlier taps on hearts leave them: one more than a page.
        UnitScreens.serverUser { u -> u.add("favourites", JsonArray().apply { (1001..1011).forEach { add(it) } }) }

        val favorite = Robolectric.buildActivity(Favorite::class.java).setup().get()
        val list = favorite.findViewById<RecyclerView>(R.id.favRv)
        TestSupport.waitFor { list.adapter?.itemCount == 10 }
        // The user scrolls down to the last row, which asks for the next page.
        while (list.canScrollVertically(1)) list.scrollBy(0, list.height / 3)
        TestSupport.waitFor { list.adapter?.itemCount == 11 }
        assertEquals(View.GONE, favorite.findViewById<View>(R.id.placeHolderFrame).visibility)

        // The newest favourite is the first row.
        list.scrollToPosition(0)
        TestSupport.waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.favImage).performClick()
        TestSupport.waitFor { list.adapter?.itemCount == 10 }
        assertFalse(UnitScreens.serverUser { u -> u.getAsJsonArray("favourites").any { it.asInt == 1011 } })
    }
}
