/*
 * A custom LinearLayout that collects payment card details, either by typing a new card's number,
 * expiry and CVV or by picking one of the saved cards fetched from the server. Each field's
 * validity listener and each saved-card adapter callback updates private fields and then calls
 * callCheckValidation, which sends the whole state to PaymentViewListener in one call.
 * Construction inflates the binding, wires the field listeners and starts the saved-card request.
 * When the response arrives, the view switches to saved-card mode if any cards came back,
 * otherwise to new-card mode. The host activity must forward onRequestPermissionsResult here so
 * that a camera grant opens the scan screen.
 */
package com.elneren.gathernClient.huawei.ui.customViews

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.PaymentViewBinding
import com.elneren.gathernClient.huawei.dataModel.CardClass
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.interfaces.IsValidListener
import com.elneren.gathernClient.huawei.ui.activities.ScanCard
import com.elneren.gathernClient.huawei.ui.adapters.CardAdapter
import com.elneren.gathernClient.huawei.ui.dialog.CreditCardHint

/**
 * Every constructor assigns globals before calling init, because init's listeners and the
 * saved-card request read it; binding is lateinit and is first set inside init.
 */
class PaymentView : LinearLayout {
    /**
     * Supplies the access token, the base URL and the frame background shapes used for the focus
     * and error states.
     */
    private val globals: Globals
    /**
     * Request code for the camera permission; onRequestPermissionsResult only acts on this value.
     */
    private val CAMERA_PERMISION = 33
    /**
     * Set to false while the typed number starts with 4 or 5, when the scan icon shows a card
     * brand instead; the scan click then does nothing.
     */
    private var isOpenScan = true
    /**
     * Every call goes through a safe call, so events raised while this is still null are dropped,
     * not queued.
     */
    var paymentViewListener: PaymentViewListener?=null

    constructor(context: Context) : super(context){
        globals = Globals(context)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        globals = Globals(context)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle){
        globals = Globals(context)
        init()
    }

    private lateinit var binding: PaymentViewBinding

    /**
     * An instance is set as the binding's myHandler variable in init, and the saved-card click
     * listener also reaches the CVV hint through it.
     */
    inner class MyHandler {
        fun scanCard(view: View?) {
            if (isOpenScan) {
                if (ContextCompat.checkSelfPermission(
                        context.applicationContext,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    context.mStartActivity(Intent(context, ScanCard::class.java))
                } else {
                    // When the context is not an Activity, mActivity is null and no permission
                    // request is made, so the click has no effect.
                    mActivity?.let {
                        ActivityCompat.requestPermissions(
                            it,
                            arrayOf(Manifest.permission.CAMERA),
                            CAMERA_PERMISION
                        )
                    }
                }
            }
        }

        fun selectNewCreditCard(view: View?) {
            // Acts as a toggle: a tap collapses the new-card form when it is selected, and expands
            // it otherwise.
            if (isNewCard) {
                unSelectNewCard()
            } else {
                expandNewCard()
            }
        }

        fun showCardCvvHint(view: View?) {
            // The hint dialogs need an Activity, so all three hint methods show nothing when
            // mActivity is null.
            mActivity?.let { CreditCardHint(it, R.drawable.card_cvv_hint) }?.show()
        }

        fun showCardDateHint(view: View?) {
            mActivity?.let { CreditCardHint(it, R.drawable.card_date_hint) }?.show()
        }

        fun showCardNumberHint(view: View?) {
            mActivity?.let { CreditCardHint(it, R.drawable.card_number_hint) }?.show()
        }

    }

    /**
     * Set only in init, and only when the view's context is an Activity.
     */
    private var mActivity: Activity? = null

    private var cardAdapter: CardAdapter? = null

    /**
     * Validity flags, each written by its field's listener and sent with every callCheckValidation
     * call.
     */
    private var isNumberValid = false
    private var isDateValid = false
    private var isCvvValid =false
    private var isAdapterCvvValid = false
    /**
     * The field values change only when their field reports valid input, so they keep the last
     * valid value after later invalid edits. For example, if a valid number loses a digit,
     * cardNumber still holds the full number while isNumberValid is false, so the receiver must
     * check the flags.
     */
    private var cardNumber: String = ""
    private var mm: String = ""
    private var yy: String = ""
    private var cvv: String = ""
    private var idSavedCard: String = ""
    private var isCredit = true
    private var adapterCvv: String = ""

    /**
     * Starts true and is cleared once saved cards load or the new-card form is collapsed.
     */
    private var isNewCard = true
    private var cardList: ArrayList<CardClass> = ArrayList()
    /**
     * Position of the last clicked saved card; it stays 0 until a click, which is the card marked
     * checked on load.
     */
    private var adapterPosition = 0

    /**
     * Sends a full snapshot of the card state, so the receiver can compare it against the latest
     * values on every change.
     */
    private fun callCheckValidation(){
        paymentViewListener?.onCheckValidation(cardNumber, mm, yy, cvv, idSavedCard, isCredit, isNewCard,
        isAdapterCvvValid, isNumberValid, isDateValid, isCvvValid, adapterCvv)
    }

    /**
     * Called from showSavedCard; each call builds a new adapter over the current cardList. With no
     * Activity the adapter is null and neither listener is installed.
     */
    private fun initCardAdapter() {
        cardAdapter = mActivity?.let { CardAdapter(cardList, it) }
        binding.savedCardRv.adapter = cardAdapter
        binding.savedCardRv.layoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        cardAdapter?.setAdapterValidtionListener(object : CardAdapter.AdapterValidationListener {
            override fun adapterValidation(isValid: Boolean) {
                isAdapterCvvValid = isValid
                // Passes a fixed six-character string to the coupon check, in the same way the
                // number field passes its text when it is six characters long.
                paymentViewListener?.onCallToCheckCoupon("999999")
                // Reads the CVV of the card at adapterPosition, which the entry click listener
                // sets, so it follows the most recently clicked card.
                adapterCvv = cardList[adapterPosition].getCvv()
                callCheckValidation()
            }
        })
        cardAdapter?.setmOnEntryClickListener(object : CardAdapter.OnEntryClickListener {
            override fun onEntryClick(view: View?, position: Int) {
                adapterPosition = position
                val cc = cardList[position]
                idSavedCard = cc.getId()
                // Selecting a saved card collapses the new-card form and treats its CVV as valid
                // only at exactly three characters: "12" gives false and "123" gives true. Cards
                // load with an empty CVV, so a fresh selection starts invalid.
                if (view != null && view.id == R.id.imageCredit) {
                    unSelectNewCard()
                    isAdapterCvvValid = cc.getCvv().length == 3
                    callCheckValidation()
                } else if (view != null && view.id == R.id.cvvHint) {
                    binding.myHandler?.showCardCvvHint(view)
                }
            }

        })
    }

    private fun initCardList() {
        cardList = ArrayList()
        // The token goes into the query string of the saved-cards request.
        val params = "reservation/saved-cards?access-token=${globals.getToken()}"
        Connect.getInstance()
            .url(globals.baseUrl(params))
            .callJson { jsonObject, _ ->
                try {
                    // A null response throws inside the try and is caught, so it ends up in the
                    // empty-list branch below, just like a response without success.
                    if (jsonObject!!.optBoolean("success")) {
                        val creditList = jsonObject.optJSONArray("data")
                        creditList?.let { it ->
                            for (i in 0..it.length() - 1) {
                                val id = it.optJSONObject(i).optString("id")
                                val maskedCardNumber =
                                    it.optJSONObject(i).optString("maskedCardNumber")
                                val paymentOption = it.optJSONObject(i).optString("payment_option")
                                cardList.add(
                                    CardClass(
                                        isChecked = i == 0,
                                        id = id,
                                        maskedCardNumber = maskedCardNumber,
                                        payment_option = paymentOption,
                                        cvv = ""
                                    )
                                )
                            }
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs after parsing even if parsing failed. No cards means new-card mode;
                // otherwise the first card's id becomes the selected saved card.
                if (cardList.size == 0) {
                    showNewCard()
                } else {
                    showSavedCard()
                    isNewCard = false
                    idSavedCard = cardList[0].getId()
                }
            }
    }

    /**
     * Wires the validity callbacks, the focus styling and the automatic focus advance of the three
     * input fields.
     */
    private fun callback(){
        binding.creditNumber.setIsValidListener(object : CreditNumber.IsValid {
            override fun isValidValue(validation: Boolean, firstChar: String?, allString: String) {
                isNumberValid = validation
                if (isNumberValid) {
                    cardNumber = binding.creditNumber.mText
                }
                // The coupon check fires each time the number text is exactly six characters long,
                // including when deleting back down to six.
                if (allString.length == 6){
                    paymentViewListener?.onCallToCheckCoupon(allString)
                }

                // A leading "4" or "5" swaps the scan icon for a brand icon and turns scanning
                // off; any other first character, null included, restores scanning.
                if (firstChar == "4") {
                    isOpenScan = false
                    binding.imageScanCard.setImageResource(R.drawable.new_visa)
                } else if (firstChar == "5") {
                    isOpenScan = false
                    binding.imageScanCard.setImageResource(R.drawable.new_master_card)
                } else {
                    isOpenScan = true
                    binding.imageScanCard.setImageResource(R.drawable.new_scan_card)
                }
                callCheckValidation()
            }

        })
        binding.creditDate.setIsValidListener(object : IsValidListener {
            override fun isValidValue(validation: Boolean) {
                isDateValid = validation
                if (isDateValid) {
                    // The date text is four digits, MMYY: "0827" gives mm "08" and yy "27".
                    if (binding.creditDate.mText.length == 4) {
                        mm = binding.creditDate.mText.substring(0, 2)
                        yy = binding.creditDate.mText.substring(2, 4)
                    }
                }
                // An invalid date is flagged as an error only once all four digits are typed, so
                // partial input shows no error while typing; the early return skips hideDateError.
                if (!isDateValid) {
                    if (binding.creditDate.mText.length == 4) {
                        showDateError()
                        callCheckValidation()
                        return
                    }
                }
                if (isDateValid)
                    hideDateError()
                callCheckValidation()
            }
        })
        binding.creditCvv.setIsValidListener(object : IsValidListener {
            override fun isValidValue(validation: Boolean) {
                isCvvValid = validation
                if (isCvvValid) {
                    cvv = binding.creditCvv.text
                }
                callCheckValidation()
            }
        })

        setFocusCardNumber(binding.creditNumber, binding.creditNumberFrame)
        setFocusDate(binding.creditDate, binding.creditDateFrame)
        setFocusCvv(binding.creditCvv, binding.creditCvvFrame)

        //Next focus
        val creditNumberEt = binding.creditNumber.mEditText
        val creditDateEt = binding.creditDate.mEditText
        val creditCvvEt = binding.creditCvv.mEditText
        // Moves focus to the next field once the current one reads as valid, using the flag as the
        // validity listener last set it.
        creditNumberEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (isNumberValid)
                    creditDateEt.requestFocus()
            }
        })
        creditDateEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (isDateValid)
                    creditCvvEt.requestFocus()
            }
        })

        //end Next focus
    }

    private fun init() {
        // Inflated without attaching and then added explicitly, so the binding root becomes this
        // layout's only child.
        binding = PaymentViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        if(context is Activity)
            mActivity = context as Activity?
        binding.myHandler = MyHandler()
        // The fields are wired before the network request starts, so the response handler finds
        // listeners already in place.
        callback()
        initCardList()
    }

    /**
     * Gaining focus hides the error text and draws a blue frame. Losing focus draws a red frame
     * with an error when the value is invalid, and a plain frame when it is valid. The date and
     * CVV versions below follow the same rule.
     */
    private fun setFocusCardNumber(iMEditText: CreditNumber, viewGroup: ViewGroup) {
        iMEditText.mEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideCardError()
                viewGroup.background = globals.shapeWhiteRad5StrokeBlue()
            } else if (!isNumberValid) {
                showCardError()
            } else {
                viewGroup.background = globals.shapeWhiteRad5()
            }
        }
    }

    private fun setFocusCvv(iMEditText: CreditCvv, viewGroup: ViewGroup) {
        iMEditText.mEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideCvvError()
                viewGroup.background = globals.shapeWhiteRad5StrokeBlue()
            } else if (!isCvvValid) {
                showCvvError()
            } else {
                viewGroup.background = globals.shapeWhiteRad5()
            }
        }
    }

    private fun setFocusDate(iMEditText: CreditDate, viewGroup: ViewGroup) {
        iMEditText.mEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideDateError()
                viewGroup.background = globals.shapeWhiteRad5StrokeBlue()
            } else if (!isDateValid) {
                showDateError()
            } else {
                viewGroup.background = globals.shapeWhiteRad5()
            }
        }
    }

    /**
     * Public setters let outside code fill the number and date fields.
     */
    fun setCreditNumberText(text: String){
        binding.creditNumber.setText(text)
    }
    fun setCreditDateText(text: String){
        binding.creditDate.setText(text)
    }

    private fun hideCardError() {
        binding.cardNumberErrorTv.visibility = GONE
    }

    private fun hideCvvError() {
        binding.cardCvvErrorTv.visibility = GONE
    }

    private fun hideDateError() {
        binding.cardDateErrorTv.visibility = GONE
    }

    /**
     * The show methods set a red frame and show the message, while the hide methods only hide the
     * message; the frame is restored by the focus listeners.
     */
    private fun showCardError() {
        binding.creditNumberFrame.background =
            globals.shapeWhiteRad5StrokeRed()
        binding.cardNumberErrorTv.visibility = VISIBLE
    }

    private fun showCvvError() {
        binding.creditCvvFrame.background =
            globals.shapeWhiteRad5StrokeRed()
        binding.cardCvvErrorTv.visibility = VISIBLE
    }

    private fun showDateError() {
        binding.creditDateFrame.background =
            globals.shapeWhiteRad5StrokeRed()
        binding.cardDateErrorTv.visibility = VISIBLE
    }

    /**
     * Deselects new-card entry without changing which saved card is checked.
     */
    private fun unSelectNewCard(){
        isNewCard = false
        binding.imgSelectNewCard.setImageResource(R.drawable.select_empty_card)
        binding.newCardLayout.visibility = GONE
        callCheckValidation()
    }

    /**
     * Clears the check from every saved card and refreshes the list, so the new card is the only
     * selection.
     */
    private fun expandNewCard(){
        isNewCard = true
        binding.imgSelectNewCard.setImageResource(R.drawable.select_checked_card)
        binding.newCardLayout.visibility = VISIBLE
        for (i in cardList){
            i.setChecked(false)
        }
        cardAdapter?.notifyDataSetChanged()
        callCheckValidation()
    }

    /**
     * Hides the label and the saved list and strips the padding and background, so the form area
     * appears on its own when there are no saved cards.
     */
    fun showNewCard() {
        isNewCard = true
        binding.addNewCardLayout.setPadding(0,0,0,0)
        binding.addNewCardLayout.background = null
        binding.newCardLabelLayout.visibility = GONE
        binding.savedCardRv.visibility = GONE

        callCheckValidation()
    }

    /**
     * Hides the new-card form, shows the list and builds the adapter over the loaded cards.
     */
    fun showSavedCard() {
        binding.newCardLayout.visibility = GONE
        binding.addNewCardLayout.visibility = VISIBLE
        binding.savedCardRv.visibility = VISIBLE
        initCardAdapter()
    }

    /**
     * The host activity must forward its permission result here; on a grant for CAMERA_PERMISION
     * this opens the scan screen that the click could not open earlier.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == CAMERA_PERMISION) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                context.mStartActivity(Intent(context, ScanCard::class.java))
            }
        }
    }

    interface PaymentViewListener {
        /**
         * Receives the full state on each change; values such as cardNumber or cvv may be stale,
         * so each one should be read together with its validity flag.
         */
        fun onCheckValidation(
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
            adapterCvv: String
        )

        fun onCallToCheckCoupon(allString: String)
    }

}
