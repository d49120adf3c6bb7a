package com.elneren.gathernClient.huawei.ui.dialog

/**
 * Bounds for the area and price ranges; the area range starts at 0 and the price range at 50.
 */
const val MAX_AREAS = 5000
const val MAX_PRICE = 4000
const val MIN_AREAS = 0
const val MIN_PRICE = 50
