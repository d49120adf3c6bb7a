/*
 * Drives UnitDetails against the test server. UnitScreens.signIn sets the stay dates, and the
 * tests check the price total, availability and the calendar sheet, the favourite heart, the
 * first-visit hint, the terms tab across recreation, and the impression and view tracking kept in
 * Globals. Some tests fix a phone-sized screen, and the class uses native graphics, so sizes and
 * "seen" checks reflect real layout. The cell extension finds a date's cell in the calendar sheet
 * by binding every row itself instead of relying on rows already laid out.
 */
package com.elneren.gathernClient.unit

import android.content.Intent
import android.graphics.Paint
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.ui.activities.HomePage
import com.elneren.gathernClient.huawei.ui.activities.UnitDetails
import com.elneren.gathernClient.huawei.ui.dialog.CalenderSheet
import com.elneren.gathernClient.huawei.ui.fragments.TermsFragment
import com.elneren.gathernClient.unit.UnitScreens.app
import com.elneren.gathernClient.unit.UnitScreens.openUnit
import com.elneren.gathernClient.unit.UnitScreens.pass
import com.elneren.gathernClient.unit.UnitScreens.today
import com.jalviza.mycalender.CalendarRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONArray
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Locale

/** A unit page for the chosen dates, its availability calendar, its favourite heart, its first-visit hint. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UnitDetailsTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun unitPageShowsTheStayItsPriceAndSimilarUnits() {
        // Wednesday to Saturday: one weekday night (450) and two weekend nights (650), plus the 35 fee.
        var checkIn = today.plusDays(5)
        // Moves check-in to the first Wednesday at least five days out, so the nights are
        // Wednesday, Thursday and Friday: 450 + 650 + 650 + 35 = 1785.
        while (checkIn.dayOfWeek != DayOfWeek.WEDNESDAY) checkIn = checkIn.plusDays(1)
        UnitScreens.signIn(checkIn, checkIn.plusDays(3))
        val unit = openUnit("1001")
        val description = UnitScreens.description(unit)!!.binding!!

        // The nights label must be Globals' own text for 3 nights in brackets. The total must
        // contain 1785 with a space on each side, so a longer number cannot match.
        assertEquals("(${Globals(app).getNightsText(3)})", description.nightsTv.text.toString())
        assertTrue(unit.binding.totalPriceTv.text.contains(" 1785 "))
        assertEquals(app.getString(R.string.chose), unit.binding.payNow.text.toString())
        // Similar units load after the page, so the test waits for them before reading the first
        // card.
        TestSupport.waitFor { (description.similarRv.adapter?.itemCount ?: 0) > 0 }
        // A review card and a similar unit's card show to their last line.
        val review = description.ratingRv.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(TestSupport.seen(review.findViewById(R.id.userNameTv)) && TestSupport.seen(review.findViewById(R.id.ratingPointTv)))
        val similar = description.similarRv.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(TestSupport.seen(similar.findViewById(R.id.cityAreaTv)) && TestSupport.seen(similar.findViewById(R.id.finalPriceTv)))
        // Opening the page must also record a visit to unit 1001 on the server user.
        assertTrue(UnitScreens.serverUser { u -> u.getAsJsonArray("visits").any { it.asJsonObject["unit"].asInt == 1001 } })

        // The total opens the price popup: the service fee shows between the average and the total.
        TestSupport.waitFor { unit.binding.hintFrameLayout.isShown }
        // The first-visit hint is tapped away before the total is tapped.
        TestSupport.tap(unit.binding.hintFrameLayout)
        TestSupport.tap(unit.binding.totalPriceTv)
        // The popup's fee list must show its first row's value in full.
        val fees = ShadowDialog.getLatestDialog().requireViewById<RecyclerView>(R.id.feesRv)
        assertTrue(TestSupport.seen(fees.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.valueTv)))
        ShadowDialog.getLatestDialog().dismiss()

        pass()
        unit.binding.shareIcon.performClick()
        // The share starts a chooser whose wrapped intent has text ending in the link for unit
        // 1001.
        val share = shadowOf(unit).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/link/view?id=1001"))
    }

    @Test
    fun bookedDaysMakeTheStayUnavailableAndNewDatesReloadThePage() {
        // The seed books unit 1001 three and four days from now.
        UnitScreens.signIn(today.plusDays(2), today.plusDays(5))
        // The seeded bookings fall inside this stay, so the button reads not available. Pressing
        // it opens the calendar sheet.
        val unit = openUnit("1001")
        assertEquals(app.getString(R.string.notAvailable), unit.binding.payNow.text.toString())

        pass()
        unit.binding.payNow.performClick()
        TestSupport.waitFor { ShadowDialog.getLatestDialog() is CalenderSheet }
        val sheet = ShadowDialog.getLatestDialog()
        val calendar = sheet.findViewById<CalendarRecyclerView>(R.id.calenderRv)
        // A booked day's cell must be disabled and struck through.
        val booked = calendar.cell(today.plusDays(3))
        assertFalse(booked.isEnabled)
        assertTrue(booked.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)

        // Picking days 6 and 8 and then the edit button saves the new dates in Globals in ISO form
        // and restarts UnitDetails for the same unit.
        calendar.cell(today.plusDays(6)).performClick()
        calendar.cell(today.plusDays(8)).performClick()
        pass()
        sheet.findViewById<TextView>(R.id.editDateBtn).performClick()
        pass()
        assertEquals(today.plusDays(6).toString(), Globals(app).eventFromDateApi())
        assertEquals(today.plusDays(8).toString(), Globals(app).eventToDateApi())
        val reload = shadowOf(unit).nextStartedActivity
        assertEquals(UnitDetails::class.java.name, reload.component!!.className)
        assertEquals("1001", reload.getStringExtra("unit_id"))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theHeartTogglesTheFavouriteOnTheServerAndBackAndShareKeepTheirTaps() {
        UnitScreens.signIn(today.plusDays(30), today.plusDays(31))
        val unit = openUnit("1003")
        // Reads the server user's favourites on each call, so the state before the taps can be
        // compared after each toggle.
        fun isFavourite() = UnitScreens.serverUser { u -> u.getAsJsonArray("favourites").any { it.asInt == 1003 } }
        val before = isFavourite()
        TestSupport.waitFor { unit.binding.hintFrameLayout.isShown }
        TestSupport.tap(unit.binding.hintFrameLayout)
        // Scrolled down the page, the bar's icons grow half as large again.
        unit.binding.nestedScroll.scrollTo(0, unit.binding.scrimView.height)
        TestSupport.waitFor { unit.binding.favFrame.scaleX == 1.5f }

        TestSupport.tap(unit.binding.favFrame)
        // Each toggle waits for the server's change and for the heart to have no animation left
        // before the next tap.
        TestSupport.waitFor { isFavourite() != before && unit.binding.favIv.animation == null }
        TestSupport.tap(unit.binding.favFrame)
        TestSupport.waitFor { isFavourite() == before && unit.binding.favIv.animation == null }
        pass()
        TestSupport.tap(unit.binding.shareIcon)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(unit).nextStartedActivity.action)
        pass()
        TestSupport.tap(unit.binding.backIcon)
        // Back may either finish the page or start HomePage; both are accepted. The favourite must
        // end as it began.
        assertTrue(unit.isFinishing || shadowOf(unit).nextStartedActivity?.component?.className == HomePage::class.java.name)
        assertEquals(before, isFavourite())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theFirstVisitHintLiesOverThePageUntilTapped() {
        UnitScreens.signIn(today.plusDays(30), today.plusDays(31))
        val unit = openUnit("1001")
        TestSupport.waitFor { unit.binding.hintFrameLayout.isShown }
        // The scroll view's height is read while the hint shows and must be unchanged once the
        // hint is gone, so the hint covers the page rather than taking space from it.
        val height = unit.binding.nestedScroll.height
        unit.binding.hintFrameLayout.performClick()
        TestSupport.waitFor { !unit.binding.hintFrameLayout.isShown }
        assertEquals(height, unit.binding.nestedScroll.height)
    }

    /** The calendar's cell for a date (months in order from the current one), bound as the list binds it. */
    @Test
    fun theTermsTabKeepsItsTextWhenThePageIsRecreated() {
        UnitScreens.signIn(today.plusDays(30), today.plusDays(31))
        pass()
        // The controller is kept, not just the activity, so the page can be recreated. page.get()
        // is called afresh each time because recreation replaces the activity.
        val page = Robolectric.buildActivity(UnitDetails::class.java, Intent(app, UnitDetails::class.java).putExtra("unit_id", "1001")).setup()
        fun policy() = page.get().supportFragmentManager.fragments.filterIsInstance<TermsFragment>().firstOrNull()?.binding?.policyTv?.text?.toString()
        TestSupport.waitFor { UnitScreens.description(page.get())?.binding != null }
        // Pager item 3 holds the terms tab, whose policy text arrives after a wait.
        page.get().binding.fragmentPager.currentItem = 3
        TestSupport.waitFor { !policy().isNullOrEmpty() }
        val shown = policy()
        // The system recreates the page, as after a rotation: the pager brings back its saved tabs.
        page.recreate()
        // After recreation, the restored TermsFragment must show the same text.
        TestSupport.waitFor { policy() == shown }
    }

    /** Impressions and views wait in one buffer until a send succeeds; their times use ASCII digits. */
    @Test
    fun trackingKeepsEachUnitsRecordUntilItIsSent() {
        UnitScreens.signIn()
        // Units tracked by earlier tests in this JVM count as tracked before; this test starts afresh.
        Globals.jsonArray = JSONArray()
        Globals.impressionIds = JSONArray()
        Globals.viewsIds = JSONArray()
        val g = Globals(app)
        val records = { (0 until Globals.jsonArray.length()).map { Globals.jsonArray.getJSONObject(it) } }
        val locale = Locale.getDefault()
        // The default locale is Arabic while records are written and is restored in finally. The
        // visit_time check below then requires ASCII digits in the form yyyy-MM-dd hh:mm:ss.
        Locale.setDefault(Locale("ar"))
        try {
            g.addImpressionToLocalStorage("1002")
            g.addImpressionToLocalStorage("1003")
            // A view of the first unit updates its record and leaves the next one as it was.
            g.addViewUnitToLocalStorage("1002")
        } finally {
            Locale.setDefault(locale)
        }
        // Two impressions make two records. The view of 1002 sets its views to "1", while 1003
        // keeps an empty views value.
        assertEquals(listOf("1002" to "1", "1003" to ""), records().map { it.getString("unit_id") to it.getString("views") })
        assertTrue(records().all { it.getString("visit_time").matches(Regex("[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9:]{8}")) })
        // A unit seen while the send is on its way stays for the next send.
        g.sendTrackingToBackend()
        g.addImpressionToLocalStorage("1004")
        TestSupport.waitFor { Globals.jsonArray.length() != 3 }
        assertEquals(listOf("1004"), records().map { it.getString("unit_id") })
    }

    private fun CalendarRecyclerView.cell(date: LocalDate): TextView {
        val adapter = adapter!!
        // The number of months from today's month to the date's month. For example, month 11 to
        // month 1 of the next year gives 1*12 + 1 - 11 = 2.
        val months = (date.year - today.year) * 12 + date.monthValue - today.monthValue
        var titles = 0
        // Each position is bound into a new holder, whether or not it is on screen. Rows of view
        // type 0 are counted as titles. After months + 1 titles, the first row of view type 3
        // whose text is the day's number is returned. If no row matches, it fails with an error.
        for (p in 0 until adapter.itemCount) {
            val holder = adapter.createViewHolder(this, adapter.getItemViewType(p))
            adapter.bindViewHolder(holder, p)
            val text = (holder.itemView as TextView).text.toString()
            if (adapter.getItemViewType(p) == 0) titles++
            else if (titles == months + 1 && adapter.getItemViewType(p) == 3 && text == date.dayOfMonth.toString())
                return holder.itemView as TextView
        }
        error("no cell for $date")
    }
}
