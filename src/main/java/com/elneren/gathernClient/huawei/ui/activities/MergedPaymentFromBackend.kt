/*
 * Runs the checkout screen for a reservation: it loads the reservation, renders its details and
 * amounts, collects card input and submits the payment. The reservation comes either from a cached
 * JSON result (when opened from the thanks page) or from a server request, and both paths end in
 * updatePage, which fills every section. Card fields and validity flags arrive through the
 * PaymentView listener and are stored in fields that checkValidation reads to enable the Pay
 * button. payNow sends them to one of two endpoints, depending on whether the remaining amount of
 * an existing booking is being paid. Each response either opens a web page, opens the confirmation
 * screen or shows an error dialog.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.RadioGroup
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.ActivityMergedPaymentBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.PaymentModel
import com.elneren.gathernClient.huawei.dataModel.ReservationView
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.DbContracts
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.Pref
import com.elneren.gathernClient.huawei.helper.actionConfirmCheckout
import com.elneren.gathernClient.huawei.helper.actionMoreDetailsBookingSummery
import com.elneren.gathernClient.huawei.helper.screenUnitCheckout
import com.elneren.gathernClient.huawei.helper.sendPaymentEvent
import com.elneren.gathernClient.huawei.helper.statusConfirmCheckout
import com.elneren.gathernClient.huawei.helper.from_x_0_to_x_100
import com.elneren.gathernClient.huawei.helper.from_x_0_to_x_min100
import com.elneren.gathernClient.huawei.helper.from_x_100_to_x_0
import com.elneren.gathernClient.huawei.helper.from_x_min100_to_x_0
import com.elneren.gathernClient.huawei.helper.initWebengageMap
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.toBundle
import com.elneren.gathernClient.huawei.ui.adapters.FeesAdapterWithInfo
import com.elneren.gathernClient.huawei.ui.adapters.TermsAdapter
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView
import com.elneren.gathernClient.huawei.ui.customViews.PaymentView
import com.elneren.gathernClient.huawei.ui.dialog.PayFortError
import com.elneren.gathernClient.huawei.ui.dialog.PayFortLoading
import com.squareup.picasso.Picasso
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements PaymentView's listener to receive card input, and RadioGroup's listener so that
 * switching between the full and partial amount re-renders the page.
 */
@SuppressLint("SetTextI18n")
class MergedPaymentFromBackend : BaseActivity(), PaymentView.PaymentViewListener,
    RadioGroup.OnCheckedChangeListener {
    /**
     * Assigned in onCreate before any other method touches views; reading it earlier throws
     * because it is lateinit.
     */
    private lateinit var binding: ActivityMergedPaymentBinding
    /**
     * Created in onCreate; supplies the token, base URL, user data, date and nights formatting,
     * and the analytics calls used below.
     */
    lateinit var g: Globals
    /**
     * These validity flags are overwritten on every onCheckValidation call, and checkValidation
     * combines them to decide whether Pay is enabled.
     */
    private var isAdapterCvvValid = false
    private var isCvvValid = false
    private var isDateValid = false
    /**
     * Set from the IS_THANKS_PAGE extra; true switches loading to the cached result, the endpoint
     * to post-reservation-payment, and the shown amount to REMAINING_VALUE.
     */
    private var isFromThanksPage = false
    /**
     * Recomputed by updatePage from the payment method key; when true, is_full_payment is left out
     * of the request and wallet_payment is sent instead.
     */
    private var isMixed = false
    private var isNumberValid = false
    /**
     * Stays null until a load succeeds or if parsing fails; every reader uses safe calls, so the
     * page then shows empty or null values instead of crashing.
     */
    private var reservationModel: ReservationView? = null

    /**
     * Defaults to true; changed both by expandCollapsePayment and by the PaymentView callback,
     * whichever ran last.
     */
    private var isCredit = true
    private var isNewCard = true

    /**
     * Latest new-card values reported by PaymentView; they are sent only when isNewCard is true.
     */
    private var cardNumber = ""
    private var mm = ""
    private var yy = ""
    private var cvv = ""

    /**
     * Saved-card id and its CVV, sent in place of the raw card fields when isNewCard is false.
     */
    private var idSavedCard = ""
    private var adapterCvv = ""

    private val TAG = "PaymentTag"
    /**
     * Read in onRestart to pick up a card number and expiry stored by another screen.
     */
    private val pref = Pref.getPref()

    /**
     * Filled from the extras by getId and sent as reservation_id to both payment endpoints.
     */
    private var remainingValueFromThanks = ""
    private var reservation_id = ""
    private var unit_id = ""
    /**
     * Computed in setPaymentText; shown on the Pay button and passed to the analytics map as the
     * down payment.
     */
    private var currentPayAmount = ""

    /**
     * Reports the checkout outcome. On failure the detail text is built as "code <code> <msg>", so
     * code 422 with "Invalid" gives "code 422 Invalid". The last argument is true only when the
     * wallet amount is a non-empty string.
     */
    @SuppressLint("SetTextI18n")
    private fun callStatusConfirmCheckout(isSuccess: Boolean, code: Int?, errorMsg: String?) {
        val walletTotal = reservationModel?.wallet?.amount
        val discountCoupon = reservationModel?.couponDiscount ?: ""
        val priceBeforeDiscount = reservationModel?.priceBeforeDiscount ?: ""
        val paymentMethodKey = reservationModel?.paymentMethodKey ?: ""
        statusConfirmCheckout(
            discountCoupon, unit_id, priceBeforeDiscount,
            paymentMethodKey,
            if (isSuccess) "success" else "failure",
            if (!isSuccess) "code $code $errorMsg" else null,
            walletTotal,
            walletTotal?.isNotEmpty() == true
        )
    }

    /**
     * For a new card all three flags must be true; for a saved card only its CVV flag counts. Any
     * non-credit choice keeps Pay disabled. For example, a new card with a valid number and date
     * but a bad CVV stays disabled.
     */
    private fun checkValidation() {
        val isValid = (isNumberValid && isDateValid && isCvvValid)
        if (isCredit) {
            if (isNewCard) enablePay(isValid) else enablePay(isAdapterCvvValid)
        } else {
            enablePay(false)
        }
    }

    /**
     * Half alpha plus isEnabled false, so payNow cannot be reached from the button until
     * validation passes.
     */
    private fun enablePay(isValid: Boolean) {
        binding.payNowFrameLayout.apply {
            alpha = if (isValid) 1.0f else 0.5f
            isEnabled = isValid
        }
    }

    /**
     * Each extra falls back to an empty string or false when absent; switchUi runs last because it
     * reads isFromThanksPage.
     */
    private fun getId() {
        this.reservation_id = intent.extras?.getString("reservationId") ?: ""
        this.isFromThanksPage = intent.extras?.getBoolean("IS_THANKS_PAGE") ?: false
        this.remainingValueFromThanks = intent.extras?.getString("REMAINING_VALUE") ?: ""
        switchUi()
    }

    private fun getReservationFromServer() {
        val reservationResult = g.getReservationResult()
        // The cached path skips the spinner and the request; updatePage still runs when parsing
        // fails, rendering whatever reservationModel holds.
        if (isFromThanksPage && reservationResult?.isNotEmpty() == true) {
            try {
                reservationModel =
                    Globals.getGson().fromJson(reservationResult, ReservationView::class.java)
                unit_id = reservationModel?.unitId?.toString() ?: ""
                val priceBeforeDiscount = reservationModel?.priceBeforeDiscount ?: ""
                screenUnitCheckout(unit_id, priceBeforeDiscount)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            updatePage()
            return
        }
        // The body stays hidden until the response arrives; the callback restores it before
        // parsing, so a parse failure still shows the page.
        showLoading()
        // The expand list requests the chalet, unit reservation and services data that
        // setupTopUnitDetailsPart and setReservationDetails read.
        val url =
            ("reservation/view?" + "id=" + reservation_id
                    + "&expand=chalet,unitReservation,payment,services")
        Connect.getInstance().api(url).callJson { ob: JSONObject, i: Int ->
            hideLoading()
            try {
                val jsonAsString = ob.toString()
                reservationModel =
                    Globals.getGson().fromJson<ReservationView?>(jsonAsString, ReservationView::class.java)
                unit_id = reservationModel?.unitId?.toString() ?: ""
                val priceBeforeDiscount = reservationModel?.priceBeforeDiscount ?: ""
                screenUnitCheckout(unit_id, priceBeforeDiscount)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs whether or not parsing succeeded, so the page is always rendered after the
            // response.
            updatePage()
        }
    }

    // "1" for the full amount, "2" for the down payment, "" when no choice is shown
    private fun getSelectionType(): String {
        val selection: String
        // When the mixed or full-only layout hides the radio group, this returns an empty string
        // and sendProcessPayment then omits is_full_payment.
        if (binding.radioGroupForFullAmount.visibility == View.VISIBLE) {
            if (binding.fullAmountRadio.isChecked) {
                selection = "1"
            } else if (binding.downPaymentRadio.isChecked) {
                selection = "2"
            } else {
                selection = ""
            }
        } else {
            selection = ""
        }
        return selection
    }

    /**
     * Reverses showLoading: the body is shown and the spinner hidden.
     */
    @SuppressLint("SetTextI18n")
    private fun hideLoading() {
        binding.bodyLayout.visibility = View.VISIBLE
        binding.loading.visibility = View.GONE
    }

    /**
     * Pay starts disabled until PaymentView reports valid input through onCheckValidation, which
     * needs this activity registered as its listener.
     */
    private fun initReference() {
        binding.nestedScroll.scrollY = 1
        enablePay(false)
        binding.paymentView.paymentViewListener = this
    }

    /**
     * Pays the remaining balance of an existing reservation, always as credit-card, using either
     * the new-card fields or the saved-card id.
     */
    private fun sendPostReservationPayment() {
        // The progress dialog is cancelled on every exit path of the callback below, including the
        // exception path.
        val dlsFinishConfirm =
            PayFortLoading(this, getString(R.string.paymentProggress), true)
        dlsFinishConfirm.show()
        val api = "reservation/post-reservation-payment?"
        val param = HashMap<String, Any?>()
        param["payment_method"] = "credit-card"
        param["reservation_id"] = reservation_id
        if (isNewCard) {
            param["cardNumber_vm"] = cardNumber
            // Expiry is sent as "mm/yy", so "07" and "27" become "07/27".
            param["expireCard_vm"] = "$mm/$yy"
            param["cvc_vm"] = cvv
        } else {
            param["user_cedit_cards_vm"] = idSavedCard
            param["cvv_generic"] = adapterCvv
        }
        // The response is checked in order: a response_data object first, then a reservation id,
        // and otherwise it is treated as an error.
        Connect.getInstance().api(api).bodyMap(param).callJson { obj: JSONObject, i: Int ->
            try {
                val webengageMap = HashMap<String, Any?>()
                initWebengageMap(
                    webengageMap,
                    g = g,
                    currentDownPayment = currentPayAmount,
                    resModel = reservationModel
                )
                val paymentModel =
                    Globals.getGson().fromJson<PaymentModel>(obj.toString(), PaymentModel::class.java)
                // A response_data object carries a URL that is opened in PayfortIframe to continue
                // the payment.
                if (paymentModel.response_data != null) {
                    val urlOut = paymentModel.response_data?.ds_url
                    val merchantRef = paymentModel.response_data?.merchant_reference
                    // Keeps the part of the merchant reference before the first dash, so
                    // "5123-889" gives "5123".
                    val resId = merchantRef?.substring(0, merchantRef.indexOf("-"))
                    g.sendWebEngageEvent("Pending Booking_Card", webengageMap)
                    g.logFireBaseEvent("Android_Pending_Booking_Card", webengageMap.toBundle())
                    val intent = Intent(
                        this,
                        PayfortIframe::class.java
                    )
                    intent.putExtra("url", urlOut)
                    intent.putExtra("reservationId", resId)
                    // Passes the thanks flag on so the next screen knows this was a
                    // remaining-amount payment.
                    intent.putExtra("IS_THANKS_PAGE", isFromThanksPage)
                    mStartActivity(
                        intent
                    )
                    dlsFinishConfirm.cancel()
                    callStatusConfirmCheckout(true, null, null)
                    // Finishing removes this form from the back stack once payment continues
                    // elsewhere.
                    finish()
                    return@callJson
                }

                // A reservation id means no redirect is needed; the confirmation screen opens, and
                // its extra (keyed by a string resource) is true only when this is not a
                // remaining-amount payment.
                if (paymentModel.reservation?.id != null) {
                    val reservationId = paymentModel.reservation?.id
                    webengageMap["reservation_id"] = reservationId.toString()
                    g.sendWebEngageEvent("Pending Booking_Card", webengageMap)
                    g.logFireBaseEvent("Android_Pending_Booking_Card", webengageMap.toBundle())
                    val intent = Intent(this, Congratulations::class.java)
                    intent.putExtra("reservation_id", reservationId.toString())
                    intent.putExtra(
                        getString(R.string.isSendConfirmToFireBase),
                        !isFromThanksPage
                    )
                    mStartActivity(
                        intent
                    )
                    dlsFinishConfirm.cancel()
                    callStatusConfirmCheckout(true, null, null)
                    finish()
                    return@callJson
                }
                dlsFinishConfirm.cancel()
                // Each entry of the errors array is appended on its own line under the main
                // message.
                val errorsString = StringBuilder()
                val message: String = obj.optString("message")
                val msg: String = obj.optString("msg")
                val failError: JSONArray? = obj.optJSONArray("errors")
                if (failError != null) {
                    for (index in 0 until failError.length()) {
                        errorsString.append(failError[index].toString())
                            .append("\n")
                    }
                }

                var actualMsg: String = ""

                // A non-empty msg takes priority over message; the dialog shows the chosen text
                // followed by the error lines.
                if (msg.isNotEmpty()) {
                    PayFortError(
                        this, """
                                  $msg
                                  $errorsString
                                  """.trimIndent()
                    ).show()
                    actualMsg = ""
                } else if (message.isNotEmpty()) {
                    PayFortError(
                        this, """
                                  $message
                                  $errorsString
                                  """.trimIndent()
                    ).show()

                    // Here message is non-empty, so actualMsg is simply message.
                    actualMsg = message.ifEmpty { msg }
                }
                // The failure is reported with the callback's integer code and the chosen text.
                callStatusConfirmCheckout(false, i, actualMsg)

            } catch (e: Exception) {
                // Parsing or dispatch exceptions close the dialog and report a failure carrying
                // the exception text.
                e.printStackTrace()
                dlsFinishConfirm.cancel()
                callStatusConfirmCheckout(false, i, e.toString())
            }
        }
    }

    /**
     * Submits payment for the reservation being checked out; with no payment method key it returns
     * before showing any dialog, so Pay then does nothing.
     */
    private fun sendProcessPayment() {
        val lat = g.lat()
        val lng = g.lng()
        val paymentMethod = reservationModel?.paymentMethodKey ?: ""
        if (paymentMethod.isEmpty()) return
        val dlsFinishConfirm =
            PayFortLoading(this, getString(R.string.paymentProggress), true)
        dlsFinishConfirm.show()
        // Builds a full URL carrying the access token through g.baseUrl, unlike the relative path
        // used for post-reservation payments.
        val url: String = "reservation/process-payment" + "?access-token=" + g.getToken()
        val param = HashMap<String, Any?>()

        // The first and last names are concatenated directly into a single user_name value.
        param["user_name"] = g.getUserData(
            DbContracts.TableUserData().firstName
        ) + g.getUserData(DbContracts.TableUserData().lastName)
        param["user_email"] = g.getUserData(
            DbContracts.TableUserData().email
        )
        param["user_mobile"] = g.getUserData(
            DbContracts.TableUserData().mobile
        )
        param["payment_method"] = paymentMethod
        param["chalet_id"] = reservationModel?.chaletId?.toString() ?: ""
        param["unit_id"] = unit_id
        param["source"] = App.Companion.source
        param["coupon_code"] = reservationModel?.couponCode ?: ""
        param["referral"] = App.Companion.referral
        param["reservation_id"] = reservation_id
        // Sent only when the amount choice is visible and the method is not mixed: "1" for the
        // full amount, "2" for the down payment.
        if (getSelectionType().isNotEmpty() && !isMixed) param["is_full_payment"] =
            getSelectionType()
        // Location is added only when both latitude and longitude are known.
        if (lat.isNotEmpty() && lng.isNotEmpty()) {
            param["lat"] = lat
            param["lng"] = lng
        }
        param["check_in"] = reservationModel?.checkIn ?: ""
        val checkOut = reservationModel?.checkOut ?: ""
        if (checkOut.isNotEmpty()) param["check_out"] = checkOut
        // Mixed methods add the wallet_payment flag; whether the card fields are also sent is
        // decided below.
        if (isMixed) param["wallet_payment"] = "1"

        // Card fields are attached only for credit and any method key other than "wallet",
        // choosing the new card or the saved card as in the other endpoint.
        if (isCredit && paymentMethod != "wallet") {
            if (isNewCard) {
                param["cardNumber_vm"] = cardNumber
                param["expireCard_vm"] = "$mm/$yy"
                param["cvc_vm"] = cvv
            } else {
                param["user_cedit_cards_vm"] = idSavedCard
                param["cvv_generic"] = adapterCvv
            }
        }

        Connect.getInstance().url(g.baseUrl(url)).bodyMap(param)
            .callJson { obj: JSONObject, i: Int ->
                val webengageMap = HashMap<String, Any?>()
                initWebengageMap(
                    webengageMap,
                    g = g,
                    currentDownPayment = currentPayAmount,
                    resModel = reservationModel
                )
                try {
                    val paymentModel =
                        Globals.getGson().fromJson<PaymentModel>(obj.toString(), PaymentModel::class.java)
                    if (paymentModel.response_data != null) {
                        val urlOut = paymentModel.response_data?.ds_url
                        val merchantRef = paymentModel.response_data?.merchant_reference
                        // As in the other endpoint, the reservation id is the merchant reference
                        // up to its first dash.
                        val resId = merchantRef?.substring(0, merchantRef.indexOf("-"))
                        webengageMap["reservation_id"] = resId
                        g.sendWebEngageEvent("Pending Booking_Card", webengageMap)
                        g.logFireBaseEvent("Android_Pending_Booking_Card", webengageMap.toBundle())
                        val intent =
                            Intent(
                                this,
                                PayfortIframe::class.java
                            )
                        intent.putExtra("url", urlOut)
                        intent.putExtra("reservationId", resId)
                        intent.putExtra("IS_THANKS_PAGE", isFromThanksPage)
                        mStartActivity(
                            intent
                        )
                        dlsFinishConfirm.cancel()
                        finish()
                        return@callJson
                    }

                    if (paymentModel.reservation?.id != null) {
                        val reservationId = paymentModel.reservation?.id
                        webengageMap["reservation_id"] = reservationId.toString()
                        g.sendWebEngageEvent("Pending Booking_Card", webengageMap)
                        g.logFireBaseEvent("Android_Pending_Booking_Card", webengageMap.toBundle())
                        val intent = Intent(this, Congratulations::class.java)
                        intent.putExtra("reservation_id", reservationId.toString())
                        intent.putExtra(
                            getString(R.string.isSendConfirmToFireBase),
                            !isFromThanksPage
                        )
                        mStartActivity(
                            intent
                        )
                        dlsFinishConfirm.cancel()
                        finish()
                        return@callJson
                    }

                    // A third success shape: a data object with a checkout URL, opened in the same
                    // web screen under the response's top-level id and without the thanks flag.
                    if (paymentModel.data != null) {
                        val checkoutUrl = paymentModel.data?.checkoutUrl
                        val id: String? = paymentModel.id
                        webengageMap["reservation_id"] = id
                        g.sendWebEngageEvent("Pending Booking_Card", webengageMap)
                        g.logFireBaseEvent("Android_Pending_Booking_Card", webengageMap.toBundle())
                        val intent =
                            Intent(this, PayfortIframe::class.java)
                        intent.putExtra("url", checkoutUrl)
                        intent.putExtra("reservationId", id)
                        mStartActivity(
                            intent
                        )
                        dlsFinishConfirm.cancel()
                        finish()
                        return@callJson
                    }

                    // None of the three success shapes matched; the dialog is closed and an error
                    // is shown only if msg or message is non-empty.
                    dlsFinishConfirm.cancel()
                    val errorsString = StringBuilder()
                    val message: String = obj.optString("message")
                    val msg: String = obj.optString("msg")
                    val failError: JSONArray? = obj.optJSONArray("errors")
                    if (failError != null) {
                        for (index in 0 until failError.length()) {
                            errorsString.append(failError[index].toString())
                                .append("\n")
                        }
                    }
                    when {
                        // msg is checked first, so message is shown only when msg is empty.
                        msg.isNotEmpty() -> {
                            PayFortError(
                                this, """
                        $msg
                        $errorsString
                        """.trimIndent()
                            ).show()
                        }

                        message.isNotEmpty() -> {
                            PayFortError(
                                this, """
                        $message
                        $errorsString
                        """.trimIndent()
                            ).show()
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions show a generic connection error and report a failure with the
                    // exception text.
                    e.printStackTrace()
                    dlsFinishConfirm.cancel()
                    PayFortError(this, getString(R.string.connectionErr)).show()
                    callStatusConfirmCheckout(false, i, e.toString())
                }
            }
    }

    /**
     * Amounts are compared as strings: total "1200" with down payment "1200" shows the
     * full-amount-only layout, while "1200" with "300" shows the radio group. A mixed method
     * overrides both and shows the wallet breakdown.
     */
    private fun setFullAmountSelectionLayout() {
        val totalPrice = getTotalPrice()
        val currentAmount = getCurrentDownPayment()

        val isEqualityBetweenCurrentAndTotalPrice = currentAmount == totalPrice

        val fullAmountString =
            getString(R.string.payFullAmount) + " " + totalPrice + " " + getString(
                R.string.rial
            )

        val partAmountString =
            getString(R.string.payPartAmount) + " " + currentAmount + " " + getString(R.string.rial)

        binding.fullAmountRadioHint.text = totalPrice + " " + getString(R.string.rial)
        binding.fullAmountRadio.text = fullAmountString
        binding.downPaymentRadio.text = partAmountString

        if (isMixed) showWalletInfoWithChild()
        else if (isEqualityBetweenCurrentAndTotalPrice) showFullAmountOnly()
        else showBasicRadioGroup()
    }

    /**
     * Precedence runs down payment, then total when "1" is selected and the method is not mixed,
     * then the thanks-page value. For example, down 300 and total 1200 with full selected gives
     * 1200, and REMAINING_VALUE "900" gives 900 regardless of the others.
     */
    private fun setPaymentText() {
        val totalPrice = getTotalPrice()
        val currentAmount = getCurrentDownPayment()
        val selectionType = this@MergedPaymentFromBackend.getSelectionType()

        currentPayAmount = currentAmount

        if (selectionType == "1" && !isMixed) {
            currentPayAmount = totalPrice
        }

        if (isFromThanksPage) {
            currentPayAmount = remainingValueFromThanks
        }

        binding.currentPayAmount.text = "$currentPayAmount ${getString(R.string.rial)}"
        binding.payTv.text =
            getString(R.string.new_pay_now) + " (" + currentPayAmount + " " + getString(R.string.rial) + ")"
    }

    /**
     * Fills the invoice section; the dates are formatted by g and the prices get the currency
     * suffix.
     */
    private fun setReservationDetails() {

        reservationModel?.checkIn?.let {
            binding.checkInDateTv.text = g.getDateFormatDMY(it)
        }

        reservationModel?.checkOut?.let {
            binding.checkOutDateTv.text = g.getDateFormatDMY(it)
        }

        binding.invoicePartLayout.avgPriceTv.text = "${reservationModel?.dayPriceFormat} ${
            getString(R.string.SR)
        }"

        val vatRecord = reservationModel?.vatRecord
        // Both VAT views are hidden when there is no record; the text below is still assigned.
        if (vatRecord.isNullOrEmpty()) {
            binding.invoicePartLayout.vatHint1.visibility = View.GONE
            binding.invoicePartLayout.vatValue.visibility = View.GONE
        }
        binding.invoicePartLayout.vatValue.text =
            getString(R.string.taxNamber) + " " + vatRecord

        binding.invoicePartLayout.nightsTextTv.apply {
            val nights = reservationModel?.nights ?: 0
            text = g.getNightsText(nights)
        }
        binding.invoicePartLayout.subTotalTv.apply {
            text = reservationModel?.priceBeforeDiscount + " " + getString(R.string.SR)
        }
        binding.invoicePartLayout.totalTv.apply {
            text = reservationModel?.total + " " + getString(R.string.SR)
        }
        val list = reservationModel?.services
        val showLessTv: MyTextView = binding.showLessTv

        // The fees adapter receives showLessTv so the expand and collapse toggle in
        // exCReservationDescriptions can work with it.
        FeesAdapterWithInfo(list, showLessTv).apply {
            binding.invoicePartLayout.feesRv.adapter = this
        }

        val couponCode = reservationModel?.couponCode

        // The discount row appears only when a coupon code exists, showing the coupon discount
        // with a leading minus sign.
        if (!couponCode.isNullOrEmpty()) {
            reservationModel?.couponDiscount
            binding.invoicePartLayout.discountLayout.visibility = View.VISIBLE
            binding.invoicePartLayout.discountValue.text =
                "-" + reservationModel?.couponDiscount + " " + getString(R.string.SR)
        } else {
            binding.invoicePartLayout.discountLayout.visibility = View.GONE
        }
    }

    /**
     * The wallet row is visible only for mixed method keys, with its switch forced on and locked
     * at half alpha; an empty or "0" amount hides it anyway.
     */
    private fun setWalletAmount() {
        val walletString = reservationModel?.wallet?.amount ?: ""

        val walletContaining = "${getString(R.string.use)} $walletString" +
                " ${getString(R.string.fromWallet)}"

        binding.walletAmountDescription.text =
            "- $walletString ${getString(R.string.rial)}"

        binding.walletTv.text = walletContaining

        val paymentKeyType = reservationModel?.paymentMethodKey

        if (paymentKeyType?.contains("mixed") == true) {
            binding.walletLayout.visibility = View.VISIBLE
            binding.walletSwitcher.isChecked = true
            binding.walletSwitcher.isEnabled = false
            binding.walletSwitcher.alpha = 0.5f
        } else {
            binding.walletLayout.visibility = View.GONE
            binding.line.visibility = View.GONE
        }
        // Runs after the mixed check and overrides it, so a mixed method with amount "0" still
        // hides the row.
        if (walletString.isEmpty() || walletString == "0") {
            binding.walletLayout.visibility = View.GONE
            binding.line.visibility = View.GONE
        }
    }

    /**
     * Shows the cancel policy text and a list of the chalet's reservation conditions.
     */
    private fun setupTerms(
        reserveConditions: ArrayList<String>?,
        cancelPolicy: String?
    ) {
        binding.policyTitleTv.text = getString(R.string.cancelPolicy)
        binding.policyTv.text = cancelPolicy
        binding.termsRv.adapter = TermsAdapter(reserveConditions)
    }

    /**
     * Builds the rating line as "rate (reviews) label" and bolds only the rate characters. For
     * example, rate "4.8" with 120 reviews bolds the first 3 characters.
     */
    private fun setupTopUnitDetailsPart() {
        binding.unitNameTv.text = reservationModel?.unitCustomTitle
        val totalReviews = reservationModel?.unitReservation?.totalReviews?.toString()
        val rate = reservationModel?.unitReservation?.totalPresent?.toString()
        val rateFullString = rate + " (" + totalReviews + ") " + getString(R.string.rate);
        val spannableString = SpannableString(rateFullString)
        val startIndex = 0
        val endIndex = rate?.length ?: 0;
        val flags = 0
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex, endIndex, flags
        )
        binding.ratingTv.text = spannableString
        val city = reservationModel?.chalet?.address?.city
        val area = reservationModel?.chalet?.address?.area;
        binding.unitAreaTv.text = "$city - $area"
        // The cover image load is wrapped so that a failure in Picasso does not stop the rest of
        // updatePage.
        try {
            val imageUrl = reservationModel?.unitReservation?.coverphoto?.thumb
            Picasso.get().load(imageUrl).into(binding.unitImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupUnderLines() {
        binding.couponDiscountTitle.setCustomLine(
            0f,
            100f,
            1.5f,
            15f,
            R.color.textBlackColor
        )
        binding.showLessTv.setCustomLine(
            0.0f, 100.0f,
            1.5f, 10.0f, R.color.gray_text
        )
    }

    /**
     * This layout and the next two are mutually exclusive, picked by setFullAmountSelectionLayout;
     * only this one leaves the radio group visible for getSelectionType.
     */
    private fun showBasicRadioGroup() {
        binding.radioGroupForFullAmount.visibility = View.VISIBLE
        binding.amountSelectionPlaceHolderLayout.visibility = View.GONE
    }

    /**
     * Shows only the first hint row in place of the radio group.
     */
    private fun showFullAmountOnly() {
        binding.radioGroupForFullAmount.visibility = View.GONE
        binding.amountSelectionPlaceHolderLayout.visibility = View.VISIBLE
        binding.amountHintLayout1.visibility = View.VISIBLE
        binding.amountHintLayout2.visibility = View.GONE
        binding.amountHintLayout3.visibility = View.GONE
        binding.amountHintLine2.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun showLoading() {
        binding.bodyLayout.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE
    }

    /**
     * Shows all three hint rows and the divider for the wallet-plus-card breakdown.
     */
    private fun showWalletInfoWithChild() {
        binding.radioGroupForFullAmount.visibility = View.GONE
        binding.amountSelectionPlaceHolderLayout.visibility = View.VISIBLE
        binding.amountHintLayout1.visibility = View.VISIBLE
        binding.amountHintLayout2.visibility = View.VISIBLE
        binding.amountHintLayout3.visibility = View.VISIBLE
        binding.amountHintLine2.visibility = View.VISIBLE
    }

    /**
     * The coupon and Tamara sections are always hidden here; the thanks-page case also hides the
     * pay info and retitles the screen.
     */
    private fun switchUi() {
        binding.couponLayout.visibility = View.GONE
        binding.tamaraLayout.visibility = View.GONE
        if (isFromThanksPage) {
            binding.payInfoLayout.visibility = View.GONE
            binding.titleTv.text = getString(R.string.payRemainingAmount)
        }
    }

    /**
     * The order matters: isMixed must be set before the layout choice, and
     * setFullAmountSelectionLayout must run before setPaymentText, which reads the radio group's
     * visibility. It runs after every load and every radio change, so the payment event is sent
     * each time. An exception skips the remaining steps.
     */
    private fun updatePage() {
        try {
            isMixed = reservationModel?.paymentMethodKey?.contains("mixed") == true
            setupTopUnitDetailsPart()
            setReservationDetails()
            setFullAmountSelectionLayout()
            setWalletAmount()
            val terms = reservationModel?.chalet?.reserveConditions
            val cancelPolicy: String? = reservationModel?.cancelPolicy
            setupTerms(terms, cancelPolicy)
            sendPaymentEvent(g = g, resModel = reservationModel)
            setPaymentText()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Closes the screen with a slide that reverses the animation used in onCreate.
     */
    fun back(view: View?) {
        finish()
        overridePendingTransition(from_x_100_to_x_0(), from_x_0_to_x_min100())
    }

    /**
     * Toggles the terms section and flips the arrow 180 degrees to match its state.
     */
    fun exCResTerms(
        view: View
    ) {
        if (binding.hiddenTermsLayout.visibility == View.GONE) {
            binding.hiddenTermsLayout.visibility = View.VISIBLE
            binding.termsIv.rotation = 180f
        } else {
            binding.hiddenTermsLayout.visibility = View.GONE
            binding.termsIv.rotation = 0f
        }
    }

    /**
     * When the adapter is collapsed or missing, the else branch runs and the label switches to the
     * less-data text.
     */
    fun exCReservationDescriptions(view: View) {
        val adapter = binding.invoicePartLayout.feesRv.adapter as FeesAdapterWithInfo?

        if (adapter != null && adapter.isExpanded) {
            adapter.collapse()
            binding.showLessTv.text = getString(R.string.moreData)
        } else {
            adapter?.expand()
            binding.showLessTv.text = getString(R.string.lessData)
        }
    }

    /**
     * The analytics action is sent only when the details are expanded, not when they are
     * collapsed.
     */
    fun exCReservationDetails(view: View) {
        if (binding.hiddenResDetails.visibility == View.GONE) {
            binding.hiddenResDetails.visibility = View.VISIBLE
            binding.detailsIv.rotation = 180f
            actionMoreDetailsBookingSummery()
        } else {
            binding.hiddenResDetails.visibility = View.GONE
            binding.detailsIv.rotation = 0f
        }
    }

    /**
     * Toggles the credit choice and the card form together, then re-runs checkValidation so Pay
     * reflects the new choice.
     */
    fun expandCollapsePayment(view: View?) {
        if (!binding.creditRadio.isChecked) {
            binding.paymentView.visibility = View.VISIBLE
            binding.creditRadio.isChecked = true
            isCredit = true
        } else {
            binding.paymentView.visibility = View.GONE
            binding.creditRadio.isChecked = false
            isCredit = false
        }
        checkValidation()
    }

    /**
     * Copies every value PaymentView reports into the fields that payment requests read, then
     * re-evaluates the Pay button.
     */
    override fun onCheckValidation(
        cardNumber: String,
        mm: String,
        yy: String,
        cvv: String,
        idSavedCard: String,
        isCredit: Boolean,
        isNewCard: Boolean,
        isAdapterCvvValid: Boolean,
        isNumberValid: Boolean,
        isDateValid: Boolean,
        isCvvValid: Boolean,
        adapterCvv: String,
    ) {
        this.cardNumber = cardNumber
        this.mm = mm
        this.yy = yy
        this.cvv = cvv
        this.idSavedCard = idSavedCard
        this.isCredit = isCredit
        this.isNewCard = isNewCard
        this.isAdapterCvvValid = isAdapterCvvValid
        this.isNumberValid = isNumberValid
        this.isDateValid = isDateValid
        this.isCvvValid = isCvvValid
        this.adapterCvv = adapterCvv
        checkValidation()
    }

    /**
     * Binding and g must exist before getId and the load run. Radios are registered after the load
     * starts, so the cached path's synchronous updatePage runs before the listener exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMergedPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(from_x_min100_to_x_0(), from_x_0_to_x_100())
        g = Globals(this)
        getId()
        initReference()
        getReservationFromServer()
        setupRadios()
        setupUnderLines()
    }

    /**
     * Forwards permission results to PaymentView, which requested them.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        binding.paymentView.onRequestPermissionsResult(
            requestCode, permissions, grantResults
        )
    }

    /**
     * A card number of 16 characters and an expiry of 4 characters stored in prefs are put into
     * the form after 300 ms; the prefs are then cleared so they apply only once.
     */
    override fun onRestart() {
        super.onRestart()
        val cardNumber = pref.getString("cardNumber")
        val cardExpire = pref.getString("cardExpire")
        if (cardNumber.length == 16 && cardExpire.length == 4) {
            Handler(Looper.getMainLooper()).postDelayed({
                binding.paymentView.setCreditNumberText(cardNumber)
                binding.paymentView.setCreditDateText(cardExpire)
                pref.putString("cardNumber", "")
                pref.putString("cardExpire", "")
            }, 300)
        }
    }

    /**
     * Logs the tap and the checkout action, then chooses the endpoint: post-reservation for
     * remaining-amount payments, process-payment otherwise.
     */
    fun payNow(view: View?) {
        g.logFireBaseEvent(
            "Android_Pay_Now", null
        )

        val discountCoupon = reservationModel?.couponDiscount ?: ""
        val priceBeforeDiscount = reservationModel?.priceBeforeDiscount ?: ""
        val paymentMethodKey = reservationModel?.paymentMethodKey ?: ""
        actionConfirmCheckout(
            discountCoupon,
            unit_id,
            priceBeforeDiscount,
            paymentMethodKey
        )

        if (isFromThanksPage) {
            sendPostReservationPayment()
        } else {
            sendProcessPayment()
        }
    }

    /**
     * Hides the card form, switches the radios to Tamara and forces the full amount; the change on
     * the amount group triggers updatePage.
     */
    fun selectTamara(view: View?) {
        binding.paymentView.visibility = View.GONE

        binding.creditRadio.isChecked = false
        binding.tamaraRadio.isChecked = true

        binding.fullAmountRadio.isChecked = true
        binding.downPaymentRadio.isChecked = false
    }

    /**
     * Returns an empty string until the reservation is loaded.
     */
    private fun getCurrentDownPayment(): String {
        return reservationModel?.downPayment ?: ""
    }

    private fun getTotalPrice(): String {
        return reservationModel?.total ?: ""
    }

    private fun setupRadios() {
        binding.radioGroupForFullAmount.setOnCheckedChangeListener(this)
    }

    /**
     * Routes the system back action through back so the same exit animation plays.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        back(null)
    }

    /**
     * The coupon check callback does nothing here; the coupon section is hidden by switchUi.
     */
    override fun onCallToCheckCoupon(allString: String) {
    }

    /**
     * Any change in the amount group re-renders the whole page, so the shown amount follows the
     * selection.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        updatePage()
    }

}
