/*
 * Lets the user pick one direction belonging to a city and returns the choice to the calling
 * activity. onCreate first reads the city id from the launch intent. It then wires the search box
 * and builds the list from the app data model, keeping only the dirs of the city whose id matches.
 * Typing filters the shown rows without changing the full list. Tapping a row overwrites cityName
 * and cityId with that row's values, then sends them back as "dirName" and "dirId" with RESULT_OK
 * and closes the screen.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.SelectDirectionBinding
import com.elneren.gathernClient.huawei.dataModel.AppData
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.getAppDataModel
import com.elneren.gathernClient.huawei.helper.setCustomMetrics
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView

class SelectDirection : BaseActivity() {

    /**
     * Stays null until initAdapter runs, and stays null if no app data model exists, so later uses
     * go through a safe call.
     */
    private var adapter: Adapter? = null
    private lateinit var g: Globals
    /**
     * Full unfiltered list of the matched city's dirs; sortArray always filters from this, so
     * deleting characters brings rows back.
     */
    private val arrayList = ArrayList<DirectionClass>()
    private val TAG: String = "selectCity"
    /**
     * Stays empty until a row is tapped, then holds the chosen direction's value.
     */
    private var cityName: String = ""
    /**
     * Holds the incoming city id until a row is tapped, then is overwritten with the chosen
     * direction's id.
     */
    private var cityId: String = ""
    private lateinit var binding: SelectDirectionBinding

    private inner class Adapter(private var arrayList: List<DirectionClass>) :
        RecyclerView.Adapter<Adapter.ItemViewHolder>() {

        fun setFilteredList(filteredList: ArrayList<DirectionClass>) {
            this.arrayList = filteredList
            notifyDataSetChanged()
        }

        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
            View.OnClickListener {
            var cityTv: MyTextView = itemView.findViewById(R.id.cityTv)

            init {
                itemView.setOnClickListener(this)
            }

            override fun onClick(v: View) {
                // Here arrayList is the adapter's own list, which may be the filtered one, so the
                // position matches the row shown.
                val dirClass: DirectionClass = arrayList[layoutPosition]
                cityName = dirClass.cityName
                cityId = dirClass.cityId
                performClick()
            }
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val dc = arrayList[position]
            holder.cityTv.text = dc.cityName
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view: View = LayoutInflater.from(parent.context).
            inflate(R.layout.city_row, parent, false)
            return ItemViewHolder(view)
        }

        override fun getItemCount(): Int {
            return arrayList.size
        }
    }

    /**
     * For dirs, cityName carries the dir value and cityId carries the dir id.
     */
    private class DirectionClass(var cityName: String, var cityId: String)

    private fun initAdapter() {
        try {
            // A missing model returns from initAdapter entirely, which also skips attaching the
            // adapter and layout manager below.
            val appData: AppData = getAppDataModel() ?: return
            val data: AppData.Data? = appData.data
            if (data != null && data.cities != null) for (city in data.cities) {
                if (city != null) if (city.id != null) {
                    val id: Int = city.id
                    // Ids are compared as strings, so city id 12 matches only the extra "12".
                    if (cityId == id.toString()) if (city.dirs != null) for (dir in city.dirs) {
                        if (dir != null) if (dir.id != null && dir.value != null) arrayList.add(
                            DirectionClass(
                                dir.value, dir.id
                            )
                        )
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        adapter = Adapter(arrayList)
        binding.citiesRv.adapter = adapter
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.citiesRv.layoutManager = layoutManager
    }

    private fun initReference() {
        binding.searchEt.background =
            g.shape(R.color.gray_text, g.getScreenDpi(5), 0, 0)
        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val query = s.toString()
                sortArray(query)
            }
        })
    }

    private fun performClick() {
        val intent = Intent()
        intent.putExtra("dirName", cityName)
        intent.putExtra("dirId", cityId)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Case-insensitive substring match, for example "NO" matches "North". An empty query matches
     * every row because contains("") is true.
     */
    private fun sortArray(text: String) {
        val filteredList = ArrayList<DirectionClass>()

        for (i in arrayList.indices) {
            if ((arrayList[i].cityName.lowercase()).contains(
                    text.lowercase()
                )
            ) {
                filteredList.add(
                    DirectionClass(
                        arrayList[i].cityName,
                        arrayList[i].cityId
                    )
                )
            }
        }

        adapter?.setFilteredList(filteredList)
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.back -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomMetrics(this)
        binding = SelectDirectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        g = Globals(this)

        // Must run before initAdapter, which compares cityId when choosing dirs.
        getCityId()
        // Wired before the adapter exists; sortArray's safe call makes early text changes do
        // nothing.
        initReference()
        initAdapter()
    }

    private fun getCityId(){
        val bundle: Bundle? = intent.extras
        // With no extras the id is empty, and no city matches unless its id converts to an empty
        // string, which an Int's string never does, so the list stays empty.
        cityId = bundle?.getString("cityId") ?: "";
        
    }
}
