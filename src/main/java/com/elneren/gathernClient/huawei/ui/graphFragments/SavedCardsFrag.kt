/*
 * Shows the user's saved payment cards and a form for adding a new card, switching between the two
 * layouts according to what the server returns. onCreateView first wires the input listeners in
 * initReference and then calls initCardList. initCardList fills cardList and shows either the
 * saved-card list or the new-card form. Three validity flags, each set by one input listener, are
 * combined in checkValidation to enable or disable the pay button. saveCard and deleteCard call
 * the server and reload the fragment or shrink cardList. onResume copies a number and expiry
 * stored in preferences into the form once, then clears them.
 */
package com.elneren.gathernClient.huawei.ui.graphFragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.FragmentSavedCardsBinding
import com.elneren.gathernClient.huawei.dataModel.CardClass
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.Pref
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.refreshCurrentFragment
import com.elneren.gathernClient.huawei.helper.safeNavBack
import com.elneren.gathernClient.huawei.helper.setDarkStatusBarColor
import com.elneren.gathernClient.huawei.interfaces.IsValidListener
import com.elneren.gathernClient.huawei.ui.activities.ScanCard
import com.elneren.gathernClient.huawei.ui.adapters.SavedCardAdapter
import com.elneren.gathernClient.huawei.ui.customViews.CreditNumber
import com.elneren.gathernClient.huawei.ui.customViews.MyEditText
import com.elneren.gathernClient.huawei.ui.dialog.ConfirmationPopup
import com.elneren.gathernClient.huawei.ui.dialog.CreditCardHint
import com.elneren.gathernClient.huawei.ui.dialog.PayFortLoading
import com.elneren.gathernClient.huawei.ui.fragments.BaseFragment
import org.json.JSONException

/**
 * UI state lives in fields that the listener callbacks, the network callbacks and the handler
 * methods all read and write, so they must stay consistent across those paths.
 */
class SavedCardsFrag : BaseFragment() {
    private var binding: FragmentSavedCardsBinding? = null
    private val TAG = "NewPayment"
    private val pref = Pref.getPref()
    /**
     * Becomes false while the typed number starts with 4 or 5, and while it is false scanCard does
     * nothing.
     */
    private var isOpenScan = true
    /**
     * cardNumber, mm, yy and cvv are written only when their listener reports valid input, so each
     * keeps its last valid value even after the field is edited into an invalid state.
     */
    private var cardNumber: String = ""
    private var mm: String = ""
    private var yy: String = ""
    private var cvv: String = ""
    private var g: Globals? = null
    private var cardAdapter: SavedCardAdapter? = null
    /**
     * Replaced on every initCardList call and handed by reference to the adapter, so deleteCard
     * and expandNewCard change what the list displays.
     */
    private var cardList = ArrayList<CardClass>()
    /**
     * All three flags start false, so the pay button stays disabled until every field has reported
     * valid input.
     */
    private var isNumberValid = false
    private var isDateValid = false
    private var isCvvValid = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setDarkStatusBarColor(activity)
        binding =
            FragmentSavedCardsBinding.inflate(layoutInflater, container, false)
        // The handler is given to the layout binding as myHandler, and nothing in this class calls
        // its methods directly.
        val handler = MyHandler()
        binding?.myHandler = handler
        g = context?.let { Globals(it) }

        // initReference reads g, so it must run after g is assigned on the line above.
        initReference()
        initCardList()
        return binding?.root
    }

    private fun initCardList() {
        // The body stays hidden until the response arrives, and the callback restores it first,
        // whatever the result.
        showLoading()
        // A fresh list on each load keeps a reload from appending duplicates to the old entries.
        cardList = ArrayList()

        val myUrl = "reservation/saved-cards?access-token=${g?.getToken()}"
        Connect.getInstance().api(myUrl).callJson { resOb, code ->
            hideLoading()
            try {
                if (resOb.optBoolean("success")) {
                    val cardArray = resOb.optJSONArray("data")

                    if (cardArray != null) {
                        // Only the first entry gets true as its first constructor argument; for
                        // example, three items in data give three cards with true, false, false.
                        for (i in 0 until cardArray.length()) {
                            val tokenName =
                                cardArray.optJSONObject(i).optString("id")
                            val maskedCardNumber =
                                cardArray.optJSONObject(i).optString("maskedCardNumber")
                            val paymentOption =
                                cardArray.optJSONObject(i).optString("payment_option")
                            val cc = CardClass(
                                i == 0,
                                tokenName,
                                maskedCardNumber,
                                paymentOption,
                                ""
                            )
                            cardList.add(cc)
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()

            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
            // An unsuccessful response, a missing data array or an empty one all leave the list
            // empty and lead to the new-card form.
            if (cardList.size == 0) {
                showNewCard()
            } else {
                showSavedCard()
            }
        }
    }

    private fun showLoading() {
        binding?.bodyLayout?.visibility = View.GONE
    }

    private fun hideLoading() {
        binding?.bodyLayout?.visibility = View.VISIBLE
    }

    /** Check Card Validation */
    private fun checkValidation() {
        // For example, a valid number and date with an incomplete cvv gives false, which greys out
        // payNow and disables it.
        val isValid = isNumberValid && isDateValid && isCvvValid
        if (isValid)
            enablePay(true)
        else
            enablePay(false)
    }

    private fun enablePay(isEnable: Boolean) {
        // The background and isEnabled are always changed together, so the button's look matches
        // whether it can be tapped.
        val drawable = if (isEnable)
            ResourcesCompat.getDrawable(resources, R.drawable.shape_color_primary_radius10, null)
        else
            ResourcesCompat.getDrawable(resources, R.drawable.shape_color_gray_disabled_radius10, null)
        binding?.payNow?.background = drawable
        binding?.payNow?.isEnabled = isEnable
    }

    inner class MyHandler {
        fun back(view: View?) {
            safeNavBack(activity, view)
        }

        fun showCardNumberHint(v: View?) {
            // Each hint method opens the same dialog type with its own drawable, and none of them
            // opens anything while the fragment has no context.
            val dialog = context?.let { CreditCardHint(it, R.drawable.card_number_hint) }
            dialog?.show()
        }

        fun showCardDateHint(v: View?) {
            val dialog = context?.let { CreditCardHint(it, R.drawable.card_date_hint) }
            dialog?.show()
        }

        fun showCardCvvHint(v: View?) {
            val dialog = context?.let { CreditCardHint(it, R.drawable.card_cvv_hint) }
            dialog?.show()

        }

        fun scanCard(view: View?) {
            if (isOpenScan) {
                context?.mStartActivity(Intent(context, ScanCard::class.java))
            }
        }

        fun selectNewCreditCard(view: View?) {
            expandNewCard()
        }

        fun saveCard(view: View?) {
            this@SavedCardsFrag.saveCard()
        }
    }

    /**
     * Shows the list and the add-new option while hiding the form; the form appears only after
     * expandNewCard runs.
     */
    private fun showSavedCard() {
        binding?.newCardLayout?.visibility = View.GONE
        binding?.addNewCardLayout?.visibility = View.VISIBLE
        binding?.savedCardRv?.visibility = View.VISIBLE
        binding?.addNewCardTv?.visibility = View.VISIBLE
        initCardAdapter()
    }

    /**
     * Turns the add-new row into a plain, already-selected header and hides the list, but leaves
     * newCardLayout at whatever visibility the layout gives it.
     */
    private fun showNewCard() {
        binding?.addNewCardLayout?.setPadding(0, 0, 0, 0)
        binding?.addNewCardLayout?.background = null
        binding?.imgSelectNewCard?.setImageResource(R.drawable.select_checked_card)
        binding?.newCardLabelLayout?.visibility = View.GONE
        binding?.savedCardRv?.visibility = View.GONE
        binding?.addNewCardTv?.visibility = View.GONE
        checkValidation()
    }

    /**
     * The adapter wraps the same cardList instance, so removals in deleteCard only need a notify
     * call to appear on screen.
     */
    private fun initCardAdapter() {
        cardAdapter = context?.let { SavedCardAdapter(cardList, it) }
        binding?.savedCardRv?.adapter = cardAdapter
        binding?.savedCardRv?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        cardAdapter?.mOnEntryClickListener = object : SavedCardAdapter.OnEntryClickListener {
            override fun onEntryClick(view: View?, position: Int) {
                val cc = cardList[position]
                // Tapping a card's image hides the new-card form, while tapping its delete text
                // asks for confirmation first.
                if (view?.id == R.id.imageCredit) {
                    unSelectNewCard()
                } else if (view?.id == R.id.deleteTv) {
                    // The deletion is wrapped in a Runnable and handed to ConfirmationPopup rather
                    // than run at once.
                    val runnable = Runnable {
                        deleteCard(cc.getId(), position)
                    }
                    val popUp =
                        activity?.let {
                            ConfirmationPopup(
                                it,
                                g?.s(R.string.confirmSaveCard),
                                null,
                                runnable,
                                null,
                                true,
                                true,
                                true,
                                "",
                                ""
                            )
                        }
                    popUp?.show()
                }
            }
        }
    }

    /**
     * The validity flags are left as they are, so the pay button still reflects what was typed
     * into the hidden form.
     */
    private fun unSelectNewCard() {
        binding?.imgSelectNewCard?.setImageResource(R.drawable.select_empty_card)
        binding?.newCardLayout?.visibility = View.GONE
        checkValidation()
    }

    private fun initReference() {
        binding?.iconsLayout?.background = g?.shape(R.color.gray_text3, g?.getScreenDpi(5), 0, 0)
        binding?.creditNumberFrame?.background = g?.shapeWhiteRad5()
        binding?.creditDateFrame?.background = g?.shapeWhiteRad5()
        binding?.creditCvvFrame?.background = g?.shapeWhiteRad5()
        binding?.addNewCardLayout?.background = g?.shapeWhiteRad5()

        // Besides validity, this listener receives the number's first character, which picks the
        // icon and whether scanning is allowed.
        binding?.creditNumber?.setIsValidListener(object : CreditNumber.IsValid {
            override fun isValidValue(validation: Boolean, firstChar: String?, allString: String) {
                isNumberValid = validation
                checkValidation()
                if (isNumberValid) {
                    cardNumber = binding?.creditNumber?.getText() ?: ""
                }
                // For example, a number starting with "4" shows the visa icon and blocks scanning,
                // while a number starting with "3" restores the scan icon and re-enables scanning.
                if (firstChar == "4") {
                    isOpenScan = false
                    binding?.imageScanCard?.setImageResource(R.drawable.new_visa)

                } else if (firstChar == "5") {
                    isOpenScan = false
                    binding?.imageScanCard?.setImageResource(R.drawable.new_master_card)

                } else {
                    isOpenScan = true
                    binding?.imageScanCard?.setImageResource(R.drawable.new_scan_card)
                }
            }
        })
        binding?.creditDate?.setIsValidListener(object : IsValidListener {
            override fun isValidValue(validation: Boolean) {
                isDateValid = validation
                checkValidation()
                if (isDateValid) {
                    val text = binding?.creditDate?.getText()
                    // For example, a valid text "0527" gives mm "05" and yy "27". Any other length
                    // leaves both values unchanged.
                    if (text?.isNotEmpty() == true && text.length == 4) {
                        mm = text.substring(0, 2)
                        yy = text.substring(2, 4)
                    }
                }
            }
        })
        binding?.creditCvv?.setIsValidListener(object : IsValidListener {
            override fun isValidValue(validation: Boolean) {
                isCvvValid = validation
                checkValidation()
                if (isCvvValid) {
                    cvv = binding?.creditCvv?.text ?: ""
                }
            }
        })

        // Each field's frame gets the blue-stroked background while the field has focus and the
        // plain one otherwise.
        setFocusChanged(binding?.creditNumber?.getMyEditText(), binding?.creditNumberFrame)
        setFocusChanged(binding?.creditDate?.getMyEditText(), binding?.creditDateFrame)
        setFocusChanged(binding?.creditCvv?.getMyEditText(), binding?.creditCvvFrame)

        val cardNumber = binding?.creditNumber?.getMyEditText()
        val cardDate = binding?.creditDate?.getMyEditText()
        val cardCVV = binding?.creditCvv?.getMyEditText()
        // Focus moves forward from number to date to cvv once the earlier field is valid.
        setNextFocus(cardNumber, cardDate, cardCVV)
    }

    private fun setNextFocus(cardNumber: MyEditText?, cardDate: MyEditText?, cardCVV: MyEditText?) {
        cardNumber?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // This runs after every edit, so focus jumps whenever the flag is true at that
                // moment.
                if (isNumberValid)
                    cardDate?.requestFocus()
            }
        })
        cardDate?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (isDateValid)
                    cardCVV?.requestFocus()
            }
        })
    }

    /**
     * The request carries the stored number and the expiry joined as mm/yy, for example "05/27".
     */
    private fun saveCard() {
        val loadingDialog =
            context?.let { PayFortLoading(it, g?.s(R.string.saving) ?: "", true) }
        loadingDialog?.show()
        val myUrl = "profile/add-payments?access-token=${g?.getToken()}"
        val params = HashMap<String, String>()
        params["card_number"] = cardNumber
        params["card_expire"] = "${mm}/$yy"
        Connect.getInstance().api(myUrl).bodyMap(params).callJson { obj, code ->
            loadingDialog?.cancel()
            try {
                val success = obj.optBoolean("success")
                val msg = obj.optString("msg")
                // The server's msg text is shown whether or not the save succeeded.
                g?.myToast(msg)
                if (success) {
                   // Refreshing rebuilds the fragment, so initCardList fetches the list again and
                   // the new card appears.
                   refreshCurrentFragment(activity,binding?.root)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

    private fun deleteCard(id: String, position: Int) {
        // The card id goes into the query string next to the token.
        val myUrl = "reservation/delete-card?access-token=${g?.getToken()}&id=$id"
        Connect.getInstance().api(myUrl).callJson { ob, i ->
            try {
                val success = ob.optBoolean("success")
                if (success) {
                    // Removes the card at its current position in the list, found by its id, and only
                    // after the server reports success.
                    val index = cardList.indexOfFirst { it.getId() == id }
                    if (index >= 0) {
                        cardList.removeAt(index)
                        cardAdapter?.notifyItemRemoved(index)
                    }
                    // When the last card is gone, a refresh lets initCardList find an empty list
                    // and switch to the new-card form.
                    if (cardList.size == 0){
                        refreshCurrentFragment(activity,binding?.root)
                    }
                }
                val msg = ob.optString("message")
                g?.myToast(msg)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val retrievedNumber = pref.getString("cardNumber") ?: ""
        val retrievedExpire = pref.getString("cardExpire") ?: ""
        // Only a 16-character number with a 4-character expiry is applied, for example a full card
        // number with "0527"; anything else is ignored and left in preferences.
        if (retrievedNumber.length == 16 && retrievedExpire.length == 4) {
            // The text is set 300 ms after resume, and setting it fires the same validity
            // listeners as typing would.
            Handler().postDelayed({
                binding?.creditNumber?.setText(retrievedNumber)
                binding?.creditDate?.setText(retrievedExpire)
                // Clearing both keys makes the values apply only once, so a later resume does not
                // refill the form.
                pref.putString("cardNumber", "")
                pref.putString("cardExpire", "")
            }, 300)
        }
    }

    /**
     * This is used for all three fields, pairing each MyEditText with its own frame.
     */
    private fun setFocusChanged(cardNumber: MyEditText?, cardNumberFrame: ViewGroup?) {
        cardNumber?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                cardNumberFrame?.background = g?.shapeWhiteRad5StrokeBlue()
            } else {
                cardNumberFrame?.background = g?.shapeWhiteRad5()
            }
        }
    }

    /**
     * Selecting a new card unchecks every saved card and redraws the whole list, so only one
     * option appears selected. It then re-evaluates the pay button from the form's current flags.
     */
    private fun expandNewCard() {
        binding?.newCardLayout?.visibility = View.VISIBLE
        binding?.imgSelectNewCard?.setImageResource(R.drawable.select_checked_card)
        binding?.iconsLayout?.visibility = View.GONE
        for (i in 0 until cardList.size) {
            cardList[i].setChecked(false)
        }
        cardAdapter?.notifyDataSetChanged()
        checkValidation()
    }
}
