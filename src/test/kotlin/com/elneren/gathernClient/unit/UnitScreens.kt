package com.elneren.gathernClient.unit

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.ui.activities.UnitDetails
import com.elneren.gathernClient.huawei.ui.fragments.DescriptionFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate

/** What the unit tests share: the signed-in user with chosen dates, and a unit page opened as a row opens it. */
object UnitScreens {
    val app: App get() = ApplicationProvider.getApplicationContext()
    val today: LocalDate get() = LocalDate.now()

    /** Signs the seed's user in (TestSupport also sets up the app's providers). */
    fun signIn(checkIn: LocalDate? = null, checkOut: LocalDate? = null) {
        TestSupport.signIn()
        if (checkIn != null) Globals(app).setEventDateApi(checkIn.toString(), checkOut?.toString() ?: "")
    }

    /**
     * Lets time pass on the main looper (delayed posts); the default also waits out the app's
     * one-second throttle of activity starts, which reads the wall clock.
     */
    fun pass(ms: Long = 1100) {
        if (ms >= 1000) Thread.sleep(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Opens the unit page and waits until its tabs are built from the server's answer. */
    fun openUnit(unitId: String): UnitDetails {
        pass()
        val intent = Intent(app, UnitDetails::class.java).putExtra("unit_id", unitId)
        val unit = Robolectric.buildActivity(UnitDetails::class.java, intent).setup().get()
        TestSupport.waitFor { description(unit)?.binding != null }
        return unit
    }

    /** Fetches and stores the app data (chat service address…) as the splash does. */
    fun loadAppData() {
        Repository.callAppData { json, _ -> Repository.setAppData(json.toString()) }
        TestSupport.waitFor { Repository.getAppDataModel()?.chatConfig != null }
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    fun toastText(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text?.toString()

    fun description(unit: UnitDetails) =
        unit.supportFragmentManager.fragments.filterIsInstance<DescriptionFragment>().firstOrNull()

    /** The server's live user record (synchronize on the state while reading it). */
    fun <T> serverUser(read: (com.google.gson.JsonObject) -> T): T {
        val state = TestSupport.server.state()
        return synchronized(state) { read(state.users.getValue(5001)) }
    }
}
