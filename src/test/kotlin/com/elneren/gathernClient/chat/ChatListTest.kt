/*
 * Robolectric tests of the chat list screen, run against the replacement server after
 * ChatFixture.signedIn has signed in and stored the app data. Messages are sent from the host's
 * side through ChatFixture.Side before the list opens, so the server already holds them when the
 * list loads its first page. A row counts only while it is a laid-out child of the RecyclerView,
 * and every check polls with TestSupport.waitFor because loading and refreshing are asynchronous.
 */
package com.elneren.gathernClient.chat

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.chat.ChatFixture.HOST_CHAT
import com.elneren.gathernClient.chat.ChatFixture.HOST_MOBILE
import com.elneren.gathernClient.chat.ChatFixture.app
import com.elneren.gathernClient.chat.ChatFixture.texts
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.MyNotificationMessagingService
import com.elneren.gathernClient.huawei.ui.activities.ChatList
import com.elneren.gathernClient.huawei.ui.activities.ChatRoom
import com.elneren.gathernClient.huawei.ui.customViews.EditTextWithClear
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat list. */
@RunWith(RobolectricTestRunner::class)
class ChatListTest {
    @Before
    fun setUp() = ChatFixture.signedIn()

    /**
     * The list loads asynchronously, so this waits until at least one row is laid out; reading
     * rows right after setup could find none.
     */
    private fun open(): ChatList = Robolectric.buildActivity(ChatList::class.java).setup().get().also { list ->
        TestSupport.waitFor { rows(list).isNotEmpty() }
    }

    /**
     * Only attached child views are counted, not adapter items, so a long list yields just the
     * rows that are laid out.
     */
    private fun rows(list: ChatList): List<View> = list.findViewById<RecyclerView>(R.id.recyclerView)
        .let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    /**
     * first throws if no laid-out row shows this text.
     */
    private fun row(list: ChatList, text: String) = rows(list).first { text in texts(it) }

    @Test
    fun showsChatsWithUnreadCountsAndOpensTheRoom() {
        // The chat's details are read before the two new messages are sent, and the row is then
        // expected to show an unread count of 2.
        var read = false
        Repository.callChatDetails("0", HOST_CHAT, "1005", 1) { _, _ -> read = true }
        TestSupport.waitFor { read }
        // Sent as the host through the chat service, so the list's last-message preview and count
        // come from the server.
        ChatFixture.Side(HOST_MOBILE).apply { say(HOST_CHAT, "Your chalet is ready"); say(HOST_CHAT, "See you at four") }
        val list = open()
        assertEquals(View.VISIBLE, rows(list)[0].findViewById<View>(R.id.verifiedIv).visibility) // support heads the list
        val row = row(list, "See you at four")
        assertTrue("2" in texts(row))
        row.performClick()
        // The click only records the started intent; the room itself is never brought up here.
        val room = shadowOf(list).nextStartedActivity
        assertEquals(ChatRoom::class.java.name, room.component!!.className)
        assertEquals(HOST_CHAT, room.getStringExtra("chatUidKey"))
        assertEquals("900", room.getStringExtra("providerIdKey"))
        assertEquals("1005", room.getStringExtra("unitIdKey"))
    }

    @Test
    fun searchFiltersAndAChatPushRefreshes() {
        val list = open()
        val all = rows(list).size
        val search = list.findViewById<EditTextWithClear>(R.id.searchEditText).getEditText()!!
        search.setText("parking")
        // The filter is applied by tapping searchTv, not by typing alone.
        list.findViewById<View>(R.id.searchTv).performClick()
        TestSupport.waitFor { rows(list).size == 2 } // support, and the chat that spoke of parking
        val other = ChatFixture.messages(ChatFixture.SUSPENDED_CHAT).last().get("text").asString
        // A row text is taken as the suspended chat's preview if it is longer than 5 characters
        // and the chat's last message starts with it once a trailing " ..." is removed; for
        // example "Is there parking ..." matches a last message "Is there parking near the gate?".
        assertTrue(rows(list).none { row -> texts(row).any { it.length > 5 && other.startsWith(it.removeSuffix(" ...")) } })
        search.setText("")
        // Clearing the field alone, with no tap on searchTv, is expected to bring back the full
        // list.
        TestSupport.waitFor { rows(list).size == all }

        // The message is stored on the server before the push arrives, so the refresh it triggers
        // can find it.
        ChatFixture.Side(HOST_MOBILE).say(HOST_CHAT, "A new offer for you")
        val push = Intent(app, MyNotificationMessagingService::class.java)
            .putExtra("gathern", "true").putExtra("title", "New message").putExtra("body", "A new offer for you")
        // startCommand(0, 1) runs the service's start handling with no flags and start id 1.
        Robolectric.buildService(MyNotificationMessagingService::class.java, push).create().startCommand(0, 1)
        TestSupport.waitFor { rows(list).any { "A new offer for you" in texts(it) } }
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also asserts that exactly one notification was posted.
        assertEquals("New message", shadowOf(nm).allNotifications.single().extras.getString("android.title"))
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val host = ChatFixture.Side(HOST_MOBILE)
        for (unit in 1001..1012) {
            var uid = ""
            // Each contact is created and its uid awaited before the host writes, so the 12 new
            // chats each get a message.
            Repository.addContact("", unit.toString()) { json, _ -> uid = json.optString("chat_uid") }
            TestSupport.waitFor { uid.isNotEmpty() }
            host.say(uid, "Hello from unit $unit")
        }
        val list = open()
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        val firstPage = rv.adapter!!.itemCount
        // The first page holds 10 chats, fewer than the seed's chats plus the 12 new ones.
        assertEquals(10, firstPage)
        // Scrolling to the last loaded item is what requests the next page.
        rv.scrollToPosition(firstPage - 1)
        TestSupport.waitFor { rv.adapter!!.itemCount > firstPage }
    }
}
