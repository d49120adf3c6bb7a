/*
 * Gson model of an error response whose "erros" JSON key fills errors; getErrorMsg joins the
 * message and all error strings into one text.
 */
package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.HashMap

data class ErrorModel(
    @SerializedName("erros") val errors: HashMap<String, ArrayList<String>>?,
    val message: String?) {
    /**
     * Null only when both fields are null; message Bad plus errors {phone: [x]} gives "Bad\nx\n",
     * with every line ending in a newline.
     */
    fun getErrorMsg(): String? {
        if (errors != null || message != null) {
            val errorMsg = StringBuilder()
            if (message != null) errorMsg.append(message).append("\n")
            errors?.keys?.forEach { key ->
                errors[key]?.forEach { eMsg ->
                    errorMsg.append(eMsg).append("\n")
                }
            }
            return errorMsg.toString()
        } else return null
    }
}
