/*
 * A confirmation dialog anchored to the bottom of the screen, built from its constructor
 * arguments. The init block copies those arguments into fields, inflates the view binding and
 * loads the fallback drawable for the negative button. When the dialog is created, onCreate sets
 * the content view and the window shape. It then calls initReference, which pushes the stored
 * texts, visibility flags and styling onto the bound views and registers this class as their click
 * listener. onClick routes taps from the close label and the two buttons, posting the matching
 * runnable before asking the base dialog to close.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.ConfirmationPopupBinding
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.logs

class ConfirmationPopup(
    mActivity: Activity,
    title: String?,
    spannableString: SpannableString?,
    positiveRunnable: Runnable?,
    negativeRunnable: Runnable?,
    showNegativeBtn: Boolean,
    showPositiveBtn: Boolean,
    cancelable: Boolean,
    posTitle: String?,
    negTitle: String?
) : BaseDialog(mActivity), View.OnClickListener {

    private var alignRight: Boolean = false
    /**
     * Zero means keep the layout's text color; any other value is read as a color resource id in
     * initReference.
     */
    private var negTextColor: Int = 0
    /**
     * When null, initReference falls back to defaultBc for the negative button.
     */
    private var negativeBackground: Drawable? = null

    private val mActivity: Activity
    private var spannableString: SpannableString? = null
    private var positiveRunnable: Runnable? = null
    private var negativeRunnable: Runnable? = null
    private var showNegativeBtn: Boolean = false
    private var showPositiveBtn: Boolean = false

    private val TAG = "ConfirmationTag"

    private var title = ""
    private var isCancelable : Boolean? = null
    private var posTitle = ""
    private var negTitle = ""

    private var g: Globals
    private var defaultBc: Drawable? = null
    private var binding: ConfirmationPopupBinding? = null

    init {
        this.mActivity = mActivity
        this.spannableString = spannableString
        this.positiveRunnable = positiveRunnable
        this.negativeRunnable = negativeRunnable
        this.showNegativeBtn = showNegativeBtn
        this.showPositiveBtn = showPositiveBtn
        this.isCancelable = cancelable
        g = Globals(context)
        this.title = title?:""
        this.posTitle = posTitle?:""
        this.negTitle = negTitle?:""
        // Fallback background for the negative button, loaded once here so initReference can reuse
        // it.
        this.defaultBc = ResourcesCompat.getDrawable(context.resources,R.drawable.shape_color_primary_radius10,null)
        // Inflated in the constructor rather than in onCreate, so the binding already exists
        // before the dialog is shown; onCreate only attaches its root.
        binding = ConfirmationPopupBinding.inflate(layoutInflater)
    }

    private fun initReference() {
        // A styled spannableString wins over the plain title; if neither is given, the layout's
        // own title text stays.
        spannableString?.let {
            binding?.popupTitleTv?.setText(it)
        }?: kotlin.run {
            if (title.isNotEmpty()) binding?.popupTitleTv?.setText(title)
        }

        // Empty titles, including null arguments that init turned into empty strings, leave the
        // layout's default button labels.
        if(posTitle.isNotEmpty()){
            binding?.positiveButton?.setText(posTitle)
        }

        if(negTitle.isNotEmpty()){
            binding?.negativeButton?.setText(negTitle)
        }

        //negative change background
        negativeBackground?.let {
            binding?.negativeButton?.background = it
        }?: binding?.negativeButton?.setBackground(defaultBc)

        //negative change text color
        if(negTextColor != 0){
            binding?.negativeButton?.setTextColor(context.resources.getColor(negTextColor))
        }

        binding?.positiveButton?.setOnClickListener(this)
        binding?.negativeButton?.setOnClickListener(this)
        binding?.closeTv?.setOnClickListener(this)

        if (showNegativeBtn) binding?.negativeButton?.setVisibility(View.VISIBLE)
        else binding?.negativeButton?.setVisibility(View.GONE)

        if (showPositiveBtn) binding?.positiveButton?.setVisibility(View.VISIBLE)
        else binding?.positiveButton?.setVisibility(View.GONE)

        // The divider between the buttons only appears when both are visible; for example,
        // showPositiveBtn true with showNegativeBtn false hides it along with the negative button.
        if (showPositiveBtn && showNegativeBtn) binding?.centerView?.setVisibility(View.VISIBLE)
        else binding?.centerView?.setVisibility(View.GONE)

        //ONLY USE IF NEED
        if(alignRight) binding?.popupTitleTv?.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START)
    }

    /**
     * The close label dismisses through customClose without running either runnable, while each
     * button posts its runnable and then calls programmaticallyClose.
     */
    override fun onClick(v: View) {
        if (v == binding?.closeTv) {
            super.customClose()
        } else if (v == binding?.positiveButton) {
            if (positiveRunnable != null) {
                // Handler() binds to the looper of the calling thread, which is the main thread
                // for a click, so the runnable runs on a later pass, after programmaticallyClose
                // has already been called.
                val handler = Handler()
                handler.post(positiveRunnable!!)
            }
            super.programmaticallyClose()
        } else if (v == binding?.negativeButton) {
            if (negativeRunnable != null) {
                val h = Handler()
                h.post(negativeRunnable!!)
            }
            super.programmaticallyClose()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding?.let { setContentView(it.root) }

        // Full width, content height, pinned to the bottom, with a transparent window background
        // so only the layout's own drawing shows.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Called after setContentView, so the bound views are attached when texts and listeners
        // are set.
        initReference()
        this.setCancelable(isCancelable?:false)

        logs(TAG,"source ${mActivity::class.java.simpleName}")
    }
}
