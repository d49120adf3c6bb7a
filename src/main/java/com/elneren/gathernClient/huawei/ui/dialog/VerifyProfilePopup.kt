/*
 * Collects a host's identity details in a dialog that the back key and outside taps cannot
 * dismiss, and submits them to the "profile/update-new" endpoint. Checking a radio button sets
 * idType to 1, 2 or 3. It also reveals the hidden form and switches the field hints, input type
 * and length limit. Types 1 and 2 need a ten-character number and a birth date from
 * MyDatePickerPopup, while type 3 needs a passport number and a nationality picked from an
 * ItemDropDown list. Tapping verify runs validate and then verifyProfile, which sends the fields
 * for the current idType and reports the server message in an Alert. Dates, nationality code and
 * typed text stay in place when the radio choice changes.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.RadioGroup
import androidx.core.content.res.ResourcesCompat
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.VerifyProfilePopupBinding
import com.elneren.gathernClient.huawei.dataModel.ProfileModel
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.DbContracts
import com.elneren.gathernClient.huawei.helper.actionSubmitVerification
import com.elneren.gathernClient.huawei.helper.getAppDataModel
import com.elneren.gathernClient.huawei.helper.screenVerification
import com.elneren.gathernClient.huawei.helper.statusVerification
import com.elneren.gathernClient.huawei.helper.getToday
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.Pref
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONException
import org.json.JSONObject

@Instrumented
class VerifyProfilePopup(private val mActivity: Activity) : BaseDialog(mActivity),
    View.OnClickListener, RadioGroup.OnCheckedChangeListener, MyDatePickerPopup.OnConfirmListener,
    TextWatcher {

    /**
     * Stays 0 until a radio button is checked, and onClick ignores verify while it is 0.
     */
    private var idType: Int = 0
    private var model: ProfileModel? = null
    /**
     * Counts submissions made while this popup lives. It is incremented before the response
     * arrives, so the failure branch sees a count that includes the current try.
     */
    private var attempts: Int = 0
    /**
     * The API-format dates are sent, while validate checks only the display strings. onConfirm
     * sets all four together, so if one pair is filled, so is the other.
     */
    private var gregorianDateApi: String = ""
    private var islamicDateApi: String = ""
    /**
     * Stays empty until a country is picked, and validate rejects type 3 while it is empty.
     */
    private var nationalityCode: String = ""
    private var gregorianDate: String = ""
    private var islamicDate: String = ""
    private val g: Globals = Globals(mActivity)
    val tag: String = "VerifyProfilePopupTag"
    /**
     * Inflated at construction, so every view exists before onCreate sets the root as content.
     */
    var binding: VerifyProfilePopupBinding = VerifyProfilePopupBinding.inflate(
        layoutInflater
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The popup closes only through the dismiss and programmaticallyClose calls in
        // verifyProfile's Alert callbacks.
        setCancelable(false)
        setWindowParams()
        setListeners()
        setViews()
        screenVerification()
    }

    private fun setViews() {

    }


    /**
     * Called at the start of validate and on every radio change, so an error shown for one type
     * does not linger after switching.
     */
    private fun hideAllErrors() {
        binding.value1Error.visibility = View.GONE
        binding.birthDateError.visibility = View.GONE
        binding.passportError.visibility = View.GONE
        binding.nationalityError.visibility = View.GONE
    }

    private fun setListeners() {
        binding.verify.setOnClickListener(this)
        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.birthDateTv.setOnClickListener(this)
        binding.countryTv.setOnClickListener(this)
        binding.value1Et.addTextChangedListener(this)
    }

    /**
     * Builds fresh LayoutParams instead of editing the current ones. The result anchors the window
     * to the top, offset down by headerHeight pixels, full width and wrap-content height, with the
     * activity behind dimmed to half. The transparent background lets the layout's own shapes
     * show.
     */
    private fun setWindowParams() {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = WindowManager.LayoutParams()
        params.gravity = Gravity.TOP
        params.y = mActivity.resources.getDimensionPixelSize(R.dimen.headerHeight)
        params.flags =
            params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.dimAmount = 0.5f
        window?.attributes = params
    }

    /**
     * Checks the fields for the current idType and stops at the first failure. For example, a
     * nine-digit national ID shows value1Error and returns false before the birth date is looked
     * at. Other idType values pass unchecked, but onClick never calls this while idType is 0.
     */
    private fun validate(): Boolean {
        hideAllErrors()
        if (idType == 1 || idType == 2) {
            when {
                // The LengthFilter(10) set for types 1 and 2 caps typing at ten characters but
                // does not trim text kept from another type, so this check requires exactly ten.
                // Only the first failing field shows its error.
                binding.value1Et.text.toString().length != 10 -> {
                    binding.value1Error.visibility = View.VISIBLE
                    return false
                }
                islamicDate.isEmpty() || gregorianDate.isEmpty() -> {
                    binding.birthDateError.visibility = View.VISIBLE
                    return false
                }
            }
        } else if (idType == 3) {
            when {
                (binding.value1Et.text?.toString() ?: "").isEmpty() -> {
                    binding.passportError.visibility = View.VISIBLE
                    return false
                }
                nationalityCode.isEmpty() -> {
                    binding.nationalityError.visibility = View.VISIBLE
                    return false
                }
            }
        }
        return true
    }

    /**
     * Shows a loader and posts a string map. The map always holds first_name from Globals,
     * host_resident_type as idType text such as "2", and the typed number. It adds both birth
     * dates for types 1 and 2, or nationality_code for type 3.
     */
    private fun verifyProfile() {
        actionSubmitVerification()
        attempts++
        val loader = DefaultLoader(mActivity, null)
        loader.show()
        val map: HashMap<String, String?> = HashMap()
        map["first_name"] = g.firstName()
        if (idType == 1 || idType == 2) {
            map["birth_date"] = gregorianDateApi
            map["hijri_birth_date"] = islamicDateApi
        } else if (idType == 3) {
            map["nationality_code"] = nationalityCode
        }
        map["host_resident_type"] = "$idType"
        map["host_identification_number"] = binding.value1Et.text?.toString() ?: ""
        Connect.getInstance().api("profile/update-new")
            .bodyMap(map)
            .callJson { responseBody: JSONObject, _ ->
                try {
                    // The loader is dismissed first, so it closes even when a later step throws
                    // JSONException.
                    loader.dismiss()
                    val errorMessage: String = responseBody.optString("message")
                    // On success the returned user is parsed into ProfileModel, and the first and
                    // last names are stored as local user data. Both callbacks of the success
                    // Alert dismiss the popup.
                    if (responseBody.optBoolean("success")) {
                        statusVerification("success", null)
                        val msg: String = mActivity.getString(R.string.successValidation)
                        val user: JSONObject? = responseBody.optJSONObject("user")
                        // A missing "user" makes the JSON string null, which Gson turns into a
                        // null model, so null names are passed to setUserData.
                        model = Globals.getGson().fromJson(
                            user?.toString(),
                            ProfileModel::class.java
                        )

                        g.setUserData(
                            DbContracts.TableUserData().firstName,
                            model?.profile?.firstname
                        )
                        g.setUserData(
                            DbContracts.TableUserData().lastName,
                            model?.profile?.lastname
                        )
                        Alert(mActivity, { dismiss() }, errorMessage, msg, null, { dismiss() }, true).show()
                    } else {
                        // Example: the third submission raises attempts to 3, so either Alert
                        // callback closes the popup. Before that, the popup stays open for another
                        // try.
                        statusVerification("failure", errorMessage)
                        val msg: String = mActivity.getString(R.string.errorInValidation)
                        // After more than two failed attempts the popup closes
                        Alert(mActivity, {
                            if (attempts > 2) {
                                // Only this callback records today's date under previousVerifyDate
                                // before closing.
                                Pref.getPref().putString("previousVerifyDate", getToday())
                                programmaticallyClose()
                            }
                        }, errorMessage, msg, null, {
                            if (attempts > 2) {
                                programmaticallyClose()
                            }
                        }, true)
                            .show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
    }

    /**
     * Dispatches by comparing the clicked view with the bound views.
     */
    override fun onClick(v: View?) {
        if (v == binding.countryTv) {
            val list: ArrayList<ItemDropDown.ItemModel?> = ArrayList()
            // Builds the dropdown from the app data's country list, using value as the label and
            // id as the code. Null entries become empty strings, and missing app data gives an
            // empty list.
            getAppDataModel()?.data?.yaqeenCountriesList?.forEach {
                list.add(
                    ItemDropDown.ItemModel(
                        it?.value ?: "",
                        it?.id ?: "",
                        false
                    )
                )
            }
            val popup: ItemDropDown = ItemDropDown(mActivity, list)
            popup.showAsDropDown(binding.countryTv)
            // A null id stores an empty code, which validate then rejects.
            popup.onItemSelected = object : ItemDropDown.OnItemSelected {
                override fun selectedBank(itemName: String?, itemId: String?) {
                    binding.countryTv.text = itemName
                    nationalityCode = itemId ?: ""
                }
            }
        } else if (v == binding.verify) {
            // Short-circuit evaluation means validate does not run, and shows no errors, until a
            // type is chosen.
            if (idType > 0 && validate()) {
                verifyProfile()
            }
        } else if (v == binding.birthDateTv) {
            // A new picker is created on each tap, and its choice comes back through onConfirm.
            val popup: MyDatePickerPopup = MyDatePickerPopup(mActivity)
            popup.onConfirmListener = this
            popup.show()
        }
    }

    override fun onConfirm(
        islamicDate: String,
        gregorianDate: String,
        islamicApiFormat: String,
        gregorianApiFormat: String
    ) {
        this.islamicDate = islamicDate
        this.gregorianDate = gregorianDate
        this.islamicDateApi = islamicApiFormat
        this.gregorianDateApi = gregorianApiFormat
        // Shows the Islamic date first, then the Gregorian one, separated by " - ".
        binding.birthDateTv.text = "$islamicDate - $gregorianDate"
    }

    /**
     * Any check reveals the form and gives verify the primary-colour background. Types 1 and 2
     * differ only in idType and the first hint.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        hideAllErrors()
        binding.hiddenLayout.visibility = View.VISIBLE
        binding.verify.background = ResourcesCompat.getDrawable(
            mActivity.resources,
            R.drawable.shape_color_primary_radius10,
            null
        )
        when (checkedId) {
            binding.saudiBtn.id -> {
                idType = 1
                binding.hint1Tv.text = mActivity.getString(R.string.nationalId)
                binding.hint2Tv.text = mActivity.getString(R.string.birthDate)
                binding.countryTv.visibility = View.GONE
                binding.birthDateTv.visibility = View.VISIBLE
                // The phone keypad together with the ten-character filter matches the exact length
                // that validate requires.
                binding.value1Et.inputType = InputType.TYPE_CLASS_PHONE
                binding.value1Et.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(10))
            }
            binding.residentBtn.id -> {
                idType = 2
                binding.hint1Tv.text = mActivity.getString(R.string.residentNumber)
                binding.hint2Tv.text = mActivity.getString(R.string.birthDate)
                binding.countryTv.visibility = View.GONE
                binding.birthDateTv.visibility = View.VISIBLE
                binding.value1Et.inputType = InputType.TYPE_CLASS_PHONE
                binding.value1Et.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(10))
            }
            binding.touristBtn.id -> {
                idType = 3
                binding.hint1Tv.text = mActivity.getString(R.string.passportNumber)
                binding.hint2Tv.text = mActivity.getString(R.string.nationality)
                binding.countryTv.visibility = View.VISIBLE
                binding.birthDateTv.visibility = View.GONE
                binding.value1Et.inputType = InputType.TYPE_CLASS_TEXT
                binding.value1Et.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(100))
            }
        }
    }

    /**
     * Hides the ID error as soon as the text reaches exactly ten characters. It never shows the
     * error, since only validate does that.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s?.length == 10) {
            binding.value1Error.visibility = View.GONE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
