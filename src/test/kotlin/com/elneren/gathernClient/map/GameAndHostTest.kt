/*
 * Follows two entries of HomePage after SearchFlow.start has prepared the app. The game test takes
 * the URL from the intent the banner starts and fetches it with a plain OkHttp call to show that
 * the server accepts its token. It then starts GameActivity from that intent and drives its
 * WebViewClient with requests built by request(): a game URL stays in the WebView, while the exit
 * URL is intercepted and finishes the activity. The host test clicks the add-property entry with
 * the setIsHuawei flag off and then on, and checks the URL each start carries.
 */
package com.elneren.gathernClient.map

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.ui.activities.GameActivity
import com.elneren.gathernClient.huawei.ui.activities.HomePage
import com.elneren.gathernClient.search.SearchFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** From Home: the game banner's game, and becoming a host. */
@RunWith(RobolectricTestRunner::class)
class GameAndHostTest {

    @Before
    fun setUp() = SearchFlow.start() // signed in, in English, agreement accepted, app data stored

    /**
     * A main-frame GET with a gesture, no redirect and no headers; only the URL differs between
     * calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun gameBannerOpensTheGameWithItsTokenAndItsExitClosesIt() {
        val home = Robolectric.buildActivity(HomePage::class.java).setup().get()
        val banner = home.findViewById<View>(R.id.gameIv)
        // The banner appears only once Home has loaded its data.
        TestSupport.waitFor { banner.visibility == View.VISIBLE }
        banner.performClick()
        TestSupport.waitFor { shadowOf(home).peekNextStartedActivity() != null }
        val next = shadowOf(home).nextStartedActivity
        assertEquals(GameActivity::class.java.name, next.component!!.className)
        val gameUrl = next.getStringExtra("gameUrl")!!
        // The game URL is the server's game/play page with a token query appended.
        assertTrue(gameUrl.startsWith(TestSupport.server.baseUrl() + "game/play?token="))
        // The page accepts the token the game's auth call gave.
        OkHttpClient().newCall(Request.Builder().url(gameUrl).build()).execute().use { assertEquals(200, it.code) }

        val game = Robolectric.buildActivity(GameActivity::class.java, next).setup().get()
        val web = game.findViewById<WebView>(R.id.gameView)
        // GameActivity loads exactly the URL from the gameUrl extra.
        assertEquals(gameUrl, shadowOf(web).lastLoadedUrl)
        val client = shadowOf(web).webViewClient
        // false means the WebView loads the game's own URLs itself.
        assertEquals(false, client.shouldOverrideUrlLoading(web, request(gameUrl + "&spin=1")))
        // The exit URL is intercepted and, as the next assertion checks, finishes the activity.
        assertTrue(client.shouldOverrideUrlLoading(web, request(next.getStringExtra("exitUrl")!!)))
        assertTrue(game.isFinishing)
    }

    @Test
    fun addPropertyOffersTheHostAppStorePageOrTheHostWebLink() {
        val home = Robolectric.buildActivity(HomePage::class.java).setup().get()
        home.findViewById<View>(R.id.addPropertyLayout).performClick()
        // The popup is the latest dialog shown after the click.
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        // The positive button starts a VIEW intent for the host app's store page.
        popup.findViewById<View>(R.id.positiveButton).performClick()
        TestSupport.waitFor { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals("https://play.google.com/store/apps/details?id=pps.max.gnProvider", shadowOf(home).nextStartedActivity.dataString)

        // The flag is global Repository state, so the finally block sets it back for other tests.
        Repository.setIsHuawei(true)
        try {
            home.findViewById<View>(R.id.addPropertyLayout).performClick()
            // With the flag set, the start is read straight after the click, with no popup button
            // pressed, and carries the host web link.
            assertEquals("https://host.example/business/auth", shadowOf(home).nextStartedActivity.dataString)
        } finally {
            Repository.setIsHuawei(false)
        }
    }
}
