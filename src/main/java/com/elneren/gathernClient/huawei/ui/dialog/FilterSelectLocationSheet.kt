/*
 * Shows a searchable list for choosing a city, a set of areas or a direction, picked by type, and
 * reports the choice through the matching callback. City and direction lists are single-choice: a
 * tap checks one item, calls back with a one-item list and closes the sheet. The area list is
 * multi-choice: taps only toggle isMaskChecked as a pending state, and the continue button copies
 * every mask into isChecked before calling back. Area and direction items are the shared lists
 * held in FilterSheet's companion, so flag changes made here are seen directly by FilterSheet;
 * city items are built from app data.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.CityRowInFilterBinding
import com.elneren.gathernClient.databinding.FilterCityBottomSheetBinding
import com.elneren.gathernClient.huawei.dataModel.FilterClass
import com.elneren.gathernClient.huawei.helper.getAppDataModel
import com.elneren.gathernClient.huawei.helper.extractTitle
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.ui.adapters.GeneralAdapter

import java.util.Locale

/**
 * Id of the "all" entry. The area code looks for it at index 0, and selecting it blocks every
 * other entry.
 */
const val static_all_id_for_filter = "ALL"

@SuppressLint("NotifyDataSetChanged")
class FilterSelectLocationSheet(private val activity: Activity, private val type: Int) : MainSheet(activity),
    TextWatcher, View.OnClickListener {

    /**
     * Values for the type constructor argument. type picks the title, search hint, data source,
     * selection mode and which callback fires.
     */
    companion object {
        val CITY = 1
        val AREA = 2
        val DIRECTION = 3
    }

    private val binding: FilterCityBottomSheetBinding = FilterCityBottomSheetBinding.inflate(layoutInflater)
    /**
     * Items the sheet works on. For AREA and DIRECTION, initList replaces it with FilterSheet's
     * shared list, so the adapter and all flag changes act on that shared list.
     */
    private var arrayList = ArrayList<FilterClass>()
    /**
     * Buffer for search results, cleared and refilled on every text change.
     */
    private val sortedList = ArrayList<FilterClass>()

    // Callbacks
    var cityCallback: CityCallback? = null
    var areaCallback: AreaCallback? = null
    var directionCallBack: DirectionCallback? = null

    // Flag
    private var isMultiSelection: Boolean = false

    // Adapter
    private var cityAdapter: CityAdapter? = null

    /**
     * Order matters here. initViews sets isMultiSelection and reads the shared area list for the
     * hint. initList must fill or replace arrayList before initAdapter hands that list to the
     * adapter.
     */
    init {
        setContentView(binding.root)
        super.initialize()
        initViews()
        initList()
        initAdapter()
    }

    /**
     * Continue is dimmed to half alpha when disabled. Its bottom layout is only visible for AREA.
     */
    private fun enableContinue(isEnabled: Boolean) {
        binding.continueTv.isEnabled = isEnabled
        binding.continueTv.alpha = if (isEnabled) 1f else 0.5f
    }

    /**
     * Returns only the "all" item when it is checked at index 0, and otherwise every checked item.
     * It reads isChecked, so it must run after the masks are committed. Non-AREA sheets always get
     * an empty list.
     */
    private fun getAreaCheckedItems(): ArrayList<FilterClass> {
        val selectedItems = ArrayList<FilterClass>()
        if (type == AREA) {
            if (arrayList.isNotEmpty() && arrayList[0].isChecked && arrayList[0].id == static_all_id_for_filter) {
                selectedItems.add(arrayList[0])
            } else {
                arrayList.forEach {
                    if (it.isChecked) selectedItems.add(it)
                }
            }
        }
        return selectedItems
    }

    /**
     * Builds the header hint from the committed isChecked flags of the shared area list. Each
     * checked name is followed by " ,", so checked items A and B give "A ,B ,". If a checked "all"
     * item is met first, only its name is returned. A newline is added only when the builder holds
     * exactly two characters after an append.
     */
    private fun getAreasNames(): String {
        val sb = StringBuilder()
        FilterSheet.areaListForCity.forEach {
            if (it.id == static_all_id_for_filter && it.isChecked) return sb.append(it.text).toString()

            if (it.isChecked) {
                sb.append(it.text + " ,")
                if (sb.length == 2) sb.append("\n")
            }
        }
        return sb.toString()
    }

    /**
     * Works like getAreasNames but reads the pending isMaskChecked flags of arrayList, so the hint
     * follows taps before continue is pressed.
     */
    private fun getPendingAreasNames(): String {
        val sb = StringBuilder()
        arrayList.forEach {
            if (it.id == static_all_id_for_filter && it.isMaskChecked) return sb.append(it.text).toString()

            if (it.isMaskChecked) {
                sb.append(it.text + " ,")
                if (sb.length == 2) sb.append("\n")
            }
        }
        return sb.toString()
    }

    /**
     * Counts pending selections across the whole arrayList, not the filtered view. A search that
     * hides checked rows therefore leaves continue enabled.
     */
    private fun getSelectedMaskCount(): Int {
        var count = 0
        arrayList.forEach {
            if (it.isMaskChecked) count++
        }
        return count
    }

    private fun initAdapter() {
        cityAdapter = CityAdapter(arrayList)
        binding.cityRv.adapter = cityAdapter
        // Positions index into the adapter's current list. Blocked rows ignore taps.
        cityAdapter?.setOnAdapterClick(object : GeneralAdapter.OnAdapterClick { override fun onViewClicked(view: View?, position: Int) {
            val list = cityAdapter?.getList() ?: return
            val item = list[position]
            if (item.isBlocked) return
            if (isMultiSelection) {
                // Tapping an unchecked "all" clears every pending mark and blocks the rest of the
                // list, leaving only "all" marked and tappable. Tapping it again unmarks it and
                // unblocks everything.
                if (item.id == static_all_id_for_filter) {
                    if (!item.isMaskChecked) {
                        list.forEach {
                            it.isMaskChecked = false
                            it.isBlocked = true
                        }
                        item.isMaskChecked = true
                        item.isBlocked = false
                    } else {
                        item.isMaskChecked = false
                        list.forEach {
                            it.isBlocked = false
                        }
                    }
                    cityAdapter?.notifyDataSetChanged()
                } else {
                    // An ordinary row just flips its pending mark, so only that row is redrawn.
                    item.isMaskChecked = !item.isMaskChecked
                    cityAdapter?.notifyItemChanged(position)
                }

                // The hint and the continue state are recomputed after every multi-select tap.
                binding.headerHint.text = getPendingAreasNames()
                enableContinue(getSelectedMaskCount() > 0)
            } else {
                // Single choice commits straight to isChecked. Everything is unchecked, the tapped
                // item is checked, and the one-item list goes to the city or direction callback
                // before the sheet closes. For DIRECTION this writes into FilterSheet's shared
                // list.
                list.forEach { it.isChecked = false }
                item.isChecked = true
                cityAdapter?.notifyDataSetChanged()

                val selectedList = ArrayList<FilterClass>()
                selectedList.add(item)

                if (type == CITY) {
                    cityCallback?.onCitySelected(selectedList)
                } else if (type == DIRECTION) {
                    directionCallBack?.onDirectionSelected(selectedList)
                }
                this@FilterSelectLocationSheet.programmaticallyClose()
            }
        } })
    }

    /**
     * Fills arrayList according to type. A missing app data model returns before any branch,
     * leaving the sheet's own empty list for every type. Any exception is printed and leaves
     * arrayList as far as it got.
     */
    private fun initList() {
        val globals = Globals(activity)

        try {

            val appData = getAppDataModel() ?: return
            val cityDataList = appData.data?.cities

            if (type == CITY) {
                // Cities lacking a name or id are skipped. The city whose id matches the stored
                // city id starts checked.
                cityDataList?.forEach {
                    if (it?.name != null && it.id != null) {
                        arrayList.add(
                            FilterClass(
                                it.name, it.id.toString(),
                                isChecked = it.id.toString() == globals.getCityId()
                            )
                        )
                    }
                }
            } else if (type == AREA) {
                // Each pending mask starts from its committed flag, so closing with back leaves
                // isChecked untouched. If "all" is checked at index 0, every other item starts
                // blocked. An empty list throws on index 0, and the catch prints it.
                arrayList = FilterSheet.areaListForCity
                val isAllSelected = arrayList[0].id == static_all_id_for_filter && arrayList[0].isChecked
                arrayList.forEach {
                    it.isMaskChecked = it.isChecked
                    if (it.id != static_all_id_for_filter) it.isBlocked = isAllSelected
                }
            } else if (type == DIRECTION) {
                arrayList = FilterSheet.directionListForCity
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initViews() {
        val title: String = if (type == CITY) {
            activity.getString(R.string.selectCity)
        } else if (type == AREA) {
            activity.getString(R.string.selectArea)
        } else {
            activity.getString(R.string.selectDirection)
        }

        val searchHint: String = if (type == CITY) {
            activity.getString(R.string.searchForCity)
        } else if (type == AREA) {
            activity.getString(R.string.searchForArea)
        } else {
            activity.getString(R.string.searchForDirection)
        }

        // Only AREA shows a hint, built from the committed selections. For the other types the
        // hint and the continue bar are hidden below.
        val selectedZones: String = if (type == CITY) {
            ""
        } else if (type == AREA) {
            getAreasNames()
        } else {
            ""
        }

        binding.imgBack.setOnClickListener(this)
        binding.continueTv.setOnClickListener(this)
        binding.searchCityEt.addTextChangedListener(this)

        binding.headerTitle.text = title
        binding.headerHint.text = selectedZones
        binding.headerHint.maxLines = 2
        binding.headerHint.ellipsize = TextUtils.TruncateAt.END
        if (type != AREA) {
            binding.headerHint.visibility = View.GONE
            binding.bottomLayout.visibility = View.GONE
        }
        binding.searchCityEt.hint = searchHint
        // Continue starts enabled or disabled from the selectedCount that extractTitle reports for
        // the shared area list.
        enableContinue(FilterSheet.areaListForCity.extractTitle().selectedCount > 0)

        // Only AREA is multi-choice. An unknown type keeps the current value, which is false.
        isMultiSelection = when (type) {
            CITY -> {
                false
            }
            AREA -> {
                true
            }
            DIRECTION -> {
                false
            }
            else -> {
                isMultiSelection
            }
        }
    }

    /**
     * Filters case-insensitively by substring in the default locale, and an empty query matches
     * every item. For query "AB", an item "cabin" matches because both sides become lowercase.
     */
    private fun sortArray(str: String) {
        sortedList.clear()
        for (i in arrayList.indices) {
            if (arrayList[i].text.lowercase(Locale.getDefault())
                    .contains(str.lowercase(Locale.getDefault()))
            ) {
                sortedList.add(arrayList[i])
            }
        }
        cityAdapter?.updateAdapter(sortedList)
        cityAdapter?.notifyDataSetChanged()

        enableContinue(getSelectedMaskCount() > 0)
    }

    /**
     * Back closes without committing, so the pending masks stay in the items. Continue commits
     * every mask over the whole arrayList, not only the filtered rows, then reports the area
     * selection and closes.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.imgBack -> {
                super.customClose()
            }
            binding.continueTv -> {
                arrayList.forEach { it.isChecked = it.isMaskChecked }
                areaCallback?.onAreaSelected(getAreaCheckedItems())
                super.programmaticallyClose()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: ""
        sortArray(text)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // do nothing
    }

    interface CityCallback {
        fun onCitySelected(arrayList: ArrayList<FilterClass>)
    }

    interface AreaCallback {
        fun onAreaSelected(arrayList: ArrayList<FilterClass>)
    }

    interface DirectionCallback {
        fun onDirectionSelected(arrayList: ArrayList<FilterClass>)
    }

    /**
     * Rows are bound from the pending isMaskChecked flag, so the check mark shows the pending
     * state. Blocked rows are dimmed to 0.3 alpha and all others are reset to full, because
     * recycled rows keep their last alpha.
     */
    class CityAdapter(val mList: ArrayList<FilterClass>) :
        GeneralAdapter<FilterClass, CityRowInFilterBinding>(mList) {
        override fun onBind(
            holder: CustomViewHolder, position: Int, model: FilterClass?
        ) {
            holder.binding.cityTv.text = model?.text
            holder.binding.imgDone.isVisible = model?.isMaskChecked == true

            if (model != null && model.isBlocked) {
                holder.binding.root.alpha = 0.3f
            } else{
                holder.binding.root.alpha = 1f

            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CustomViewHolder {
            val binding =
                CityRowInFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val list = ArrayList<View>()
            list.add(binding.root)
            return CustomViewHolder(binding, list)
        }

    }

}
