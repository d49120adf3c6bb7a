package com.elneren.gathernClient

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * The unit map: a marker at lat/lng (set before getMapAsync) with the camera on it, and a switch
 * between the normal and the satellite map.
 */
class GeneralOnMapReadyCallback : OnMapReadyCallback {
    var lat: String = ""
    var lng: String = ""
    private var map: GoogleMap? = null

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        val latitude = lat.toDoubleOrNull() ?: return
        val longitude = lng.toDoubleOrNull() ?: return
        val position = LatLng(latitude, longitude)
        googleMap.addMarker(MarkerOptions().position(position))
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f))
    }

    /** isNormalMap is the current state: a normal map turns to satellite and back. */
    fun changeMap(isNormalMap: Boolean) {
        map?.mapType = if (isNormalMap) GoogleMap.MAP_TYPE_SATELLITE else GoogleMap.MAP_TYPE_NORMAL
    }
}
