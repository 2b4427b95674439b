package com.solneto.charginghubu1

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.solneto.xbqmap2d.XbqMap2DBridge
import com.solneto.xbqmaputils.location.LocationService

/**
 * A screen that shows the map page: the map buttons and the location flow work through it.
 */
interface MapHost : LifecycleOwner {
    val context: Context
    val locationService: LocationService
    val map2dBridge: XbqMap2DBridge
}
