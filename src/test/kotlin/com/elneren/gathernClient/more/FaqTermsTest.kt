/*
 * Robolectric tests of the FAQ, terms and privacy pages reached from the More menu. Before each
 * test, MoreScreen.signIn resets the app and signs in the seed user. Each test then opens the More
 * activity, clicks a row and polls with TestSupport.waitFor until the page's content appears,
 * because the content arrives asynchronously. The FAQ test checks which answers are expanded and
 * that scrolling to the end grows the list. The terms test follows the link in the body text, then
 * builds TermsAndPrivacy directly with an intent extra, the way the sign-up flow opens it.
 */
package com.elneren.gathernClient.more

import android.content.Intent
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.ui.activities.TermsAndPrivacy
import com.elneren.gathernClient.huawei.ui.graphFragments.TermsAndPrivacyFrag
import com.elneren.gathernClient.more.MoreScreen.back
import com.elneren.gathernClient.more.MoreScreen.click
import com.elneren.gathernClient.more.MoreScreen.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FaqTermsTest {
    /**
     * Runs before every test, so each test starts from a freshly reset app with the seed user
     * signed in.
     */
    @Before fun signIn() = MoreScreen.signIn()

    @Test fun theFaqPagesAndItsItemsExpand() {
        val a = MoreScreen.open().get()
        click(a, R.id.faqLayout)
        val list = a.findViewById<RecyclerView>(R.id.faqRv)
        // Waits for the first page of 10 questions and for row 1 to be bound, because answer(1)
        // below dereferences that view holder with !!.
        TestSupport.waitFor { list.adapter?.itemCount == 10 && list.findViewHolderForAdapterPosition(1) != null }
        // Looks the row up afresh on every call, so a check made after a click or a rebind reads
        // the current holder rather than one captured earlier.
        fun answer(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.answerTv)

        // The first answer starts expanded and the rest start collapsed; the click on row 1 below
        // must expand it.
        assertEquals(View.VISIBLE, answer(0).visibility)
        assertEquals(View.GONE, answer(1).visibility)
        click(list.findViewHolderForAdapterPosition(1)!!.itemView)
        TestSupport.waitFor { answer(1).visibility == View.VISIBLE }

        // Scrolling to the last of the 10 loaded rows loads the next page; a count of 15 means
        // five more questions were appended.
        list.scrollToPosition(9)
        TestSupport.waitFor { list.adapter?.itemCount == 15 }
    }

    @Test fun termsAndPrivacyShowTheirPagesFromMoreAndFromSignUp() {
        val a = MoreScreen.open().get()
        click(a, R.id.termsLayout)
        // The body text loads asynchronously, so the test polls on its opening words before it
        // checks the title.
        TestSupport.waitFor { text(a, R.id.bodyTv).startsWith("Terms of use") }
        assertEquals(a.getString(R.string.terms), text(a, R.id.pageTitleTv))
        // The address in the body is a link: a tap on it (as LinkMovementMethod hands it on) opens the mail app.
        val body = a.findViewById<TextView>(R.id.bodyTv)
        // LinkMovementMethod is what routes taps to the spans. The next line calls the body's
        // ClickableSpan directly, and single() fails the test if the body has none or more than
        // one.
        assertTrue(body.movementMethod is LinkMovementMethod)
        (body.text as Spanned).getSpans(0, body.text.length, ClickableSpan::class.java).single().onClick(body)
        // nextStartedActivity takes the intent that the span's onClick started; it must be a VIEW
        // intent carrying the mail address.
        val mail = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mail.action)
        assertEquals("mailto:info@mail.example", mail.dataString)
        // Going back returns to the More menu, so the privacy row can be clicked on the same
        // activity.
        back(a)
        click(a, R.id.privacyPolicyLayout)
        TestSupport.waitFor { text(a, R.id.bodyTv).startsWith("Privacy policy") }

        // SignUp's link opens the page in its own screen, with the flag as an extra.
        val page = Robolectric.buildActivity(TermsAndPrivacy::class.java,
            Intent().putExtra("titleFlag", TermsAndPrivacyFrag.PRIVACY_POLICY)).setup().get()
        // Here the page was built with nothing but the titleFlag extra, and that extra alone must
        // select the privacy body and title.
        TestSupport.waitFor { text(page, R.id.bodyTv).startsWith("Privacy policy") }
        assertEquals(page.getString(R.string.privacyPolicy), text(page, R.id.pageTitleTv))
    }
}
