/*
 * Robolectric tests of the chat room with a host, driven through the replacement server's HTTP API
 * and its Pusher-style socket. hostRoom opens a room with the intent openChatRoom builds and
 * returns only after the room's own connection has joined both the message and typing presence
 * channels, so events sent afterwards reach it. Results are checked on two sides: what the screen
 * shows, through texts and row, and what the server stored, through messages(uid). The server
 * answers with an automated reply after the delay set in signedIn (300 ms), which one test raises
 * to see the typing status.
 */
package com.elneren.gathernClient.chat

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.chat.ChatFixture.HOST_CHAT
import com.elneren.gathernClient.chat.ChatFixture.HOST_MOBILE
import com.elneren.gathernClient.chat.ChatFixture.SUSPENDED_CHAT
import com.elneren.gathernClient.chat.ChatFixture.messages
import com.elneren.gathernClient.chat.ChatFixture.openRoom
import com.elneren.gathernClient.chat.ChatFixture.texts
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.toChatDate
import com.elneren.gathernClient.huawei.ui.activities.ChatRoom
import java.util.SimpleTimeZone
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The chat with a host: history, sending, the channel (replies, typing, presence), suspension, resending, paging. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomTest {
    @Before
    fun setUp() = ChatFixture.signedIn()

    /**
     * Defaults to the seed's host chat for unit 1005 with provider 900; "0" marks it as not a
     * support chat.
     */
    private fun hostRoom(uid: String = HOST_CHAT, unit: String = "1005"): ChatRoom =
        ChatFixture.joining("presence-user_chat_message-$uid", "presence-user_typing-$uid") { openRoom("0", uid, "900", unit) }

    private fun send(room: ChatRoom, text: String) {
        room.findViewById<EditText>(R.id.msgEt).setText(text)
        room.findViewById<View>(R.id.sendBtn).performClick()
    }

    /**
     * Returns null instead of throwing so waitFor can poll it; only rows currently laid out are
     * searched.
     */
    private fun row(room: ChatRoom, text: String): View? = room.findViewById<RecyclerView>(R.id.recyclerView)
        .let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { text in texts(it) } }

    /** A bubble starts with the text (an automated reply may add the verify link under it). */
    private fun shows(room: ChatRoom, text: String) = texts(room).any { it.startsWith(text) }

    /**
     * statusHint carries the room's connection and typing state, compared against the typing,
     * connected and disConnected strings.
     */
    private fun status(room: ChatRoom) = room.findViewById<TextView>(R.id.statusHint).text.toString()

    @Test
    fun historySendAndTheHostsReplyThroughTheChannel() {
        // Read before the room opens, so the wait below proves the history was loaded and shown.
        val newest = messages(HOST_CHAT).last().get("text").asString
        val room = hostRoom()
        TestSupport.waitFor { shows(room, newest) }
        TestSupport.server.setReplyDelay(1500) // the host "types" for a while before answering
        send(room, "How much is a night?")
        TestSupport.waitFor { status(room) == room.getString(R.string.typing) }
        // The server stores its automated answer with automated set to true; polling the last
        // stored message waits for it.
        TestSupport.waitFor { messages(HOST_CHAT).last().get("automated").asBoolean }
        val reply = messages(HOST_CHAT).last().get("text").asString
        TestSupport.waitFor { shows(room, reply) && status(room) == room.getString(R.string.connected) }
        assertEquals(1, texts(room).count { it == "How much is a night?" }) // the server leaves the sender's socket out
        // A hidden resend marker means the send was accepted.
        assertEquals(View.GONE, row(room, "How much is a night?")!!.findViewById<View>(R.id.resendTv).visibility)
    }

    @Test
    fun presenceAndTypingBothWays() {
        val room = hostRoom()
        val host = ChatFixture.Side(HOST_MOBILE)
        // Once the host's client joins the presence channel, the room's status is expected to turn
        // to connected.
        host.join(HOST_CHAT)
        TestSupport.waitFor { status(room) == room.getString(R.string.connected) }
        // Only text is set, nothing is sent; the room is expected to publish a typing event, which
        // the host's listener records as raw event data.
        room.findViewById<EditText>(R.id.msgEt).setText("Is the pool heated?")
        TestSupport.waitFor { host.typing.any { it.contains("\"typing\":true") } }
        host.say(HOST_CHAT, "Yes it is")
        TestSupport.waitFor { "Yes it is" in texts(room) }
        host.leave()
        // The host's disconnect leaves the presence channel, which the room shows as disConnected.
        TestSupport.waitFor { status(room) == room.getString(R.string.disConnected) }
    }

    @Test
    fun aMessageFromTheUsersOtherSessionShowsAsOwn() {
        val room = hostRoom()
        var sent = false
        // Sent as the signed-in user from outside this room with the hash "tablet-1", as another
        // session of the same account would send it.
        Repository.sendHostChatMsg("Sent from my tablet", "", "tablet-1", "900", "1005") { _, _ -> sent = true }
        TestSupport.waitFor { sent && "Sent from my tablet" in texts(room) }
        // msgMeTv is the own-message text view; if the row lacks it, the safe call yields the text
        // "null" and the assertion fails.
        assertEquals("Sent from my tablet", row(room, "Sent from my tablet")!!.findViewById<TextView>(R.id.msgMeTv)?.text.toString())
    }

    @Test
    fun aFailedSendIsMarkedAndItsResendIsStoredOnce() {
        val room = hostRoom()
        val token = Repository.getChatToken()
        // The real token is kept so it can be restored; with "expired" the send is expected to
        // fail and show the resend marker.
        Repository.setChatToken("expired")
        send(room, "Can I arrive early?")
        // Defined as a function so each call finds the row again, since the RecyclerView may bind
        // the message to a different view.
        fun resend() = row(room, "Can I arrive early?")?.findViewById<View>(R.id.resendTv)
        TestSupport.waitFor { resend()?.visibility == View.VISIBLE }
        Repository.setChatToken(token)
        resend()!!.performClick()
        TestSupport.waitFor { resend()?.visibility == View.GONE && messages(HOST_CHAT).any { it.get("text").asString == "Can I arrive early?" } }
        val hash = messages(HOST_CHAT).last { it.get("text").asString == "Can I arrive early?" }.get("hash").asString
        var again = false
        // Sends the stored message's hash again; the count below requires the server to keep a
        // single copy per hash.
        Repository.sendHostChatMsg("Can I arrive early?", "", hash, "900", "1005") { _, _ -> again = true }
        TestSupport.waitFor { again }
        assertEquals(1, messages(HOST_CHAT).count { it.get("hash").asString == hash })
    }

    @Test
    fun aSuspendedChatShowsItsNoticeAndSendsNothing() {
        // Counted before the room opens so any message stored by the attempt below would show as a
        // difference.
        val before = messages(SUSPENDED_CHAT).size
        val room = hostRoom(SUSPENDED_CHAT, "1009")
        // Read under the server state's lock; both language versions are kept because the dialog
        // may show either.
        val notice = synchronized(TestSupport.server.state()) { TestSupport.server.state().settings.getAsJsonObject("suspend_msg") }
        TestSupport.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val shown = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.contains(notice.get("ar").asString) || shown.contains(notice.get("en").asString))
        send(room, "Hello?")
        // The pause gives the send time to reach the server before the stored count is compared.
        Thread.sleep(500)
        TestSupport.waitFor { "Hello?" in texts(room) }
        assertEquals(before, messages(SUSPENDED_CHAT).size)
        assertEquals(View.GONE, row(room, "Hello?")!!.findViewById<View>(R.id.resendTv).visibility) // 422 "suspended" is silent
    }

    @Test
    fun pullingDownLoadsOlderMessagesUnderOneDateLabel() {
        var uid = ""
        // A fresh contact gives a chat whose message count this test controls.
        Repository.addContact("", "1002") { json, _ -> uid = json.optString("chat_uid") }
        TestSupport.waitFor { uid.isNotEmpty() }
        val host = ChatFixture.Side(HOST_MOBILE)
        // Fills the chat to 25 messages; with 3 already stored the host sends 22, and if 25 or
        // more exist, repeat runs zero times.
        repeat(25 - messages(uid).size) { host.say(uid, "Note ${it + 1}") }
        val room = hostRoom(uid, "1002")
        val adapter = room.findViewById<RecyclerView>(R.id.recyclerView).adapter!!
        TestSupport.waitFor { adapter.itemCount == 20 + 2 } // a page, its date label and the warning row
        // Called directly in place of the pull-down gesture.
        room.onRefresh()
        // The item count grows by exactly 5, so the older messages are added without a second date
        // label.
        TestSupport.waitFor { adapter.itemCount == 25 + 2 }
    }

    @Test
    fun timesShowTheirHalfOfTheDay() {
        val zone = TimeZone.getDefault()
        try {
            // With UTC as default, the server's Z time is shown unchanged, only in 12-hour form.
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
            assertEquals("12:17 PM", "2026-03-01T12:17:05.000000Z".toChatDate()) // the server's 24-hour time
            // A zone where it is now about half past noon: a message sent now shows 12:30 PM.
            val day = 24 * 3600 * 1000L
            // The offset that makes local time about 12:30 now: half a day plus 30 minutes minus
            // the time of day in UTC, kept in [0, day) by floorMod; at 08:00 UTC it is 4.5 hours.
            val shift = Math.floorMod(day / 2 + 30 * 60 * 1000 - System.currentTimeMillis() % day, day)
            // Offsets above 12 hours are taken as negative to stay within a real zone's range; at
            // 20:00 UTC the 16.5 hours become minus 7.5 hours.
            TimeZone.setDefault(SimpleTimeZone((if (shift > day / 2) shift - day else shift).toInt(), "noon"))
            val room = hostRoom()
            send(room, "Lunch time")
            TestSupport.waitFor { row(room, "Lunch time") != null }
            // Any minute from 12:30 to 12:39 passes, leaving room for time spent opening the room.
            assertTrue(texts(row(room, "Lunch time")!!).any { it.matches(Regex("12:3\\d PM")) })
        } finally {
            // Restores the default zone so later tests format times as before.
            TimeZone.setDefault(zone)
        }
    }
}
