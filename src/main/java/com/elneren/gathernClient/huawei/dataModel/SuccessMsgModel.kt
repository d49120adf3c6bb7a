/*
 * Holds a message text and a success flag; either is null when absent.
 */
package com.elneren.gathernClient.huawei.dataModel

data class SuccessMsgModel(
    var message: String?,
    var success: Boolean?
)
