package com.elneren.gathernClient.more

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.ui.activities.FirstScreen
import com.elneren.gathernClient.more.MoreScreen.back
import com.elneren.gathernClient.more.MoreScreen.click
import com.elneren.gathernClient.more.MoreScreen.nav
import com.elneren.gathernClient.more.MoreScreen.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MoreMenuTest {
    @Before fun signIn() = MoreScreen.signIn()

    @After fun englishAgain() = Locale.setDefault(Locale.ENGLISH)

    @Test fun theMenuShowsTheUserAndEachRowOpensItsScreen() {
        val a = MoreScreen.open().get()
        val name = MoreScreen.user { it.get("first").asString + " " + it.get("last").asString }
        TestSupport.waitFor { text(a, R.id.userNameTv) == name }
        assertEquals(MoreScreen.balance(), text(a, R.id.walletBalanceTv))
        for ((row, screen) in listOf(R.id.walletLayout to R.id.walletFragment, R.id.paymentMethodLayout to R.id.savedCardsFrag,
                R.id.faqLayout to R.id.faqFrag, R.id.profileLayout to R.id.profileFrag,
                R.id.termsLayout to R.id.termsAndPrivacyFrag, R.id.privacyPolicyLayout to R.id.termsAndPrivacyFrag)) {
            click(a, row)
            assertEquals(screen, nav(a).currentDestination?.id)
            back(a)
            assertEquals(R.id.moreFrag, nav(a).currentDestination?.id)
        }

        click(a, R.id.contactUsLayout)
        assertEquals(a.getString(R.string.contactSupportContent),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.contentTv).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        MoreScreen.clickToStart(a.findViewById(R.id.inviteFriendLayout))
        val share = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            .endsWith("https://play.google.com/store/apps/details?id=com.elneren.gathernClient"))
        MoreScreen.clickToStart(a.findViewById(R.id.rateUsLayout))
        assertEquals("market://details?id=com.elneren.gathernClient", shadowOf(a).nextStartedActivity.dataString)
    }

    @Test fun theLanguageRowSwitchesToArabicAndRestartsTheApp() {
        val a = MoreScreen.open().get()
        click(a, R.id.languageLayout)
        MoreScreen.clickToStart(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton))

        assertEquals("ar", Globals(a).selectedLang())
        assertTrue(a.isFinishing)
        val restart = shadowOf(a).nextStartedActivity
        assertEquals(FirstScreen::class.java.name, restart.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)

        val again = MoreScreen.open().get()
        val faqRow = again.findViewById<ViewGroup>(R.id.faqLayout)
        assertEquals("الأسئلة الشائعة", (faqRow.getChildAt(0) as TextView).text.toString())
        assertEquals(View.LAYOUT_DIRECTION_RTL, faqRow.layoutDirection)
    }
}
