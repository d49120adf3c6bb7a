/*
 * Renders one mixed list of saved searches, section titles and cities, choosing each row's layout
 * from which CityClass fields are set. getItemViewType picks the code, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder fills it by checking the holder's class. City and
 * saved-search rows report taps with their position to the single ClickListener, while title rows
 * are not clickable. updateAdapter swaps the list reference that all of these methods read.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.elneren.gathernClient.databinding.CityItemInHomeBinding
import com.elneren.gathernClient.databinding.CityTitleBinding
import com.elneren.gathernClient.databinding.SavedCitySearchBinding
import com.elneren.gathernClient.huawei.dataModel.CityClass
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.getRecentSearchText

class CityAdapter(var arrayList: ArrayList<CityClass>,private val g:Globals, private val activity: FragmentActivity?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var clickListener: ClickListener? = null

    override fun getItemViewType(position: Int): Int {


        val cc: CityClass = arrayList[position]

        // These local codes hide the top-level constants of the same names that onCreateViewHolder
        // switches on, so both sets must keep equal values.
        val TitleItem = 3
        val CityItem = 2
        val SavedSearchItem = 1
        return when{
            // A saved search wins over a title: an item with both set is drawn as a saved-search
            // row, and an item with neither is drawn as a city.
            cc.savedSearch!=null -> SavedSearchItem
            cc.title!=null -> TitleItem
            else -> CityItem
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cc: CityClass = arrayList[position]

        if (holder is CityHolder) {
            holder.binding.cityTv.text = cc.cityName
            holder.binding.imgDone.visibility = if (cc.isChecked) View.VISIBLE else View.GONE

        } else if (holder is SavedSearchHolder) {

            // A missing check-in or check-out becomes an empty string, and missing nights become
            // 0, before formatting.
            val displayingDateFromLocalStorage = g.getDisplayingDateFromLocalStorage(
                cc.savedSearch?.checkIn ?: "",
                cc.savedSearch?.checkOut ?: "", cc.savedSearch?.nights ?: 0
            )
            holder.binding.savedSearchTv.text = getRecentSearchText(cc, activity)
            holder.binding.savedDateTv.text = displayingDateFromLocalStorage
        } else if (holder is HeaderHolder) {
            holder.binding.cityTitleTv.text = cc.title

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any unknown view type falls through to the city layout.
        val holder: RecyclerView.ViewHolder = when (viewType) {
            TitleItem -> {
                val binding: CityTitleBinding =
                    CityTitleBinding.inflate(inflater, parent, false)
                HeaderHolder(binding = binding)
            }
            SavedSearchItem -> {
                val binding: SavedCitySearchBinding =
                    SavedCitySearchBinding.inflate(inflater, parent, false)
                SavedSearchHolder(binding = binding)
            }
            else -> {
                val binding: CityItemInHomeBinding =
                    CityItemInHomeBinding.inflate(inflater, parent, false)
                CityHolder(binding = binding)
            }

        }
        return holder
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    inner class CityHolder(val binding: CityItemInHomeBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // layoutPosition is read at click time, so it matches the row as it is currently laid
            // out.
            clickListener?.onClicked(v, layoutPosition)
        }
    }

    inner class SavedSearchHolder(val binding: SavedCitySearchBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            clickListener?.onClicked(v, layoutPosition)
        }
    }

    inner class HeaderHolder(val binding: CityTitleBinding) :
        RecyclerView.ViewHolder(binding.root)


    fun setOnAdapterClick(clickListener: ClickListener) {
        this.clickListener = clickListener

    }

    /**
     * Only the reference is replaced; this method does not notify the RecyclerView of the change.
     */
    fun updateAdapter(arrayList: ArrayList<CityClass>) {
        this.arrayList = arrayList
    }
    /**
     * Being a fun interface, it lets a Kotlin lambda be passed to setOnAdapterClick.
     */
    fun interface ClickListener {
        fun onClicked(v: View?, pos: Int)

    }
}
