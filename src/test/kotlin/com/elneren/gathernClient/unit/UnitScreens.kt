package com.elneren.gathernClient.unit

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.ui.activities.UnitDetails
import com.elneren.gathernClient.huawei.ui.fragments.DescriptionFragment
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

/** What the unit tests share: the signed-in user with chosen dates, and a unit page opened as a row opens it. */
object UnitScreens {
    val app: App get() = ApplicationProvider.getApplicationContext()
    val today: LocalDate get() = LocalDate.now()

    /** Signs the seed's user in, with Picasso's provider up (Robolectric creates no manifest provider). */
    fun signIn(checkIn: LocalDate? = null, checkOut: LocalDate? = null) {
        TestSupport.signIn()
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.elneren.gathernClient.com.squareup.picasso")
        if (checkIn != null) Globals(app).setEventDateApi(checkIn.toString(), checkOut?.toString() ?: "")
    }

    /** Lets time pass on the main looper (delayed posts, the app's one-second start throttle). */
    fun pass(ms: Long = 1100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Opens the unit page and waits until its tabs are built from the server's answer. */
    fun openUnit(unitId: String): UnitDetails {
        pass()
        val intent = Intent(app, UnitDetails::class.java).putExtra("unit_id", unitId)
        val unit = Robolectric.buildActivity(UnitDetails::class.java, intent).setup().get()
        TestSupport.waitFor { description(unit)?.binding != null }
        return unit
    }

    fun description(unit: UnitDetails) =
        unit.supportFragmentManager.fragments.filterIsInstance<DescriptionFragment>().firstOrNull()

    /** The server's live user record (synchronize on the state while reading it). */
    fun <T> serverUser(read: (com.google.gson.JsonObject) -> T): T {
        val state = TestSupport.server.state()
        return synchronized(state) { read(state.users.getValue(5001)) }
    }
}
