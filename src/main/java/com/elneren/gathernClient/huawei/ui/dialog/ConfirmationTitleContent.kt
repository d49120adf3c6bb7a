/*
 * A dialog anchored to the bottom of the screen, with a header, a content text and two buttons,
 * whose texts all come from the constructor. onCreate inflates the binding, sizes the window and
 * calls initViews, which fills the texts and registers this class for clicks; the binding stays
 * null until then. Back and close dismiss at once, and the second button posts secondRun and then
 * closes. The first button hands control to the CustomRunnable and closes only when that runnable
 * reports completion.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.elneren.gathernClient.databinding.ConfirmationTitleContentBinding
import com.elneren.gathernClient.huawei.interfaces.CustomRunnable

class ConfirmationTitleContent (mContext: Context,
    private val title : String = "",
    private val content : String = "",
    private val firstRun : CustomRunnable? = null,
    private val secondRun : Runnable? = null,
    private val firstBtnText : String,
    private val secondBtnText: String
) : BaseDialog(mContext), View.OnClickListener {

    var binding: ConfirmationTitleContentBinding? = null

    private fun initViews(){
        binding?.header?.titleTv?.setText(title)
        binding?.contentTv?.setText(content)
        binding?.firstBtn?.setText(firstBtnText)
        binding?.secondBtn?.setText(secondBtnText)

        binding?.header?.back?.setOnClickListener(this)
        binding?.header?.close?.setOnClickListener(this)
        binding?.firstBtn?.setOnClickListener(this)
        binding?.secondBtn?.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        if(v==binding?.header?.back){
            super.customClose()
        }else if (v==binding?.header?.close){
            super.customClose()
        }else if(v==binding?.firstBtn){
            // The loader, the disabled state and the faded alpha stop a second start while the
            // first action runs. The dialog closes only when runWithCallBack calls onComplete;
            // with a null firstRun it stays in this loading state.
            binding?.loadingFirstBtn?.visibility = View.VISIBLE
            binding?.firstBtn?.isEnabled = false
            binding?.firstBtn?.setAlpha(0.5F)
            firstRun?.runWithCallBack(object : CustomRunnable.OnCompleted{
                override fun onComplete() {
                    programmaticallyClose()
                }
            })
        }else if (v==binding?.secondBtn){
            // With no secondRun the tap is ignored and the dialog stays open.
            if(secondRun!=null){
                Handler(Looper.getMainLooper()).post(secondRun)
                super.programmaticallyClose()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = ConfirmationTitleContentBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        initViews()
    }

}
