package com.elneren.gathernClient

import android.content.Context
import java.util.UUID

/**
 * The push token of this install. With no push provider here, it is the last one handed to
 * [NotificationService], or one made once and kept.
 */
fun getNotificationToken(context: Context, callback: (String?) -> Unit) {
    val prefs = pushTokens(context)
    val token = prefs.getString("token", null) ?: UUID.randomUUID().toString().also {
        prefs.edit().putString("token", it).apply()
    }
    callback(token)
}

/** Keeps the token [NotificationService] was handed, so [getNotificationToken] returns it. */
fun setNotificationToken(context: Context, token: String) {
    pushTokens(context).edit().putString("token", token).apply()
}

private fun pushTokens(context: Context) = context.getSharedPreferences("push_token", Context.MODE_PRIVATE)
