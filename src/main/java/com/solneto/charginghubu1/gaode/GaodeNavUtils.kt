/*
 * Opens the AMap route and navigation page for driving to a given PoiBean. With a destination, the
 * start is the cached location or Global's fixed fallback. Both points go through one
 * CoordinateConverter set to Baidu input and are then wrapped in AMap Poi objects. With null,
 * default parameters are used instead. Both cases then get the same voice, traffic, route and
 * display options, and the page is launched with NavigationActivity and a callback that ignores
 * every event.
 */
package com.solneto.charginghubu1.gaode

import android.content.Context
import android.view.View
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.INaviInfoCallback
import com.amap.api.navi.model.AMapNaviLocation
import com.solneto.charginghubu1.Global
import com.solneto.xbqmaputils.PoiBean

@Suppress("unused")
fun Context.startNavigation(endPoi: PoiBean?) {

    var amapNaviParams: AmapNaviParams?

    if (endPoi != null) {
        // 目前只允许传递进来的 PoiBean 是百度坐标系的
        val startPoi = Global.getMyLocationOrTiananmen()
        // One converter serves both points: coord() replaces the input point, while from() stays
        // BAIDU for the second convert().
        val converter = CoordinateConverter(this)
        converter.from(CoordinateConverter.CoordType.BAIDU)
        converter.coord(LatLng(startPoi.latitude, startPoi.longitude))

        // 百度拾取坐标系 -> 高德坐标系
        val startLatLng: LatLng? = try {
            converter.convert()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        converter.coord(LatLng(endPoi.latitude, endPoi.longitude))
        val endLatLng = converter.convert()

        // The arguments are the start, null for the waypoint list, the end, and driving mode.
        amapNaviParams = AmapNaviParams(
            Poi("我的位置", startLatLng, ""),
            null,
            Poi(endPoi.name, endLatLng, ""),
            AmapNaviType.DRIVER
        )
    } else {
        amapNaviParams = AmapNaviParams()
    }

    amapNaviParams.setUseInnerVoice(true)
    amapNaviParams.setTrafficEnabled(true)
    amapNaviParams.setMultipleRouteNaviMode(true)
    amapNaviParams.setSecondActionVisible(true)
    amapNaviParams.setShowCrossImage(true)
    amapNaviParams.setRouteStrategy(10)
    amapNaviParams.setShowRouteStrategyPreferenceView(true)

    // Every callback method is empty, so no navigation event reaches this code. The last argument
    // is the activity class that hosts the page.
    AmapNaviPage.getInstance()
        .showRouteActivity(this, amapNaviParams, object : INaviInfoCallback {
            override fun onInitNaviFailure() {}
            override fun onGetNavigationText(s: String) {}
            override fun onLocationChange(aMapNaviLocation: AMapNaviLocation) {}
            override fun onArriveDestination(p0: Boolean) {}
            override fun onStartNavi(p0: Int) {}
            override fun onCalculateRouteSuccess(ints: IntArray) {}
            override fun onCalculateRouteFailure(p0: Int) {}
            override fun onStopSpeaking() {}
            override fun onReCalculateRoute(p0: Int) {}
            override fun onExitPage(p0: Int) {}
            override fun onStrategyChanged(p0: Int) {}
            override fun getCustomMiddleView(): View? { return null }
            override fun getCustomNaviView(): View? { return null }
            override fun getCustomNaviBottomView(): View? { return null }
            override fun onArrivedWayPoint(p0: Int) {}
            override fun onMapTypeChanged(p0: Int) {}
            override fun onNaviDirectionChanged(p0: Int) {}
            override fun onDayAndNightModeChanged(p0: Int) {}
            override fun onBroadcastModeChanged(p0: Int) {}
            override fun onScaleAutoChanged(p0: Boolean) {}
        }, NavigationActivity::class.java)
}
