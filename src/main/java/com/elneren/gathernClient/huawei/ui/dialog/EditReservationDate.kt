/*
 * Builds the sheet in its constructor and at once asks the server for the unit's calendar, so the
 * dates arrive while the calendar screen shows. Calendar callbacks write the chosen range into
 * newCheckIn and newCheckOut. The edit button sends that range without a confirm flag, and the
 * priced answer fills the confirmation screen. The confirm button sends the same range with the
 * flag, closes the sheet and shows an alert holding a runnable that restarts the hosting activity.
 * screenIndex decides which screen and the header back arrow are visible, and every change to it
 * is followed by switchIndex().
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.EditReservationDateBinding
import com.elneren.gathernClient.huawei.dataModel.ActionCalenderModel
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.ui.activities.Booking
import com.jalviza.mycalender.OnDateSelected
import com.jalviza.mycalender.OnError
import org.json.JSONObject

/**
 * Change-dates flow of a confirmed reservation: a calendar of the unit's free days (the stay's own
 * nights count as free), then the old and the new stay side by side with the price difference, then
 * the move. back() steps from the confirmation to the calendar, and from the calendar closes.
 */
@SuppressLint("SetTextI18n")
class EditReservationDate(
    private val activity: Activity,
    private val reservationId: String,
    private val checkIn: String,
    private val checkOut: String,
    private val nights: Int,
    private val paid: String,
    private val paymentMethodKey: String
) : MainSheet(activity), View.OnClickListener, OnDateSelected, OnError {

    private val binding = EditReservationDateBinding.inflate(layoutInflater)
    private val g = Globals(activity)
    /**
     * Screen ids for screenIndex; only the comparisons in switchIndex() and back() read them.
     */
    private val CALENDER_SCREEN = 1
    private val CONFIRM_SCREEN = 2
    private var screenIndex = CALENDER_SCREEN
    /**
     * An empty string means no day has been chosen yet: onSelected() turns null into it, clearing
     * resets it, and the edit button sends nothing while either side is empty.
     */
    private var newCheckIn = ""
    private var newCheckOut = ""

    init {
        setContentView(binding.root)
        super.initialize()
        // Back reaches back() through the caller's key listener; outside taps do not close it.
        setCancelable(false)
        setListeners()
        setViews()
        switchIndex()
        getBookedDates()
    }

    private fun setListeners() {
        binding.header.close.setOnClickListener(this)
        binding.header.back.setOnClickListener(this)
        binding.calenderScreen.editDateBtn.setOnClickListener(this)
        binding.calenderScreen.clearDateTv.setOnClickListener(this)
        binding.calenderScreen.calenderIncluded.calenderRv.setOnDateSelected(this)
        binding.calenderScreen.calenderIncluded.calenderRv.setOnError(this)
        binding.confirmChangeDate.backBtn.setOnClickListener(this)
        binding.confirmChangeDate.confirmEditDateBtn.setOnClickListener(this)
    }

    private fun setViews() {
        binding.header.titleTv.text = activity.getString(R.string.dateEditing)
        binding.calenderScreen.editDateBtn.text = activity.getString(R.string.editDate)
        // The stay keeps its nights count free to change, so the day/week/month frame is not offered.
        binding.calenderScreen.calenderIncluded.nightsRadioGroup.visibility = View.GONE
        // Upper bound of nights the calendar accepts in one pick; onNightsLimitReached() turns the
        // limit the calendar reports into a toast.
        binding.calenderScreen.calenderIncluded.calenderRv.setNightsLimit(180)
        // Until a new range is picked, the title shows the current stay's dates and nights.
        binding.calenderScreen.dateTitle.text = g.getDisplayingDateFromLocalStorage(checkIn, checkOut, nights)
        binding.confirmChangeDate.changeDatePolicyTv.text = activity.getString(R.string.editResUniqueText)
    }

    private fun switchIndex() {
        // Exactly one of the two screens is visible, and the back arrow shows only on the
        // confirmation screen, where back() has a screen to return to.
        binding.calenderScreen.root.visibility = if (screenIndex == CALENDER_SCREEN) View.VISIBLE else View.GONE
        binding.confirmChangeDate.root.visibility = if (screenIndex == CONFIRM_SCREEN) View.VISIBLE else View.GONE
        binding.header.back.visibility = if (screenIndex == CONFIRM_SCREEN) View.VISIBLE else View.GONE
    }

    fun back() {
        if (screenIndex == CONFIRM_SCREEN) {
            screenIndex = CALENDER_SCREEN
            switchIndex()
        } else {
            dismiss()
        }
    }

    /**
     * The calendar opens on the current stay. A reservation that can no longer be moved closes the
     * sheet with the server's reason.
     */
    private fun getBookedDates() {
        // The edit button stays disabled until the answer arrives, so no dates can be sent before
        // the calendar is filled.
        showLoading(binding.calenderScreen.loadingEditCalender, binding.calenderScreen.editDateBtn)
        Connect.getInstance().api("reservation/edit-date?id=$reservationId").callJson { json, _ ->
            hideLoading(binding.calenderScreen.loadingEditCalender, binding.calenderScreen.editDateBtn)
            try {
                // A null success counts as failure, since only true takes the first branch.
                val model = Globals.getGson().fromJson(json.toString(), ActionCalenderModel::class.java)
                if (model.success == true) {
                    binding.calenderScreen.calenderIncluded.calenderRv.initialize(model.dates, checkIn, checkOut)
                } else {
                    g.myToast(json.optString("message"))
                    dismiss()
                }
            } catch (e: Exception) {
                // A parse failure is only logged: the sheet stays open with an empty calendar and
                // the edit button enabled again.
                e.printStackTrace()
            }
        }
    }

    /**
     * Without confirm the server only prices the new dates; with it the reservation is moved.
     */
    private fun sendNewDates(confirm: Boolean) {
        // Each request uses the loading view and button of the screen it was started from, leaving
        // the other screen's button alone.
        val loading = if (confirm) binding.confirmChangeDate.loadingConfirmCalender else binding.calenderScreen.loadingEditCalender
        val button = if (confirm) binding.confirmChangeDate.confirmEditDateBtn else binding.calenderScreen.editDateBtn
        showLoading(loading, button)
        val map = HashMap<String, Any?>()
        map["id"] = reservationId
        map["check_in"] = newCheckIn
        map["check_out"] = newCheckOut
        // The pricing call sends only id and the two dates; the key is added just for the
        // confirming call.
        if (confirm) map["confirm"] = "1"
        Connect.getInstance().api("reservation/edit-date").bodyMap(map).callJson { json, _ ->
            hideLoading(loading, button)
            // A failed answer only shows the server's message; screenIndex and the chosen dates
            // stay as they were, so the user can try again.
            if (!json.optBoolean("success")) {
                g.myToast(json.optString("message"))
                return@callJson
            }
            if (confirm) {
                super.programmaticallyClose()
                // The reservation page is opened again so it shows the new dates and amounts.
                val runnable = Runnable {
                    // The activity finishes and is started again with its own intent plus
                    // refreshedDontShowVerify, and Booking.isShouldRefresh is set to true.
                    activity.finish()
                    activity.mStartActivity(activity.intent.putExtra("refreshedDontShowVerify", true))
                    Booking.isShouldRefresh = true
                }
                Alert(activity, runnable, json.optString("message")).show()
            } else {
                setConfirmViews(json)
                screenIndex = CONFIRM_SCREEN
                switchIndex()
            }
        }
    }

    private fun setConfirmViews(json: JSONObject) {
        val sr = activity.getString(R.string.SR)
        val old = json.optJSONObject("old")
        val new = json.optJSONObject("new")
        binding.confirmChangeDate.apply {
            oldCheckInDateTv.text = g.getDateFormatDMY(old?.optString("check_in"))
            oldCheckOutDateTv.text = g.getDateFormatDMY(old?.optString("check_out"))
            // A missing old object gives 0 nights to getNightsText; the new side does the same.
            oldNightsTextTv.text = g.getNightsText(old?.optInt("nights") ?: 0)
            oldAvgPriceTv.text = "${old?.optString("avg_price")} $sr"
            oldSubTotalTv.text = "${old?.optString("total")} $sr"
            newCheckInDateTv.text = g.getDateFormatDMY(new?.optString("check_in"))
            newCheckOutDateTv.text = g.getDateFormatDMY(new?.optString("check_out"))
            newNightsTextTv.text = g.getNightsText(new?.optInt("nights") ?: 0)
            newAvgPriceTv.text = "${new?.optString("avg_price")} $sr"
            newSubTotalTv.text = "${new?.optString("total")} $sr"
            diffAmountTv.text = "${json.optString("difference")} $sr"
            // What was paid so far (and how), then what the move means for it.
            diffAmountDescription.text = "${activity.getString(R.string.paid)} $paid $sr ($paymentMethodKey)\n${json.optString("message")}"
        }
    }

    private fun showLoading(loading: View, button: View) {
        loading.visibility = View.VISIBLE
        button.isEnabled = false
    }

    private fun hideLoading(loading: View, button: View) {
        loading.visibility = View.GONE
        button.isEnabled = true
    }

    override fun onClick(view: View?) {
        when (view) {
            // Close goes through customClose() whatever screenIndex is, while the back arrow and
            // back button step one screen back.
            binding.header.close -> super.customClose()
            binding.header.back, binding.confirmChangeDate.backBtn -> back()
            binding.calenderScreen.clearDateTv -> {
                // Clearing empties the calendar, both new dates and the title, so the edit button
                // refuses to send until a new range is picked.
                binding.calenderScreen.calenderIncluded.calenderRv.clearAll()
                newCheckIn = ""
                newCheckOut = ""
                binding.calenderScreen.dateTitle.text = ""
            }
            binding.calenderScreen.editDateBtn -> {
                // Example: with only a check-in picked, newCheckOut is still empty, so a toast
                // asks for dates and no request is sent.
                if (newCheckIn.isEmpty() || newCheckOut.isEmpty()) {
                    g.myToast(activity.getString(R.string.youShouldSelectDate))
                } else {
                    sendNewDates(false)
                }
            }
            // The confirming call reuses the range priced before, which can't change while the
            // calendar screen is hidden.
            binding.confirmChangeDate.confirmEditDateBtn -> sendNewDates(true)
        }
    }

    override fun onSelected(checkIn: String?, checkOut: String?, nights: Int) {
        newCheckIn = checkIn ?: ""
        newCheckOut = checkOut ?: ""
        binding.calenderScreen.dateTitle.text = g.getDisplayingDateFromLocalStorage(newCheckIn, newCheckOut, nights)
    }

    override fun onNightsLimitReached(limit: Int) {
        g.myToast(activity.getString(R.string.cantSelectMore) + " " + limit + " " + activity.getString(R.string.night))
    }

    override fun onCrossDate() {
        g.myToast(activity.getString(R.string.ConflictDates))
    }
}
