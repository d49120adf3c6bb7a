/*
 * Drives the unit page's photo gallery and its 360° viewer under Robolectric and checks what the
 * user sees at each step. Each test opens a unit page through UnitScreens, clicks a control, and
 * then builds the started activity by hand from the intent Robolectric recorded, because
 * Robolectric launches nothing by itself. pass() lets more than a second go by before such clicks,
 * to wait out the app's throttle on activity starts. Views are read only after TestSupport.waitFor
 * sees them laid out or loaded. setUp chooses dates a month ahead before every test.
 */
package com.elneren.gathernClient.unit

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.ui.activities.MyPanorama
import com.elneren.gathernClient.huawei.ui.activities.UnitDetails
import com.elneren.gathernClient.huawei.ui.activities.UnitImages
import com.elneren.gathernClient.huawei.ui.fragments.UnitImageFragment
import com.elneren.gathernClient.unit.UnitScreens.openUnit
import com.elneren.gathernClient.unit.UnitScreens.pass
import com.elneren.gathernClient.unit.UnitScreens.today
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The unit's photos (grid, full-screen pager with its counter), its video tour and its 360° images. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UnitGalleryTest {

    /**
     * Runs before each test, so every unit page opens with a stay already chosen.
     */
    @Before
    fun setUp() = UnitScreens.signIn(today.plusDays(30), today.plusDays(31))

    @Test
    fun photoOpensTheGalleryWhichSwipesAndHandsTheVideoToAPlayer() {
        val unit = openUnit("1001")
        // Waits out the start throttle left by opening the unit page, or the photo click below
        // could be dropped.
        pass()
        // Several UnitImageFragment instances can be attached at once, so only the one whose view
        // is shown gets clicked.
        val photo = unit.supportFragmentManager.fragments.filterIsInstance<UnitImageFragment>().first { it.view?.isShown == true }
        photo.requireView().findViewById<View>(R.id.unitIv).performClick()
        // The gallery is built from the intent that the photo click recorded on the unit page.
        val gallery = Robolectric.buildActivity(UnitImages::class.java, shadowOf(unit).nextStartedActivity).setup().get()
        val grid = gallery.findViewById<RecyclerView>(R.id.imageRecyclerView)
        // Worked count: four photo rows plus one video row gives 5 adapter items.
        assertEquals(5, grid.adapter!!.itemCount) // four photos and the video tour

        // A view holder exists only after layout, so the test waits for row 1 before clicking it.
        TestSupport.waitFor { grid.findViewHolderForAdapterPosition(1) != null }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val counter = gallery.findViewById<TextView>(R.id.numOfImages)
        assertEquals(View.VISIBLE, gallery.findViewById<View>(R.id.frameLayoutPager).visibility)
        // The counter reads as the total, then "/", then the 1-based page: tapping row 1 of 5
        // shows "5/2".
        assertEquals("5/2", counter.text.toString())
        // Turning the pager directly must also update the counter: page index 2 reads "5/3".
        gallery.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        assertEquals("5/3", counter.text.toString())
        // With the pager open, Back hides the full-screen frame rather than leaving the gallery.
        @Suppress("DEPRECATION") gallery.onBackPressed()
        assertEquals(View.GONE, gallery.findViewById<View>(R.id.frameLayoutPager).visibility)

        pass()
        // Row 4, the video, may lie outside the laid-out rows, so the grid is scrolled to it
        // first.
        grid.scrollToPosition(4)
        TestSupport.waitFor { grid.findViewHolderForAdapterPosition(4) != null }
        grid.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        // The player start can come from posted work, so the test waits until an intent is
        // recorded.
        TestSupport.waitFor { shadowOf(gallery).peekNextStartedActivity() != null }
        val player = shadowOf(gallery).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, player.action)
        // The video goes out as a content URI under the app's own provider authority, not as a
        // file path.
        assertEquals("content://com.elneren.gathernClient.provider/files/tour-1001.mp4", player.data.toString())
        // Without the read grant, the receiving player could not open that content URI.
        assertTrue(player.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun the360ControlShowsOnlyForAUnitWithPanoramasAndOpensThem() {
        // Unit 1002 has no panoramas, so its 360° control stays GONE.
        assertEquals(View.GONE, openUnit("1002").findViewById<View>(R.id.image360Tv).visibility)
        // Unit 1001's seed has two panoramas, matching the thumbnail count below.
        val first = open360(openUnit("1001"))
        val thumbnails = first.findViewById<RecyclerView>(R.id.image360Rv)
        assertEquals(2, thumbnails.adapter!!.itemCount)
        // A thumbnail picked restarts the screen on that panorama.
        TestSupport.waitFor { thumbnails.findViewHolderForAdapterPosition(1) != null }
        // Waits out the throttle left by the panorama screen's own start, or the thumbnail tap
        // could be ignored.
        pass()
        TestSupport.tap(thumbnails.findViewHolderForAdapterPosition(1)!!.itemView)
        // The thumbnail tap starts a fresh panorama screen, which is built from its recorded
        // intent and waited on until its image loads.
        val second = loaded(Robolectric.buildActivity(MyPanorama::class.java, shadowOf(first).nextStartedActivity).setup().get())
        assertNotEquals(sky(first), sky(second))
        // A unit page opened afterwards starts its 360° images on its first one again.
        assertEquals(sky(first), sky(open360(openUnit("1001"))))
    }

    /**
     * Asserts the 360° control is visible, clicks it, and returns the panorama screen only once
     * its image is loaded.
     */
    private fun open360(unit: UnitDetails): MyPanorama {
        val control = unit.findViewById<View>(R.id.image360Tv)
        assertEquals(View.VISIBLE, control.visibility)
        control.performClick()
        return loaded(Robolectric.buildActivity(MyPanorama::class.java, shadowOf(unit).nextStartedActivity).setup().get())
    }

    /**
     * Polls until the panorama has a drawable, then checks that the loading view is hidden, so
     * sky() can read the bitmap safely.
     */
    private fun loaded(panorama: MyPanorama): MyPanorama {
        val image = panorama.findViewById<ImageView>(R.id.panoramaIv)
        TestSupport.waitFor { pass(250); image.drawable != null } // Picasso hands results on in batches, 200 ms apart on the looper's clock
        assertEquals(View.GONE, panorama.findViewById<View>(R.id.loading).visibility)
        return panorama
    }

    /** The sky's colour of the panorama shown (each picture of the server has its own). */
    private fun sky(panorama: MyPanorama) =
        (panorama.findViewById<ImageView>(R.id.panoramaIv).drawable as BitmapDrawable).bitmap.getPixel(0, 0)
}
