/*
 * Opens the search screen once the user has a fresh location. After the location permission
 * request, the handler reuses the LocationCache point if it is newer than locationMaxAgeMs.
 * Otherwise it tries the last-known fix and then a single fresh fix, both delivered to onLocated.
 * onLocated caches and persists a valid point and starts SearchActivity, or shows a failure toast
 * for an invalid one. LocationCache.lock guards each read and write of lastPoi here, and the
 * persisted JSON is what MainActivity reads back when the map loads.
 */
package com.solneto.charginghubu1

import android.Manifest
import android.location.Location
import android.os.Build
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.solneto.charginghubu1.search.SearchActivity
import com.solneto.xbqmaputils.PoiBean
import com.solneto.xbqmaputils.location.LocationService
import com.solneto.xbqsdk.util.coroutine.launch
import com.solneto.xbqsdk.util.ensurePermission
import kotlin.jvm.internal.Ref
import unnamed.LocationCache
import unnamed.OnceLocationConsumer
import unnamed.OnceLocationListener

class SearchPermissionClick(
    private val activity: MainActivity
) : ((View) -> Unit) {
    override fun invoke(it: View) {
        // The trailing block is the action handed to ensurePermission, together with both location
        // permissions and a rationale message.
        activity.ensurePermission(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            "定位权限： 使用附近搜索功能需要获取位置信息"
        ){
            activity.launch {
                // Read under the lock because onLocated writes the last fix under the same lock.
                // Without a fix an empty (invalid) point asks for a new one.
                val myLocation: PoiBean = synchronized(LocationCache.lock) {
                    LocationCache.lastPoi ?: PoiBean()
                }
                // Freshness is measured against locationMaxAgeMs, which is 180 000 ms.
                if (myLocation.isValidIn(activity.locationMaxAgeMs)) {
                    ActivityUtils.startActivity(SearchActivity::class.java)
                } else {
                    val service = activity.locationService
                    val scope = activity.lifecycleScope
                    val maxAgeMs = activity.locationMaxAgeMs
                    val onLocated: suspend (PoiBean) -> Unit = { bean ->
                        if (bean.isValid) {
                            synchronized(LocationCache.lock) {
                                if (bean.isValid) {
                                    LocationCache.lastPoi = bean
                                }
                            }
                            val json = GsonUtils.toJson(bean)
                            // Saved as JSON under myLastLocation so MainActivity can center on it
                            // at the next map load; false makes SPUtils apply the write
                            // asynchronously instead of committing it.
                            SPUtils.getInstance().put("myLastLocation", json, false)
                            ActivityUtils.startActivity(SearchActivity::class.java)
                        } else {
                            ToastUtils.showShort("定位失败，请检查网络")
                        }
                    }
                    val tag = service.logTag
                    try {
                        val ref = Ref.ObjectRef<Location>()
                        val location = service.findBestLastKnownLocation()
                        // ref carries the last-known fix, possibly null, to the no-provider
                        // fallback below and to the consumer or listener.
                        ref.element = location
                        if (location != null) {
                            Log.d(tag, "getCurrentLocationOnce: 最后已知位置:${LocationService.describeLocation(location)}")
                            val age = System.currentTimeMillis() - location.time
                            // Example: a fix 100 000 ms old is within 180 000 ms and is used at
                            // once; a fix 200 000 ms old is logged as stale, and a new fix is
                            // requested.
                            if (age <= maxAgeMs) {
                                Log.d(tag, "getCurrentLocationOnce: 最后已知位置仍有效(${age}ms < ${maxAgeMs}ms)，直接使用")
                                service.handleLocation(location,scope,onLocated)
                                return@launch
                            } else {
                                Log.d(tag, "getCurrentLocationOnce: 最后已知位置过期(${age}ms > ${maxAgeMs}ms)，需要重新定位")
                            }
                        }
                        val provider = service.findBestProvider()
                        // Without a provider, a stale last-known fix is still handed on instead of
                        // failing outright; if there is none at all, nothing happens and no toast
                        // appears.
                        if (provider == null) {
                            Log.d(tag, "getCurrentLocationOnce: 没有位置提供者")
                            ref.element?.let {
                                service.handleLocation(it,scope,onLocated)
                            }
                            return@launch
                        }
                        // API 30 and later use getCurrentLocation with no cancellation signal on
                        // the main executor; older versions use requestSingleUpdate on the main
                        // looper.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            service.locationManager.getCurrentLocation(
                               provider,
                               null,
                               activity.context.mainExecutor,
                               OnceLocationConsumer(service,onLocated,ref, scope)
                           )
                        } else {
                            service.locationManager.requestSingleUpdate(provider,OnceLocationListener(service,onLocated,ref, scope), Looper.getMainLooper())
                        }
                    } catch (e: Exception) {
                        // Exceptions are only logged, so the user sees no toast and search does
                        // not open.
                        Log.e(tag, "获取位置失败", e)
                    }
                }
            }
        }
    }
}
