/*
 * Lets the user pick a check-in and check-out range on a calendar and keeps the choice in the
 * shared App.homeCachedData plus the companion flag isDateSelected. onCreateView creates the
 * binding and Globals, reads the event flag, wires the buttons, then initAdapter seeds the
 * calendar from g's event dates. Calendar callbacks refresh the cache and the date label. Continue
 * advances through viewPagerStack only once a check-in exists. The host must call
 * setViewPagerStack first, because until then back, next and setOnDrag are skipped by safe calls.
 */
package com.elneren.gathernClient.huawei.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.FragmentSelectDateBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.actionSubmitDateChoice
import com.elneren.gathernClient.huawei.helper.getNights
import com.elneren.gathernClient.huawei.helper.screenChooseDate
import com.elneren.gathernClient.huawei.helper.trigger
import com.elneren.gathernClient.huawei.interfaces.ViewPagerStack
import com.jalviza.mycalender.OnDateSelected
import com.jalviza.mycalender.OnError

/**
 * Acts as its own click, date-selection, error and radio-group listener, so `this` is registered
 * for each of them.
 */
class SelectDateFrag : BaseFragment(), View.OnClickListener, OnDateSelected, OnError, RadioGroup.OnCheckedChangeListener {

    private var binding: FragmentSelectDateBinding? = null
    private var g: Globals? = null
    private var viewPagerStack: ViewPagerStack? = null
    private var isFromEvent: Boolean? = null
    /**
     * Holds "day", "week" or "month" once a radio button is checked, and stays empty until then;
     * this value is what actionSubmitDateChoice receives.
     */
    private var dateFrameChoice = ""
    private val TAG = "SelectDateFragTag"

    /**
     * Resets the calendar view and the cached range but leaves isDateSelected untouched; clearDate
     * also resets that flag.
     */
    private fun clear() {
        binding?.calenderIncluded?.calenderRv?.clearAll()
        App.homeCachedData.nights = 0
        App.homeCachedData.checkIn = ""
        App.homeCachedData.checkOut = ""
        binding?.dateTv?.text = ""
    }

    private fun clearDate() {
        isDateSelected = false
        clear()
    }

    private fun initAdapter() {
        binding?.calenderIncluded?.calenderRv?.setOnDateSelected(this)
        binding?.calenderIncluded?.calenderRv?.setOnError(this)
        binding?.calenderIncluded?.nightsRadioGroup?.setOnCheckedChangeListener(this)

        // If g is null these fall back to empty strings, and nights is then computed from those
        // same values.
        App.homeCachedData.checkIn = g?.eventFromDateApi() ?: ""
        App.homeCachedData.checkOut = g?.eventToDateApi() ?: ""
        App.homeCachedData.nights = getNights(App.homeCachedData.checkIn, App.homeCachedData.checkOut)
        binding?.calenderIncluded?.calenderRv?.initialize(
                null, App.homeCachedData.checkIn, App.homeCachedData.checkOut)

        // The label and the selected flag are set only when a check-in date came back from g.
        if (App.homeCachedData.checkIn.isNotEmpty()) {
            setDates()
        }

    }
    private fun setDates(){
                App.homeCachedData.dateText = g?.getDisplayingDateFromLocalStorage(App.homeCachedData.checkIn, App.homeCachedData.checkOut, App.homeCachedData.nights) ?: ""
                binding?.dateTv?.text = App.homeCachedData.dateText
                isDateSelected = true
    }


    private fun setSubTitle() {
        // A null isFromEvent counts as false, so the property name is shown.
        val s = if (isFromEvent == true) {
            App.homeCachedData.cityName + " - " + App.homeCachedData.eventName
        } else {
            App.homeCachedData.cityName + " - " + App.homeCachedData.propertyName
        }
        binding?.subTitleTv?.text = s
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Globals.hideKeyboard(activity, view)
    }

    /**
     * All three choices set a 180-night limit. Only daily clears an existing range that is already
     * longer, so 200 nights is cleared while 180 is kept, and isDateSelected is not reset.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val dailyBtn = binding?.calenderIncluded?.dailyBtn
        val weeklyBtn = binding?.calenderIncluded?.weeklyBtn
        val monthlyBtn = binding?.calenderIncluded?.monthlyBtn

        when(checkedId){
            dailyBtn?.id -> {
                if (App.homeCachedData.nights > 180) {
                    clear()
                }
                binding?.calenderIncluded?.calenderRv?.setNightsLimit(180)
                dateFrameChoice = "day"
            }
            weeklyBtn?.id -> {
                binding?.calenderIncluded?.calenderRv?.setNightsLimit(180)
                dateFrameChoice = "week"
            }
            monthlyBtn?.id -> {
                binding?.calenderIncluded?.calenderRv?.setNightsLimit(180)
                dateFrameChoice = "month"
            }
        }
    }

    /**
     * The clicked view is matched against the bound views. Continue calls next() before sending
     * the analytics action.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding?.imgBack -> {
                isDateSelected = false
                viewPagerStack?.back()
            }
            binding?.clear -> {
                clearDate()
            }
            binding?.continueTv -> {
                if (App.homeCachedData.checkIn.isEmpty()) {
                    g?.myToast(getString(R.string.selectOne))
                } else {
                    isDateSelected = true
                    viewPagerStack?.next()
                    actionSubmitDateChoice(dateFrameChoice, App.homeCachedData.nights)
                }
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSelectDateBinding.inflate(inflater, container, false)
        // When context is null, g stays null, and every later g call is skipped, including toasts
        // and the date text.
        context?.let { g = Globals(it) }

        // With no arguments this stays null, which setSubTitle treats as false.
        isFromEvent = arguments?.getBoolean(keyIsFromEvent)

        binding?.imgBack?.setOnClickListener(this)
        binding?.clear?.setOnClickListener(this)
        binding?.continueTv?.setOnClickListener(this)

        initAdapter()

        return binding?.root
    }


    override fun onNightsLimitReached(limit: Int) {
        // Builds a message such as cantSelectMore + " 180 " + night from the limit the calendar
        // reports.
        val s = getString(R.string.cantSelectMore) + " $limit " + getString(R.string.night)
        g?.myToast(s)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so dragging is re-enabled and the subtitle is rebuilt from
        // whatever the cache holds now.
        viewPagerStack?.setOnDrag(true)
        setSubTitle()
        Globals.hideKeyboard(activity,view)
        screenChooseDate()
    }

    /**
     * A null start is ignored and a null end is stored as an empty string. Nights of zero or less
     * are cached as 1, but Repository receives the raw value, so 0 nights caches 1 and sends 0.
     */
    override fun onSelected(from: String?, to: String?, nights: Int) {
        if (from == null) {
            return
        }
        App.homeCachedData.checkIn = from
        App.homeCachedData.checkOut = to ?: ""
        App.homeCachedData.nights = nights
        if (App.homeCachedData.nights <= 0){
            App.homeCachedData.nights = 1
        }
        setDates()
        Repository.setNights(nights)
        "action_specify_date".trigger()
    }

    override fun onCrossDate() {
    }

    fun setViewPagerStack(viewPagerStack: ViewPagerStack) {
        this.viewPagerStack = viewPagerStack
    }

    companion object {

        private const val keyIsFromEvent = "keyIsFromEvent"
        @JvmStatic
        fun newInstance(isFromEvent: Boolean = false) =
                SelectDateFrag().apply {
                    arguments = Bundle().apply {
                        putBoolean(keyIsFromEvent, isFromEvent)
                    }
                }
        /**
         * Shared by every instance of the fragment. It becomes true in setDates and on continue,
         * and false on back and on clear.
         */
        var isDateSelected = false

    }

}
