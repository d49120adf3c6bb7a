/*
 * Shows an area quick filter over the search results, with a range bar spanning 0–5000 and two
 * text fields that start from FilterSheet's stored minimum and maximum area. While the sheet is
 * open the choice lives in tempMinSpace and tempMaxSpace: the range bar listener and clearAll
 * change them and the fields. Only apply reads the fields back into FilterSheet, reloads the
 * result list and closes. close leaves FilterSheet as it was.
 */
package com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets

import android.view.View

import com.elneren.gathernClient.databinding.SpaceFilterSheetBinding
import com.elneren.gathernClient.huawei.helper.actionConfirmQuickFilter
import com.elneren.gathernClient.huawei.helper.safeConvertToInt
import com.elneren.gathernClient.huawei.helper.screenApplyQuickFilter
import com.elneren.gathernClient.huawei.ui.activities.SearchResult
import com.elneren.gathernClient.huawei.ui.customViews.RangeBar
import com.elneren.gathernClient.huawei.ui.dialog.FilterSheet
import com.elneren.gathernClient.huawei.ui.dialog.MainSheet

class SpaceSheet(private val searchResult: SearchResult) : MainSheet(searchResult) {

    val binding = SpaceFilterSheetBinding.inflate(layoutInflater)
    /**
     * Working copies of the stored range; FilterSheet itself is not written until apply.
     */
    var tempMinSpace = FilterSheet.minSelectedAreas
    var tempMaxSpace = FilterSheet.maxSelectedAreas


    init {
        screenApplyQuickFilter("space")

        setContentView(binding.root)
        super.initialize()
        binding.myHandler = MyHandler()
        initViews()
        // The listener is registered before updateSeekBar places the thumbs from the working
        // values.
        initCallbacks()
        updateSeekBar()
        
    }
    private fun initViews(){
        binding.areaSelectorLayout.titleTv.visibility = View.GONE
        binding.areaSelectorLayout.areaSeekBar.viewMinRange = 0.0
        binding.areaSelectorLayout.areaSeekBar.viewMaxRange = 5000.0

        binding.areaSelectorLayout.minEt.setText(tempMinSpace.toString())
        binding.areaSelectorLayout.maxEt.setText(tempMaxSpace.toString())
        updatePlusUi()
    }
    private fun updatePlusUi(){
        // The plus label appears only when the maximum is exactly 5000, the top of the bar's span.
        if(tempMaxSpace ==5000){
            binding.areaSelectorLayout.plusTv.visibility = View.VISIBLE
        }else{
            binding.areaSelectorLayout.plusTv.visibility = View.GONE

        }
    }
    private fun initCallbacks() {
        binding.areaSelectorLayout.areaSeekBar.setOnValueChangeListener(object :RangeBar.OnValueChangeListener{
            override fun onChange(minValue: Int, maxValue: Int, isRequest: Boolean, view: View) {
                // Shown values are rounded down to steps of 50
                val max = (maxValue/50)
                val min= (minValue /50)
                // For example, a raw minValue of 120 gives 2 steps and shows 100, while
                // tempMinSpace keeps 120.
                binding.areaSelectorLayout.maxEt.setText((max*50).toString())
                binding.areaSelectorLayout.minEt.setText((min*50).toString())
                tempMaxSpace = maxValue
                tempMinSpace = minValue

                updatePlusUi()
            }

        })

    }
    private fun updateSeekBar(){
        binding.areaSelectorLayout.areaSeekBar.setSelectedValues(tempMinSpace,
            tempMaxSpace,
            0,
            5000)
    }

  
    inner class MyHandler {
        fun apply(v: View){
            // Reads the text fields rather than the working values, so the rounded or typed
            // numbers are what gets stored and logged.
            tempMaxSpace = binding.areaSelectorLayout.maxEt.text.toString().safeConvertToInt()
            tempMinSpace = binding.areaSelectorLayout.minEt.text.toString().safeConvertToInt()
            
            FilterSheet.maxSelectedAreas = tempMaxSpace
            FilterSheet.minSelectedAreas = tempMinSpace

            searchResult.reloadRecyclerView()
            programmaticallyClose()

            actionConfirmQuickFilter(
                "space",
                "${tempMinSpace}-${tempMaxSpace}"
            )
        }
        fun clearAll(v: View){
            // Resets only the working range to the bar's full span; the stored filter keeps its
            // value until apply.
            tempMinSpace=0
            tempMaxSpace=5000
            initViews()

            updateSeekBar()
        }
        fun close(v: View){
            customClose()
        }
    }
    
   
}
