package com.elneren.gathernClient.huawei.ui.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.elneren.gathernClient.databinding.ActivityGameBinding
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.setCustomMetrics

/**
 * Web view screen of the home game banner. gameUrl already carries the token from the game's auth
 * call; reaching exitUrl closes the screen.
 */
class GameActivity : BaseActivity() {
    private val TAG = "GameActivityTag"
    private lateinit var binding: ActivityGameBinding
    private var gameUrl: String = ""
    private var exitUrl: String = ""

    private fun getId() {
        gameUrl = intent.getStringExtra("gameUrl") ?: ""
        exitUrl = intent.getStringExtra("exitUrl") ?: ""
    }

    // An empty exit URL never matches, so the game then closes only with back.
    private fun isExitUrl(url: String?): Boolean = exitUrl.isNotEmpty() && url?.startsWith(exitUrl) == true

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.gameView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        binding.gameView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString()
                logs(TAG, "shouldOverrideUrlLoading url $url")
                if (isExitUrl(url)) {
                    finish()
                    return true
                }
                return false
            }
        }
        binding.gameView.loadUrl(gameUrl)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Back steps through the game's pages before it leaves the screen.
        if (binding.gameView.canGoBack()) binding.gameView.goBack() else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomMetrics(this)
        binding = ActivityGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getId()
        initWebView()
    }

    override fun onDestroy() {
        binding.gameView.destroy()
        super.onDestroy()
    }
}
