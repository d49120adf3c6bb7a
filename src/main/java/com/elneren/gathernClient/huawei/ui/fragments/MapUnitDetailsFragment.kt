/*
 * Shows a unit's map preview image and direction text, both parsed from the unit JSON returned by
 * Repository.getUnitResult(), and lets the user open the location in the app or in an external
 * maps app. onCreateView inflates the binding and casts the host activity to UnitDetails, so the
 * fragment must be hosted by that activity or the cast throws. onStart wires both click listeners,
 * runs setMapImage and registers a layout listener that reports the root view to onHeightChanged.
 * setMapImage fills the lat and lng fields that onClick later reads, so taps rely on onStart
 * having run first.
 */
package com.elneren.gathernClient.huawei.ui.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.MapUnitFragmentBinding
import com.elneren.gathernClient.getFakeLocation
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.dataModel.ReservationView
import com.elneren.gathernClient.huawei.dataModel.UnitModel
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.mStartActivity
import com.elneren.gathernClient.huawei.helper.trigger
import com.elneren.gathernClient.huawei.interfaces.OnHeightChanged
import com.elneren.gathernClient.huawei.ui.activities.UnitDetails
import com.elneren.gathernClient.huawei.ui.activities.UnitMap
import com.elneren.gathernClient.huawei.ui.dialog.Alert
import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import org.json.JSONException

@SuppressLint("UseRequireInsteadOfGet")
@Instrumented
class MapUnitDetailsFragment : BaseFragment(), View.OnClickListener {
    private val TAG = "MapUnitDetailsTag"
    private var g: Globals? = null
    private var unitDetails: UnitDetails? = null
    private var lat = ""
    private var lng = ""
    var binding: MapUnitFragmentBinding? = null
    var onHeightChanged: OnHeightChanged? = null
    /**
     * Fires on every layout pass of the root view, including size changes, and hands that root to
     * whoever set onHeightChanged; the nine ignored parameters are the view and its new and old
     * bounds.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { _: View?, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int -> onHeightChanged?.onHeightChangedCallback(binding?.root) }
    /**
     * Parses the unit JSON with Gson; when the chalet is missing, lat, lng and mapImage all fall
     * back to empty strings. If one of the caught exceptions is thrown, lat and lng keep their
     * earlier values and mapImage stays empty.
     */
    private fun setMapImage(result: String?) {
        var mapImage = ""
        try {
            val unitModel = Globals.getGson().fromJson(result, UnitModel::class.java)
            val directionDist: String? = unitModel.unitDirectionDistance
            val chaletModel: UnitModel.Chalet? = unitModel.chalet
            lat = chaletModel?.lat ?: ""
            lng = chaletModel?.lng ?: ""
            mapImage = unitModel.chalet?.mapImage ?: ""

            binding?.mapHeaderDetails?.text = directionDist
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        // FIT_XY together with fit() stretches the map image to the exact bounds of the view and
        // ignores its aspect ratio.
        binding?.mapIv?.scaleType = ImageView.ScaleType.FIT_XY

        try {
            // The memory cache is neither read nor written, so each onStart loads the image again.
            // An empty mapImage is rejected by Picasso with IllegalArgumentException, which the
            // catch below logs.
            Picasso.get().load(mapImage)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .fit()
                .into(binding?.mapIv)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // g stays null when no context is attached, and the toast in onClick is then skipped
        // through the safe call.
        if (context != null) {
            g = Globals(context!!)
        }
        binding = MapUnitFragmentBinding.inflate(inflater, container, false)
        unitDetails = activity as UnitDetails
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible, so the listeners are set again and
        // the JSON is parsed again.
        binding?.mapIv?.setOnClickListener(this)
        binding?.openMapBtn?.setOnClickListener(this)
        setMapImage(Repository.getUnitResult())
        // Removing the listener before adding it keeps a single registration across repeated
        // onStart calls; otherwise the callback would fire once for each registration.
        binding?.root?.removeOnLayoutChangeListener(layoutChangeListener)
        binding?.root?.addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onResume() {
        super.onResume()
        "screen_view_unit_map".trigger()
    }

    override fun onClick(v: View) {
        if (v == binding?.openMapBtn) {
            // Runs only if the user confirms the Alert. When getFakeLocation returns null, both
            // coordinates are null and the URL holds the literal text null for each one.
            val onClickPositive: () -> Unit = {
                val fakeLocation = getFakeLocation(lat, lng)
                val first = fakeLocation?.latitude
                val second = fakeLocation?.longitude
                val gmmIntentUri =
                    Uri.parse("http://maps.google.com/maps?daddr=$first,$second")
                val mapIntent = Intent(Intent.ACTION_VIEW)
                mapIntent.data = gmmIntentUri
                try {
                    // Any exception thrown while launching the maps intent is logged and reported
                    // with a toast, provided g was created.
                    context?.mStartActivity(mapIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    g?.myToast("Map Activity not found!")
                }
            }
            // The analytics event and the confirmation dialog both need an attached context, so a
            // tap on a detached fragment does nothing.
            context?.apply {
                "screen_unit_directions_unavailable".trigger(false, hashMapOf(), true)
                Alert(
                    this,
                    onClickPositive,
                    getString(R.string.mapContent),
                    null,
                    null,
                    null
                ).show()
            }
        } else if (v == binding?.mapIv) {
            try {
                "action_view_unit_map_click".trigger(false, hashMapOf(), true)
                // UnitMap receives lat and lng as strings, which are empty when the parsed JSON
                // had no chalet.
                val intent = Intent(context, UnitMap::class.java)
                intent.putExtra("lat", lat)
                intent.putExtra("lng", lng)
                context?.mStartActivity(intent)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }
}
