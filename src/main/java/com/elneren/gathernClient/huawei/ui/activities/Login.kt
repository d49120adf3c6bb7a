/*
 * Collects a phone number and country code, and starts phone sign-in in one of two ways. For
 * country code "966" the number is posted to the backend "auth" endpoint, and a successful reply
 * opens VerificationCode. For any other code the same endpoint is called first, and on success
 * Firebase phone verification sends the SMS itself. If Firebase verifies the number at once, a
 * code is read from the Realtime Database "users" node and posted to "auth/verify", which sends a
 * returning user to HomePage after loading app data and a new user to SignUp. onClick must set
 * countryCode and mobileWithoutZero before any of these requests run, since they all read that
 * shared state.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.NewLoginBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.AppData
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.DbContracts
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.logAdjustEvent
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.setCustomMetrics
import com.elneren.gathernClient.huawei.helper.submitPhoneError
import com.elneren.gathernClient.huawei.helper.trigger
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class Login : BaseActivity() {
    /**
     * Digits only, without "+". Seeded from the country label in initReference and replaced when a
     * country is picked in onActivityResult.
     */
    private var countryCode = ""
    /**
     * Set by onClick to the typed number with at most one leading "0" removed. It is used in
     * request bodies, the database key and the Firebase phone string.
     */
    private var mobileWithoutZero = ""
    /**
     * Only the Firebase onCodeSent callback assigns this. The backend path passes whatever value
     * the field holds at that moment.
     */
    private var mVerificationId = ""
    private val TAG = "LoginActivity"
    /**
     * Holds the database value read in getToken_trusted before it is sent to "auth/verify".
     */
    private var REAL_TOKEN = ""
    /**
     * Never reassigned, so every "device" field sent to the backend carries this initial value.
     */
    private val playerId = ""
    private lateinit var binding: NewLoginBinding
    private lateinit var globals: Globals
    private var oneSignalValue = ""
    private var oneSignalKey = ""

    /**
     * Records the screen-entry event with type "phone". It runs once per onCreate.
     */
    private fun phoneTracking() {
        val map = HashMap<String, Any?>()
        map["type"] = "phone"
        "screen_enter_phone".trigger(map = map)
    }

    /**
     * Re-enables the button, restores its label and hides the spinner. It undoes showLoadingImage
     * and is called on almost every reply path, so the user can retry.
     */
    private fun hideLoadingImage() {
        binding.login.isEnabled = true
        binding.login.setText(R.string.enter)
        binding.loadingRequest.visibility = View.GONE
    }

    /**
     * Blanks the label so the spinner shows in its place, and disables the button so repeated taps
     * cannot send duplicate requests while one is in flight.
     */
    private fun showLoadingImage() {
        binding.login.isEnabled = false
        binding.login.text = ""
        binding.loadingRequest.visibility = View.VISIBLE
    }

    /**
     * binding must be inflated before initReference runs, because that method reads countryTv and
     * attaches listeners to the binding's views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomMetrics(this)
        binding = NewLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        globals = Globals(this)
        initReference()
        globals = Globals(this)
        globals.logFireBaseEvent("Android_Phone_Number_Page", null)
        phoneTracking()
    }

    /**
     * finishAffinity closes this activity and all those below it in the same task, so Back leaves
     * the app instead of returning to an earlier screen.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        this.finishAffinity()
    }

    /**
     * Handles clicks from the country picker, the clear button and the login button, chosen by
     * view id.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.countryCodeFrameLayout -> startActivityForResult(
                Intent(baseContext, SelectCountryCode::class.java),
                REQUEST_CODE_COUNTRY
            )
            R.id.clearPhone -> binding.userMobile.setText("")
            R.id.login -> {
                if (binding.userMobile.text.toString().isNotEmpty()) {
                    globals.logFireBaseEvent("Android_Login_Sign_up", null)
                    val mobile: String = binding.userMobile.text.toString()
                    // The non-empty check above makes substring(0, 1) safe. For example,
                    // "0501234567" becomes "501234567", while "00501" only loses one zero and
                    // becomes "0501".
                    mobileWithoutZero = if (mobile.substring(0, 1) == "0") {
                        mobile.substring(1)
                    } else {
                        mobile
                    }
                    // The event fires before any validation, so numbers that are rejected below
                    // are still recorded with "+" and the country code.
                    submitPhoneTracking(countryCode + mobileWithoutZero)
                    showLoadingImage()
                    // For "966" the length check uses the raw input, leading zero included. So
                    // "050123456" (9 characters) passes, while "50123456" (8) shows mobileErr.
                    // Other country codes skip any length check.
                    if (countryCode == "966") {
                        if (mobile.length > 8) {
                            sendSmsBackend()
                        } else {
                            hideLoadingImage()
                            binding.errorTv.visibility = View.VISIBLE
                            binding.errorTv.setText(R.string.mobileErr)
                        }
                    } else {
                        regesterUserInrealDataBase()
                    }
                } else {
                    binding.errorTv.visibility = View.VISIBLE
                    binding.errorTv.setText(R.string.enterMobile2)
                }
            }
        }
    }

    private fun submitPhoneTracking(phone: String) {
        val map = HashMap<String, Any?>()
        map["phone"] = "+$phone"
        "action_submit_phone".trigger(map = map)
    }

    /**
     * Posts the number to "auth". The callback hides the spinner first, so every outcome restores
     * the button. On success it saves the mobile number and device model, then opens
     * VerificationCode with the phone, country code and verification id.
     */
    private fun sendSmsBackend() {
        val map = HashMap<String, String>()
        map["mobile"] = mobileWithoutZero
        map["country_code"] = countryCode
        map["device"] = playerId
        map["source"] = App.source

        Connect.getInstance().api("auth")
            .bodyMap(map)
            .callJson { obj, statusCode: Int ->
                hideLoadingImage()
                if (obj.toString().isEmpty()) {
                    // submit error
                    submitPhoneError(statusCode.toString(), "UNKNOWN")
                    globals.errorToast()
                } else {
                    try {
                        // getString throws JSONException when "success" is absent, which lands in
                        // the catch below. A boolean true is coerced to the string "true", so both
                        // forms match.
                        if (obj.getString("success") == "true") {
                            globals.setUserData(DbContracts.TableUserData().mobile, mobileWithoutZero)
                            globals.setUserData(DbContracts.TableUserData().deviceMODEL, Build.MODEL)
                            val intent = Intent(baseContext, VerificationCode::class.java)
                            intent.putExtra("phone", mobileWithoutZero)
                            intent.putExtra("countryCode", countryCode)
                            intent.putExtra("mVerificationId", mVerificationId)
                            this@Login.mStartActivity(intent)
                        } else {
                            // submit error
                            submitPhoneError(statusCode.toString(), obj.toString())
                            hideLoadingImage()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // submit error
                        submitPhoneError(statusCode.toString(), e.toString())
                    }
                }
            }
    }

    /**
     * Sends the same body as sendSmsBackend. On success the spinner stays visible until a Firebase
     * callback hides it. On a non-success reply only the spinner is hidden, and no message is
     * shown.
     */
    private fun regesterUserInrealDataBase() {
        val map = HashMap<String, String>()
        map["mobile"] = mobileWithoutZero
        map["country_code"] = countryCode
        map["device"] = playerId
        map["source"] = App.source

        Connect.getInstance().api("auth").bodyMap(map)
            .callJson { obj: JSONObject, statusCode: Int ->
                if (obj.toString().isEmpty()) {
                    globals.errorToast()
                } else {
                    try {
                        if (obj.getString("success") == "true") {
                            sendSmsFireBases()
                        } else {
                            hideLoadingImage()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        globals.senError(e)
                        hideLoadingImage()
                        globals.errorToast()
                    }
                }
            }
    }

    /**
     * Reports whether the window's root view is on screen, and returns false if reaching it throws
     * a NullPointerException.
     */
    private fun isActive(): Boolean {
        return try {
            window.decorView.rootView.isShown
        } catch (nullPointer: NullPointerException) {
            nullPointer.printStackTrace()
            false
        }
    }

    /**
     * Builds the number as "+" followed by the country code and the stripped number, e.g. "+20"
     * and "1001234567" give "+201001234567". The 40-second timeout and the activity argument bind
     * the callbacks to this screen.
     */
    private fun sendSmsFireBases() {
        val phoneNumber = "+$countryCode$mobileWithoutZero"
        val timeOutDuration: Long = 40
        val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks =
            object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                // Takes the same route as the backend path, but with a real verification id for
                // VerificationCode to use.
                override fun onCodeSent(
                    verificationId: String,
                    token: PhoneAuthProvider.ForceResendingToken
                ) {
                    // Save verification ID so we can use it later
                    mVerificationId = verificationId
                    hideLoadingImage()
                    val intent = Intent(baseContext, VerificationCode::class.java)
                    intent.putExtra("phone", mobileWithoutZero)
                    intent.putExtra("countryCode", countryCode)
                    intent.putExtra("mVerificationId", mVerificationId)
                    this@Login.mStartActivity(intent)
                }

                // Reached when Firebase verifies the number without the user typing a code. It
                // continues through getToken_trusted, which sends a code read from the database to
                // the backend.
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                    hideLoadingImage()
                    getToken_trusted()
                }

                // Maps failures to messages. An invalid-credentials error (a malformed number)
                // shows worngNumber, a too-many-requests error shows exceddLimit, and anything
                // else shows enterValidNumber.
                override fun onVerificationFailed(e: FirebaseException) {
                    hideLoadingImage()
                    binding.errorTv.visibility = View.VISIBLE
                    if (e is FirebaseAuthInvalidCredentialsException) {
                        binding.errorTv.setText(R.string.worngNumber)
                    } else if (e is FirebaseTooManyRequestsException) {
                        binding.errorTv.setText(R.string.exceddLimit)
                    } else {
                        binding.errorTv.setText(R.string.enterValidNumber)
                    }
                }
            }
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
            phoneNumber,  // Phone number to verify
            timeOutDuration,  // Timeout duration
            TimeUnit.SECONDS,  // Unit of timeout
            this,  // Activity (for callback binding)
            callbacks
        )
    }

    /**
     * Reads once through a single-value listener, so the listener fires for one result and does
     * not keep watching the node. If the read is cancelled, only an error toast appears.
     */
    private fun getToken_trusted() {
        val database = FirebaseDatabase.getInstance()
        val myRef = database.getReference("users")
        // The key is the country code plus the number without "+" or a leading zero, e.g.
        // "966501234567". The stored value is used as the verification code. If the node is
        // missing, nothing further happens.
        myRef.child(countryCode + mobileWithoutZero).addListenerForSingleValueEvent(object :
            ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (dataSnapshot.value != null) {
                    // toString turns a numeric node into its decimal text, so both numbers and
                    // strings arrive as a code string.
                    REAL_TOKEN = dataSnapshot.value.toString()
                    verifyingTrustedUser(REAL_TOKEN)
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                globals.errorToast()
            }
        })
    }

    /**
     * Sends the raw field text, including any leading zero rather than mobileWithoutZero, together
     * with the country code, the code and the location. The reply is routed by "success" and
     * "is_new".
     */
    private fun verifyingTrustedUser(real_token: String) {
        showLoadingImage()
        val map = HashMap<String, String>()
        map["mobile"] = binding.userMobile.text.toString()
        map["country_code"] = countryCode
        map["code"] = real_token
        map["lat"] = globals.lat()
        map["lng"] = globals.lng()
        Connect.getInstance().api("auth/verify")
            .bodyMap(map)
            .callJson { resObject: JSONObject, statusCode: Int ->
                var firstName = ""
                var lastName = ""
                var email = ""
                var accessToken = ""
                if (resObject.toString().isEmpty()) {
                    globals.errorToast()
                }
                try {
                    val status: String = resObject.getString("success")
                    // optBoolean yields false when "is_new" is missing, so a reply without it is
                    // treated as a returning user.
                    val isNewUser = resObject.optBoolean("is_new")
                    if (status == "true") {
                        if (!isNewUser) {
                            // if user register before
                            try {
                                // If any profile field is missing, the JSONException stops parsing
                                // there. That field and every later one keep their initial values,
                                // and those values are still saved below.
                                val jObj = JSONObject(
                                    resObject.toString()
                                )
                                val dataObj = jObj.getJSONObject("data")
                                val profileObj = dataObj.getJSONObject("profile")
                                firstName = profileObj.getString("firstname")
                                lastName = profileObj.getString("lastname")
                                email = dataObj.getString("email")
                                accessToken = dataObj.getString("access_token")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                globals.senError(e)
                            }
                            // Sign-in state, names, email and token are stored before app data is
                            // requested, so they persist even if callAppData fails.
                            Repository.setSingedState(1)
                            globals.setUserData(DbContracts.TableUserData().firstName, firstName)
                            globals.setUserData(DbContracts.TableUserData().lastName, lastName)
                            globals.setUserData(DbContracts.TableUserData().email, email)
                            globals.setToken(accessToken)
                            // Only a successful app-data reply finishes this screen and opens
                            // HomePage. Otherwise the spinner stays visible and nothing navigates.
                            // Any parsing exception is caught here.
                            Repository.callAppData { appObj: JSONObject, appStatusCode: Int ->
                                try {
                                    val appData: AppData = Globals.getGson()
                                        .fromJson(appObj.toString(), AppData::class.java)
                                    if (appData.success == true) {
                                        // A missing agreement block leaves both flags false and
                                        // the message empty.
                                        App.userAgreement = appData.moiAgreement?.userAgreement ?: false
                                        App.showAgreement = appData.moiAgreement?.showAgreement ?: false
                                        App.messageAgreement = appData.moiAgreement?.messageAgreement ?: ""
                                        Repository.setAppData(appObj.toString())
                                        logAdjustEvent("2dpyd1")
                                        // finish is called before the next start, so Login does
                                        // not remain on the back stack beneath HomePage.
                                        finish()
                                        this@Login.mStartActivity(
                                            Intent(baseContext, HomePage::class.java)
                                        )
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            // A new user goes to SignUp, which receives only the country code.
                            hideLoadingImage()
                            val intent = Intent(baseContext, SignUp::class.java)
                            intent.putExtra("country_code", countryCode)
                            this@Login.mStartActivity(intent)
                        }
                    } else {
                        hideLoadingImage() // if we found not success here we stop loading (hide it)
                        try {
                            // optString gives an empty string when "msg" is absent, so no toast is
                            // shown.
                            val msg = resObject.optString("msg")
                            if (msg.isNotEmpty()) {
                                globals.myToast(msg)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            globals.senError(e)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    globals.senError(e)
                    hideLoadingImage()
                }
            }
    }

    /**
     * Loads the two button backgrounds once, takes the default country code from the label, and
     * wires the text watcher and the focus listener.
     */
    private fun initReference() {
        val res = resources
        val disableBtn = ResourcesCompat.getDrawable(
            res,
            R.drawable.shape_disabled_btn,
            null
        )
        val shapeDrawable = ResourcesCompat.getDrawable(
            res,
            R.drawable.shape_color_primary_radius10, null
        )
        // For example, a label of "+966" gives "966".
        countryCode = binding.countryTv.text.toString().replace("+", "")

        // region Text Watcher
        binding.userMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Every edit hides the error text. The background swap is only visual: the button
                // stays clickable, and onClick itself handles an empty field.
                binding.errorTv.visibility = View.GONE
                if (binding.userMobile.text.toString().isNotEmpty()) {
                    binding.clearPhone.visibility = View.VISIBLE
                    binding.login.background = shapeDrawable
                } else {
                    binding.clearPhone.visibility = View.GONE
                    binding.login.background = disableBtn
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // endregion

        binding.userMobile.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                binding.userMobile.background = if (hasFocus) {
                    // A focused field gets a 1-unit primary-colour border with corners from
                    // globals.getScreenDpi(5). Unfocused, it keeps the same corners with no
                    // border.
                    globals.shape(
                        R.color.mywhite,
                        globals.getScreenDpi(5),
                        1,
                        R.color.colorPrimary
                    )
                } else {
                    globals.shape(R.color.mywhite, globals.getScreenDpi(5), 0, 0)
                }
            }
    }

    /**
     * Acts only on the picker's own request code, a RESULT_OK result and non-null data. Missing
     * extras fall back to "" for the number and 0 for the flag.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_COUNTRY && resultCode == RESULT_OK && data != null) {
            if (data.extras != null) {
                val countryNumber: String = data.extras?.getString("countryNumber") ?: ""
                val flagId: Int = data.extras?.getInt("countryImage") ?: 0
                binding.countryTv.text = "+$countryNumber"
                // The "966" hint differs from the one shown for every other country, matching the
                // separate validation in onClick.
                if (countryNumber == "966") {
                    binding.userMobile.setHint(R.string.xxxxxxxxx)
                } else {
                    binding.userMobile.setHint(R.string.xxxxotherHint)
                }
                countryCode = countryNumber
                binding.flagIv.setImageResource(flagId)
                // Reloads the flag through Picasso with caching off. Picasso rejects a zero
                // resource id with IllegalArgumentException, which happens when the flag extra was
                // missing, and that exception is caught here.
                try {
                    Picasso.get().load(flagId)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .into(binding.flagIv)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        /**
         * Links the country-picker launch in onClick to the result handled in onActivityResult.
         */
        private const val REQUEST_CODE_COUNTRY = 5
    }
}
