/*
 * A bottom sheet that shows a booking price breakdown: average price, night count, total, a list
 * of fees and an optional final price. On construction it expands, fills the texts and builds a
 * FeesAdapterWithInfo. The adapter receives showLessTv, and clicking that view toggles the adapter
 * between expanded and collapsed, swapping the view's text to match. The close view dismisses the
 * sheet.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.View.OnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.PopupMenuBinding
import com.elneren.gathernClient.huawei.dataModel.FeesModelItem
import com.elneren.gathernClient.huawei.ui.adapters.FeesAdapterWithInfo

/**
 * finalPriceServices decides whether the final-total section is shown, and feesList may be null or
 * contain null entries.
 */
class FeesServicesPopup(
    private val mContext: Context,
    private val totalPrice: String,
    private val avgPrice: String,
    private val nights: Int,
    private val feesList: ArrayList<FeesModelItem?>?,
    private val finalPriceServices: String?
) : BaseSheet(mContext), OnClickListener {

    private var binding = PopupMenuBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        window?.apply {
            val designBottomSheet =
                findViewById<View>(com.elneren.gathernClient.R.id.design_bottom_sheet)
            designBottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        }
        setCancelable(true)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        initViews()
    }

    /**
     * Fees with id 0 are flagged as discounts before the adapter is built. Null entries are
     * skipped, and a null list passes nothing to the loop.
     */
    private fun initAdapter() {
        feesList?.forEach { fees ->
            if (fees == null) return@forEach
            fees.isDiscount = fees.id == 0
        }
        FeesAdapterWithInfo(feesList, binding.showLessTv).also {
            binding.feesRv.adapter = it
        }
    }

    private fun initViews() {
        binding.showLessTv.setCustomLine(
            0f, 100f, 1.5f, 10f,
            R.color.gray_text
        )
        // Both prices are shown with the SR currency string appended, and the total also keeps a
        // trailing space.
        val totalPriceET = "$totalPrice ${mContext.getString(R.string.SR)} "
        val avgPriceET = "$avgPrice ${mContext.getString(R.string.SR)}"
        binding.avgPriceTv.text = avgPriceET
        // Picks the nights label. For 1 or 2 nights the number is hidden and a dedicated phrase is
        // used. For 3 to 10 nights the number is shown with R.string.nights. Any other value, such
        // as 12, 0 or a negative count, shows the number with R.string.night.
        if (nights == 1) {
            binding.nightsTv.visibility = View.GONE
            binding.nightsTextTv.text = mContext.getString(R.string.oneNight)
        } else if (nights == 2) {
            binding.nightsTv.visibility = View.GONE
            binding.nightsTextTv.text = mContext.getString(R.string.towNights)
        } else if (nights in 3..10) {
            binding.nightsTv.text = nights.toString()
            binding.nightsTextTv.text = mContext.getString(R.string.nights)
        } else {
            binding.nightsTv.text = nights.toString()
            binding.nightsTextTv.text = mContext.getString(R.string.night)
        }

        binding.totalPriceTv.text = totalPriceET
        binding.closeTv.setOnClickListener(this)
        binding.showLessTv.setOnClickListener(this)
        initAdapter()
        // The final-total section is made visible only when that value is non-null, otherwise it
        // keeps the layout's default visibility.
        if (finalPriceServices != null) {
            binding.lineView.visibility = View.VISIBLE
            binding.totalLayout.visibility = View.VISIBLE
            val finalPriceET = "$finalPriceServices ${mContext.getString(R.string.SR)}"
            binding.finalPriceServicesTv.text = finalPriceET
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.closeTv -> {
                dismiss()
            }

            binding.showLessTv -> {
                val adapterExpand = binding.feesRv.adapter as FeesAdapterWithInfo?
                if (adapterExpand != null && adapterExpand.isExpanded) {
                    adapterExpand.collapse()
                    binding.showLessTv.text = mContext.getString(R.string.moreData)
                } else {
                    adapterExpand?.expand()
                    binding.showLessTv.text = mContext.getString(R.string.lessData)
                }
            }
        }
    }
}
