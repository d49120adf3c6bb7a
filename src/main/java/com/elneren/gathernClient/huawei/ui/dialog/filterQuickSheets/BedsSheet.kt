/*
 * Lets the user set bedroom, master-bed and single-bed counts with three steppers before they
 * reach the shared filter in FilterSheet. The counts are copied into the temp fields when the
 * sheet opens, and the steppers change only those copies through onTextChanged. Apply writes them
 * back and reloads the results, while close discards them.
 */
package com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets

import android.view.View
import com.elneren.gathernClient.databinding.BedsFilterSheetBinding
import com.elneren.gathernClient.huawei.ui.activities.SearchResult
import com.elneren.gathernClient.huawei.ui.customViews.MyStepper
import com.elneren.gathernClient.huawei.ui.dialog.FilterSheet
import com.elneren.gathernClient.huawei.ui.dialog.MainSheet

class BedsSheet(private val searchResult: SearchResult) : MainSheet(searchResult),
    MyStepper.TextChanged {
    val binding = BedsFilterSheetBinding.inflate(layoutInflater)
    var tempBedRoomsCount: String = ""
    var tempMasterBed: String = ""
    var tempSingleBed: String = ""

    init {
        setContentView(binding.root)
        initialize()
        binding.myHandler = MyHandler()
        // The pending values start from the current filter, so the steppers open at the last
        // applied counts.
        tempBedRoomsCount = FilterSheet.getBedsCount("12")
        tempMasterBed = FilterSheet.masterBed
        tempSingleBed = FilterSheet.singleBed
        initViews()
    }

    /**
     * Pushes the temp values into the steppers and registers this sheet as their listener.
     * clearAll calls it again after blanking the temps so the views show the reset.
     */
    private fun initViews() {
        binding.bedRoomsNumber.setDefaultValue(tempBedRoomsCount)
        binding.masterBed.setDefaultValue(tempMasterBed)
        binding.singleBed.setDefaultValue(tempSingleBed)
        binding.bedRoomsNumber.setOnStepperChangedListener(this)
        binding.masterBed.setOnStepperChangedListener(this)
        binding.singleBed.setOnStepperChangedListener(this)
    }


    inner class MyHandler {
        fun apply(view: View) {
            FilterSheet.setBedsCount(tempBedRoomsCount, "11")
            FilterSheet.masterBed = tempMasterBed
            FilterSheet.singleBed = tempSingleBed
            searchResult.reloadRecyclerView()
            customClose()
        }

        fun clearAll(view: View) {
            // Blanking only the temps leaves FilterSheet unchanged until apply.
            tempBedRoomsCount = ""
            tempMasterBed = ""
            tempSingleBed = ""
            initViews()
        }

        fun close(view: View) {
            customClose()
        }
    }

    override fun onTextChanged(myStepper: MyStepper, value: String) {
        // Matches the stepper that fired against the three bound views and stores its value in the
        // matching temp field. Any other stepper is ignored.
        when (myStepper) {
            binding.bedRoomsNumber -> tempBedRoomsCount = value
            binding.masterBed -> tempMasterBed = value
            binding.singleBed -> tempSingleBed = value
        }
    }
}
