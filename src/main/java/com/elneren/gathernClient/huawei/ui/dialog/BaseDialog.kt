/*
 * Dialog base that reports how each instance was closed through actionCloseScreen, at most once
 * per instance because of the isEventSent flag. customClose and programmaticallyClose cancel the
 * dialog and record their own reason. The dismiss listener installed in onCreate then calls the
 * CustomDismissListener and reports touch_outside only if no reason was recorded yet.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.elneren.gathernClient.huawei.helper.actionCloseScreen
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.interfaces.CustomDismissListener

open class BaseDialog : Dialog {
    private val TAG = "BaseDialogTag"
    private var customDismissListener: CustomDismissListener? = null
    private var isEventSent = false
    var className = ""

    constructor(context: Context) : super(context)

    /**
     * The listener set here replaces any dismiss listener registered before onCreate, so callers
     * hook in through setOnCustomDismissListener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // this::class gives the runtime subclass, for example Alert rather than BaseDialog.
        className = this::class.java.simpleName
        logs(TAG, "onCreate $className")
        this.setOnDismissListener {
            logs(TAG, "setOnDismissListener")
            customDismissListener?.onCustomDismiss()
            if (!isEventSent) {
                actionCloseScreen("touch_outside", className)
                isEventSent = true
            }
        }
    }

    /**
     * Dialog delivers the dismiss callback through a queued message, so the flag is already true
     * when the listener runs and touch_outside is not sent as well.
     */
    fun customClose() {
        cancel()
        logs(TAG, "customClose")
        if (!isEventSent) {
            actionCloseScreen("close_button", className)
            isEventSent = true
        }
    }

    fun programmaticallyClose() {
        cancel()
        logs(TAG, "programmaticallyClose ")
        if (!isEventSent) {
            actionCloseScreen("programmatically_dismiss", className)
            isEventSent = true
        }
    }

    fun setOnCustomDismissListener(customDismissListener: CustomDismissListener) {
        this.customDismissListener = customDismissListener
    }
}
