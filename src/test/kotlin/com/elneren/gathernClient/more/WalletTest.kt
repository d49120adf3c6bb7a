/*
 * Robolectric test of the wallet page. It checks the balance and the first history entry, then
 * pages through the whole history by scrolling to the last row of each loaded page. Expected
 * counts and labels are read from the seed user's server record. WalletViewModel is obtained from
 * the shown fragment's ViewModelProvider, so the test can wait on its isLoading and pageIndex.
 */
package com.elneren.gathernClient.more

import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @Before fun signIn() = MoreScreen.signIn()

    /**
     * Scrolls a row into view and returns its title; the wait advances the looper 20 ms at a time
     * until that row's holder exists.
     */
    private fun RecyclerView.title(position: Int): String {
        scrollToPosition(position)
        // The looper's clock runs on, so the frame that lays out the scroll comes.
        TestSupport.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.titleTv).text.toString()
    }

    @Test fun theWalletShowsTheBalanceAndPagesThroughTheHistoryToItsEnd() {
        // The seed's history is longer than a page (the newest move first, the welcome gift last).
        val moves = MoreScreen.user { it.getAsJsonArray("history").size() }
        // The stored history keeps the newest move last while the screen lists it first, so the
        // English label of the last element is expected at row 0.
        val newest = MoreScreen.user { it.getAsJsonArray("history").last().asJsonObject["label"].asJsonObject["en"].asString }
        val a = MoreScreen.open().get()
        click(a, R.id.walletLayout)
        val list = a.findViewById<RecyclerView>(R.id.walletRv)
        TestSupport.waitFor { list.adapter?.itemCount == 10 }
        assertEquals(MoreScreen.balance(), text(a, R.id.walletAmountTv))
        assertEquals(newest, list.title(0))

        // Reaching the end of a page loads the next one; the empty page after the last ends the paging.
        val model = ViewModelProvider(MoreScreen.shown(a)!!)[WalletViewModel::class.java]
        // Each pass scrolls to the last shown row and waits until more rows arrive and loading
        // ends; the loop stops once every move is listed.
        while (list.adapter?.itemCount != moves) {
            val shown = list.adapter!!.itemCount
            list.scrollToPosition(shown - 1)
            TestSupport.waitFor { list.adapter?.itemCount!! > shown && !model.isLoading }
        }
        assertEquals("Welcome gift", list.title(moves - 1))
        // At 10 per page, (moves + 9) / 10 is the number of pages holding moves, and the extra 1
        // is the empty page that ends paging. For 23 moves that is 3 pages, so the index is 4.
        TestSupport.waitFor { model.pageIndex == (moves + 9) / 10 + 1 && !model.isLoading }
        list.title(0)
        // Scrolling to both ends once more must load nothing further: the page index and the item
        // count must stay the same.
        list.title(moves - 1)
        TestSupport.waitFor { !model.isLoading }
        assertEquals((moves + 9) / 10 + 1, model.pageIndex)
        assertEquals(moves, list.adapter?.itemCount)
    }
}
