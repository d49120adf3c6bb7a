/*
 * Shows a price-range quick filter over the search results, with a range bar and two text fields
 * that start from FilterSheet's stored minimum and maximum price. While the sheet is open the
 * choice lives in tempMinPrice and tempMaxPrice: the range bar listener and clearAll change them
 * and the fields. Only apply writes the fields' values back to FilterSheet, reloads the result
 * list and closes. close leaves FilterSheet as it was.
 */
package com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets

import android.view.View

import com.elneren.gathernClient.databinding.PriceFilterSheetBinding
import com.elneren.gathernClient.huawei.helper.actionConfirmQuickFilter
import com.elneren.gathernClient.huawei.helper.safeConvertToInt
import com.elneren.gathernClient.huawei.helper.screenApplyQuickFilter
import com.elneren.gathernClient.huawei.ui.activities.SearchResult
import com.elneren.gathernClient.huawei.ui.customViews.RangeBar
import com.elneren.gathernClient.huawei.ui.dialog.FilterSheet
import com.elneren.gathernClient.huawei.ui.dialog.MainSheet

class PriceSheet(private val searchResult: SearchResult) : MainSheet(searchResult) {

    val binding = PriceFilterSheetBinding.inflate(layoutInflater)
    /**
     * Working copies of the stored range; FilterSheet itself is not written until apply.
     */
    var tempMinPrice = FilterSheet.minSelectedPrice
    var tempMaxPrice = FilterSheet.maxSelectedPrice


    init {
        screenApplyQuickFilter("price")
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
        binding.pricesSelectorLayout.titleTv.visibility = View.GONE
        binding.pricesSelectorLayout.priceSeekBar1.viewMinRange = 50.0
        binding.pricesSelectorLayout.priceSeekBar1.viewMaxRange = 4000.0

        binding.pricesSelectorLayout.minEt.setText(tempMinPrice.toString())
        binding.pricesSelectorLayout.maxEt.setText(tempMaxPrice.toString())
        updatePlusUi()
    }
    private fun updatePlusUi(){
        // The plus label appears only when the maximum sits exactly at the top of the 50–4000
        // span, so a raw 3999 hides it even though the field shows 3950.
        if(tempMaxPrice ==4000){
            binding.pricesSelectorLayout.plusTv.visibility = View.VISIBLE
        }else{
            binding.pricesSelectorLayout.plusTv.visibility = View.GONE

        }
    }
    private fun updateSeekBar() {
        binding.pricesSelectorLayout.priceSeekBar1.setSelectedValues(
            tempMinPrice,
            tempMaxPrice,
            50,
            4000
        )
    }

    private fun initCallbacks() {
        binding.pricesSelectorLayout.priceSeekBar1.setOnValueChangeListener(object :RangeBar.OnValueChangeListener{
            override fun onChange(minValue: Int, maxValue: Int, isRequest: Boolean, view: View) {
                // Shown values are rounded down to steps of 50
                val max = (maxValue/50)
                val min= (minValue /50)
                // For example, a raw maxValue of 1234 gives 24 steps and shows 1200, while
                // tempMaxPrice keeps 1234.
                binding.pricesSelectorLayout.maxEt.setText((max*50).toString())
                binding.pricesSelectorLayout.minEt.setText((min*50).toString())
                tempMaxPrice = maxValue
                tempMinPrice = minValue

                updatePlusUi()
            }

        })
    }
  
    inner class MyHandler {
        fun apply(v: View){
            // Reads the text fields rather than the working values, so the rounded or typed
            // numbers are what gets stored and logged.
            tempMaxPrice = binding.pricesSelectorLayout.maxEt.text.toString().safeConvertToInt()
            tempMinPrice = binding.pricesSelectorLayout.minEt.text.toString().safeConvertToInt()
            
            FilterSheet.maxSelectedPrice = tempMaxPrice
            FilterSheet.minSelectedPrice = tempMinPrice

            searchResult.reloadRecyclerView()
            programmaticallyClose()

            actionConfirmQuickFilter(
                "price",
                "${tempMinPrice}-${tempMaxPrice}"
            )
        }
        fun clearAll(v: View){
            // Resets only the working range to the bar's full span; the stored filter keeps its
            // value until apply.
            tempMinPrice=50
            tempMaxPrice=4000
            initViews()
            updateSeekBar()
        }
        fun close(v: View){
            customClose()
        }
    }
    
   
  
}
