/*
 * Four navigation hooks: back, next, directOpenSearch, and drag toggling.
 */
package com.elneren.gathernClient.huawei.interfaces

interface ViewPagerStack {
    fun back()
    fun next()
    fun directOpenSearch()
    fun setOnDrag(isDraggable: Boolean)
}
