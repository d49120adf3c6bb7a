package com.elneren.gathernClient.chat

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.openChatRoom
import com.elneren.gathernClient.huawei.ui.activities.ChatRoom
import com.google.gson.JsonObject
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.PresenceChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.User
import com.pusher.client.util.HttpAuthorizer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/** The seed's chats of user 5001, the other side's apps, and reading what a screen shows. */
object ChatFixture {
    const val HOST_CHAT = "h1005u5001"
    const val SUSPENDED_CHAT = "h1009u5001"
    const val SUPPORT_CHAT = "15001"
    const val HOST_MOBILE = "0551234567"
    const val SUPPORT_NUMBER = "920000000"

    val app: App get() = ApplicationProvider.getApplicationContext()
    private val http = OkHttpClient()

    /** Signed in, with main/appdata stored as the splash stores it (the chat service's config). */
    fun signedIn() {
        TestSupport.signIn()
        TestSupport.server.setReplyDelay(300)
        var stored = false
        Repository.callAppData { json, _ -> Repository.setAppData(json.toString()); stored = true }
        TestSupport.waitFor { stored }
    }

    /** A screen to start others from (the app starts activities from activities). */
    fun screen(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** What [start] starts from [from], once the app's one-start-a-second throttle lets it through. */
    fun started(from: Activity, start: () -> Unit): Intent {
        var intent: Intent? = null
        TestSupport.waitFor(3000) { start(); intent = shadowOf(from).nextStartedActivity; intent != null }
        return intent!!
    }

    /** Opens a chat room with the intent the app's openChatRoom builds. */
    fun openRoom(isSupport: String, chatUid: String, providerId: String?, unitId: String?): ChatRoom {
        val from = screen()
        val intent = started(from) { openChatRoom(from, null, true, isSupport, chatUid, providerId, unitId, "host") }
        return Robolectric.buildActivity(ChatRoom::class.java, intent).setup().get()
    }

    /** Opens a room and waits until its own connection has joined the channels (an earlier test's room may still be in them). */
    fun <T> joining(vararg channels: String, open: () -> T): T {
        val before = channels.map { TestSupport.server.channelMembers(it) }
        return open().also { TestSupport.waitFor { channels.indices.all { TestSupport.server.channelMembers(channels[it]) > before[it] } } }
    }

    /** The texts shown on screen (every visible TextView under the root). */
    fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** The TextView showing exactly this text. */
    fun view(root: View, text: String): View? = when (root) {
        is TextView -> root.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { view(root.getChildAt(it), text) }
        else -> null
    }

    /** The stored messages of a chat on the server, oldest first. */
    fun messages(uid: String): List<JsonObject> = synchronized(TestSupport.server.state()) {
        TestSupport.server.state().chats[uid]!!.getAsJsonArray("messages")?.map { it.asJsonObject } ?: emptyList()
    }

    /** The other side of a chat (a host, or a support agent) using the chat service from its own app. */
    class Side(mobile: String) {
        private val base = TestSupport.server.chatBaseUrl() + "/provider_chat/"
        val token: String = post("login", MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("mobile", mobile).build(), null).getString("chat_token")
        val typing = CopyOnWriteArrayList<String>()
        private var pusher: Pusher? = null

        private fun post(path: String, body: MultipartBody, token: String?): JSONObject {
            val request = Request.Builder().url(base + path).post(body)
                .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
            return http.newCall(request).execute().use { JSONObject(it.body!!.string()) }
        }

        fun say(uid: String, text: String) = post("send_message", MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("chat_uid", uid).addFormDataPart("content", text).build(), token)

        fun sendFile(uid: String, name: String, bytes: ByteArray) = post("send_message", MultipartBody.Builder()
            .setType(MultipartBody.FORM).addFormDataPart("chat_uid", uid)
            .addFormDataPart("attachment[0]", name, bytes.toRequestBody("application/octet-stream".toMediaType())).build(), token)

        /** Joins the chat's message and typing channels with the real Pusher client; typing events land in [typing]. */
        fun join(uid: String, messageChannel: String = "presence-user_chat_message-") {
            val authorizer = HttpAuthorizer(base + "pusher_auth").apply { setHeaders(mapOf("Authorization" to "Bearer $token")) }
            val options = PusherOptions().setHost("127.0.0.1").setWsPort(TestSupport.server.wsPort()).setUseTLS(false)
            pusher = Pusher("local-chat-key", options.setChannelAuthorizer(authorizer)).also { p ->
                p.connect()
                val quiet = object : PresenceChannelEventListener {
                    override fun onEvent(event: PusherEvent) { typing.add(event.data) }
                    override fun onUsersInformationReceived(channelName: String?, users: MutableSet<User>?) {}
                    override fun userSubscribed(channelName: String?, user: User?) {}
                    override fun userUnsubscribed(channelName: String?, user: User?) {}
                    override fun onAuthenticationFailure(message: String?, e: Exception?) {}
                    override fun onSubscriptionSucceeded(channelName: String?) {}
                }
                p.subscribePresence(messageChannel + uid, quiet)
                p.subscribePresence("presence-user_typing-$uid", quiet, "client-UserTyping")
            }
        }

        fun leave() = pusher?.disconnect()
    }

    /** A document picker's answer: serves content://chat.test.files/<name> with the type given as ?type=. */
    class Files : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = uri.getQueryParameter("type")
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val file = java.io.File(context!!.cacheDir, uri.lastPathSegment!!)
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        companion object {
            /** Puts a file where the picker serves it and returns the picker's result intent. */
            fun picked(name: String, type: String, bytes: ByteArray): Intent {
                Robolectric.setupContentProvider(Files::class.java, "chat.test.files")
                java.io.File(ApplicationProvider.getApplicationContext<App>().cacheDir, name).writeBytes(bytes)
                return Intent().setData(Uri.parse("content://chat.test.files/$name?type=$type"))
            }
        }
    }
}
