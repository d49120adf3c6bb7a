/*
 * A full-width dialog anchored to the bottom of the screen, showing a title and up to two buttons.
 * The init block copies the constructor arguments into fields, and the binding is inflated when
 * the object is built. onCreate then sets up the window and calls initReference to apply the
 * texts, the colours and which buttons are visible. A click on either button posts that button's
 * runnable, if one was given, and then closes the dialog.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.VerticalPopupBinding
import com.elneren.gathernClient.huawei.helper.Globals

class PopupRegisterHost(context: Context, title: String? , spannableString : SpannableString? , positiveRunnable: Runnable?, negativeRunnable: Runnable?, showNegativeBtn :Boolean , showPositiveBtn :Boolean  , cancelable :Boolean , posTitle :String? , negTitle :String?) : BaseDialog(context), View.OnClickListener {

    private val g = Globals(context)
    private var title  = ""
    /**
     * Nullable although it is assigned a non-null Boolean; onCreate falls back to false.
     */
    private var isCancelable : Boolean? = cancelable
    private var negativeRunnable : Runnable?  = null
    private var spannableString : SpannableString? = null
    /**
     * When true, initReference aligns the title to the start of its text direction instead of the
     * layout's own alignment.
     */
    private var alignRight = false
    private var posTitle =""
    private  var negTitle = ""
    /**
     * A colour resource id, not a colour value; 0 means the negative button keeps the colour from
     * its layout.
     */
    private  var negTextColor = 0
    private var positiveRunnable : Runnable?  = null
    private var showNegativeBtn  :Boolean
    private var showPositiveBtn  :Boolean

    init {
        this.negativeRunnable = negativeRunnable
        this.spannableString  = spannableString
        this.positiveRunnable = positiveRunnable
        this.showNegativeBtn  = showNegativeBtn
        this.showPositiveBtn  = showPositiveBtn
        // Null titles become empty strings, so initReference only has to test isNotEmpty.
        this.title  = title ?: ""
        this.posTitle = posTitle ?: ""
        this.negTitle = negTitle ?: ""
    }




    /**
     * Inflated at construction, before onCreate, so the views exist by the time onCreate calls
     * initReference.
     */
    private val bind: VerticalPopupBinding = VerticalPopupBinding.inflate(layoutInflater)



    private fun initReference() {
        // The spannable text takes priority over title; if neither is set, the layout's default
        // text stays.
        if (spannableString != null)
            bind.popupTitleTv.setText(spannableString)
        else if (title.isNotEmpty())
            bind.popupTitleTv.text = title


        if (posTitle.isNotEmpty()) {
            bind.positiveButton.text = posTitle
        }

        if (negTitle.isNotEmpty()) {
            bind.negativeButton.text = negTitle
        }


        if (negTextColor != 0){
            bind.negativeButton.setTextColor(context.resources.getColor(negTextColor))
        }






        // Both buttons share this listener, and onClick tells them apart by view id.
        bind.positiveButton.setOnClickListener(this)
        bind.negativeButton.setOnClickListener(this)

        if (showNegativeBtn){
            bind.negativeButton.visibility = View.VISIBLE
        }else{
            bind.negativeButton.visibility = View.GONE
        }

        if (showPositiveBtn){
            bind.positiveButton.visibility = View.VISIBLE
        }else{
            bind.positiveButton.visibility = View.GONE
        }

        // The spacer shows only when both buttons show; for example, showPositiveBtn = true with
        // showNegativeBtn = false hides it.
        if (showPositiveBtn && showNegativeBtn){
            bind.centerView.visibility = View.VISIBLE
        }else{
            bind.centerView.visibility = View.GONE
        }

        if (alignRight)
            bind.popupTitleTv.textAlignment = View.TEXT_ALIGNMENT_TEXT_START

    }

    /**
     * The runnable is posted to a Handler on the current thread's looper rather than run directly,
     * so it runs after this click has returned and programmaticallyClose has been called. The
     * dialog closes whether or not a runnable was given.
     */
    override fun onClick(v: View) {
        val id: Int = v.id
        if (id == R.id.negativeButton) {
            if (negativeRunnable != null ) {
                Handler().post(negativeRunnable !!)

            }
            super.programmaticallyClose()
        } else if (id == R.id.positiveButton) {
            if (positiveRunnable != null ) {
                Handler().post(positiveRunnable !!)

            }
            super.programmaticallyClose()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(bind.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initReference()
        // Set last, after the views are configured; a null flag would make the dialog
        // non-cancelable.
        setCancelable(isCancelable ?: false)
    }



}
