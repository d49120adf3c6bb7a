package com.elneren.gathernClient.huawei.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.annotation.DrawableRes
import com.elneren.gathernClient.databinding.CreditCardHintBinding

/**
 * Shows where a card field is printed on the card (number, expiry or CVV picture); a tap on the
 * picture, back or an outside tap close it.
 */
class CreditCardHint(context: Context, @DrawableRes private val hint: Int) : BaseDialog(context) {

    private val binding = CreditCardHintBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // Only the rounded picture shows, without the dialog's own frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(true)
        binding.cardHintIv.setImageResource(hint)
        binding.cardHintIv.setOnClickListener { super.customClose() }
    }
}
