/*
 * Builds an alert dialog placed near the top of the screen from constructor options: title, body
 * text, button labels, centered text, an optional negative button and close icon, and an action
 * for each button. When a list of Congratulations.PopupContent is given, each button tap replaces
 * the body and subtitle with the next entry, and the dialog closes only after the last entry.
 * onCreate sets the content view before the window and view setup, all of which read the binding
 * inflated in the constructor. Button actions are posted to the main looper, so they run after the
 * click handling and close logic have finished.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import com.elneren.gathernClient.databinding.AlertDialogBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.interfaces.ClickCallback
import com.elneren.gathernClient.huawei.ui.activities.Congratulations

class Alert : BaseDialog, View.OnClickListener {
    private var title: String? = null
    private var content: String? = null
    /**
     * Inflated in the constructor, so the views exist before onCreate attaches binding.root.
     */
    lateinit var binding: AlertDialogBinding
    /**
     * Position of the entry shown from contentArray; only customDismiss moves it forward.
     */
    private var index: Int = 0

    private var posRunnable: Runnable? = null
    private var negRunnable: Runnable? = null
    private var closeRunnable: Runnable? = null
    private var isTextCentered: Boolean = false
    private var isNegButtonShown: Boolean = false
    private var isCloseIconShown: Boolean = false
    private var contentArray: ArrayList<Congratulations.PopupContent>? = null

    private var posBtnTxt: String = ""
    private var negBtnTxt: String = ""
    private var clickCallback: ClickCallback? = null

    constructor(
        context: Context,
        posRunnable: Runnable? = null,
        content: String? = null,
        title: String? = null,
        contentArray: ArrayList<Congratulations.PopupContent>? = null,
        closeRunnable: Runnable? = null,
        isTextCentered: Boolean = false,
        negRunnable: Runnable? = null,
        isNegButtonShown: Boolean = false,
        posBtnTxt: String = "",
        negBtnTxt: String = "",
        isCloseIconShown: Boolean = true,
        clickCallback: ClickCallback? = null
    ) : super(context) {
        this.posRunnable = posRunnable
        this.content = content
        this.title = title
        this.contentArray = contentArray
        this.closeRunnable = closeRunnable
        this.isTextCentered = isTextCentered
        this.negRunnable = negRunnable
        this.isNegButtonShown = isNegButtonShown
        this.posBtnTxt = posBtnTxt
        this.negBtnTxt = negBtnTxt
        this.isCloseIconShown = isCloseIconShown
        this.clickCallback = clickCallback
        binding = AlertDialogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(false)
        setWindowParams()
        setListeners()
        setViews()
    }

    /**
     * Without an array, the dialog closes and reports a programmatic close. With an array, each
     * call shows the next entry, and the call made on the last entry closes the dialog with the
     * close-button event. For three entries, taps move index 0 to 1, then 1 to 2, and the third
     * tap closes. An empty array closes at once, because 0 < -1 is false.
     */
    private fun customDismiss() {
        if (null == contentArray) {
            super.programmaticallyClose()
        } else if (index < contentArray!!.size - 1) {
            index++
            binding.bodyTv.text = contentArray!![index].content
            binding.subTitleTv.text = contentArray!![index].subTitle
        } else {
            super.customClose()
        }
    }


    private fun setListeners() {
        binding.closeIV.visibility = if (isCloseIconShown) View.VISIBLE else View.GONE
        binding.closeIV.setOnClickListener(this)
        binding.submitBtn.setOnClickListener(this)
        binding.negBtn.setOnClickListener(this)
    }

    private fun setViews() {
        // The label comes from negBtnTxt even when it is empty.
        if (isNegButtonShown) {
            binding.negBtn.visibility = View.VISIBLE
            binding.negBtn.text = negBtnTxt
        }
        // An empty label keeps the text set in the layout.
        if (posBtnTxt.isNotEmpty()) {
            binding.submitBtn.text = posBtnTxt
        }
        if (isTextCentered) {
            var layoutParams = binding.bodyTv.layoutParams as LinearLayout.LayoutParams
            layoutParams.gravity = Gravity.CENTER
            binding.bodyTv.layoutParams = layoutParams
            binding.bodyTv.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }

        content?.let {
            binding.bodyTv.text = content
        }

        title?.let {
            binding.titleTv.text = title
        }
        // This runs after the content text is set, so a non-empty array overrides the body text
        // and also shows the subtitle.
        if (null != contentArray && contentArray!!.size > 0) {
            binding.bodyTv.text = contentArray?.get(0)?.content
            binding.subTitleTv.visibility = View.VISIBLE
            binding.subTitleTv.text = contentArray?.get(0)?.subTitle
        }
    }


    private fun setWindowParams() {
        if (window != null) window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT));
        // A new LayoutParams replaces the window's attributes as a whole, so only the values set
        // here apply.
        val wmlp = WindowManager.LayoutParams()
        wmlp.gravity = Gravity.TOP
        // Moves the top-anchored dialog down by a fifth of the screen height; with
        // App.screenHeight 2000, y is 400.
        wmlp.y = App.screenHeight / 5
        wmlp.flags = wmlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wmlp.dimAmount = 0.5f
        if (window != null) window!!.attributes = wmlp
    }

    /**
     * If a closeRunnable is given, the close icon runs it instead of the default close, so that
     * runnable decides whether the dialog goes away. Submit calls clickCallback at once, queues
     * posRunnable, then advances or closes; the negative button does the same with negRunnable.
     */
    override fun onClick(v: View?) {
        if (v == binding.closeIV) {
            if (null != closeRunnable) {
                Handler(Looper.getMainLooper()).post(closeRunnable!!)
            } else {
                customDismiss()
            }

        } else if (v == binding.submitBtn) {
            clickCallback?.onClick()
            if (null != posRunnable) {
                Handler(Looper.getMainLooper()).post(posRunnable!!)
            }
            customDismiss()
        } else if (v == binding.negBtn) {
            if (null != negRunnable) {
                Handler(Looper.getMainLooper()).post(negRunnable!!)
            }
            customDismiss()
        }

    }
}
