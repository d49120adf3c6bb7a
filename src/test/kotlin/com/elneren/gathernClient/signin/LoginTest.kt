/*
 * Drives the login flow in Robolectric against the test server held by TestSupport. A number typed
 * on Login starts VerificationCode. The code the server recorded for that number is read back and
 * entered, and the next started activity shows whether the user was known (HomePage) or new
 * (SignUp). Robolectric does not launch queued activities, so each test builds the next screen
 * from the intent the previous one queued; submit, enterCode and assertStarts chain those steps.
 * Every test begins from TestSupport.resetApp.
 */
package com.elneren.gathernClient.signin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.ui.activities.HomePage
import com.elneren.gathernClient.huawei.ui.activities.Login
import com.elneren.gathernClient.huawei.ui.activities.SelectCountryCode
import com.elneren.gathernClient.huawei.ui.activities.SignUp
import com.elneren.gathernClient.huawei.ui.activities.VerificationCode
import com.elneren.gathernClient.huawei.ui.customViews.EditTextWithClear
import com.elneren.gathernClient.signin.Accounts.click
import com.elneren.gathernClient.signin.Accounts.started
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Logging in: the phone number, the code from the server, and where each kind of user lands. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun setUp() = TestSupport.resetApp()

    /**
     * Types a number into Login's mobile field and presses the login button. By default it builds
     * a fresh Login; passing an existing one lets a test submit twice on the same screen or keep a
     * country chosen earlier. Returns the screen so the caller can read the intent it queued.
     */
    private fun submit(number: String, login: Login = Robolectric.buildActivity(Login::class.java).setup().get()): Login {
        login.findViewById<EditText>(R.id.userMobile).setText(number)
        click(login.findViewById(R.id.login))
        return login
    }

    /**
     * Builds VerificationCode from the intent Login queued, so extras such as the phone reach it
     * as in the app, then types the code and presses verify.
     */
    private fun enterCode(intent: Intent, code: String): VerificationCode {
        val screen = Robolectric.buildActivity(VerificationCode::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.codeEt).setText(code)
        click(screen.findViewById(R.id.verify))
        return screen
    }

    /**
     * Takes the intent the activity queued through Accounts.started and fails unless its target
     * class is the expected screen. Returns the intent so the caller can check extras or build the
     * next screen from it.
     */
    private fun assertStarts(activity: Activity, screen: Class<*>): Intent =
        started(activity).also { assertEquals(screen.name, it.component!!.className) }

    @Test
    fun saudiNumberLogsTheUserInToHome() {
        // The number is typed with a leading 0, as users type a local number. The phone extra
        // holds MOBILE without it, so the zero is stripped before the number is passed on.
        val login = submit("0" + TestSupport.MOBILE)
        val codeScreen = assertStarts(login, VerificationCode::class.java)
        assertEquals(TestSupport.MOBILE, codeScreen.getStringExtra("phone"))
        // The server is asked for the code it recorded under country code 966 for this number,
        // which is the code a correct entry needs.
        val screen = enterCode(codeScreen, TestSupport.server.lastLoginCode("966", TestSupport.MOBILE))
        assertStarts(screen, HomePage::class.java)
        // The token on the server's user record must equal both the one saved through Globals and
        // App.token, and the signed state must read 1.
        val token = Accounts.user(TestSupport.MOBILE)!!["token"].asString
        assertEquals(1, Repository.getSignedState())
        assertEquals(token, Globals(screen).getToken())
        assertEquals(token, App.token)
    }

    @Test
    fun emptyOrShortNumberIsRefused() {
        // An empty field and a too-short number each put their own message into the same error
        // view, so both are checked on one screen.
        val login = submit("")
        val error = login.findViewById<TextView>(R.id.errorTv)
        assertEquals(login.getString(R.string.enterMobile2), error.text.toString())
        // Once the leading 0 is stripped, seven digits remain and the number is refused. The null
        // code below shows that no login request reached the server.
        submit("05123456", login)
        assertEquals(login.getString(R.string.mobileErr), error.text.toString())
        assertEquals(View.VISIBLE, error.visibility)
        assertNull(TestSupport.server.lastLoginCode("966", "5123456"))
        assertNull(shadowOf(login).peekNextStartedActivity())
    }

    @Test
    fun shortOrWrongCodeShowsItsErrorAndTheRightCodeStillGoesThrough() {
        // A fresh number the server does not know, so a correct code leads to SignUp rather than
        // HomePage.
        val mobile = Accounts.newMobile()
        // A two-digit code is refused locally: the error shows, while the verify button stays
        // enabled and keeps its label.
        val screen = enterCode(started(submit(mobile)), "12")
        val verify = screen.findViewById<TextView>(R.id.verify)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.errorTv).visibility)
        assertTrue(verify.isEnabled && verify.text.isNotEmpty())

        // Four digits pass the local check, so this code is sent. The server's wrong-code reply
        // arrives later as a toast, hence the wait. The screen must then stay open and start
        // nothing.
        screen.findViewById<EditText>(R.id.codeEt).setText("0000")
        TestSupport.tap(verify)
        TestSupport.waitFor { Accounts.toast() != null }
        assertEquals("رمز التحقق غير صحيح", Accounts.toast())
        assertFalse(screen.isFinishing)
        assertNull(shadowOf(screen).peekNextStartedActivity())

        screen.findViewById<EditText>(R.id.codeEt).setText(TestSupport.server.lastLoginCode("966", mobile))
        // Called just before the tap that is expected to start SignUp.
        TestSupport.allowNextStart()
        TestSupport.tap(verify)
        assertStarts(screen, SignUp::class.java)
    }

    @Test
    fun resendWorksOnlyAfterTheTimer() {
        val mobile = Accounts.newMobile()
        // The code screen is built straight from Login's intent, so its resend timer runs from
        // setup.
        val screen = Robolectric.buildActivity(VerificationCode::class.java, started(submit(mobile))).setup().get()
        val first = TestSupport.server.lastLoginCode("966", mobile)
        val resend = screen.findViewById<View>(R.id.resendHintTv)
        // Tapped while the timer still runs. After a short wait and a drained main looper, the
        // server still holds the first code, which shows that no new one was requested.
        resend.performClick()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(first, TestSupport.server.lastLoginCode("966", mobile))
        // Moving the main looper's clock 121 seconds ahead runs the timer out and hides its view.
        // The next tap resends, shows the resent toast and makes the timer visible again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.timerTV).visibility)
        resend.performClick()
        TestSupport.waitFor { Accounts.toast() == screen.getString(R.string.resent) }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.timerTV).visibility)
    }

    @Test
    fun otherCountryLogsInThroughFirebaseToSignUp() {
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        // The country frame starts SelectCountryCode for a result. The queued start is cleared so
        // that later reads find the VerificationCode intent rather than this one.
        click(login.findViewById(R.id.countryCodeFrameLayout))
        val pick = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).clearNextStartedActivities()
        // The picker is built from the same intent, filtered to 971, and its first row is tapped.
        // Its result is then fed back to Login by hand, since Robolectric does not deliver it.
        val picker = Robolectric.buildActivity(SelectCountryCode::class.java, pick.intent).setup().get()
        picker.findViewById<EditTextWithClear>(R.id.searchEt).setText("971")
        Accounts.tapRow(picker.findViewById<RecyclerView>(R.id.citiesRv), 0)
        shadowOf(login).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("+971", login.findViewById<TextView>(R.id.countryTv).text.toString())

        val mobile = Accounts.newMobile()
        // submit reuses this Login so the chosen +971 stays in effect. The server then holds a
        // six-digit code under 971, the new number lands on SignUp with country_code 971, and
        // Globals keeps the mobile as typed.
        val codeScreen = assertStarts(submit(mobile, login), VerificationCode::class.java)
        val code = TestSupport.server.lastLoginCode("971", mobile)
        assertEquals(6, code.length)
        val signUp = assertStarts(enterCode(codeScreen, code), SignUp::class.java)
        assertEquals("971", signUp.getStringExtra("country_code"))
        assertEquals(mobile, Globals(login).mobile())
    }
}
