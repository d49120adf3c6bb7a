/*
 * Presents one of two single-choice quick filters over the search results, sort order or
 * direction, using the FilterSheet item list that matches the RadioSheetType. Each item has
 * isChecked, the applied choice, and isMaskChecked, the choice pending in this sheet. initViews
 * copies the first flag into the second, clicks and clearAll change only the pending flag, and
 * MyHandler.apply copies it back, logs the choice, reloads the results and closes. A sort choice
 * is applied on the click itself, while a direction choice waits for the apply button unless it is
 * the nearest item after a location fix.
 */
package com.elneren.gathernClient.huawei.ui.dialog.filterQuickSheets

import android.view.View
import android.view.ViewGroup

import com.elneren.gathernClient.LocationHelper
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.RadioBoxFilterSheetBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.FilterClass
import com.elneren.gathernClient.huawei.helper.actionConfirmQuickFilter
import com.elneren.gathernClient.huawei.helper.extractTitle
import com.elneren.gathernClient.huawei.helper.screenApplyQuickFilter
import com.elneren.gathernClient.huawei.helper.toEventValues
import com.elneren.gathernClient.huawei.ui.activities.SearchResult
import com.elneren.gathernClient.huawei.ui.adapters.GeneralAdapter
import com.elneren.gathernClient.huawei.ui.adapters.RadioAdapter
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView
import com.elneren.gathernClient.huawei.ui.dialog.DefaultLoader
import com.elneren.gathernClient.huawei.ui.dialog.FilterSheet
import com.elneren.gathernClient.huawei.ui.dialog.MainSheet

class RadioFilterSheet(private val searchResult: SearchResult, private val type: RadioSheetType
, private val displayView: MyTextView? , private val locationHelper: LocationHelper? = null, eventSource:String = "screen_apply_quick_filter"): MainSheet(searchResult),
    GeneralAdapter.OnAdapterClick {

    private val binding = RadioBoxFilterSheetBinding.inflate(layoutInflater)
    private var mList: ArrayList<FilterClass>? = null
    private var adapter:RadioAdapter? = null



    init {
        setContentView(binding.root)
        // For example, a screen height of 2000 gives a cap of 1700 pixels.
        val maxHeight = (App.screenHeight * 0.85f).toInt()

        if (type == RadioSheetType.Directions) {
            screenApplyQuickFilter("direction")

            // Cap the sheet height at 85% of the screen
            binding.root.post {
                // Posted so the check runs after layout, when the root has a measured height to
                // compare.
                if (binding.root.height > maxHeight) {
                    binding.root.layoutParams?.let { params ->
                        params.height = maxHeight
                        binding.root.requestLayout()
                    }
                }
            }

        } else {
            screenApplyQuickFilter("sort")

            val params = binding.bodyLayout.layoutParams as ViewGroup.MarginLayoutParams
            // Together with hiding bottomLayout in initViews, sort mode gives the body no bottom
            // margin.
            params.bottomMargin = 0
        }


        super.initialize()

        binding.myHandler = MyHandler()
        initViews()
    }

    private fun initViews(){


        when(type){
            RadioSheetType.Sort -> {
                mList = FilterSheet.sortingList
                binding.titleTv.text = searchResult.getString(R.string.sortingAs)
                binding.bottomLayout.visibility = View.GONE
                // Starts the pending choice from the applied one, so closing without apply leaves
                // the applied choice unchanged and the next opening starts from it again.
                mList?.forEach {
                    it.isMaskChecked = it.isChecked
                }
            }
            RadioSheetType.Directions -> {
                mList = FilterSheet.directionListForCity
                binding.titleTv.text = searchResult.getString(R.string.filterByDirections)
                mList?.forEach {
                    it.isMaskChecked = it.isChecked
                }
            }

        }

        adapter = RadioAdapter(
            mList
        )
        binding.recyclerView6.adapter = adapter
        adapter?.setOnAdapterClick(this)
    }

  




    inner class MyHandler {
        /**
         * Nullable because onViewClicked calls it with null to apply a choice the moment it is
         * made.
         */
        fun apply(v: View?){
            when(type){
                RadioSheetType.Sort -> {

                    mList?.forEach {
                        // If more than one item is checked, the label ends with the text of the
                        // last one.
                        it.isChecked = it.isMaskChecked
                        if (it.isChecked){
                            displayView?.text = it.text
                        }
                    }

                    val titleInfo = mList?.let { it.extractTitle() }
                    val shouldDisplayDefaultText = mList != null &&
                            titleInfo != null &&
                            titleInfo.title?.isEmpty() == true

                    // Falls back to the generic sort text when the extracted title is empty or the
                    // first item is the checked one.
                    if (shouldDisplayDefaultText || mList?.get(0)?.isChecked == true){
                        displayView?.text = searchResult.getString(R.string.sort)
                    }

                    actionConfirmQuickFilter(
                        "sort",
                        mList?.toEventValues() ?: ""
                    )
                }
                RadioSheetType.Directions -> {
                    mList?.forEach {
                        it.isChecked = it.isMaskChecked
                    }

                    actionConfirmQuickFilter(
                        "direction",
                        mList?.toEventValues() ?: ""
                    )
                }
            }
            searchResult.reloadRecyclerView()
            programmaticallyClose()


        }
        fun clearAll(v: View){
            // Only the pending marks are cleared; the applied choice changes when apply runs.
            mList?.forEach {
                it.isMaskChecked = false
            }
            adapter?.notifyDataSetChanged()
        }
        fun close(v: View){
            customClose()

        }
    }

    override fun onViewClicked(view: View?, position: Int) {

        // Nothing happens when there is no list.
        val selectedItem = mList?.get(position) ?: return

        //if user click near me
        if(selectedItem.id == "nearest"){


            // The nearest option needs a fresh location, so the loader stays up until the location
            // callback reports back.
            val loader = DefaultLoader(searchResult , searchResult.getString(R.string.updateingLocation))

            loader.show()

            locationHelper?.setOnLocationUpdated { isUpdated, lat, lng ->
                if (isUpdated) {
                    mList?.forEach {
                        it.isMaskChecked = false
                    }

                    // On a successful update nearest becomes the only pending choice and is
                    // applied at once in either mode; on failure the marks stay as they were.
                    selectedItem.isMaskChecked = true
                    adapter?.notifyDataSetChanged()
                    binding.myHandler?.apply(null)

                }

                // Dismissed whether or not the update succeeded.
                loader.dismiss()
            }
            locationHelper?.gps()

            

        }else{
            (mList)?.forEach {
                // Clears every mark so only the clicked item stays pending.
                it.isMaskChecked = false
            }

            selectedItem.isMaskChecked = true
            adapter?.notifyDataSetChanged()
            
        
            // A direction choice stays pending until the apply button, while a sort choice is
            // applied and the sheet closed right away.
            if(type == RadioSheetType.Sort){
                binding.myHandler?.apply(null)
            }
        }


    }
}
