package com.solneto.charginghubu1.panorama

import android.app.Activity
import android.content.Intent

import com.baidu.lbsapi.panoramaview.PanoramaRequest
import com.blankj.utilcode.util.LogUtils
import com.solneto.xbqsdk.core.ext.ensureFeature
import com.solneto.xbqsdk.util.coroutine.withIO

/**
 * Returns the street-view id at the point. It returns "" when there is no street panorama or when
 * the lookup throws.
 */
suspend fun Activity.getPanoId(lat: Double, lng: Double): String {
    return withIO {
        try {
            val panoramaRequest = PanoramaRequest.getInstance(this@getPanoId)
            val panoramaInfo = panoramaRequest.getPanoramaInfoByLatLon(lng, lat)
            if (panoramaInfo.hasStreetPano()) {
                LogUtils.e("有街景 = $panoramaInfo")
            } else {
                LogUtils.e("无街景")
            }
            if (panoramaInfo.hasStreetPano()) panoramaInfo.pid else ""
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }
}

/**
 * Opens WebBaiActivity only if ensureFeature allows it. No "url" extra is set, so that screen looks
 * up the point from latitude and longitude. panoId may be null and is used only as a fallback id.
 */
fun Activity.viewPanorama(lat: Double, lng: Double, panoId: String?) {
    ensureFeature({
        val intent = Intent(this@viewPanorama, WebBaiActivity::class.java)
        intent.putExtra("longitude", lng)
        intent.putExtra("latitude", lat)
        intent.putExtra("panoId", panoId)
        intent.putExtra("title", "查看附近街景")
        startActivity(intent)
    }, this, "viewPanorama")
}
