/*
 * Shows the user's favourite listings as a paged list loaded from the server, filtered by the
 * check-in and check-out dates held in Globals. onCreate shows the loading animation and requests
 * page 1. Each response is parsed by updateList, which appends to the shared arrayList and sets
 * hasNext from the next link. The first page creates the adapter and scroll listener. Later pages
 * are requested by loadMore when the last row becomes fully visible, and isLoading keeps the
 * listener from asking again until the previous page has been handled. The empty-state placeholder
 * is re-checked after every parse and whenever the adapter reports a removed item.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.NewFavoriteBinding
import com.elneren.gathernClient.huawei.dataModel.SearchModel
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.callDisabledDates
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.setCustomMetrics
import com.elneren.gathernClient.huawei.interfaces.OnCalenderSheetDateSelected
import com.elneren.gathernClient.huawei.ui.adapters.FavAdapter
import com.elneren.gathernClient.huawei.ui.customViews.LoadingAnimation
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView
import com.elneren.gathernClient.huawei.ui.fragments.BottomBarFragment

import java.util.ArrayList

class Favorite : BaseActivity(), OnCalenderSheetDateSelected {
    private lateinit var binding: NewFavoriteBinding
    private var favAdapter: FavAdapter? = null
    /**
     * Backing list shared with FavAdapter; a null entry stands for the loading row appended by
     * loadMore.
     */
    private val arrayList = ArrayList<SearchModel.Item?>()
    private lateinit var g: Globals

    private var hasNext: Boolean = false
    /**
     * 1-based page number sent in the page query parameter; it is incremented before each further
     * request.
     */
    private var pageIndex = 1

    private var isLoading = false

    private val TAG = "NewFavorite"


    private fun dataFromServer() {
        val checkIn = g.eventFromDateApi()
        val checkTo = g.eventToDateApi()
        // check_out is added only when an end date is set, so with no end date the URL goes
        // straight from check_in to expand=options.
        val checkTo2 = if (checkTo.isNotEmpty()) "&check_out=$checkTo" else ""
        val url = "favourite/list?page=$pageIndex&check_in=${checkIn}${checkTo2}&expand=options"
        // The response is parsed before the adapter is set up, so page 1's items are already in
        // arrayList when FavAdapter is created.
        Connect.getInstance().api(url).callJson { any, msg ->
            stopLoading()
            updateList(msg = any.toString())
            // Page 1 builds the adapter; later pages only notify the existing one.
            if (pageIndex == 1) {
                initAdapter()
            } else {
                // isLoading is cleared only inside this posted block, so no new page is requested
                // before the placeholder is removed and the list refreshed.
                Handler().post {
                    // Drop the loading placeholder added by loadMore()
                    for (i in 0 until arrayList.size) {
                        // Only the first null is removed (break), matching the one placeholder
                        // loadMore adds per request.
                        if (arrayList[i] == null) {
                            arrayList.removeAt(i)
                            favAdapter?.notifyItemRemoved(i)
                            favAdapter?.notifyItemRangeChanged(i, 1)
                            break
                        }
                    }
                    // A full refresh shows the items updateList appended for the new page.
                    favAdapter?.notifyDataSetChanged()
                    isLoading = false
                }
            }
        }
    }

    private fun initAdapter() {
        // The guard keeps a single adapter and a single scroll listener.
        if (favAdapter == null) {
            favAdapter = FavAdapter(arrayList, this)
            // After the adapter removes a row, re-check whether the list became empty.
            favAdapter?.setOnItemRemoved {
                switchPlaceHolder()
            }
            binding.favRv.adapter = favAdapter
            binding.favRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            initScrollListener()
        }
    }

    private fun loadMore() {
        // After a page with no next link, nothing is requested and no placeholder row is added.
        if (hasNext) {
            pageIndex++
            dataFromServer()
            // The null row shows loading; dataFromServer removes it when the page arrives.
            arrayList.add(null)
            favAdapter?.notifyItemInserted(arrayList.size - 1)
        }
    }

    private fun initScrollListener() {
        binding.favRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (!isLoading) {
                    // Fires only when the final row, including any null placeholder, is completely
                    // visible.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == arrayList.size - 1) {
                        // At least 10 rows are needed; a first page of 9 items never triggers
                        // loadMore.
                        if (arrayList.size > 9) {
                            loadMore()
                            // Set regardless of hasNext, so once there are no more pages it stays
                            // true and loadMore is not called again.
                            isLoading = true
                        }
                    }
                }
            }
        })
    }

    private fun isDateChecked(): Boolean {
        // A date is taken as chosen when the API-formatted check-in date is non-empty.
        return g.eventFromDateApi().isNotEmpty()
    }

    private fun sendMetaLink() {
        // With dates chosen, search results open only if checkIfPastDate() returns true; without
        // dates, callDisabledDates is called with this activity, which implements newDateSelected.
        if (isDateChecked()) {
            if (g.checkIfPastDate()) {
                mStartActivity(Intent(baseContext, SearchResult::class.java))
            }
        } else {
            callDisabledDates("", this, false)
        }
    }

    private fun setFragment() {
        val bottomBar = BottomBarFragment()
        val fm: FragmentManager = this.supportFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        // replace keeps a single bottom bar in the container.
        ft.replace(R.id.fragmentBottomBar, bottomBar)
        ft.commit()
    }

    private fun startLoading() {
        findViewById<LoadingAnimation>(R.id.loadingAnimation).visibility =
            View.VISIBLE
    }

    private fun stopLoading() {
        findViewById<LoadingAnimation>(R.id.loadingAnimation).visibility =
            View.GONE
    }

    private fun switchPlaceHolder() {
        // The empty-state frame also shows when parsing of page 1 failed and nothing was added.
        if (arrayList.size == 0) {
            findViewById<FrameLayout>(R.id.placeHolderFrame).visibility = View.VISIBLE
            findViewById<MyTextView>(R.id.bookNowTv).background = g.shapeNewGrayRad60()
        } else {
            findViewById<FrameLayout>(R.id.placeHolderFrame).visibility = View.GONE
        }
    }

    private fun updateList(msg: String) {
        try {
            val searchData =
                Globals.getGson().fromJson(
                    msg,
                    SearchModel::class.java
                )

            // hasNext is true only when links.next exists and its href is non-empty; a null href
            // gives false.
            hasNext = if (searchData.links?.next != null) {
                searchData.links.next.href?.isNotEmpty() ?: false
            } else false

            searchData.items.forEach { item ->
                arrayList.add(item)
            }
        } catch (e: Exception) {
            // On a parse failure no items are added and hasNext keeps its previous value; the
            // placeholder is still re-checked below.
            e.printStackTrace()
        }
        switchPlaceHolder()
    }

    override fun newDateSelected(unitId: String) {
        // unitId is not used; any date selection opens search results.
        mStartActivity(Intent(this, SearchResult::class.java))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back always leads to HomePage, with this activity finished first.
        finish()
        mStartActivity(Intent(this, HomePage::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomMetrics(this)
        binding = NewFavoriteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        g = Globals(this)
        setFragment()

        // stopLoading hides the animation when the response arrives.
        startLoading()
        dataFromServer()
    }

    /**
     * Takes a View so it can serve as a click handler; it only forwards to sendMetaLink.
     */
    fun bookNow(view: View?) {
        sendMetaLink()
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back to this activity relaunches it with its own intent, which reloads from page
        // 1 with the current dates.
        finish()
        mStartActivity(intent)
    }
}
