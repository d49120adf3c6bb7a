package com.elneren.gathernClient.more

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.TestSupport
import com.elneren.gathernClient.huawei.viewModels.WalletViewModel
import com.elneren.gathernClient.more.MoreScreen.click
import com.elneren.gathernClient.more.MoreScreen.text
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @Before fun signIn() = MoreScreen.signIn()

    private fun RecyclerView.title(position: Int): String {
        scrollToPosition(position)
        TestSupport.waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.titleTv).text.toString()
    }

    @Test fun theWalletShowsTheBalanceAndPagesThroughTheHistoryToItsEnd() {
        val a = MoreScreen.open().get()
        click(a, R.id.walletLayout)
        val list = a.findViewById<RecyclerView>(R.id.walletRv)
        TestSupport.waitFor { list.adapter?.itemCount == 10 }
        assertEquals("300 SAR", text(a, R.id.walletAmountTv))
        assertEquals("Booking payment", list.title(0))

        // Reaching the end of page 1 loads page 2 (the two oldest moves); page 3 is empty and ends the paging.
        val model = ViewModelProvider(MoreScreen.shown(a)!!)[WalletViewModel::class.java]
        list.scrollToPosition(9)
        TestSupport.waitFor { list.adapter?.itemCount == 12 }
        assertEquals("Welcome gift", list.title(11))
        TestSupport.waitFor { model.pageIndex == 3 && !model.isLoading }
        assertEquals("Booking payment", list.title(0))
        list.title(11)
        TestSupport.waitFor { !model.isLoading }
        assertEquals(3, model.pageIndex)
        assertEquals(12, list.adapter?.itemCount)
    }
}
