/*
 * Callback interface receiving one Boolean result through isValidValue.
 */
package com.elneren.gathernClient.huawei.interfaces

interface IsValidListener {
    fun isValidValue(validation: Boolean)
}
