/*
 * Robolectric tests of the saved-cards screen reached from the More menu: listing, adding and
 * deleting cards against the test server, rejecting bad input, and filling the new-card form from
 * the card scanner. The screen's views are read through the fragment's data binding. Card counts
 * are compared with the length of the seed user's stored cards array. The scan helper drives
 * ScanCard by hand: it builds the activity from the intent the saved-cards screen started, fires
 * the preview surface's callbacks, and feeds camera frames whose recognized text comes from
 * ChimeraNativeTextRecognizerCreator.setScene. The After method resets that scene for later tests.
 */
package com.elneren.gathernClient.more

import android.hardware.Camera
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.databinding.FragmentSavedCardsBinding
import com.elneren.gathernClient.huawei.helper.Pref
import com.elneren.gathernClient.huawei.ui.activities.More
import com.elneren.gathernClient.huawei.ui.activities.ScanCard
import com.elneren.gathernClient.huawei.ui.customViews.TextViewWithImage
import com.elneren.gathernClient.huawei.ui.dialog.CreditCardHint
import com.elneren.gathernClient.more.MoreScreen.click
import com.elneren.gathernClient.more.MoreScreen.user
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.text.ChimeraNativeTextRecognizerCreator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SavedCardsTest {
    @Before fun signIn() {
        MoreScreen.signIn()
        // The phone has a back camera.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
    }

    @After fun nothingInFrontOfTheCamera() = ChimeraNativeTextRecognizerCreator.setScene()

    private fun openSavedCards(): ActivityController<More> {
        val more = MoreScreen.open()
        click(more.get(), R.id.paymentMethodLayout)
        // Waits until the screen's body is visible before the test touches any of its views.
        TestSupport.waitFor { screen(more.get()).bodyLayout.visibility == View.VISIBLE }
        return more
    }

    /** The saved-cards screen's views (its clickable ones have no ids of their own). */
    private fun screen(a: More) = DataBindingUtil.getBinding<FragmentSavedCardsBinding>(MoreScreen.shown(a)!!.requireView())!!

    /**
     * Returns 0 while no adapter is set, so a wait on a card count keeps polling instead of
     * failing.
     */
    private fun cards(a: More) = screen(a).savedCardRv.adapter?.itemCount ?: 0

    private fun type(a: More, number: String, expiry: String, cvv: String) {
        screen(a).creditNumber.getMyEditText()?.setText(number)
        screen(a).creditDate.getMyEditText().setText(expiry)
        screen(a).creditCvv.getMyEditText().setText(cvv)
        // The condition is already true, so this call only gives waitFor one pass before the test
        // reads the form.
        TestSupport.waitFor { true }
    }

    /**
     * Reads the stored count from the server record, independently of what the screen shows.
     */
    private fun saved() = user { it.getAsJsonArray("cards").size() }

    @Test @Config(qualifiers = "w411dp-h891dp")
    fun savedCardsAreListedAddedAndDeleted() {
        // The baseline comes from the server, because other tests in the same JVM may have left
        // cards behind.
        val before = saved()
        val a = openSavedCards().get()
        TestSupport.waitFor { cards(a) == before }

        click(screen(a).addNewCardLayout)
        // The expiry 1230 is month 12, year 30, in the MMYY form the field takes; the assert below
        // shows that this input enables save.
        type(a, "5105105105105100", "1230", "123")
        // The hints beside the number, the expiry and the CVV each show where that is on a card.
        val hints = TestSupport.shown(screen(a).newCardLayout, TextViewWithImage::class.java)
        // There must be exactly three hints, one per field. Each tap must open a CreditCardHint,
        // which is dismissed before the next tap.
        assertEquals(3, hints.size)
        for (hint in hints) {
            TestSupport.tap(hint)
            assertTrue(ShadowDialog.getLatestDialog() is CreditCardHint)
            ShadowDialog.getLatestDialog().dismiss()
        }
        assertTrue(screen(a).payNow.isEnabled)
        click(screen(a).payNow)
        TestSupport.waitFor { cards(a) == before + 1 }
        assertEquals(before + 1, saved())

        // The list held before cards, so the new card sits at index before, the last row.
        screen(a).savedCardRv.scrollToPosition(before)
        TestSupport.waitFor { screen(a).savedCardRv.findViewHolderForAdapterPosition(before) != null }
        val row = screen(a).savedCardRv.findViewHolderForAdapterPosition(before)!!.itemView
        // The mask shows only the last four digits: 5105105105105100 ends in 5100.
        assertEquals("5100", row.findViewById<TextView>(R.id.cardMaskTv).text.toString())
        click(row.findViewById(R.id.deleteTv))
        // Delete first asks for confirmation, and only its positive button removes the card.
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton))
        TestSupport.waitFor { cards(a) == before }
        assertEquals(before, saved())
    }

    @Test fun anExpiryPastDecemberKeepsSaveOffAndANumberTheGatewayRefusesIsNotSaved() {
        val before = saved()
        val a = openSavedCards().get()
        click(screen(a).addNewCardLayout)
        // Month 13 in 1330 is not a month, so the save button must stay disabled.
        type(a, "4111111111111112", "1330", "123")
        assertFalse(screen(a).payNow.isEnabled)

        // With a valid expiry the form can be submitted; the server refuses this number, the app
        // shows the toast below, and the stored count stays at before.
        type(a, "4111111111111112", "1230", "123")
        click(screen(a).payNow)
        TestSupport.waitFor { MoreScreen.toast() == "Invalid card number" }
        assertEquals(before, saved())
    }

    /** Opens ScanCard the way the saved-cards screen does, lets its preview surface come up, and shows the camera frames. */
    private fun scan(more: ActivityController<More>, vararg frames: Array<String>): ScanCard {
        val a = more.get()
        MoreScreen.clickToStart(screen(a).imageScanCard)
        // More is paused and stopped, as it would be while ScanCard covers it; the scan test
        // restarts it later to read the result.
        more.pause().stop()
        // The scanner is built from the very intent the saved-cards screen started.
        val scan = Robolectric.buildActivity(ScanCard::class.java, shadowOf(a).nextStartedActivity).setup().get()
        val surface = scan.findViewById<SurfaceView>(R.id.mCameraView)
        // Robolectric provides no real surface, so the holder callbacks are invoked by hand to
        // make ScanCard act as though its preview surface were ready.
        shadowOf(surface).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(surface.holder) }
        val camera = cameraOf(scan)
        for (scene in frames) {
            ChimeraNativeTextRecognizerCreator.setScene(*scene)
            // Each frame is delivered through the last buffer that was added to the camera; the
            // recognizer then reports the lines of the current scene.
            shadowOf(camera).invokePreviewCallback(shadowOf(camera).addedCallbackBuffers.last())
            TestSupport.waitFor { scan.findViewById<TextView>(R.id.text_view).text.isNotEmpty() }
            // The result view is cleared after each frame, so the next wait only passes on text
            // from the next frame.
            scan.findViewById<TextView>(R.id.text_view).text = ""
        }
        return scan
    }

    /** The camera that ScanCard's CameraSource opened. */
    private fun cameraOf(scan: ScanCard): Camera {
        // This reflection helper returns the first declared field whose type is assignable to the
        // given class, after making it accessible; !! fails if that field is null.
        fun Any.field(type: Class<*>) = javaClass.declaredFields.first { type.isAssignableFrom(it.type) }.apply { isAccessible = true }.get(this)!!
        val helper = scan.field(com.elneren.gathernClient.TextRecognizerHelper::class.java)
        // The chain walks from ScanCard to its TextRecognizerHelper, then to the CameraSource
        // inside that, and finally to the Camera.
        return helper.field(CameraSource::class.java).field(Camera::class.java) as Camera
    }

    @Test fun scanningACardFillsTheNewCardForm() {
        val more = openSavedCards()
        val a = more.get()
        // A single frame with a spaced card number and an expiry line is enough for the scanner to
        // finish.
        val scan = scan(more, arrayOf("BANK", "4111 1111 1111 1111", "12/30 AHMED ALHARBI"))
        assertTrue(scan.isFinishing)

        // Returning to More lets the saved-cards screen read the scan result; 300 ms of looper
        // time lets it fill the form.
        more.restart().start().resume()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals("4111111111111111", screen(a).creditNumber.getText())
        assertEquals("1230", screen(a).creditDate.getText())
        // Once the form holds the number, the stored cardNumber must read empty.
        assertEquals("", Pref.getPref().getString("cardNumber"))
    }

    @Test fun theScannerTakesOnlyCardShapedFirstLinesAndCombinesFrames() {
        // The first frame's first line is a label, so that frame gives no number even though a
        // later line is all digits. The second frame's number is taken despite the text after it.
        // The third frame supplies 09 / 31, which is stored as 0931.
        val scan = scan(openSavedCards(),
            arrayOf("CARD NUMBER\n4111 1111 1111 1111", "4111111111111111"),
            arrayOf("5555 5555 5555 4444 VISA"),
            arrayOf("VALID THRU 09 / 31"))
        assertTrue(scan.isFinishing)
        assertEquals("5555555555554444", Pref.getPref().getString("cardNumber"))
        assertEquals("0931", Pref.getPref().getString("cardExpire"))
    }
}
