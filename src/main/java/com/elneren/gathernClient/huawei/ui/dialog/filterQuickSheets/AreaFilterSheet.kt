/*
 * Shows a bottom sheet, 85% of the screen tall, where the user picks districts for the current
 * city from FilterSheet.areaListForCity, with a text box that narrows the list. Each FilterClass
 * has two flags: isMaskChecked holds the pending choice while the sheet is open, and isChecked is
 * overwritten from it only in apply. An entry with id "ALL" acts as a switch that blocks every
 * other entry while it is chosen.
 */
package com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.AreaFilterSheetBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.FilterClass
import com.elneren.gathernClient.huawei.helper.actionConfirmQuickFilter
import com.elneren.gathernClient.huawei.helper.screenApplyQuickFilter
import com.elneren.gathernClient.huawei.helper.toEventValues
import com.elneren.gathernClient.huawei.ui.activities.SearchResult
import com.elneren.gathernClient.huawei.ui.adapters.CheckBoxAdapter
import com.elneren.gathernClient.huawei.ui.adapters.GeneralAdapter
import com.elneren.gathernClient.huawei.ui.dialog.FilterSheet
import com.elneren.gathernClient.huawei.ui.dialog.MainSheet
import java.util.Locale

class AreaFilterSheet(private val searchResult: SearchResult) : MainSheet(searchResult),
    GeneralAdapter.OnAdapterClick,
    TextWatcher {
    private val binding = AreaFilterSheetBinding.inflate(layoutInflater)
    /**
     * Holds the filtered rows. It is cleared and refilled on every search pass rather than
     * reallocated.
     */
    private val sortedList = ArrayList<FilterClass>()
    /**
     * The full, unfiltered area list. It is null until initViews runs, and every use null-checks
     * it.
     */
    private var mList: ArrayList<FilterClass>? = null
    private var adapter: CheckBoxAdapter? = null

    init {
        screenApplyQuickFilter("district")
        setContentView(binding.root)
        binding.root.layoutParams?.apply {
            // Sets a fixed height, so a 2000 px screen gives 1700 px. This only takes effect if
            // the root already has layout params.
            height = (App.screenHeight * 0.85f).toInt()
        }
        initialize()
        binding.myHandler = MyHandler()
        initViews()
    }
    private fun initViews() {
        try {
            binding.searchCityEt.addTextChangedListener(this)
            mList = FilterSheet.areaListForCity
            binding.titleTv.text = searchResult.getString(R.string.filterByAreaName)
            // A checked "ALL" entry blocks every other area
            val isAll: Boolean = mList?.get(0)?.id == "ALL" && mList?.get(0)?.isChecked ?: false
            // Seeds the pending state from the committed one, so the sheet reopens with the last
            // applied choice. It also re-derives blocking: with ALL checked every other entry is
            // blocked, otherwise none are.
            mList?.forEach {
                it.isMaskChecked = it.isChecked
                if (it.id != "ALL")
                    it.isBlocked = isAll
            }
            adapter = CheckBoxAdapter(mList)
            binding.mRv.adapter = adapter
            adapter?.setOnAdapterClick(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Keeps the entries whose text contains s, compared case-insensitively in the English locale.
     * An empty s matches every entry and so restores the full list.
     */
    private fun sortArray(s: String) {
        if (mList == null) return
        sortedList.clear()
        for (i in mList!!.indices) {
            if (mList!![i].text.lowercase(Locale.ENGLISH).contains(s.lowercase(Locale.ENGLISH))) {
                sortedList.add(mList!![i])
            }
        }
        adapter?.updateAdapter(sortedList)
        adapter?.notifyDataSetChanged()
    }

    override fun onViewClicked(view: View?, position: Int) {
        // Reads from the adapter's current list rather than mList, because after a search the
        // position refers to the filtered rows.
        val item = adapter?.getList()?.get(position) ?: return
        if (item.isBlocked) return
        // Example with [ALL, A, B] and A pending: clicking ALL clears A, blocks A and B, and
        // leaves ALL as the only choice. Clicking ALL again unchooses it and unblocks everything.
        // Blocking walks mList, so rows hidden by a search are covered too.
        if (item.id == "ALL") {
            if (!item.isMaskChecked) {
                mList?.forEach {
                    it.isMaskChecked = false
                    it.isBlocked = true
                }
                item.isMaskChecked = true
                item.isBlocked = false
            } else {
                item.isMaskChecked = false
                mList?.forEach {
                    it.isBlocked = false
                }
            }
            adapter?.notifyDataSetChanged()
        } else {
            // An ordinary entry flips only its own pending flag, so only its row is redrawn.
            item.isMaskChecked = !item.isMaskChecked
            adapter?.notifyItemChanged(position)
        }

    }

    inner class MyHandler {
        fun apply(view: View) {
            // Commits the pending choices before reloading, so the reload runs on the new
            // selection. The chosen values are then reported under the district event.
            mList?.forEach {
                it.isChecked = it.isMaskChecked
            }
            searchResult.reloadRecyclerView()
            programmaticallyClose()
            val values = mList?.toEventValues() ?: ""
            actionConfirmQuickFilter("district", values)
        }

        fun clearAll(view: View) {
            // Resets only pending state, so closing without apply keeps the old filter.
            mList?.forEach {
                it.isMaskChecked = false
                it.isBlocked = false
            }
            adapter?.notifyDataSetChanged()
        }

        fun close(view: View) {
            customClose()
        }
    }


    override fun afterTextChanged(s: Editable?) {
        // Each edit schedules its own filter pass on the main thread 200 ms later. Earlier passes
        // are not cancelled, so they all run and the last edit's text is shown last.
        Handler(Looper.getMainLooper()).postDelayed({
            sortArray(s?.toString() ?: "")
        }, 200)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
