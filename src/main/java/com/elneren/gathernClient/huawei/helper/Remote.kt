package com.elneren.gathernClient.huawei.helper

/**
 * One push message as the push provider hands it on: its data and, when it has one, its
 * notification part.
 */
class Remote(val data: Map<String, String>, val notification: Notification? = null) {
    class Notification(val title: String?, val body: String?)
}
