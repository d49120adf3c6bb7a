/*
 * Drives the support chat room under Robolectric against the test server and compares what the
 * room shows with the messages stored for SUPPORT_CHAT, read through messages(). setUp signs in
 * and registers pdf and zip types with the shadow MimeTypeMap, so lookups by extension for the
 * test files return a type. supportRoom opens the room inside ChatFixture.joining, which is given
 * the message and attachment-uploaded presence channels of that chat. pick clicks the attachment
 * icon, checks that a GET_CONTENT picker was started and returns a picked file to the room as an
 * OK result.
 */
package com.elneren.gathernClient.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.chat.ChatFixture.SUPPORT_CHAT
import com.elneren.gathernClient.chat.ChatFixture.SUPPORT_NUMBER
import com.elneren.gathernClient.chat.ChatFixture.app
import com.elneren.gathernClient.chat.ChatFixture.messages
import com.elneren.gathernClient.chat.ChatFixture.openRoom
import com.elneren.gathernClient.chat.ChatFixture.texts
import com.elneren.gathernClient.huawei.ui.activities.ChatRoom
import com.elneren.gathernClient.huawei.ui.dialog.DefaultLoader
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The chat with support: text, files with upload progress, files from support opened through the FileProvider. */
@RunWith(RobolectricTestRunner::class)
class SupportChatTest {
    @Before
    fun setUp() {
        ChatFixture.signedIn()
        // Without these mappings, the extension lookups for receipt.pdf and photos.zip would have
        // no type to return under Robolectric.
        shadowOf(MimeTypeMap.getSingleton()).apply {
            addExtensionMimeTypeMapping("pdf", "application/pdf")
            addExtensionMimeTypeMapping("zip", "application/zip")
        }
    }

    private fun supportRoom(): ChatRoom = ChatFixture.joining("presence-chat_message-$SUPPORT_CHAT", "presence-attachment_uploaded-$SUPPORT_CHAT") {
        openRoom("1", "", null, null)
    }

    private fun pick(room: ChatRoom, name: String, type: String, bytes: ByteArray) {
        room.findViewById<View>(R.id.attachmentIcon).performClick()
        // nextStartedActivityForResult consumes the recorded start, so a later pick sees only its
        // own picker.
        val picker = shadowOf(room).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The name and type given here are what the room goes by when it accepts or refuses the
        // file.
        shadowOf(room).receiveResult(picker.intent, Activity.RESULT_OK, ChatFixture.Files.picked(name, type, bytes))
    }

    @Test
    fun textAndAFileWithUploadProgress() {
        val room = supportRoom()
        // In the support room the custom header stays hidden.
        assertEquals(View.GONE, room.findViewById<View>(R.id.customHeaderLayout).visibility)
        room.findViewById<EditText>(R.id.msgEt).setText("My booking is not shown")
        room.findViewById<View>(R.id.sendBtn).performClick()
        // The server answers the user's text with a message flagged automated; waiting until it is
        // the last stored one ensures its text can be read next.
        TestSupport.waitFor { messages(SUPPORT_CHAT).last().get("automated").asBoolean }
        val reply = messages(SUPPORT_CHAT).last().get("text").asString
        TestSupport.waitFor { texts(room).any { it.startsWith(reply) } } // the verify link may follow it

        // Each byte is its index mod 251, so byte 251 is 0 and byte 300 is 49; the stored size is
        // later compared as the string "300000".
        val bytes = ByteArray(300_000) { (it % 251).toByte() }
        pick(room, "receipt.pdf", "application/pdf", bytes)
        // The file appears in the list by a name ending in .pdf.
        TestSupport.waitFor { texts(room).any { it.endsWith(".pdf") } }
        // The predicate skips text messages, whose attachment is absent or not a JSON object; last
        // throws if no attachment was stored.
        val stored = messages(SUPPORT_CHAT).last { it.get("attachment")?.isJsonObject == true }.getAsJsonObject("attachment")
        assertEquals(bytes.size.toString(), stored.get("size").asString)
        // single fails if no DefaultLoader, or more than one, was shown during this test.
        val loader = ShadowDialog.getShownDialogs().single { it is DefaultLoader } as DefaultLoader
        assertEquals("% 100", loader.binding.progressTv.text.toString()) // the upload reported its progress to the end
        // The loader is still in Robolectric's shown-dialogs list after it is dismissed, so its
        // final progress text can be read here.
        assertTrue(!loader.isShowing)
    }

    @Test
    fun anUnsupportedFileIsRefused() {
        val room = supportRoom()
        // Taken before picking, so the last assertion proves nothing was stored for the refused
        // file.
        val before = messages(SUPPORT_CHAT).size
        pick(room, "photos.zip", "application/zip", ByteArray(10))
        // The toast text is read from the R.id.text view inside the toast's view; the !! fails if
        // the toast has no view.
        assertEquals(room.getString(R.string.notSupported), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text).text.toString())
        assertEquals(before, messages(SUPPORT_CHAT).size)
    }

    @Test
    fun aFileFromSupportOpensThroughTheFileProvider() {
        val room = supportRoom()
        // Side sends as SUPPORT_NUMBER into the same chat, so the file arrives in the room from
        // the other party.
        val agent = ChatFixture.Side(SUPPORT_NUMBER)
        // The later byte-for-byte comparison with the saved copy uses this content.
        val bytes = "%PDF-1.4 invoice".toByteArray()
        agent.sendFile(SUPPORT_CHAT, "invoice.pdf", bytes)
        val rv = room.findViewById<RecyclerView>(R.id.recyclerView)
        // Gives the first visible row whose filesLayout is visible, or null; rows without that
        // view yield null and are passed over.
        fun file() = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<View>(R.id.filesLayout) }
            .firstOrNull { it?.visibility == View.VISIBLE }
        TestSupport.waitFor { file() != null }
        TestSupport.allowNextStart() // the room itself was started just now
        file()!!.performClick()
        var open: Intent? = null
        // open is assigned inside the wait because nextStartedActivity removes the start it
        // returns; polling catches a start that comes only after the file is ready.
        TestSupport.waitFor { open = shadowOf(room).nextStartedActivity; open != null }
        assertEquals(Intent.ACTION_VIEW, open!!.action)
        assertEquals("com.elneren.gathernClient.provider", open!!.data!!.authority)
        // The grant flag lets the opening app read the content URI.
        assertTrue(open!!.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The URI's last segment names the file under filesDir, and its content must equal the
        // bytes the agent sent.
        assertArrayEquals(bytes, app.filesDir.resolve(open!!.data!!.lastPathSegment!!).readBytes())
        // A name in capitals is known by its extension too.
        agent.sendFile(SUPPORT_CHAT, "Scan.PDF", bytes)
        // Two visible file rows show that Scan.PDF was rendered as a file as well.
        TestSupport.waitFor { (0 until rv.childCount).count { rv.getChildAt(it).findViewById<View>(R.id.filesLayout)?.visibility == View.VISIBLE } == 2 }
    }
}
