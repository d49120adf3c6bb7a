/*
 * Every touch is consumed and passed to a GestureDetector. Before that, onTouchEvent stores the
 * TextView and its Spannable so the gesture callbacks can find a URLSpan under the finger. A
 * single tap on a span reports the span's text and a type guessed from Android's Patterns; a tap
 * anywhere else does nothing. A long press reports the span's text or, away from any link, the
 * view's whole text.
 */
package com.elneren.gathernClient.huawei.helper

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.Patterns
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.TextView

/**
 * Reports taps on links of a TextView (and long presses on its text) to a listener instead of
 * opening them.
 */
class TextViewClickMovement(
    private val listener: OnTextViewClickMovementListener,
    context: Context?
) : LinkMovementMethod() {

    interface OnTextViewClickMovementListener {
        fun onLinkClicked(linkText: String, linkType: LinkType?)
        fun onLongClick(text: String?)
    }

    enum class LinkType { PHONE, WEB_URL, EMAIL_ADDRESS, NONE }

    private var widget: TextView? = null
    private var buffer: Spannable? = null

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true on ACTION_DOWN is what lets the detector go on to recognise the later tap
        // and long press.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val text = linkAt(e) ?: return false
            listener.onLinkClicked(text, typeOf(text))
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            listener.onLongClick(linkAt(e) ?: widget?.text?.toString())
        }
    })

    private fun linkAt(e: MotionEvent): String? {
        val view = widget ?: return null
        val layout = view.layout ?: return null
        // Converts view coordinates into layout coordinates by subtracting the padding and adding
        // the scroll offset.
        val x = e.x.toInt() - view.totalPaddingLeft + view.scrollX
        val y = e.y.toInt() - view.totalPaddingTop + view.scrollY
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        // Only the first URLSpan at the offset is used. A tap where there is no span returns null.
        val span = buffer?.getSpans(offset, offset, URLSpan::class.java)?.firstOrNull() ?: return null
        return buffer?.subSequence(buffer!!.getSpanStart(span), buffer!!.getSpanEnd(span))?.toString()
    }

    /**
     * Order matters: a string that matches several patterns is classed by the first one, so phone
     * wins over email and web URL.
     */
    private fun typeOf(text: String): LinkType = when {
        Patterns.PHONE.matcher(text).matches() -> LinkType.PHONE
        Patterns.EMAIL_ADDRESS.matcher(text).matches() -> LinkType.EMAIL_ADDRESS
        Patterns.WEB_URL.matcher(text).matches() -> LinkType.WEB_URL
        else -> LinkType.NONE
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        this.widget = widget
        this.buffer = buffer
        detector.onTouchEvent(event)
        // Always returns true, so LinkMovementMethod never opens the link or moves the selection
        // itself.
        return true
    }
}
