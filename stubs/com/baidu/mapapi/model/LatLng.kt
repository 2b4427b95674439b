// Stand-in for the Baidu map SDK's LatLng (not served by any registry): a BD-09 point.
package com.baidu.mapapi.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
