/*
 * Drives the signed-in account screens against the test server and checks each change on the
 * server's own record of the user. Every test starts from a fresh user made by
 * Accounts.signInNewUser, so edits in one test never reach another test's user. user() reads a
 * copy of that user's stored record. Clicks go through Accounts.click, which allows the next
 * activity start before tapping. Intents a screen starts are read from Robolectric's shadows, and
 * the screens they name are built by hand from those intents.
 */
package com.elneren.gathernClient.signin

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.ui.activities.EditMyData
import com.elneren.gathernClient.huawei.ui.activities.HomePage
import com.elneren.gathernClient.huawei.ui.activities.Login
import com.elneren.gathernClient.huawei.ui.activities.More
import com.elneren.gathernClient.huawei.ui.activities.VerificationCode
import com.elneren.gathernClient.huawei.ui.dialog.AgreementPopUp
import com.elneren.gathernClient.huawei.ui.dialog.VerifyProfilePopup
import com.elneren.gathernClient.signin.Accounts.click
import com.elneren.gathernClient.signin.Accounts.started
import java.util.Calendar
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
import org.robolectric.shadows.ShadowDialog

/** The account once signed in: MOI agreement, profile, identity, EditMyData, log out. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * The mobile number of this test's user. user() finds the server record by it with country
     * code 966.
     */
    private lateinit var mobile: String

    @Before
    fun setUp() {
        mobile = Accounts.signInNewUser()
    }

    /**
     * The !! fails a test here once the account is gone, so the deletion test calls Accounts.user
     * itself to see the null.
     */
    private fun user() = Accounts.user(mobile)!!

    /**
     * Reads from whichever dialog was shown last, so it only makes sense right after the step that
     * opens the dialog.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    /** More → Profile, as the bottom bar and the More menu take the user there. */
    private fun openProfile(): FragmentActivity {
        val more = Robolectric.buildActivity(More::class.java).setup().get()
        click(more.findViewById(R.id.profileLayout))
        // The profile loads from the server; the name field filling is the sign that its data has
        // arrived.
        TestSupport.waitFor { more.findViewById<TextView>(R.id.nameTv)?.text?.isNotEmpty() == true }
        return more
    }

    @Test
    fun homeAsksForTheMoiAgreementUntilAccepted() {
        // Signs the new user in through the screens. The code is read from the server's record of
        // the last code sent to this number, and each screen is built from the intent the previous
        // one started.
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        login.findViewById<EditText>(R.id.userMobile).setText(mobile)
        click(login.findViewById(R.id.login))
        val code = Robolectric.buildActivity(VerificationCode::class.java, started(login)).setup().get()
        code.findViewById<EditText>(R.id.codeEt).setText(TestSupport.server.lastLoginCode("966", mobile))
        click(code.findViewById(R.id.verify))
        Robolectric.buildActivity(HomePage::class.java, started(code)).setup()
        // The new user has not accepted the MOI agreement, so Home shows AgreementPopUp as the
        // latest dialog, titled with the server's English MOI message.
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup is AgreementPopUp && popup.isShowing)
        val message = TestSupport.server.state().settings.getAsJsonObject("moi").getAsJsonObject("message")["en"].asString
        assertEquals(message, popup.findViewById<TextView>(R.id.popupTitleTv).text.toString())
        // Acceptance is awaited as the popup closing; by then the server records the user as
        // agreed.
        click(popup.findViewById(R.id.positiveButton))
        TestSupport.waitFor { !popup.isShowing }
        assertTrue(user()["agreed"].asBoolean)
        // A second Home after acceptance shows no new agreement popup, so exactly one has been
        // shown over the whole test.
        Robolectric.buildActivity(HomePage::class.java).setup()
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is AgreementPopUp })
    }

    @Test
    fun profileShowsTheAccountAndChangesItsEmail() {
        val more = openProfile()
        assertEquals("Sara", more.findViewById<TextView>(R.id.nameTv).text.toString())
        assertEquals(mobile, more.findViewById<TextView>(R.id.mobileTv).text.toString())
        // The first editEmailBtn tap opens the field and later taps submit it. An invalid address
        // shows emailError, while a valid one is awaited on the server and then in emailTv.
        click(more.findViewById(R.id.editEmailBtn))
        more.findViewById<EditText>(R.id.editEmailEt).setText("not-an-email")
        click(more.findViewById(R.id.editEmailBtn))
        assertEquals(View.VISIBLE, more.findViewById<View>(R.id.emailError).visibility)
        more.findViewById<EditText>(R.id.editEmailEt).setText("new.$mobile@example.com")
        click(more.findViewById(R.id.editEmailBtn))
        TestSupport.waitFor { user()["email"].asString == "new.$mobile@example.com" }
        TestSupport.waitFor { more.findViewById<View>(R.id.emailTv).visibility == View.VISIBLE }
        assertEquals("new.$mobile@example.com", more.findViewById<TextView>(R.id.emailTv).text.toString())
    }

    @Test
    fun profileVerifiesAVisitorsPassport() {
        val more = openProfile()
        assertEquals(View.VISIBLE, more.findViewById<View>(R.id.inputDataScroll).visibility)
        // The tourist option takes a passport number and a country. The country comes from a popup
        // list, which tapRow lays out before tapping its first row.
        more.findViewById<RadioButton>(R.id.touristBtn).isChecked = true
        more.findViewById<EditText>(R.id.value1Et).setText("P1234567")
        click(more.findViewById(R.id.countryTv))
        val dropDown = shadowOf(more.application).latestPopupWindow
        Accounts.tapRow(dropDown.contentView.findViewById<RecyclerView>(R.id.bankRv), 0)
        click(more.findViewById(R.id.verifyBtn))
        // Once verified, the screen swaps the input view for the verified view, and the server
        // stores the passport number as id_number.
        TestSupport.waitFor { more.findViewById<View>(R.id.verifiedDataScroll).visibility == View.VISIBLE }
        assertTrue(user()["verified"].asBoolean)
        assertEquals("P1234567", user()["id_number"].asString)
        assertEquals(View.GONE, more.findViewById<View>(R.id.inputDataScroll).visibility)
    }

    @Test
    fun identityPopupSendsTheNationalIdAndBirthDate() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set on the built but not yet created activity, so the popup's views inflate
        // with the app theme on a bare FragmentActivity.
        val activity = host.get().apply { setTheme(R.style.AppTheme) }
        host.setup()
        val popup = VerifyProfilePopup(activity).apply { show() }
        popup.binding.saudiBtn.isChecked = true
        popup.binding.value1Et.setText("123456789")
        // Nine digits fail the national id check and show value1Error; the ten digits entered next
        // pass it.
        click(popup.binding.verify)
        assertEquals(View.VISIBLE, popup.binding.value1Error.visibility)
        popup.binding.value1Et.setText("1234567890")
        click(popup.binding.birthDateTv)
        val picker = ShadowDialog.getLatestDialog()
        // spin sets the year thirty years back and fires the wheel's listener, so the picker takes
        // the change as a user's.
        Accounts.spin(picker.findViewById<View>(R.id.greDatePicker).findViewById<NumberPicker>(com.jalviza.picker.R.id.mYear),
            Calendar.getInstance().get(Calendar.YEAR) - 30)
        click(picker.findViewById(R.id.ok))
        // Choosing the date alone leaves the user unverified. Only verify sends the data, which is
        // stored with id_type 1 and a birth date in the chosen year.
        assertFalse(user()["verified"].asBoolean)
        click(popup.binding.verify)
        TestSupport.waitFor { user()["verified"].asBoolean }
        assertEquals(1, user()["id_type"].asInt)
        assertTrue(user()["birth_date"].asString.startsWith("${Calendar.getInstance().get(Calendar.YEAR) - 30}-"))
    }

    @Test
    fun editMyDataShowsServerErrorsThenSaves() {
        val screen = Robolectric.buildActivity(EditMyData::class.java).setup().get()
        TestSupport.waitFor { screen.findViewById<TextView>(R.id.name).text.toString() == "Sara" }
        // The save button is tapped once before editing and again to submit, as in each edit
        // below.
        click(screen.findViewById(R.id.saveTv))
        screen.findViewById<EditText>(R.id.fullNameEt).setText("Sara Ali Saad Omar")
        screen.findViewById<EditText>(R.id.emailEt).setText("sara@mail.x")
        screen.findViewById<RadioButton>(R.id.nationalIdRadio).isChecked = true
        screen.findViewById<EditText>(R.id.nationalIdEt).setText("1234567890")
        click(screen.findViewById(R.id.dateBirthTv))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets the dialog's result reach the screen before saving.
        shadowOf(Looper.getMainLooper()).idle()
        click(screen.findViewById(R.id.saveTv))
        // The server rejects the sample address and its message shows as the app's toast. The
        // stored first name stays unchanged.
        TestSupport.waitFor { Accounts.toast()?.contains("Enter a valid e-mail address") == true }
        assertEquals("Sara", user()["first"].asString)

        screen.findViewById<EditText>(R.id.emailEt).setText("sara.$mobile@mail.example")
        click(screen.findViewById(R.id.saveTv))
        TestSupport.waitFor { screen.findViewById<TextView>(R.id.name).text.toString() == "Sara Ali Saad Omar" }
        // The full name is stored as first name Sara and last name made of the remaining three
        // words.
        assertEquals("Ali Saad Omar", user()["last"].asString)
        assertEquals("2017-01-01", user()["birth_date"].asString)

        // A later edit that leaves the date alone sends the date the screen shows.
        val again = Robolectric.buildActivity(EditMyData::class.java).setup().get()
        TestSupport.waitFor { again.findViewById<TextView>(R.id.name).text.toString() == "Sara Ali Saad Omar" }
        click(again.findViewById(R.id.saveTv))
        again.findViewById<EditText>(R.id.fullNameEt).setText("Sara Ali Saad Omari")
        click(again.findViewById(R.id.saveTv))
        TestSupport.waitFor { again.findViewById<TextView>(R.id.name).text.toString() == "Sara Ali Saad Omari" }
        assertEquals("2017-01-01", user()["birth_date"].asString)
    }

    @Test
    fun logOutSignsOutLocallyAndOpensLogin() {
        val more = Robolectric.buildActivity(More::class.java).setup().get()
        click(more.findViewById(R.id.logoutLayout))
        // The logout confirmation is the latest dialog, so dialogView reads its positive button.
        click(dialogView(R.id.positiveButton))
        assertEquals(Login::class.java.name, started(more).component!!.className)
        // Logging out clears the signed state and both the stored and in-memory tokens, while the
        // server keeps the user's token.
        assertEquals(0, Repository.getSignedState())
        assertEquals("", Globals(more).getToken())
        assertEquals("", App.token)
        assertTrue(user()["token"].asString.isNotEmpty())
    }

    @Test
    fun deletingTheAccountRemovesItAndSignsOut() {
        val more = openProfile()
        click(more.findViewById(R.id.deleteAccountIv))
        val popup = ShadowDialog.getLatestDialog()
        click(popup.findViewById(R.id.positiveButton))
        // Once the server has removed the account, the popup hides its positive button. Its
        // negative button then leads to Login with the app signed out.
        TestSupport.waitFor { popup.findViewById<View>(R.id.positiveButton).visibility == View.GONE }
        assertNull(Accounts.user(mobile))
        click(popup.findViewById(R.id.negativeButton))
        assertEquals(Login::class.java.name, started(more).component!!.className)
        assertEquals(0, Repository.getSignedState())
    }
}
