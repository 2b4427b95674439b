// Stand-in for the Baidu search SDK's PoiInfo (not served by any registry): one place found.
package com.baidu.mapapi.search.core

import com.baidu.mapapi.model.LatLng

data class PoiInfo(
    val uid: String,
    val name: String,
    val address: String,
    val location: LatLng,
    val phoneNum: String?,
    val tag: String,
    val distance: Int,
)
