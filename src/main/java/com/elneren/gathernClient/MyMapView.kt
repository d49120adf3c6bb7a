package com.elneren.gathernClient

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.StandInMap

/**
 * The Google map of the unit and search-map screens. Where Google Play services can't give a map
 * (MapsInitializer fails), the map comes from the stand-in renderer, so the screens still get
 * their GoogleMap, markers and camera.
 */
class MyMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    MapView(context, attrs, defStyle) {

    private var standInMap: GoogleMap? = null

    override fun getMapAsync(callback: OnMapReadyCallback) {
        if (MapsInitializer.initialize(context) == ConnectionResult.SUCCESS) {
            super.getMapAsync(callback)
            return
        }
        // The served view shows its "get Play services" panel instead of a map; the stand-in
        // takes its place.
        removeAllViews()
        val map = standInMap ?: StandInMap.create(width, height).also { standInMap = it }
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}
