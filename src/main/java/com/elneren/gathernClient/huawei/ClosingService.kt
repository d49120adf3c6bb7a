package com.elneren.gathernClient.huawei

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.elneren.gathernClient.huawei.helper.appClosed

/**
 * Started by the splash screen and kept while the app runs; when the user removes the app's task,
 * it reports the app as closed.
 */
class ClosingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        appClosed()
        stopSelf()
    }
}
