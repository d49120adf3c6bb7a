/*
 * Single no-argument callback, onClick, for an implementer to handle.
 */
package com.elneren.gathernClient.huawei.interfaces

interface ClickCallback {
    fun onClick()
}
