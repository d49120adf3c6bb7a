/*
 * Defines the default bounds for price and area range filters.
 */
@file:JvmName("FilterObjectKt")

package com.elneren.gathernClient.huawei.helper.filterUitls

const val MAX_PRICE = 4000

const val MAX_AREAS = 5000

const val MIN_PRICE = 0

const val MIN_AREAS = 0
