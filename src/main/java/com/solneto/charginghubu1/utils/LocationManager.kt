/*
 * Tracks the device position with the Baidu LocationClient and mirrors each valid fix onto the
 * BaiduMap as the my-location marker. Each valid fix is also cached as JSON under the key
 * myLocation. The client is created and started lazily the first time mLocClient is read.
 * requestLocationAfterAll asks for GPS first, then for permission. Once permission is granted, it
 * resets firstFix and asks for a fix. firstFix makes just the next fix move the camera. onDestroy
 * stops the client and unregisters the listener.
 */
package com.solneto.charginghubu1.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.provider.Settings

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.c
import com.solneto.charginghubu1.search.PoiBean

import unnamed.ActivityResultHelper
import unnamed.CacheHelper
import unnamed.JsonCodec
import unnamed.PermissionHelper

/**
 * 定位管理器。
 *
 * 负责定位客户端初始化、权限处理、GPS 开关引导以及定位结果同步到地图。
 */
class LocationManager(val mBaiduMap: BaiduMap, val context: Context) : DefaultLifecycleObserver {

    // 是否为首次定位结果，用于首次自动移动地图视角。
    var firstFix: Boolean = true

    /**
     * Called by the client for every delivered fix, periodic ones included; a null fix is ignored.
     */
    private val locationListener: BDAbstractLocationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            if (location == null) return
            // 判断location的 经纬度是否可用
            c.a(location.address.address)
            // A latitude or longitude of exactly 0.0 or Double.MIN_VALUE counts as no fix. For
            // example, (0.0, 116.4) goes to the toast branch, with no cache write and no map
            // update.
            if (!(location.latitude == 0.0 || location.longitude == 0.0 || location.latitude == Double.MIN_VALUE || location.longitude == Double.MIN_VALUE)) {
                // 获取到手机当前位置经纬度信息 location
                val poiBean = PoiBean().apply {
                    longitude = location.longitude
                    latitude = location.latitude
                    name = "我的位置"
                    city = location.city
                    address = location.addrStr
                    this.accuracy = location.radius
                }

                // 保存当前位置信息
                CacheHelper.getInstance().put("myLocation", JsonCodec.toJson(poiBean), false)

                // 设置蓝点位置，只有第一次会触发移动地图
                val locationData = MyLocationData.Builder()
                    .latitude(location.latitude)
                    .longitude(location.longitude)
                    .accuracy(location.radius)
                    .direction(location.direction)
                    .build()
                // The marker moves on every valid fix, while the camera moves only on the first
                // one.
                mBaiduMap.setMyLocationData(locationData)
                // Each granted permission request sets firstFix back to true. So the camera
                // recenters at zoom 14 once per request instead of following every fix.
                if (firstFix) {
                    val ll = LatLng(location.latitude, location.longitude)
                    val builder = MapStatus.Builder()
                    builder.target(ll)
                    builder.zoom(14.0f)
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
                    firstFix = false
                }
            } else {
                // 无法获取定位信息，给Toast提示
                ToastUtils.showShort("无法获取到位置信息，请检查网络或定位是否打开")
            }
        }
    }
    /**
     * Reading this property builds, configures and starts the client in one step. The option is
     * both passed to the constructor and assigned to locOption.
     */
    val mLocClient by lazy {
        val option = LocationClientOption()
        // 配置定位SDK各配置参数，比如定位模式、定位时间间隔、坐标系类型等
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy) // 设置定位模式
        option.setCoorType("bd09ll")  // 设置坐标系类型
        option.setOpenGps(true)  // 设置是否使用gps
        // 60 * 1000 ms gives one periodic fix per minute after start.
        option.setScanSpan(60 * 1000)  // 设置发起定位请求的间隔
        option.setIsNeedAltitude(true)  // 设置定位结果包含海拔信息
        option.setIsNeedAddress(true)   // 设置定位结果包含地址信息
        option.setIsNeedLocationPoiList(true)  // 设置定位结果包含周边POI信息
        option.setIsNeedLocationDescribe(true)  // 设置定位结果包含位置的语义化描述
        option.setLocationNotify(true)
        option.setNeedDeviceDirect(true)  // 返回定位结果包含手机机头的方向
        option.openGps = true
        LocationClient(context, option).apply {
            locOption = option
            registerLocationListener(locationListener)
            // 开启定位监听
            start()
        }
    }

    /**
     * With GPS off, a non-cancelable dialog offers the system location settings. The permission
     * request then runs only after returning from that page, and choosing cancel ends the flow
     * with no fix requested.
     */
    fun requestLocationAfterAll(dialogMessage: String?, activity: Activity) {
        if (!PermissionHelper.isGpsEnabled(activity)) {
            val onGpsSettingsResultCallback = ActivityResultCallback<ActivityResult> { _ ->
                // 从设置页返回后，继续请求定位
                PermissionHelper.requestLocationPermission(activity, dialogMessage) {
                    firstFix = true
                    mLocClient.requestLocation()
                }
            }
            val launchSettings: () -> Unit = {
                // 未开启定位服务，跳转系统定位设置页面
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                ActivityResultHelper.startForResult(activity, intent, onGpsSettingsResultCallback)
            }
            AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("您的GPS未打开，某些功能不能使用，请打开GPS")
                .setPositiveButton("打开") { _, _ -> launchSettings() }
                .setNegativeButton("取消") { _, _ -> }
                .setCancelable(false)
                .show()
        } else {
            // GPS已打开，申请权限后请求定位
            PermissionHelper.requestLocationPermission(activity, dialogMessage, RequestLocationAction(this))
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * Both calls go through the lazy property, which builds and starts the client if it was never
     * read.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        mLocClient.stop()
        mLocClient.unRegisterLocationListener(locationListener)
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
        super.onStop(owner)
    }

}
