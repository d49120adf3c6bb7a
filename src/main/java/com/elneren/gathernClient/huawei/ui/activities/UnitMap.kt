/*
 * Shows a unit's location on a map. Coordinates arrive as the string extras "lat" and "lng" and go
 * to a GeneralOnMapReadyCallback, which receives the map once getMapAsync completes. The activity
 * forwards its lifecycle to the MapView and toggles the map type through changeMap.
 */
package com.elneren.gathernClient.huawei.ui.activities

import android.os.Bundle
import android.view.View
import com.elneren.gathernClient.GeneralOnMapReadyCallback
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.UnitMapBinding
import com.elneren.gathernClient.huawei.helper.setCustomMetrics
import com.elneren.gathernClient.setMapInitializer
import com.squareup.picasso.Picasso

class UnitMap : BaseActivity  (){

    private val generalOnMapReadyCallback: GeneralOnMapReadyCallback by lazy {
        GeneralOnMapReadyCallback()
    }


    private var lat ="";
    private var lng ="";
    /**
     * changeMap passes the current value, then flips it, so each tap alternates between the two
     * types.
     */
    private var isNormalMap = true
    private lateinit var binding: UnitMapBinding


    /**
     * Must run before getMapAsync so the callback has coordinates; missing extras leave empty
     * strings.
     */
    private fun latLng() {
        if (intent.extras != null) {
            lat = intent.extras?.getString("lat") ?: ""
            lng = intent.extras?.getString("lng") ?: ""
            generalOnMapReadyCallback.lat = lat
            generalOnMapReadyCallback.lng = lng
        }

    }

    fun changeMap(view: View){
        generalOnMapReadyCallback.changeMap(isNormalMap)
        isNormalMap = !isNormalMap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomMetrics(this)
        setMapInitializer()
        binding = UnitMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            Picasso.get()
                .load(R.drawable.close)
                .into(binding.imageBack)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        latLng()
        // A null bundle means no saved map state is restored.
        binding.mapView.onCreate(null)
        // Call onResume.
        binding.mapView.onResume()
        binding.mapView.getMapAsync(generalOnMapReadyCallback)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        // The MapView is paused and destroyed before the activity's own teardown, the reverse of
        // the start order.
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    fun back(view: View?) {
        finish()
    }
}
