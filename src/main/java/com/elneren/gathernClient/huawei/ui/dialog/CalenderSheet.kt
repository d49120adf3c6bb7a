/*
 * Shows a bottom sheet where the user picks check-in and check-out dates on a calendar view and a
 * day, week or month framing, then submits them. The calendar reports picks through onSelected,
 * which keeps them in the newCheckIn, newCheckOut and newNights fields and updates the title,
 * while the radio group sets a 180-night limit and records the frame. setViews runs from onStart,
 * wiring the listeners and filling the calendar from the model dates. The submit button closes the
 * sheet, waits the slide duration, stores the dates through Globals and then tells
 * onCalenderSheetDateSelected, passing unitId.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.CalenderSheetBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.ActionCalenderModel
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.actionSubmitDateChoice
import com.elneren.gathernClient.huawei.helper.getNights
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.screenChooseDate
import com.elneren.gathernClient.huawei.helper.trigger
import com.elneren.gathernClient.huawei.interfaces.OnCalenderSheetDateSelected
import com.jalviza.mycalender.OnDateSelected
import com.jalviza.mycalender.OnError

class CalenderSheet(val mContext: Context, val model: ActionCalenderModel?, val unitId: String, val isEdit: Boolean) :
    BaseSheet(mContext), View.OnClickListener,OnDateSelected,
    OnError, RadioGroup.OnCheckedChangeListener {


    private val g = Globals(mContext)
    private val binding = CalenderSheetBinding.inflate(layoutInflater)
    private val oldCheckIn = ""
    private var oldCheckOut = ""
    /**
     * Nights of the current pick; onCheckedChanged compares it with the 180-night limit and the
     * submit step reports it.
     */
    private var newNights = 0
    private var newCheckIn = ""
    private var newCheckOut = ""
    /**
     * Stays empty until a frame radio button is checked, and is sent as is with the submit event.
     */
    private var dateFrameChoice = ""
    /**
     * Called on submit after the dates are stored, with the unitId this sheet was built for.
     */
    var onCalenderSheetDateSelected: OnCalenderSheetDateSelected? = null

    init {

        screenChooseDate()
        window?.attributes?.windowAnimations = R.style.BottomSheetAnimStyle
        setContentView(binding.root)
        window?.apply {
            findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        }
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With a peek height of zero the collapsed state has no height, so the sheet opens fully
        // expanded and has no half-open stop.
        behavior.peekHeight = 0

        // set the height of the bottom sheet
        val sheetHeight = (App.screenHeight * 0.85)
        // For example, a screen height of 2000 px gives 1700.0, which is truncated to 1700.
        binding.root.layoutParams.height = sheetHeight.toInt()

        // dismiss the sheet once it is slid fully down
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // With peekHeight 0, an offset of 0 is the collapsed, zero-height position, so
                // dragging the sheet down dismisses it instead of leaving it empty.
                if (slideOffset == 0f)
                    dismiss()
            }
        })
    }

    /**
     * Wipes the calendar pick and the cached new values; the old dates are untouched, so a later
     * submit falls back to them.
     */
    private fun clear() {
        binding.calenderLayout.calenderIncluded.calenderRv
            .clearAll()
        newCheckIn = ""
        newCheckOut = ""
        newNights = 0
        binding.calenderLayout.dateTitle.text = ""
    }

    /**
     * Missing dates are passed as empty strings, and Globals builds the displayed text from the
     * two dates and the night count.
     */
    private fun setDateView(checkIn: String?, checkOut: String?, nights: Int) {
        val dates = g.getDisplayingDateFromLocalStorage(checkIn ?: "", checkOut ?: "", nights)
        binding.calenderLayout.dateTitle.text = dates
    }

    private fun setViews() {

        val title = if (isEdit) mContext.getString(R.string.dateEditing)
        else mContext.getString(R.string.chooseDate)
        val btnTxt = if (isEdit) mContext.getString(R.string.editDate)
        else mContext.getString(R.string.display)

        // The title first shows the stored dates, before any new pick.
        val nights = getNights(oldCheckIn, oldCheckOut)
        setDateView(oldCheckIn, oldCheckOut, nights)

        binding.header.close.setOnClickListener(this)
        binding.header.back.setOnClickListener(this)
        binding.header.titleTv.text = title
        binding.calenderLayout.editDateBtn.text = btnTxt
        binding.calenderLayout.calenderIncluded.calenderRv.setOnDateSelected(this)
        binding.calenderLayout.calenderIncluded.calenderRv.setOnError(this)
        binding.calenderLayout.calenderIncluded.nightsRadioGroup.setOnCheckedChangeListener(this)
        binding.calenderLayout.editDateBtn.setOnClickListener(this)
        binding.calenderLayout.clearDateTv.setOnClickListener(this)

        // An empty check-out is replaced by the day after check-in, as given by Globals, before
        // the calendar is initialized with it.
        if (oldCheckOut.isEmpty())
            oldCheckOut = g.getTomorrow(oldCheckIn)

        // Runs on every onStart, so the calendar is rebuilt from model?.dates each time the sheet
        // starts; a null model passes null dates.
        binding.calenderLayout.calenderIncluded.calenderRv.initialize(model?.dates, oldCheckIn, oldCheckOut)
    }

    /**
     * Each frame button sets the same 180-night limit and logs its type. Only the daily button
     * clears a pick longer than the limit, so 200 selected nights are wiped when switching to
     * daily but kept when switching to weekly.
     */
    override fun onCheckedChanged(p0: RadioGroup?, id: Int) {
        val params = HashMap<String, Any?>()
        when (id) {
            binding.calenderLayout.calenderIncluded.dailyBtn.id -> {
                if (newNights > 180)
                    clear() // remove all earlier selected days
                binding.calenderLayout.calenderIncluded.calenderRv
                    .setNightsLimit(180)
                dateFrameChoice = "day"
                params["type"] = "day"
                "action_specify_date_frame".trigger(map = params)
            }
            binding.calenderLayout.calenderIncluded.weeklyBtn.id -> {
                binding.calenderLayout.calenderIncluded.calenderRv
                    .setNightsLimit(180)
                dateFrameChoice = "week"
                params["type"] = "week"
                "action_specify_date_frame".trigger(map = params)

            }
            binding.calenderLayout.calenderIncluded.monthlyBtn.id -> {
                binding.calenderLayout.calenderIncluded.calenderRv
                    .setNightsLimit(180)
                dateFrameChoice = "month"
                params["type"] = "month"
                "action_specify_date_frame".trigger(map = params)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.header.close, binding.header.back -> super.customClose()

            binding.calenderLayout.editDateBtn -> {
                val handler = Handler(Looper.getMainLooper())
                // Waiting the sheet's slide duration lets the close animation finish before the
                // dates are stored and the listener runs.
                val delay = mContext.resources.getInteger(R.integer.bottomSheetSlideDuration)

                // Submitting needs either an earlier check-in or a new pick; unset new values fall
                // back to the old ones inside the delayed block.
                if (oldCheckIn.isNotEmpty() || newCheckIn.isNotEmpty()) {
                    super.programmaticallyClose()
                    handler.postDelayed({
                        if (newCheckIn.isEmpty())
                            newCheckIn = oldCheckIn
                        if (newCheckOut.isEmpty())
                            newCheckOut = oldCheckOut

                        // The dates are stored before the listener is called, so newDateSelected
                        // runs after the store is updated.
                        g.setEventDateApi(newCheckIn, newCheckOut)
                        onCalenderSheetDateSelected?.newDateSelected(unitId)
                        actionSubmitDateChoice(dateFrameChoice, newNights)

                    }, delay.toLong())
                } else {
                    g.myToast(mContext.getString(R.string.youShouldSelectDate))
                }
            }
            // Like clear(), this also resets newCheckIn, newCheckOut and newNights.
            binding.calenderLayout.clearDateTv -> {
                binding.calenderLayout.calenderIncluded.calenderRv.clearAll()
                newCheckIn = ""
                newCheckOut = ""
                newNights = 0
                binding.calenderLayout.dateTitle.text = ""
                "action_reset_date_choice".trigger()
            }

        }
    }

    /**
     * Called by the calendar when a pick goes past the limit; the toast shows the limit, for
     * example 180, between the two strings.
     */
    override fun onNightsLimitReached(limit: Int) {
        g.myToast(mContext.getString(R.string.cantSelectMore) + " " + limit + " " + mContext.getString(R.string.night))
    }

    /**
     * Null dates become empty strings in the fields but reach setDateView unchanged, where they
     * get the same treatment; the night count is also shared through Repository.
     */
    override fun onSelected(checkIn: String?, checkOut: String?, nights: Int) {
        newCheckIn = checkIn ?: ""
        newCheckOut = checkOut ?: ""
        newNights = nights
        Repository.setNights(nights)

        setDateView(checkIn, checkOut, nights)
        "action_specify_date".trigger()

    }

    override fun onStart() {
        super.onStart()
        setViews()
    }


    /**
     * Called through the calendar's OnError callback for a conflicting range; only a toast is
     * shown, and the fields keep their values.
     */
    override fun onCrossDate() {
        g.myToast(mContext.getString(R.string.ConflictDates))
    }


}
