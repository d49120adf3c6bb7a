/*
 * A location request takes one of two paths. With the permission already held, gps() reads the
 * position at once. Without it, the permission prompt comes first and onRequestPermissionsResult
 * continues. The host activity must forward onRequestPermissionsResult and onActivityResult to
 * this object. The callback should be set before gps(), since results reach only a callback that
 * is already set.
 */
package com.elneren.gathernClient

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.elneren.gathernClient.huawei.dataModel.Repository

/**
 * Asks for the location permission, then reads the device's last known position, stores it
 * (Repository.setLatLng) and reports (isUpdated, lat, lng). With askToEnable, a switched-off
 * location service opens the system settings first, and the result comes back through
 * onActivityResult.
 */
class LocationHelper(private val activity: Activity, private val askToEnable: Boolean) {

    companion object {
        /**
         * Request codes the activity forwards back; any other code is ignored.
         */
        private const val PERMISSION_REQUEST = 1001
        private const val SETTINGS_REQUEST = 1002
    }

    private var onLocationUpdated: ((Boolean, String, String) -> Unit)? = null

    fun setOnLocationUpdated(callback: (isUpdated: Boolean, lat: String, lng: String) -> Unit) {
        onLocationUpdated = callback
    }

    /**
     * Always returns this; the nullable type never yields null here.
     */
    fun gps(): LocationHelper? {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                PERMISSION_REQUEST
            )
        } else {
            readLocation(askToEnable)
        }
        return this
    }

    @SuppressLint("MissingPermission")
    private fun readLocation(openSettings: Boolean) {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Location counts as on when either GPS or the network provider is enabled.
        val enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (!enabled && openSettings) {
            activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), SETTINGS_REQUEST)
            return
        }
        // The GPS fix is preferred, and the network fix is used only when GPS has none. No fix at
        // all reports false with empty strings.
        val location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        if (location == null) {
            onLocationUpdated?.invoke(false, "", "")
            return
        }
        val lat = location.latitude.toString()
        val lng = location.longitude.toString()
        Repository.setLatLng(lat, lng)
        onLocationUpdated?.invoke(true, lat, lng)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passed false so that a service still switched off reads the last known fix instead of
        // opening the settings again.
        if (requestCode == SETTINGS_REQUEST) readLocation(false)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        if (requestCode != PERMISSION_REQUEST) return
        // Only the first result, fine location, decides. A cancelled prompt gives an empty array
        // and reports false.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            readLocation(askToEnable)
        } else {
            onLocationUpdated?.invoke(false, "", "")
        }
    }
}
