/*
 * Robolectric tests of contacting support and of the push service, each starting signed in with
 * app data stored. Screens the app starts are captured as intents through ChatFixture.started,
 * which repeats the action until the app's one-start-per-second guard lets an intent through. Push
 * tests start MyNotificationMessagingService with an intent whose extras form the message, then
 * inspect posted notifications, broadcasts, WebEngage log lines and the token the server stored
 * for the test user.
 */
package com.elneren.gathernClient.chat

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.chat.ChatFixture.HOST_CHAT
import com.elneren.gathernClient.chat.ChatFixture.SUPPORT_NUMBER
import com.elneren.gathernClient.chat.ChatFixture.app
import com.elneren.gathernClient.chat.ChatFixture.openRoom
import com.elneren.gathernClient.chat.ChatFixture.screen
import com.elneren.gathernClient.chat.ChatFixture.started
import com.elneren.gathernClient.chat.ChatFixture.view
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.MyNotificationMessagingService
import com.elneren.gathernClient.huawei.ui.activities.ChatList
import com.elneren.gathernClient.huawei.ui.activities.ChatRoom
import com.elneren.gathernClient.huawei.ui.activities.FirstScreen
import com.elneren.gathernClient.huawei.ui.activities.HomePage
import com.elneren.gathernClient.huawei.ui.dialog.ContactUsDialog
import com.elneren.gathernClient.signin.Accounts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Contacting support (a call or a chat) and push messages. */
@RunWith(RobolectricTestRunner::class)
class ContactAndPushTest {
    @Before
    fun setUp() = ChatFixture.signedIn()

    private fun tap(root: View, id: Int) = root.findViewById<View>(id).performClick()

    @Test
    fun contactSupportFromARoomCallsOrOpensTheSupportChat() {
        // The room's channels play no part here, so it is opened without waiting for them to be
        // joined.
        val room = openRoom("0", HOST_CHAT, "900", "1005")
        // Because started may repeat this block, each attempt reopens the contact dialog from the
        // room's contact-support text and taps the button again.
        fun choose(button: Int) = started(room) {
            view(room.window.decorView, room.getString(R.string.contactSupport))!!.performClick()
            tap(ShadowDialog.getLatestDialog().window!!.decorView, button)
            // Idling the main looper runs what the tap posted, so the start can be recorded in the
            // same attempt.
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        val call = choose(R.id.firstBtn)
        // The first button places a call to the support number from the app data.
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:$SUPPORT_NUMBER", call.dataString)
        val chat = choose(R.id.secondBtn)
        assertEquals(ChatRoom::class.java.name, chat.component!!.className)
        // The second button opens a room flagged as a support chat.
        assertEquals("1", chat.getStringExtra("isSupportKey"))
    }

    @Test
    fun contactUsDialogButtonsComeFromAppData() {
        val from = screen()
        val chat = started(from) {
            // Built straight from the app data stored in setUp, with no screen flow in between.
            val root = ContactUsDialog(from).apply { show() }.window!!.decorView
            val buttons = listOf(R.id.firstBtn, R.id.secondBtn, R.id.thirdBtn).map { root.findViewById<android.widget.TextView>(it) }
            // All three buttons get their text from the app data.
            assertEquals(3, buttons.count { it.text.isNotEmpty() })
            buttons[1].performClick() // sort 2 is "chat"
        }
        assertEquals("1", chat.getStringExtra("isSupportKey"))
    }

    /**
     * Each pair becomes one string extra; the service is created and started once per call.
     */
    private fun push(vararg extras: Pair<String, String>) {
        val intent = Intent(app, MyNotificationMessagingService::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        Robolectric.buildService(MyNotificationMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    /**
     * Lists every notification posted during the test.
     */
    private fun notifications() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun aChatPushOpensChatListWhenSignedInAndTheSplashOtherwise() {
        // A chat push marked by the gathern extra, with its title and body under the notification_
        // keys.
        push("gathern" to "true", "notification_title" to "Khalid", "notification_body" to "See you")
        val note = notifications().single()
        assertEquals("Khalid", note.extras.getString("android.title"))
        // While signed in, tapping the notification is set to open the chat list.
        assertEquals(ChatList::class.java.name, shadowOf(note.contentIntent).savedIntent.component!!.className)
        // A broadcast with this action is expected to be sent alongside the notification.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "com.elneren.gathernClient" })

        // Sets the signed-in state to 0; this push also uses the plain title and body keys.
        Repository.setSingedState(0)
        push("gathern" to "true", "title" to "Khalid", "body" to "Again")
        // single() needs exactly one notification in the manager after both pushes, and its tap
        // now opens the splash screen.
        assertEquals(FirstScreen::class.java.name, shadowOf(notifications().single().contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun otherPushesShowNothingAndANewTokenGoesToWebEngageAndTheServer() {
        // None of these three pushes carries the gathern extra, and none is expected to post a
        // notification.
        push("source" to "webengage", "message" to "Weekend offers")
        push("campaign" to "spring")
        push("token" to "push-token-7")
        assertTrue(notifications().isEmpty())
        // WebEngage activity is checked only through the lines logged under this tag.
        val webEngage = ShadowLog.getLogsForTag("WebEngage").map { it.msg }
        assertTrue(webEngage.any { it.contains("Weekend offers") })
        assertTrue(webEngage.any { it.contains("setRegistrationID push-token-7") })
        // Home's next open sends the token the service was handed.
        Robolectric.buildActivity(HomePage::class.java).setup()
        // Polled through the server's stored account, since the token is saved asynchronously.
        TestSupport.waitFor { Accounts.user(TestSupport.MOBILE)!!["fb_token"]?.asString == "push-token-7" }

        // A save the server fails is sent again on Home's next open.
        push("token" to "push-token-8")
        // The next save-token request fails, so the first open below cannot store push-token-8 and
        // the second open must send it again.
        TestSupport.server.failNext("auth/save-fb-token")
        Robolectric.buildActivity(HomePage::class.java).setup()
        Robolectric.buildActivity(HomePage::class.java).setup()
        TestSupport.waitFor { Accounts.user(TestSupport.MOBILE)!!["fb_token"]?.asString == "push-token-8" }
    }
}
