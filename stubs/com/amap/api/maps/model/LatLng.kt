// Stand-in for the AMap SDK's LatLng (not served by any registry): a GCJ-02 point.
package com.amap.api.maps.model

import java.io.Serializable

data class LatLng(val latitude: Double, val longitude: Double) : Serializable
