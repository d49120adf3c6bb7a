package com.elneren.gathernClient.huawei.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.elneren.gathernClient.databinding.PayfortErrorBinding

/**
 * Payment failure popup showing the gateway's message (and its error lines); the close icon, back
 * or an outside tap dismiss it.
 */
class PayFortError(activity: Activity, private val message: String) : BaseDialog(activity), View.OnClickListener {

    private val binding = PayfortErrorBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(true)
        binding.errorTv.text = message
        binding.errorTv.visibility = if (message.isNotEmpty()) View.VISIBLE else View.GONE
        binding.closeIv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.closeIv) super.customClose()
    }
}
