/*
 * Shows search results as markers on a map and keeps them in step with the camera and the filters.
 * After onMapReady centers on the selected city, getDataFromServer sends the stored search bundle,
 * the camera zoom and the camera center to Repository.callMap. It parses the reply into
 * SearchModel items, draws one text marker per item, then fits the camera to them. The search
 * button either pages further into the same query or starts over at the current center, depending
 * on whether the user has moved the map since the last reply. Zone markers from the app data sit
 * in a separate list and are redrawn at a new size when the zoom crosses 15.
 */
package com.elneren.gathernClient

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.elneren.gathernClient.databinding.FragmentSearchMapBinding
import com.elneren.gathernClient.huawei.App
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.dataModel.SearchModel
import com.elneren.gathernClient.huawei.helper.actionChangeSearchResultView
import com.elneren.gathernClient.huawei.helper.actionConfirmApplyFilter
import com.elneren.gathernClient.huawei.helper.actionStartApplyFilter
import com.elneren.gathernClient.huawei.helper.customSize
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.myToast
import com.elneren.gathernClient.huawei.helper.toMarkerText
import com.elneren.gathernClient.huawei.helper.toPx
import com.elneren.gathernClient.huawei.helper.Globals
import com.elneren.gathernClient.huawei.helper.initMapFilterList
import com.elneren.gathernClient.huawei.ui.activities.BaseActivity
import com.elneren.gathernClient.huawei.ui.customViews.CustomMarker
import com.elneren.gathernClient.huawei.ui.dialog.DefaultLoader
import com.elneren.gathernClient.huawei.ui.dialog.MapFilterSheet
import com.elneren.gathernClient.huawei.ui.dialog.MapListPopup
import com.elneren.gathernClient.huawei.ui.dialog.MapUnitPopup
import com.elneren.gathernClient.huawei.ui.fragments.BaseFragment

import java.util.ArrayList
import java.util.Locale

import kotlin.jvm.JvmStatic

/**
 * Hosts the map view and serves as its ready, camera and marker-click callback, and as the click
 * listener for the search button.
 */
class SearchMapFrag : BaseFragment(), OnMapReadyCallback, GoogleMap.OnCameraMoveListener,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnCameraIdleListener, View.OnClickListener {

    /**
     * Null until onCreateView inflates it, and it stays null if inflation throws. In that case the
     * fragment has no view and every binding access is skipped.
     */
    private var binding: FragmentSearchMapBinding? = null
    private val TAG = "SearchMapFragTag"
    internal var mMap: GoogleMap? = null
    private var isNormalMap: Boolean = true
    /**
     * Markers for the current result items, each tagged with its SearchModel.Item. They are
     * dropped only on a non-append load.
     */
    private val unitMarkers = ArrayList<Marker>()
    /**
     * Zone markers are tagged with a plain string, so the item casts used for unit markers skip
     * them.
     */
    internal val zoneMarkers = ArrayList<Marker>()
    /**
     * True while animateCamera's fit-to-results animation runs, so onCameraMove can tell app moves
     * from user moves. It is cleared by the animation callbacks and by onCameraIdle.
     */
    private var isAutoMoving: Boolean = false
    /**
     * Query parameters for callMap. The page and date entries are rewritten before every request,
     * and the filter sheet replaces the rest.
     */
    private var metaBundle = Bundle()
    private var pageIndex = 1
    private var initialZoomLevel = 13f
    private var currentCityLatLng: LatLng? = null
    private var g: Globals? = null
    private var totalDistance: Double = 0.00
    private var currentMapList: ArrayList<SearchModel.Item> = ArrayList()
    /**
     * Becomes false once a reply has no next link. getDataFromServer then sends nothing until a
     * filter result or a user camera move sets it back to true.
     */
    private var hasNext = true

    private var centerLatLng: LatLng? = null
    private var isPopupShown = false
    /**
     * Decides what a search button tap does: SHOW_MORE appends the next page, and GET_DATA reloads
     * page 1 at the current center.
     */
    private var searchBtnMode = SearchBtnMode.SHOW_MORE
    /**
     * Size of the most recent zone marker request, used to drop bitmaps that arrive after the zoom
     * has switched to the other size.
     */
    private var lastIconSize: Int = 0

    companion object {
        @JvmStatic
        fun newInstance(metaBundle: Bundle?) = SearchMapFrag().apply {
            arguments = metaBundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        g = context?.let { Globals(it) }
        initMapFilterList()
        // Keeps the arguments Bundle itself, not a copy, so the page and date entries written
        // later also land in the arguments.
        arguments?.let {
            metaBundle = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            val currentLanguage = Repository.selectedLang()
            val locale = Locale(currentLanguage);
            // Sets the process-wide default locale to the selected language before the layout is
            // inflated.
            Locale.setDefault(locale);
            val config = Configuration()
            config.setLocale(locale);
            context?.createConfigurationContext(config);

            binding = FragmentSearchMapBinding.inflate(inflater, container, false)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {

            super.onViewCreated(view, savedInstanceState)

            // The MapView is driven by hand: it is created with no saved state and resumed at
            // once, and the later lifecycle methods forward pause and destroy.
            binding?.mapView?.onCreate(null)
            binding?.mapView?.onResume()
            binding?.mapView?.getMapAsync(this);


            binding?.root?.keepScreenOn = true
            val handler = MyHandler()
            binding?.searchBtn?.setOnClickListener(this)
            // Hands the handler to the layout binding, which connects the filter, list, map type
            // and close controls to it.
            binding?.myHandler = handler

            // The button starts in show-more mode. The first load is started from onMapReady, not
            // by a tap.
            setShowMoreMode()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
    }

    override fun onPause() {
        binding?.mapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        binding?.mapView?.onDestroy()
        super.onDestroyView()
    }

    /**
     * Styles the map and limits zoom to 10 to 30, centers it on the selected city, draws zone
     * markers and schedules the first unit request, then registers the camera and marker
     * listeners.
     */
    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        try {
            mMap = googleMap

            googleMap.setMapStyle(activity?.let { MapStyleOptions.loadRawResourceStyle(it, R.raw.style_json) })
            mMap?.setMinZoomPreference(10f)
            mMap?.setMaxZoomPreference(30f)

            val cityId = Repository.getCityId()
            // Matches the city whose id, as a string, equals the stored city id, and the last
            // match wins. With no match the camera is not moved and centerLatLng stays null for
            // the first request. Missing coordinates fall back to 0.0.
            Repository.getAppDataModel()?.data?.cities?.forEach {
                if (it?.id?.toString() == cityId) {
                    currentCityLatLng = LatLng(it?.lat?.toDouble() ?: 0.0, it?.lng?.toDouble() ?: 0.0)
                }
            }

            // 44 is the small-icon size that onCameraMove picks below zoom 15, so the first move
            // at the initial zoom of 13 does not reload the zones.
            addStaticMarkers(44)

            currentCityLatLng?.let { mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(it, initialZoomLevel)) }
            centerLatLng = currentCityLatLng
            // First load of units once the map has settled on the city
            Handler(Looper.getMainLooper()).postDelayed({
                getDataFromServer(zoom = initialZoomLevel.toString())
            }, 1000)

            mMap?.setOnCameraMoveListener(this)
            mMap?.setOnMarkerClickListener(this)
            mMap?.setOnCameraIdleListener(this)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes every zone marker and reloads the zone icons through Glide, adding each marker only
     * when its bitmap arrives. Calls overlap when the zoom flips back and forth, and lastIconSize
     * makes sure only the latest size survives.
     */
    private fun addStaticMarkers(iconSize: Int) {
        try {
            lastIconSize = iconSize
            logs(TAG, "addStaticMarkers iconSize $iconSize")

            zoneMarkers.forEach {
                it.remove()
            }
            zoneMarkers.clear()

            Repository.getAppDataModel()?.alriyadZones?.forEach {
                try {
                    Glide.with(this)
                        .asBitmap()
                        .load(it?.icon)
                        .into(object : CustomTarget<Bitmap?>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?,
                            ) {
                                // Example: zooming from 14 to 16 starts an 88 load, and a 44
                                // bitmap that arrives afterward fails this check and is dropped.
                                if (iconSize != lastIconSize) return
                                val bit = resource.customSize(iconSize.toPx().toInt(), iconSize.toPx().toInt())
                                val marker = mMap?.addMarker(
                                    getMarkerOptions(it?.lat?.toDouble() ?: 0.00, it?.lng?.toDouble() ?: 0.00, bit) ?: return
                                )
                                marker?.tag = "ZONE_MARKER"
                                marker?.let { it1 -> zoneMarkers.add(it1) }
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Highlights the tapped unit marker and opens its popup. Zone markers carry no item, so
     * returning false lets the map handle them in its default way. For unit markers, true
     * suppresses the default behavior, even if drawing fails.
     */
    override fun onMarkerClick(marker: Marker): Boolean {

        try {
            // Resets every unit marker first, so at most one is drawn as selected.
            clearAllSelectedMarkers()
            val model = marker.tag as? SearchModel.Item ?: return false

            val bitmap: Bitmap? = getMarkerBitmap(model.toMarkerText(context), model.isUnitAvailable == true, true)

            marker.setIcon(bitmap?.let { BitmapDescriptorFactory.fromBitmap(it) })
            showUnitPopup(model)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true

    }

    /**
     * Redraws each unit marker in its unselected style and keeps its available or unavailable
     * look.
     */
    private fun clearAllSelectedMarkers() {
        try {
            unitMarkers.forEach {
                val model = it.tag as SearchModel.Item?
                val bitmap: Bitmap? = getMarkerBitmap(model.toMarkerText(context), model?.isUnitAvailable == true, false)
                it.setIcon(bitmap?.let { BitmapDescriptorFactory.fromBitmap(it) })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The zoom default is read from the camera when the call is made. With isAppend the reply's
     * items are added to the current list; otherwise they replace it.
     */
    private fun getDataFromServer(isAppend: Boolean = false, zoom: String? = mMap?.cameraPosition?.zoom?.toString()) {
        try {

            // Paging has stopped after a reply without a next link, so only a toast is shown and
            // no request goes out.
            if (!hasNext) {
                myToast(context?.getString(R.string.mapNoMoreResult))
                return
            }

            // The loader is created before the destroyed check, so a destroyed activity never gets
            // it shown.
            val loader = context?.let { DefaultLoader(it, activity?.getString(R.string.updateMap)) }

            if (activity?.isDestroyed == true) return

            loader?.show()

            metaBundle.putString("&page=", pageIndex.toString())
            metaBundle.putString("&check_in=", Repository.checkInApi())
            metaBundle.putString("&check_out=", Repository.checkoutApi())


            // The callback checks the activity again, because the reply can arrive after it is
            // gone.
            Repository.callMap(metaBundle, zoom, centerLatLng?.latitude?.toString(), centerLatLng?.longitude?.toString()) { res, err ->

                if (activity?.isDestroyed == true) return@callMap

                loader?.dismiss()

                // A failed request changes nothing: the page it asked for is asked for again on
                // the next tap.
                if (err != 200) {
                    if (isAppend) pageIndex -= 1
                    myToast(context?.getString(R.string.connectionErr))
                    return@callMap
                }

                // Any successful reply puts the button back into show-more mode, even after a
                // search-here reload.
                setShowMoreMode()

                try {
                    val mapModel: SearchModel = Globals.getGson().fromJson(res.toString(), SearchModel::class.java)

                    hasNext = mapModel.links?.next != null

                    // A fresh query drops the old list and its markers before the new page is
                    // added.
                    if (!isAppend) {
                        currentMapList.clear()
                        removeUnitMarkers()
                    }

                    currentMapList.addAll(mapModel.items)
                    logs(TAG, " mapModel.items ${mapModel.items.size}")
                    // Items whose marker could not be built are skipped, so currentMapList can
                    // hold more items than unitMarkers.
                    mapModel.items.forEach { model ->

                        val marker = addMarkerToMap(model) ?: return@forEach
                        unitMarkers.add(marker)
                    }

                    // The bounds span all unit markers, not only the new page. With no markers,
                    // build throws and the catch below leaves the camera where it is.
                    val builder = LatLngBounds.builder()
                    unitMarkers.forEach {
                        builder.include(it.position)
                    }
                    val bounds: LatLngBounds = builder.build()
                    animateCamera(bounds)


                } catch (e: Exception) {
                    e.printStackTrace()
                    logs(TAG, "E $e")
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Animates over 1000 ms to fit the bounds with 50 dp of padding, and marks the move as
     * automatic while it runs.
     */
    private fun animateCamera(latLng: LatLngBounds) {
        try {
            isAutoMoving = true
            mMap?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(latLng, 50.toPx().toInt()),
                1000,
                object : GoogleMap.CancelableCallback {
                    override fun onCancel() {
                        isAutoMoving = false
                    }

                    override fun onFinish() {
                        isAutoMoving = false
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a unit marker at the item's coordinates (0.0 when missing) with its unselected icon,
     * and tags it with the item that onMarkerClick and clearAllSelectedMarkers read back. Returns
     * null when no bitmap can be made, as when the fragment has no context.
     */
    private fun addMarkerToMap(mapItem: SearchModel.Item?): Marker? {
        try {
            val markerOptions = MarkerOptions()
            markerOptions.position(LatLng(mapItem?.lat?.toDouble() ?: 0.0, mapItem?.lng?.toDouble() ?: 0.0))

            val bitmap: Bitmap = getMarkerBitmap(mapItem?.toMarkerText(context) ?: "", mapItem?.isUnitAvailable == true, false) ?: return null
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
            val marker: Marker? = mMap?.addMarker(markerOptions)
            marker?.tag = mapItem

            return marker
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Used for zone markers. Returns null if building the options throws.
     */
    internal fun getMarkerOptions(lat: Double, lng: Double, bitmap: Bitmap?): MarkerOptions? {
        try {
            val markerOptions = MarkerOptions()
            markerOptions.position(LatLng(lat, lng))
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
            return markerOptions
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Removes from both the map and the list only the markers whose tag is a SearchModel.Item.
     */
    private fun removeUnitMarkers() {
        try {
            unitMarkers.removeAll {
                if (it.tag is SearchModel.Item) {
                    it.remove()
                    true
                } else false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Renders a marker bitmap through CustomMarker, with one of four backgrounds chosen by the
     * selected and available flags. Only the selected available case gets white text; the other
     * three keep a transparent text color. Returns null when there is no context.
     */
    private fun getMarkerBitmap(markerTxt: String?, isAvailable: Boolean, isSelected: Boolean): Bitmap? {
        try {
            val ctx = context ?: return null
            val d: Drawable?
            var textColor = Color.TRANSPARENT

            d = if (isSelected && isAvailable) {
                textColor = ResourcesCompat.getColor(ctx.resources, R.color.mywhite, null)
                AppCompatResources.getDrawable(ctx, R.drawable.shape_available_marker_clicked)
            } else if (isSelected) {
                AppCompatResources.getDrawable(ctx, R.drawable.shape_unavailable_marker_clicked)
            } else if (isAvailable) {
                AppCompatResources.getDrawable(ctx, R.drawable.shape_available_marker)
            } else {
                AppCompatResources.getDrawable(ctx, R.drawable.shape_unavailable_marker)
            }

            val customMarker = CustomMarker(ctx)
            customMarker.mBackground = d
            customMarker.mText = markerTxt
            customMarker.textColor = textColor

            return customMarker.getBitMap()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Handles the layout's buttons and receives the filter sheet's result.
     */
    inner class MyHandler : MapFilterSheet.OnShowResult {

        fun finish(v: View?) {
            activity?.finish()
        }


        fun changeMap(v: View?) {
            if (isNormalMap) mMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE else mMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
            isNormalMap = !isNormalMap
        }

        /**
         * Starts a new query from the sheet's bundle: page 1, paging turned back on, and the old
         * parameters replaced, not merged.
         */
        override fun onShowResultPressed(bundle: Bundle) {
            actionConfirmApplyFilter(bundle)

            pageIndex = 1
            hasNext = true
            metaBundle.clear()
            metaBundle.putAll(bundle)

            getDataFromServer()
        }

        fun openFilter(v: View?) {
            // Stops a second sheet from opening while one is up; the dismiss listener clears the
            // flag.
            if (isPopupShown) return

            isPopupShown = true
            g?.logFireBaseEvent("Android_Filter", null)

            actionStartApplyFilter("screen_search_result_map")
            // The sheet gets the current zoom and center as strings, and either may be null before
            // the map is ready or the camera has moved.
            val frag = activity?.let { MapFilterSheet(it, false, App.homeCachedData.eventId, mMap?.cameraPosition?.zoom?.toString(), centerLatLng?.latitude?.toString(), centerLatLng?.longitude?.toString()) }
            frag?.show()
            frag?.setOnCustomDismissListener {
                isPopupShown = false
            }

            frag?.onShowResult = this

        }

        /**
         * Stores the loaded items in Repository and shows the list popup. On dismiss the status
         * bar is made transparent and the view is reported as map again.
         */
        fun openSearchResult(v: View?) {

            Repository.saveMapList(currentMapList)

            actionChangeSearchResultView("list")

            val popup = (activity as BaseActivity?)?.let { MapListPopup(it) }
            popup?.show()
            popup?.setOnCustomDismissListener {
                activity?.window?.apply {
                    statusBarColor = Color.TRANSPARENT
                }
                actionChangeSearchResultView("map")
            }
        }


    }

    override fun onCameraIdle() {
        isAutoMoving = false
        totalDistance = 0.00
    }

    /**
     * Runs on every camera frame. It swaps the zone icon size at the zoom 15 threshold and updates
     * centerLatLng, so the next request and the filter sheet use the current center.
     */
    override fun onCameraMove() {
        val zoom = mMap?.cameraPosition?.zoom ?: 0f
        // Zone markers switch to the larger icon from zoom 15 on
        val iconSize = if (zoom < 15f) 44 else 88
        logs(TAG, "onCameraMove zoom $zoom iconSize $iconSize")
        if (iconSize != lastIconSize) addStaticMarkers(iconSize)
        // A move the user makes re-enables paging, so a pan after the last page lets the next
        // request go out again; the app's own fit-to-markers animation leaves it as it is.
        if (!isAutoMoving) {
            hasNext = true
            setSearchMode()
        }
        centerLatLng = mMap?.cameraPosition?.target
    }

    /**
     * Labels the button for a search at the current location; the next tap reloads page 1.
     */
    private fun setSearchMode() {
        try {
            binding?.searchBtn?.visibility = View.VISIBLE
            binding?.searchBtn?.text = getString(R.string.searchInThisLocation)
            searchBtnMode = SearchBtnMode.GET_DATA
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Labels the button for loading more; the next tap requests the following page.
     */
    private fun setShowMoreMode() {
        try {
            binding?.searchBtn?.visibility = View.VISIBLE
            binding?.searchBtn?.text = context?.getString(R.string.showMoreData)
            searchBtnMode = SearchBtnMode.SHOW_MORE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The dismiss listener returns all unit markers to unselected, undoing the highlight from
     * onMarkerClick.
     */
    private fun showUnitPopup(mapItem: SearchModel.Item?) {
        val popup = MapUnitPopup(context ?: return, mapItem)
        popup.show()
        popup.setOnCustomDismissListener {

            clearAllSelectedMarkers()

        }
    }

    /**
     * Example: after page 2 loads, SHOW_MORE asks for page 3 and appends it. After a user pan has
     * switched to GET_DATA, the tap asks for page 1 and replaces the markers.
     */
    override fun onClick(v: View?) {
        if (v == binding?.searchBtn) {
            if (searchBtnMode == SearchBtnMode.GET_DATA) {
                pageIndex = 1
                getDataFromServer()
            } else if (searchBtnMode == SearchBtnMode.SHOW_MORE) {
                pageIndex += 1
                getDataFromServer(true)
            }
        }
    }

}
