package com.solneto.charginghubu1

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ActivityUtils
import android.location.Location
import android.os.Build
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.solneto.charginghubu1.search.SearchActivity
import com.solneto.xbqmaputils.PoiBean
import com.solneto.xbqmaputils.location.LocationService
import com.solneto.xbqpanoramanobaidu.requestLocationPermissionIfNeeded
import com.solneto.xbqsdk.util.coroutine.launch
import kotlin.jvm.internal.Ref
import unnamed.Lock
import unnamed.OnceLocationConsumer
import unnamed.OnceLocationListener
import unnamed.curMyLocation
import unnamed.lastMyLocation

/**
 * Opens search only with a recent location. A fix younger than locationMaxAgeMs is reused;
 * otherwise a new one is fetched first.
 */
class SearchPermissionClick(
    private val activity: MainActivity
) : ((View) -> Unit) {
    override fun invoke(it: View) {
        requestLocationPermissionIfNeeded(
            activity,
            "定位权限： 使用附近搜索功能需要获取位置信息"
        ){
            activity.launch {
                // Read under Lock because onLocated writes curMyLocation under the same lock.
                // curMyLocation wins and lastMyLocation is the fallback.
                val myLocation: PoiBean = synchronized(Lock) {
                    curMyLocation ?: lastMyLocation
                }
                if (myLocation.isValidIn(activity.locationMaxAgeMs)) {
                    ActivityUtils.startActivity(SearchActivity::class.java)
                } else {
                    val service = activity.locationService
                    val scope = activity.lifecycleScope
                    val maxAgeMs = activity.locationMaxAgeMs
                    val onLocated: suspend (PoiBean) -> Unit = { bean ->
                        if (bean.isValid) {
                            synchronized(Lock) {
                                if (bean.isValid) {
                                    curMyLocation = bean
                                }
                            }
                            val json = GsonUtils.toJson(bean)
                            // Stored under "myLastLocation", the key onMapLoaded reads to centre
                            // the map.
                            SPUtils.getInstance().put("myLastLocation", json, false)
                            ActivityUtils.startActivity(SearchActivity::class.java)
                        } else {
                            // An invalid fix does not open search.
                            ToastUtils.showShort("定位失败，请检查网络")
                        }
                    }
                    val tag = service.logTag
                    try {
                        val ref = Ref.ObjectRef<Location>()
                        val location = service.findBestLastKnownLocation()
                        // ref keeps the last known fix even when it is stale, so it can still be
                        // used when no provider exists.
                        ref.element = location
                        if (location != null) {
                            Log.d(tag, "getCurrentLocationOnce: 最后已知位置:${LocationService.describeLocation(location)}")
                            val age = System.currentTimeMillis() - location.time
                            // With maxAgeMs of 180000, a fix taken 120000 ms ago is used directly,
                            // while one taken 200000 ms ago triggers a new request.
                            if (age <= maxAgeMs) {
                                Log.d(tag, "getCurrentLocationOnce: 最后已知位置仍有效(${age}ms < ${maxAgeMs}ms)，直接使用")
                                service.handleLocation(location,scope,onLocated)
                                return@launch
                            } else {
                                Log.d(tag, "getCurrentLocationOnce: 最后已知位置过期(${age}ms > ${maxAgeMs}ms)，需要重新定位")
                            }
                        }
                        val provider = service.findBestProvider()
                        if (provider == null) {
                            Log.d(tag, "getCurrentLocationOnce: 没有位置提供者")
                            // A stale fix is used rather than none; onLocated still checks isValid
                            // before opening search.
                            ref.element?.let {
                                service.handleLocation(it,scope,onLocated)
                            }
                            return@launch
                        }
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
                        Log.e(tag, "获取位置失败", e)
                    }
                }
            }
        }
    }
}
