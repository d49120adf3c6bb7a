/*
 * Shows a list of saved cards, each with a masked number, a scheme label and a collapsible CVV
 * field. Tapping a row's card image checks that card and unchecks every other one. The whole list
 * is then rebound, so only the checked row shows its CVV field and takes focus. Text typed into
 * that field is written back into the bound CardClass, and each validity change goes to the
 * adapter validation listener. Every registered row click also reaches the entry-click listener
 * with the row position.
 */
package com.elneren.gathernClient.huawei.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.elneren.gathernClient.R
import com.elneren.gathernClient.huawei.dataModel.CardClass
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.interfaces.IsValidListener
import com.elneren.gathernClient.huawei.ui.customViews.CreditCvv
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView
import com.elneren.gathernClient.huawei.ui.customViews.TextViewWithImage

class CardAdapter(private val cardList: List<CardClass>, context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val g: Globals = Globals(context)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val cc = cardList[position]
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder.
        with(holder as ItemViewHolder) {

            containerLayout.background = g.shapeWhiteRad5()
            cardMaskTv.text = cc.getMaskedCardNumber()
            // Matching is exact, so "MASTERCARD" and "VISA" get their own labels, while any other
            // value shows the mada label, including "visa" in lower case or null.
            when {
                cc.getPayment_option() == "MASTERCARD" -> {
                    paymentOptionTv.text = g.s(R.string.masterCard)
                }
                cc.getPayment_option() == "VISA" -> {
                    paymentOptionTv.text = g.s(R.string.visa)
                }
                else -> paymentOptionTv.text = g.s(R.string.mada)
            }
            cvvTv.clear()
            // A new listener is made on each bind and captures this row's cc, so a recycled holder
            // writes the CVV into the card it now shows rather than the one it showed before.
            cvvTv.setIsValidListener(object : IsValidListener {
                override fun isValidValue(validation: Boolean) {
                    cc.setCvv(holder.cvvTv.text)
                    adapterValidationListener?.adapterValidation(validation)
                }
            })

            // Only a checked card expands its CVV field; unchecked rows hide it with GONE so it
            // takes no space.
            if (cc.isChecked()) {
                imageCredit.setImageResource(R.drawable.select_checked_card)
                expandCvv.visibility = View.VISIBLE
                cvvTv.background = g.shapeWhiteRad5StrokeBlue()
                cvvTv.getMyEditText().requestFocus()
            } else {
                imageCredit.setImageResource(R.drawable.select_empty_card)
                expandCvv.visibility = View.GONE
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root_view = LayoutInflater.from(parent.context).inflate(R.layout.card_row, parent, false)
        return ItemViewHolder(root_view)
    }

    override fun getItemCount(): Int {
        return cardList.size
    }

    inner class ItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var paymentOptionTv: MyTextView =
            itemView.findViewById<View>(R.id.paymentOptionTv) as MyTextView
        var containerLayout: LinearLayout =
            itemView.findViewById(R.id.containerLayout) as LinearLayout
        var cardMaskTv: MyTextView = itemView.findViewById<MyTextView>(R.id.cardMaskTv)
        var deleteTv: MyTextView = itemView.findViewById<MyTextView>(R.id.deleteTv)
        var loadingDelete: ImageView = itemView.findViewById<ImageView>(R.id.loadingDelete)
        var cvvHint: TextViewWithImage =
            itemView.findViewById<TextViewWithImage>(R.id.cvvHint)
        var imageCredit: ImageView = itemView.findViewById<ImageView>(R.id.imageCredit)
        var expandCvv: LinearLayout = itemView.findViewById<LinearLayout>(R.id.expandCvv)
        var cvvTv: CreditCvv = itemView.findViewById<CreditCvv>(R.id.cvvTv)


        init {
            cvvHint.setOnClickListener(this)
            deleteTv.setOnClickListener(this)
            imageCredit.setOnClickListener(this)
            itemView.setOnClickListener(this)


        }

        override fun onClick(view: View) {

            val cc = cardList[layoutPosition]

            if (view.id == R.id.imageCredit) {
                // Toggling lets a second tap uncheck the card, and the loop below then clears
                // every other card, so at most one stays checked.
                cc.setChecked(!cc.isChecked())
                for (i in cardList.indices) {
                    if (i != layoutPosition) {
                        cardList[i].setChecked(false)
                    }
                }
                // Rebinding all rows collapses the row that was checked before and expands and
                // focuses this one, because both depend on isChecked in onBindViewHolder.
                this@CardAdapter.notifyDataSetChanged()
            }
            // This runs for every registered view, including imageCredit after its toggle, so the
            // listener sees the updated checked state.
            if (mOnEntryClickListener != null) {
                mOnEntryClickListener?.onEntryClick(view, layoutPosition)
            }

        }
    }

    private var mOnEntryClickListener: OnEntryClickListener? = null
    internal var adapterValidationListener: AdapterValidationListener? = null

    fun setAdapterValidtionListener(adapterValidationListener: AdapterValidationListener?) {
        this.adapterValidationListener = adapterValidationListener
    }

    interface AdapterValidationListener {
        fun adapterValidation(isValid: Boolean)
    }

    fun setmOnEntryClickListener(onEntryClickListener: OnEntryClickListener?) {
        this.mOnEntryClickListener = onEntryClickListener
    }

    interface OnEntryClickListener {
        fun onEntryClick(view: View?, position: Int)
    }


}
