/*
 * A latitude/longitude pair tagged with its coordinate system. Each to* method returns a new
 * instance converted by CoordConverter into the target system, or the receiver itself when it is
 * already in that system.
 */
package com.solneto.xbqmaputils

import androidx.annotation.Keep

@Keep
class TypedLatLng(
    var lat: Double,
    var lng: Double,
    var type: LatLngType
) {
    // 转换为 WGS84 坐标系统
    fun toWgs84(): TypedLatLng {
        // The else branch returns this, not a copy, so changing lat, lng or type on the result
        // also changes the receiver.
        return when (type) {
            LatLngType.BD09 -> {
                val wgs84 = CoordConverter.bd09ToWgs84(lat, lng)
                TypedLatLng(wgs84.lat, wgs84.lng, LatLngType.WGS84)
            }
            LatLngType.GCJ02 -> {
                val wgs84 = CoordConverter.gcj02ToWgs84(lat, lng)
                TypedLatLng(wgs84.lat, wgs84.lng, LatLngType.WGS84)
            }
            else -> this  // 已经是 WGS84，返回自身
        }
    }

    // 转换为 GCJ-02 坐标系统
    fun toGcj02(): TypedLatLng {
        return when (type) {
            LatLngType.WGS84 -> {
                val gcj02 = CoordConverter.wgs84ToGcj02(lat, lng)
                TypedLatLng(gcj02.lat, gcj02.lng, LatLngType.GCJ02)
            }
            LatLngType.BD09 -> {
                val gcj02 = CoordConverter.bd09ToGcj02(lat, lng)
                TypedLatLng(gcj02.lat, gcj02.lng, LatLngType.GCJ02)
            }
            else -> this  // 已经是 GCJ02，返回自身
        }
    }

    // 转换为 BD09 坐标系统
    fun toBd09(): TypedLatLng {
        // There is no direct WGS84-to-BD09 call here, so WGS84 input goes through GCJ02 first.
        return when (type) {
            LatLngType.WGS84 -> {
                val gcj02 = CoordConverter.wgs84ToGcj02(lat, lng)
                val bd09 = CoordConverter.gcj02ToBd09(gcj02.lat, gcj02.lng)
                TypedLatLng(bd09.lat, bd09.lng, LatLngType.BD09)
            }
            LatLngType.GCJ02 -> {
                val bd09 = CoordConverter.gcj02ToBd09(lat, lng)
                TypedLatLng(bd09.lat, bd09.lng, LatLngType.BD09)
            }
            else -> this  // 已经是 BD09，返回自身
        }
    }

    // 重写toString方法
    override fun toString(): String {
        return "TypedLatLng(lat=$lat, lng=$lng, type=$type)"
    }
}
