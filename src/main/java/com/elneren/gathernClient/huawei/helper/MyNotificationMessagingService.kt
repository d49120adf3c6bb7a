/*
 * Handles incoming push messages and new push tokens. WebEngage-sourced data goes to WebEngage and
 * nothing else happens. Data with a gathern key is shown as a local notification and then
 * announced by an in-app broadcast. Any other message is only logged. showNotification picks the
 * tap target from Repository's signed state, creates the channel on O and later, and posts under a
 * fixed id.
 */
package com.elneren.gathernClient.huawei.helper

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.adjust.sdk.Adjust
import com.elneren.gathernClient.NotificationService
import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.ui.activities.ChatList
import com.elneren.gathernClient.huawei.ui.activities.FirstScreen
import com.webengage.sdk.android.WebEngage

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class MyNotificationMessagingService() : NotificationService() {
    private val repo = Repository

    override fun onMessage(remoteMessage: Remote) {

        val data = remoteMessage.data
        logs(tag, "data $data")
        logs(
            tag,
            "remoteMessage title ${remoteMessage.notification?.title} / body :${remoteMessage.notification?.body}"
        )

        // A message counts as a WebEngage message when source equals webengage. It is consumed
        // here, so it never reaches the gathern branch below.
        if (data.containsKey("source") && "webengage" == data["source"]) {
            WebEngage.get().receive(data)
            return
        }
        if (data.containsKey("gathern")) {
            // Check if message contains a notification payload.
            if (remoteMessage.notification != null) {
                showNotification(
                    remoteMessage.notification?.title ?: "",
                    remoteMessage.notification?.body ?: ""
                )
            } else {
                // Check if message contains a data payload.
                showNotification(
                    remoteMessage.data["title"] ?: "",
                    remoteMessage.data["body"] ?: ""
                )
            }

            try {
                // Setting the package keeps the broadcast inside this app. A failure is logged and
                // does not stop the handler.
                val intent = Intent("com.elneren.gathernClient");
                intent.`package` = "com.elneren.gathernClient";
                sendBroadcast(intent);
            } catch (e: Exception) {
                e.printStackTrace()
                logs(tag, "sendBroadcast exception $e")
            }
        }
    }

    private fun showNotification(title: String, body: String) {
        val id = this.resources.getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // A signed state of exactly 1 sends the tap to ChatList; any other value opens
        // FirstScreen.
        var goToChat = if (repo.getSignedState() == 1) true else false

        val myIntent = Intent(
            baseContext,
            if (goToChat) ChatList::class.java else FirstScreen::class.java
        )
        // FLAG_IMMUTABLE exists only from M, so older versions use FLAG_UPDATE_CURRENT alone.
        // Request code 0 means every notification shares one PendingIntent, and each post updates
        // its intent.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(this, 0, myIntent, flag)

        val notificationBuilder = NotificationCompat.Builder(this, id)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(body)
        notificationBuilder.setSmallIcon(R.drawable.round_gathern_icon)
        notificationBuilder.setSound(defaultSoundUri)
        notificationBuilder.setChannelId(id)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setAutoCancel(true)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeSize: Int? = notificationManager?.activeNotifications?.size
            logs(tag, "activeSize $activeSize")
        }
        // Channels are required from O. Creating a channel with an id that already exists adds no
        // second channel, so this can run on every message. The id string is also used as the
        // channel's visible name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName: CharSequence = id
            val description = getString(R.string.channel_description)
            val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(id, channelName, importance)
            mChannel.description = description
            notificationManager?.createNotificationChannel(mChannel)
        }
        // Fixed id 0 means a new notification replaces the previous one instead of stacking.
        notificationManager?.notify(0, notificationBuilder.build())
    }

    /**
     * Each refreshed token goes to both WebEngage and Adjust, so both SDKs hold the current one.
     */
    override fun onToken(token: String) {
        logs(tag, "onNewToken")
        WebEngage.get().setRegistrationID(token)
        Adjust.setPushToken(token, baseContext)
    }

    /**
     * This is set during construction, so it is ready before any message or token callback uses
     * it.
     */
    val tag = "MyFirebaseTag";


}
