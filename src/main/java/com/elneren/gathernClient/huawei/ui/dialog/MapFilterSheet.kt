/*
 * Implements a map search filter sheet whose filter state lives in companion-object fields and
 * lists, so selections, the last result count and temporary city survive from one sheet instance
 * to the next. Range bars, steppers, check-in and check-out dropdowns, name and code text fields
 * and checkbox lists each write into that shared state and then call dataFromServer.
 * dataFromServer builds a query Bundle with keysBundle and sends it to Repository.callMap, and
 * only the newest reply updates the "show N" button. Text edits made while the keyboard is open
 * wait until KeyboardHeightProvider reports height zero. openResult commits the checked items,
 * closes the sheet and passes the final Bundle to onShowResult.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.FilterRowBinding
import com.elneren.gathernClient.databinding.MapFilterSheetBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.FilterClass
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.KeyboardHeightProvider
import com.elneren.gathernClient.huawei.helper.applyCheckedData
import com.elneren.gathernClient.huawei.helper.applyMaskData
import com.elneren.gathernClient.huawei.helper.extractKeysToBundle
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.safeConvertToInt
import com.elneren.gathernClient.huawei.helper.unSelectAll
import com.elneren.gathernClient.huawei.helper.screenFilterMain
import com.elneren.gathernClient.huawei.interfaces.KeyboardHeightObserver
import com.elneren.gathernClient.huawei.ui.customViews.MyStepper
import com.elneren.gathernClient.huawei.ui.customViews.RangeBar
import org.json.JSONObject

/**
 * A dialog built on MainSheet that is also its own keyboard-height observer, stepper listener and
 * click listener; zone is sent only when isFromEvent is true, and zoom, lat and lng are passed
 * unchanged to every map request.
 */
@SuppressLint("NotifyDataSetChanged")
class MapFilterSheet(
    private val activity: Activity,
    var isFromEvent: Boolean = false,
    var zone: String = "",
    val zoom: String? = null,
    val lat: String? = null,
    val lng: String? = null,
) :
    MainSheet(activity), KeyboardHeightObserver, MyStepper.TextChanged, View.OnClickListener {
    private val TAG = "FilterSheetTAG"
    private val binding = MapFilterSheetBinding.inflate(layoutInflater)
    private var currentScrollY: Int = 0
    /**
     * Set when a name or code edit arrives while the keyboard is open; cleared at the start of
     * every request, and read by onKeyboardHeightChanged to send the deferred request once the
     * keyboard closes.
     */
    private var isRequestNeeded: Boolean = false
    /**
     * Incremented once per request, so a reply is applied only if no newer request has started
     * since it was sent.
     */
    private var requestSeq = 0
    private lateinit var g: Globals
    private var keyboardHeightProvider: KeyboardHeightProvider? = null
    /**
     * Last height reported by KeyboardHeightProvider; a value of 0 or less is treated as keyboard
     * closed.
     */
    private var keypadHeight = 0
    var onShowResult: OnShowResult? = null
    /**
     * Set to true only by openResult, and reset to false when the sheet is constructed.
     */
    var isApplied = false
    /**
     * Declared above the init block because Kotlin runs property initializers and init blocks in
     * source order, and init calls onCreate, which uses this adapter.
     */
    private val adapterVariant = Adapter(arrayVariant.applyMaskData())

    /**
     * Reads _meta.totalCount and stores it in the shared total. For example, 42 is shown as "42",
     * while 150 uses the plus100 string. If _meta is missing, the exception is caught and total
     * keeps its previous value, but the loading state is still cleared.
     */
    private fun handleFilterResults(obj: JSONObject) {
        try {
            val stringMeta = obj.getJSONObject("_meta")
            val intTotal: Int = stringMeta.optInt("totalCount")
            if (intTotal > 99) {
                total = activity.getString(R.string.plus100)
            } else {
                total = intTotal.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        hideLoadingAndSetTotalText()
    }

    /**
     * Builds the button label as show, count and unit joined by spaces, and enables the button
     * again after showLoading disabled it.
     */
    @SuppressLint("SetTextI18n")
    private fun hideLoadingAndSetTotalText() {
        binding.loadingRequest.visibility = View.GONE
        binding.showResultTv.isEnabled = true
        binding.showResultTv.text = activity.getString(R.string.show) + " " + total + " " + activity.getString(R.string.propertyUnit)
    }

    /**
     * Refreshes every list; the amenities adapter is collapsed to its first ten rows instead, and
     * collapse also notifies it.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initBaseLists() {
        adapterLabel.notifyDataSetChanged()
        adapterVariant.notifyDataSetChanged()
        adapter4.notifyDataSetChanged()
        adapter5.notifyDataSetChanged()
        adapter6.notifyDataSetChanged()
        adapter7.notifyDataSetChanged()
        adapter8.collapse()
        adapter9.notifyDataSetChanged()
        adapter10.notifyDataSetChanged()
    }

    /**
     * Copies the stored ranges into the edit texts, then setPrices and setAreasSelector read them
     * back, clamp them and move the range bars; passing true keeps those two from sending a
     * request.
     */
    private fun initReference() {
        binding.pricesSelectorLayout.minEt.setText(minSelectedPrice.toString())
        binding.pricesSelectorLayout.maxEt.setText(maxSelectedPrice.toString())
        binding.areaSelectorLayout.minEt.setText(minSelectedAreas.toString())
        binding.areaSelectorLayout.maxEt.setText(maxSelectedAreas.toString())
        setPrices(true)
        setAreasSelector(true)
        setChaletName()
        setUnitCode()
        setBeds()
    }

    /**
     * The text fields show values rounded down to a multiple of 50, while the stored values keep
     * the exact numbers. For example, 1234 is shown as 1200 but maxSelectedAreas stays 1234. The
     * plus label appears only when the maximum equals 5000, and a request is sent only when the
     * bar reports isRequest.
     */
    private fun initSeekBarForAreas() {
        binding.areaSelectorLayout.areaSeekBar.viewMinRange = +0.toDouble()
        binding.areaSelectorLayout.areaSeekBar.viewMaxRange = +5000.toDouble()
        binding.areaSelectorLayout.areaSeekBar.setOnValueChangeListener(object : RangeBar.OnValueChangeListener {
            override fun onChange(minValue: Int, maxValue: Int, isRequest: Boolean, rangeBar: View) {
                binding.areaSelectorLayout.maxEt.setText((maxValue / 50 * 50).toString())
                binding.areaSelectorLayout.minEt.setText((minValue / 50 * 50).toString())
                maxSelectedAreas = maxValue
                minSelectedAreas = minValue
                updatePlusUi(maxSelectedAreas.toString(), "5000", binding.areaSelectorLayout.plusTv)
                if (isRequest) dataFromServer()
            }
        })
    }

    /**
     * Works like the area bar but over 50 to 4000. A maximum of 3999 is shown as 3950 and stored
     * as 3999; the plus label appears only at exactly 4000.
     */
    private fun initSeekBarForPrices() {
        binding.pricesSelectorLayout.priceSeekBar1.viewMinRange = +50.toDouble()
        binding.pricesSelectorLayout.priceSeekBar1.viewMaxRange = + 4000.toDouble()
        binding.pricesSelectorLayout.priceSeekBar1.setOnValueChangeListener(object : RangeBar.OnValueChangeListener {
            override fun onChange(minValue: Int, maxValue: Int, isRequest: Boolean, rangeBar: View) {
                binding.pricesSelectorLayout.maxEt.setText((maxValue / 50 * 50).toString())
                binding.pricesSelectorLayout.minEt.setText((minValue / 50 * 50).toString())
                maxSelectedPrice = maxValue
                minSelectedPrice = minValue
                updatePlusUi(maxSelectedPrice.toString(), "4000", binding.pricesSelectorLayout.plusTv)
                if (isRequest) dataFromServer()
            }
        })
    }

    /**
     * A height of 0 or less means the keyboard has closed, so any name or code edit held back
     * while it was open is sent now.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        keypadHeight = height
        if (height <= 0 && isRequestNeeded) dataFromServer()
    }

    /**
     * The scroll reset is posted so that it runs after the pending layout pass, which opens the
     * sheet at the top.
     */
    override fun onStart() {
        super.onStart()
        binding.mainScroll.post {
            binding.mainScroll.scrollTo(0, 0)
        }
        startKeyboardHeightProvider()
    }

    /**
     * Nulling the provider after closing it lets the next onStart create a fresh one.
     */
    override fun onStop() {
        super.onStop()
        keyboardHeightProvider?.close()
        keyboardHeightProvider = null
    }

    /**
     * Posted to the root view's queue. Any existing provider is closed first, because both
     * onCreate and onStart call this and only one provider should report to this sheet.
     */
    private fun startKeyboardHeightProvider() {
        binding.root.post {
            keyboardHeightProvider?.close()
            keyboardHeightProvider = KeyboardHeightProvider(activity).also {
                it.setkeyPadObserver(this)
            }
            keyboardHeightProvider?.start()
        }
    }

    /**
     * Stores the stepper's value in the matching shared field; a request is sent after any stepper
     * change, even one matching none of the five.
     */
    override fun onTextChanged(myStepper: MyStepper, value: String) {
        if (myStepper == binding.bedRoomsNumber) bedRoomCount = value
        else if (myStepper == binding.singleBed) singleBed = value
        else if (myStepper == binding.masterBed) masterBed = value
        else if (myStepper == binding.capacityStepper) personCount = value
        else if (myStepper == binding.wcStepper) wcCount = value
        dataFromServer()
    }

    /**
     * The order of these steps matters. validateMinMax clamps the range fields before keysBundle
     * reads them, and showLoading disables the button until a reply arrives. If changes with
     * sequence 3 and 4 are sent quickly, a late reply for 3 finds requestSeq at 4 and is dropped.
     * The err value is not checked. Check-in and check-out dates come from Globals, so g must
     * already be set.
     */
    fun dataFromServer() {
        isRequestNeeded = false
        val seq = ++requestSeq
        validateMinMax()
        showLoading()
        val bundle: Bundle
                = keysBundle(isFromEvent = isFromEvent, zone = zone, g = g, isCalledFromFilter = true)
        val eventFromDate: String = g.eventFromDateApi()
        val eventToDate: String = g.eventToDateApi()
        bundle.putString("&check_in=", eventFromDate)
        bundle.putString("&check_out=", eventToDate)
        Repository.callMap(bundle,zoom,lat,lng) { obj, err -> if (seq == requestSeq) handleFilterResults(obj) }
    }

    /**
     * Attaches each adapter to its RecyclerView; despite the name, this is what first binds the
     * lists to their views.
     */
    private fun notifyAdapters() {
        binding.recyclerViewLabel.adapter = adapterLabel
        binding.recyclerView10.adapter = adapter10
        binding.recyclerView4.adapter = adapter4
        binding.recyclerView5.adapter = adapter5
        binding.recyclerView6.adapter = adapter6
        binding.recyclerView7.adapter = adapter7
        binding.recyclerView8.adapter = adapter8
        binding.recyclerView9.adapter = adapter9
        binding.filterByVariantLayout.variantRv.adapter = adapterVariant
    }

    /**
     * An empty id means all times, and ids "1" to "5" stand for 1 PM to 5 PM. The entry equal to
     * checkInTime is the one passed as selected. On selection the label is updated, a null id is
     * stored as empty, and a request is sent.
     */
    private fun selectCheckIn(v: View) {
        val list = ArrayList<ItemDropDown.ItemModel?>()
        list.add(ItemDropDown.ItemModel(activity.getString(R.string.all2), "", checkInTime == ""))
        list.add(ItemDropDown.ItemModel("01:00 ${activity.getString(R.string.pm)}", "1", checkInTime == "1"))
        list.add(ItemDropDown.ItemModel("02:00 ${activity.getString(R.string.pm)}", "2", checkInTime == "2"))
        list.add(ItemDropDown.ItemModel("03:00 ${activity.getString(R.string.pm)}", "3", checkInTime == "3"))
        list.add(ItemDropDown.ItemModel("04:00 ${activity.getString(R.string.pm)}", "4", checkInTime == "4"))
        list.add(ItemDropDown.ItemModel("05:00 ${activity.getString(R.string.pm)}", "5", checkInTime == "5"))
        val i = ItemDropDown(activity, list)
        i.showAsDropDown(v)
        i.onItemSelected = object : ItemDropDown.OnItemSelected {
            override fun selectedBank(itemName: String?, itemId: String?) {
                binding.filterByTimeLayout.checkInTimeTv.text = itemName
                checkInTime = itemId ?: ""
                dataFromServer()
            }
        }
    }

    /**
     * Ids run from "0" to "12": "0" is 12 AM and "12" is 12 PM. A selection is handled the same
     * way as for check-in.
     */
    private fun selectCheckOut(v: View) {
        val list = ArrayList<ItemDropDown.ItemModel?>()
        list.add(ItemDropDown.ItemModel(activity.getString(R.string.all2), "", checkOutTime == ""))
        list.add(ItemDropDown.ItemModel("12:00 ${activity.getString(R.string.am)}", "0", checkOutTime == "0"))
        list.add(ItemDropDown.ItemModel("01:00 ${activity.getString(R.string.am)}", "1", checkOutTime == "1"))
        list.add(ItemDropDown.ItemModel("02:00 ${activity.getString(R.string.am)}", "2", checkOutTime == "2"))
        list.add(ItemDropDown.ItemModel("03:00 ${activity.getString(R.string.am)}", "3", checkOutTime == "3"))
        list.add(ItemDropDown.ItemModel("04:00 ${activity.getString(R.string.am)}", "4", checkOutTime == "4"))
        list.add(ItemDropDown.ItemModel("05:00 ${activity.getString(R.string.am)}", "5", checkOutTime == "5"))
        list.add(ItemDropDown.ItemModel("06:00 ${activity.getString(R.string.am)}", "6", checkOutTime == "6"))
        list.add(ItemDropDown.ItemModel("07:00 ${activity.getString(R.string.am)}", "7", checkOutTime == "7"))
        list.add(ItemDropDown.ItemModel("08:00 ${activity.getString(R.string.am)}", "8", checkOutTime == "8"))
        list.add(ItemDropDown.ItemModel("09:00 ${activity.getString(R.string.am)}", "9", checkOutTime == "9"))
        list.add(ItemDropDown.ItemModel("10:00 ${activity.getString(R.string.am)}", "10", checkOutTime == "10"))
        list.add(ItemDropDown.ItemModel("11:00 ${activity.getString(R.string.am)}", "11", checkOutTime == "11"))
        list.add(ItemDropDown.ItemModel("12:00 ${activity.getString(R.string.pm)}", "12", checkOutTime == "12"))
        val i = ItemDropDown(activity, list)
        i.showAsDropDown(v)
        i.onItemSelected = object : ItemDropDown.OnItemSelected {
            override fun selectedBank(itemName: String?, itemId: String?) {
                binding.filterByTimeLayout.checkOutTimeTv.text = itemName
                checkOutTime = itemId ?: ""
                dataFromServer()
            }
        }
    }

    /**
     * Reads both fields and then clamps them. The minimum resets to 0 if it is above 5000 or above
     * the maximum; the maximum resets to 5000 if it is below 0, above 5000 or below the minimum.
     * For example, min 3000 and max 2000 give 0–2000. The plus label is set before clamping.
     */
    private fun setAreasSelector(isOnCreate: Boolean) {
        minSelectedAreas = binding.areaSelectorLayout.minEt.text.toString().safeConvertToInt()
        maxSelectedAreas = binding.areaSelectorLayout.maxEt.text.toString().safeConvertToInt()

        updatePlusUi(maxSelectedAreas.toString(), "5000", binding.areaSelectorLayout.plusTv)
        if (minSelectedAreas > 5000 || minSelectedAreas > maxSelectedAreas) {
            minSelectedAreas = 0
            binding.areaSelectorLayout.minEt.setText(minSelectedAreas.toString())
        }
        if (maxSelectedAreas < 0 || maxSelectedAreas > 5000 || maxSelectedAreas < minSelectedAreas) {
            maxSelectedAreas = 5000
            binding.areaSelectorLayout.maxEt.setText(maxSelectedAreas.toString())
        }
        binding.areaSelectorLayout.areaSeekBar.setSelectedValues(minSelectedAreas, maxSelectedAreas, 0, 5000)
        if (!isOnCreate) dataFromServer()
    }

    /**
     * Restores the stepper values and time labels from shared state. Capacity and toilet count
     * have no upper limit. Listeners are attached after the defaults are set, so on the first call
     * restoring values cannot reach onTextChanged through this sheet.
     */
    private fun setBeds() {
        binding.bedRoomsNumber.setDefaultValue(bedRoomCount)
        binding.singleBed.setDefaultValue(singleBed)
        binding.masterBed.setDefaultValue(masterBed)
        binding.capacityStepper.setDefaultValue(personCount)
        binding.capacityStepper.maxValue = Int.MAX_VALUE
        binding.wcStepper.setDefaultValue(wcCount)
        binding.wcStepper.maxValue = Int.MAX_VALUE

        binding.filterByTimeLayout.checkInTimeTv.text = FilterSheet.timeLabel(activity, checkInTime, true)
        binding.filterByTimeLayout.checkOutTimeTv.text = FilterSheet.timeLabel(activity, checkOutTime, false)

        binding.singleBed.setOnStepperChangedListener(this)
        binding.masterBed.setOnStepperChangedListener(this)
        binding.bedRoomsNumber.setOnStepperChangedListener(this)
        binding.capacityStepper.setOnStepperChangedListener(this)
        binding.wcStepper.setOnStepperChangedListener(this)
    }

    /**
     * The saved name is set before the watcher is added, so restoring it on the first call does
     * not trigger a request.
     */
    private fun setChaletName() {
        binding.filterByVariantLayout.chaletName.setText(chaletNameSt)
        binding.filterByVariantLayout.chaletName.mEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable) {
                chaletNameSt = binding.filterByVariantLayout.chaletName.text ?: ""
                // When the keyboard is open, this branch always sets isRequestNeeded to true, and
                // the request waits for onKeyboardHeightChanged.
                if (keypadHeight <= 0) dataFromServer() else isRequestNeeded = keypadHeight > 0
            }
        })
    }

    /**
     * Clamps the price fields to 50–4000. For example, min 100 and max 30 first reset the minimum
     * to 50 because 100 is above 30; then the maximum resets to 4000 because 30 is below 50,
     * giving 50–4000. When isOnCreate is false, a request is sent.
     */
    private fun setPrices(isOnCreate: Boolean) {
        minSelectedPrice = binding.pricesSelectorLayout.minEt.text.toString().safeConvertToInt()
        maxSelectedPrice = binding.pricesSelectorLayout.maxEt.text.toString().safeConvertToInt()
        updatePlusUi(maxSelectedPrice.toString(), "4000", binding.pricesSelectorLayout.plusTv)
        if (minSelectedPrice > 4000 || minSelectedPrice > maxSelectedPrice) {
            minSelectedPrice = 50
            binding.pricesSelectorLayout.minEt.setText(minSelectedPrice.toString())
        }
        if (maxSelectedPrice < 50 || maxSelectedPrice > 4000 || maxSelectedPrice < minSelectedPrice) {
            maxSelectedPrice = 4000
            binding.pricesSelectorLayout.maxEt.setText(maxSelectedPrice.toString())
        }
        binding.pricesSelectorLayout.priceSeekBar1.setSelectedValues(minSelectedPrice, maxSelectedPrice, 50, 4000)
        if (!isOnCreate) dataFromServer()
    }

    /**
     * Works like setChaletName but for the unit code, stored in unitCodeSt and sent as unit_code.
     */
    private fun setUnitCode() {
        binding.filterByVariantLayout.chaletCode.setText(unitCodeSt)
        binding.filterByVariantLayout.chaletCode.mEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable) {
                unitCodeSt = binding.filterByVariantLayout.chaletCode.text ?: ""
                if (keypadHeight <= 0) dataFromServer() else
                    isRequestNeeded = keypadHeight > 0
            }
        })
    }

    private fun setViews() {
        binding.header.back.visibility = View.GONE
        binding.header.titleTv.text = activity.getString(R.string.filterTitle)
        binding.moreItemsTv.paintFlags = binding.moreItemsTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.header.close.setOnClickListener(this)
    }

    /**
     * Clearing and disabling the button keeps it from being pressed while its count is stale.
     */
    private fun showLoading() {
        binding.loadingRequest.visibility = View.VISIBLE
        binding.showResultTv.text = ""
        binding.showResultTv.isEnabled = false
    }

    /**
     * A checkbox list over the list it was given. Clicking a row flips isMaskChecked on that item
     * and sends a request; when collapsed, only the first ten rows are shown.
     */
    inner class Adapter(private val arrayList: List<FilterClass>) : RecyclerView.Adapter<Adapter.ItemViewHolder>() {
        private var isCollapsed = false

        fun collapse() {
            isCollapsed = true
            notifyDataSetChanged()
        }

        /**
         * Flips the collapsed state, redraws the list and returns the new state, which showMore
         * uses to pick its label and scroll action.
         */
        fun collapseExpand(): Boolean {
            isCollapsed = !isCollapsed
            notifyDataSetChanged()
            return isCollapsed
        }

        inner class ItemViewHolder(val mBind: FilterRowBinding) : RecyclerView.ViewHolder(mBind.root), View.OnClickListener {
            init {
                mBind.root.setOnClickListener(this)
            }

            override fun onClick(v: View) {
                // layoutPosition indexes the full list, which lines up with the rows because
                // collapsing only trims rows from the end.
                val model = arrayList[layoutPosition]
                model.isMaskChecked = !model.isMaskChecked
                notifyItemChanged(layoutPosition)
                dataFromServer()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val mBind = FilterRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(mBind)
        }

        /**
         * A primary-colour square marks a checked item; the description row is hidden when the
         * description is empty.
         */
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val model = arrayList[position]
            if (model.isMaskChecked) holder.mBind.checkedIv.background = ResourcesCompat.getDrawable(activity.resources, R.drawable.shape_color_primary_radius3, null)
            else holder.mBind.checkedIv.background = ResourcesCompat.getDrawable(activity.resources, R.drawable.shape_color_white_radius3_stroke_gray, null)
            holder.mBind.titleTv.text = model.text
            if (model.description.isNotEmpty()) {
                holder.mBind.descriptionTv.visibility = View.VISIBLE
                holder.mBind.descriptionTv.text = model.description
            } else holder.mBind.descriptionTv.visibility = View.GONE
        }

        /**
         * For example, 25 collapsed items show 10 rows, while 8 items show all 8 whether collapsed
         * or not.
         */
        override fun getItemCount(): Int {
            return if (isCollapsed && arrayList.size > 10) 10 else arrayList.size
        }
    }

    /**
     * g must be assigned first because every request reads it. Since total is shared, a sheet
     * reopened after a count was fetched reuses that count instead of requesting a new one. After
     * a reset, total is empty, so this sends a request.
     */
    fun onCreate() {
        g = Globals((activity))
        startKeyboardHeightProvider()
        initReference()
        initSeekBarForPrices()
        initSeekBarForAreas()
        initBaseLists()
        notifyAdapters()
        if (total.isEmpty()) dataFromServer() else hideLoadingAndSetTotalText()
    }

    /**
     * Compares the values as strings, so "4000" matches the price limit and "5000" matches the
     * area limit.
     */
    private fun updatePlusUi(result: String, resultCompare: String, v: View) {
        if (result == resultCompare) v.visibility = View.VISIBLE
        else v.visibility = View.GONE
    }

    /**
     * Re-reads the text fields before each request. The minimum price must be at least 50 and
     * below the stored maximum, which is checked before the maximum is re-read; the new maximum
     * must then be above the new minimum and at most 4000. For example, fields of 500 and 300 give
     * 500, then reset the maximum to 4000. Areas follow the same steps over 0–5000. Only
     * NullPointerException is caught.
     */
    private fun validateMinMax() {
        try {
            minSelectedPrice = binding.pricesSelectorLayout.minEt.text.toString().safeConvertToInt()
            if (minSelectedPrice in 50..<maxSelectedPrice) {
            } else {
                minSelectedPrice = 50
                binding.pricesSelectorLayout.minEt.setText(minSelectedPrice.toString())
            }
            maxSelectedPrice = binding.pricesSelectorLayout.maxEt.text.toString().safeConvertToInt()
            if (maxSelectedPrice > minSelectedPrice && maxSelectedPrice <= 4000) {
            } else {
                maxSelectedPrice = 4000
                binding.pricesSelectorLayout.maxEt.setText(maxSelectedPrice.toString())
            }

            minSelectedAreas = binding.areaSelectorLayout.minEt.text.toString().safeConvertToInt()
            if (minSelectedAreas >= 0 && minSelectedAreas < maxSelectedAreas) {
            } else {
                minSelectedAreas = 0
                binding.areaSelectorLayout.minEt.setText(minSelectedAreas.toString())
            }
            maxSelectedAreas = binding.areaSelectorLayout.maxEt.text.toString().safeConvertToInt()
            if (maxSelectedAreas > minSelectedAreas && maxSelectedAreas <= 5000) {
            } else {
                maxSelectedAreas = 5000
                binding.areaSelectorLayout.maxEt.setText(maxSelectedAreas.toString())
            }

        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }

    interface OnShowResult {
        fun onShowResultPressed(bundle: Bundle)
    }

    /**
     * Its methods take the clicked view and are reached through the layout's myHandler variable,
     * set in init.
     */
    inner class MyHandler {
        /**
         * Asks for confirmation first. On confirm, the shared state is reset and onCreate runs
         * again; because total is now empty, onCreate sends a fresh request.
         */
        fun clearAll(v: View?) {
            val callBack: Runnable? = Runnable {
                RESET_Filter()
                onCreate()
            }
            val c = ConfirmationPopup(activity, activity.getString(R.string.confirmReset), null, positiveRunnable = callBack, null, true, true, true, activity.getString(R.string.clearAll), activity.getString(R.string.cancel2))
            c.show()
        }

        /**
         * Commits each list with applyCheckedData. The temporary city is written to Globals and
         * the App cache only when both its id and name are set. propertyIds is rebuilt from the
         * types whose isChecked is set after that commit; each id is parsed with Integer.parseInt.
         * The Bundle is built after a delay equal to the sheet's slide duration, without
         * isCalledFromFilter.
         */
        fun openResult(v: View?) {
            directionListForCity.applyCheckedData()
            areaListForCity.applyCheckedData()
            sortingList.applyCheckedData()
            ratingList.applyCheckedData()
            poolList.applyCheckedData()
            propertyTypeList.applyCheckedData()
            categoryList.applyCheckedData()
            amenitiesList.applyCheckedData()
            kitchenAmenitiesList.applyCheckedData()
            wcAmenities.applyCheckedData()
            arrayListLabel.applyCheckedData()
            arrayVariant.applyCheckedData()
            isApplied = true
            if (tempCityId.isNotEmpty() && tempCityName.isNotEmpty()) {
                g.setCityNameAndId(tempCityName, tempCityId)
                App.homeCachedData.cityName = g.getCityName()
                App.homeCachedData.cityId = g.getCityId()
            }
            validateMinMax()
            App.homeCachedData.propertyIds = intArrayOf()
            for (propertyTypeItem in propertyTypeList) {
                if (propertyTypeItem.isChecked) {
                    App.homeCachedData.propertyIds += Integer.parseInt(propertyTypeItem.id.toString())
                }
            }
            programmaticallyClose()
            Handler(Looper.getMainLooper()).postDelayed({
                onShowResult?.onShowResultPressed(keysBundle(isFromEvent, zone, g))
            }, context.resources.getInteger(R.integer.bottomSheetSlideDuration).toLong())
        }

        /**
         * Only the amenities list can expand. Expanding saves the current scroll offset, and
         * collapsing scrolls back to it so the user returns to where they were.
         */
        fun showMore(v: View?) {
            val isCollapsed = adapter8.collapseExpand()
            binding.moreItemsTv.text = if (isCollapsed) {
                binding.mainScroll.scrollTo(0, currentScrollY)
                activity.getString(R.string.moreItems)
            } else {
                currentScrollY = binding.mainScroll.scrollY
               activity.getString(R.string.lessItems)
            }
        }
    }

    /**
     * These must stay above the init block, because init calls onCreate, which reads them and
     * Kotlin initializes properties in source order.
     */
    private val adapter8 = Adapter(amenitiesList.applyMaskData())
    private val adapter4 = Adapter(ratingList.applyMaskData())
    private val adapter5 = Adapter(poolList.applyMaskData())
    private val adapter6 = Adapter(propertyTypeList.applyMaskData())
    private val adapter7 = Adapter(categoryList.applyMaskData())
    private val adapter9 = Adapter(kitchenAmenitiesList.applyMaskData())
    private val adapter10 = Adapter(wcAmenities.applyMaskData())
    private val adapterLabel = Adapter(arrayListLabel.applyMaskData())

    /**
     * Shared by every instance of the sheet for the life of the process, so selections persist
     * between openings until RESET_Filter restores the defaults.
     */
    companion object {

        // An empty value means no count has been fetched yet; onCreate uses this to decide whether
        // to send a request.
        private var total: String = ""
        // These defaults match the range-bar limits, and keysBundle treats 50–4000 and 0–5000 as
        // no filter.
        var maxSelectedPrice = 4000
        var minSelectedPrice = 50

        var maxSelectedAreas = 5000
        var minSelectedAreas = 0
        // Nothing in this sheet sets these two fields; they are cleared by RESET_Filter and read
        // by keysBundle and openResult.
        private var tempCityId: String = ""
        private var tempCityName: String = ""
        var bedRoomCount: String = ""
        var singleBed: String = ""
        var masterBed: String = ""
        var personCount: String = ""
        var wcCount: String = ""
        var checkInTime: String = ""

        var checkOutTime: String = ""
        var areaListForCity = java.util.ArrayList<FilterClass>()
        val directionListForCity = java.util.ArrayList<FilterClass>()
        val sortingList = java.util.ArrayList<FilterClass>()

        var arrayVariant = java.util.ArrayList<FilterClass>()
        val ratingList = java.util.ArrayList<FilterClass>()
        val poolList = java.util.ArrayList<FilterClass>()
        val propertyTypeList = java.util.ArrayList<FilterClass>()
        val categoryList = java.util.ArrayList<FilterClass>()
        val amenitiesList = java.util.ArrayList<FilterClass>()
        val kitchenAmenitiesList = java.util.ArrayList<FilterClass>()
        val wcAmenities = java.util.ArrayList<FilterClass>()
        val arrayListLabel = java.util.ArrayList<FilterClass>()
        var chaletNameSt: String = ""
        var unitCodeSt: String = ""


        // Also clears the sorting, area and direction lists, which have no adapter in this sheet,
        // and empties total so the next onCreate requests a new count.
        fun RESET_Filter() {
            arrayVariant.unSelectAll()
            ratingList.unSelectAll()
            poolList.unSelectAll()
            propertyTypeList.unSelectAll()
            categoryList.unSelectAll()
            amenitiesList.unSelectAll()
            kitchenAmenitiesList.unSelectAll()
            wcAmenities.unSelectAll()
            arrayListLabel.unSelectAll()
            sortingList.unSelectAll()
            areaListForCity.unSelectAll()
            directionListForCity.unSelectAll()
            chaletNameSt = ""
            unitCodeSt = ""
            total = ""
            maxSelectedPrice = 4000
            minSelectedPrice = 50
            maxSelectedAreas = 5000
            minSelectedAreas = 0
            tempCityId = ""
            tempCityName = ""
            bedRoomCount = ""
            singleBed = ""
            masterBed = ""
            personCount = ""
            wcCount = ""
            checkInTime = ""
            checkOutTime = ""
        }

        // Each key includes its leading & and trailing =. The zone is added only when isFromEvent
        // is true and zone is non-empty. If no temporary city is set, the city comes from Globals;
        // otherwise tempCityId is sent only for filter calls, and other calls add no city key.
        // Price and area keys are omitted at their defaults. Stepper counts and times are always
        // added, even when empty.
        fun keysBundle(isFromEvent : Boolean,zone: String, g: Globals, isCalledFromFilter: Boolean = false): Bundle {
            val bundle = Bundle()
            if (isFromEvent) if (zone.isNotEmpty()) {
                bundle.putString("&zone=", zone)
            }
            extractKeysToBundle(bundle, directionListForCity, isCalledFromFilter)
            extractKeysToBundle(bundle, areaListForCity, isCalledFromFilter)
            extractKeysToBundle(bundle, sortingList, isCalledFromFilter)
            extractKeysToBundle(bundle, ratingList, isCalledFromFilter)
            extractKeysToBundle(bundle, poolList, isCalledFromFilter)
            extractKeysToBundle(bundle, propertyTypeList, isCalledFromFilter)
            extractKeysToBundle(bundle, categoryList, isCalledFromFilter)
            extractKeysToBundle(bundle, amenitiesList, isCalledFromFilter)
            extractKeysToBundle(bundle, kitchenAmenitiesList, isCalledFromFilter)
            extractKeysToBundle(bundle, wcAmenities, isCalledFromFilter)
            extractKeysToBundle(bundle, arrayListLabel, isCalledFromFilter)
            extractKeysToBundle(bundle, arrayVariant, isCalledFromFilter)

            if (chaletNameSt.isNotEmpty()) bundle.putString("&query=", chaletNameSt)
            if (unitCodeSt.isNotEmpty()) bundle.putString("&unit_code=", unitCodeSt)
            if (tempCityId.isEmpty()) bundle.putString("&city=", g.getCityId()) else {
                if (isCalledFromFilter) bundle.putString("&city=", tempCityId)
            }

            var prices = ""
            if (maxSelectedPrice != 4000 || minSelectedPrice != 50) {
                // For example, 200–4000 gives "200-4000+" and 200–1500 gives "200-1500". A maximum
                // above 4000 gives an empty string, so no price key is added.
                prices = if (maxSelectedPrice == 4000) "$minSelectedPrice-4000+" else if (maxSelectedPrice < 4000) "$minSelectedPrice-$maxSelectedPrice" else ""
            }
            if (prices.isNotEmpty()) bundle.putString("&prices[]=", prices)
            var areas = ""
            if (maxSelectedAreas != 5000 || minSelectedAreas != 0) {
                // For example, 0–3000 gives "0-3000" and 100–5000 gives "100-5000+"; a maximum
                // above 5000 adds no space key.
                areas = if (maxSelectedAreas == 5000) "$minSelectedAreas-5000+" else if (maxSelectedAreas < 5000) "$minSelectedAreas-$maxSelectedAreas" else ""
            }
            if (areas.isNotEmpty())
                bundle.putString("&space[]=", areas)
            bundle.putString("&total_rooms=", bedRoomCount)
            bundle.putString("&total_single_beds=", singleBed)
            bundle.putString("&total_master_beds=", masterBed)
            bundle.putString("&person_count=", personCount)
            bundle.putString("&toilet_count=", wcCount)
            bundle.putString("&checkin_time=", checkInTime)
            bundle.putString("&checkout_time=", checkOutTime)
            return bundle
        }
    }

    /**
     * Routes clicks from the header close button and the two time rows; each dropdown opens
     * anchored to the row that was clicked.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.header.close -> super.customClose()
            binding.filterByTimeLayout.checkInLayout -> selectCheckIn(binding.filterByTimeLayout.checkInLayout)
            binding.filterByTimeLayout.checkOutLayout -> selectCheckOut(binding.filterByTimeLayout.checkOutLayout)
        }
    }
    /**
     * The content view is set before MainSheet.initialize, and myHandler and the click listeners
     * are set before onCreate. The code search row is hidden in this map version of the filter.
     */
    init {
        logs(TAG, "init")
        screenFilterMain("screen_search_result_map")
        isApplied = false
        setContentView(binding.root)
        binding.filterByVariantLayout.searchCodeLayout.visibility = View.GONE
        super.initialize()
        binding.myHandler = MyHandler()
        binding.filterByTimeLayout.checkInLayout.setOnClickListener(this)
        binding.filterByTimeLayout.checkOutLayout.setOnClickListener(this)
        setViews()
        onCreate()
    }

}
