/*
 * A lifecycle observer around Android's LocationManager. It picks the most accurate cached fix or
 * the best enabled provider, and it turns a Location into a PoiBean. handleLocation launches a
 * coroutine in the caller's scope and reverse-geocodes the WGS84 point through TdtService. It then
 * fills a PoiBean, publishes it to LocationCache.lastPoi under LocationCache.lock when valid, and
 * passes it to the callback.
 */
package com.solneto.xbqmaputils.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.solneto.xbqmaputils.LatLngType
import com.solneto.xbqmaputils.PoiBean
import com.solneto.xbqmaputils.TypePoi
import com.solneto.xbqmaputils.TypedLatLng
import com.solneto.xbqmaputils.tdt.api.TdtService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.CoordUtils
import unnamed.LocationCache

/**
 * The caller must register this with a lifecycle; onDestroy unregisters it.
 */
class LocationService constructor(val context: Context) : DefaultLifecycleObserver {
    val logTag = "lhp-location"
    val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    // 获取最佳上次位置
    @SuppressLint("MissingPermission")
    fun findBestLastKnownLocation():Location? {
        // Only enabled providers are scanned; if none is enabled, or none has a cached fix, the
        // method returns null.
        val providers = locationManager.getProviders(true) // 获取所有启用的 Provider
        var bestLocation: Location? = null
        var bestAccuracy = Float.MAX_VALUE

        for (provider in providers) {
            val location = locationManager.getLastKnownLocation(provider)
            if (location != null) {
                val accuracy = location.accuracy // 获取精度，单位：米
                // Smaller accuracy means a tighter radius. Because the check is strict, ties keep
                // the earlier provider. Example: gps at 12 m and network at 30 m gives the gps
                // fix.
                if (accuracy < bestAccuracy) {
                    bestAccuracy = accuracy
                    bestLocation = location
                }
            }
        }

        return bestLocation
    }


    // 找到最佳的Location Provider
    fun findBestProvider(): String? {
        val criteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_FINE
            isAltitudeRequired = false  //是否要求海拔高度：不要
            isBearingRequired = false  // 是否要求方向：不要
            isCostAllowed = true
            powerRequirement = Criteria.POWER_HIGH
        }
        // Passing true limits the choice to enabled providers, so this can return null.
        return locationManager.getBestProvider(criteria,true)
    }


    /**
     * The callback runs inside the launched coroutine, on whatever dispatcher the scope uses.
     */
    fun handleLocation(location: Location, scope: CoroutineScope,callback: suspend ((PoiBean)->Unit)){
        scope.launch {
            Log.d(
                logTag,
                "location:${location.latitude},${location.longitude},provider:${location.provider},acc:${location.accuracy}}"
            )

            // The point is tagged WGS84 because Android Location reports WGS84 coordinates.
            val result= TdtService.reverseGeocode(
                    TypedLatLng(location.latitude,location.longitude,LatLngType.WGS84),
                    1
                )

            val poi= PoiBean()
            poi.name="我的位置"
            poi.latitude=location.latitude
            poi.longitude=location.longitude
            poi.accuracy=location.accuracy.toDouble()
            poi.altitude=location.altitude


            poi. latlngType= LatLngType.WGS84

            // Any missing part of the geocode result falls back to an empty string.
            poi.province=result.result?.addressComponent?.province?: ""
            poi.city=result.result?.addressComponent?.city?: ""
            poi.address=result.result?.formatted_address?: ""
            poi.typePoi= TypePoi.POINT
            // Location.time is epoch milliseconds, which matches isValidIn's comparison.
            poi.time=location.time
            poi.isWorld= CoordUtils.isWorld(location.latitude,location.longitude)
            // Only valid fixes overwrite the shared cache. The lock serializes this write with
            // other code that synchronizes on the same object.
            synchronized( LocationCache.lock){
                //更新到全局
                if(poi.isValid) LocationCache.lastPoi=poi
            }
            // The callback still receives the PoiBean when it is invalid.
            callback.invoke(poi)
        }
    }


    override fun onCreate(owner: LifecycleOwner) {

        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Log.d(logTag,"stopLocationUpdates: 已停止位置更新")
        // Removing itself stops the lifecycle from holding a reference to this service after
        // destruction.
        owner.lifecycle.removeObserver(this)
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {

        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {

        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {

        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        // Only logs here.
        Log.d(logTag,"stopLocationUpdates: 已停止位置更新")
        super.onStop(owner)
    }

    companion object {
        // 格式化定位信息输出
        fun describeLocation(location: Location): String {
            // Single-line text meant for log output.
            return "provider:${location.provider},lat:${location.latitude},lng:${location.longitude},acc:${location.accuracy}"
        }
    }


}
