package com.elneren.gathernClient.more

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.ui.activities.More
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.util.Locale
import com.elneren.gathernClient.TestSupport

/** The More screen as the bottom bar opens it, and what its tests read. */
internal object MoreScreen {
    /** Signed in as the seed's user, in English (the language the splash asks for on the first run). */
    fun signIn() {
        TestSupport.resetApp()
        TestSupport.signIn()
    }

    fun open(): ActivityController<More> = Robolectric.buildActivity(More::class.java).setup()

    fun nav(a: More): NavController =
        (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    fun shown(a: More): Fragment? =
        a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    fun text(a: Activity, id: Int): String = a.findViewById<TextView>(id)?.text?.toString() ?: ""

    fun click(a: Activity, id: Int) = click(a.findViewById(id))

    fun back(a: Activity) {
        a.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun click(v: View) {
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A tap that starts another screen: the app ignores a start within a second (of real time) of the last one. */
    fun clickToStart(v: View) {
        Thread.sleep(1000)
        click(v)
    }

    /** The text of the last toast (the app's toasts are a layout with a text view). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text?.toString()

    /** The seed user's record in the replacement server (read under its lock); other tests in the JVM may have changed it. */
    fun <T> user(read: (JsonObject) -> T): T {
        val state = TestSupport.server.state()
        synchronized(state) { return read(state.users.getValue(5001)) }
    }

    /** The user's balance as the app writes amounts, e.g. "1,300 SAR". */
    fun balance(): String = String.format(Locale.ENGLISH, "%,d SAR", user { it.get("balance").asInt })
}
