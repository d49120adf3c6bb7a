/*
 * Shows the signed-in user's profile from the "profile" endpoint, lets an unverified user submit
 * identity details for verification, and lets the user change their email. onCreateView inflates
 * the binding, attaches a MyHandler for the layout's click methods, wires the radio group and ID
 * field, then loads the profile. The profile's verified flag decides whether the input form or the
 * read-only verified layout is shown. Picking an ID type sets idType and reshapes the ID field.
 * validate and verifyProfile then read that field together with the dates from onConfirm or the
 * code chosen in the country dropdown.
 */
package com.elneren.gathernClient.huawei.ui.graphFragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.content.res.ResourcesCompat
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.FragmentProfileBinding
import com.elneren.gathernClient.huawei.dataModel.ProfileModel
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.DbContracts
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.actionSubmitVerification
import com.elneren.gathernClient.huawei.helper.getAppDataModel
import com.elneren.gathernClient.huawei.helper.isValidEmail
import com.elneren.gathernClient.huawei.helper.safeNavBack
import com.elneren.gathernClient.huawei.helper.screenVerification
import com.elneren.gathernClient.huawei.helper.setAvatar
import com.elneren.gathernClient.huawei.helper.setLightStatusBarColor
import com.elneren.gathernClient.huawei.helper.statusVerification
import com.elneren.gathernClient.huawei.ui.dialog.Alert
import com.elneren.gathernClient.huawei.ui.dialog.DefaultLoader
import com.elneren.gathernClient.huawei.ui.dialog.DeletePopup
import com.elneren.gathernClient.huawei.ui.dialog.ItemDropDown
import com.elneren.gathernClient.huawei.ui.dialog.MyDatePickerPopup
import com.elneren.gathernClient.huawei.ui.fragments.BaseFragment
import org.json.JSONException

/**
 * The fragment is its own listener for ID-type changes, date-picker confirmation and edits to the
 * ID field.
 */
class ProfileFrag : BaseFragment(), RadioGroup.OnCheckedChangeListener,
   MyDatePickerPopup.OnConfirmListener, TextWatcher {

   /**
    * Built from the context in onCreateView and null without one, so the token, name and mobile
    * reads then yield null or empty values.
    */
   private var g: Globals? = null
   // 1 = national id, 2 = resident number, 3 = passport
   private var idType = 0
   /**
    * Set by the first press in editEmail and cleared only after updateEmail succeeds;
    * switchEmailMode reads it to swap label and field.
    */
   private var isEmailEditMode = false
   /**
    * Replaced after loading with the inverse of the profile's verified flag, and again by each
    * verification result.
    */
   private var isEditMode = true
   private var model: ProfileModel? = null
   /**
    * The two display strings are what validate checks and what birthDateTv shows; the two Api
    * strings are what verifyProfile sends. onConfirm sets all four together.
    */
   private var islamicDate = ""
   private var gregorianDate = ""
   private var islamicDateApi = ""
   private var gregorianDateApi = ""
   /**
    * Holds the id of the country picked in the dropdown; it stays empty until one is picked, which
    * fails validation for passports.
    */
   var nationalityCode = ""
   private var binding: FragmentProfileBinding? = null

   override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
   ): View? {

      setLightStatusBarColor(activity)
      // The binding must exist before dataFromServer runs, because showLoading and the response
      // handler write to its views.
      binding = FragmentProfileBinding.inflate(layoutInflater, container, false)
      binding?.myHandler = MyHandler()

      g = context?.let { Globals(it) }
      setListeners()
      dataFromServer()
      return binding?.root
   }

   private fun setListeners() {
      binding?.radioGroup?.setOnCheckedChangeListener(this)
      binding?.value1Et?.addTextChangedListener(this)
   }

   /**
    * Each type change clears old errors, reveals the hidden input section and gives the verify
    * button its primary colour before the type-specific setup. Example: choosing touristBtn sets
    * idType 3, shows the country picker instead of the birth date, and allows free text up to 100
    * characters.
    */
   override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
      hideAllErrors()

      binding?.hiddenLayout?.visibility = View.VISIBLE
      binding?.verifyBtn?.background = ResourcesCompat.getDrawable(
         resources, R.drawable.shape_color_primary_radius10, null
      )

      binding?.run {
         when (checkedId) {
            saudiBtn.id -> {
               idType = 1
               hint1Tv.text = getString(R.string.nationalId)
               hint2Tv.text = getString(R.string.birthDate)
               countryTv.visibility = View.GONE
               birthDateTv.visibility = View.VISIBLE
               // The numeric keypad and the 10-character cap match validate, which accepts only
               // exactly 10 characters for types 1 and 2.
               value1Et.inputType = InputType.TYPE_CLASS_PHONE
               value1Et.filters = arrayOf(InputFilter.LengthFilter(10))
            }

            residentBtn.id -> {
               idType = 2
               hint1Tv.text = getString(R.string.residentNumber)
               hint2Tv.text = getString(R.string.birthDate)
               countryTv.visibility = View.GONE
               birthDateTv.visibility = View.VISIBLE
               value1Et.inputType = InputType.TYPE_CLASS_PHONE
               value1Et.filters = arrayOf(InputFilter.LengthFilter(10))
            }

            touristBtn.id -> {
               idType = 3
               hint1Tv.text = getString(R.string.passportNumber)
               hint2Tv.text = getString(R.string.nationality)
               countryTv.visibility = View.VISIBLE
               birthDateTv.visibility = View.GONE
               value1Et.inputType = InputType.TYPE_CLASS_TEXT
               value1Et.filters = arrayOf(InputFilter.LengthFilter(100))
            }
         }
      }


   }

   /**
    * Set as the binding's myHandler, so the layout calls these methods with the clicked view.
    */
   inner class MyHandler {
      fun delete(v: View?) {
         context?.let { DeletePopup(it) }?.show()
      }

      /**
       * The first press only opens the edit field. A later press checks the address: an invalid
       * one shows emailError and editing stays open, while a valid one is sent with updateEmail.
       */
      fun editEmail(view: View) {
         if (!isEmailEditMode) {
            isEmailEditMode = true
            switchEmailMode()
         } else if (isEmailEditMode) {
            val email = binding?.editEmailEt?.text?.toString() ?: ""
            val isValid = email.isValidEmail()

            if (!isValid) binding?.emailError?.visibility = View.VISIBLE
            else {
               binding?.emailError?.visibility = View.GONE
               updateEmail(email)
            }
         }
      }

      /**
       * Fills the dropdown from the app data's country list, with a missing id or value becoming
       * an empty string and nothing preselected. A selection writes the name into countryTv and
       * the id into nationalityCode.
       */
      fun openCountriesPopup(view: View) {
         val getData = getAppDataModel()
         val list: ArrayList<ItemDropDown.ItemModel?> = ArrayList()

         getData?.data?.yaqeenCountriesList?.forEach { it ->
            val id: String = it?.id ?: ""
            val name: String = it?.value ?: ""
            list.add(ItemDropDown.ItemModel(name, id, false))
         }

         activity?.let { ItemDropDown(it, list) }?.apply {
            showAsDropDown(view)
            onItemSelected = object : ItemDropDown.OnItemSelected {
               override fun selectedBank(itemName: String?, itemId: String?) {
                  this@ProfileFrag.binding?.countryTv?.text = itemName
                  nationalityCode = itemId ?: ""
               }
            }
         }
      }

      /**
       * The picker reports the chosen dates back through onConfirm, because this fragment is set
       * as its listener.
       */
      fun showBirthDatePopup(view: View) {
         context?.let { MyDatePickerPopup(it) }?.apply {
            onConfirmListener = this@ProfileFrag
            show()
         }
      }

      /**
       * Does nothing until an ID type has been chosen, since idType stays 0 until then.
       */
      fun verify(view: View) {
         if (idType > 0) {
            if (validate()) verifyProfile()
         }
      }

      fun back(view: View) {
         safeNavBack(activity, view)
      }
   }

   /**
    * Both content scrolls are hidden here, but hideLoading does not bring them back;
    * switchEditMode restores the right one.
    */
   private fun showLoading() {
      binding?.run {
         mainLoading.visibility = View.VISIBLE
         verifiedDataScroll.visibility = View.GONE
         inputDataScroll.visibility = View.GONE
         verifyBtn.visibility = View.GONE
      }
   }

   private fun hideLoading() {
      binding?.run {
         mainLoading.visibility = View.GONE
         verifyBtn.visibility = View.VISIBLE
      }
   }

   /**
    * The birth date goes to both the input label and the verified label. The mobile number comes
    * from Globals, not from the profile model.
    */
   private fun setUserData() {
      binding?.run {
         nameTv.text = model?.username
         emailTv.text = model?.email
         editEmailEt.setText(model?.email)
         mobileTv.text = g?.mobile()
         verifyIdTv.text = model?.verificationId
         birthDateTv.text = model?.birthDate
         birthTv.text = model?.birthDate
      }
   }

   /**
    * Any status other than 200, or a response that fails to parse, navigates back. The loader is
    * hidden before either check runs.
    */
   private fun dataFromServer() {
      showLoading()

      Connect.getInstance().api("profile").callJson { responseJsonObject, error ->
         hideLoading()
         if (error != 200) {
            binding?.root?.let { safeNavBack(activity, it) }
            return@callJson
         }
         try {
            model = Globals.getGson().fromJson(
               responseJsonObject.toString(),
               ProfileModel::class.java
            )

            // A missing verified flag counts as unverified. Example: isVerified true gives
            // isEditMode false, and the verified layout is shown.
            isEditMode = !(model?.isVerified ?: false)
            switchEditMode()
            setUserData()

            val icon = model?.avatar ?: ""
            setAvatar(icon)
         } catch (e: Exception) {
            e.printStackTrace()
            binding?.root?.let { safeNavBack(activity, it) }
         }
      }
   }

   private fun switchEmailMode() {
      binding?.run {
         if (isEmailEditMode) {
            emailTv.visibility = View.GONE
            editEmailEt.visibility = View.VISIBLE
            editEmailBtn.text = getString(R.string.save)
         } else {
            emailTv.visibility = View.VISIBLE
            editEmailEt.visibility = View.GONE
            editEmailBtn.text = getString(R.string.edit)
         }
      }
   }

   /**
    * screenVerification is called only when the input form is about to be shown. The bottom layout
    * is visible only in that mode.
    */
   private fun switchEditMode() {
      if (isEditMode) {
         screenVerification()
      }
      binding?.run {
         if (isEditMode) {
            inputDataScroll.visibility = View.VISIBLE
            verifiedDataScroll.visibility = View.GONE
            bottomLayout.visibility = View.VISIBLE
         } else {
            inputDataScroll.visibility = View.GONE
            verifiedDataScroll.visibility = View.VISIBLE
            bottomLayout.visibility = View.GONE
         }
      }
   }

   /**
    * The loader blocks the screen until the reply arrives. The access token goes in the query
    * string and the new address goes in the request body.
    */
   private fun updateEmail(email: String) {
      val loader = context?.let { DefaultLoader(it, null) }
      loader?.show()

      val url = "profile/update-email?access-token=${g?.getToken()}"
      val map = hashMapOf<String, String>()
      map["email"] = email

      // On an error or a refusal the edit field stays open with the email error shown. Otherwise
      // the entered address is shown and email editing closes.
      Connect.getInstance().api(url).bodyMap(map).callJson { responseJsonObject, error ->
         loader?.dismiss()
         if (error != 200 || !responseJsonObject.optBoolean("success")) {
            binding?.emailError?.visibility = View.VISIBLE
            return@callJson
         }

         isEmailEditMode = false
         binding?.emailTv?.text = email
         switchEmailMode()
      }

   }

   /**
    * Errors are cleared first, and each branch stops at its first failing check, so at most one
    * error is shown. Example: a 5-character ID shows value1Error and returns false without
    * checking the dates. Any other type passes, but verify never calls this with idType 0.
    */
   private fun validate(): Boolean {
      hideAllErrors()

      return when (idType) {
         1, 2 -> {
            val id = binding?.value1Et?.text?.toString() ?: ""

            when {
               id.length != 10 -> {
                  binding?.value1Error?.visibility = View.VISIBLE
                  false
               }
               // Only the display dates are checked; onConfirm always sets them together with
               // their Api forms.
               islamicDate.isEmpty() || gregorianDate.isEmpty() -> {
                  binding?.birthDateError?.visibility = View.VISIBLE
                  false
               }
               else -> {
                  true
               }
            }
         }
         3 -> {
            val passport = binding?.value1Et?.text?.toString() ?: ""

            when {
               passport.isEmpty() -> {
                  binding?.passportError?.visibility = View.VISIBLE
                  false
               }
               nationalityCode.isEmpty() -> {
                  binding?.nationalityError?.visibility = View.VISIBLE
                  false
               }
               else -> {
                  true
               }
            }
         }
         else -> {
            true
         }
      }
   }

   private fun hideAllErrors() {
      binding?.value1Error?.visibility = View.GONE
      binding?.birthDateError?.visibility = View.GONE
      binding?.passportError?.visibility = View.GONE
      binding?.nationalityError?.visibility = View.GONE
   }

   /**
    * The form always carries first_name, the type and the ID number, plus fields that depend on
    * the type. Example: idType 3 sends nationality_code and host_resident_type "3", with no birth
    * dates.
    */
   private fun verifyProfile() {
      actionSubmitVerification()
      showLoading()
      val map = hashMapOf<String, String>()
      map["first_name"] = g?.firstName() ?: ""

      when (idType) {
         1, 2 -> {
            map["birth_date"] = gregorianDateApi
            map["hijri_birth_date"] = islamicDateApi
         }
         3 -> {
            map["nationality_code"] = nationalityCode
         }
      }
      map["host_resident_type"] = idType.toString()
      map["host_identification_number"] = binding?.value1Et?.text?.toString() ?: ""

      // The HTTP status is not checked here; the outcome comes only from the body's success flag,
      // which counts as false when absent. Only JSONException is caught.
      Connect.getInstance().api("profile/update-new").bodyMap(map).callJson { responseJsonObject, error ->
            try {
               hideLoading()

               val message = responseJsonObject.optString("message")
               val success = responseJsonObject.optBoolean("success")

               // On success the profile is replaced by the returned "user" object, and its first
               // and last names are stored through Globals before the alert shows the server
               // message.
               if (success) {
                  statusVerification("success", null)

                  val user = responseJsonObject.optJSONObject("user")
                  model = Globals.getGson().fromJson(user?.toString(), ProfileModel::class.java)
                  isEditMode = false

                  g?.setUserData(DbContracts.TableUserData().firstName, model?.profile?.firstname)
                  g?.setUserData(DbContracts.TableUserData().lastName, model?.profile?.lastname)

                  val title = getString(R.string.successValidation)

                  activity?.let { Alert(it, null, message, title, null, null, true).show() }
                  setUserData()
               } else {
                  statusVerification("failure", message)
                  isEditMode = true

                  val title = getString(R.string.errorInValidation)

                  activity?.let { Alert(it, null, message, title, null, null, true).show() }
               }
               // Runs for both outcomes, so success shows the verified layout and failure keeps
               // the input form open.
               switchEditMode()
            } catch (e: JSONException) {
               e.printStackTrace()
            }
         }
   }

   /**
    * Stores each date in both display and API form. The label shows them as "islamic - gregorian".
    */
   @SuppressLint("SetTextI18n")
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

      binding?.birthDateTv?.text = "$islamicDate - $gregorianDate"
   }

   override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
   override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

   /**
    * Clears the ID error once the text reaches exactly 10 characters, matching validate. Shorter
    * text does not bring the error back until the next validate.
    */
   override fun afterTextChanged(s: Editable?) {
      if (s?.length == 10) binding?.value1Error?.visibility = View.GONE
   }
}
