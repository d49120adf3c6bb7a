/*
 * Checks the sign-up flow. A new number goes through Login and VerificationCode to SignUp. There,
 * an email the server already holds is refused with a server toast and no user is created, while a
 * fresh email creates the user on the server, opens HomePage and leaves the app signed in with the
 * user's token. fill types the name and email and presses the sign-up button. The second test
 * checks the local validation, which runs before anything is sent.
 */
package com.elneren.gathernClient.signin

import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.ui.activities.HomePage
import com.elneren.gathernClient.huawei.ui.activities.Login
import com.elneren.gathernClient.huawei.ui.activities.SignUp
import com.elneren.gathernClient.huawei.ui.activities.VerificationCode
import com.elneren.gathernClient.huawei.ui.customViews.EditTextWithClear
import com.elneren.gathernClient.signin.Accounts.click
import com.elneren.gathernClient.signin.Accounts.started
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Signing up: a new number ends on SignUp, whose auth/complete creates the user. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    @Before
    fun setUp() = TestSupport.resetApp()

    /**
     * Both fields are set on every call, so a second call on the same screen replaces the earlier
     * values before sign-up is pressed.
     */
    private fun fill(screen: SignUp, name: String, email: String) {
        screen.findViewById<EditTextWithClear>(R.id.firstName).setText(name)
        screen.findViewById<EditTextWithClear>(R.id.email).setText(email)
        click(screen.findViewById(R.id.signUp))
    }

    @Test
    fun newNumberSignsUpAndGoesHome() {
        val mobile = Accounts.newMobile()
        // The secure ANDROID_ID is set before any screen is built, so the device id later stored
        // on the created user can be compared with it.
        Settings.Secure.putString(App.application!!.contentResolver, Settings.Secure.ANDROID_ID, "9774a1b2c3d4e5f6") // the device's id
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        login.findViewById<EditText>(R.id.userMobile).setText(mobile)
        click(login.findViewById(R.id.login))
        // Each screen is built from the intent the previous one queued, which keeps the extras the
        // real flow passes along.
        val codeScreen = Robolectric.buildActivity(VerificationCode::class.java, started(login)).setup().get()
        codeScreen.findViewById<EditText>(R.id.codeEt).setText(TestSupport.server.lastLoginCode("966", mobile))
        click(codeScreen.findViewById(R.id.verify))
        val screen = Robolectric.buildActivity(SignUp::class.java, started(codeScreen)).setup().get()

        // The server already holds this email, so sign-up fails with the toast below and no user
        // exists for the number yet.
        fill(screen, "Sara", "ahmed@example.com")
        TestSupport.waitFor { Accounts.toast() != null }
        assertEquals("البريد مستخدم من قبل\n", Accounts.toast())
        assertNull(Accounts.user(mobile))

        // An email built from the new number does not collide with existing users, so the second
        // try on the same screen succeeds.
        fill(screen, "Sara", "sara.$mobile@example.com")
        assertEquals(HomePage::class.java.name, started(screen).component!!.className)
        val user = Accounts.user(mobile)!!
        assertEquals("Sara", user["first"].asString)
        assertEquals("9774a1b2c3d4e5f6", user["device_id"].asString)
        assertEquals(1, Repository.getSignedState())
        assertEquals(user["token"].asString, App.token)
    }

    @Test
    fun nameAndEmailAreCheckedBeforeSending() {
        // Built with no intent, so only the local checks run. An empty name shows its error, and
        // an email without an @ shows the email error text. The button stays enabled after both.
        val screen = Robolectric.buildActivity(SignUp::class.java).setup().get()
        fill(screen, "", "a@b.co")
        assertEquals(View.VISIBLE, screen.findViewById<TextView>(R.id.errorFirstNameTv).visibility)
        fill(screen, "Sara", "sara-at-mail")
        val emailError = screen.findViewById<TextView>(R.id.errorEmailTv)
        assertEquals(View.VISIBLE, emailError.visibility)
        assertEquals(screen.getString(R.string.emailErr), emailError.text.toString())
        assertEquals(true, screen.findViewById<View>(R.id.signUp).isEnabled)
    }
}
