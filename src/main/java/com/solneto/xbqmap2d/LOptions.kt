package com.solneto.xbqmap2d

import androidx.annotation.Keep

// The objects the bridge sends to the page's xbqmap2d library as JSON, with the page's key names.

@Keep
data class LlatLng(val lat: Double = 0.0, val lng: Double = 0.0)

@Keep
data class LlatLngBounds(val corner1: LlatLng, val corner2: LlatLng) {
    constructor(lat1: Double, lng1: Double, lat2: Double, lng2: Double) :
            this(LlatLng(lat1, lng1), LlatLng(lat2, lng2))
}

@Keep
data class LBounds(val north: Number, val east: Number, val south: Number, val west: Number)

/** A pixel offset. */
@Keep
data class LPoint(val x: Int, val y: Int)

@Keep
data class LPopupOption(val offset: LPoint? = null, val closeButton: Boolean = true)

/** icon is a file beside the page; the anchor is the icon's pixel that sits on the point. */
@Keep
data class LMarkerOption(
    val icon: String,
    val iconWidth: Int,
    val iconHeight: Int,
    val anchorX: Int,
    val anchorY: Int,
)

@Keep
data class LMarkerInfo(val id: String, val lat: Double, val lng: Double, val option: LMarkerOption? = null)

@Keep
data class LPolylineOption(val color: String = "#3388ff", val weight: Int = 3)

@Keep
data class LPolylineWithLabelsOption(val labels: List<String> = emptyList(), val color: String = "#3388ff")

@Keep
data class LPolygonWithLabelsOption(val labels: List<String> = emptyList(), val color: String = "#3388ff")

@Keep
data class LCircleOption(val radius: Double, val color: String = "#3388ff")

@Keep
data class LCircleMarkerOption(val radius: Int = 10, val color: String = "#3388ff")
