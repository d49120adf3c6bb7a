/*
 * Exercises the reservation list (Booking) and the reservation page (Congratulations) under
 * Robolectric. It uses reservations made through Stays.book or left pending at the gateway. Flows
 * go through dialogs: dialogView reads from ShadowDialog.getLatestDialog, so each step settles
 * first, and a later step only works once the earlier dialog has been replaced. Results are
 * checked on the server state from Stays.reservation, Stays.server and Stays.balance, and
 * TestSupport.waitFor waits wherever the app answers later. The class runs with ShadowPdfDocument
 * so that sharing an invoice can write a PDF file.
 */
package com.elneren.gathernClient.booking

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.booking.Stays.amount
import com.elneren.gathernClient.booking.Stays.next
import com.elneren.gathernClient.booking.Stays.text
import com.elneren.gathernClient.booking.Stays.typeNewCard
import com.elneren.gathernClient.huawei.helper.Pref
import com.elneren.gathernClient.huawei.helper.getToday
import com.elneren.gathernClient.huawei.ui.activities.Booking
import com.elneren.gathernClient.huawei.ui.activities.Congratulations
import com.elneren.gathernClient.huawei.ui.activities.InvoiceDetails
import com.elneren.gathernClient.huawei.ui.activities.MergedPaymentFromBackend
import com.elneren.gathernClient.huawei.ui.activities.PayfortIframe
import com.elneren.gathernClient.huawei.ui.dialog.EditReservationDate
import com.elneren.gathernClient.huawei.ui.dialog.ReportReservationDialog
import com.elneren.gathernClient.huawei.ui.dialog.ReviewsBottomSheet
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
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The reservations list and page, paying the rest, cancelling, moving, reporting, rating, invoices. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfDocument::class])
class ReservationsTest {
    @Before
    fun setUp() {
        Stays.signIn()
        // The identity popup was already offered today, so it stays out of the way.
        Pref.getPref().putString("previousVerifyDate", getToday())
    }

    /** The reservation page; the rights page finishing in its WebView is what reveals it. */
    private fun page(id: String): Congratulations {
        val page = Stays.open(Congratulations::class.java, Intent(Stays.app, Congratulations::class.java).putExtra("reservation_id", id))
        val web = page.findViewById<WebView>(R.id.webView)
        // Robolectric's WebView records the loaded URL but never calls back. The helper therefore
        // waits for the URL and invokes the client's onPageFinished itself.
        TestSupport.waitFor { shadowOf(web).lastLoadedUrl != null }
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        Stays.settle()
        return page
    }

    /**
     * requireViewById throws when the latest dialog lacks the view, so a dialog that did not open
     * fails the test at that step.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().requireViewById(id)

    /**
     * Depth-first search in child order. It returns the first TextView whose whole text equals the
     * argument, shown or not, or null if none does.
     */
    private fun View.find(text: String): View? = if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(text) } }

    @Test
    fun reservationPageShowsTheStayAndKeepsArrivalDetailsBlurred() {
        val id = Stays.book(1005, 250, 2)
        val page = page(id)
        // The page shows the id it was opened with.
        assertEquals(id, page.text(R.id.reserve_id))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.mainLayout).visibility)
        // The WebView was given the rights-and-obligations page.
        assertTrue(shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl.endsWith("reservation/view-rights-obligations"))
        assertTrue(page.text(R.id.presentationMsg).isNotBlank())
        val arrival = page.findViewById<View>(R.id.arrivalInstruction)
        assertEquals(View.INVISIBLE, arrival.findViewById<View>(R.id.title).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.cancelTv).visibility)
        // Sharing the stay: its text ends the maps link with the coordinates.
        page.share(null)
        val text = shadowOf(page).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Matches the link followed by two signed decimals and a newline, for example
        // "maps.google.com/?q=-1.5,2.25\n".
        assertTrue(Regex("maps.google.com/\\?q=[-\\d.]+,[-\\d.]+\n").containsMatchIn(text))
    }

    @Test
    fun remainingAmountIsPaidFromTheReservationPage() {
        // With downPayment part of the total stays unpaid, so the remaining amount is positive.
        val id = Stays.book(1005, 260, 2, downPayment = true)
        val page = page(id)
        assertTrue(page.amount(R.id.remainingTv) > 0)
        page.findViewById<View>(R.id.payWithCard).performClick()
        // Paying the rest opens MergedPaymentFromBackend, which takes the same card fields and
        // gateway as the checkout.
        val payment = page.next(MergedPaymentFromBackend::class.java)
        payment.typeNewCard("4111111111111111", "1230", "123")
        payment.findViewById<View>(R.id.payNowFrameLayout).performClick()
        Stays.gateway(payment.next(PayfortIframe::class.java))
        val res = Stays.reservation(id)
        // Once the gateway finishes, paid catches up with total.
        assertEquals(res["total"].asInt, res["paid"].asInt)
    }

    @Test
    fun myReservationsListThePagesAndOpenAPendingOneForPayment() {
        // Ten reservations at day numbers 330, 332 and so on up to 348, that is 330 plus twice the
        // index.
        repeat(10) { Stays.book(1001, 330L + 2 * it, 1) }
        // Stopped at the gateway page, so this reservation stays pending; its id comes from the
        // iframe's reservationId extra.
        val pending = Stays.checkout(1001, 360, 1).run {
            typeNewCard("4111111111111111", "1230", "123")
            findViewById<View>(R.id.payNowFrameLayout).performClick()
            next(PayfortIframe::class.java).intent.getStringExtra("reservationId")!!
        }
        val list = Stays.open(Booking::class.java, Intent(Stays.app, Booking::class.java))
        val rv = list.findViewById<RecyclerView>(R.id.bookingRv)
        TestSupport.waitFor { (rv.adapter?.itemCount ?: 0) >= 10 }
        val first = rv.findViewHolderForAdapterPosition(0)!!.itemView
        // The pending reservation is the first row and is labelled "Pending payment".
        assertEquals("Pending payment", first.findViewById<TextView>(R.id.typeStatusTv).text.toString())
        first.performClick()
        // Tapping a pending row opens the payment page for that same reservation.
        assertEquals(pending, list.next(MergedPaymentFromBackend::class.java).intent.getStringExtra("reservationId"))
        // The next page comes once the end of the first one is reached.
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        Stays.settle()
        TestSupport.waitFor { rv.adapter!!.itemCount >= 12 }
    }

    @Test
    fun cancellingRefundsToTheWallet() {
        val id = Stays.book(1005, 270, 2)
        // Balance taken before cancelling; it must grow by exactly the paid amount.
        val before = Stays.balance()
        val page = page(id)
        page.findViewById<View>(R.id.cancelTv).performClick()
        Stays.settle()
        // Saving with an empty reason shows errTv and keeps the sheet. The second save, with a
        // reason, moves on to the refund choice.
        dialogView(R.id.save).performClick()
        assertEquals(View.VISIBLE, dialogView(R.id.errTv).visibility)
        (dialogView(R.id.reportEt) as EditText).setText("Plans changed")
        dialogView(R.id.save).performClick()
        dialogView(R.id.walletRadio).performClick()
        dialogView(R.id.confirmCancelBtn).performClick()
        // Polls the server for status 2, since the cancel is answered later.
        TestSupport.waitFor { Stays.reservation(id)["status"].asInt == 2 }
        assertEquals(before + Stays.reservation(id)["paid"].asInt, Stays.balance())
        // The server has it before the app has the answer: the confirmation comes with the answer.
        TestSupport.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.submitBtn) != null }
        // Submitting the confirmation closes the reservation page.
        dialogView(R.id.submitBtn).performClick()
        Stays.settle()
        assertTrue(page.isFinishing)
    }

    @Test
    fun aRefusedCancellationKeepsTheSheetOpenAndSaysWhy() {
        val id = Stays.book(1005, 300, 2)
        val page = page(id)
        page.findViewById<View>(R.id.cancelTv).performClick()
        Stays.settle()
        (dialogView(R.id.reportEt) as EditText).setText("Plans changed")
        dialogView(R.id.save).performClick()
        dialogView(R.id.walletRadio).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // Cancelled from elsewhere meanwhile: the server refuses with a message.
        Stays.server { reservations[id.toInt()]!!.addProperty("status", 2) }
        dialogView(R.id.confirmCancelBtn).performClick()
        // Either a toast or the sheet closing ends the wait, so a closed sheet fails the next
        // assertion instead of the test hanging.
        TestSupport.waitFor { ShadowToast.shownToastCount() > 0 || !sheet.isShowing }
        assertTrue(sheet.isShowing)
        assertFalse(page.isFinishing)
    }

    @Test
    fun cardRefundInsideTheFeeWindowLeavesTheWalletAlone() {
        // Day 2 places the stay inside the fee window, where a card refund keeps half.
        val id = Stays.book(1002, 2, 1)
        val before = Stays.balance()
        page(id).findViewById<View>(R.id.cancelTv).performClick()
        Stays.settle()
        (dialogView(R.id.reportEt) as EditText).setText("Sick")
        dialogView(R.id.save).performClick()
        dialogView(R.id.creditRadio).performClick()
        dialogView(R.id.confirmCancelBtn).performClick()
        TestSupport.waitFor { Stays.reservation(id)["status"].asInt == 2 }
        val res = Stays.reservation(id)
        // Integer arithmetic: paid 1001 gives 1001 - 500 = 501 back to the card.
        assertEquals(res["paid"].asInt - res["paid"].asInt * 50 / 100, res["refund_card"].asInt)
        // The wallet is untouched because the card radio was chosen.
        assertEquals(before, Stays.balance())
    }

    @Test
    fun datesMoveToFreeDaysAndBookedDaysAreRefused() {
        // Two stays on the same unit, at days 280 and 290, so day 290 is taken when the first is
        // moved.
        val id = Stays.book(1003, 280, 2)
        Stays.book(1003, 290, 2)
        val page = page(id)
        page.findViewById<View>(R.id.editDateTv).performClick()
        Stays.settle()
        // The first dialog's submit opens the EditReservationDate sheet, which loads its calendar
        // before dates can be chosen.
        dialogView(R.id.submitBtn).performClick()
        Stays.settle()
        val sheet = ShadowDialog.getLatestDialog() as EditReservationDate
        val loading = sheet.requireViewById<View>(R.id.loadingEditCalender)
        TestSupport.waitFor { loading.visibility == View.GONE }
        // Days 289 to 291 run into the other stay, so after the check the confirm area stays
        // hidden.
        sheet.onSelected(Stays.day(289), Stays.day(291), 2)
        sheet.requireViewById<View>(R.id.editDateBtn).performClick()
        TestSupport.waitFor { loading.visibility == View.GONE }
        assertEquals(View.GONE, sheet.requireViewById<View>(R.id.confirmChangeDate).visibility)
        // Days 300 to 303 are free, so the confirm area appears. The stored check-in stays at 280
        // until it is pressed.
        sheet.onSelected(Stays.day(300), Stays.day(303), 3)
        sheet.requireViewById<View>(R.id.editDateBtn).performClick()
        TestSupport.waitFor { sheet.requireViewById<View>(R.id.confirmChangeDate).visibility == View.VISIBLE }
        assertEquals(Stays.day(280), Stays.reservation(id)["check_in"].asString)
        sheet.requireViewById<View>(R.id.confirmEditDateBtn).performClick()
        TestSupport.waitFor { Stays.reservation(id)["check_in"].asString == Stays.day(300) }
        val res = Stays.reservation(id)
        // Three nights now, and the longer stay costs more than was paid.
        assertEquals(3, res["nights"].asInt)
        assertTrue(res["total"].asInt > res["paid"].asInt)
    }

    @Test
    fun reportNeedsAReasonAndThreeWords() {
        val id = Stays.book(1004, 300, 2)
        page(id).findViewById<View>(R.id.reportLayout).performClick()
        Stays.settle()
        // A photo picked and then taken off again is not sent.
        val png = File(Stays.app.cacheDir, "pick.png")
        png.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        (ShadowDialog.getLatestDialog() as ReportReservationDialog).setImage(Uri.fromFile(png))
        // Tapping the image frame removes the picked photo again.
        dialogView(R.id.frameImageTransfer).performClick()
        dialogView(R.id.save).performClick()
        // Saving with no report kind shows the kind error.
        assertEquals(View.VISIBLE, dialogView(R.id.reportKindError).visibility)
        dialogView(R.id.radio2).performClick()
        (dialogView(R.id.reportEt) as EditText).setText("dirty")
        // A single word is refused with the details error, while "The pool was dirty" passes.
        dialogView(R.id.save).performClick()
        assertEquals(View.VISIBLE, dialogView(R.id.reportDetailsError).visibility)
        (dialogView(R.id.reportEt) as EditText).setText("The pool was dirty")
        dialogView(R.id.save).performClick()
        TestSupport.waitFor { Stays.reservation(id).has("reports") }
        val report = Stays.reservation(id)["reports"].asJsonArray[0].asJsonObject
        // radio2 is stored as tag "2".
        assertEquals("2", report["tag"].asString)
        assertEquals("The pool was dirty", report["comment"].asString)
        // The image is absent or JSON null, since the photo was removed before sending.
        assertTrue(report["image"]?.isJsonNull ?: true)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun staysAreRatedFromTheReservationsList() {
        val id = Stays.book(1004, 0, 2)
        val list = Stays.open(Booking::class.java, Intent(Stays.app, Booking::class.java))
        val rv = list.findViewById<RecyclerView>(R.id.bookingRv)
        TestSupport.waitFor { rv.findViewHolderForAdapterPosition(0) != null }
        TestSupport.tap(rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.reviewBtn))
        Stays.settle()
        val sheet = ShadowDialog.getLatestDialog() as ReviewsBottomSheet
        // Each step shows what it asks for; only shown views are tapped.
        fun chip(rvId: Int) = TestSupport.tap(sheet.requireViewById<RecyclerView>(rvId).getChildAt(3))
        val next = sheet.requireViewById<View>(R.id.callOfActionTv)
        // chip taps the fourth chip (index 3) of a list, and the stored clean score of 4 below
        // comes from that position.
        chip(R.id.cleanRv); chip(R.id.chaletRv); TestSupport.tap(next)
        chip(R.id.stuffRv); chip(R.id.locationInfoRv); TestSupport.tap(next)
        // This step is passed with nothing chosen, and the comment field comes next.
        TestSupport.tap(next)
        val comment = sheet.requireViewById<EditText>(R.id.commentEt)
        assertTrue(TestSupport.seen(comment))
        comment.setText("Quiet and clean")
        TestSupport.tap(next)
        assertTrue(TestSupport.seen(sheet.requireViewById(R.id.commentForGathernEt)))
        chip(R.id.appRv); chip(R.id.inviteFriendRv); TestSupport.tap(next)
        // reviewed turns true on the reservation once the last step is sent.
        TestSupport.waitFor { Stays.reservation(id)["reviewed"].asBoolean }
        val review = Stays.server { reviews.last().deepCopy() }
        assertEquals("Quiet and clean", review["comment"].asString)
        assertEquals(4, review["clean"].asInt)
    }

    /** How many shown texts start with [text]. */
    private fun View.count(text: String): Int = if (this is TextView) (if (isShown && this.text.startsWith(text)) 1 else 0)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { g.getChildAt(it).count(text) } } ?: 0

    @Test
    fun invoiceShowsTheVatNumberAndTheCouponOnceAndIsSharedAsAPdf() {
        val id = Stays.book(1001, 310, 2, coupon = "welcome10")
        // The expected VAT line is the app's label, a space, and the number from the server
        // settings.
        val vat = Stays.app.getString(R.string.vatNumber) + " " + Stays.server { settings["vat_number"].asString }
        // The coupon reads as a minus sign before the discount, for example "-50" for a discount
        // of 50.
        val coupon = "-" + Stays.reservation(id)["coupon"].asInt
        val page = page(id)
        assertEquals(vat, page.text(R.id.vatValue))
        // Exactly one shown text starts with the coupon amount, both on the page's invoice part
        // and on the full invoice.
        assertEquals(1, page.findViewById<View>(R.id.invoicePartLayout).count(coupon))
        page.findViewById<View>(R.id.showInvoiceScreen).performClick()
        val invoice = page.next(InvoiceDetails::class.java)
        Stays.settle()
        assertEquals(vat, invoice.text(R.id.vatRecord))
        assertEquals(1, invoice.window.decorView.count(coupon))
        assertTrue(invoice.text(R.id.invoiceNumberTv).endsWith("INV-$id"))
        assertTrue(invoice.text(R.id.totalPriceTv).isNotBlank())
        // The share button is found by its label, and find compares whole texts.
        invoice.window.decorView.find(invoice.getString(R.string.lbl_share_invoice))!!.performClick()
        // The file is written through PdfDocument, so its bytes come from ShadowPdfDocument and
        // start with the PDF header.
        assertTrue(File(invoice.filesDir, "invoice_${id}_details.pdf").readText().startsWith("%PDF"))
        val chooser = shadowOf(invoice).nextStartedActivity
        // The chooser wraps the share intent, which carries the PDF type and a stream URI from the
        // app's provider authority.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", share.type)
        assertEquals("com.elneren.gathernClient.provider", share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.authority)
    }

    @Test
    fun leavingTheReservationPageAsksToRateTheAppOnceADay() {
        // Empty values for both keys make the rating prompt due when the page is left.
        Pref.getPref().putString("rateUs", "")
        Pref.getPref().putString("rateUsDate", "")
        val page = page(Stays.book(1001, 320, 1))
        @Suppress("DEPRECATION") page.onBackPressed()
        Stays.settle()
        // Accepting the prompt opens the app's store page.
        dialogView(R.id.positiveButton).performClick()
        Stays.settle()
        val store = shadowOf(page).nextStartedActivity
        assertEquals("market://details?id=com.elneren.gathernClient", store.dataString)
        // The second back finishes the page and does not ask again.
        @Suppress("DEPRECATION") page.onBackPressed()
        assertTrue(page.isFinishing)
    }
}
