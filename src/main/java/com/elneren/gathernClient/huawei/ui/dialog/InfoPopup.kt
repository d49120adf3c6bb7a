/*
 * Shows a title and a description in a dialog that spans the screen width at the bottom, over a
 * transparent window background. Tapping the close view ends it through BaseDialog.customClose. A
 * null title or description is shown as empty text.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.InfoPopupBinding
import com.elneren.gathernClient.huawei.helper.Globals

class InfoPopup(
    private val mContext: Context,
    private val title: String?,
    private val description: String?
) : BaseDialog(mContext), View.OnClickListener {
    private val tag = "PopUpViewTag"
    private lateinit var binding: InfoPopupBinding
    private lateinit var g: Globals
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Android only accepts window features before content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = InfoPopupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The window spans the full width and is only as tall as its content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        g = Globals(mContext)
        setCancelable(true)
        initViews()
    }

    private fun initViews() {
        binding.closeTv.setOnClickListener(this)
        binding.titleTv.text = title ?: ""
        binding.descriptionTv.text = description ?: ""
    }

    override fun onClick(v: View?) {
        // A null view is ignored. Only the close view is handled, and any other id does nothing.
        if (v == null) return
        when (v.id) {
            R.id.closeTv -> super.customClose()
        }
    }
}
