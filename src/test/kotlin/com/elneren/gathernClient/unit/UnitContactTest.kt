/*
 * Opens unit 1001 for a signed-in user with a one-night stay 30 days out and tests two actions on
 * it. Contacting the host goes through AddContact, which shows the host's response rate and terms,
 * and then starts ChatRoom with extras naming the chat, the unit and the provider. Reporting goes
 * through ReportDialog, which refuses an empty message and then makes the server store one new
 * ticket holding the unit, its chalet and the text.
 */
package com.elneren.gathernClient.unit

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.ui.activities.AddContact
import com.elneren.gathernClient.huawei.ui.activities.ChatRoom
import com.elneren.gathernClient.huawei.ui.dialog.ReportDialog
import com.elneren.gathernClient.unit.UnitScreens.app
import com.elneren.gathernClient.unit.UnitScreens.openUnit
import com.elneren.gathernClient.unit.UnitScreens.pass
import com.elneren.gathernClient.unit.UnitScreens.toastText
import com.elneren.gathernClient.unit.UnitScreens.today
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** From a unit page, contact its host before booking, or report the unit. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UnitContactTest {

    @Before
    fun setUp() = UnitScreens.signIn(today.plusDays(30), today.plusDays(31))

    @Test
    fun contactTheHostOpensTheChatWithThisUnitsHost() {
        UnitScreens.loadAppData()
        val unit = openUnit("1001")
        pass()
        UnitScreens.description(unit)!!.binding!!.contactOwnerTv.performClick()
        // AddContact is built from the intent the unit page queued. It must show a 98% response
        // rate and a non-empty terms list.
        val contact = Robolectric.buildActivity(AddContact::class.java, shadowOf(unit).nextStartedActivity).setup().get()
        assertEquals("98%", contact.findViewById<TextView>(R.id.responsePercentTv).text.toString())
        assertTrue(contact.findViewById<RecyclerView>(R.id.termsRv).adapter!!.itemCount > 0)

        pass()
        // The contact button starts ChatRoom after a wait. Its extras carry the chat key, unit
        // 1001, provider 900 and isSupport "0", and AddContact finishes itself.
        contact.findViewById<TextView>(R.id.contactBtn).performClick()
        TestSupport.waitFor { shadowOf(contact).peekNextStartedActivity() != null }
        val chat = shadowOf(contact).nextStartedActivity
        assertEquals(ChatRoom::class.java.name, chat.component!!.className)
        assertEquals("h1001u5001", chat.getStringExtra("chatUidKey"))
        assertEquals("1001", chat.getStringExtra("unitIdKey"))
        assertEquals("900", chat.getStringExtra("providerIdKey"))
        assertEquals("0", chat.getStringExtra("isSupportKey"))
        assertTrue(contact.isFinishing)
    }

    @Test
    fun reportingAUnitRefusesAnEmptyMessageAndSendsTheTicket() {
        val unit = openUnit("1001")
        UnitScreens.description(unit)!!.binding!!.root.findViewById<View>(R.id.reportUnitTv).performClick()
        val report = ShadowDialog.getLatestDialog() as ReportDialog
        val tickets = TestSupport.server.state().tickets
        // The ticket count is read under the lock of the server state object that holds the list.
        // Only tickets added after this count belong to this test.
        val before = synchronized(TestSupport.server.state()) { tickets.size }

        // With the message empty, sending only shows the please-type toast.
        report.findViewById<TextView>(R.id.sendReportTv).performClick()
        assertEquals(app.getString(R.string.pleaseTypeMessage), toastText())

        report.findViewById<EditText>(R.id.reportMsgEt).setText("The pool was closed")
        report.findViewById<TextView>(R.id.sendReportTv).performClick()
        TestSupport.waitFor { !report.isShowing }
        // Exactly one new ticket must exist. It carries unit 1001, chalet 101 and the typed body.
        val ticket = synchronized(TestSupport.server.state()) { tickets.drop(before).single() }
        assertEquals("1001", ticket["unit_id"].asString)
        assertEquals("101", ticket["chalet_id"].asString)
        assertEquals("The pool was closed", ticket["body"].asString)
        // The thank-you text depends on the language Globals holds, so the expected text is chosen
        // the same way.
        val thanks = if (Globals(app).selectedLang() == "en") "Thank you, we received your report" else "شكراً، وصلنا بلاغك"
        assertEquals(thanks, toastText())
    }
}
