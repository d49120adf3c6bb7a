/*
 * Callback receiving a float offset through slidingOffset, one method.
 */
package com.elneren.gathernClient.huawei.interfaces

interface BottomSheetDraggingOffset {
    fun slidingOffset(offset: Float)
}
