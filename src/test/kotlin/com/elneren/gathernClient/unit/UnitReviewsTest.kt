/*
 * Checks, under Robolectric, that the Reviews tab lists a chalet's reviews in pages under a header
 * of overview scores. The test opens unit 1001, switches to the tab, counts the first page, zooms
 * a review photo, and then scrolls to the end to load the next page. The adapter keeps a trailing
 * null entry as the loading row while more pages remain.
 */
package com.elneren.gathernClient.unit

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.ui.adapters.UnitReviewsAdapter
import com.elneren.gathernClient.huawei.ui.fragments.UnitReviewsFrag
import com.elneren.gathernClient.unit.UnitScreens.app
import com.elneren.gathernClient.unit.UnitScreens.openUnit
import com.elneren.gathernClient.unit.UnitScreens.pass
import com.elneren.gathernClient.unit.UnitScreens.today
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The Reviews tab pages the chalet's reviews under the overview scores; a review photo zooms in place. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UnitReviewsTest {

    @Test
    fun reviewsTabPagesTheChaletsReviews() {
        UnitScreens.signIn(today.plusDays(30), today.plusDays(31))
        val unit = openUnit("1001")
        unit.binding.ratingTv2.performClick()
        // The fragment and its adapter appear after the tab click and the server's answer, so the
        // test waits for both.
        TestSupport.waitFor { unit.supportFragmentManager.fragments.any { it is UnitReviewsFrag && it.binding?.ratingRv?.adapter != null } }
        val list = unit.supportFragmentManager.fragments.filterIsInstance<UnitReviewsFrag>().single().binding!!.ratingRv
        val adapter = list.adapter as UnitReviewsAdapter
        // The header, the first ten of the chalet's 13 reviews, and the row loading the next page.
        assertEquals(12, adapter.itemCount)
        // The loading row is a null entry at the end of arrayList.
        assertNull(adapter.arrayList.last())
        TestSupport.waitFor { list.findViewHolderForAdapterPosition(0) != null }
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The header shows the total number of reviews, 13, not the 10 loaded so far.
        assertEquals("13 " + app.getString(R.string.comment), header.findViewById<TextView>(R.id.ratingCountTv).text.toString())

        // The sixth newest review carries a photo: a tap shows it over the page.
        list.scrollToPosition(6)
        TestSupport.waitFor { list.findViewHolderForAdapterPosition(6) != null }
        // Position 6 is the sixth review, counted after the header at position 0.
        list.findViewHolderForAdapterPosition(6)!!.itemView.findViewById<View>(R.id.ratingPhotoIv).performClick()
        // The zoom layout belongs to the unit page, so the photo shows over the whole page, not
        // inside the row.
        assertEquals(View.VISIBLE, unit.binding.zoomLayout.visibility)

        list.smoothScrollToPosition(adapter.itemCount - 1)
        // Reaching the end loads the last 3 reviews in place of the null row: 1 header plus 13
        // reviews gives 14 items, with no loading row left.
        TestSupport.waitFor { pass(200); list.scrollState == RecyclerView.SCROLL_STATE_IDLE && adapter.itemCount == 14 }
        // The last entry is now a real review with a user, not the null loading row.
        assertEquals("Rakan", adapter.arrayList.last()!!.bodyItem!!.userName)
    }
}
