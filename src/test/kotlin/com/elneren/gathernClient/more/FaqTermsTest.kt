package com.elneren.gathernClient.more

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.ui.activities.TermsAndPrivacy
import com.elneren.gathernClient.huawei.ui.graphFragments.TermsAndPrivacyFrag
import com.elneren.gathernClient.more.MoreScreen.back
import com.elneren.gathernClient.more.MoreScreen.click
import com.elneren.gathernClient.more.MoreScreen.text
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FaqTermsTest {
    @Before fun signIn() = MoreScreen.signIn()

    @Test fun theFaqPagesAndItsItemsExpand() {
        val a = MoreScreen.open().get()
        click(a, R.id.faqLayout)
        val list = a.findViewById<RecyclerView>(R.id.faqRv)
        TestSupport.waitFor { list.adapter?.itemCount == 10 && list.findViewHolderForAdapterPosition(1) != null }
        fun answer(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.answerTv)

        assertEquals(View.VISIBLE, answer(0).visibility)
        assertEquals(View.GONE, answer(1).visibility)
        click(list.findViewHolderForAdapterPosition(1)!!.itemView)
        TestSupport.waitFor { answer(1).visibility == View.VISIBLE }

        list.scrollToPosition(9)
        TestSupport.waitFor { list.adapter?.itemCount == 15 }
    }

    @Test fun termsAndPrivacyShowTheirPagesFromMoreAndFromSignUp() {
        val a = MoreScreen.open().get()
        click(a, R.id.termsLayout)
        TestSupport.waitFor { text(a, R.id.bodyTv).startsWith("Terms of use") }
        assertEquals(a.getString(R.string.terms), text(a, R.id.pageTitleTv))
        back(a)
        click(a, R.id.privacyPolicyLayout)
        TestSupport.waitFor { text(a, R.id.bodyTv).startsWith("Privacy policy") }

        // SignUp's link opens the page in its own screen, with the flag as an extra.
        val page = Robolectric.buildActivity(TermsAndPrivacy::class.java,
            Intent().putExtra("titleFlag", TermsAndPrivacyFrag.PRIVACY_POLICY)).setup().get()
        TestSupport.waitFor { text(page, R.id.bodyTv).startsWith("Privacy policy") }
        assertEquals(page.getString(R.string.privacyPolicy), text(page, R.id.pageTitleTv))
    }
}
