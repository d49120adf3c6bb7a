/*
 * Shows one image full screen in a cancelable dialog with an exit button. The image comes from a
 * URL, a File or both. onCreate drops the title, sets the content, stretches the window, clears
 * its background and then calls setData, which binds the exit click and hands each source to
 * Picasso for zoomImg.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.elneren.gathernClient.databinding.ZoomDialogBinding
import com.elneren.gathernClient.huawei.helper.logs
import com.squareup.picasso.Picasso
import java.io.File

class ZoomDialog(
    mContext: Context,
    private val url: String? = null,
    private val file: File? = null
) : BaseDialog(mContext), View.OnClickListener {

    val TAG: String = "ZoomDialogTag"
    private val binding: ZoomDialogBinding =
        ZoomDialogBinding.inflate(layoutInflater)


    /**
     * When both sources are given, both loads target zoomImg. Picasso cancels the earlier request
     * for the same view, so the file image wins. An empty url is skipped.
     */
    private fun setData() {
        binding.exit.setOnClickListener(this)
        try {
            url?.let {
                if (it.isNotEmpty()) {
                    logs(TAG, "url != null")
                    // Loading is asynchronous, so the next log marks a request started, not a
                    // finished image.
                    Picasso.get().load(url).into(binding.zoomImg)
                    logs(TAG, "image loaded from url")
                }
            }
            file?.let {
                logs(TAG, "file != null")
                Picasso.get().load(it).into(binding.zoomImg)
                logs(TAG, "image loaded from file")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logs(TAG, "e $e")
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.exit -> {
                customClose()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(true)
        setData()
    }
}
