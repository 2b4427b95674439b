// Stand-in for the AMap SDK's Poi (not served by any registry): a named point of a route.
package com.amap.api.maps.model

import java.io.Serializable

data class Poi(val name: String, val coordinate: LatLng?, val poiId: String) : Serializable
