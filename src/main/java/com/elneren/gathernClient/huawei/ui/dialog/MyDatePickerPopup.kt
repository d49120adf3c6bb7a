/*
 * Centered date picker dialog with Hijri and Gregorian tabs, each holding its own picker. Both
 * pickers report to onDateChanged, which shows both text forms and stores them together with their
 * API formats. The OK button hands the last stored four strings to onConfirmListener and closes
 * the dialog, while cancel only closes it. The tabs only swap which picker and underline are
 * visible, so a date chosen on one tab stays stored after switching.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.icu.util.IslamicCalendar
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.MyDatePickerBinding
import com.elneren.gathernClient.huawei.helper.getLang
import com.elneren.gathernClient.huawei.helper.logs
import com.jalviza.picker.MyDatePicker
import com.jalviza.picker.OnDateChangedListener
import java.time.chrono.HijrahDate

class MyDatePickerPopup(private val mContext: Context) : BaseDialog(mContext), View.OnClickListener,
    OnDateChangedListener {

    /**
     * Set by the caller before the dialog is used; if it is null, OK still closes the dialog
     * without reporting a date.
     */
    var onConfirmListener: OnConfirmListener? = null
    var binding = MyDatePickerBinding.inflate(layoutInflater)
    /**
     * These four stay empty strings until the first onDateChanged call, so pressing OK before any
     * date change reports empty values.
     */
    private var islamicDate = ""
    private var gregorianDate = ""
    private var islamicApiFormat = ""
    private var gregorianApiFormat = ""
    private val tag = "MyDatePickerTag"

    private fun setListeners() {
        binding.islamicTab.setOnClickListener(this)
        binding.greTab.setOnClickListener(this)
        binding.ok.setOnClickListener(this)
        binding.cancel.setOnClickListener(this)
        // Both pickers register this dialog as their listener, so whichever picker changed last
        // decides the stored date.
        binding.islamicDatePicker.initBeforeApi24(this, getLang())
        binding.greDatePicker.initBeforeApi24(this, getLang())
    }

    private fun setWindowParams() {

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val wlp = WindowManager.LayoutParams()

        wlp.gravity = Gravity.CENTER
        wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wlp.dimAmount = .5f
        window?.attributes = wlp
    }

    override fun onClick(v: View?) {
        val enableColor = ResourcesCompat.getColor(mContext.resources, R.color.colorPrimary, null)
        val disabledColor = ResourcesCompat.getColor(mContext.resources, R.color.gray_text, null)

        if (v == binding.ok) {
            onConfirmListener?.onConfirm(
                islamicDate,
                gregorianDate,
                islamicApiFormat,
                gregorianApiFormat
            )
            programmaticallyClose()
        } else if (v == binding.cancel) {
            programmaticallyClose()
        } else if (v == binding.islamicTab) {
            // The pickers use GONE to drop out of the layout, while the tab underline views use
            // INVISIBLE and keep their space, so the tab row does not shift.
            binding.islamicDatePicker.visibility = View.VISIBLE
            binding.greDatePicker.visibility = View.GONE

            binding.islamicView.visibility = View.VISIBLE
            binding.greView.visibility = View.INVISIBLE

            binding.islamicTab.setTextColor(enableColor)
            binding.greTab.setTextColor(disabledColor)
        } else if (v == binding.greTab) {
            binding.islamicDatePicker.visibility = View.GONE
            binding.greDatePicker.visibility = View.VISIBLE

            binding.islamicView.visibility = View.INVISIBLE
            binding.greView.visibility = View.VISIBLE

            binding.islamicTab.setTextColor(disabledColor)
            binding.greTab.setTextColor(enableColor)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setCancelable(true)
        setWindowParams()

        setListeners()
        setViews()

        // On API 26 and later, the current Hijri date is read through both java.time and ICU with
        // the Umm al-Qura calculation and only written to the log; nothing here sets the pickers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val hijri = HijrahDate.now()

            val calendar2 = IslamicCalendar()
            calendar2.setCalculationType(IslamicCalendar.CalculationType.ISLAMIC_UMALQURA)
            val year2 = calendar2[IslamicCalendar.YEAR]

            val year = calendar2[IslamicCalendar.YEAR]

            logs(tag, "hijri $hijri \n IslamicCalendar $year2 \nCalendar $year ")

        }

    }

    override fun onDateChanged(
        view: MyDatePicker?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int,
        isIslamic: Boolean,
        georgian: String?,
        islamic: String?,
        gregorianApiFormat: String,
        islamicApiFormat: String
    ) {
        binding.dateTextIslamic.text = islamic
        binding.dateTextGregorian.text = georgian

        islamicDate = islamic ?: ""
        gregorianDate = georgian ?: ""
        // this. is needed because the parameters carry the same names as the fields.
        this.islamicApiFormat = islamicApiFormat
        this.gregorianApiFormat = gregorianApiFormat
    }

    private fun setViews() {

    }

    /**
     * Receives the displayed Hijri and Gregorian texts first, then the matching API-format
     * strings, in the same order onClick passes them.
     */
    interface OnConfirmListener {
        fun onConfirm(
            islamicDate: String,
            gregorianDate: String,
            islamicApiFormat: String,
            gregorianApiFormat: String
        )
    }

}
