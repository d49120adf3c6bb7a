/*
 * Runs the app once from its launcher screen under Robolectric and prints what a user would see.
 * It starts the replacement server, then signs in or resets the app and grants location and
 * notification permissions. Next it touches the splash video until a dialog shows or another
 * activity is started. A shown dialog is answered with English, and the onboarding screen that
 * follows is skipped. After that, each started activity is built in turn, and the last one's
 * visible texts and a PNG of its window are written out.
 */
package com.elneren.gathernClient

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.ui.activities.FirstScreen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The program's start (README): the replacement server, then the launcher activity under
 * Robolectric, driven as a user would. Not part of the test run; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {

    /**
     * Walks the tree depth-first over visible views only, so a hidden parent hides its whole
     * subtree. A TextView with blank text gives its hint instead, and a blank result is dropped.
     */
    private fun texts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) (view.text.ifBlank { view.hint ?: "" }).toString().trim().takeIf { it.isNotEmpty() }?.let { out.add(it) }
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    private fun show(title: String, root: View) {
        val out = mutableListOf<String>()
        texts(root, out)
        println("== $title\n   " + out.joinToString(" | "))
    }

    /**
     * Returns at the first visible TextView whose text equals the string exactly and whose
     * performClick() returns true; otherwise the search goes on through the children.
     */
    private fun clickText(root: View, text: String): Boolean {
        if (root.visibility == View.VISIBLE && root is TextView && root.text.toString() == text) return root.performClick()
        if (root is ViewGroup) for (i in 0 until root.childCount) if (clickText(root.getChildAt(i), text)) return true
        return false
    }

    private fun screenshot(root: View) {
        // Sizes are raised to at least 1 so a window that was never laid out still yields a
        // bitmap.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start/screen.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${file.absolutePath}")
    }

    /** Opens the activity the current one started, if any. */
    private fun next(current: Activity): Activity? {
        // nextStartedActivity takes the intent off Robolectric's queue, so each started activity
        // is followed once.
        val intent = shadowOf(current).nextStartedActivity ?: return null
        // The started intent must name its class; an intent without a component fails here.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get().also {
            show(cls.simpleName, it.window.decorView)
        }
    }

    @Test
    fun start() {
        println("== replacement server on ${TestSupport.server.baseUrl()}")
        if (System.getProperty("start.signedIn") == "true") TestSupport.signIn() else TestSupport.resetApp()
        val app = (RuntimeEnvironment.getApplication() as App)
        // The user allows the location permission when asked.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        // FirstScreen is the class built below either way; this intent only supplies what the
        // activity reads from getIntent().
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).setClassName(app, FirstScreen::class.java.name)
        var activity: Activity = Robolectric.buildActivity(FirstScreen::class.java, launcher).setup().get()
        show("FirstScreen (splash)", activity.window.decorView)
        var popup: Dialog? = null
        // The splash waits for app data, bootstrap and location, then enters on a touch.
        TestSupport.waitFor(20000) {
            val now = SystemClock.uptimeMillis()
            // A fresh touch goes to the video view on every poll, because the splash enters only
            // on a touch once its data is ready.
            activity.findViewById<View>(R.id.videoView)
                ?.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            popup = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            popup != null || shadowOf(activity).peekNextStartedActivity() != null
        }
        popup?.let { dialog ->
            show("language popup", dialog.window!!.decorView)
            clickText(dialog.window!!.decorView, app.getString(R.string.english))
            TestSupport.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            next(activity)?.let { onBoarding ->
                activity = onBoarding
                Thread.sleep(1000) // a user reads the page; the app takes one start a second
                onBoarding.findViewById<View>(R.id.skipTv).performClick()
                TestSupport.waitFor { shadowOf(onBoarding).peekNextStartedActivity() != null }
            }
        }
        // Follows the chain of started activities until one starts nothing, leaving activity as
        // the last one built.
        while (true) activity = next(activity) ?: break
        // A condition that holds at once idles the main looper a single time before the final
        // screen is read.
        TestSupport.waitFor { true }
        show(activity.javaClass.simpleName + " (last)", activity.window.decorView)
        screenshot(activity.window.decorView)
    }
}
