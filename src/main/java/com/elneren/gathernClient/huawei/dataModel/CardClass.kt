/*
 * Mutable holder for a saved card's selection flag, id, masked number, payment option and CVV,
 * read and changed through Java-style getters and setters; the masked number has no setter and is
 * trimmed when read.
 */
package com.elneren.gathernClient.huawei.dataModel

class CardClass(
   private var isChecked : Boolean ,
   private var id : String,
   private var maskedCardNumber : String,
   private var payment_option : String,
   private var cvv : String

) {
   fun isChecked(): Boolean {
      return isChecked
   }

   fun setChecked(isChecked: Boolean) {
      this.isChecked = isChecked
   }
   fun getId(): String {
      return id
   }

   fun setId(id: String) {
      this.id = id
   }

   // Only the last four characters of the card number are exposed; shorter values give "".
   fun getMaskedCardNumber(): String {

      // For a 16-character value, substring(12) returns the last four characters; a 4-character
      // value comes back whole.
      if (maskedCardNumber.length > 3)
         return maskedCardNumber.substring(maskedCardNumber.length - 4)
      else
         return ""
   }

   fun getPayment_option(): String {
      return payment_option
   }

   fun setPayment_option(payment_option: String) {
      this.payment_option = payment_option
   }
   fun getCvv(): String {
      return cvv
   }

   fun setCvv(cvv: String) {
      this.cvv = cvv
   }

}
