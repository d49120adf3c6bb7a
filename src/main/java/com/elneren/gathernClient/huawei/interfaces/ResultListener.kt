/*
 * Callback receiving a response body string and an integer code.
 */
package com.elneren.gathernClient.huawei.interfaces

interface ResultListener {
    fun onResult(body: String, code: Int)
}
