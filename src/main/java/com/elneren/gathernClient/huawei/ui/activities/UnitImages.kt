/*
 * Shows a unit's photo gallery as a two-column staggered grid, with a full-screen zoom pager
 * layered over it. UnitImagesViewModel holds the logic and calls back through CallBacks to build
 * the grid, open or hide the pager, update the image counter and close the screen. Grid taps, page
 * changes and back presses go to the view model. A NewRelicHandler interaction starts in onCreate
 * and ends once both columns' last visible images have laid out.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.HouseImagesBinding
import com.elneren.gathernClient.huawei.dataModel.UnitModel
import com.elneren.gathernClient.huawei.helper.NewRelicHandler
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.setCustomMetrics
import com.elneren.gathernClient.huawei.ui.adapters.PagerAdapterZoomedImage
import com.elneren.gathernClient.huawei.ui.adapters.UnitViewImageAdapter
import com.elneren.gathernClient.huawei.viewModels.UnitImagesViewModel

class UnitImages : BaseActivity() ,
    UnitImagesViewModel.CallBacks,UnitViewImageAdapter.OnEntryClickListener{

    private val TAG = "UnitImagesTag"
    private lateinit var binding: HouseImagesBinding
    private var viewModel: UnitImagesViewModel?=null
    private var adapter: UnitViewImageAdapter?=null
    /**
     * Set in onCreate and set to null after the first end call, so later layout passes hand null
     * to NewRelicHandler.end.
     */
    private var interactionId:String ?= null

    private fun initViewModel(){
        viewModel =ViewModelProvider(this).get(UnitImagesViewModel::class.java)
        viewModel?.callBacks = this
        viewModel?.initialize()
    }

    override fun finishActivity() {
        finish()
        overridePendingTransition(R.anim.from_y_0_to_y_0, R.anim.from_y_0_to_y_100)
    }

    /**
     * With no gallery the grid stays empty and no layout listener is attached, so the render
     * interaction is never ended.
     */
    override fun initRv(galleryList: ArrayList<UnitModel.Gallery>?) {
        if(galleryList ==null){
            return
        }
        adapter = UnitViewImageAdapter(galleryList,this)
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.imageRecyclerView.layoutManager = layoutManager
        binding.imageRecyclerView.adapter = adapter
        binding.imageRecyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val lastOne = IntArray(2)
            layoutManager.findLastVisibleItemPositions(lastOne)
            val height1 =
                layoutManager.findViewByPosition(lastOne[0])?.findViewById<View>(R.id.bannerImage)?.height ?: 0
            val height2 =
                layoutManager.findViewByPosition(lastOne[1])?.findViewById<View>(R.id.bannerImage)?.height ?: 0
            // Rendering counts as done only when both columns' last visible banner images have a
            // nonzero height; a missing view gives 0 and keeps waiting.
            if (height1 > 0 && height2 > 0) {
                logs(TAG, "render completed")
                NewRelicHandler.end(interactionId)
                interactionId = null
            }
            else{
                logs(TAG, "still rendering ...")
            }
        }
        adapter?.setmOnEntryClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomMetrics(this)
        // Started before inflation so the measured interaction covers layout and view-model setup.
        interactionId = NewRelicHandler.start("unit_gallery")
        binding = HouseImagesBinding.inflate(layoutInflater)
        binding.myHandler = MyHandler()
        setContentView(binding.root)
        overridePendingTransition(R.anim.from_y_100_to_y_0, R.anim.from_y_0_to_y_0)
        // View-model callbacks use binding, so the binding must exist before initialize runs.
        initViewModel()
    }

    override fun showPager(
        position: Int,
        imagePosition: String,
        gallery: ArrayList<UnitModel.Gallery>?,
        totalImage: Int
    ) {
        binding.frameLayoutPager.visibility = View.VISIBLE
        binding.numOfImages.text= imagePosition
        val pagerAdapter = PagerAdapterZoomedImage(this,gallery,position)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.currentItem = position

        // Cleared first because showPager can run more than once; otherwise listeners would stack
        // and each page change would reach the view model several times.
        binding.viewPager.clearOnPageChangeListeners()
        binding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(page: Int) {
                viewModel?.onPagerPageSelected(page)

            }

        })

    }

    override fun hidePager() {
        binding.frameLayoutPager.visibility = View.GONE
    }


    inner class MyHandler {
        fun back(v: View?) {
            // Passes whether the zoom pager is showing, so the view model can choose what back
            // does.
            viewModel?.back(binding.frameLayoutPager.visibility == View.VISIBLE)
        }

        fun hideZoomImage(v:View){
            binding.frameLayoutPager.visibility = View.GONE

        }

    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // System back takes the same path as the on-screen back button rather than finishing
        // directly.
        binding.myHandler?.back(null)
    }

    override fun onEntryClick(view: View?, position: Int, currentList: ArrayList<UnitModel.Gallery>) {
        viewModel?.onAdapterClicked(position,currentList)
    }

    override fun onPageSelected(imageTxt:String) {
        binding.numOfImages.text =imageTxt
    }

}
