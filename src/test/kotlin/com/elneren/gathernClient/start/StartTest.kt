/*
 * Exercises FirstScreen's start-up routing. A signed-out user is asked for a language and then
 * sent to OnBoarding, a signed-in user goes to HomePage, and a server minimum version above the
 * app's ends at ForceUpdate, with later touches starting nothing. enter builds the splash and
 * keeps touching its video view until a showing dialog appears or an activity start is queued.
 * click then finds a dialog's button by its text. Location and notification permissions are
 * granted before each test.
 */
package com.elneren.gathernClient.start

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.ui.activities.FirstScreen
import com.elneren.gathernClient.huawei.ui.activities.ForceUpdate
import com.elneren.gathernClient.huawei.ui.activities.HomePage
import com.elneren.gathernClient.huawei.ui.activities.OnBoarding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start, up to a forced update: the splash's chain and its routing. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A getter, so each use returns the application of the current test.
     */
    private val app get() = (RuntimeEnvironment.getApplication() as App)

    @Before
    fun setUp() {
        TestSupport.resetApp()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
    }

    /** Launches the splash and touches it (as a user does) until it routes or asks something. */
    private fun enter(): Pair<Activity, Dialog?> {
        val activity = Robolectric.buildActivity(FirstScreen::class.java).setup().get()
        var dialog: Dialog? = null
        TestSupport.waitFor {
            // Each pass sends a new ACTION_DOWN at the current uptime to the video view, as a
            // user's touch on the splash would.
            val now = SystemClock.uptimeMillis()
            activity.findViewById<View>(R.id.videoView)
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            // Only a dialog that is still showing counts, so one dismissed earlier does not end
            // the wait.
            dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            dialog != null || shadowOf(activity).peekNextStartedActivity() != null
        }
        return activity to dialog
    }

    /**
     * Searches the view tree depth-first for a TextView whose text equals the string. It clicks
     * the first match and returns performClick's result, or false when nothing matches.
     */
    private fun click(root: View, text: String): Boolean =
        if (root is TextView && root.text.toString() == text) root.performClick()
        else root is ViewGroup && (0 until root.childCount).any { click(root.getChildAt(it), text) }

    @Test
    fun freshUserChoosesLanguageThenOnboarding() {
        Repository.setSingedState(0)
        val (activity, popup) = enter()
        // Picking Arabic in the language popup stores "ar" through Globals and leads to
        // OnBoarding. OnBoarding must then run with an Arabic locale and a right-to-left layout.
        click(popup!!.window!!.decorView, app.getString(R.string.arabic))
        TestSupport.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OnBoarding::class.java.name, next.component!!.className)
        assertEquals("ar", Globals(app).selectedLang())
        val onBoarding = Robolectric.buildActivity(OnBoarding::class.java, next).setup().get()
        assertEquals("ar", onBoarding.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, onBoarding.window.decorView.layoutDirection)
    }

    @Test
    fun signedInUserGoesHome() {
        TestSupport.signIn()
        val (activity, _) = enter()
        assertEquals(HomePage::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun forcedUpdateStopsAtForceUpdate() {
        TestSupport.signIn()
        val minimum = TestSupport.server.state().settings.get("min_version").asString
        // The current minimum is read first and restored in finally, so later tests see the
        // server's setting unchanged.
        TestSupport.server.setMinimumVersion("99.0.0")
        try {
            val (activity, _) = enter()
            assertEquals(ForceUpdate::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            // Entry stays closed: more touches start nothing else.
            val now = SystemClock.uptimeMillis()
            activity.findViewById<View>(R.id.videoView)
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            // A wait that passes at once only lets queued work run. nextStartedActivity must then
            // be null, because the ForceUpdate start was already taken off the queue above.
            TestSupport.waitFor { true }
            assertNull(shadowOf(activity).nextStartedActivity)
        } finally {
            TestSupport.server.setMinimumVersion(minimum)
        }
    }
}
