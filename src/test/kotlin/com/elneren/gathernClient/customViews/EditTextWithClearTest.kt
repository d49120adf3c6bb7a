/*
 * Builds EditTextWithClear straight from Robolectric attribute sets to check how its constructor
 * reads two custom attributes: a colour resource given as textColor, applied to the inner
 * mEditText, and the isNameFilter flag, which limits what setText keeps.
 */
package com.elneren.gathernClient.customViews

import androidx.core.content.ContextCompat
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.ui.customViews.EditTextWithClear
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The field's XML attributes: its text colour and the name filter. */
@RunWith(RobolectricTestRunner::class)
class EditTextWithClearTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestSupport.resetApp()

    @Test
    fun textColorFromXmlIsAColourResource() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.textColor, "@color/myRed").build()
        val field = EditTextWithClear(app, attrs)
        // mEditText is nullable; the !! fails if the constructor left it unset.
        assertEquals(ContextCompat.getColor(app, R.color.myRed), field.mEditText!!.currentTextColor)
    }

    @Test
    fun nameFilterStripsOtherCharactersThenCapsAt30() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.isNameFilter, "true").build()
        val field = EditTextWithClear(app, attrs)
        field.setText("a-b c")
        // The hyphen is dropped while the space is kept.
        assertEquals("ab c", field.text)
        // Ten hyphens then forty x's: stripping first leaves forty x's, cut to thirty; capping
        // first would keep ten hyphens and twenty x's, which leaves only twenty x's.
        field.setText("-".repeat(10) + "x".repeat(40))
        assertEquals("x".repeat(30), field.text)
    }
}
