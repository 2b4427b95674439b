// Stand-in for the Baidu panorama SDK's request (its server can't be had): every point answers
// "no street panorama", so callers fall back to the street-id query.
package com.baidu.lbsapi.panoramaview

import android.content.Context

class PanoramaRequest private constructor() {
    class PanoramaInfo(val pid: String) {
        fun hasStreetPano() = pid.isNotEmpty()
        override fun toString() = "PanoramaInfo(pid=$pid)"
    }

    fun getPanoramaInfoByLatLon(lng: Double, lat: Double) = PanoramaInfo("")

    companion object {
        private val instance = PanoramaRequest()
        fun getInstance(context: Context) = instance
    }
}
