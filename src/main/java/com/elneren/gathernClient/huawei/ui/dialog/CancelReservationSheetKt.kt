/*
 * Declares the refund-type strings that CancelReservationSheet sends as the cancellation type.
 */
@file:JvmName("CancelReservationSheetKt")

package com.elneren.gathernClient.huawei.ui.dialog

private const val CANCEL_CREDIT_CARD = "credit"
const val CANCEL_TAMARA = "tamara"
const val CANCEL_WALLET = "wallet"
