package com.elneren.gathernClient.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.AppData
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.initFilterList
import com.elneren.gathernClient.huawei.ui.activities.SearchResult
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** The state the launcher leaves for Home, and view lookups by text for the search screens. */
object SearchFlow {

    /** Signed in as the seed's user, in English, the agreement accepted, app data stored as FirstScreen stores it. */
    fun start() {
        TestSupport.signIn()
        var done = false
        Connect.getInstance().api("profile/agree-moi").bodyMap(hashMapOf("" to "")).callJson { _, _ -> done = true }
        TestSupport.waitFor { done }
        done = false
        Repository.callAppData { json, _ ->
            val appData = Globals.getGson().fromJson(json.toString(), AppData::class.java)
            App.userAgreement = appData.moiAgreement?.userAgreement ?: false
            App.showAgreement = appData.moiAgreement?.showAgreement ?: false
            Repository.setAppData(json.toString())
            done = true
        }
        TestSupport.waitFor { done }
    }

    /** The shown TextView whose text is exactly [text], searched depth first. */
    fun find(root: View, text: String): TextView? {
        if (root.isShown && root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    fun click(root: View, text: String) {
        val view = checkNotNull(find(root, text)) { "no \"$text\" shown" }
        // Rows take the tap on their root, so the nearest clickable ancestor is tapped.
        var target: View = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }

    /** The view of the bottom sheet's page of type T (the sheet's pages live in the activity's fragments). */
    inline fun <reified T : Fragment> page(activity: FragmentActivity): View =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().first().requireView()

    /** Opens the activity the current one started. */
    fun next(current: Activity): Activity {
        val intent = checkNotNull(shadowOf(current).nextStartedActivity) { "nothing was started" }
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Taps a day of the calendar: its day cells (view type 3) run from the 1st of this month, one
     * a day, and each cell's tap selects the day it was bound to.
     */
    fun tapDay(calendar: RecyclerView, date: LocalDate) {
        val adapter = calendar.adapter!!
        val index = ChronoUnit.DAYS.between(LocalDate.now().withDayOfMonth(1), date).toInt()
        var seen = -1
        for (p in 0 until adapter.itemCount) if (adapter.getItemViewType(p) == 3 && ++seen == index) {
            val holder = adapter.createViewHolder(calendar, 3)
            adapter.bindViewHolder(holder, p)
            holder.itemView.performClick()
            return
        }
        error("$date is not in the calendar")
    }

    /**
     * Results for Riyadh on these dates, started as the search sheet starts them (the dates and
     * city stored, the filter reset as Home resets it, the city in the bundle).
     */
    fun openResults(checkIn: LocalDate, checkOut: LocalDate): SearchResult {
        val app = App.application!!
        App.homeCachedData.reset()
        app.initFilterList()
        Globals(app).setEventDateApi(checkIn.toString(), checkOut.toString())
        Globals(app).setCityNameAndId("Riyadh", "1")
        val intent = Intent(app, SearchResult::class.java).putExtra("metaBundle", Bundle().apply { putString("&city=", "1") })
        return Robolectric.buildActivity(SearchResult::class.java, intent).setup().get()
    }

    /** The row at [position], bound off screen (rows are tall, few are laid out). */
    fun row(rv: RecyclerView, position: Int): View {
        val adapter = rv.adapter!!
        val holder = adapter.createViewHolder(rv, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /** The server's _meta.totalCount for a query, read directly. */
    fun serverCount(query: String, path: String = "advanced/search"): Int {
        val request = Request.Builder().url(TestSupport.server.baseUrl() + path + "?" + query).build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
            .getJSONObject("_meta").getInt("totalCount")
    }

    /** How many rows a query lists: the ads (at most three) then every unit. */
    fun listed(query: String) = minOf(3, serverCount(query, "advanced/ads-filter")) + serverCount(query)

    /** The text of the last toast (the app's toasts carry their own view, Globals.myToast). */
    fun toast(): String? = org.robolectric.shadows.ShadowToast.getLatestToast()?.view
        ?.findViewById<TextView>(com.elneren.gathernClient.R.id.text)?.text?.toString()
}
