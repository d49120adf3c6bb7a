package com.elneren.gathernClient.booking

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.ui.activities.MergedPayment
import com.elneren.gathernClient.huawei.ui.activities.PayfortIframe
import com.elneren.gathernClient.huawei.ui.customViews.CreditCvv
import com.elneren.gathernClient.huawei.ui.customViews.CreditDate
import com.elneren.gathernClient.huawei.ui.customViews.CreditNumber
import com.google.gson.JsonObject
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.State
import java.time.Duration
import java.time.LocalDate

/** Steps the booking tests share: server data, stays booked through the server, checkout and the gateway. */
object Stays {
    private val http = OkHttpClient()
    val app get() = RuntimeEnvironment.getApplication()

    /** Signed in as the seed's user, in English, with the app data the splash stores. */
    fun signIn() {
        // The app lets one screen start per second (its double-tap guard), so each test starts a second after the last.
        Thread.sleep(1000)
        TestSupport.signIn()
        var stored = false
        Connect.getInstance().api("main/appdata").callJson { json, _ -> Repository.setAppData(json.toString()); stored = true }
        TestSupport.waitFor { stored }
    }

    fun day(offset: Long): String = LocalDate.now().plusDays(offset).toString()

    /** The replacement server's live data, read under its lock. */
    fun <T> server(read: State.() -> T): T = TestSupport.server.state().let { synchronized(it) { it.read() } }

    fun reservation(id: String): JsonObject = server { reservations[id.toInt()]!!.deepCopy() }

    private fun user(): JsonObject = TestSupport.server.state().users.values.first { it["mobile"].asString == TestSupport.MOBILE }

    fun balance(): Int = server { user()["balance"].asInt }

    fun setBalance(amount: Int) = server { user().addProperty("balance", amount) }

    fun get(url: String): String = http.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }

    /** A stay booked and paid by card straight through the server, the way the gateway finishes it. */
    fun book(unit: Int, inDays: Long, nights: Long, downPayment: Boolean = false, coupon: String = ""): String {
        val body = FormBody.Builder().add("payment_method", "credit-card").add("unit_id", "$unit").add("coupon_code", coupon)
            .add("check_in", day(inDays)).add("check_out", day(inDays + nights)).add("cardNumber_vm", "4111111111111111")
            .add("expireCard_vm", "12/30").add("cvc_vm", "123").add("is_full_payment", if (downPayment) "2" else "1").build()
        val request = Request.Builder().url(TestSupport.server.baseUrl() + "reservation/process-payment?access-token=" + App.token)
            .post(body).build()
        val ref = http.newCall(request).execute().use { JSONObject(it.body!!.string()) }
            .getJSONObject("response_data").getString("merchant_reference")
        get(TestSupport.server.baseUrl() + "reservation/return?ref=$ref")
        return ref.substringBefore("-")
    }

    /** Lets delayed work run (data binding's first pass, dialogs' animations, posted runnables). */
    fun settle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun <A : Activity> open(type: Class<A>, intent: Intent): A = Robolectric.buildActivity(type, intent).setup().get()

    /** The activity this one started, brought up the way the system would. */
    fun <A : Activity> Activity.next(type: Class<A>): A {
        TestSupport.waitFor { shadowOf(this).peekNextStartedActivity() != null }
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        Thread.sleep(1000)
        return open(type, intent)
    }

    /** The unit page's "book" step: dates chosen, the unit cached as UnitDetails caches it, then the checkout. */
    fun checkout(unit: Int, inDays: Long, nights: Long): MergedPayment {
        Globals(app).setEventDateApi(day(inDays), day(inDays + nights))
        var loaded = false
        Repository.getUnitDetailsFromServer("$unit", day(inDays), "&check_out=${day(inDays + nights)}", App.referral) { json, _ ->
            Repository.setUnitResult(json.toString())
            loaded = true
        }
        TestSupport.waitFor { loaded }
        return open(MergedPayment::class.java, Intent(app, MergedPayment::class.java).putExtra("unit_id", "$unit")).also { settle() }
    }

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** The amount at the start of a price text such as "540 SAR". */
    fun Activity.amount(id: Int): Int = text(id).substringBefore(" ").trim().toInt()

    /** Chooses card payment and, once the saved cards have answered, types a new card. */
    fun Activity.typeNewCard(number: String, expiry: String, cvv: String) {
        findViewById<View>(R.id.allCreditLayout)?.performClick()
        val saved = findViewById<RecyclerView>(R.id.savedCardRv)
        TestSupport.waitFor { saved.adapter != null || saved.visibility == View.GONE }
        settle()
        if (findViewById<View>(R.id.newCardLayout).visibility != View.VISIBLE)
            (findViewById<View>(R.id.imgSelectNewCard).parent as View).performClick()
        findViewById<CreditNumber>(R.id.creditNumber).mEditText.setText(number)
        findViewById<CreditDate>(R.id.creditDate).mEditText.setText(expiry)
        findViewById<CreditCvv>(R.id.creditCvv).mEditText.setText(cvv)
    }

    /**
     * What the WebView does on the gateway page the app opened: the user confirms (or cancels), the gateway
     * goes to its return page, and the app's client and JS bridge get that page.
     */
    fun gateway(iframe: PayfortIframe, confirm: Boolean = true) {
        val web = iframe.findViewById<WebView>(R.id.webView)
        val shadow = shadowOf(web)
        val page = get(shadow.lastLoadedUrl)
        val ref = Regex("name='ref' value='([^']+)'").find(page)!!.groupValues[1]
        val back = TestSupport.server.baseUrl() + "reservation/return?ref=$ref" + if (confirm) "" else "&cancel=1"
        shadow.webViewClient.onPageStarted(web, back, null)
        val html = get(back)
        shadow.webViewClient.onPageFinished(web, back)
        (shadow.getJavascriptInterface("HTMLOUT") as PayfortIframe.LoadListener).processHTML(html)
    }
}
