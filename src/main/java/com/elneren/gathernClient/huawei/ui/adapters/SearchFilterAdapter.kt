package com.elneren.gathernClient.huawei.ui.adapters

/**
 * Distinct filter ids from 1 to 11; keep each value unique.
 */
private const val id_property = 1
private const val id_price = 2
private const val id_offers = 3
private const val id_available = 4
private const val id_rating = 5
private const val id_insurance = 6
private const val id_area = 7
private const val id_direction = 8
private const val id_pool = 9
private const val id_space = 10
private const val id_beds = 11
