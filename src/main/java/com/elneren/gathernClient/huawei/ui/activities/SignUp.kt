/*
 * Collects a first name and email to finish a user's registration, then moves on to the home
 * screen once the server and app data both confirm it. onCreate reads the country_code extra,
 * builds the consent sentence with clickable privacy and terms links, and adds a watcher that
 * trims leading spaces from the first name. The sign-up button goes through onClick, which
 * validates the fields before profileNewUser posts to "auth/complete". A successful reply saves
 * the token, user id and name fields through Globals and then loads app data. HomePage starts only
 * after that second call succeeds; server validation errors are joined into a toast.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.SignUpBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.AppData
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.DbContracts
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.logAdjustEvent
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.setCustomMetrics
import com.elneren.gathernClient.huawei.helper.trigger
import com.elneren.gathernClient.huawei.ui.graphFragments.TermsAndPrivacyFrag
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONException

@Instrumented
class SignUp : BaseActivity() {
    private lateinit var binding: SignUpBinding
    /**
     * Never reassigned, so the "device" field in profileNewUser always carries this value.
     */
    private val playerId = ""
    /**
     * Filled by id() from the launching intent; stays empty when no extra is passed.
     */
    private var country_code = ""
    private val TAG = "NewSignUp"
    private lateinit var globals: Globals

    /**
     * Only the first-name field gets a watcher; the email field is sent as typed.
     */
    private fun setupListeners() {
        binding.firstName.mEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // strip a leading space from the first name
            override fun afterTextChanged(s: Editable?) {
                // setText here fires afterTextChanged again, so several leading spaces go one per
                // pass, e.g. "  Ali" becomes " Ali" and then "Ali", and the recursion stops once
                // the first char is not a space.
                val arr = s.toString().toCharArray()
                if (arr.isNotEmpty()) {
                    if (arr[0] == ' ') {
                        // Because arr[0] was checked, the first space in the string is the leading
                        // one being removed.
                        val tmpStr = s.toString().replaceFirst(" ", "")
                        binding.firstName.mEditText?.setText(tmpStr)
                    }
                }
            }

        })
    }

    /**
     * binding must be inflated and globals created before id, initReference and setupListeners
     * run, since all of them and the later click handlers use these fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomMetrics(this)
        binding = SignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        globals = Globals(this)
        id()
        initReference()
        globals.logFireBaseEvent("Android_Personal_Info_Page", null)
        setupListeners()
    }


    private fun id() {
        // Without extras country_code keeps its empty default and is still sent in the request.
        if (intent.extras != null) {
            country_code = intent.extras?.getString("country_code") ?: ""
        }
    }


    /**
     * Builds the completion request from the form values plus location, mobile and device data
     * held by Globals and App.
     */
    private fun profileNewUser(fName: String, mail: String) {
        // Disabling the button here stops a second tap from sending another request while this one
        // is in flight.
        showLoadingImage()
        val uriUrl = "auth/complete"
        val map = HashMap<String, Any?>().apply {
            put("source", "Android${globals.version()}")
            put("device", playerId)
            put("lat", globals.lat())
            put("lng", globals.lng())
            put("mobile", globals.mobile())
            put("country_code", country_code)
            put("first_name", fName)
            // The form has no last-name field, so an empty last name is always sent.
            put("last_name", "")
            put("email", mail)
            put("device_id", App.deviceId)
        }
        Connect.getInstance()
            .api(uriUrl)
            .bodyMap(map)
            .callJson { resOb, _ ->
                hideLoadingImage()
                try {
                    // optString turns a boolean true into "true", so both a JSON boolean and the
                    // string "true" count as success.
                    val success = resOb.optString("success") == "true"
                    if (success) {
                        globals.setIsNewUser()
                        globals.sendWebEngageEvent("Registration", null)
                        Repository.setSingedState(1)

                        val dataOb = resOb.optJSONObject("data")

                        // A missing data object or city gives 0 as the default city.
                        globals.setDefaultCity(dataOb?.optInt("current_city") ?: 0)
                        val profile = dataOb?.optJSONObject("profile")
                        val userToken = dataOb?.optString("access_token") ?: ""
                        val userEmail = dataOb?.optString("email") ?: ""
                        val userFirstName = profile?.optString("firstname") ?: ""
                        val userLastName = profile?.optString("lastname") ?: ""
                        // If data is missing the nullable Int prints as "null"; if only id is
                        // missing optInt gives 0, so userId is "0".
                        val userId = dataOb?.optInt("id").toString()

                        globals.setUserData(DbContracts.TableUserData().firstName, userFirstName) //set first name
                        globals.setUserData(DbContracts.TableUserData().lastName, userLastName) // set last name
                        globals.setUserData(DbContracts.TableUserData().email, userEmail) // set email

                        globals.setToken(userToken) // save token
                        globals.setClientUID(userId) // save user id
                        Repository.callAppData(null)
                        hideLoadingImage()
                        globals.webEngageLogInSignUp()
                        // Only this callback drives navigation; when success is not true nothing
                        // is shown and the user stays here with the button already re-enabled.
                        Repository.callAppData {res,_->
                            try {
                                val data = Globals.getGson().fromJson(res.toString(), AppData::class.java)
                                if (data.success == true) {
                                    // Missing agreement data falls back to false flags and an
                                    // empty message.
                                    App.userAgreement = data.moiAgreement?.userAgreement ?: false
                                    App.showAgreement = data.moiAgreement?.showAgreement ?: false
                                    App.messageAgreement =
                                        data.moiAgreement?.messageAgreement ?: ""

                                    Repository.setAppData(res.toString())
                                    // finish only marks the activity to close, so the lines below
                                    // still run and HomePage is started with SignUp gone from the
                                    // back stack.
                                    finish()
                                    logAdjustEvent("rudnk5")
                                    statusCompleteRegistration(userId)
                                    this@SignUp.mStartActivity(
                                        Intent(
                                            baseContext,
                                            HomePage::class.java
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        // Collects every message in the per-field arrays into one toast, e.g.
                        // {"first_name":["A"],"email":["B","C"]} gives "A\nB\nC\n".
                        val stringBuilder = StringBuilder()
                        val errors = resOb.optJSONObject("errors")


                        if (errors != null && errors.has("first_name")) {
                            for (i in 0 until (errors.optJSONArray("first_name")?.length() ?: 0))
                                stringBuilder.append(
                                    errors.optJSONArray("first_name")?.optString(i)
                                ).append("\n")
                        }

                        if (errors != null && errors.has("last_name")) {
                            for (i in 0 until (errors.optJSONArray("last_name")?.length() ?: 0))
                                stringBuilder.append(
                                    errors.optJSONArray("last_name")?.optString(i)
                                ).append("\n")
                        }

                        if (errors != null && errors.has("email")) {
                            for (i in 0 until (errors.optJSONArray("email")?.length() ?: 0))
                                stringBuilder.append(errors.optJSONArray("email")?.optString(i))
                                    .append("\n")
                        } else {
                            val errorsMessage = resOb.optString("errors")
                            if (errorsMessage != "null")
                                globals.myToast(errorsMessage)
                        }


                        if (stringBuilder.isNotEmpty())
                            globals.myToast(stringBuilder.toString())
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
    }

    /**
     * Reverses showLoadingImage by restoring the button label and enabled state and hiding the
     * progress view.
     */
    private fun hideLoadingImage() {
        binding.signUp.setText(R.string.enterNow)
        binding.signUp.isEnabled = true
        binding.loadingRequest.visibility = View.GONE
    }

    private fun showLoadingImage() {
        binding.signUp.text = ""
        binding.signUp.isEnabled = false
        binding.loadingRequest.visibility = View.VISIBLE
    }

    /**
     * Sets up the consent line so the privacy and terms phrases are underlined, bold and open
     * TermsAndPrivacy with the matching titleFlag.
     */
    private fun initReference() {
        binding.firstName.hideError(binding.errorFirstNameTv)
        binding.email.hideError(binding.errorEmailTv)

        val text1 = getString(R.string.SignText1)
        val textprivacy = getString(R.string.SignTextPrivacy)
        val text2 = getString(R.string.SignText2)
        val textTerms = getString(R.string.SignTextTerms)
        // The four strings are joined with single spaces, so if text1 has 10 chars the privacy
        // phrase starts at index 11.
        val str = "$text1 $textprivacy $text2 $textTerms"

        val spannableString = SpannableString(str)


        val privacyFlag = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val myIntent = Intent(
                    baseContext,
                    TermsAndPrivacy::class.java
                )
                myIntent.putExtra("titleFlag", TermsAndPrivacyFrag.PRIVACY_POLICY)
                this@SignUp.mStartActivity(myIntent)
            }
        }

        val termsFlag = object : ClickableSpan() {
            override fun onClick(widget: View) {

                val myIntent = Intent(
                    baseContext,
                    TermsAndPrivacy::class.java
                )
                myIntent.putExtra("titleFlag", TermsAndPrivacyFrag.TERMS)
                this@SignUp.mStartActivity(myIntent)
            }
        }

        // indexOf finds the first occurrence, so if the privacy or terms phrase also appears in an
        // earlier part, the spans are placed on that earlier text instead.
        spannableString.setSpan(
            UnderlineSpan(),
            str.indexOf(textprivacy),
            str.indexOf(textprivacy) + textprivacy .length , 0
        )
        spannableString.setSpan(
            privacyFlag,
            str.indexOf(textprivacy),
            str.indexOf(textprivacy) + textprivacy.length , 0
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            str.indexOf(textprivacy),
            str.indexOf(textprivacy) + textprivacy .length , 0
        )

        spannableString.setSpan(
            UnderlineSpan(),
            str.indexOf(textTerms),
            str.indexOf(textTerms) + textTerms.length , 0
        )
        spannableString.setSpan(
            termsFlag,
            str.indexOf(textTerms),
            str.indexOf(textTerms) + textTerms.length , 0
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            str.indexOf(textTerms),
            str.indexOf(textTerms) + textTerms.length , 0
        )


        // LinkMovementMethod is what passes taps to the ClickableSpan objects; without it the
        // links show styling but do not respond.
        binding.termsTv.text = spannableString
        binding.termsTv.isClickable = true
        binding.termsTv.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Sends the completion event with the user id saved from the sign-up reply.
     */
    private fun statusCompleteRegistration(userId: String) {
        val params =
            HashMap<String, Any?>().apply {
                put("type", "phone")
                put("user_id", userId)
            }
        "status_complete_registration".trigger(false, params)
    }


    /**
     * Public with a single View parameter, the signature that layout onClick attributes need.
     */
    fun back(view: View) {
        finish()
    }


    /**
     * Handles the sign-up button; a request is sent only when both fields pass the checks below.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.signUp -> {
                val firstName = binding.firstName.text.toString()
                val email = binding.email.text.toString()
                val emailValidation =
                    email.contains("@") && email.contains(".") && email.length > 4
                if (firstName.isNotEmpty() && email.isNotEmpty() && emailValidation) {
                    profileNewUser(firstName, email)
                    globals.logFireBaseEvent("Android_Sign_up_Now", null)
                } else {
                    // Only one error is shown per tap, and the first name is checked first; an
                    // empty email and a malformed email both show the same emailErr text.
                    if (firstName.isEmpty()) {
                        binding.errorFirstNameTv.visibility = View.VISIBLE
                        binding.errorFirstNameTv.setText(R.string.firstNameErr2)
                    } else {
                        if (email.isEmpty()) {
                            binding.errorEmailTv.visibility = View.VISIBLE
                            binding.errorEmailTv.setText(R.string.emailErr)
                        } else {
                            binding.errorEmailTv.visibility = View.VISIBLE
                            binding.errorEmailTv.setText(R.string.emailErr)
                        }
                    }
                }
            }
        }
    }
}
