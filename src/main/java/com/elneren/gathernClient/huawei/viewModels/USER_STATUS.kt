/*
 * Declares three status values: typing, connected and not connected.
 */
package com.elneren.gathernClient.huawei.viewModels

enum class USER_STATUS {
    TYPING, CONNECTED, NOT_CONNECTED
}
