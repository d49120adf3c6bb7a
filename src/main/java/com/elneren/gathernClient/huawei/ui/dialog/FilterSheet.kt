/*
 * Bottom sheet that edits the property search filter and shows a live result count. All filter
 * state lives in the companion object, so it survives closing and is shared with
 * FilterSelectLocationSheet. That state covers the option lists (with pending isMaskChecked and
 * committed isChecked flags), price and area ranges, counts, times, name, code and a pending city.
 * Every edit calls dataFromServer, which validates the ranges, builds keysBundle and asks
 * Repository for a count, dropping any response that is not from the latest request. openResult
 * commits the pending flags, saves the pending city, closes the sheet and, after the slide
 * duration, hands the final bundle to onShowResult and actionConfirmApplyFilter.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.FilterRowBinding
import com.elneren.gathernClient.databinding.FilterSheetBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.FilterClass
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.KeyboardHeightProvider
import com.elneren.gathernClient.huawei.helper.Pref
import com.elneren.gathernClient.huawei.helper.actionConfirmApplyFilter
import com.elneren.gathernClient.huawei.helper.applyCheckedData
import com.elneren.gathernClient.huawei.helper.applyMaskData
import com.elneren.gathernClient.huawei.helper.extractKeysToBundle
import com.elneren.gathernClient.huawei.helper.getAreaListForCity
import com.elneren.gathernClient.huawei.helper.getDirectionListForCity
import com.elneren.gathernClient.huawei.helper.initFilterList
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.safeConvertToInt
import com.elneren.gathernClient.huawei.helper.screenFilterMain
import com.elneren.gathernClient.huawei.helper.unSelectAll
import com.elneren.gathernClient.huawei.interfaces.KeyboardHeightObserver
import com.elneren.gathernClient.huawei.ui.customViews.MyStepper
import com.elneren.gathernClient.huawei.ui.customViews.RangeBar
import org.json.JSONObject

/**
 * Slider bounds. The seek bars, setPrices, setAreasSelector, validateMinMax and keysBundle repeat
 * these same numbers as literals, so a new bound has to be written in each of them.
 */
const val MAX_AREAS = 5000
const val MAX_PRICE = 4000
const val MIN_AREAS = 0
const val MIN_PRICE = 50

@SuppressLint("NotifyDataSetChanged", "SetTextI18n")
class FilterSheet(
    private val activity: Activity,
    var isFromEvent: Boolean = false,
    var zone: String = "",
    val isFromMap: Boolean = false,
    val zoom: String? = null,
    val lat: String? = null,
    val lng: String? = null,
) : MainSheet(activity), KeyboardHeightObserver, MyStepper.TextChanged, View.OnClickListener {
    private var cityCallBack = ActivityResultCallback<ActivityResult> { }

    /**
     * Scroll offset saved when the amenities list expands and restored when it collapses.
     */
    private var currentScrollY = 0
    private var keyboardHeightProvider: KeyboardHeightProvider? = null
    private var cityLauncher: ActivityResultLauncher<Intent>? = null
    var onShowResult: OnShowResult? = null
    var isApplied: Boolean = false
    /**
     * Last height reported by the keyboard observer. A value above zero means the keyboard is
     * open, and text-driven requests are deferred.
     */
    private var keypadHeight = 0
    /**
     * Set when a name or code edit happens while the keyboard is open. The next keyboard close
     * sends the request.
     */
    private var isRequestNeeded: Boolean = false
    /**
     * Incremented by each dataFromServer call. A response is applied only if its captured number
     * still equals this value, so late answers to older requests are dropped.
     */
    private var requestSeq = 0
    private val pref: Pref = Pref.getPref()
    private val INTERVAL = 300
    private val TAG = "FilterSheetTAG"
    /**
     * Each adapter wraps what applyMaskData returns for a shared list, and its rows show and
     * toggle isMaskChecked. As property initializers placed above the init block, these run before
     * ensureFilterInitialized.
     */
    private val adapter8 = Adapter(amenitiesList.applyMaskData())
    private val adapterVariant = Adapter(arrayVariant.applyMaskData())
    private val adapter4 = Adapter(ratingList.applyMaskData())
    private val adapter5 = Adapter(poolList.applyMaskData())
    private val adapter6 = Adapter(propertyTypeList.applyMaskData())
    private val adapter7 = Adapter(categoryList.applyMaskData())
    private val adapter9 = Adapter(kitchenAmenitiesList.applyMaskData())
    private val adapter10 = Adapter(wcAmenities.applyMaskData())
    private val adapterLabel = Adapter(arrayListLabel.applyMaskData())
    /**
     * Assigned in onCreate. dataFromServer and MyHandler use it, so neither may run before
     * onCreate.
     */
    private lateinit var g: Globals
    private val binding: FilterSheetBinding = FilterSheetBinding.inflate(layoutInflater)

    /**
     * Runs after the property initializers above. From the map, the location section, the city
     * divider and the unit-code search are hidden. MyHandler is handed to the root layout and the
     * location layout as a binding variable. onCreate comes last because it needs the views and
     * listeners in place.
     */
    init {
        ensureFilterInitialized()

        Log.v(TAG, "init")
        screenFilterMain("screen_search_result")
        isApplied = false
        setContentView(binding.root)
        if (isFromMap) {
            binding.filterByLocationLayout.root.visibility = View.GONE
            binding.cityLayoutLine.visibility = View.GONE
            binding.filterByVariantLayout.searchCodeLayout.visibility = View.GONE
        }
        super.initialize()
        val myHandler = MyHandler()
        binding.myHandler = myHandler
        binding.filterByLocationLayout.myHandler = myHandler
        binding.filterByTimeLayout.checkInLayout.setOnClickListener(this)
        binding.filterByTimeLayout.checkOutLayout.setOnClickListener(this)
        setViews()
        onCreate()
    }

    /**
     * Loads the option lists through initFilterList when any of the checked lists is empty.
     * arrayVariant, sortingList and the area and direction lists are not part of this check.
     */
    private fun ensureFilterInitialized() {
        if (
            amenitiesList.isEmpty()
            || categoryList.isEmpty()
            || poolList.isEmpty()
            || ratingList.isEmpty()
            || kitchenAmenitiesList.isEmpty()
            || propertyTypeList.isEmpty()
            || wcAmenities.isEmpty()
            || arrayListLabel.isEmpty()
        ) {
            context.initFilterList()
        }
    }

    /**
     * Caches the label in the companion field total. Counts above 99 become the plus100 string, so
     * 150 shows that string while 42 shows "42". optInt gives 0 when totalCount is absent. A
     * missing _meta throws, the exception is printed, and the previous total is kept. Loading is
     * hidden in every case.
     */
    private fun handleFilterResults(response: JSONObject) {
        try {
            val totalCount = response.getJSONObject("_meta").optInt("totalCount")
            total = if (totalCount > 99) activity.getString(R.string.plus100) else totalCount.toString() + ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        hideLoadingAndSetTotalText()
    }

    @SuppressLint("SetTextI18n")
    private fun hideLoadingAndSetTotalText() {
        binding.loadingRequest.visibility = View.GONE
        binding.showResultTv.isEnabled = true
        binding.showResultTv.text =
            activity.getString(R.string.show) + " " + total + " " + activity.getString(R.string.propertyUnit)
    }

    /**
     * adapter8 is reset to its collapsed ten-row view each time; the other adapters are only
     * redrawn.
     */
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
     * Writes the stored ranges into the edit fields, then lets setPrices and setAreasSelector read
     * them back, clamp them and move the seek bars without sending a request. With a pending city,
     * its name is shown and its area and direction lists are reloaded. Otherwise the stored city
     * from Globals is shown.
     */
    private fun initReference() {
        binding.pricesSelectorLayout.minEt.setText("" + minSelectedPrice.toString())
        binding.pricesSelectorLayout.maxEt.setText("" + maxSelectedPrice.toString())
        binding.areaSelectorLayout.minEt.setText("" + minSelectedAreas.toString())
        binding.areaSelectorLayout.maxEt.setText("" + maxSelectedAreas.toString())
        setPrices(true)
        setAreasSelector(true)
        if (tempCityName.isEmpty()) {
            binding.filterByLocationLayout.cityTv.text = g.getCityName()
        } else {
            binding.filterByLocationLayout.cityTv.text = tempCityName
            getAreaListForCity(context, tempCityId)
            getDirectionListForCity(tempCityId)
        }
        setChaletName()
        setUnitCode()
        setArea()
        setDir()
        setBeds()
    }

    /**
     * The visible range is 0 to 5000.
     */
    private fun initSeekBarForAreas() {
        binding.areaSelectorLayout.areaSeekBar.viewMinRange = 0.0
        binding.areaSelectorLayout.areaSeekBar.viewMaxRange = 5000.0
        binding.areaSelectorLayout.areaSeekBar.setOnValueChangeListener(object : RangeBar.OnValueChangeListener {
            // The fields show the value rounded down to a multiple of 50, while the raw value is
            // stored. maxValue 1234 gives 1234 / 50 = 24, shown as 1200 but stored as 1234, until
            // validateMinMax reads the field back as 1200 in the next request. The plus label
            // appears only at exactly 5000. A request is sent only when the bar reports isRequest.
            override fun onChange(minValue: Int, maxValue: Int, isRequest: Boolean, rangeBar: View) {
                val countMax = maxValue / 50
                val countMin = minValue / 50
                binding.areaSelectorLayout.maxEt.setText("" + countMax * 50)
                binding.areaSelectorLayout.minEt.setText("" + countMin * 50)

                maxSelectedAreas = maxValue
                minSelectedAreas = minValue
                updatePlusUi(
                    maxSelectedAreas.toString(),
                    "5000",
                    binding.areaSelectorLayout.plusTv
                )
                if (isRequest) {
                    dataFromServer()
                }
            }
        })
    }

    /**
     * Works like the area bar with a 50 to 4000 range. maxValue 4000 shows the plus label, while
     * 3999 shows 3950 without it.
     */
    private fun initSeekBarForPrices() {
        //Prices
        binding.pricesSelectorLayout.priceSeekBar1.viewMinRange = 50.0
        binding.pricesSelectorLayout.priceSeekBar1.viewMaxRange = 4000.0
        binding.pricesSelectorLayout.priceSeekBar1.setOnValueChangeListener(object : RangeBar.OnValueChangeListener {
            override fun onChange(minValue: Int, maxValue: Int, isRequest: Boolean, rangeBar: View) {
                val countMax = maxValue / 50
                val countMin = minValue / 50
                binding.pricesSelectorLayout.maxEt.setText("" + countMax * 50)
                binding.pricesSelectorLayout.minEt.setText("" + countMin * 50)

                maxSelectedPrice = maxValue
                minSelectedPrice = minValue
                updatePlusUi(
                    maxSelectedPrice.toString(),
                    "4000",
                    binding.pricesSelectorLayout.plusTv
                )
                if (isRequest) {
                    dataFromServer()
                }
            }
        })
    }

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

    // ----------- Choose a Check-In Time --------------
    private fun selectCheckIn(view: View) {
        // Ids are hour strings, with "" meaning all. Each item is flagged selected when it matches
        // the stored checkInTime. The labels must match what timeLabel produces.
        val itemList = ArrayList<ItemDropDown.ItemModel?>()
        itemList.add(ItemDropDown.ItemModel(activity.getString(R.string.all2), "", checkInTime == ""))
        itemList.add(ItemDropDown.ItemModel("01:00 ${activity.getString(R.string.pm)}", "1", checkInTime == "1"))
        itemList.add(ItemDropDown.ItemModel("02:00 ${activity.getString(R.string.pm)}", "2", checkInTime == "2"))
        itemList.add(ItemDropDown.ItemModel("03:00 ${activity.getString(R.string.pm)}", "3", checkInTime == "3"))
        itemList.add(ItemDropDown.ItemModel("04:00 ${activity.getString(R.string.pm)}", "4", checkInTime == "4"))
        itemList.add(ItemDropDown.ItemModel("05:00 ${activity.getString(R.string.pm)}", "5", checkInTime == "5"))

        val itemDropDownCheckIn = ItemDropDown(activity, itemList)
        itemDropDownCheckIn.showAsDropDown(view)
        itemDropDownCheckIn.onItemSelected = (object : ItemDropDown.OnItemSelected {
            // A null id is stored as "", the "all" choice. Every pick sends a new request.
            override fun selectedBank(itemName: String?, itemId: String?) {
                binding.filterByTimeLayout.checkInTimeTv.text = itemName
                checkInTime = if (itemId == null) "" else itemId
                dataFromServer()
            }
        })
    }

    // ----------- Choose a Check-Out Time --------------
    private fun selectCheckOut(view: View) {
        // Check-out ids run from "0" to "12". "0" is midnight, shown as 12:00 AM, and "12" is
        // noon, shown as 12:00 PM, matching how timeLabel formats them.
        val itemList = ArrayList<ItemDropDown.ItemModel?>()
        itemList.add(ItemDropDown.ItemModel(activity.getString(R.string.all2), "", checkOutTime == ""))
        itemList.add(ItemDropDown.ItemModel("12:00 ${activity.getString(R.string.am)}", "0", checkOutTime == "0"))
        itemList.add(ItemDropDown.ItemModel("01:00 ${activity.getString(R.string.am)}", "1", checkOutTime == "1"))
        itemList.add(ItemDropDown.ItemModel("02:00 ${activity.getString(R.string.am)}", "2", checkOutTime == "2"))
        itemList.add(ItemDropDown.ItemModel("03:00 ${activity.getString(R.string.am)}", "3", checkOutTime == "3"))
        itemList.add(ItemDropDown.ItemModel("04:00 ${activity.getString(R.string.am)}", "4", checkOutTime == "4"))
        itemList.add(ItemDropDown.ItemModel("05:00 ${activity.getString(R.string.am)}", "5", checkOutTime == "5"))
        itemList.add(ItemDropDown.ItemModel("06:00 ${activity.getString(R.string.am)}", "6", checkOutTime == "6"))
        itemList.add(ItemDropDown.ItemModel("07:00 ${activity.getString(R.string.am)}", "7", checkOutTime == "7"))
        itemList.add(ItemDropDown.ItemModel("08:00 ${activity.getString(R.string.am)}", "8", checkOutTime == "8"))
        itemList.add(ItemDropDown.ItemModel("09:00 ${activity.getString(R.string.am)}", "9", checkOutTime == "9"))
        itemList.add(ItemDropDown.ItemModel("10:00 ${activity.getString(R.string.am)}", "10", checkOutTime == "10"))
        itemList.add(ItemDropDown.ItemModel("11:00 ${activity.getString(R.string.am)}", "11", checkOutTime == "11"))
        itemList.add(ItemDropDown.ItemModel("12:00 ${activity.getString(R.string.pm)}", "12", checkOutTime == "12"))

        val itemDropDownCheckOut = ItemDropDown(activity, itemList)
        itemDropDownCheckOut.showAsDropDown(view)
        itemDropDownCheckOut.onItemSelected = (object : ItemDropDown.OnItemSelected {
            override fun selectedBank(itemName: String?, itemId: String?) {
                binding.filterByTimeLayout.checkOutTimeTv.text = itemName
                checkOutTime = if (itemId == null) "" else itemId
                dataFromServer()
            }
        })
    }

    /**
     * The label lists every committed (isChecked) area name followed by a space, and a checked ALL
     * entry is appended the same way. Checked items A and B give "A B ".
     */
    private fun setArea() {
        val myString = StringBuilder()
        for (item in areaListForCity) {
            if (item.isChecked && item.id == "ALL") {
                myString.append("${item.text} ")
                continue
            }
            if (item.isChecked) myString.append("${item.text} ")
        }
        val filterArea = myString.toString()
        setMyTextArea(filterArea)
    }

    /**
     * Reads the fields, then clamps. A minimum above 5000 or above the maximum becomes 0; a
     * maximum below 0, above 5000 or below the minimum becomes 5000. For min 3000 and max 1000,
     * the minimum drops to 0 and 1000 stays. The plus label is decided from the parsed maximum
     * before clamping. onCreate set to true skips the request.
     */
    private fun setAreasSelector(onCreate: Boolean) {
        minSelectedAreas = binding.areaSelectorLayout.minEt.text.toString().safeConvertToInt()
        maxSelectedAreas = binding.areaSelectorLayout.maxEt.text.toString().safeConvertToInt()
        updatePlusUi(maxSelectedAreas.toString(), "5000", binding.areaSelectorLayout.plusTv)
        if (minSelectedAreas > 5000 || minSelectedAreas > maxSelectedAreas) {
            minSelectedAreas = 0
            binding.areaSelectorLayout.minEt.setText("" + 0)
        }
        if (maxSelectedAreas < 0 || maxSelectedAreas > 5000 || maxSelectedAreas < minSelectedAreas) {
            maxSelectedAreas = 5000
            binding.areaSelectorLayout.maxEt.setText("" + maxSelectedAreas)
        }
        binding.areaSelectorLayout.areaSeekBar.setSelectedValues(
            minSelectedAreas,
            maxSelectedAreas,
            0,
            5000
        )
        if (!onCreate) dataFromServer()
    }

    /**
     * Steppers start from the stored strings. Listeners are attached after the defaults, so any
     * change raised by setDefaultValue is not routed to onTextChanged. Capacity and toilets get no
     * upper limit.
     */
    private fun setBeds() {
        binding.bedRoomsNumber.setDefaultValue(getBedsCount("4"))
        binding.singleBed.setDefaultValue(singleBed)
        binding.masterBed.setDefaultValue(masterBed)
        binding.capacityStepper.setDefaultValue(personCount)
        binding.capacityStepper.maxValue = Int.MAX_VALUE
        binding.wcStepper.setDefaultValue(wcCount)
        binding.wcStepper.maxValue = Int.MAX_VALUE
        binding.filterByTimeLayout.checkInTimeTv.text = timeLabel(activity, checkInTime, true)
        binding.filterByTimeLayout.checkOutTimeTv.text = timeLabel(activity, checkOutTime, false)

        binding.singleBed.setOnStepperChangedListener(this)
        binding.masterBed.setOnStepperChangedListener(this)
        binding.bedRoomsNumber.setOnStepperChangedListener(this)
        binding.capacityStepper.setOnStepperChangedListener(this)
        binding.wcStepper.setOnStepperChangedListener(this)
    }

    /**
     * The stored name is written before the watcher is added, so restoring it does not send a
     * request. While the keyboard is open, edits only set isRequestNeeded. onKeyboardHeightChanged
     * then sends one request when the keyboard closes, instead of one per keystroke.
     */
    private fun setChaletName() {
        binding.filterByVariantLayout.chaletName.setText(chaletNameSt)
        binding.filterByVariantLayout.chaletName.mEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {
                chaletNameSt = binding.filterByVariantLayout.chaletName.text ?: ""
                if (keypadHeight <= 0) dataFromServer() else isRequestNeeded = keypadHeight > 0
            }
        })
    }

    /**
     * Single choice: the text of the last checked direction is shown, or "" when none is checked.
     */
    private fun setDir() {
        var filterDir = ""
        for (item in directionListForCity) {
            if (item.isChecked) {
                filterDir = item.text
            }
        }
        setMyTextDirection(filterDir)
    }

    /**
     * Works like setAreasSelector with a 50 to 4000 range. A minimum above 4000 or above the
     * maximum resets to 50; a maximum below 50, above 4000 or below the minimum resets to 4000.
     * Min 4500 and max 4000 give 50 and 4000.
     */
    private fun setPrices(onCreate: Boolean) {
        minSelectedPrice = binding.pricesSelectorLayout.minEt.text.toString().safeConvertToInt()
        maxSelectedPrice = binding.pricesSelectorLayout.maxEt.text.toString().safeConvertToInt()
        updatePlusUi(maxSelectedPrice.toString(), "4000", binding.pricesSelectorLayout.plusTv)
        if (minSelectedPrice > 4000 || minSelectedPrice > maxSelectedPrice) {
            minSelectedPrice = 50
            binding.pricesSelectorLayout.minEt.setText("" + 50)
        }
        if (maxSelectedPrice < 50 || maxSelectedPrice > 4000 || maxSelectedPrice < minSelectedPrice) {
            maxSelectedPrice = 4000
            binding.pricesSelectorLayout.maxEt.setText("" + maxSelectedPrice)
        }
        binding.pricesSelectorLayout.priceSeekBar1.setSelectedValues(
            minSelectedPrice,
            maxSelectedPrice,
            50,
            4000
        )
        if (!onCreate) dataFromServer()
    }

    private fun setUnitCode() {
        binding.filterByVariantLayout.chaletCode.setText(unitCodeSt)
        binding.filterByVariantLayout.chaletCode.mEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {
                unitCodeSt = binding.filterByVariantLayout.chaletCode.text ?: ""
                if (keypadHeight <= 0) dataFromServer() else isRequestNeeded = keypadHeight > 0
            }
        })
    }

    private fun setViews() {
        binding.header.back.visibility = View.GONE
        binding.header.titleTv.text = activity.getString(R.string.filterTitle)
        binding.moreItemsTv.paintFlags = binding.moreItemsTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.header.close.setOnClickListener(this)
    }

    private fun showLoading() {
        binding.loadingRequest.visibility = View.VISIBLE
        binding.showResultTv.text = ""
        binding.showResultTv.isEnabled = false
    }

    /**
     * Compares strings, so only exactly "4000" or "5000" shows the plus label.
     */
    private fun updatePlusUi(max: String, maxOrginal: String, plusTv: View) {
        if (max == maxOrginal) {
            plusTv.visibility = View.VISIBLE
        } else {
            plusTv.visibility = View.GONE
        }
    }

    /**
     * Runs before every request. Each minimum is checked against the stored maximum before that
     * maximum is reread, and then the maximum is checked against the new minimum. Price fields
     * "4000" and "4000" give min 4000 >= 4000, which resets to 50, and max 4000 > 50, which is
     * kept. Areas follow the same steps with 0 and 5000. Only a NullPointerException is caught.
     */
    private fun validateMinMax() {
        try {
            // min Price
            var minPriceStep = binding.pricesSelectorLayout.minEt.text.toString().safeConvertToInt()
            if (minPriceStep < 50 || minPriceStep >= maxSelectedPrice) {
                minPriceStep = 50
                binding.pricesSelectorLayout.minEt.setText(minPriceStep.toString())
            }
            minSelectedPrice = minPriceStep
            // Max Price
            var maxPriceStep = binding.pricesSelectorLayout.maxEt.text.toString().safeConvertToInt()
            if (maxPriceStep <= minSelectedPrice || maxPriceStep > 4000) {
                maxPriceStep = 4000
                binding.pricesSelectorLayout.maxEt.setText(maxPriceStep.toString())
            }
            maxSelectedPrice = maxPriceStep

            // min areas
            var minAreasStep = binding.areaSelectorLayout.minEt.text.toString().safeConvertToInt()
            if (minAreasStep < 0 || minAreasStep >= maxSelectedAreas) {
                minAreasStep = 0
                binding.areaSelectorLayout.minEt.setText(minAreasStep.toString())
            }
            minSelectedAreas = minAreasStep

            // Max areas
            var maxAreasStep = binding.areaSelectorLayout.maxEt.text.toString().safeConvertToInt()
            if (maxAreasStep <= minSelectedAreas || maxAreasStep > 5000) {
                maxAreasStep = 5000
                binding.areaSelectorLayout.maxEt.setText(maxAreasStep.toString())
            }
            maxSelectedAreas = maxAreasStep
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Each call clears the deferred flag and takes a new sequence number. keysBundle is built with
     * isCalledFromFilter true so that a pending city is sent, and the dates come from Globals. Map
     * searches pass zoom, lat and lng to callMap; otherwise lat and lng go into the bundle. The
     * error argument is ignored. The response is handed on only if no newer request has started:
     * with requests 3 and 4 in flight, the answer to 3 sees requestSeq 4 and is dropped.
     */
    fun dataFromServer() {
        isRequestNeeded = false
        val seq = ++requestSeq
        validateMinMax()
        showLoading()
        val bundle = keysBundle(isFromEvent, zone, g, true)

        val checkIn: String = g.eventFromDateApi()
        val checkOut: String = g.eventToDateApi()
        bundle.putString("&check_in=", checkIn)
        bundle.putString("&check_out=", checkOut)
        if (isFromMap) {
            Repository.callMap(bundle, zoom, lat, lng) { response: JSONObject, error ->
                if (seq == requestSeq) handleFilterResults(response)
            }
        } else {
            bundle.putString("&lat=", lat)
            bundle.putString("&lng=", lng)
            Repository.callAdvancedSearch(bundle) { response: JSONObject, error ->
                if (seq == requestSeq) handleFilterResults(response)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.header.close) {
            customClose()
        } else if (v == binding.filterByTimeLayout.checkInLayout) {
            selectCheckIn(binding.filterByTimeLayout.checkInLayout)
        } else if (v == binding.filterByTimeLayout.checkOutLayout) {
            selectCheckOut(binding.filterByTimeLayout.checkOutLayout)
        }
    }

    /**
     * Public so that clearAll can rebuild the sheet after a reset. The keyboard provider is
     * created in a post to the root, after the view is laid out, and any previous provider is
     * closed first. A non-empty cached total is shown as it is instead of being fetched again.
     * RESET_Filter clears it, so a reset always fetches.
     */
    fun onCreate() {
        g = Globals(activity)
        binding.root.post {
            keyboardHeightProvider?.close()
            keyboardHeightProvider = KeyboardHeightProvider(activity)
            keyboardHeightProvider?.setkeyPadObserver(this)
            keyboardHeightProvider?.start()
        }
        initReference()
        initSeekBarForPrices()
        initSeekBarForAreas()
        initBaseLists()
        notifyAdapters()
        if (total.isEmpty()) {
            dataFromServer()
        } else {
            hideLoadingAndSetTotalText()
        }

    }

    /**
     * When the keyboard closes with a deferred edit, the request is sent. While it is open, only
     * keypadHeight is updated.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        keypadHeight = height
        if (keypadHeight <= 0) {
            if (isRequestNeeded)
                dataFromServer()
        }
    }

    /**
     * The provider is null until the post in onCreate runs, so this start does nothing if it runs
     * first. Scrolling to the top is posted so it runs after layout.
     */
    override fun onStart() {
        super.onStart()
        keyboardHeightProvider?.start()
        binding.mainScroll.post { binding.mainScroll.scrollTo(0, 0) }
    }

    override fun onStop() {
        super.onStop()
        keyboardHeightProvider?.close()
    }

    /**
     * The bedroom count goes through setBedsCount, where "5" is only a log tag. Every stepper
     * change sends a request, even one from an unmatched stepper.
     */
    override fun onTextChanged(myStepper: MyStepper, value: String) {
        if (myStepper == binding.bedRoomsNumber) {
            setBedsCount(value, "5")
        } else if (myStepper == binding.singleBed) {
            singleBed = value
        } else if (myStepper == binding.masterBed) {
            masterBed = value
        } else if (myStepper == binding.capacityStepper) {
            personCount = value
        } else if (myStepper == binding.wcStepper) {
            wcCount = value
        }
        dataFromServer()
    }

    private fun setMyTextArea(text: String) {
        binding.filterByLocationLayout.areaNameTv.text = text
    }

    private fun setMyTextDirection(text: String) {
        binding.filterByLocationLayout.directionTv.text = text
    }

    /**
     * Rows show and toggle only the pending isMaskChecked flag; openResult commits it.
     */
    inner class Adapter(private val arrayList: List<FilterClass>) :
        RecyclerView.Adapter<Adapter.ItemViewHolder>() {
        private var isCollapsed = false

        fun collapse() {
            isCollapsed = true
            notifyDataSetChanged()
        }

        /**
         * Returns the new state, where true means collapsed to ten rows.
         */
        fun collapseExpand(): Boolean {
            isCollapsed = !isCollapsed
            notifyDataSetChanged()
            return isCollapsed
        }

        /**
         * The checkbox drawable follows the mask flag. The description row is hidden when the
         * description is empty, so recycled rows do not keep old text visible.
         */
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val model = arrayList[position]
            if (model.isMaskChecked)
                holder.mBind.checkedIv.background = ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.shape_color_primary_radius3,
                    null
                )
            else
                holder.mBind.checkedIv.background = ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.shape_color_white_radius3_stroke_gray, null
                )


            holder.mBind.titleTv.text = model.text
            if (model.description.isNotEmpty()) {
                holder.mBind.descriptionTv.visibility = View.VISIBLE
                holder.mBind.descriptionTv.text = model.description
            } else holder.mBind.descriptionTv.visibility = View.GONE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val mBind = FilterRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(mBind)
        }

        override fun getItemCount(): Int {
            // A collapsed list longer than 10 shows 10 rows: 14 items give 10, and 8 items give 8.
            return if (isCollapsed && arrayList.size > 10) 10 else arrayList.size
        }

        inner class ItemViewHolder(val mBind: FilterRowBinding) : RecyclerView.ViewHolder(mBind.root),
            View.OnClickListener {
            /**
             * Uses layoutPosition to pick the item, flips its mask, redraws that row and refreshes
             * the count.
             */
            override fun onClick(v: View) {
                val model: FilterClass = arrayList[layoutPosition]
                model.isMaskChecked = !model.isMaskChecked

                notifyItemChanged(layoutPosition)
                dataFromServer()
            }

            init {
                mBind.root.setOnClickListener(this)
            }
        }
    }

    inner class MyHandler : FilterSelectLocationSheet.CityCallback, FilterSelectLocationSheet.DirectionCallback,
        FilterSelectLocationSheet.AreaCallback {

        /**
         * On collapse the saved scroll offset is restored. On expand the current offset is saved
         * first, so that collapsing returns there.
         */
        fun showMore(view: View?) {
            val collapse = adapter8.collapseExpand()
            binding.moreItemsTv.text = if (collapse) {
                binding.mainScroll.scrollTo(0, currentScrollY)
                activity.getString(R.string.moreItems)
            } else {
                currentScrollY = binding.mainScroll.scrollY
                activity.getString(R.string.lessItems)
            }
        }

        /**
         * On confirm, RESET_Filter clears the shared state and onCreate rebuilds the views from
         * it. Because the total was cleared, onCreate fetches a new count.
         */
        fun clearAll(view: View?) {
            val runnable = Runnable {
                RESET_Filter()
                onCreate()
            }
            val confirmationPopup = ConfirmationPopup(
                activity,
                activity.getString(R.string.confirmReset),
                null,
                runnable,
                null,
                true,
                true,
                true,
                activity.getString(R.string.clearAll),
                activity.getString(R.string.cancel2)
            )
            confirmationPopup.show()
        }

        /**
         * The callback is set after show. It is only called on a user tap, which happens after
         * this line has run.
         */
        fun openDirection(view: View?) {
            val filterSelectDirection = FilterSelectLocationSheet(activity, FilterSelectLocationSheet.DIRECTION)
            filterSelectDirection.show()
            filterSelectDirection.directionCallBack = this
        }

        fun openArea(view: View?) {
            val filterSelectArea = FilterSelectLocationSheet(activity, FilterSelectLocationSheet.AREA)
            filterSelectArea.show()
            filterSelectArea.areaCallback = this
        }

        /**
         * Changing the city is refused with a toast when the sheet was opened from an event.
         */
        fun openCity(view: View?) {
            if (isFromEvent) {
                g.myToast(context.getString(R.string.changeCityToast))
                return
            }
            val filterSelectCity = FilterSelectLocationSheet(activity, FilterSelectLocationSheet.CITY)
            filterSelectCity.show()
            filterSelectCity.cityCallback = this
        }

        /**
         * Commits the pending flags of all twelve shared lists. The pending city is saved to
         * Globals and the home cache only when both its name and its id are set. propertyIds is
         * rebuilt from the checked property types with Integer.parseInt, which throws on a
         * non-numeric id. The result bundle is built after the close animation's duration, with
         * isCalledFromFilter false.
         */
        fun openResult(view: View?) {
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
            for (model in propertyTypeList) {
                if (model.isChecked) {
                    App.homeCachedData.propertyIds = App.homeCachedData.propertyIds.plus(Integer.parseInt(model.id))
                }
            }
            programmaticallyClose()
            Handler(Looper.getMainLooper()).postDelayed({
                val bundle = keysBundle(isFromEvent, zone, g)
                onShowResult?.onShowResultPressed(bundle)
                actionConfirmApplyFilter(bundle)
            }, context.resources.getInteger(R.integer.bottomSheetSlideDuration).toLong())
        }

        /**
         * The argument is not read. The select sheet already wrote the shared direction list, so
         * the label is rebuilt from that list.
         */
        override fun onDirectionSelected(arrayList: ArrayList<FilterClass>) {
            setDir()
            dataFromServer()
        }

        /**
         * As with directions, the area sheet already committed its selection into areaListForCity
         * before calling back.
         */
        override fun onAreaSelected(arrayList: ArrayList<FilterClass>) {
            setArea()
            dataFromServer()
        }

        /**
         * Expects exactly one city. It becomes the pending city and its area and direction lists
         * are reloaded. Their labels are cleared because the old selections belong to the previous
         * city.
         */
        override fun onCitySelected(arrayList: ArrayList<FilterClass>) {
            if (arrayList.size != 1) return
            tempCityName = arrayList[0].text
            tempCityId = arrayList[0].id
            getAreaListForCity(context, tempCityId)
            getDirectionListForCity(tempCityId)
            binding.filterByLocationLayout.cityTv.text = tempCityName
            binding.filterByLocationLayout.cityTv.tag = tempCityId
            binding.filterByLocationLayout.areaNameTv.text = ""
            binding.filterByLocationLayout.directionTv.text = ""

            dataFromServer()
        }


    }

    interface OnShowResult {
        fun onShowResultPressed(bundle: Bundle?)
    }

    companion object {
        /**
         * The picker's text for a stored time id: "" is "all", check-in hours are PM, and check-out
         * hours are AM except noon, with 0 shown as 12.
         */
        fun timeLabel(context: Context, id: String, isCheckIn: Boolean): String {
            if (id.isEmpty()) return context.getString(R.string.all2)
            // For example, check-out "7" becomes "07:00" with AM, and check-in "3" becomes "03:00"
            // with PM.
            val hour = if (id == "0") "12" else id.padStart(2, '0')
            val isPm = isCheckIn || id == "12"
            return "$hour:00 " + context.getString(if (isPm) R.string.pm else R.string.am)
        }

        /**
         * Shared filter state, kept across sheet instances and after closing. Count and time
         * fields are strings, where "" means no filter.
         */
        var bedRoomCount = ""
        var singleBed = ""
        var masterBed = ""
        var personCount = ""
        var wcCount = ""
        var checkInTime = ""
        var checkOutTime = ""
        /**
         * Cached result label. An empty value makes onCreate fetch the count.
         */
        private var total: String = ""
        var maxSelectedPrice = 4000
        var minSelectedPrice = 50
        var maxSelectedAreas = 5000
        var minSelectedAreas = 0
        val areaListForCity = ArrayList<FilterClass>()
        val directionListForCity = ArrayList<FilterClass>()
        val sortingList = ArrayList<FilterClass>()
        val arrayVariant = ArrayList<FilterClass>()
        val ratingList = ArrayList<FilterClass>()
        val poolList = ArrayList<FilterClass>()
        val propertyTypeList = ArrayList<FilterClass>()
        val categoryList = ArrayList<FilterClass>()
        val amenitiesList = ArrayList<FilterClass>()
        val kitchenAmenitiesList = ArrayList<FilterClass>()
        val wcAmenities = ArrayList<FilterClass>()
        val arrayListLabel = ArrayList<FilterClass>()
        var chaletNameSt = ""
        var unitCodeSt = ""
        /**
         * City picked in this sheet but not yet applied. openResult saves it to Globals.
         */
        private var tempCityName = ""
        private var tempCityId = ""

        /**
         * Unchecks every item but keeps the lists loaded, and restores the default ranges and
         * empty fields. The "2" passed to setBedsCount is only a log tag.
         */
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
            setBedsCount("", "2")
            singleBed = ""
            masterBed = ""
            personCount = ""
            wcCount = ""
            checkInTime = ""
            checkOutTime = ""
        }

        /**
         * Unlike RESET_Filter, this removes the list items, so the next FilterSheet's
         * ensureFilterInitialized reloads the lists it checks.
         */
        fun emptyAllFilter() {
            arrayVariant.clear()
            ratingList.clear()
            poolList.clear()
            propertyTypeList.clear()
            categoryList.clear()
            amenitiesList.clear()
            kitchenAmenitiesList.clear()
            wcAmenities.clear()
            arrayListLabel.clear()
            sortingList.clear()
            areaListForCity.clear()
            directionListForCity.clear()
            chaletNameSt = ""
            unitCodeSt = ""
            total = ""
            maxSelectedPrice = 4000
            minSelectedPrice = 50
            maxSelectedAreas = 5000
            minSelectedAreas = 0
            tempCityId = ""
            tempCityName = ""
            setBedsCount("", "3")
            singleBed = ""
            masterBed = ""
            personCount = ""
            wcCount = ""
            checkInTime = ""
            checkOutTime = ""
        }

        /**
         * Keys are written in their query-string form, such as "&city=". The lists add their
         * entries through extractKeysToBundle in the order below.
         */
        fun keysBundle(
            isFromEvent: Boolean,
            zone: String,
            g: Globals,
            isCalledFromFilter: Boolean = false,
        ): Bundle {
            val bundle = Bundle()

            if (isFromEvent && zone.isNotEmpty()) {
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
            // The stored city is sent when no city is pending, and the pending city when called
            // from the filter. No city key is added when a city is pending but isCalledFromFilter
            // is false.
            if (tempCityId.isEmpty()) {
                bundle.putString("&city=", g.getCityId())
            } else if (isCalledFromFilter) {
                bundle.putString("&city=", tempCityId)
            }

            // The default range sends no price. A maximum of 4000 gives an open range: min 200
            // gives "200-4000+", while min 200 and max 1500 give "200-1500". A maximum above 4000
            // also sends nothing.
            val prices = if (maxSelectedPrice == 4000 && minSelectedPrice == 50) {
                ""
            } else if (maxSelectedPrice == 4000) {
                "$minSelectedPrice-4000+"
            } else if (maxSelectedPrice < 4000) {
                "$minSelectedPrice-$maxSelectedPrice"
            } else ""

            if (prices.isNotEmpty()) bundle.putString("&prices[]=", prices)

            // Areas follow the same rule with 0 and 5000, so min 100 and max 5000 give
            // "100-5000+".
            val space = if (maxSelectedAreas == 5000 && minSelectedAreas == 0) {
                ""
            } else if (maxSelectedAreas == 5000) {
                "$minSelectedAreas-5000+"
            } else if (maxSelectedAreas < 5000) {
                "$minSelectedAreas-$maxSelectedAreas"
            } else ""
            if (space.isNotEmpty()) bundle.putString("&space[]=", space)

            // Counts and times are always put, even when they are "".
            bundle.putString("&total_rooms=", getBedsCount("1"))
            bundle.putString("&total_single_beds=", singleBed)
            bundle.putString("&total_master_beds=", masterBed)
            bundle.putString("&person_count=", personCount)
            bundle.putString("&toilet_count=", wcCount)
            bundle.putString("&checkin_time=", checkInTime)
            bundle.putString("&checkout_time=", checkOutTime)

            return bundle
        }

        /**
         * place only labels the log line. The value returned is the shared bedroom count.
         */
        fun getBedsCount(place: String): String {
            logs("BedsCountTag get", "$bedRoomCount place $place")
            return bedRoomCount
        }

        fun setBedsCount(bedRoomsCount: String, place: String) {
            logs("BedsCountTag set", "$bedRoomsCount place $place")
            bedRoomCount = bedRoomsCount
        }
    }
}
