/*
 * Shows a web page from the launch intent's url in a WebView and checks every navigation and
 * request for a URL containing "reservation/return". Once such a URL starts loading, the WebView
 * is hidden behind the loading frame. When that page finishes, injected JavaScript passes its HTML
 * to LoadListener.processHTML through the "HTMLOUT" bridge, which opens Congratulations or shows
 * the message and then closes the activity. Backing out asks for confirmation, then sends a delete
 * request for the reservation. onCreate must create binding and globals before getId and
 * initWebView, because the callbacks use both.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.PayfortIframeBinding
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.NewRelicHandler
import com.elneren.gathernClient.huawei.helper.getByTag
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.setCustomMetrics
import com.elneren.gathernClient.huawei.ui.dialog.ConfirmationPopup
import org.json.JSONException

class PayfortIframe : BaseActivity() {
    private lateinit var binding: PayfortIframeBinding
    private lateinit var globals: Globals
    private var url: String = ""
    private var reservationId: String = ""
    private val TAG = "ConnectTagWebView"
    private var interactionId: String? = null
    private var isFromThanksPage: Boolean = false

    /**
     * Posts the id to "reservation/delete" and toasts the response's "msg"; the response code is
     * not checked.
     */
    private fun deleteReservation(reservationId: String) {
        Connect.getInstance().api("reservation/delete")
            .bodyMap(
                hashMapOf(
                    "id" to reservationId
                )
            )
            .callJson { respJson, respCode ->
                try {
                    val msg = respJson.optString("msg")
                    globals.myToast(msg)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
    }

    private fun getId() {
        // Missing url or reservationId become empty strings, a missing IS_THANKS_PAGE becomes
        // false, and interactionId stays null when absent.
        val extras = intent.extras
        url = extras?.getString("url") ?: ""
        reservationId = extras?.getString("reservationId") ?: ""
        isFromThanksPage = extras?.getBoolean("IS_THANKS_PAGE") ?: false
        interactionId = extras?.getString("interactionId")
    }

    // Hides the page once the payment return URL is reached, while its result is parsed
    private fun hidWebViewWhileParsing(url: String){
        if (url.isNotEmpty()) {
            if (url.contains("reservation/return")) {
               // WebViewClient callbacks such as shouldInterceptRequest can run off the main
               // thread, so the view change is posted to the main looper.
               Handler(Looper.getMainLooper()).post {
                   binding.webView.visibility = View.INVISIBLE
                   showTopLoadingImage()
               }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "addJavascriptInterface")
    private fun initWebView() {
        showTopLoadingImage()
        binding.webView.settings.apply {
            javaScriptCanOpenWindowsAutomatically = true
            javaScriptEnabled = true
            builtInZoomControls = true
            domStorageEnabled = true
            allowContentAccess = true
            allowFileAccess = true
            loadWithOverviewMode= true
        }
        // The interface name must match window.HTMLOUT in the script injected by loadScript.
        binding.webView.addJavascriptInterface(LoadListener(), "HTMLOUT")

        binding.webView.loadUrl(url)
        binding.webView.webViewClient = object : WebViewClient() {
            // The loading frame is hidden after every finished page, but on the return page the
            // WebView itself stays invisible because hidWebViewWhileParsing already hid it.
            override fun onPageFinished(view: WebView?, url: String?) {
                logs(TAG, "onPageFinished url $url")
                loadScript(view, url)
                hideTopLoadingImage()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                logs(TAG, "onPageStarted url $url")
                hidWebViewWhileParsing(url ?: "")
            }

            // Every resource request is checked, not only page navigations, so the view is hidden
            // as soon as any request reaches the return path; returning super keeps the default
            // loading.
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
              val url: String = request?.url?.toString() ?: ""
              logs(TAG,"shouldInterceptRequest url "+ url)
                hidWebViewWhileParsing(url)
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                logs(TAG, "shouldOverrideUrlLoading url "+ request?.url)
                hidWebViewWhileParsing(request?.url?.toString() ?: "")
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    // On the return page, hands the page HTML to LoadListener.processHTML
    private fun loadScript(view: WebView?, url: String?) {
        // A null url makes the safe call yield null, so let is skipped; the script runs only when
        // contains returns true.
        url?.contains("reservation/return")?.let { isTrue ->
            if (isTrue) {
                // innerHTML leaves out the root element, so the script wraps it in html tags
                // before handing the string to processHTML.
                view?.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'"
                        + "+document.getElementsByTagName('html')[0].innerHTML+'</html>');")
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // On confirm, the default back handling runs first and the delete request for the current
        // reservationId is sent after it.
        ConfirmationPopup(this, getString(R.string.confirmCancelReservation), null,
            { super.onBackPressed()
                deleteReservation(reservationId)
            }, null, true, true, true, "", "").show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomMetrics(this)
        binding = PayfortIframeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the display awake for as long as this layout is shown.
        binding.root.keepScreenOn = true
        globals = Globals(this)
        getId()
        initWebView()
    }

    private fun hideTopLoadingImage(){
        binding.loadingFrame.visibility = View.GONE
    }

    private fun showTopLoadingImage(){
        binding.loadingFrame.visibility = View.VISIBLE
    }

    inner class LoadListener {

        @JavascriptInterface
        fun processHTML(html: String) {
            // success holds only when the tag value is exactly "true"; any other value takes the
            // failure branch.
            val success = html.getByTag("success") == "true"
            val msg = html.getByTag("message")
            if (success) {
                NewRelicHandler.end(interactionId)
                val intent = Intent(this@PayfortIframe, Congratulations::class.java)
                intent.putExtra("reservation_id", reservationId)
                // The flag is the inverse of IS_THANKS_PAGE, so a launch from the thanks page
                // passes false.
                intent.putExtra(getString(R.string.isSendConfirmToFireBase), !isFromThanksPage)
                this@PayfortIframe.mStartActivity(intent)
            } else {
                globals.myToast(msg)
            }
            logs(TAG, "LoadListener success $success msg $msg")
            logs(TAG, "LoadListener html $html")
            // Runs on both branches, so the activity closes after any single result.
            finish()
        }
    }
}
