/*
 * Keeps one invoice's amounts, fees and coupon flags in companion-object fields, so a single
 * shared copy exists and any caller reads or writes it directly. clear() resets it between
 * bookings.
 */
package com.elneren.gathernClient.huawei.dataModel

class Invoice {
    companion object {
        //hold the list of all fees
        var feesList = arrayListOf<FeesModelItem>()

        var vatRecord :String?=null

        var isApplyVat: Boolean? = null

        var downPayment = ""
        var walletAmount = ""
        var remaining = ""

        /**
         * Starts at "0" rather than empty, and clear() restores "0".
         */
        var discount = "0"

        var avg_price_format = ""
        var nights = 0
        var final_price_before = ""
        var final_price_after = ""
        var chalet_id = ""
        var unit_id = ""
        var isHasDiscount = false

        /**
         * Resets the listed fields and empties feesList in place, keeping the same list object.
         */
        fun clear(){
            vatRecord = null
            downPayment = ""
            walletAmount = ""
            remaining = ""
            discount = "0"
            avg_price_format = ""
            nights = 0
            final_price_before = ""
            final_price_after = ""
            chalet_id = ""
            unit_id = ""
            isHasDiscount = false
            VALID_COUPON = ""
            isToastShown = false
            isApplyCouponShown = false
            feesList.clear()
        }

        /*This is flags variable(s)*/
        //used in apply coupon flag toast
        var isApplyCouponShown = false
        var isToastShown = false

        var VALID_COUPON = ""
    }
}
