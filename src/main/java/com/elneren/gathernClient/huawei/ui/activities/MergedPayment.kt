/*
 * Drives the booking checkout screen: it draws the unit, price and fee summary, lets the user
 * choose card, installment (tamara) or wallet payment, and submits the reservation. Unit data
 * comes from Repository in getUnitDetails, a coupon arrives through onRefresh, and wallet data
 * comes from the wallet/apply request. Each of these then calls updatePage, which redraws every
 * section from the three models. Each selection change updates the isCredit, isTamara and isWallet
 * flags and then calls checkValidation, which enables or disables the pay button. payNow sends
 * reservation/process-payment and opens the next screen based on which part of the response is
 * filled.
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
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.CompoundButton
import android.widget.RadioGroup
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.ActivityMergedPaymentBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.ApplyWalletModel
import com.elneren.gathernClient.huawei.dataModel.CouponModel
import com.elneren.gathernClient.huawei.dataModel.PaymentModel
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.dataModel.UnitModel
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.DbContracts
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.NewRelicHandler
import com.elneren.gathernClient.huawei.helper.Pref
import com.elneren.gathernClient.huawei.helper.actionConfirmCheckout
import com.elneren.gathernClient.huawei.helper.actionMoreDetailsBookingSummery
import com.elneren.gathernClient.huawei.helper.getAppDataModel
import com.elneren.gathernClient.huawei.helper.from_x_0_to_x_100
import com.elneren.gathernClient.huawei.helper.from_x_0_to_x_min100
import com.elneren.gathernClient.huawei.helper.from_x_100_to_x_0
import com.elneren.gathernClient.huawei.helper.from_x_min100_to_x_0
import com.elneren.gathernClient.huawei.helper.funnyText
import com.elneren.gathernClient.huawei.helper.initWebengageMap
import com.elneren.gathernClient.huawei.helper.logAdjustEvent
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.screenUnitCheckout
import com.elneren.gathernClient.huawei.helper.sendPaymentEvent
import com.elneren.gathernClient.huawei.helper.statusConfirmCheckout
import com.elneren.gathernClient.huawei.helper.toBundle
import com.elneren.gathernClient.huawei.ui.adapters.FeesAdapterWithInfo
import com.elneren.gathernClient.huawei.ui.adapters.TermsAdapter
import com.elneren.gathernClient.huawei.ui.customViews.PaymentView
import com.elneren.gathernClient.huawei.ui.dialog.DefaultLoader
import com.elneren.gathernClient.huawei.ui.dialog.DiscountPopup
import com.elneren.gathernClient.huawei.ui.dialog.PayFortError
import com.elneren.gathernClient.huawei.ui.dialog.PayFortLoading
import com.elneren.gathernClient.huawei.ui.dialog.PopupWebView
import com.squareup.picasso.Picasso

/**
 * One object serves as the listener for the wallet switch, the amount radio group, the PaymentView
 * card form, the discount popup and the "know more" link, so each callback must check which source
 * fired before it acts.
 */
@SuppressLint("SetTextI18n")
class MergedPayment : BaseActivity(), CompoundButton.OnCheckedChangeListener, DiscountPopup.RefreshActivity,
    PaymentView.PaymentViewListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private lateinit var binding: ActivityMergedPaymentBinding

    // Some data
    lateinit var g: Globals
    /**
     * Set to true only when the current coupon matches an entry of banksCoupons, ignoring case;
     * callToCheckCoupon runs only while this flag is set.
     */
    private var isCouponInAppData = false
    /**
     * True when the coupon, with its spaces removed, is not empty; set only by
     * checkIfCouponInAppData.
     */
    private var isHasCoupon = false
    private var unitModel: UnitModel? = null
    private var couponModel: CouponModel? = null
    /**
     * Holds the latest wallet/apply response and is cleared to null when the wallet is turned off.
     * While it is set, its downPayment and walletAmount take priority over the coupon and unit
     * values.
     */
    private var applyWalletModel: ApplyWalletModel? = null

    // Some Variables
    private var currentValidCoupon = ""
    /**
     * Read from the "unit_id" intent extra and sent with every request; it stays empty if the
     * extra is missing.
     */
    private var unit_id = ""

    //===============================
    private var isTamara = false
    /**
     * Holds the payment method from the server's wallet response. The value "wallet" hides the
     * card section, enables pay and shows 0 as the amount due, while any other value keeps the
     * card form required.
     */
    private var walletPaymentOption = ""

    //===============================
    private var isNumberValid = false
    /**
     * These card fields and isNumberValid above are overwritten together by onCheckValidation and
     * read by checkValidation and by sendProcessPayment.
     */
    private var isDateValid = false
    private var isCvvValid = false
    private var isAdapterCvvValid = false
    /**
     * Starts true together with isNewCard, so the pay button needs a valid new card until the user
     * picks something else.
     */
    private var isCredit = true
    private var isNewCard = true
    private var isTamaraEnabled = false
    private var cardNumber = ""
    private var mm = ""
    private var yy = ""
    private var cvv = ""
    private var idSavedCard = ""
    private var adapterCvv = ""
    /**
     * Holds the amount shown on the pay button, which is either the down payment or the full
     * total, as chosen in setPaymentText.
     */
    private var currentPayAmount = ""

    //=========================================================================================================================================================
    // ================================================================= Override =========================================================================
    //=========================================================================================================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMergedPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        logAdjustEvent("b7vlge")
        overridePendingTransition(from_x_min100_to_x_0(), from_x_0_to_x_100())
        g = Globals(this)
        // getId must run before getUnitDetails because screenUnitCheckout and the later requests
        // read unit_id. initReference must run before getUnitDetails because the first updatePage
        // reads isTamaraEnabled and the listeners set there.
        getId()
        initReference()
        getUnitDetails()
        setupRadios()
        setupUnderLines()
    }

    override fun onRestart() {
        super.onRestart()
        // These values are read from shared prefs when the activity comes back to the front, and
        // they are applied only when the lengths are exactly 16 and 4.
        val cardNumber = pref.getString("cardNumber")
        val cardExpire = pref.getString("cardExpire")
        if (cardNumber.length == 16 && cardExpire.length == 4) {
            // The 300 ms delay posts the text to the main looper after the restart has finished,
            // and the prefs are then cleared so the same values are filled in only once.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.paymentView.setCreditNumberText(cardNumber)
                binding.paymentView.setCreditDateText(cardExpire)
                pref.putString("cardNumber", "")
                pref.putString("cardExpire", "")
            }, 300L)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Routes the system back button through back(), so the exit uses the same slide animation
        // as the on-screen back control.
        back(null)
    }

    override fun onRefresh(couponModel: CouponModel?) {
        this.couponModel = couponModel
        // The valid coupon is kept so that openDiscount can hand it back to the next
        // DiscountPopup.
        currentValidCoupon = this.couponModel?.validCoupon ?: ""
        // Clearing the flag lets the bank coupon check in callToCheckCoupon run again for the new
        // coupon.
        isCouponCalled = false
        checkIfCouponInAppData()
        // When the wallet is on, the wallet amounts depend on the coupon, so wallet/apply is
        // requested again; its success path calls updatePage itself.
        if (isWallet) {
            applyWallet(getString(R.string.updateWallet))
        } else {
            updatePage()
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only the wallet switch is handled here; the check at the end still runs for any other
        // button that reports to this listener.
        if (buttonView == binding.walletSwitcher) {
            if (isChecked) {
                applyWallet(getString(R.string.enableWallet))
            } else {
                disableWalletPayment()
            }
        }
        checkValidation()
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Choosing the down payment clears both the card and installment choices, because
        // unSelectTamara leaves isCredit and isTamara false.
        if (binding.downPaymentRadio.isChecked) {
            unSelectTamara()
        }
        updatePage()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is forwarded so that PaymentView can handle permissions it requested, such as
        // those for scanning a card.
        binding.paymentView.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onCheckValidation(
        cardNumber: String, mm: String, yy: String, cvv: String, idSavedCard: String,
        isCredit: Boolean, isNewCard: Boolean, isAdapterCvvValid: Boolean, isNumberValid: Boolean,
        isDateValid: Boolean, isCvvValid: Boolean, adapterCvv: String
    ) {
        // Copies the form's full state on every change from PaymentView. Nothing is validated
        // here; checkValidation decides from these flags.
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

    override fun onCallToCheckCoupon(allString: String) {
        callToCheckCoupon(allString)
    }

    override fun onClick(v: View?) {
        if (v == binding.tamaraInfoLayout.knowMoreTv) {
            // The widget from the coupon response takes priority over the one from the unit; if
            // neither exists, the popup opens with an empty string.
            val tamaraWidget = couponModel?.reservation?.tamaraWidget ?: unitModel?.tamaraWidget ?: ""
            PopupWebView(this, tamaraWidget).show()
        }
    }
    //=========================================================================================================================================================
    // ================================================================= initiate ================================================================
    //=========================================================================================================================================================
    private val TAG = "PaymentTag"
    private var isWallet = false
    private var isCouponCalled = false
    private var interactionId: String? = null
    private val pref = Pref.getPref()

    private fun getId() {
        val bundle = intent.extras
        if (null != bundle) {
            unit_id = bundle.getString("unit_id") ?: ""
        }
    }

    private fun initReference() {
        // The installment section is shown only when the app data reports tamara.status as true;
        // switchTamaraWithWallet later hides it again while the wallet is on.
        isTamaraEnabled = getAppDataModel()?.tamara?.status == true
        if (isTamaraEnabled) {
            binding.tamaraLayout.visibility = VISIBLE
            binding.tamaraInfoLayout.knowMoreTv.setCustomLine(0.0f, 100.0f, 1.5f, 10f, R.color.gray_text)
        } else {
            binding.tamaraLayout.visibility = GONE
        }
        binding.tamaraInfoLayout.knowMoreTv.setOnClickListener(this)
        binding.walletSwitcher.setOnCheckedChangeListener(this)
        binding.nestedScroll.scrollY = 1
        // The pay button starts disabled and stays that way until checkValidation finds a complete
        // payment choice.
        enablePay(false, "initReference")
        binding.paymentView.paymentViewListener = this
    }

    private fun setupRadios() {
        binding.radioGroupForFullAmount.setOnCheckedChangeListener(this)
    }

    private fun applyWallet(info: String) {
        val loader = DefaultLoader(this, info)
        loader.show()
        // check_out is sent only when it is not empty, so a request without a check-out date omits
        // the key.
        val checkOut = g.eventToDateApi()
        val sb = StringBuilder("wallet/apply")
        sb.append("?referral=${App.referral}")
        val hash = HashMap<String, String>()
        hash["unit_id"] = unit_id
        hash["chalet_id"] = unitModel?.chaletId?.toString() ?: ""
        hash["coupon_code"] = couponModel?.validCoupon ?: ""
        hash["check_in"] = g.eventFromDateApi()
        if (checkOut.isNotEmpty()) {
            hash["check_out"] = checkOut
        }
        Connect.getInstance().url(g.baseUrl(sb.toString())).bodyMap(hash).callJson { json, code ->
            loader.dismiss()
            try {
                // A response that cannot be parsed lands in the catch block, which only turns the
                // switch back off.
                applyWalletModel = Globals.getGson().fromJson(json.toString(), ApplyWalletModel::class.java)
                if (applyWalletModel?.success == true) {
                    walletPaymentOption = applyWalletModel?.reservation?.paymentMethod ?: ""
                    // isWallet becomes true only after a successful response, so a failed apply
                    // leaves the earlier state untouched.
                    isWallet = true
                    showWalletInfoWithChild()
                    if (walletPaymentOption == "wallet") {
                        binding.allCreditLayout.visibility = View.GONE
                        enablePay(true, "wallet")
                    } else {
                        binding.allCreditLayout.visibility = View.VISIBLE
                    }
                    updatePage()
                } else {
                    // Setting the switch to false fires onCheckedChanged, which calls
                    // disableWalletPayment and clears the wallet state again.
                    binding.walletSwitcher.isChecked = false
                    g.myToast(applyWalletModel?.message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                binding.walletSwitcher.isChecked = false
            }
        }

    }

    private fun getUnitDetails() {
        // If the stored unit JSON cannot be parsed, unitModel stays null and the first updatePage
        // is skipped.
        val result = Repository.getUnitResult()
        try {
            unitModel = Globals.getGson().fromJson(result, UnitModel::class.java)
            screenUnitCheckout(unit_id, unitModel?.priceBeforeDiscount ?: "")
            updatePage()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendProcessPayment() {
        val lat = g.lat()
        val lng = g.lng()
        // The method is chosen in order of priority: the wallet's server-given method first, then
        // "credit-card", then "tamara". For example, isWallet=false, isCredit=false and
        // isTamara=true gives "tamara".
        val checkoutMethod = if (isWallet) { walletPaymentOption } else if (isCredit) { "credit-card" } else if (isTamara) { "tamara" } else { "" }
        // The confirm-checkout event is logged even when no method is chosen; the early return
        // then skips the request and shows no loader.
        actionConfirmCheckout(couponModel?.reservation?.discount ?: "", unit_id, unitModel?.priceBeforeDiscount ?: "", checkoutMethod)
        if(checkoutMethod.isEmpty()){
            return
        }
        val loader = PayFortLoading(this, getString(R.string.paymentProggress), true)
        loader.show()
        val sb = StringBuilder()
        sb.append("reservation/process-payment")
        sb.append("?access-token=${g.getToken()}")
        val hash = HashMap<String, String>()
        hash["user_name"] = g.getUserData(DbContracts.TableUserData().firstName) + g.getUserData(DbContracts.TableUserData().lastName)
        hash["user_email"] = g.getUserData(DbContracts.TableUserData().email)
        hash["user_mobile"] = g.getUserData(DbContracts.TableUserData().mobile)
        hash["payment_method"] = checkoutMethod
        hash["chalet_id"] = unitModel?.chaletId?.toString() ?: ""
        hash["unit_id"] = unit_id
        hash["source"] = App.source
        hash["coupon_code"] = couponModel?.validCoupon ?: ""
        hash["referral"] = App.referral
        // is_full_payment is sent only while the radio group is visible and the wallet is off,
        // with "1" for full and "2" for down payment.
        if(getSelectionType().isNotEmpty() && !isWallet){
            hash["is_full_payment"] = getSelectionType()
        }
        if (lat.isNotEmpty() && lng.isNotEmpty()) {
            hash["lat"] = lat
            hash["lng"] = lng
        }
        hash["check_in"] = unitModel?.selectedCheckIn ?: ""
        if (unitModel?.selectedCheckOut?.isNotEmpty() == true) {
            hash["check_out"] = unitModel?.selectedCheckOut ?: ""
        }
        if (isWallet) {
            hash["wallet_payment"] = "1"
        }

        // Card data is added only when paying by card and the wallet does not cover the whole
        // amount. A new card sends its number, expiry and CVC; a saved card sends its id and the
        // CVV typed in the adapter.
        if (isCredit && checkoutMethod != "wallet") {
            if (isNewCard) {
                hash["cardNumber_vm"] = cardNumber
                hash["expireCard_vm"] = "$mm/$yy"
                hash["cvc_vm"] = cvv
            } else {
                hash["user_cedit_cards_vm"] = idSavedCard
                hash["cvv_generic"] = adapterCvv
            }
        }

        Connect.getInstance().url(g.baseUrl(sb.toString())).bodyMap(hash)
            .callJson { json, code ->
                NewRelicHandler.end(interactionId)
                interactionId = null
                val statusInteractionId = NewRelicHandler.start("status_confirm_checkout")
                val webengageMap = HashMap<String, Any?>()
                initWebengageMap(webengageMap, unitModel, g, getCurrentDownPayment())
                try {
                    val paymentModel: PaymentModel = Globals.getGson().fromJson(json.toString(), PaymentModel::class.java)
                    // The response is handled in one of three shapes. With response_data, the user
                    // goes to PayfortIframe at ds_url. With a reservation id, the user goes
                    // straight to Congratulations. With data, the user goes to PayfortIframe at
                    // checkoutUrl. Anything else is treated as an error.
                    if (paymentModel.response_data != null) {
                        val url = paymentModel.response_data.ds_url
                        val mr = paymentModel.response_data.merchant_reference
                        // The reservation id is the part of merchant_reference before the first
                        // "-"; for example, "1234-xyz" gives "1234".
                        val resId = mr?.substring(0, mr.indexOf("-"))
                        webengageMap["reservation_id"] = resId
                        g.sendWebEngageEvent("Pending Booking_Card", webengageMap)
                        g.logFireBaseEvent("Android_Pending_Booking_Card", webengageMap.toBundle())
                        val i = Intent(this@MergedPayment, PayfortIframe::class.java)
                        i.putExtra("url", url)
                        i.putExtra("reservationId", resId)
                        i.putExtra("interactionId", statusInteractionId)
                        mStartActivity(i)
                        loader.cancel()
                        callStatusConfirmCheckout(checkoutMethod,true, null, null)
                        finish()
                    } else if(paymentModel.reservation?.id != null) {
                        // This branch has no further web step, so the status interaction is ended
                        // here instead of being passed on through the intent.
                        val reservationId = paymentModel.reservation.id
                        webengageMap["reservation_id"] = reservationId.toString()
                        g.sendWebEngageEvent("Pending Booking_Card", webengageMap)
                        g.logFireBaseEvent("Android_Pending_Booking_Card", webengageMap.toBundle())
                        val i = Intent(this@MergedPayment, Congratulations::class.java)
                        i.putExtra("reservation_id", reservationId.toString())
                        i.putExtra(getString(R.string.isSendConfirmToFireBase), true)
                        mStartActivity(i)
                        loader.cancel()
                        callStatusConfirmCheckout(checkoutMethod,true, null, null)
                        NewRelicHandler.end(statusInteractionId)
                        finish()
                    } else if(paymentModel.data != null) {
                        val checkoutUrl = paymentModel.data.checkoutUrl
                        val reservationId = paymentModel.id
                        webengageMap["reservation_id"] = reservationId
                        g.sendWebEngageEvent("Pending Booking_Card", webengageMap)
                        g.logFireBaseEvent("Android_Pending_Booking_Card", webengageMap.toBundle())
                        val i = Intent(this@MergedPayment, PayfortIframe::class.java)
                        i.putExtra("url", checkoutUrl)
                        i.putExtra("reservationId", reservationId)
                        i.putExtra("interactionId", statusInteractionId)
                        mStartActivity(i)
                        loader.cancel()
                        callStatusConfirmCheckout(checkoutMethod,true, null, null)
                        finish()
                    } else {
                        // For the error message, "msg" wins over "message". Only the "message"
                        // case adds the lines from "errors". When neither is present, no dialog is
                        // shown and an empty reason is logged.
                        loader.cancel()
                        val msg = json?.optString("message")
                        val errorMsg = json?.optString("msg")
                        val errors = json?.optJSONArray("errors")
                        val errosBuilder = StringBuilder()
                        if (errors != null) {
                            for (index in 0 until errors.length()) {
                                errosBuilder.append(errors[index].toString())
                                errosBuilder.append("\n")
                            }
                        }
                        val str: String
                        if (errorMsg?.isNotEmpty() == true){
                            str = errorMsg
                            PayFortError(this@MergedPayment, str).show()
                        }else if (msg?.isNotEmpty() == true) {
                            str = msg
                            PayFortError(this@MergedPayment, """
                        $msg
                        $errosBuilder
                        """.trimIndent()).show()
                        } else {
                            str = ""
                        }
                        callStatusConfirmCheckout(checkoutMethod,false, code, str)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    loader.cancel()
                    PayFortError(this@MergedPayment, getString(R.string.connectionErr)).show()
                    // Any parse or handling exception shows a generic connection error and logs
                    // the exception text as the failure reason.
                    callStatusConfirmCheckout(checkoutMethod,false, code, e.toString())
                }
            }
    }

    /**
     * The failure detail is built as "code <code> <message>"; for example, code 422 with message
     * "bad card" becomes "code 422 bad card". On success the detail is null.
     */
    private fun callStatusConfirmCheckout(payMethod: String, isSuccess: Boolean, code: Int?, errorMsg: String?) {
        statusConfirmCheckout(
            couponModel?.reservation?.discount ?: "",
            unit_id,
            unitModel?.priceBeforeDiscount ?: "",
            payMethod,
            if (isSuccess) "success" else "failure",
            if (!isSuccess) "code $code $errorMsg" else null,
            applyWalletModel?.reservation?.walletAmount,
            isWallet
        )
    }

    private fun callToCheckCoupon(allString: String) {
        // Runs only for a coupon listed in banksCoupons. After one failed check it does not run
        // again until a coupon is applied, because isCouponCalled is set only on failure.
        if (!isCouponCalled && isCouponInAppData && isHasCoupon) {
            val connect = Connect.getInstance()
            val data = HashMap<String, String>()
            // The first six characters of the card number are sent as "bin", so the server can
            // check whether the card qualifies for the bank coupon.
            val bin = allString.substring(0, 6)
            data["bin"] = bin
            data["coupon_code"] = couponModel?.validCoupon ?: ""
            data["unit_id"] = unit_id
            data["check_in"] = g.eventFromDateApi()
            // With no check-out date, the check-in date is sent as check_out.
            data["check_out"] = if (g.eventToDateApi().isNotEmpty()) g.eventToDateApi() else g.eventFromDateApi()
            connect.url(g.baseUrl("coupon/check-b")).bodyMap(data).callJson { json, code ->
                if (code != 200) return@callJson
                try {
                    val msg = json?.optString("message")
                    val success = json?.optBoolean("success")
                    if (success != true) {
                        isCouponCalled = true
                        // A rejected coupon replaces the unit with the "unit" object from the
                        // response and drops the coupon, so the redraw shows prices without the
                        // discount.
                        unitModel = Globals.getGson().fromJson(json?.optJSONObject("unit")?.toString(), UnitModel::class.java)
                        couponModel = null
                        updatePage()
                    }
                    g.myToast(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun checkIfCouponInAppData() {
        // Spaces are removed before the comparison; for example, " AB 12 " becomes "AB12".
        val coupon = couponModel?.validCoupon?.replace(" ", "")
        isHasCoupon = coupon?.isNotEmpty() == true
        if (!isHasCoupon) {
            return
        }
        // If there is no coupon or no list, the method returns early and leaves isCouponInAppData
        // at its previous value. callToCheckCoupon still needs isHasCoupon, so a stale value alone
        // cannot trigger the check.
        val coupons = getAppDataModel()?.banksCoupons ?: return
        for (item in coupons) {
            // The flag is overwritten on each item and the loop stops at the first match, so it
            // ends true only if some entry matches ignoring case.
            isCouponInAppData = (coupon.equals(item, true))
            if (isCouponInAppData) {
                break
            }
        }
    }

    private fun enablePay(isEnabled: Boolean, place: String = "") {
        // A disabled button is drawn at half opacity; the place argument only labels the log line.
        binding.payNowFrameLayout.alpha = if (isEnabled) 1f else 0.5f
        binding.payNowFrameLayout.isEnabled = isEnabled
        logs(TAG, "isEnabled $isEnabled place $place")
    }

    //=========================================================================================================================================================
    // ====================================================================== Logic ========================================================================
    //=========================================================================================================================================================
    private fun setReservationDetails() {
        // Dates are set only when present, so a missing check-out keeps the previous text.
        unitModel?.selectedCheckIn?.let { binding.checkInDateTv.text = g.getDateFormatDMY(it) }
        unitModel?.selectedCheckOut?.let { binding.checkOutDateTv.text = g.getDateFormatDMY(it) }
        binding.invoicePartLayout.avgPriceTv.text = unitModel?.dayPriceFormat + " " + getString(R.string.SR)
        // The VAT rows are hidden when there is no VAT record or VAT does not apply. This code
        // never makes them visible again.
        if (unitModel?.vatRecord.isNullOrEmpty() || unitModel?.isApplyVat != true) {
            binding.invoicePartLayout.vatHint1.visibility = GONE
            binding.invoicePartLayout.vatValue.visibility = GONE
        }
        binding.invoicePartLayout.vatValue.text = this.getString(R.string.taxNamber) + " " + unitModel?.vatRecord
        binding.invoicePartLayout.nightsTextTv.text = g.getNightsText(unitModel?.nights ?: 0)
        binding.invoicePartLayout.subTotalTv.text = unitModel?.priceBeforeDiscount + " " + getString(R.string.SR)
        // The coupon's total replaces the unit's total whenever a coupon response exists.
        binding.invoicePartLayout.totalTv.text =
            (couponModel?.reservation?.finalPriceServices ?: unitModel?.finalPriceServices) + " " + getString(R.string.SR)
        // showLessTv is handed to the adapter, which exCReservationDescriptions later uses to
        // expand or collapse.
        binding.invoicePartLayout.feesRv.adapter = FeesAdapterWithInfo(couponModel?.reservation?.services ?: unitModel?.services, binding.showLessTv)
        if (couponModel?.validCoupon?.isNotEmpty() == true) {
            binding.invoicePartLayout.discountLayout.visibility = VISIBLE
            binding.invoicePartLayout.discountValue.text =
                "-" + couponModel?.reservation?.discount + " " + getString(R.string.SR)
        } else {
            binding.invoicePartLayout.discountLayout.visibility = GONE
        }
    }

    private fun setWalletAmount(){
        // The wallet amount comes from the wallet response first, then the coupon response, then
        // the unit, and falls back to "".
        val walletAmount = applyWalletModel?.reservation?.walletAmount ?: couponModel?.reservation?.walletAmount ?: unitModel?.walletAmount?:""
        val useWalletString = "${getString(R.string.use)} $walletAmount ${getString(R.string.fromWallet)}"
        binding.walletAmountDescription.text = "- $walletAmount "+getString(R.string.rial)
        binding.walletTv.text = useWalletString
        // The wallet row and its divider are hidden for an empty amount or exactly "0"; this
        // method never shows them again.
        if(walletAmount.isEmpty() || walletAmount == "0"){
            binding.walletLayout.visibility = GONE
            binding.line.visibility = GONE
        }
    }

    private fun setupTerms(reserveConditions: ArrayList<String>?, cancelPolicy: String?){
        binding.policyTitleTv.text = getString(R.string.cancelPolicy)
        binding.policyTv.text = cancelPolicy
        binding.termsRv.adapter = TermsAdapter(reserveConditions)
    }

    private fun setupTopUnitDetailsPart() {
        binding.unitNameTv.text = unitModel?.unitCustomTitle
        val rate = unitModel?.totalReviews?.toString()
        val ratePresent = unitModel?.totalPresent?.toString()
        // For example, totalPresent 4.5 and totalReviews 12 give "4.5 (12) <rate>", with only
        // "4.5" in bold, because the span covers the length of ratePresent.
        val finalRate = "$ratePresent ($rate) ${getString(R.string.rate)}"
        val spannable = SpannableString(finalRate)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, ratePresent?.length ?: 0, 0)
        binding.ratingTv.text = spannable
        val city = unitModel?.address?.city
        val area = unitModel?.address?.area
        binding.unitAreaTv.text = "$city - $area"
        try {
            Picasso.get().load(unitModel?.coverphoto?.thumb).into(binding.unitImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setFullAmountSelectionLayout() {
        val totalPrice = getTotalPrice()
        val downPayment = getCurrentDownPayment()
        // The amounts are compared as strings, so "500" and "500.00" count as different. When they
        // are equal, there is no partial amount to offer.
        val isEqual = (downPayment == totalPrice)
        val f1 = getString(R.string.payFullAmount) + " " + totalPrice + " " + getString(R.string.rial)
        val d1 = getString(R.string.payPartAmount) + " " + downPayment + " " + getString(R.string.rial)
        binding.fullAmountRadioHint.text = totalPrice + " " + getString(R.string.rial)
        binding.fullAmountRadio.text = f1
        binding.downPaymentRadio.text = d1

        // The order of checks matters. The wallet wins and shows its breakdown. A down payment
        // equal to the total, or the installment option, hides the section. Otherwise the
        // full/partial radios are shown.
        when {
            isWallet -> {
                binding.payInfoLayout.visibility = VISIBLE
                showWalletInfoWithChild()
            }
            (isEqual || isTamara) -> { binding.payInfoLayout.visibility = GONE }
            else -> {
                binding.payInfoLayout.visibility = VISIBLE
                showBasicRadioGroup()
            }
        }
    }

    private fun setPaymentText() {
        val totalPrice = getTotalPrice()
        currentPayAmount = getCurrentDownPayment()
        // The condition is read as (full chosen AND no wallet) OR installment. For example, with
        // the wallet on and "full" checked, the down payment is still shown unless isTamara is
        // true.
        if (getSelectionType() == "1" && !isWallet || isTamara) {
            currentPayAmount = totalPrice
        }
        setTamaraDescription(totalPrice)
        binding.currentPayAmount.text = currentPayAmount + " " + getString(R.string.rial)
        var payText = "${getString(R.string.new_pay_now)} ($currentPayAmount ${getString(R.string.rial)})"
        if (isTamara) payText = getString(R.string.new_pay_now)
        // When the wallet covers the whole payment, the button reads as confirm and the amount due
        // is shown as 0.
        if (walletPaymentOption == "wallet") {
            binding.payTv.text = getString(R.string.new_confirmPayment)
            binding.currentPayAmount.text = "0"+" "+getString(R.string.rial)
        } else {
            binding.payTv.text = payText
        }
    }

    private fun getSelectionType(): String {
        var value = ""
        // The result depends on the visibility that setFullAmountSelectionLayout sets, so a hidden
        // radio group returns "" even when a radio is still checked.
        if (binding.radioGroupForFullAmount.visibility == VISIBLE) {
            if (binding.fullAmountRadio.isChecked) {
                value = "1"
            } else if (binding.downPaymentRadio.isChecked) {
                value = "2"
            }
        }
        return value
    }

    /**
     * The coupon total comes first, then the unit total, else "".
     */
    private fun getTotalPrice() = couponModel?.reservation?.finalPriceServices ?: unitModel?.finalPriceServices ?: ""
    /**
     * The down payment comes from the wallet response first, then the coupon response, then the
     * unit's formatted value.
     */
    private fun getCurrentDownPayment() = applyWalletModel?.reservation?.downPayment ?: couponModel?.reservation?.downPayment ?: unitModel?.downPaymentFormat ?: ""

    private fun setTamaraSelected() {
        // Choosing installments hides the card form and clears isCredit, so checkValidation
        // enables pay without any card data.
        binding.tamaraInfoLayout.installmentLayout.visibility = VISIBLE
        binding.paymentView.visibility = GONE
        binding.creditRadio.isChecked = false
        binding.tamaraRadio.isChecked = true
        isCredit = false
        isTamara = true
        checkValidation()
        updatePage()
    }

    private fun setTamaraInfoLayout(){
        val list = couponModel?.reservation?.tamaraInstallment ?: unitModel?.tamaraInstallment
        // Installment rows are filled only when there are exactly three entries; any other count
        // hides the whole installment layout.
        if (!list.isNullOrEmpty() && list.size == 3) {
            val price1 = list[0]?.amount + " " + getString(R.string.SR)
            val price2 = list[1]?.amount + " " + getString(R.string.SR)
            val price3 = list[2]?.amount + " " + getString(R.string.SR)

            binding.tamaraInfoLayout.price1.text = price1
            binding.tamaraInfoLayout.price2.text = price2
            binding.tamaraInfoLayout.price3.text = price3

            val date1 = list[0]?.date?.let { it.funnyText() }
            val date2 = list[1]?.date?.let { it.funnyText() }
            val date3 = list[2]?.date?.let { it.funnyText() }
            binding.tamaraInfoLayout.date1.text = date1
            binding.tamaraInfoLayout.date2.text = date2
            binding.tamaraInfoLayout.date3.text = date3
        } else {
            binding.tamaraInfoLayout.installmentLayout.visibility = GONE
        }
    }

    private fun unSelectTamara() {
        // Both choices end up off, so pay stays disabled unless the wallet covers everything.
        binding.tamaraInfoLayout.installmentLayout.visibility = GONE
        binding.paymentView.visibility = GONE
        binding.creditRadio.isChecked = false
        binding.tamaraRadio.isChecked = false
        isCredit = false
        isTamara = false
        checkValidation()
        updatePage()
    }

    private fun setTamaraDescription(payAmount: String) {
        val des1 = getString(R.string.tamaraDes1)
        val des2 = getString(R.string.tamaraDes2)
        val tamaraString = "$des1 $payAmount ${getString(R.string.SR)} $des2"
        // Bold runs from the first occurrence of the amount to the start of des2. For example,
        // "Split 900 SR over" puts "900 SR " in bold.
        val tamaraStart = tamaraString.indexOf(payAmount)
        val tamaraEnd = tamaraString.indexOf(des2)
        val spannable = SpannableString(tamaraString)
        spannable.setSpan(StyleSpan(Typeface.BOLD), tamaraStart, tamaraEnd, 0)
        binding.tamaraDescription.text = spannable
    }

    private fun checkValidation() {
        // A new card needs valid number, date and CVV; a saved card needs only the CVV typed in
        // the adapter.
        val isCreditCardAndValid = (isCredit && isNewCard && (isNumberValid && isDateValid && isCvvValid))
        val isCreditCardBySavedAndValid = (isCredit && !isNewCard && isAdapterCvvValid)
        val isTamaraPay = isTamara
        // This local shadows the field and checks the server's method, ignoring case. With the
        // wallet on but a method other than "wallet", the card or installment rules still apply.
        val isWallet = walletPaymentOption.lowercase() == "wallet"
        // Cases are checked in order: wallet-only, then card, then installment, and otherwise pay
        // is disabled.
        when {
            isWallet -> { enablePay(true) }
            isCredit -> {
                if (!isNewCard) {
                    enablePay(isCreditCardBySavedAndValid, "isCredit && !isNewCard ")
                } else {
                    enablePay(isCreditCardAndValid, "isCredit && isNewCard ")
                }
            }
            isTamaraPay -> { enablePay(true, "isTamara") }
            else -> { enablePay(false, "checkValidation else") }
        }
    }

    private fun showBasicRadioGroup() {
        binding.radioGroupForFullAmount.visibility = VISIBLE
        binding.amountSelectionPlaceHolderLayout.visibility = GONE
    }

    private fun showFullAmountOnly() {
        binding.radioGroupForFullAmount.visibility = GONE
        binding.amountSelectionPlaceHolderLayout.visibility = VISIBLE
        binding.amountHintLayout1.visibility = VISIBLE
        binding.amountHintLayout2.visibility = GONE
        binding.amountHintLayout3.visibility = GONE
        binding.amountHintLine2.visibility = GONE
    }

    private fun showWalletInfoWithChild() {
        // Shows all three amount hint rows and their divider instead of the radio group.
        binding.radioGroupForFullAmount.visibility = GONE
        binding.amountSelectionPlaceHolderLayout.visibility = VISIBLE
        binding.amountHintLayout1.visibility = VISIBLE
        binding.amountHintLayout2.visibility = VISIBLE
        binding.amountHintLayout3.visibility = VISIBLE
        binding.amountHintLine2.visibility = VISIBLE
    }

    private fun switchTamaraWithWallet() {
        // While the wallet is on, the installment choice is cleared and its section hidden;
        // disableWalletPayment restores it if tamaraRadio is still checked.
        if (isWallet) {
            isTamara = false
        }
        binding.tamaraLayout.visibility = if (!isWallet && isTamaraEnabled) VISIBLE else GONE
        checkValidation()
    }

    private fun disableWalletPayment() {
        // Clearing the wallet response makes getCurrentDownPayment and setWalletAmount fall back
        // to the coupon and unit values.
        applyWalletModel = null
        binding.allCreditLayout.visibility = View.VISIBLE
        showBasicRadioGroup()
        isWallet = false
        walletPaymentOption = ""
        // The radio can still be checked after switchTamaraWithWallet reset isTamara, so the
        // installment choice is selected again here.
        if (binding.tamaraRadio.isChecked) {
            setTamaraSelected()
        }
        updatePage()
        checkValidation()
    }

    private fun setupUnderLines() {
        binding.couponDiscountTitle.setCustomLine(0f, 100f, 1.5f, 15f, R.color.textBlackColor)
        binding.showLessTv.setCustomLine(0f, 100f, 1.5f, 10f, R.color.gray_text)
    }

    private fun updatePage(){
        // The order matters here. setFullAmountSelectionLayout sets the radio group's visibility,
        // which getSelectionType reads in setPaymentText. switchTamaraWithWallet clears isTamara
        // before setPaymentText reads it. An exception in any step skips all the steps after it.
        try {
            setupTopUnitDetailsPart()
            setReservationDetails()
            setFullAmountSelectionLayout()
            setWalletAmount()
            setupTerms(unitModel?.chalet?.reserveConditions, unitModel?.chalet?.cancelPolicy)
            switchTamaraWithWallet()
            sendPaymentEvent(unitModel, g)
            setPaymentText()
            setTamaraInfoLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //=========================================================================================================================================================
    // =================================================================== Listeners =======================================================================
    //=========================================================================================================================================================
    fun back(v: View?) {
        // finish is followed by the reverse slide animation.
        finish()
        overridePendingTransition(from_x_100_to_x_0(), from_x_0_to_x_min100())
    }

    fun exCResTerms(view: View) {
        // Toggles the terms section and turns the arrow 180 degrees while it is open.
        if (binding.hiddenTermsLayout.visibility == GONE) {
            binding.hiddenTermsLayout.visibility = VISIBLE
            binding.termsIv.rotation = 180f
        } else {
            binding.hiddenTermsLayout.visibility = GONE
            binding.termsIv.rotation = 0f
        }
    }

    fun exCReservationDescriptions(view: View){
        // If the adapter is not set yet, the safe calls do nothing except set the label to
        // lessData.
        val adapter = binding.invoicePartLayout.feesRv.adapter as FeesAdapterWithInfo?
        if (adapter?.isExpanded == true) {
            adapter.collapse()
            binding.showLessTv.text = getString(R.string.moreData)
        } else {
            adapter?.expand()
            binding.showLessTv.text = getString(R.string.lessData)
        }
    }

    fun exCReservationDetails(view: View){
        // The details event is logged only when the section is opened, not when it is closed.
        if (binding.hiddenResDetails.visibility == GONE) {
            binding.hiddenResDetails.visibility = VISIBLE
            binding.detailsIv.rotation = 180f
            actionMoreDetailsBookingSummery()
        } else {
            binding.hiddenResDetails.visibility = GONE
            binding.detailsIv.rotation = 0f
        }
    }

    fun expandCollapsePayment(view: View?) {
        // Tapping toggles the card choice. Turning it on clears the installment choice, and
        // turning it off leaves no method selected.
        binding.tamaraInfoLayout.installmentLayout.visibility = GONE
        if (!binding.creditRadio.isChecked) {
            binding.paymentView.visibility = VISIBLE
            binding.creditRadio.isChecked = true
            binding.tamaraRadio.isChecked = false
            isCredit = true
            isTamara = false
        } else {
            binding.paymentView.visibility = GONE
            binding.creditRadio.isChecked = false
            binding.tamaraRadio.isChecked = false
            isCredit = false
            isTamara = false
        }
        checkValidation()
        updatePage()
    }

    fun selectTamara(view: View?) {
        // Works as a toggle keyed on the radio's current state rather than on the isTamara flag.
        if (!binding.tamaraRadio.isChecked) {
            setTamaraSelected()
        } else {
            unSelectTamara()
        }
    }

    fun openDiscount(view: View?) {
        // This activity is set as the popup's RefreshActivity, so a coupon applied there comes
        // back through onRefresh.
        val discountPopup = DiscountPopup(this, unitModel, currentValidCoupon)
        discountPopup.refreshActivity = this
        discountPopup.show()
    }

    fun payNow(view: View?) {
        // The interaction id is kept in a field so that the process-payment callback can end it.
        interactionId = NewRelicHandler.start("action_confirm_checkout")
        sendProcessPayment()
    }
}
