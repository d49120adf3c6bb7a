/*
 * Receives a height in pixels and orientation; KeyboardHeightProvider calls it.
 */
package com.elneren.gathernClient.huawei.interfaces

interface KeyboardHeightObserver {
    fun onKeyboardHeightChanged(height: Int, orientation: Int)
}
