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

/** J18: the Favourites screen pages the user's favourites; a heart takes its row off. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp") // a phone's height, which a whole result row fits in
class FavoriteTest {

    @Test
    fun favouritesArePagedAndRemovingOneTakesItOff() {
        UnitScreens.signIn(today.plusDays(30), today.plusDays(31))
        // Twelve favourites, as twelve earlier taps on hearts leave them.
        val twelve = (1001..1011) + 1013
        UnitScreens.serverUser { u -> u.add("favourites", JsonArray().apply { twelve.forEach { add(it) } }) }

        val favorite = Robolectric.buildActivity(Favorite::class.java).setup().get()
        val list = favorite.findViewById<RecyclerView>(R.id.favRv)
        TestSupport.waitFor { list.adapter?.itemCount == 10 }
        list.scrollToPosition(9)
        TestSupport.waitFor { list.adapter?.itemCount == 12 }
        assertEquals(View.GONE, favorite.findViewById<View>(R.id.placeHolderFrame).visibility)

        // The newest favourite is the first row.
        list.scrollToPosition(0)
        TestSupport.waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.favImage).performClick()
        TestSupport.waitFor { list.adapter?.itemCount == 11 }
        assertFalse(UnitScreens.serverUser { u -> u.getAsJsonArray("favourites").any { it.asInt == 1013 } })
    }
}
