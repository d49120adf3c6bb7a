package com.elneren.gathernClient.signin

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.google.gson.JsonObject
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Fresh accounts and small UI steps for the sign-in and account tests. */
object Accounts {
    private val client = OkHttpClient()
    private var count = 0

    fun post(path: String, vararg fields: Pair<String, String>): JSONObject {
        val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(TestSupport.server.baseUrl() + path).post(body).build()
        return client.newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    /** A Saudi mobile number no user has in this JVM's server. */
    fun newMobile(): String = "59" + (System.currentTimeMillis() % 1000000).toString().padStart(6, '0') + (count++ % 10)

    /** Signs a new user up through the server, then signs the app in as that user (the seed's user stays as it is). */
    fun signInNewUser(): String {
        val mobile = newMobile()
        post("auth", "mobile" to mobile, "country_code" to "966")
        post("auth/verify", "mobile" to mobile, "country_code" to "966", "code" to TestSupport.server.lastLoginCode("966", mobile))
        post("auth/complete", "mobile" to mobile, "country_code" to "966", "first_name" to "Sara", "email" to "u$mobile@example.com")
        TestSupport.signIn(mobile)
        val appData = client.newCall(Request.Builder().url(TestSupport.server.baseUrl() + "main/appdata").build()).execute()
        Repository.setAppData(appData.use { it.body!!.string() })
        return mobile
    }

    fun user(mobile: String, countryCode: String = "966"): JsonObject? {
        val state = TestSupport.server.state()
        return synchronized(state) {
            state.users.values.firstOrNull { it["mobile"].asString == mobile && it["country_code"].asString == countryCode }?.deepCopy()
        }
    }

    /** mStartActivity drops a start within a second of the last one; a user is never that quick. */
    fun click(view: View) {
        TestSupport.allowNextStart()
        view.performClick()
    }

    /** Waits for the screen to start another one and returns its intent. */
    fun started(activity: Activity): Intent {
        TestSupport.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** The text of the app's own toast (a custom view with R.id.text). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text?.toString()

    /** Lays a list out and taps its row at position. */
    fun tapRow(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        click(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** Turns a picker wheel to value as a finger does (the wheel reports the change). */
    fun spin(picker: NumberPicker, value: Int) {
        val old = picker.value
        picker.value = value
        val field = NumberPicker::class.java.getDeclaredField("mOnValueChangeListener").apply { isAccessible = true }
        (field.get(picker) as NumberPicker.OnValueChangeListener).onValueChange(picker, old, value)
    }
}
