package com.elneren.gathernClient

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MarkerOptions

/**
 * The unit map before booking: a marker at the unit's approximate point (getFakeLocation of the
 * lat/lng set before getMapAsync, the same point the directions use) with the camera on it, and a
 * switch between the normal and the satellite map.
 */
class GeneralOnMapReadyCallback : OnMapReadyCallback {
    var lat: String = ""
    var lng: String = ""
    private var map: GoogleMap? = null

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        val position = getFakeLocation(lat, lng) ?: return
        googleMap.addMarker(MarkerOptions().position(position))
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f))
    }

    /** isNormalMap is the current state: a normal map turns to satellite and back. */
    fun changeMap(isNormalMap: Boolean) {
        map?.mapType = if (isNormalMap) GoogleMap.MAP_TYPE_SATELLITE else GoogleMap.MAP_TYPE_NORMAL
    }
}
