/*
 * Numeric stepper built from an inflated layout: an edit text between minus and plus buttons, with
 * the count kept as a string in value. Button clicks and setDefaultValue change value and then
 * write it into the edit text. That write goes through the TextWatcher, so afterTextChanged is the
 * one place that clamps to maxValue and reports to the TextChanged listener. The minus button is
 * dimmed whenever value is empty.
 */
package com.elneren.gathernClient.huawei.ui.customViews

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.MyStepperBinding
import com.elneren.gathernClient.huawei.helper.safeConvertToInt

class MyStepper : LinearLayout, TextWatcher, View.OnClickListener {

    private var value: String = ""
    private var binding: MyStepperBinding? = null


    interface TextChanged {
        fun onTextChanged(
            myStepper: MyStepper,
            value: String,
        )
    }


    private var textChanged: TextChanged? = null

    fun setOnStepperChangedListener(textChanged: TextChanged) {
        this.textChanged = textChanged
    }


    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        binding =MyStepperBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding?.root)

        binding?.valueEt?.addTextChangedListener(this)
        binding?.plusTv?.setOnClickListener(this)
        binding?.minusTv?.setOnClickListener(this)
    }

    var maxValue = 10

    /**
     * Updates only the stored string and the minus-button dimming; the edit text is not touched
     * until setValue() is called.
     */
    private fun setValue(x: String) {
        if (x == "0") this.value = ""

        if (x == "") {
            binding?.minusTv?.alpha = 0.3f
        } else {
            binding?.minusTv?.alpha = 1f
        }
        this.value = x
    }


    fun setDefaultValue(defaultValue: String) {
        setValue(defaultValue)
        // Writing to the edit text triggers afterTextChanged, so the default is clamped to
        // maxValue and reported to the listener like typed input.
        setValue()
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun setValue() {
        binding?.valueEt?.text = value
    }


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

    /**
     * If the text parses to 12 with maxValue 10, "10" is written back, which re-enters this method
     * and reports "10" to the listener.
     */
    override fun afterTextChanged(s: Editable?) {
        setValue(s.toString())

        val valueInt = value.safeConvertToInt()
        if (valueInt > maxValue) {
            setValue(maxValue.toString())
            setValue()
        } else {
            // A typed "0" is reported as "", while the edit text keeps showing 0.
            if (value == "0") setValue("")

            textChanged?.onTextChanged(this, value)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.minusTv -> {
                var valueInt = value.safeConvertToInt()
                // Nothing happens below 1; from 1, stepping down writes "0", which
                // afterTextChanged reports as "".
                if (valueInt < 1) {
                    return
                } else if (valueInt > maxValue) {
                    setValue(maxValue.toString())
                    setValue()
                } else {
                    valueInt -= 1
                    setValue(valueInt.toString())
                    setValue()
                }
            }
            R.id.plusTv -> {
                val valueInt = value.safeConvertToInt()
                // At 9 with maxValue 10, plus gives 10; at 10 or above the value stays at 10.
                if (valueInt > maxValue - 1) {
                    setValue(maxValue.toString())
                    setValue()
                } else {
                    setValue((valueInt + 1).toString())
                    setValue()
                }
            }
        }
    }

    val stepperValue: String
        get() = value

    override fun isInEditMode(): Boolean {
        return false
    }
}
