package com.elneren.gathernClient

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.elneren.gathernClient.huawei.helper.Remote

/**
 * The base of the app's push service. No push provider can be had here, so messages arrive as
 * intents to this service: extra "token" hands on a new push token, any other extras are the
 * message's data ("title"/"body" under "notification_title"/"notification_body" make its
 * notification part).
 */
abstract class NotificationService : Service() {

    abstract fun onMessage(remoteMessage: Remote)

    abstract fun onToken(token: String)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        val token = extras?.getString("token")
        if (token != null) {
            setNotificationToken(this, token)
            onToken(token)
        } else if (extras != null) {
            val data = extras.keySet().filter { !it.startsWith("notification_") }
                .associateWith { extras.get(it)?.toString() ?: "" }
            val title = extras.getString("notification_title")
            val body = extras.getString("notification_body")
            val notification = if (title != null || body != null) Remote.Notification(title, body) else null
            onMessage(Remote(data, notification))
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
