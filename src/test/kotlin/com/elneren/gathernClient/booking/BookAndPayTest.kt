/*
 * Drives the booking checkout under Robolectric and checks each payment path against the server
 * state read through Stays.reservation, Stays.server and Stays.balance. The usual path opens the
 * checkout with Stays.checkout, fills the card with typeNewCard and clicks the pay view. It then
 * takes the started PayfortIframe with next, lets Stays.gateway finish it, and compares the stored
 * reservation with amounts read off the screen. Results that arrive later, such as dialogs, totals
 * and deletions, are awaited with TestSupport.waitFor rather than read at once. Every test starts
 * signed in through setUp.
 */
package com.elneren.gathernClient.booking

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.booking.Stays.amount
import com.elneren.gathernClient.booking.Stays.next
import com.elneren.gathernClient.booking.Stays.typeNewCard
import com.elneren.gathernClient.huawei.ui.activities.Congratulations
import com.elneren.gathernClient.huawei.ui.activities.PayfortIframe
import com.elneren.gathernClient.huawei.ui.customViews.CreditCvv
import com.elneren.gathernClient.huawei.ui.customViews.CreditDate
import com.elneren.gathernClient.huawei.ui.customViews.CreditNumber
import com.elneren.gathernClient.huawei.ui.customViews.EditTextWithClear
import com.elneren.gathernClient.huawei.ui.customViews.TextViewWithImage
import com.elneren.gathernClient.huawei.ui.dialog.CreditCardHint
import com.elneren.gathernClient.huawei.ui.dialog.PayFortError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Book a unit and pay it (card, declined card, coupons, wallet, saved card, instalments, backing out). */
@RunWith(RobolectricTestRunner::class)
class BookAndPayTest {
    /**
     * Runs before each test, so every checkout below starts signed in.
     */
    @Before
    fun setUp() = Stays.signIn()

    /**
     * Finds the pay view under the given root and looks it up afresh on each call. Callers pass
     * the window's decor view so the lookup covers the whole screen.
     */
    private fun pay(view: View) = view.findViewById<View>(R.id.payNowFrameLayout)

    @Test
    fun newCardPaysThroughTheGatewayAndOpensTheReservation() {
        // The second argument is the same day number later passed to Stays.day for the check-in
        // comparison.
        val checkout = Stays.checkout(1002, 150, 2)
        // Read before paying so the stored total and paid amount can be tied to what the screen
        // showed.
        val shown = checkout.amount(R.id.totalTv)
        checkout.typeNewCard("4111111111111111", "1230", "123")
        assertTrue(pay(checkout.window.decorView).isEnabled)
        pay(checkout.window.decorView).performClick()
        val iframe = checkout.next(PayfortIframe::class.java)
        Stays.gateway(iframe)
        // Finishing the gateway makes the iframe start the next page, so it is taken from the
        // iframe's shadow and not from the checkout's.
        val page = shadowOf(iframe).nextStartedActivity
        assertEquals(Congratulations::class.java.name, page.component?.className)
        val res = Stays.reservation(page.getStringExtra("reservation_id")!!)
        // Status 3 is what the completed payments here assert, while a reservation left at the
        // gateway shows 1.
        assertEquals(3, res["status"].asInt)
        assertEquals(shown, res["total"].asInt)
        assertEquals(shown, res["paid"].asInt)
        assertEquals(Stays.day(150), res["check_in"].asString)
    }

    @Test
    fun declinedCardShowsThePaymentErrorAndBooksNothing() {
        // Counted before checkout, so an equal count afterwards shows the declined payment left no
        // reservation behind.
        val before = Stays.server { reservations.size }
        val checkout = Stays.checkout(1002, 160, 1)
        checkout.typeNewCard("4000000000000002", "1230", "123")
        pay(checkout.window.decorView).performClick()
        // The error dialog arrives later, so the test polls until it is the latest dialog before
        // reading its text.
        TestSupport.waitFor { ShadowDialog.getLatestDialog() is PayFortError }
        val error = ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.errorTv)
        assertTrue(error.text.contains("declined"))
        assertEquals(before, Stays.server { reservations.size })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun invalidNumberExpiryOrCvvKeepPayDisabled() {
        val checkout = Stays.checkout(1002, 170, 1)
        val pay = pay(checkout.window.decorView)
        // Fifteen digits, with an expiry and CVV that pass elsewhere, still keep pay disabled.
        checkout.typeNewCard("411111111111111", "1230", "123")
        assertFalse(pay.isEnabled)
        // The mask under each field shows every digit in its cell, however many arrive or go at once.
        val mask = { field: ViewGroup -> (field.getChildAt(0) as TextView).text.toString() }
        val number = checkout.findViewById<CreditNumber>(R.id.creditNumber)
        // Each card field opens the phone keypad.
        val fields = listOf(number.mEditText, checkout.findViewById<CreditDate>(R.id.creditDate).mEditText, checkout.findViewById<CreditCvv>(R.id.creditCvv).mEditText)
        assertTrue(fields.all { it.inputType == InputType.TYPE_CLASS_PHONE })
        // Typing five digits and then one checks that the mask clears cells when several digits go
        // in one change.
        number.mEditText.setText("41111")
        number.mEditText.setText("4")
        // Worked case: with only "4" left, the first cell shows 4 and the other fifteen show 0,
        // grouped four by four.
        assertEquals("4000 0000 0000 0000", mask(number))
        number.mEditText.setText("4111111111111111")
        assertTrue(pay.isEnabled)
        assertEquals("4111 1111 1111 1111", mask(number))
        // Each expiry is masked as two digits, a slash and two digits, so "1330" must read
        // "13/30". None of the three lets pay turn on.
        for (expiry in listOf("1330", "0020", "1220")) {
            checkout.findViewById<CreditDate>(R.id.creditDate).mEditText.setText(expiry)
            assertFalse(expiry, pay.isEnabled)
            assertEquals(expiry.take(2) + "/" + expiry.drop(2), mask(checkout.findViewById<CreditDate>(R.id.creditDate)))
        }
        // The date error view is still visible after the last rejected expiry.
        assertEquals(View.VISIBLE, checkout.findViewById<View>(R.id.cardDateErrorTv).visibility)
        checkout.findViewById<CreditDate>(R.id.creditDate).mEditText.setText("1230")
        // A two-digit CVV keeps pay disabled even though the number and the "1230" expiry are back
        // to values that enable it.
        checkout.findViewById<CreditCvv>(R.id.creditCvv).mEditText.setText("12")
        assertFalse(pay.isEnabled)
        // The hints beside the number, the expiry and the CVV each show where that is on a card.
        val hints = TestSupport.shown(checkout.findViewById(R.id.newCardLayout), TextViewWithImage::class.java)
        // Exactly three hint views are shown inside the new-card layout.
        assertEquals(3, hints.size)
        for (hint in hints) {
            TestSupport.tap(hint)
            assertTrue(ShadowDialog.getLatestDialog().run { this is CreditCardHint && isShowing })
            // Dismissed so that the next tap's dialog is the latest one and is checked on its own.
            ShadowDialog.getLatestDialog().dismiss()
        }
    }

    /**
     * Opens the coupon popup, settles so it is the latest dialog, then types and applies the code.
     * It does not wait for the result, so callers poll the total afterwards.
     */
    private fun applyCoupon(checkout: android.app.Activity, code: String) {
        checkout.findViewById<View>(R.id.couponLayout).performClick()
        Stays.settle()
        val popup = ShadowDialog.getLatestDialog()
        popup.requireViewById<EditTextWithClear>(R.id.couponEt).mEditText!!.setText(code)
        popup.requireViewById<View>(R.id.applyCoupon).performClick()
    }

    @Test
    fun couponAndWalletLowerTheTotalAndTheCardPart() {
        // The balance is set before the checkout opens, and the same 200 is expected below as the
        // wallet part.
        Stays.setBalance(200)
        val checkout = Stays.checkout(1003, 180, 2)
        val full = checkout.amount(R.id.totalTv)
        // Typed in upper case, while the server record below holds "welcome10".
        applyCoupon(checkout, "WELCOME10")
        TestSupport.waitFor { checkout.amount(R.id.totalTv) < full }
        val total = checkout.amount(R.id.totalTv)
        checkout.findViewById<CompoundButton>(R.id.walletSwitcher).isChecked = true
        // The card part must be the couponed total less the whole 200; a total of 900 would wait
        // for 700.
        TestSupport.waitFor { checkout.amount(R.id.currentPayAmount) == total - 200 }
        checkout.typeNewCard("5200000000000007", "1230", "123")
        pay(checkout.window.decorView).performClick()
        Stays.gateway(checkout.next(PayfortIframe::class.java))
        // deepCopy takes a copy of the newest reservation, so later server changes cannot alter
        // what is asserted.
        val res = Stays.server { reservations.values.last().deepCopy() }
        assertEquals("welcome10", res["coupon_code"].asString)
        // The stored coupon discount accounts exactly for the drop from the full to the couponed
        // total.
        assertEquals(full - res["coupon"].asInt, total)
        // Paid equals the whole couponed total, card and wallet together, and the wallet ends at
        // 0.
        assertEquals(total, res["paid"].asInt)
        assertEquals(200, res["wallet_used"].asInt)
        assertEquals(0, Stays.balance())
    }

    @Test
    fun bankCouponIsDroppedForACardOfAnotherBank() {
        val checkout = Stays.checkout(1004, 190, 2)
        val full = checkout.amount(R.id.totalTv)
        // The bank coupon first lowers the total; typing the 5500 card afterwards brings it back
        // to the full amount, which the last wait checks.
        applyCoupon(checkout, "bank15")
        TestSupport.waitFor { checkout.amount(R.id.totalTv) < full }
        checkout.typeNewCard("5500000000000004", "1230", "123")
        TestSupport.waitFor { checkout.amount(R.id.totalTv) == full }
    }

    @Test
    fun walletCoveringTheWholeStayConfirmsAtOnce() {
        // A balance far above the stay's total, so the wallet alone can pay it.
        Stays.setBalance(10000)
        val checkout = Stays.checkout(1001, 200, 1)
        val total = checkout.amount(R.id.totalTv)
        checkout.findViewById<CompoundButton>(R.id.walletSwitcher).isChecked = true
        // The card section is hidden once the wallet covers everything, and pay then leads
        // straight to Congratulations with no PayfortIframe in between.
        TestSupport.waitFor { checkout.findViewById<View>(R.id.allCreditLayout).visibility == View.GONE }
        pay(checkout.window.decorView).performClick()
        val page = checkout.next(Congratulations::class.java)
        val res = Stays.reservation(page.intent.getStringExtra("reservation_id")!!)
        assertEquals("wallet", res["method"].asString)
        assertEquals(3, res["status"].asInt)
        // The wallet loses exactly the total shown before the switch.
        assertEquals(10000 - total, Stays.balance())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun savedCardPaysWithItsCvv() {
        val checkout = Stays.checkout(1001, 210, 1)
        // Opens the saved-card list. The adapter is set later, and settle lets the rows lay out so
        // that getChildAt(0) exists.
        checkout.findViewById<View>(R.id.allCreditLayout).performClick()
        val saved = checkout.findViewById<RecyclerView>(R.id.savedCardRv)
        TestSupport.waitFor { saved.adapter != null }
        Stays.settle()
        // Pay stays off until the saved card's CVV is typed.
        assertFalse(pay(checkout.window.decorView).isEnabled)
        TestSupport.tap(saved.getChildAt(0).findViewById(R.id.cvvHint))
        assertTrue(ShadowDialog.getLatestDialog() is CreditCardHint)
        ShadowDialog.getLatestDialog().dismiss()
        // Three digits in the first row's CVV field are enough to turn pay on.
        saved.getChildAt(0).findViewById<CreditCvv>(R.id.cvvTv).mEditText.setText("321")
        assertTrue(pay(checkout.window.decorView).isEnabled)
        pay(checkout.window.decorView).performClick()
        Stays.gateway(checkout.next(PayfortIframe::class.java))
        val res = Stays.server { reservations.values.last().deepCopy() }
        assertEquals(Stays.day(210), res["check_in"].asString)
        assertEquals(3, res["status"].asInt)
    }

    @Test
    fun instalmentsGoThroughTheCheckoutPage() {
        val checkout = Stays.checkout(1003, 220, 1)
        // Choosing instalments enables pay with no card typed, and the gateway URL then points at
        // payment/tamara.
        checkout.findViewById<View>(R.id.tamaraLayout).performClick()
        assertTrue(pay(checkout.window.decorView).isEnabled)
        pay(checkout.window.decorView).performClick()
        val iframe = checkout.next(PayfortIframe::class.java)
        assertTrue(iframe.intent.getStringExtra("url")!!.contains("payment/tamara"))
        Stays.gateway(iframe)
        // Here the id comes from the reservationId extra of the iframe's own intent.
        val res = Stays.reservation(iframe.intent.getStringExtra("reservationId")!!)
        assertEquals("tamara", res["method"].asString)
        assertEquals(3, res["status"].asInt)
    }

    @Test
    fun backingOutOfTheGatewayDeletesThePendingReservation() {
        val checkout = Stays.checkout(1004, 230, 2)
        checkout.typeNewCard("4111111111111111", "1230", "123")
        pay(checkout.window.decorView).performClick()
        val iframe = checkout.next(PayfortIframe::class.java)
        val id = iframe.intent.getStringExtra("reservationId")!!
        // The reservation already exists with status 1 while the gateway page is open.
        assertEquals(1, Stays.reservation(id)["status"].asInt)
        // Back on the gateway asks for confirmation; its positive button removes the pending
        // reservation on the server and closes the page.
        @Suppress("DEPRECATION") iframe.onBackPressed()
        Stays.settle()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.positiveButton).performClick()
        // Server reservations are keyed by Int, hence the conversion of the string id.
        TestSupport.waitFor { Stays.server { !reservations.containsKey(id.toInt()) } }
        assertTrue(iframe.isFinishing)
    }

    @Test
    fun failedReturnPageStaysOffTheReservation() {
        val checkout = Stays.checkout(1004, 240, 2)
        checkout.typeNewCard("4111111111111111", "1230", "123")
        pay(checkout.window.decorView).performClick()
        val iframe = checkout.next(PayfortIframe::class.java)
        // With confirm = false the gateway ends without success: no page is started, the iframe
        // closes and the reservation keeps status 1.
        Stays.gateway(iframe, confirm = false)
        assertEquals(null, shadowOf(iframe).nextStartedActivity)
        assertTrue(iframe.isFinishing)
        assertEquals(1, Stays.reservation(iframe.intent.getStringExtra("reservationId")!!)["status"].asInt)
    }
}
