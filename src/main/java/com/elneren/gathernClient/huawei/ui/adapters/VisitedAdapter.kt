/*
 * Shows a list of units, each row with title, price in SR, an optional old price, city and area,
 * and an uncached thumbnail. Tapping a row leads to UnitDetails in one of two ways. If
 * Repository.checkInApi() is non-empty, it records a recommendations_component selection event and
 * opens the unit. Otherwise it starts callDisabledDates with this adapter as the
 * OnCalenderSheetDateSelected listener, and newDateSelected opens the unit later. ctx is captured
 * in onCreateViewHolder and used by every navigation path.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.ReccommededRowBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.dataModel.UnitModel
import com.elneren.gathernClient.huawei.helper.ActionSelectUnitSource
import com.elneren.gathernClient.huawei.helper.EventHandler
import com.elneren.gathernClient.huawei.helper.actionSelectUnit
import com.elneren.gathernClient.huawei.helper.callDisabledDates
import com.elneren.gathernClient.huawei.helper.Inflater
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.toPriceFormat
import com.elneren.gathernClient.huawei.interfaces.OnCalenderSheetDateSelected
import com.elneren.gathernClient.huawei.ui.activities.UnitDetails
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

class VisitedAdapter(var arrayList: ArrayList<UnitModel>) :
        RecyclerView.Adapter<VisitedAdapter.VisitedViewHolder>(), OnCalenderSheetDateSelected {
    /**
     * Null until the first onCreateViewHolder call; every ctx?.let then skips starting an
     * activity.
     */
    private var ctx: Context? = null
    /**
     * Callback from the calendar flow that callDisabledDates was given this adapter for. It opens
     * UnitDetails for the returned unitId.
     */
    override fun newDateSelected(unitId: String) {
        val intent = Intent(ctx, UnitDetails::class.java)
        intent.putExtra("unit_id", unitId)
        ctx?.let { it.mStartActivity(intent) }
    }

    private fun openUnitDetails(unitModel: UnitModel, pos: Int) {
        // A non-empty checkInApi() value means a check-in is already chosen, so the unit opens
        // straight away and the selection is logged with the list size and the row position as
        // text.
        if (Repository.checkInApi().isNotEmpty()) {
            val count = arrayList.size
            EventHandler.addSource("recommendations_component")
            EventHandler.recommendations_count = count
            actionSelectUnit(ActionSelectUnitSource.recommendations_component, count, pos.toString(), unitModel = unitModel)
            val intent = Intent(ctx, UnitDetails::class.java)
            intent.putExtra("unit_id", unitModel.id?.toString())
            ctx?.let { it.mStartActivity(intent) }
        } else {
            // Without a check-in, a null unit id is passed on as an empty string.
            ctx?.let { it.callDisabledDates(unitModel.id?.toString() ?: "", this, false) }
        }
    }

    override fun onBindViewHolder(holder: VisitedViewHolder, position: Int) {
        val unitModel = arrayList[position]
        holder.binding.chaletNameTv.text = unitModel.chaletTitle
        // The old-price frame appears only when hasCancelPrice is exactly true; a null value hides
        // it like false does.
        if (unitModel.hasCancelPrice == true) {
            holder.binding.finalPriceFrame.visibility = View.VISIBLE
            holder.binding.oldPriceTv.text = unitModel.cancelPriceFormat + " " + ctx?.getString(R.string.SR)
        } else holder.binding.finalPriceFrame.visibility = View.GONE
        val finalPrice = unitModel.price.toPriceFormat() + " " + ctx?.getString(R.string.SR)
        holder.binding.finalPriceTv.text = finalPrice
        holder.binding.cityAreaTv.text = unitModel.address?.city + "," + unitModel.address?.area
        try {
            // NO_CACHE and NO_STORE make Picasso neither read from nor write to its memory cache.
            // An empty thumb path makes Picasso throw IllegalArgumentException, which the catch
            // absorbs.
            Picasso.get().load(unitModel.coverphoto?.thumb).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(holder.binding.image)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitedViewHolder {
        val context1 = parent.context
        val binding = ReccommededRowBinding.inflate(Inflater(context1), parent, false)
        ctx = parent.context
        val v = binding.image
        val params = v.layoutParams
        // The image is 46% of App.screenWidth wide and 88% of that tall: 1080 px gives 496 × 436.
        val size = (App.screenWidth * 0.46).toInt()
        params.height = (size * 0.88).toInt()
        params.width = size
        binding.image.layoutParams = params
        return VisitedViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    inner class VisitedViewHolder(val binding: ReccommededRowBinding) : RecyclerView.ViewHolder(binding.root),
            View.OnClickListener {
        override fun onClick(v: View) {
            // layoutPosition indexes arrayList and is also sent as the row position in the
            // selection event.
            val pos = layoutPosition
            openUnitDetails(arrayList[pos], pos)
        }

        init {
            binding.root.setOnClickListener(this)
        }
    }
}
