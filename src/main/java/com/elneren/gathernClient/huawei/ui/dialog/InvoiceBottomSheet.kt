/*
 * Shows a booking invoice in an expanded bottom sheet: constructor prices and shared values held
 * in Invoice fill the text views, and feesList feeds an adapter whose info icon opens InfoPopup.
 * Applying a coupon posts it with the chalet, unit and event dates to coupon/check; a successful
 * answer overwrites the shared Invoice amounts, refills feesList in place, replaces totalPrice and
 * calls setTextViews again. Pay now dismisses the sheet and then calls the OnNext listener, which
 * must be set through setOnNextListener beforehand. hideBottomLayout can toggle the bottom bar
 * after construction.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.InvoicePopupBinding
import com.elneren.gathernClient.huawei.dataModel.CouponModel
import com.elneren.gathernClient.huawei.dataModel.FeesModelItem
import com.elneren.gathernClient.huawei.dataModel.Invoice
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.safeConvertToInt
import com.elneren.gathernClient.huawei.helper.toPriceFormat
import com.elneren.gathernClient.huawei.ui.adapters.FeesAdapterWithInfo
import com.elneren.gathernClient.huawei.ui.adapters.GeneralAdapterWithLoader
import org.json.JSONException

@SuppressLint("SetTextI18n")
class InvoiceBottomSheet(
    context: Context,
    private val avgPrice: String,
    private val subTotal: String,
    private var totalPrice: String,
    private val nightsText: String,
    private var feesList: ArrayList<FeesModelItem?>?,
    private val vatRecord: String?,
    private val isApplyVat: Any?
):
    BaseSheet(context),View.OnClickListener
{

    // Inflated without a parent; its root becomes the dialog content in init.
    private var binding = InvoicePopupBinding.inflate(LayoutInflater.from(context))
    private val g = Globals(context)
    // Stays null until setOnNextListener is called, in which case pay now only dismisses.
    private var onNext:OnNext?=null
    // Defaults to true, so the bottom bar shows unless hideBottomLayout(false) is called.
    private var isBottomShown = true
    private val TAG = "InvoiceBottomSheet"


    init {
        setContentView(binding.root)
        // Only the nullness of isApplyVat is checked, never its value; a null or empty vatRecord
        // also hides both VAT views.
        if(vatRecord.isNullOrEmpty() || isApplyVat == null)
        {
            binding.invoicePartLayout.vatHint1.isVisible = false
            binding.invoicePartLayout.vatValue.isVisible = false
        }

        // Set even when the VAT views were hidden just above, so a null record yields the label
        // followed by "null".
        binding.invoicePartLayout.vatValue.text = context.getString(R.string.taxNamber)+" "+vatRecord


        // Clears the background of the material design_bottom_sheet container so the layout's own
        // background shows through.
        window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        setCancelable(true)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // initReference reads isBottomShown; hideBottomLayout applies it to the view again when
        // called later.
        initReference()
        setTextViews()

        // Flags fees whose id is 0 as discount rows and skips null entries; coupon results get the
        // same flag through the last FeesModelItem argument.
        feesList?.forEach {
            it ?: return@forEach
            it.isDiscount = it.id == 0
        }
    }

    private fun initReference(){

        binding.bottomLayout.isVisible = isBottomShown
        // Coupon entry visibility comes from the shared Invoice flag, not from this sheet.
        binding.couponContainer.isVisible = Invoice.isApplyCouponShown

        // Swaps the rounded field background for the blue-stroked one while the field has focus.
        binding.couponEt.setOnFocusChangeListener { view, b ->
            if(b) {
                binding.couponEt.background = g.shapeWhiteRad60StrokeBlue()
            }
            else {
                binding.couponEt.background = g.shapeWhiteRad60()
            }
        }

        // All three views route to onClick.
        binding.applyCouponTv.setOnClickListener(this)
        binding.payNow.setOnClickListener(this)
        binding.bottomLayout.setOnClickListener(this)


    }

    // Runs from init and again after a valid coupon, building a new adapter each time; any
    // exception is only logged, so views set before the failure keep their new text.
    @SuppressLint("SetTextI18n")
    private fun setTextViews(){
        try{
            // The string amount is converted with safeConvertToInt, then formatted with
            // toPriceFormat and followed by the rial label.
            binding.downPaymentTv.text = "${
                Invoice.downPayment.safeConvertToInt().toPriceFormat()
            } ${context.getString(R.string.rial)}"

            // The discount is shown negated, for example "-50" followed by the currency label.
            binding.invoicePartLayout.discountValue.text = "-${
                Invoice.discount.safeConvertToInt().toPriceFormat()
            } ${context.getString(R.string.SR)}"

            val feesAdapter = FeesAdapterWithInfo(feesList)
            binding.invoicePartLayout.feesRv.adapter = feesAdapter
            // Only a tap on a row's infoIv reacts, opening InfoPopup with that fee's title and
            // description; other view ids are ignored.
            feesAdapter.setOnAdapterClick(object : GeneralAdapterWithLoader.OnAdapterClick { override fun onViewClicked(view: View?, position: Int) {
                when(view?.id){

                    R.id.infoIv -> {
                        val selectedFee = feesList?.get(position)
                        val title = selectedFee?.title
                        val desc = selectedFee?.description
                        val infoPopup = InfoPopup(context,title,desc)
                        infoPopup.show()
                    }

                }
            } })

            binding.invoicePartLayout.avgPriceTv.text = "$avgPrice ${context.getString(R.string.SR)}"
            binding.invoicePartLayout.nightsTextTv.text = nightsText
            binding.invoicePartLayout.subTotalTv.text = "$subTotal ${context.getString(R.string.SR)}"
            // totalPrice is a var; after a valid coupon it holds finalPriceServices.
            binding.invoicePartLayout.totalTv.text = "$totalPrice ${context.getString(R.string.SR)}"

            // A valid coupon sets isHasDiscount to true, which shows the discount row on the next
            // redraw.
            if(Invoice.isHasDiscount){
                binding.invoicePartLayout.discountLayout.visibility = View.VISIBLE
            }else{
                binding.invoicePartLayout.discountLayout.visibility = View.GONE
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.payNow-> {
                // The sheet is dismissed before the listener runs.
                dismiss()
                onNext?.next()
            }

            R.id.applyCouponTv-> {
                // A null field is treated as empty, so the user gets a toast and no request is
                // sent.
                val couponText = binding.couponEt.text ?: ""
                if(couponText.isNotEmpty()){
                    checkCoupon(couponText.toString())
                }else{
                    g.myToast(context.getString(R.string.enterCoupon))
                }
            }

            R.id.closeTv -> {
                dismiss()
            }
            R.id.bottomLayout -> {
                dismiss()
            }

        }
    }

    // Stores the flag and applies it to bottomLayout visibility.
    fun hideBottomLayout(isBottomShown: Boolean) {
       this.isBottomShown = isBottomShown
       binding.bottomLayout.isVisible = isBottomShown
    }


    // The apply button stays disabled until the callback, which re-enables it first, whatever the
    // response holds.
    private fun checkCoupon(coupon: String){
        showLoading()
        val map = HashMap<String,Any?>()
        map["coupon_code"] = coupon
        map["chalet_id"] = Invoice.chalet_id
        map["unit_id"] = Invoice.unit_id
        map["check_in"] = g.eventFromDateApi()
        map["check_out"] = g.eventToDateApi()

        Connect.getInstance()
            .api("coupon/check")
            .bodyMap(map)
            .callJson { ob, i ->
                hideLoading()
                // An empty response leaves the Invoice state and the views untouched.
                if(ob.toString().isNotEmpty()){
                    try {
                        val couponModel = Globals.getGson().fromJson(ob.toString(),CouponModel::class.java)
                        if(couponModel.success == true){
                            // valid coupon
                            Invoice.VALID_COUPON = coupon
                            Invoice.isHasDiscount = true
                            Invoice.discount = couponModel.reservation?.discount ?: ""
                            Invoice.downPayment = couponModel.reservation?.downPayment ?: ""
                            Invoice.remaining = couponModel.reservation?.remaining ?: ""
                            Invoice.final_price_before = couponModel.reservation?.priceBeforeDiscount ?: ""
                            Invoice.final_price_after = couponModel.reservation?.finalPriceServices ?: ""

                            // Invoice.walletAmount is replaced only when the new value converts to
                            // more than zero; "0" or a missing value keeps the previous amount.
                            if ((couponModel.reservation?.walletAmount ?: "").safeConvertToInt() > 0) {
                                Invoice.walletAmount = couponModel.reservation?.walletAmount ?: ""
                            }
                            totalPrice = couponModel.reservation?.finalPriceServices ?: ""

                            // The list is cleared and refilled in place, so the constructor's list
                            // object now holds the coupon services.
                            feesList?.clear()
                            couponModel.reservation?.services?.forEach {
                                feesList?.add(FeesModelItem(
                                    it?.amountValue,
                                    it?.description,
                                    it?.id,
                                    it?.title,
                                    it?.id == 0
                                ))
                            }

                            setTextViews()


                        }else{
                            // not valid coupon
                            Invoice.VALID_COUPON = ""
                            // Resetting the flag lets the failure message below be shown.
                            Invoice.isToastShown = false
                            Invoice.discount = "0"
                            // An earlier valid coupon's amounts are dropped with it.
                            Invoice.isHasDiscount = false
                            Invoice.downPayment = ""
                            Invoice.remaining = ""
                            Invoice.final_price_before = ""
                            Invoice.final_price_after = ""
                        }

                        val message = couponModel.message ?: ""
                        // The success path leaves the flag unchanged, so its message shows only
                        // when the flag is already false.
                        if(!Invoice.isToastShown){
                            Invoice.isToastShown = true
                            g.myToast(message)
                        }
                    }catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    catch (e:java.lang.NullPointerException){
                        e.printStackTrace()
                    }
                }
            }

    }

    private fun showLoading(){
        // Dimmed and disabled so repeated taps cannot start overlapping requests.
        binding.applyCouponTv.alpha =.5f
        binding.applyCouponTv.isEnabled = false
    }

    private fun hideLoading(){
        binding.applyCouponTv.alpha =1f
        binding.applyCouponTv.isEnabled = true
    }

    interface OnNext{
        fun next()
    }

    fun setOnNextListener(onNext:OnNext){
        this.onNext = onNext
    }

}
