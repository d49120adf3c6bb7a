/*
 * Shows a checklist sheet for one filter kind chosen by type (property type, pool or rating), each
 * backed by its own FilterSheet list and event name. As in the area sheet, clicks edit
 * isMaskChecked as pending state, and only apply copies it into isChecked, reloads the results and
 * reports the chosen values. For ratings only, the first entry acts as a switch that blocks every
 * other entry while it is chosen. Positions index mList directly because this sheet has no search.
 */
package com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets

import android.view.View
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.CheckBoxFilterSheetBinding
import com.elneren.gathernClient.huawei.dataModel.FilterClass
import com.elneren.gathernClient.huawei.helper.actionConfirmQuickFilter
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.screenApplyQuickFilter
import com.elneren.gathernClient.huawei.helper.toEventValues
import com.elneren.gathernClient.huawei.ui.activities.SearchResult
import com.elneren.gathernClient.huawei.ui.adapters.CheckBoxAdapter
import com.elneren.gathernClient.huawei.ui.adapters.GeneralAdapter
import com.elneren.gathernClient.huawei.ui.dialog.FilterSheet
import com.elneren.gathernClient.huawei.ui.dialog.MainSheet

class CheckboxFilterSheet(
    private val searchResult: SearchResult,
    private val type: SheetType
) :
    MainSheet(searchResult), GeneralAdapter.OnAdapterClick {
    private val binding: CheckBoxFilterSheetBinding =
        CheckBoxFilterSheetBinding.inflate(layoutInflater)
    private var mList: ArrayList<FilterClass>? = null
    private var adapter: CheckBoxAdapter? = null
    /**
     * The event name sent with both the screen call and the confirm call. It is set from type in
     * initViews.
     */
    private var eventType: String = ""
    val tag = "CheckboxFilterSheetTag"

    init {
        setContentView(binding.root)
        initialize()
        binding.myHandler = MyHandler()
        initViews()
    }

    private fun initViews() {
        try {
            // Any other type leaves mList null, so clicks, clear and apply find no entries to
            // touch.
            when (type) {
                SheetType.Property -> {
                    eventType = "unit_type"
                    mList = FilterSheet.propertyTypeList
                    binding.titleTv.text = searchResult.getString(R.string.propertyType)
                }
                SheetType.Pool -> {
                    eventType = "pool"
                    mList = FilterSheet.poolList
                    binding.titleTv.text = searchResult.getString(R.string.filterByPool)
                }
                SheetType.Rating -> {
                    eventType = "rating"
                    mList = FilterSheet.ratingList
                    binding.titleTv.text = searchResult.getString(R.string.filterByReviews)
                }
                else -> {}
            }
            screenApplyQuickFilter(eventType)
            // For ratings, a checked first entry blocks every other entry
            val isAll: Boolean =
                (if (type == SheetType.Rating) mList?.get(0)?.isChecked else false) ?: false

            // Seeds the pending flags from the committed ones. Every entry but the first takes the
            // block flag, and the first is never blocked here.
            mList?.forEach {
                it.isMaskChecked = it.isChecked
                if (mList?.indexOf(it) != 0)
                    it.isBlocked = isAll
            }
            adapter = CheckBoxAdapter(mList)
            binding.mRv.adapter = adapter
            adapter?.setOnAdapterClick(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewClicked(view: View?, position: Int) {
        val item = mList?.get(position) ?: return
        if (item.isBlocked) return
        // Example with ratings [first, 4, 3] and 4 pending: clicking first clears 4, blocks the
        // others and becomes the only choice. A second click unchooses it and unblocks all.
        if (type == SheetType.Rating && position == 0) {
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
            logs(tag, "mList ${mList?.toArray().contentToString()}")
        } else {
            // Any other entry, including the first one of non-rating lists, just flips its own
            // pending flag. Both branches redraw the whole list.
            item.isMaskChecked = !item.isMaskChecked
        }
        adapter?.notifyDataSetChanged()
    }


    inner class MyHandler {
        fun apply(view: View) {
            // Commits the pending choices before reloading, so the reload sees them. The event
            // then reports the values under eventType.
            mList?.forEach {
                it.isChecked = it.isMaskChecked
            }
            searchResult.reloadRecyclerView()
            customClose()
            val values = mList?.toEventValues() ?: ""
            actionConfirmQuickFilter(eventType, values)
        }

        fun clearAll(view: View) {
            // Resets only pending flags and blocks, so the filter stays as it was until apply.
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
}
