/*
 * Bottom dialog listing the units behind one map pin. A single-unit pin shows just that item;
 * otherwise the title reads as more from the chalet, and the chalet's units are fetched from
 * Repository while a shimmer placeholder runs. Rows report back through onViewClicked, where the
 * heart icon toggles the unit's favourite through Repository and any other tap opens UnitDetails
 * and records a selection event. The window layout and the list are both set up in onCreate, after
 * setContentView.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.MapUnitPopupBinding
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.dataModel.SearchModel
import com.elneren.gathernClient.huawei.helper.ActionSelectUnitSource
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.actionSelectUnit
import com.elneren.gathernClient.huawei.helper.animateAsHeart
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.safeConvertToInt
import com.elneren.gathernClient.huawei.helper.stopHeartAnimation
import com.elneren.gathernClient.huawei.ui.activities.UnitDetails
import com.elneren.gathernClient.huawei.ui.adapters.GeneralAdapterWithLoader
import com.elneren.gathernClient.huawei.ui.adapters.MapItemsAdapter

class MapUnitPopup(
    context: Context,
    private val mapItem: SearchModel.Item?
) : BaseDialog(context), View.OnClickListener, GeneralAdapterWithLoader.OnAdapterClick {

    private val binding = MapUnitPopupBinding.inflate(layoutInflater)
    private val adapter = MapItemsAdapter()

    private fun setWindowParams() {

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val wlp = WindowManager.LayoutParams()

        wlp.gravity = Gravity.BOTTOM
        // The dim flag is set but dimAmount is 0, so the screen behind the sheet stays undarkened.
        wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wlp.dimAmount = 0f
        window?.attributes = wlp
    }

    private fun setupRv() {
        // Null when mapItem or its count is missing, which sends the pin down the multi-unit fetch
        // path below.
        val totalUnits = mapItem?.totalUnits?.safeConvertToInt()

        binding.chaletTitle.text =
            if (totalUnits != null && totalUnits == 1) mapItem?.chaletTitle else context.getString(
                R.string.moreFrom
            ) + " " + (mapItem?.chaletTitle ?: "")

        binding.mapRv.adapter = adapter
        adapter.setOnAdapterClick(this)

        if (totalUnits != null && totalUnits == 1)
            adapter.setList(arrayListOf(mapItem))
        else {

            binding.shimmerLayout.visibility = View.VISIBLE
            binding.shimmerLayout.startShimmer()

            // A missing chaletId is sent as an empty string. The callback hides the shimmer first,
            // so the shimmer stops whether or not parsing succeeds.
            Repository.callMapUnits(mapItem?.chaletId?.toString() ?: "") { j, e ->
                binding.shimmerLayout.visibility = View.GONE
                binding.shimmerLayout.stopShimmer()

                try {
                    // A response that fails to parse is only printed, and the list then stays
                    // empty.
                    val model =
                        Globals.getGson().fromJson(j.toString(), SearchModel::class.java)

                    model.items?.also { adapter.setList(ArrayList(it)) }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onClick(p0: View?) {
        if (p0 == binding.closePopup)
            customClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.closePopup.setOnClickListener(this)

        setWindowParams()
        setCancelable(true)
        setupRv()
    }

    override fun onViewClicked(v: View?, position: Int) {
        // Reads the row from the adapter's current list, so it reflects whatever setList last
        // supplied; a null id becomes an empty unitId.
        val item = adapter.getList()?.get(position)
        val unitId = item?.id?.toString() ?: ""
        if (v != null && v.id == R.id.favImage) {

            val favImage = v as ImageView

            favImage.animateAsHeart()
            // Disabling the icon until the request returns stops a second tap from sending an
            // overlapping toggle.
            favImage.isEnabled = false

            Repository.setFavorite(unitId) { j, e ->
                favImage.stopHeartAnimation()
                favImage.isEnabled = true

                try {
                    if (j.optBoolean("success")) {

                        // favourite works as a flag: null means not a favourite and any non-null
                        // object means favourite. A successful call flips it, and
                        // notifyItemChanged rebinds that row.
                        if (item?.favourite == null)
                            item?.favourite = Any()
                        else
                            item?.favourite = null

                        adapter.notifyItemChanged(position)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            context.mStartActivity(Intent(context, UnitDetails::class.java).apply {
                putExtra("unit_id", unitId)
            })

            // The recommendations count carries the tapped row position, while searchItem is the pin, not
            // the tapped unit.
            actionSelectUnit(
                source = ActionSelectUnitSource.screen_search_result_map_recommendations,
                screen_search_result_map_recommendations_count = position.toString(),
                searchItem = mapItem
            )
        }
    }
}
