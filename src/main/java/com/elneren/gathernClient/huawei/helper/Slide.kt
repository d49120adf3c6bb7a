/*
 * Two-valued direction constant: previous or next.
 */
package com.elneren.gathernClient.huawei.helper

enum class Slide{
    previous, next
}
