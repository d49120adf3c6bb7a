/*
 * Backs the unit photo gallery. It parses the unit result held by Repository into the grid, opens
 * a pager when an image is tapped and builds a "total/current" label for each page. Each page
 * change is compared with the previous one to report a next or previous slide. Back either closes
 * the pager or finishes the activity.
 */
package com.elneren.gathernClient.huawei.viewModels

import androidx.lifecycle.ViewModel
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.dataModel.UnitModel
import com.elneren.gathernClient.huawei.helper.Slide
import com.elneren.gathernClient.huawei.helper.actionSlideUnitPhoto
import com.elneren.gathernClient.huawei.helper.getGson
import com.elneren.gathernClient.huawei.helper.logs
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class UnitImagesViewModel : ViewModel(){

    private val TAG = UnitImagesViewModel::class.java.simpleName
    var callBacks: CallBacks ?= null
    /**
     * Taken from the tapped gallery's size and reused for every later page label.
     */
    private var totalImage = 0

    private var lastPos = 0
    init {

        logs(TAG,"init hash ${hashCode()}")
        // -1 means that no page has been selected yet, so the first selection reports no slide.
        lastPos = -1
    }


    fun initialize() {
        try {


            val result = Repository.getUnitResult()
            // A lookup or parse failure is caught and printed, and initRv is then not called.
            val model = getGson().fromJson(result, UnitModel::class.java)


            callBacks?.initRv(model.gallery)


            logs(TAG,"initRv")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onAdapterClicked(position: Int, galleryList: ArrayList<UnitModel.Gallery>?) {

        totalImage = galleryList?.size ?: 0

        // The total comes first: tapping position 2 of 10 images gives "10/3".
        callBacks?.showPager(
            position = position,
            imagePosition = "$totalImage/${position+1}",
            gallery = galleryList,
            totalImage = totalImage
        )
    }

    fun back(isPagerShown: Boolean) {
        if(isPagerShown){
            callBacks?.hidePager()
        }else{
            callBacks?.finishActivity()
        }
    }

    fun onPagerPageSelected(position: Int) {
        if(lastPos>=0){
            // Moving from 2 to 3 reports next. Moving from 3 to 1, or selecting the same page
            // again, reports previous.
            when{
                lastPos<position ->{
                    actionSlideUnitPhoto(Slide.next)
                }
                else ->{
                    actionSlideUnitPhoto(Slide.previous)
                }
            }
        }
        lastPos = position
        callBacks?.onPageSelected("$totalImage/${position+1}")
    }


    interface CallBacks {

        fun finishActivity()
        fun showPager(
            position: Int,
            imagePosition: String,
            gallery: ArrayList<UnitModel.Gallery>?,
            totalImage: Int
        )
        fun initRv(galleryList: ArrayList<UnitModel.Gallery>?)
        fun onPageSelected(imageTxt: String)
        fun hidePager()

    }
}
