/*
 * Shows a cancelable popup that both the close icon and the submit button dismiss, the close icon
 * through customClose and the submit button through programmaticallyClose. Its window background
 * is made transparent so that only the layout is drawn.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

import com.elneren.gathernClient.databinding.GranteePopupBinding

class GranteePopup(context: Context) : MainSheet(context),View.OnClickListener {
    private val binding: GranteePopupBinding = GranteePopupBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        super.initialize()
        setCancelable(true)
        setWindowParams()
        setListeners()
        setViews()
    }

    private fun setListeners() {
        binding.closeIV.setOnClickListener(this)
        binding.submitBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v){
            binding.closeIV -> {
                super.customClose()
            }
            binding.submitBtn -> {
                super.programmaticallyClose()
            }
        }
    }

    private fun setViews() {
    }

    private fun setWindowParams() {
        val window = window
        // The dialog's default window background does not show behind the layout.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
