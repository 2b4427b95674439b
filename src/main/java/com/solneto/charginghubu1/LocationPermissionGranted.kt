/*
 * Finds the user's location and centers the map on it. Inside a coroutine launched from the map
 * host, any last-known fix is handled first so the map can move at once. A single fresh fix is
 * then requested from the best provider: Android 11 (API 30) and later use getCurrentLocation on
 * the main executor, and older versions use requestSingleUpdate on the main looper. Both paths
 * give the same onLocated callback, an empty Ref and the lifecycle scope to their receiver. Any
 * exception thrown on the way is only logged.
 */
package com.solneto.charginghubu1

import android.location.Location
import android.os.Build
import android.os.Looper
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.solneto.xbqmaputils.PoiBean
import com.solneto.xbqmaputils.location.LocationService
import com.solneto.xbqsdk.util.coroutine.launch
import kotlin.jvm.internal.Ref
import unnamed.CurrentLocationConsumer
import unnamed.CurrentLocationListener

class LocationPermissionGranted(
    private val activity: MapHost
) : (() -> Unit) {
    override fun invoke() {
        //立即获取位置
        activity.launch {

            val service = activity.locationService
            val scope = activity.lifecycleScope
            // Invalid points are ignored, so a failed fix leaves the map where it is; valid ones
            // center the map at zoom 16.
            val onLocated: suspend (PoiBean) -> Unit = { bean ->
                if (bean.isValid) {
                    activity.map2dBridge.centerAndZoom(
                        bean.toTypedLatLng(),
                        16
                    )
                }
            }
            val tag = service.logTag
            try {
                val location = service.findBestLastKnownLocation()

                // 如果有最后已知位置，先处理
                if (location != null) {
                    Log.d(tag, "getCurrentLocation: 最后已知位置:${LocationService.describeLocation(location)}")
                    // Handled before the fresh request so the map moves right away; the fresh fix
                    // may then recenter it.
                    service.handleLocation(location,scope,onLocated)
                }

                // 尝试获取最新位置
                val provider = service.findBestProvider()
                // With no provider, the last-known fix handled above, if there was one, is the
                // only update the map gets.
                if (provider == null) {
                    Log.d(tag, "getCurrentLocation: 没有位置提供者")
                    return@launch
                }
                // Starts empty here, whereas the search flow seeds its Ref with the last-known
                // fix.
                val ref = Ref.ObjectRef<Location>()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    service.locationManager.getCurrentLocation(
                        provider,
                        null,
                        activity.context.mainExecutor,
                        CurrentLocationConsumer(service, onLocated, ref, scope)
                    )
                } else {
                    service.locationManager.requestSingleUpdate(
                        provider,
                        CurrentLocationListener(service, onLocated, ref, scope),
                        Looper.getMainLooper()
                    )
                }
            } catch (e: Exception) {
                Log.e(tag, "获取位置失败", e)
            }
        }
    }
}
