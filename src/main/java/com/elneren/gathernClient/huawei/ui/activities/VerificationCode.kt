/*
 * Drives the phone one-time-code screen. It reads the phone number, country code and Firebase
 * verification id from the launching intent, checks the typed code, and routes the user onward.
 * For country code 966 a four-digit code goes straight to the backend "auth/verify" endpoint.
 * Other numbers use a six-digit code that Firebase phone auth confirms first; a value stored under
 * the number in the Firebase "users" node is then sent to the same endpoint. A known user gets
 * profile, token and app data stored before HomePage opens, a new user goes to SignUp, and the
 * isCounting flag shared by setTimer and reSendCode blocks resends until the countdown ends.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.VerificationCodeBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.AppData
import com.elneren.gathernClient.huawei.dataModel.LoginModel
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.DbContracts.TableUserData
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.Pref
import com.elneren.gathernClient.huawei.helper.getAppDataModel
import com.elneren.gathernClient.huawei.helper.getGson
import com.elneren.gathernClient.huawei.helper.logAdjustEvent
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.setAvatar
import com.elneren.gathernClient.huawei.helper.setCustomMetrics
import com.elneren.gathernClient.huawei.helper.toSecondText
import com.elneren.gathernClient.huawei.helper.trigger
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * Activity for entering the verification code; onClick, editPhoneNumber and reSendCode are public
 * and take a View so they can be bound as click handlers.
 */
@Instrumented
class VerificationCode : BaseActivity() {
    private lateinit var g: Globals
    private lateinit var binding: VerificationCodeBinding
    /**
     * True while the resend countdown runs; reSendCode ignores taps while it is set, and onFinish
     * clears it.
     */
    private var isCounting: Boolean = false
    /**
     * Holds the latest timer started by setTimer, so onDestroy can stop it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Counts resends on this screen; reported as retry_count in the verify-phone event.
     */
    private var retryCount = 0
    private val repo: Repository = Repository
    /**
     * Filled by getId. It is joined with countryCode without a plus for the Firebase database
     * path, and with a leading plus for Firebase phone auth.
     */
    private var mobile = ""
    private var countryCode = ""
    /**
     * Firebase verification session id, first from the intent and replaced by onCodeSent after a
     * Firebase resend; confirmCodeFireBase pairs it with the typed code.
     */
    private var mVerificationId = ""
    private val pref = Pref.getPref()
    /**
     * Tag passed to logs when the app data response arrives.
     */
    var TAG = "VerificationCode12"


    /**
     * getId must run before initReference, because the hint text and the code length filter both
     * depend on countryCode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomMetrics(this)
        binding = VerificationCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        g = Globals(this)
        getId()
        initReference()
        setTimer()

        // The timeout from app data replaces the 120-second default only when the model and field
        // are non-null. The first countdown has already started with the previous value, so the
        // new one applies to later resends and to the Firebase verification timeout.
        val appDataModel = getAppDataModel()
        timeOut = appDataModel?.timeout ?: timeOut
        g.logFireBaseEvent("Android_Verification_Code_Page", null)
        screen_login_otp()
    }

    /**
     * Cancelling stops onTick and onFinish from updating the binding after the activity is gone.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Builds a phone credential from the stored verification id and the typed code, then signs in
     * with it. On success the flow continues in getToken. On failure the button is restored and
     * the error reported, and only an invalid-credential error shows the wrong-code message.
     */
    private fun confirmCodeFireBase(code: String) {
        val firebaseAuth = FirebaseAuth.getInstance()
        val credential = PhoneAuthProvider.getCredential(mVerificationId, code)
        firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // Signing in to Firebase alone does not finish login; the backend still has to
                    // accept the value read by getToken.
                    getToken()
                } else {
                    hideLoadingImage()
                    statusSignInError(task.exception.toString())
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        binding.errorTv.visibility = View.VISIBLE
                        binding.errorTv.text = "كود التحقق غير صحيح"
                    }
                }
            }
    }

    /**
     * Missing extras become empty strings, so later string concatenations never produce "null".
     */
    private fun getId() {
        val bundle = intent.extras
        mobile = bundle?.getString("phone") ?: ""
        countryCode = bundle?.getString("countryCode") ?: ""
        mVerificationId = bundle?.getString("mVerificationId") ?: ""
    }

    /**
     * Reads the node users/<countryCode><mobile> once; for example "20" and "1001234567" read
     * users/201001234567. A non-null value is turned into a string and sent as the code to
     * verifyingUserCode. A null value or a cancelled read only hides the loading state and shows
     * no message.
     */
    private fun getToken() {
        val database = FirebaseDatabase.getInstance()
        val myRef = database.getReference("users")
        myRef.child(countryCode + mobile).addListenerForSingleValueEvent(object :
            ValueEventListener {

            override fun onCancelled(databaseError: DatabaseError) {
                hideLoadingImage()
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (dataSnapshot.value != null) {
                    val userCode = dataSnapshot.value.toString()
                    verifyingUserCode(userCode)
                } else {
                    hideLoadingImage()
                }
            }
        })
    }

    /**
     * The action_verify_otp event fires on every verify tap, even with an empty field. Non-empty
     * text shows the loading state and goes to verifyCode; empty text shows the typeCorrectCode
     * error instead.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.verify -> {
                actionVerifyOtp()
                if (binding.codeEt.text != null && binding.codeEt.text.toString().isNotEmpty()) {
                    g.logFireBaseEvent("Android_Verify", null)


                    val otp = binding.codeEt.text.toString()
                    showLoadingImage()
                    verifyCode(otp)
                } else {
                    statusSignInError("empty otp")
                    binding.errorTv.visibility = View.VISIBLE
                    binding.errorTv.setText(R.string.typeCorrectCode)
                }
            }
            R.id.clearPhoneIV -> binding.codeEt.setText("")
        }
    }

    /**
     * Reverses showLoadingImage; each failure path calls it so the verify button becomes usable
     * again.
     */
    private fun hideLoadingImage() {
        binding.verify.isEnabled = true
        binding.verify.text = (getString(R.string.verify))
        binding.loadingRequest.visibility = View.GONE
    }

    /**
     * For language "ar" the plus goes after the digits. For example, 966 and 500000000 show
     * "966500000000+", and other languages show "+966500000000".
     */
    private fun initReference() {
        val mobileToShow = if (g.selectedLang() == "ar") countryCode + mobile + "+" else "+" +
                countryCode + mobile
        val hint =
            getString(R.string.typeCode) + " \n" + getString(R.string.sentTo) + " \n( " + mobileToShow + " )"
        binding.hintTv.text = hint

        // These length caps match verifyCode's length check, 4 digits for 966 and 6 otherwise, so
        // longer codes cannot be typed.
        if (countryCode == "966") {
            binding.codeEt.hint = "1 2 3 4"
            binding.codeEt.filters = arrayOf<InputFilter>(LengthFilter(4))
        } else {
            binding.codeEt.hint = "1 2 3 4 5 6"
            binding.codeEt.filters = arrayOf<InputFilter>(LengthFilter(6))
        }
        binding.codeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each edit hides the previous error, and the clear button shows only while the field
            // has text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.errorTv.visibility = View.GONE
                if (binding.codeEt.text != null && binding.codeEt.text.toString().isNotEmpty()) {
                    binding.clearPhoneIV.visibility = View.VISIBLE
                } else {
                    binding.clearPhoneIV.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Redraws the field background on focus change: a border of width 1 in the primary color
        // when focused, and none otherwise.
        binding.codeEt.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
            binding.codeEt.background = if (hasFocus) {
                g.shape(
                    R.color.mywhite,
                    g.getScreenDpi(5),
                    1,
                    R.color.colorPrimary
                )
            } else {
                g.shape(
                    R.color.mywhite,
                    g.getScreenDpi(5),
                    0,
                    0
                )
            }
        }

    }

    /**
     * Counts and logs the resend, restarts the countdown, then picks the same channel verifyCode
     * expects: backend SMS for 966, Firebase for other codes.
     */
    private fun resendCode() {
        retryCount++
        actionResendOtp()
        setTimer()
        if (countryCode == "966") sendSmsBackend() else sendSmsFireBases()
    }

    /**
     * Asks Firebase for a new code. onCodeSent stores the new verification id, so a later
     * confirmCodeFireBase uses the fresh session, and shows a toast. Both failure branches and
     * onVerificationCompleted leave the screen as it is.
     */
    private fun sendSmsFireBases() {

        val phoneNumber = "+$countryCode$mobile"

        val mCallBack: OnVerificationStateChangedCallbacks =
            object : OnVerificationStateChangedCallbacks() {

                override fun onVerificationFailed(e: FirebaseException) {
                    if (e is FirebaseAuthInvalidCredentialsException) {

                    } else if (e is FirebaseTooManyRequestsException) {

                    }
                }

                override fun onCodeSent(
                    verificationId: String,
                    token: ForceResendingToken
                ) {
                    mVerificationId = verificationId
                    g.myToast(getString(R.string.suceesResent))
                }

                override fun onVerificationCompleted(credential: PhoneAuthCredential) {}
            }
        // timeOut seconds serve as the Firebase auto-retrieval timeout, the same value that drives
        // the on-screen countdown.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
            phoneNumber,
            timeOut.toLong(),
            TimeUnit.SECONDS,
            this,
            mCallBack
        )
    }

    //phone number region

    fun sendSmsBackend() {
        // If the version lookup throws, versionName stays empty and the source is sent as just
        // "Android".
        var versionName = ""
        try {
            versionName = baseContext.packageManager
                .getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            g.senError(e)
        } catch (e: NullPointerException) {
            e.printStackTrace()
            g.senError(e)
        }
        val body = HashMap<String?, Any?>()
        body["mobile"] = mobile
        body["country_code"] = countryCode
        // Sends the device's Firebase token from the repository with the resend request.
        body["device"] = repo.getFireBaseToken()
        body["source"] = "Android$versionName"
        // Only a "success" string equal to "true" shows the resent toast; other replies, or a
        // reply without that key, are silent apart from the stack trace.
        Connect.getInstance().api("auth").bodyMap(body).callJson { json, _ ->
            try {
                val success = json.getString("success")
                if (success == "true") {
                    g.myToast(getString(R.string.resent))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * ORs the underline flag into the existing paint flags, keeping the others, to mark the resend
     * hint as tappable.
     */
    private fun setLine() {
        binding.resendHintTv.paintFlags =
            binding.resendHintTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * Replaces the whole flag set with a fixed value, which drops the underline added by setLine.
     */
    private fun removeLine() {
        binding.resendHintTv.paintFlags = 64
    }

    /**
     * Grays the resend hint, shows the timer text and starts a countdown of timeOut seconds that
     * ticks once per second. For example, timeOut 120 gives 120000 ms.
     */
    private fun setTimer() {
        removeLine()
        binding.timerTV.visibility = View.VISIBLE
        binding.resendHintTv.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.gray_text,
                null
            )
        )
        binding.timerTV.text = timeOut.toSecondText()
        isCounting = true
        // set timer
        countDownTimer = object : CountDownTimer((timeOut * 1000).toLong(), 1000) {

            // Seconds are tracked in this counter rather than derived from millisUntilFinished,
            // and it never goes below 0. From 120, the first tick shows 119.
            var interval = timeOut

            override fun onTick(millisUntilFinished: Long) {
                if (interval > 0) {
                    interval -= 1
                    binding.timerTV.text = interval.toSecondText()
                }
            }

            // When time runs out, the hint is underlined and darkened, the timer is hidden, and
            // isCounting is cleared so reSendCode can resend.
            override fun onFinish() {
                setLine()
                binding.timerTV.visibility = View.GONE
                binding.resendHintTv.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.textBlackColor,
                        null
                    )
                )
                isCounting = false
            }
        }.start()
    }

    /**
     * Disabling the button stops a second tap from starting a parallel verification while one is
     * in flight.
     */
    private fun showLoadingImage() {
        binding.verify.isEnabled = false
        binding.loadingRequest.visibility = View.VISIBLE
        binding.verify.text = ""
    }

    /**
     * Reports a phone sign-in failure through trigger, with the given error id.
     */
    private fun statusSignInError(errorId: String?) {
        val bundle: HashMap<String, Any?> = HashMap()
        bundle["type"] = "phone"
        bundle["error_id"] = errorId
        "status_successfully_sign_in".trigger(false, bundle)
    }

    private fun statusSuccessfullySignIn(userId: String?) {
        val bundle: HashMap<String, Any?> = HashMap()
        bundle["type"] = "phone"
        bundle["user_id"] = userId
        "status_successfully_sign_in".trigger(false, bundle)
    }

    /**
     * errorId and errorMsg are added only when non-null, so success calls pass nulls and send only
     * the type, retry count and phone. The phone comes from repo.mobile(), not from the mobile
     * field.
     */
    private fun statusSuccessfullyVerifyPhone(errorId: String?, errorMsg: String?) {
        val bundle: HashMap<String, Any?> = HashMap()
        bundle["type"] = "phone"
        bundle["retry_count"] = retryCount
        errorId?.let { bundle["error_id"] = it }
        errorMsg?.let { bundle["errror_message"] = it }
        bundle["phone"] = repo.mobile()
        "status_successfully_verify_phone".trigger(false, bundle)
    }

    private fun screen_login_otp() {
        "screen_login_otp".trigger()
    }

    /**
     * Logs the resend tap with an empty type.
     */
    private fun actionResendOtp() {
        val bundle: HashMap<String, Any?> = HashMap()
        bundle["type"] = ""
        "action_resend_otp".trigger(false, bundle)
    }

    /**
     * Logs the verify tap with an empty type.
     */
    private fun actionVerifyOtp() {
        val bundle: HashMap<String, Any?> = HashMap()
        bundle["type"] = ""
        "action_verify_otp".trigger(false, bundle)
    }

    private var oneSignalKey: String = ""
    private var oneSignalValue: String = ""
    /**
     * Countdown and Firebase timeout in seconds; stays 120 unless app data gives a timeout.
     */
    private var timeOut = 120

    /**
     * Accepts only the length the country's channel uses. For example, 966 with "1234" goes to the
     * backend, 20 with "123456" goes to Firebase, and 966 with "123456" or 20 with "1234" shows
     * the error and restores the button.
     */
    private fun verifyCode(code: String) {
        if (countryCode == "966" && code.length == 4) // sms backend codes
            verifyingUserCode(code)
        else if (countryCode != "966" && code.length == 6) // firebase codes
            confirmCodeFireBase(code)
        else {
            statusSignInError("wrong code $code country code $countryCode")
            binding.errorTv.visibility = View.VISIBLE
            binding.errorTv.text = "يجب كتابة الكود بشكل صحيح"
            hideLoadingImage()
        }
    }

    /**
     * The argument is either the typed backend code or the value read from the Firebase users
     * node; both go to auth/verify as "code". The body also carries lat and lng, read from the
     * prefs keys "lat" and "lon".
     */
    private fun verifyingUserCode(validCodeOrFireBaseToken: String) {
        val body = HashMap<String?, Any?>()
        body["mobile"] = mobile
        body["country_code"] = countryCode
        body["code"] = validCodeOrFireBaseToken
        body["lat"] = pref.getString("lat")
        body["lng"] = pref.getString("lon")
        Connect.getInstance().api("auth/verify").bodyMap(body)
            .callJson { objectBack: JSONObject, code: Int ->
                try {
                    // userAgreement is taken from the login reply before any branching, so it is
                    // set even when success is false.
                    val api: LoginModel = getGson().fromJson(
                        objectBack.toString(),
                        LoginModel::class.java
                    )
                    /** Set User Agreement **/
                    App.userAgreement = api.userAgreement ?: false


                    // success is compared as the string "true", and a missing value becomes "",
                    // which takes the failure branch.
                    val success = api.success ?: ""
                    val isNew = api.isNew ?: false

                    if (success == "true") {
                        // Existing account: profile fields are copied out of the reply, and each
                        // field falls back to 0 or "" when it is missing.
                        if (!isNew) { // Old User
                            logAdjustEvent("2dpyd1")
                            var currentCity = 0
                            var clientUid = ""
                            var firstName = ""
                            var lastName = ""
                            var email = ""
                            var mToken = ""
                            var avatar = ""
                            var chatAccessToken = ""
                            try {
                                currentCity = api.data?.currentCity ?: 0
                                g.setDefaultCity(currentCity)
                                clientUid = api.data?.id?.toString() ?: ""
                                firstName = api.data?.profile?.firstname ?: ""
                                lastName = api.data?.profile?.lastname ?: ""
                                email = api.data?.email ?: ""
                                mToken = api.data?.accessToken ?: ""
                                avatar = api.data?.avatar ?: ""

                                /** Protocol of Chat */
                                api.data?.chatAccessToken?.let {
                                    chatAccessToken = it
                                }
                                // The chat token is stored even when the reply had none, in which
                                // case it is empty.
                                Repository.setChatToken(chatAccessToken)
                                setAvatar(avatar)


                            } catch (e: JSONException) {
                                e.printStackTrace()
                                hideLoadingImage()
                                statusSignInError(code.toString())

                            }
                            // Signed-in state, client id, names, email, mobile and token are saved
                            // after the try block, whatever it did.
                            Repository.setSingedState(1)



                            g.setClientUID(clientUid)
                            g.setUserData(TableUserData().firstName, firstName)
                            g.setUserData(TableUserData().lastName, lastName)
                            g.setUserData(TableUserData().email, email)
                            g.setUserData(TableUserData().mobile, mobile)
                            g.setToken(mToken)

                            /** Collect All Data **/
                            Repository.callAppData { objAppData, _ ->
                                hideLoadingImage()
                                logs(TAG, "objAppData ${objAppData.toString(1)}")
                                try {
                                    val response = Globals.getGson().fromJson(objAppData.toString(), AppData::class.java)
                                    if (response.success == true) {
                                        App.userAgreement = response.moiAgreement?.userAgreement ?: false
                                        App.showAgreement = response.moiAgreement?.showAgreement ?: false
                                        App.messageAgreement = response.moiAgreement?.messageAgreement ?: ""

                                        Repository.setAppData(objAppData.toString())

                                        statusSuccessfullyVerifyPhone(null, null)
                                        statusSuccessfullySignIn(clientUid)

                                        finish()
                                        this.mStartActivity(Intent(baseContext, HomePage::class.java))
                                    }
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                    statusSignInError(code.toString())
                                }
                            }

                        } else { // New User
                            // New account: the mobile is saved, and SignUp receives the country
                            // code. Unlike the existing-account path, this one does not call
                            // finish.
                            g.setUserData(TableUserData().mobile, mobile)
                            val intent = Intent(baseContext, SignUp::class.java)
                            intent.putExtra("country_code", countryCode)
                            statusSuccessfullyVerifyPhone(null, null)
                            this.mStartActivity(intent)
                        }
                    } else {
                        // Rejected code: a sign-in error is always reported, but the backend "msg"
                        // is shown as a toast, and reported as a verify failure, only when it is
                        // non-empty.
                        hideLoadingImage()
                        val msg: String
                        try {
                            msg = objectBack.optString("msg")
                            statusSignInError("code $code msg $msg")
                            if (msg.isNotEmpty()) {
                                statusSuccessfullyVerifyPhone(code.toString(), msg)
                                g.myToast(msg)

                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            statusSuccessfullyVerifyPhone(code.toString(), e.toString())
                            hideLoadingImage()
                        }
                    }
                } catch (e: JSONException) {
                    // Reached when parsing the reply throws a JSONException; both error events are
                    // sent and the button is restored.
                    e.printStackTrace()
                    statusSignInError(e.toString())
                    statusSuccessfullyVerifyPhone(code.toString(), e.toString())
                    hideLoadingImage()
                }
            }
    }


    //end region
    fun editPhoneNumber(view: View) {
        // Closes this screen so the number can be changed; no state is kept.
        finish()
    }

    fun reSendCode(view: View) {
        // Taps during the countdown do nothing; resending starts only after onFinish clears
        // isCounting.
        if (!isCounting) resendCode()
    }
}
