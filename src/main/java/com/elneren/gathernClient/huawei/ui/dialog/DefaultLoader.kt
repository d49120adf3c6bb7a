/*
 * Shows a centered progress dialog that cannot be cancelled and has an optional info line. Callers
 * show it while work runs, may push percentages through updateProgress, and then dismiss it.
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

import com.elneren.gathernClient.databinding.UploadFilesBinding

class DefaultLoader(ctx: Context, private val info : String?): BaseDialog(ctx) {
    /**
     * The binding is inflated at construction, so updateProgress can reach the views even before
     * onCreate attaches them.
     */
    val binding = UploadFilesBinding.inflate(layoutInflater)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        binding.infoTv.text = info
        // A null info hides the text view, so only the progress remains visible.
        binding.infoTv.visibility = if (info == null) View.GONE else View.VISIBLE
    }

    fun updateProgress(percent: Int) {
        binding.progressTv.text = "% $percent"
        // The bar is determinate only for 1..99. Values such as 0 or 100 switch it to an
        // indeterminate animation while the text still reads "% 0" or "% 100".
        binding.progressBar.isIndeterminate = !(percent in 1..99)
        binding.progressBar.progress = percent
    }
}
