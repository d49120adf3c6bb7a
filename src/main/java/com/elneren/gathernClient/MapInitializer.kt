package com.elneren.gathernClient

import android.content.Context
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import kotlin.math.cos
import kotlin.math.sin

/** Readies the maps SDK (camera and marker factories) before a map screen is built. */
fun Context.setMapInitializer() {
    MapsInitializer.initialize(this)
}

/**
 * The point shown to a guest before booking: the unit's position moved 200 to 500 m in a
 * direction fixed by the coordinates themselves, so the same unit always gives the same point and
 * the real one can't be found by asking again. Null when lat or lng is not a number.
 */
fun getFakeLocation(lat: String, lng: String): LatLng? {
    val latitude = lat.toDoubleOrNull() ?: return null
    val longitude = lng.toDoubleOrNull() ?: return null
    val random = java.util.Random("$lat,$lng".hashCode().toLong())
    val angle = random.nextDouble() * 2 * Math.PI
    val meters = 200 + random.nextDouble() * 300
    val dLat = meters * cos(angle) / 111_320.0
    val dLng = meters * sin(angle) / (111_320.0 * cos(Math.toRadians(latitude)))
    return LatLng(latitude + dLat, longitude + dLng)
}
