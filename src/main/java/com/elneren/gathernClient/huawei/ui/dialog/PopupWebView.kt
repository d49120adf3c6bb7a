/*
 * A full-screen, dimmed dialog that loads the URL passed to the constructor in a WebView, with
 * JavaScript, DOM storage and zoom turned on. A loader stays visible until a page finishes
 * loading, and then the WebView takes its place. The close button ends the dialog through
 * customClose, and the back key can also cancel it.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient

import com.elneren.gathernClient.databinding.PopupWebviewBinding

class PopupWebView( mContext: Context ,private val tamaraUrl: String) : BaseDialog(mContext), View.OnClickListener {
    /**
     * Inflated at construction, so onCreate and onClick can use the views.
     */
    var binding: PopupWebviewBinding = PopupWebviewBinding.inflate(layoutInflater)


    private fun initWebView() {
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically =true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.builtInZoomControls =true
        binding.webView.settings.domStorageEnabled =true
        binding.webView.settings.allowContentAccess =true
        binding.webView.settings.allowFileAccess =true
        binding.webView.settings.loadWithOverviewMode =true
        binding.webView.loadUrl(tamaraUrl)
        binding.webView.webViewClient = object : WebViewClient(){
            // This fires for every page that finishes loading, so later navigations set the same
            // visibility again.
            override fun onPageFinished(view: WebView?, url: String) {
                binding.webView.visibility = View.VISIBLE
                binding.loader.visibility = View.GONE
            }
        }

    }

    private fun setWindowParams() {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A fresh LayoutParams replaces all window attributes, including the transparent
        // background's neighbours; only the fields set below differ from the defaults.
        val windowParams = WindowManager.LayoutParams()
        windowParams.gravity = Gravity.CENTER
        // FLAG_DIM_BEHIND is ORed in so that dimAmount 0.5f takes effect and darkens what lies
        // behind by half.
        windowParams.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.dimAmount = 0.5f
       window?.setAttributes(windowParams)
    }


    override fun onClick(v: View?) {
      // The clicked view is compared by instance, not by id.
      if (v == binding.close) super.customClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(true)
        // Called after setContentView, so the window already holds its content when its size and
        // dim are set.
        setWindowParams()
        initWebView()




        binding.close.setOnClickListener(this)

    }
}
