/*
 * Functional interface with one no-argument callback, so lambdas fit.
 */
package com.elneren.gathernClient.huawei.interfaces

fun interface CustomDismissListener {
    fun onCustomDismiss()
}
