/*
 * Loads the signed-in user's profile from the server, shows it read-only, and lets the user switch
 * to an edit form, check it and post an update. onCreate inflates the views, registers the
 * listeners and starts the request; the parsed ProfileModel fills both the display layout and the
 * edit layout. isEditMode decides which layout is visible and what save and back do. A successful
 * update stores the returned user fields and token through g and switches back to the display
 * layout. onCheckedChanged keeps the four identity radios mutually exclusive and resets the
 * identification field whenever the selection changes.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.res.ResourcesCompat
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.NewEditMyDataBinding
import com.elneren.gathernClient.huawei.dataModel.ErrorModel
import com.elneren.gathernClient.huawei.dataModel.ProfileModel
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.DbContracts
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.setCustomMetrics
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import org.json.JSONException
import org.json.JSONObject

/**
 * The activity is its own click and checked-change listener; initListeners registers it on the
 * birth-date field and on the four identity radios.
 */
class EditMyData : BaseActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Inflated in onCreate before any other method runs; every method reaches views through it.
     */
    private lateinit var binding: NewEditMyDataBinding
    private lateinit var g: Globals

    /**
     * False shows the display layout and makes save enter editing; true shows the edit layout and
     * makes save validate and post.
     */
    private var isEditMode: Boolean = false
    /**
     * Null until a profile response parses; every read uses safe calls, so the bound views get
     * null text instead of throwing.
     */
    private var model: ProfileModel? = null
    private val MALE = "male"
    private val FEMALE = "female"
    /**
     * Set from the model in setEditedData and from the radios in getGender; stays empty when
     * neither gender radio is checked.
     */
    private var gender = ""
    /**
     * Written only by the picker callback; profileUpdate reads the date from dateBirthTv instead.
     */
    private var birthDate = ""

    /**
     * Runs at the start of validate, so only the field that fails this time keeps a red border.
     */
    private fun clearValidations() {
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.shape_color_white_radius10_stroke_gray, null)
        binding.editLayout.fullNameEt.background = drawable
        binding.editLayout.emailEt.background = drawable
        binding.editLayout.nationalIdEt.background = drawable
    }

    private fun dataFromServer() {
        // The form stays hidden until the callback runs; hideLoading runs before parsing, so a
        // parse failure still reveals the form.
        showLoading()
        Connect.getInstance().url(g.baseUrl("profile"))
            .callJson { re: JSONObject, _: Int ->
                hideLoading()
                try {
                    // If parsing throws, the trace is printed and model and both layouts keep
                    // their previous content.
                    model = Globals.getGson().fromJson(re.toString(), ProfileModel::class.java)
                    // Both layouts are filled from the same model, so entering edit mode shows the
                    // loaded values.
                    setDisplayedData()
                    setEditedData()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    /**
     * maleRadio is checked first, so it wins if both radios are checked.
     */
    private fun getGender() {
        gender = if (binding.editLayout.maleRadio.isChecked)
            MALE
        else if (binding.editLayout.femaleRadio.isChecked)
            FEMALE
        else ""
    }

    /**
     * Besides returning the code, this sets the keyboard type and the title of the identification
     * field for the checked radio; it returns "" when no radio is checked. Codes 1 to 4 match the
     * hostResidentType values that setEditedData maps back to radios.
     */
    private fun getType(): String {

        var type = ""

        if (binding.editLayout.nationalIdRadio.isChecked) {
            // National ID and Iqama get a numeric keyboard; passport and taashera get a text
            // keyboard.
            binding.editLayout.nationalIdEt.inputType = InputType.TYPE_CLASS_NUMBER
            binding.editLayout.identityTitleTv.text = getString(R.string.nationalIdForVerify)
            type = "1"
        } else if (binding.editLayout.IqamaRadio.isChecked) {
            binding.editLayout.nationalIdEt.inputType = InputType.TYPE_CLASS_NUMBER
            binding.editLayout.identityTitleTv.text = getString(R.string.nationalIdForVerify)
            type = "2"
        } else if (binding.editLayout.passportRadio.isChecked) {
            binding.editLayout.nationalIdEt.inputType = InputType.TYPE_CLASS_TEXT
            binding.editLayout.identityTitleTv.text = getString(R.string.passport)
            type = "3"
        } else if (binding.editLayout.taasheraRadio.isChecked) {
            binding.editLayout.nationalIdEt.inputType = InputType.TYPE_CLASS_TEXT
            binding.editLayout.identityTitleTv.text = getString(R.string.taashera)
            type = "4"
        }
        return type
    }

    private fun hideLoading() {
        binding.loading.visibility = View.GONE
        binding.maingScroll.visibility = View.VISIBLE
    }

    private fun hideLoadingImage() {
        binding.saveTv.alpha = 1f
        binding.saveTv.isEnabled = true
    }

    private fun initListeners() {

        binding.editLayout.dateBirthTv.setOnClickListener(this)
        binding.editLayout.IqamaRadio.setOnCheckedChangeListener(this)
        binding.editLayout.nationalIdRadio.setOnCheckedChangeListener(this)
        binding.editLayout.passportRadio.setOnCheckedChangeListener(this)
        binding.editLayout.taasheraRadio.setOnCheckedChangeListener(this)
    }

    /**
     * The save button stays disabled while the request runs; the callback re-enables it before
     * looking at the result.
     */
    private fun profileUpdate() {
        showLoadingImage()
        getGender()

        val map = HashMap<String, String>()

        map["first_name"] = binding.editLayout.fullNameEt.text.toString()
        map["email"] = binding.editLayout.emailEt.text.toString()
        map["gender"] = gender
        // This is read from the shown field, which holds the loaded date or the one last picked.
        map["birth_date"] = binding.editLayout.dateBirthTv.text.toString()
        // Calling getType here also reapplies the identification field's keyboard and title.
        map["host_resident_type"] = getType()
        map["host_identification_number"] = binding.editLayout.nationalIdEt.text.toString()

        Connect.getInstance().api("profile/update").bodyMap(map)
            .callJson { re: JSONObject, _: Int ->

                hideLoadingImage()
                try {
                    // When success is false, the whole response is parsed as an ErrorModel and its
                    // message is toasted; the edit form stays open with the entered values.
                    if (re.optBoolean("success")) {

                        val user = re.optJSONObject("user")

                        g.myToast(re.optString("message"))

                        // The model is replaced with the returned user object, and its username,
                        // email and access token are passed to g.
                        model = Globals.getGson().fromJson(user?.toString(), ProfileModel::class.java)
                        g.setUserData(DbContracts.TableUserData().firstName, model?.username)
                        g.setUserData(DbContracts.TableUserData().email, model?.email)
                        g.setToken(model?.accessToken)
                        // Only the display layout is refreshed; the edit layout keeps what the
                        // user typed.
                        isEditMode = false
                        switchEditMode()
                        setDisplayedData()

                    } else {
                        val errorModel = Globals.getGson().fromJson(re.toString(), ErrorModel::class.java)
                        g.myToast(errorModel.getErrorMsg())
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
    }

    /**
     * Any gender other than "male", including null or empty, is shown as female.
     */
    private fun setDisplayedData() {

        binding.displayLayout.name.text = model?.username
        binding.displayLayout.emailTv.text = model?.email
        binding.displayLayout.mobileTv.text = model?.mobile
        binding.displayLayout.nationalIdTv.text = model?.profile?.hostIdentificationNumber
        binding.displayLayout.dateOfBirthTv.text = model?.birthDate
        setType(model?.profile?.hostResidentType)


        binding.displayLayout.genderTv.text = if (model?.gender == MALE)
            getString(R.string.male)
        else
            getString(R.string.female)
    }

    /**
     * An unknown gender leaves both gender radios as they were.
     */
    private fun setEditedData() {

        binding.editLayout.fullNameEt.setText(model?.username)
        binding.editLayout.emailEt.setText(model?.email)
        binding.editLayout.dateBirthTv.text = model?.birthDate
        if (model?.gender == MALE) {
            gender = MALE
            switchGender()
        } else if (model?.gender == FEMALE) {
            gender = FEMALE
            switchGender()
        }

        // Checking a radio fires onCheckedChanged, which unchecks the others, calls getType and
        // clears nationalIdEt, so the number has to be set after this when.
        when (model?.profile?.hostResidentType) {
            1 -> binding.editLayout.nationalIdRadio.isChecked = true
            2 -> binding.editLayout.IqamaRadio.isChecked = true
            3 -> binding.editLayout.passportRadio.isChecked = true
            4 -> binding.editLayout.taasheraRadio.isChecked = true

        }
        binding.editLayout.nationalIdEt.setText(model?.profile?.hostIdentificationNumber)
    }

    /**
     * Codes 1 and 2 share the national ID title, 3 shows passport and 4 shows taashera; null or
     * any other value leaves the title unchanged.
     */
    private fun setType(type: Int?) {

        val isNational = type == 1 || type == 2

        //  1- national id // 2- iqama // 3- passport // 4- taashera

        if (isNational) {
            binding.displayLayout.identityTitleTv.text = getString(R.string.nationalIdForVerify)
        } else {
            if (type == 3) {
                binding.displayLayout.identityTitleTv.text = getString(R.string.passport)
            } else if (type == 4) {
                binding.displayLayout.identityTitleTv.text = getString(R.string.taashera)
            }
        }
    }

    private fun showLoading() {
        binding.loading.visibility = View.VISIBLE
        binding.maingScroll.visibility = View.GONE
    }

    /**
     * A half-transparent, disabled button blocks a second tap while the update is in flight.
     */
    private fun showLoadingImage() {
        binding.saveTv.alpha = 0.5f
        binding.saveTv.isEnabled = false
    }

    /**
     * The save button reads "save" in edit mode and "edit" in display mode, and the screen title
     * changes with it.
     */
    private fun switchEditMode() {

        if (isEditMode) {
            binding.displayLayout.root.visibility = View.GONE
            binding.editLayout.root.visibility = View.VISIBLE

            binding.saveTv.text = getString(R.string.save)
            binding.titleTv.text = getString(R.string.editProfile)
        } else {

            binding.titleTv.text = getString(R.string.myprofile)
            binding.displayLayout.root.visibility = View.VISIBLE
            binding.editLayout.root.visibility = View.GONE

            binding.saveTv.text = getString(R.string.edit)
        }
    }

    private fun switchGender() {
        if (gender == MALE) {
            binding.editLayout.maleRadio.isChecked = true
        } else if (gender == FEMALE) {
            binding.editLayout.femaleRadio.isChecked = true
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: name, email, identity type,
     * non-empty number, ten characters for codes 1 and 2, then birth date. Every failure except
     * email shows a toast.
     */
    private fun validate(): Boolean {
        clearValidations()

        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.shape_color_white_radius10_stroke_red, null)
        // Computed once for the length rule. For example, "123456789" has 9 characters, so it
        // fails with National ID or Iqama checked but passes with passport checked.
        val isNationalIdTenChars = binding.editLayout.nationalIdEt.text.toString().length == 10

        if (!validateName(binding.editLayout.fullNameEt.text.toString())) {
            g.myToast(getString(R.string.pleaseFillAllForm))
            binding.editLayout.fullNameEt.background = drawable
            return false
        } else if (!validateEmail()) {
            binding.editLayout.emailEt.background = drawable
            return false
        } else if (!binding.editLayout.nationalIdRadio.isChecked && !binding.editLayout.IqamaRadio.isChecked
            && !binding.editLayout.passportRadio.isChecked && !binding.editLayout.taasheraRadio.isChecked
        ) {
            g.myToast(getString(R.string.pleaseFillAllForm))
            return false
        }
        else if (binding.editLayout.nationalIdEt.text.toString().isEmpty()) {
            g.myToast(getString(R.string.pleaseFillAllForm))
            binding.editLayout.nationalIdEt.background = drawable
            return false
        } else if (!isNationalIdTenChars && (binding.editLayout.nationalIdRadio.isChecked || binding.editLayout.IqamaRadio.isChecked)) {
            g.myToast(getString(R.string.nationalEtErrTenDigits))
            return false
        } else if (binding.editLayout.dateBirthTv.text.toString().isEmpty()) {
            g.myToast(getString(R.string.pleaseFillAllForm))
            binding.editLayout.dateBirthTv.background = drawable
            return false
        }

        return true
    }

    private fun validateEmail(): Boolean {
        val email = binding.editLayout.emailEt.text.toString()
        return email.length > 4 && email.contains("@") && email.contains(".")
    }

    /**
     * Splits on single spaces and needs at least four parts with the first four non-empty. "Ali
     * Saleh Omar Hassan" passes, "Ali Saleh Omar" fails, and a double space creates an empty part
     * that fails.
     */
    private fun validateName(name: String): Boolean {
        val nameArray = name.split(" ")

        return nameArray.size >= 4 && nameArray[0].isNotEmpty() && nameArray[1].isNotEmpty() &&
                nameArray[2].isNotEmpty() && nameArray[3].isNotEmpty()
    }

    /**
     * Leaving edit mode does not reload the form, so edited values are still there the next time
     * edit mode opens.
     */
    fun back(v: View?) {
        if (isEditMode) {
            isEditMode = false
            switchEditMode()
        } else
            finish()
    }

    /**
     * The picker's month is zero-based, and month and day are padded to two digits. For example,
     * 1990, month 2, day 5 becomes "1990-03-05". The default, min and max dates use the same
     * zero-based month, so the range is 1920-01-01 to 2020-01-01.
     */
    fun dateOfBirthPicker() {
        val dialog: Dialog = SpinnerDatePickerDialogBuilder()
            .context(this)
            .showTitle(true)
            .callback(DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                var monthofyear: Int = monthOfYear
                monthofyear += 1
                birthDate =
                    year.toString() + "-" +
                        (
                            if (monthofyear > 9) "" else "0") + monthofyear + "-" +
                            (if (dayOfMonth > 9) dayOfMonth.toString() else "0$dayOfMonth"
                                )
                binding.editLayout.dateBirthTv.text = birthDate
            })
            .dialogTheme(R.style.DialogPickerStyle)
            .spinnerTheme(R.style.SpinnerPickerStyle)
            .showDaySpinner(true)
            .defaultDate(2017, 0, 1)
            .maxDate(2020, 0, 1)
            .minDate(1920, 0, 1)
            .build()

        // The dialog closes on an outside tap or on back, with a transparent window sized to its
        // content.
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Only the checked event acts. All four radios are cleared and the tapped one is checked
     * again, so exactly one stays selected. The number field is then emptied because it belonged
     * to the previous type.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        if (isChecked) {
            binding.editLayout.IqamaRadio.isChecked = false
            binding.editLayout.nationalIdRadio.isChecked = false
            binding.editLayout.passportRadio.isChecked = false
            binding.editLayout.taasheraRadio.isChecked = false

            buttonView?.isChecked = true
            getType()
            binding.editLayout.nationalIdEt.setText("")
        }
    }

    /**
     * Only the birth-date field is registered for clicks, so other views are ignored.
     */
    override fun onClick(v: View?) {

        if (v == binding.editLayout.dateBirthTv)
            dateOfBirthPicker()
    }

    /**
     * The binding must exist before initListeners and switchEditMode, and g before dataFromServer,
     * which builds its URL through g. switchEditMode then shows the display layout while the
     * request runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomMetrics(this)
        binding = NewEditMyDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        g = Globals(this)
        initListeners()
        dataFromServer()
        switchEditMode()
    }

    /**
     * The first tap only enters edit mode; in edit mode the update is posted only when validate
     * passes.
     */
    fun save(v: View?) {

        if (isEditMode) {
            if (validate()) {
                profileUpdate()
            }
        } else {
            isEditMode = true
            switchEditMode()
        }
    }

    /**
     * System back goes through back, so it leaves edit mode before it closes the screen.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        back(null)
    }
}
