package com.elneren.gathernClient.search

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.ui.activities.FirstScreen
import com.elneren.gathernClient.huawei.ui.activities.ForceUpdate
import com.elneren.gathernClient.huawei.ui.activities.HomePage
import com.elneren.gathernClient.huawei.ui.activities.More
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A forced update stops the app at its screen and Home keeps asking; a newer optional version badges More. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ForceUpdateTest {
    private val store = "https://play.google.com/store/apps/details?id=com.elneren.gathernClient"

    private fun opensStore(activity: Activity) {
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals(store, next.dataString)
    }

    /** The launcher, touched as a user does until it starts the next screen. */
    private fun splash(): FirstScreen {
        SearchFlow.start()
        shadowOf(App.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        val launcher = Robolectric.buildActivity(FirstScreen::class.java).setup().get()
        TestSupport.waitFor {
            val now = SystemClock.uptimeMillis()
            launcher.findViewById<View>(R.id.videoView).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            shadowOf(launcher).peekNextStartedActivity() != null
        }
        return launcher
    }

    @Test
    fun aForcedUpdateStopsAtItsScreenAndHomeAsksOnEveryVisit() {
        val minimum = TestSupport.server.state().settings.get("min_version").asString
        TestSupport.server.setMinimumVersion("99.0.0")
        try {
            val update = SearchFlow.next(splash()) as ForceUpdate
            TestSupport.allowNextStart()
            update.findViewById<View>(R.id.updateNow).performClick()
            opensStore(update)
            @Suppress("DEPRECATION")
            update.onBackPressed()
            assertTrue(update.isFinishing)
        } finally {
            TestSupport.server.setMinimumVersion(minimum)
        }
        // The flag stays stored: Home opens on the update alert, which the user may close, and asks again on return.
        TestSupport.allowNextStart()
        val controller = Robolectric.buildActivity(HomePage::class.java).setup()
        // One alert at a time: the resume that follows the start adds none on top of the first.
        val title = controller.get().getString(R.string.forceUpdate)
        val alerts = { ShadowDialog.getShownDialogs().filter { it.isShowing && it.findViewById<TextView>(R.id.titleTv)?.text?.toString() == title } }
        val alert = alerts().single()
        alert.findViewById<View>(R.id.closeIV).performClick()
        TestSupport.waitFor { !alert.isShowing }
        controller.pause().resume()
        val again = alerts().single()
        assertTrue(again !== alert)
        again.findViewById<View>(R.id.submitBtn).performClick()
        TestSupport.waitFor { true }
        opensStore(controller.get())
    }

    @Test
    fun aNewerOptionalVersionBadgesMoreWhichLeadsToTheStore() {
        // The seed offers a version newer than the app's and requires none: the start goes on to Home.
        val home = SearchFlow.next(splash()) as HomePage
        TestSupport.allowNextStart()
        home.findViewById<View>(R.id.more).performClick()
        val more = SearchFlow.next(home) as More
        TestSupport.waitFor { more.findViewById<View>(R.id.updateTV)?.visibility == View.VISIBLE }
        TestSupport.allowNextStart()
        more.findViewById<View>(R.id.updateAppLayout).performClick()
        opensStore(more)
    }
}
