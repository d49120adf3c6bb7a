/*
 * Shows the map's result list in a bottom sheet that peeks at 85% of the screen height, with a
 * title header and a close button. Construction runs in this order: the binding is inflated,
 * initialize styles the window and hooks a slide callback, setupUI wires the header, and setupRv
 * fills the RecyclerView from Repository.getMapList(). The slide callback ties three effects to
 * the sheet's offset: the dim behind it, its background colour, and cancelling the dialog once the
 * sheet is fully hidden.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.MapListPopupBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.setLightStatusBarColor
import com.elneren.gathernClient.huawei.ui.activities.BaseActivity
import com.elneren.gathernClient.huawei.ui.adapters.SearchResultAdapter

class MapListPopup(private val activity: BaseActivity):BaseSheet(activity),
    View.OnClickListener {

    private val binding = MapListPopupBinding.inflate(layoutInflater)
    private val tag = "MapListPopupTag"
    /**
     * Declared above the init block on purpose: Kotlin runs initializers in declaration order, so
     * moving this below init would reset the adapter that setupRv assigns back to null.
     */
    private var adapter: SearchResultAdapter? = null
    
    init {
        setContentView(binding.root)
        initialize()
        setupUI()
        setupRv()
    }

    /**
     * Dim fades linearly from 0.5 at the collapsed offset to 0 when fully expanded; for example,
     * offset 0.5 gives 0.25. Negative offsets, seen while the sheet slides toward hidden, leave
     * the last dim in place.
     */
    private fun setDim(slideOffset: Float) {
        if (slideOffset < 0)
            return
        var dim = (0.5f - (slideOffset / 2))
        if (dim < 0)
            dim = 0f
        val lp = window?.attributes
        lp?.dimAmount = dim
        window?.attributes = lp
    }

    private fun setupRv() {
        // When the repository has no list, the adapter stays null and the RecyclerView shows
        // nothing.
        adapter = Repository.getMapList()?.let { SearchResultAdapter(it, activity, true) }
        binding.resultsRv.adapter = adapter
    }

    private fun setupUI() {
        binding.header.back.visibility = View.GONE
        binding.header.close.setOnClickListener(this)
        binding.header.titleTv.text = activity.getString(R.string.mapListTitle)
    }

    fun initialize() {
        setLightStatusBarColor(activity)
        window?.attributes?.windowAnimations = R.style.MapBottomSheetAnimStyle
        val bottomSheet: View? = window?.findViewById(com.elneren.gathernClient.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        window?.setLayout(
                /*width*/   ViewGroup.LayoutParams.MATCH_PARENT,
        /*height*/ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // For a screenHeight of 2000, the sheet peeks at 1700 pixels.
        behavior.setPeekHeight((App.screenHeight * .85).toInt())
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, slideOffset: Float) {
                logs(tag, "slideOffset $slideOffset")
                setDim(slideOffset)
                // -1 is the fully hidden offset, so dragging the sheet away cancels the dialog.
                if (slideOffset == -1.0f)
                    cancel()

                if (slideOffset == 1f)
                    bottomSheet?.setBackgroundColor(Color.WHITE)
                else
                    bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
            }

            override fun onStateChanged(view: View, state: Int) {}
        })
    }

    override fun onClick(p0: View?) {
        if (p0 == binding.header.close) {
            dismiss()
        }
    }

}
