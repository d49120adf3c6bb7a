package com.elneren.gathernClient

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.content.FileProvider
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.DataProvider
import com.elneren.gathernClient.huawei.helper.DbContracts.TableUserData
import com.elneren.gathernClient.huawei.helper.Globals
import com.squareup.picasso.PicassoProvider
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import replacement.ReplacementServer
import java.time.Duration

/** Shared by the tests: the replacement server, the app's DB provider, waiting and signing in. */
object TestSupport {
    const val MOBILE = "500000001"

    private var current: ReplacementServer? = null
    private var handle: AutoCloseable? = null

    /**
     * The server on the ports the app's settings name. A Robolectric sandbox of another
     * configuration loads these classes anew and runs its own server, so when another sandbox's
     * server holds the ports (handed on through a JDK type both class loaders share), it is
     * stopped and this sandbox's is started.
     */
    val server: ReplacementServer
        get() {
            current?.let { if (System.getProperties()["replacement.stop"] === handle) return it }
            (System.getProperties()["replacement.stop"] as? AutoCloseable)?.close()
            var started: ReplacementServer? = null
            val end = System.currentTimeMillis() + 10000
            while (started == null) {
                try {
                    started = ReplacementServer.start(8484, 8485)
                } catch (e: IllegalStateException) {
                    if (System.currentTimeMillis() > end) throw e
                    Thread.sleep(200)
                }
            }
            val running: ReplacementServer = started
            handle = AutoCloseable { running.stop() }
            System.getProperties()["replacement.stop"] = handle
            current = running
            return running
        }

    /** Creates the manifest's providers the app needs (Robolectric creates none) and the server. */
    fun resetApp() {
        server
        settle()
        allowNextStart()
        Robolectric.setupContentProvider(DataProvider::class.java, "com.elneren.gathernClient")
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.elneren.gathernClient.com.squareup.picasso")
    }

    /**
     * What the JVM keeps from an earlier test: its app calls still in flight end and their answers
     * are dropped (they would go on driving that test's screens), and FileProvider forgets the
     * earlier test's files directory.
     */
    private fun settle() {
        fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }.get(null)
        val client = field(Connect::class.java, "baseClient") as OkHttpClient
        val end = System.currentTimeMillis() + 5000
        while (client.dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(20)
        (field(Connect::class.java, "mainHandler") as Handler).removeCallbacksAndMessages(null)
        (field(FileProvider::class.java, "sCache") as HashMap<*, *>).clear()
    }

    /** The app lets one screen start a second (Extensions' lastClickTime); a new test starts afresh. */
    fun allowNextStart() {
        Class.forName("com.elneren.gathernClient.huawei.helper.ExtensionsKt").getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, 0L)
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    fun waitFor(timeoutMs: Long = 20000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /** Whether a user sees the view once a frame has laid its window out: shown, and with a size. */
    fun seen(view: View): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return view.isShown && view.width > 0 && view.height > 0
    }

    /** The shown views of a type under the root, in layout order. */
    fun <T : View> shown(root: View, type: Class<T>): List<T> =
        if (!root.isShown) emptyList() else if (type.isInstance(root)) listOf(type.cast(root)!!)
        else (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it), type) } } ?: emptyList()

    /**
     * Taps the middle of the view through its window, as a finger would, once a frame has laid the
     * window out: a view that is hidden or has no size can't be tapped, and a view drawn over it
     * takes the tap.
     */
    fun tap(view: View) {
        check(seen(view)) { "a finger can't reach $view (${view.width}x${view.height})" }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Logs the seed's user in through the server and stores it as VerificationCode does, in English as the language popup stores it. */
    fun signIn(mobile: String = MOBILE) {
        resetApp()
        val client = OkHttpClient()
        fun post(path: String, vararg fields: Pair<String, String>): JSONObject {
            val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
            val request = Request.Builder().url(server.baseUrl() + path).post(body).build()
            return client.newCall(request).execute().use { JSONObject(it.body!!.string()) }
        }
        post("auth", "mobile" to mobile, "country_code" to "966", "device" to "android", "source" to "android")
        val code = server.lastLoginCode("966", mobile)
        val data = post("auth/verify", "mobile" to mobile, "country_code" to "966", "code" to code)
            .getJSONObject("data")
        val g = Globals(App.application!!)
        Repository.setSingedState(1)
        Repository.setChatToken(data.getString("chat_access_token"))
        g.setClientUID(data.get("id").toString())
        g.setUserData(TableUserData().mobile, mobile)
        g.setUserData(TableUserData().firstName, data.getJSONObject("profile").optString("firstname"))
        g.setToken(data.getString("access_token"))
        g.setEn()
    }
}
