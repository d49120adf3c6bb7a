/*
 * readCountries fills the full list once, in onCreate. The adapter always shows a list drawn from
 * it: the whole list first, then each filter result. Neither the adapter nor the filter ever
 * changes the full list. The adapter is an inner class, so a row tap calls the activity's select,
 * which sets RESULT_OK with the extras and finishes. A row looks up its position at tap time in
 * the list currently shown, so after filtering a tap returns the country that row displays.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.CountryRowBinding
import com.elneren.gathernClient.databinding.SelectCountryCodeBinding
import com.elneren.gathernClient.huawei.helper.screenSelectCode
import com.elneren.gathernClient.huawei.helper.setCustomMetrics

/**
 * The country-code list of Login's picker, started for a result. Each row is one record of
 * R.array.countryArray (name, code, ISO code) with its flag from R.array.countryFlags. Typing in the
 * search field keeps the countries whose name contains the text or whose code starts with it.
 * Picking a row returns countryNumber (the code without "+") and countryImage (the flag's drawable
 * id), the extras Login.onActivityResult reads.
 */
class SelectCountryCode : BaseActivity() {
    private lateinit var binding: SelectCountryCodeBinding
    /**
     * The full list. filter builds new lists from it and leaves it unchanged, so clearing the
     * search restores every country.
     */
    private val countries = ArrayList<Country>()
    /**
     * Created before onCreate, which works because it takes no context. It shows nothing until
     * show is called.
     */
    private val adapter = CountryAdapter()

    /**
     * code is stored without "+", and the row adds the plus sign. flag is a drawable resource id,
     * not an index.
     */
    data class Country(val name: String, val code: String, val flag: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomMetrics(this)
        binding = SelectCountryCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Replaces the default open animation with a fade in and fade out.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        readCountries()
        binding.citiesRv.layoutManager = LinearLayoutManager(this)
        binding.citiesRv.adapter = adapter
        adapter.show(countries)
        binding.back.setOnClickListener { finish() }
        // Runs on every edit and always filters the full list, so deleting characters widens the
        // results again.
        binding.searchEt.getEditText()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                filter(s?.toString() ?: "")
            }
        })
        screenSelectCode()
    }

    private fun readCountries() {
        val records = resources.getStringArray(R.array.countryArray)
        val flags = resources.obtainTypedArray(R.array.countryFlags)
        // The arrays are read in step: record i / 3 of countryArray has flag i / 3.
        for (i in records.indices step 3) {
            // For example, i = 6 reads the name from records[6], the code from records[7] and the
            // flag at index 2. records[8] is skipped by the step. A missing flag falls back to
            // saudi_flag.
            countries.add(Country(records[i], records[i + 1], flags.getResourceId(i / 3, R.drawable.saudi_flag)))
        }
        // A TypedArray must be recycled once it has been read.
        flags.recycle()
    }

    private fun filter(query: String) {
        // Surrounding spaces and a leading plus are dropped, so " +12 " is searched as "12".
        val text = query.trim().removePrefix("+")
        adapter.show(countries.filter {
            // Names match anywhere in the text and ignore case, while codes match only from the
            // start. For example, "1" keeps "12" but not "21". An empty query shows every country.
            text.isEmpty() || it.name.contains(text, ignoreCase = true) || it.code.startsWith(text)
        })
    }

    private fun select(country: Country) {
        val data = Intent()
        data.putExtra("countryNumber", country.code)
        data.putExtra("countryImage", country.flag)
        setResult(RESULT_OK, data)
        finish()
    }

    inner class CountryAdapter : RecyclerView.Adapter<CountryAdapter.Holder>() {
        private var shown: List<Country> = emptyList()

        inner class Holder(val row: CountryRowBinding) : RecyclerView.ViewHolder(row.root)

        fun show(list: List<Country>) {
            shown = list
            // The whole list is redrawn on each call, since a filter result can differ from the
            // previous one anywhere.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            // The click listener is set once per holder, when the holder is created, rather than
            // on every bind.
            val holder = Holder(CountryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            holder.row.root.setOnClickListener {
                // Reads the position at the moment of the tap. NO_POSITION, which a holder reports
                // while it is being removed or rebound, is ignored.
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) select(shown[position])
            }
            return holder
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val country = shown[position]
            holder.row.countryNameTv.text = country.name
            holder.row.countryCodeTv.text = "+${country.code}"
            holder.row.countryFlagIv.setImageResource(country.flag)
        }

        override fun getItemCount() = shown.size
    }
}
