/*
 * Single callback receiving a Boolean through isKeyPadVisible, one method.
 */
package com.elneren.gathernClient.huawei.interfaces

interface isKeyPadVisible {
    fun isKeyPadVisible(isVisible: Boolean)
}
