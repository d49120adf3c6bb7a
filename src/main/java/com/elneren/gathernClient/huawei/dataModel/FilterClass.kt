/*
 * Holds one filter option's label, key, description, resource id and its checked, masked and
 * blocked flags as mutable fields.
 */
package com.elneren.gathernClient.huawei.dataModel

data class FilterClass(var text: String = "", var  id: String = "", var filterKey:String = "", var isChecked:Boolean = false , var isAll:Boolean = false, var description: String = "" , var isMaskChecked:Boolean = false ,var isBlocked:Boolean = false, var textRes:Int = 0){

    /**
     * Builds a separate instance, so later changes to its fields leave the source unchanged.
     */
    fun mCopy():FilterClass{
        return FilterClass(text , id , filterKey , isChecked , isAll , description , isMaskChecked , isBlocked , textRes)
    }
}
