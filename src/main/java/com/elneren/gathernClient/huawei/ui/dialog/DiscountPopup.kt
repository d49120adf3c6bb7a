/*
 * A bottom sheet where the user enters a coupon code and checks it against the server. Typing
 * toggles the apply button, and a click sends the code to the check request unless it matches the
 * coupon already in use, ignoring case. A successful response is passed to `refreshActivity` and
 * closes the sheet. `refreshActivity` must be assigned before a check succeeds, or the result is
 * dropped.
 */
package com.elneren.gathernClient.huawei.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.DiscoutnPopupBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.CouponModel
import com.elneren.gathernClient.huawei.dataModel.UnitModel
import com.elneren.gathernClient.huawei.helper.Connect
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.myToast
import org.json.JSONException
import java.util.Locale

class DiscountPopup(
    private val activity: Activity,
    private val unitModel: UnitModel?,
    private val currentValidCoupon: String
) : BaseSheet(activity), View.OnClickListener, TextWatcher {
    private val binding: DiscoutnPopupBinding
    private val globals: Globals
    var refreshActivity: RefreshActivity? = null

    init {
        binding = DiscoutnPopupBinding.inflate(layoutInflater)
        globals = Globals(activity)
        setContentView(binding.root)
        // Makes the sheet container transparent so only the inflated layout's own background
        // shows.
        window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        setCancelable(true)
        // Opens fully expanded instead of peeking.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        setViews()
    }

    private fun checkCoupon(coupon: String) {
        val loader = DefaultLoader(activity, activity.getString(R.string.applyCoupon))
        loader.show()
        // The request also carries the referral value held by `App`.
        val url = "coupon/check?referral=${App.referral}"
        val bodyMap = HashMap<String, Any>()

        bodyMap["coupon_code"] = coupon
        // With a null `unitModel`, both IDs are sent as empty strings.
        bodyMap["chalet_id"] = unitModel?.chaletId?.toString() ?: ""
        bodyMap["unit_id"] = unitModel?.unitId?.toString() ?: ""
        bodyMap["check_in"] = globals.eventFromDateApi()
        bodyMap["check_out"] = globals.eventToDateApi()

        Connect.getInstance().api(url).bodyMap(bodyMap).callJson { response, error ->
            loader.dismiss()
            // The loader is always dismissed first; an empty response skips parsing and shows no
            // toast.
            if (response.toString().isNotEmpty()) {
                try {
                    val model = Globals.getGson().fromJson(response.toString(), CouponModel::class.java)

                    if (model.success == true) {
                        // Stores the lowercased code that was sent, so the receiver knows which
                        // coupon produced this result.
                        model.validCoupon = coupon
                        refreshActivity?.onRefresh(model)
                        dismiss()
                    }
                    // Runs on both success and failure, so the server's message is always shown; a
                    // null message gives an empty toast.
                    globals.myToast(model.message ?: "")
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun setViews() {
        binding.applyCoupon.setOnClickListener(this)
        binding.couponEt.mEditText?.addTextChangedListener(this)
    }

    /**
     * Empty text disables the button and dims it to half opacity; any text re-enables it.
     */
    override fun afterTextChanged(s: Editable?) {
        if (!s.isNullOrEmpty()) {
            binding.applyCoupon.isEnabled = true
            binding.applyCoupon.alpha = 1f
        } else {
            binding.applyCoupon.isEnabled = false
            binding.applyCoupon.alpha = 0.5f
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.applyCoupon -> {
                val coupon = binding.couponEt.text.toString().lowercase(Locale.ENGLISH)
                // For example, typing "SAVE10" while "save10" is applied shows the already-applied
                // toast and sends no request.
                if (coupon == currentValidCoupon.lowercase(Locale.ENGLISH)) {
                    myToast(activity.getString(R.string.alreadyApplied))
                } else {
                    checkCoupon(coupon)
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Receives the parsed coupon result after a successful check.
     */
    interface RefreshActivity {
        fun onRefresh(couponModel: CouponModel?)
    }

}
