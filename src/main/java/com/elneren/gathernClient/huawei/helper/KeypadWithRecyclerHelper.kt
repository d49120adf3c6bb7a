/*
 * Makes the soft keyboard follow the chat screen: its height sets the bottom margin of the root
 * layout, and on Android 11 and later a drag on the message list can open or close it. When
 * isAtLeastAndroid11() holds, a drag on the list starts insets control through
 * initControlListener, and onReady stores the controller. After that, scrollVerticallyBy feeds the
 * running scroll total into the keyboard inset. When scrolling goes idle, finishControllerWith
 * settles the keyboard open or closed. On older versions, taps just hide the keyboard through
 * InputMethodManager. marginBottom, bottomSystemBar, controller, scrollToOpenKeyboard and
 * mScrollState are shared by all these paths.
 */
package com.elneren.gathernClient.huawei.helper

import android.annotation.SuppressLint
import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
import android.graphics.Insets
import android.os.Build
import android.os.CancellationSignal
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowInsetsAnimationControlListener
import android.view.WindowInsetsAnimationController
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsAnimationCompat.Callback
import androidx.core.view.WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.ime
import androidx.core.view.WindowInsetsCompat.Type.systemBars
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import com.elneren.gathernClient.databinding.ActivityChatBinding
import com.elneren.gathernClient.huawei.interfaces.isKeyPadVisible
import com.elneren.gathernClient.huawei.ui.adapters.ChatAdapter

/**
 * Serves as the click listener for the root layout, the adapter click callback for the list and
 * the focus listener for msgEt, and every one of those events ends in closing the keyboard or in
 * tracking its animation.
 */
@SuppressLint("ClickableViewAccessibility")
class KeypadWithRecyclerHelper(private val binding: ActivityChatBinding) :
    View.OnClickListener,
    ChatAdapter.OnAdapterClicked,
    OnFocusChangeListener {

    /**
     * Starts false, so the first time the keyboard is seen visible the listener is told.
     */
    private var lastIsVisibleState: Boolean = false

    private val rootView: LinearLayout = binding.root

    /**
     * Bottom margin of the root, kept at no less than bottomSystemBar once the keyboard animation
     * runs; a value above bottomSystemBar means the keyboard is taking up space.
     */
    private var marginBottom = 0
    private var bottomSystemBar = 0
    private var marginTop = 0

    private val tag = KeypadWithRecyclerHelper::class.java.simpleName

    // -1 until the recycler reports its first scroll state
    private var mScrollState = -1
    /**
     * Gets a call only when the visibility seen by isKeypadVisible changes.
     */
    private var isKeypadListener: isKeyPadVisible? = null
    private var cb: Callback? = null
    /**
     * Set by scrollVerticallyBy when the drag has dy >= 0 at item 0, and cleared by
     * smoothCloseKeypad; it decides whether finishing the controller leaves the keyboard shown.
     */
    private var scrollToOpenKeyboard = false

    /**
     * Non-null only between onReady and onFinished/onCancelled; while null, scroll offsets are not
     * applied to the keyboard.
     */
    private var controller: WindowInsetsAnimationController? = null
    private val controlListener by lazy {
        object : WindowInsetsAnimationControlListener {
            override fun onCancelled(controller: WindowInsetsAnimationController?) {
                this@KeypadWithRecyclerHelper.controller = null
                logs(tag, "ControlListener onCancelled")
            }

            override fun onFinished(controller: WindowInsetsAnimationController) {
                this@KeypadWithRecyclerHelper.controller = null
                logs(tag, "ControlListener onFinished")
            }

            override fun onReady(controller: WindowInsetsAnimationController, types: Int) {
                // Installs the progress callback if focus never did, so root margins still follow
                // a keyboard moved by the controller.
                if (cb == null) {
                    animateKeyboardDisplay()
                }

                this@KeypadWithRecyclerHelper.controller = controller
                logs(tag, "ControlListener onReady")
                // A close started outside a drag (idle, or the list has never scrolled) is
                // finished at once; during a drag, the idle scroll state finishes it instead.
                if (mScrollState == SCROLL_STATE_IDLE || mScrollState == -1) finishControllerWith(scrollToOpenKeyboard)
            }
        }
    }

    init {
        rootView.setOnClickListener(this)
        binding.msgEt.setOnFocusChangeListener(this)

        setupUiWindowInsets()
    }

    internal fun animateKeyboardDisplay() {
        if (isAtLeastAndroid11()) {
            cb = object : Callback(
                DISPATCH_MODE_STOP
            ) {
                // After the keyboard settles, focus on msgEt is matched to whether it ended up
                // visible.
                override fun onEnd(animation: WindowInsetsAnimationCompat) {
                    super.onEnd(animation)
                    checkFocus()
                }

                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    // The root margin follows the keyboard height, floored at the system bar: an
                    // IME bottom of 0 with a 48px bar gives a margin of 48.
                    marginBottom = insets.getInsets(ime()).bottom
                    if (marginBottom < bottomSystemBar) {
                        marginBottom = bottomSystemBar
                    }

                    logs(
                        tag, "onProgress  posBottom $marginBottom "
                    )
                    updateRootMargins("animateKeyboardDisplay")
                    return insets
                }
            }

            // Installed on msgEt; with DISPATCH_MODE_STOP the animation is not dispatched to its
            // children.
            ViewCompat.setWindowInsetsAnimationCallback(binding.msgEt, cb!!)
        }
    }

    internal fun finishControllerWith(isOpen: Boolean) {
        if (isAtLeastAndroid11()) {
            controller?.let {
                logs(tag, "controller finished with :" + isOpen)
                // finish(true) leaves the keyboard fully shown and finish(false) hides it.
                it.finish(isOpen)
            }
        }
    }

    private fun forceCloseKeyboard() {
        // Focus is cleared first, so a later tap on msgEt brings focus back and fires
        // onFocusChange again.
        binding.msgEt.clearFocus()

        (binding.msgEt.context.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
            it.hideSoftInputFromWindow(binding.msgEt.windowToken, 0)
        }
    }

    internal fun initControlListener() {
        if (isAtLeastAndroid11()) {
            logs(tag, "initControlListener")
            // Asks for direct control of the IME inset; the controller arrives later in
            // controlListener.onReady and is not usable before then.
            binding.msgEt.windowInsetsController?.controlWindowInsetsAnimation(
                ime(),
                0,
                LinearInterpolator(),
                CancellationSignal(),
                controlListener
            )
        }
    }

    internal fun isKeypadVisible(): Boolean {
        // Null root insets count as hidden.
        val isVisible = ViewCompat.getRootWindowInsets(binding.msgEt)?.isVisible(ime()) ?: false
        logs(tag, "isVisible $isVisible")
        // The listener is called only on a change, so repeated calls with the same state stay
        // silent.
        if (isVisible != lastIsVisibleState) {
            lastIsVisibleState = isVisible
            isKeypadListener?.isKeyPadVisible(lastIsVisibleState)
        }
        return isVisible
    }

    private fun setupUiWindowInsets() {
        if (isAtLeastAndroid11()) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.msgEt) { _, insets ->
                bottomSystemBar = insets.getInsets(systemBars()).bottom
                // Margins are set from the system bars only while marginBottom is still 0; with
                // insets of top 24 and bottom 48 the root gets 24/48, and later calls only refresh
                // bottomSystemBar.
                if (marginBottom == 0) {
                    marginTop = insets.getInsets(systemBars()).top
                    marginBottom = insets.getInsets(systemBars()).bottom

                    logs(
                        tag,
                        "posTop $marginTop posBottom $marginBottom  bottomSystemBar $bottomSystemBar"
                    )
                    updateRootMargins("setupUiWindowInsets")
                }
                // Returned unconsumed, so the insets still reach other views.
                insets
            }
        }
    }

    private fun smoothCloseKeypad() {
        // Setting scrollToOpenKeyboard to false first makes onReady or the idle state finish the
        // controller closed.
        if (isAtLeastAndroid11() && isKeypadVisible()) {
            scrollToOpenKeyboard = false
            initControlListener()
        }
    }

    private fun updateRootMargins(s: String) {
        // The root's layoutParams must be a MarginLayoutParams; reassigning it below requests a
        // new layout.
        val newMargin = rootView.layoutParams as MarginLayoutParams
        newMargin.setMargins(
            newMargin.leftMargin,
            marginTop,
            newMargin.rightMargin,
            marginBottom
        )

        logs(tag, "updateRootMargins top $marginTop bottom $marginBottom source $s")
        rootView.layoutParams = newMargin
    }

    override fun adapterClicked() {
        logs(tag, "adapterClicked")
        if (isAtLeastAndroid11()) {
            smoothCloseKeypad()
        } else {
            forceCloseKeyboard()
        }
    }

    /**
     * rootView is passed so the drag handler can read the current IME inset from its window
     * insets.
     */
    fun createLinearLayoutManager(context: Context): LinearLayoutManager {
        return if (isAtLeastAndroid11()) createLinearLayoutManagerIfMore11(
            context,
            rootView
        )
        else LinearLayoutManager(context)
    }

    /**
     * Does nothing below Android 11.
     */
    fun onActivityPaused() {
        if (isAtLeastAndroid11()) smoothCloseKeypad()
    }

    override fun onClick(v: View?) {
        logs(tag, "root view clicked $v")
        if (isAtLeastAndroid11()) {
            smoothCloseKeypad()
        } else {
            forceCloseKeyboard()
        }
    }

    /**
     * The animation callback is created on the first focus only, because cb stays set after that.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        logs(tag, "onFocusChange $hasFocus cb $cb")
        if (hasFocus && cb == null) animateKeyboardDisplay()
    }

    private fun checkFocus() {
        // Posted so the check runs after the animation end has been dispatched. If the keyboard is
        // up with nothing focused, msgEt takes focus; if it is hidden while msgEt is focused,
        // focus is cleared.
        binding.msgEt.post {
            if (isKeypadVisible() && binding.msgEt.rootView.findFocus() == null) {
                binding.msgEt.requestFocus()
            } else if (!isKeypadVisible() && binding.msgEt.isFocused) binding.msgEt.clearFocus()
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    fun createLinearLayoutManagerIfMore11(
        context: Context, view: View
    ): LinearLayoutManager {
        return object : LinearLayoutManager(context) {

            /**
             * Running keyboard inset for the current drag, never negative; it is reset to 0 at
             * idle.
             */
            var scrolledY = 0
            var isBottom = true
            var isScrollingUp = true
            var visible = false

            override fun onScrollStateChanged(state: Int) {
                visible = isKeypadVisible()
                mScrollState = state
                logs(
                    tag,
                    "onScrollStateChanged state $state visible $visible isBottom $isBottom isScrollingUp $isScrollingUp"
                )

                when (state) {
                    SCROLL_STATE_IDLE -> {
                        scrolledY = 0
                        logs(
                            tag,
                            "controller isReady ${controller?.isReady} isCancelled ${controller?.isCancelled} isFinished ${controller?.isFinished}"
                        )
                        finishControllerWith(scrollToOpenKeyboard)
                    }

                    SCROLL_STATE_DRAGGING -> {
                        // A drag that starts with the keyboard open begins from its current
                        // height, so upward finger moves shrink it from there.
                        if (visible) scrolledY = view.rootWindowInsets?.getInsets(ime())!!.bottom
                        // Control is asked for on every drag start, and the offsets only take
                        // effect once onReady has stored the controller.
                        initControlListener()
                    }
                }

                super.onScrollStateChanged(state)
            }

            override fun scrollVerticallyBy(
                dy: Int,
                recycler: RecyclerView.Recycler,
                state: RecyclerView.State
            ): Int {
                // isScrollingUp is true for dy >= 0, and isBottom is true when item 0 is fully
                // visible.
                isBottom = findFirstCompletelyVisibleItemPosition() == 0
                isScrollingUp = if (dy < 0) false else true
                scrollToOpenKeyboard = isScrollingUp && isBottom
                // The inset follows the sum of dy values. With an 800px keyboard, dy -50 gives
                // scrolledY 750, which is applied as the new IME bottom.
                scrolledY += dy

                if (scrolledY < 0) scrolledY = 0
                // only collapsed when the keyboard is closed and the drag already passed the system bar
                val partlyVisible = !(marginBottom <= bottomSystemBar && scrolledY >= bottomSystemBar)

                logs(
                    tag,
                    "scrolledY $scrolledY isScrollingUp $isScrollingUp\n isBottom : $isBottom scrollToOpenKeyboard $scrollToOpenKeyboard\n visible $visible partlyVisible $partlyVisible"
                )
                if (isScrollingUp && isBottom || !isScrollingUp && partlyVisible) {
                    val insets = Insets.of(0, 0, 0, scrolledY)
                    logs(tag, "insets done $insets")

                    controller?.let {
                        logs(tag, "animated offset $scrolledY")
                        // Alpha 1 and fraction 0 are passed along with the new bottom inset.
                        it.setInsetsAndAlpha(insets, 1f, 0f)
                    }
                }
                // While the keyboard is open and dy < 0, the list is passed 0, so the drag resizes
                // the keyboard instead of scrolling items.
                var offset = if (marginBottom > bottomSystemBar && !isScrollingUp) 0 else dy
                return super.scrollVerticallyBy(offset, recycler, state)
            }
        }
    }

    /**
     * Returns this helper, which is the ChatAdapter.OnAdapterClicked implementation.
     */
    fun getAdapterListener(): KeypadWithRecyclerHelper {
        return this@KeypadWithRecyclerHelper
    }

    fun setKeyPadListener(isKeypadListener: isKeyPadVisible) {
        this.isKeypadListener = isKeypadListener
    }

}
