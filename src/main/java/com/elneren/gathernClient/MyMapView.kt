package com.elneren.gathernClient

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.maps.MapView

/**
 * The map of the search-map and unit-map layouts. The hosts forward onCreate, onResume and
 * getMapAsync to it as to the SDK's MapView.
 */
class MyMapView : MapView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
