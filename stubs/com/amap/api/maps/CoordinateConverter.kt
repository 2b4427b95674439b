// Stand-in for the AMap SDK's CoordinateConverter (not served by any registry): converts a BD-09 or
// GPS (WGS84) point to AMap's GCJ-02 for real, with the app's CoordConverter.
package com.amap.api.maps

import android.content.Context
import com.amap.api.maps.model.LatLng
import com.solneto.xbqmaputils.CoordConverter

class CoordinateConverter(context: Context) {
    enum class CoordType { BAIDU, GPS }

    private var type = CoordType.GPS
    private var point: LatLng? = null

    fun from(type: CoordType) = apply { this.type = type }

    fun coord(point: LatLng) = apply { this.point = point }

    fun convert(): LatLng {
        val p = point ?: throw IllegalStateException("no point to convert")
        val gcj = when (type) {
            CoordType.BAIDU -> CoordConverter.bd09ToGcj02(p.latitude, p.longitude)
            CoordType.GPS -> CoordConverter.wgs84ToGcj02(p.latitude, p.longitude)
        }
        return LatLng(gcj.lat, gcj.lng)
    }
}
