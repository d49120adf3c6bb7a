/*
 * Abstract task run through runWithCallBack, given a nullable OnCompleted callback.
 */
package com.elneren.gathernClient.huawei.interfaces

abstract class CustomRunnable {
    abstract fun runWithCallBack(cb: OnCompleted?)

    interface OnCompleted {
        fun onComplete()
    }
}
