// Stand-in for the AMap navigation SDK (not served by any registry): the route page is an
// activity that shows the start and end it is given; routing and guidance are not rebuilt.
package com.amap.api.navi

import android.content.Context
import android.content.Intent
import android.view.View
import com.amap.api.maps.model.Poi
import com.amap.api.navi.model.AMapNaviLocation
import java.io.Serializable

enum class AmapNaviType { DRIVER, WALK, RIDE }

class AmapNaviParams(
    val start: Poi?,
    val ways: List<Poi>?,
    val end: Poi?,
    val naviType: AmapNaviType,
) : Serializable {
    constructor() : this(null, null, null, AmapNaviType.DRIVER)

    var useInnerVoice = false
        private set
    var trafficEnabled = false
        private set
    var routeStrategy = 0
        private set

    fun setUseInnerVoice(use: Boolean) = apply { useInnerVoice = use }
    fun setTrafficEnabled(enabled: Boolean) = apply { trafficEnabled = enabled }
    /**
     * These setters ignore their argument and return the params as they are, whereas the AMap
     * SDK's setters store the matching route-page option.
     */
    fun setMultipleRouteNaviMode(multiple: Boolean) = this
    fun setSecondActionVisible(visible: Boolean) = this
    fun setShowCrossImage(show: Boolean) = this
    fun setRouteStrategy(strategy: Int) = apply { routeStrategy = strategy }
    fun setShowRouteStrategyPreferenceView(show: Boolean) = this
}

interface INaviInfoCallback {
    fun onInitNaviFailure()
    fun onGetNavigationText(s: String)
    fun onLocationChange(location: AMapNaviLocation)
    fun onArriveDestination(isEmulator: Boolean)
    fun onStartNavi(type: Int)
    fun onCalculateRouteSuccess(routeIds: IntArray)
    fun onCalculateRouteFailure(code: Int)
    fun onStopSpeaking()
    fun onReCalculateRoute(type: Int)
    fun onExitPage(type: Int)
    fun onStrategyChanged(strategy: Int)
    fun getCustomMiddleView(): View?
    fun getCustomNaviView(): View?
    fun getCustomNaviBottomView(): View?
    fun onArrivedWayPoint(index: Int)
    fun onMapTypeChanged(type: Int)
    fun onNaviDirectionChanged(direction: Int)
    fun onDayAndNightModeChanged(mode: Int)
    fun onBroadcastModeChanged(mode: Int)
    fun onScaleAutoChanged(auto: Boolean)
}

class AmapNaviPage private constructor() {
    /** Starts the route page, an AmapRouteActivity, with the params as its "params" extra. */
    fun showRouteActivity(
        context: Context,
        params: AmapNaviParams,
        callback: INaviInfoCallback?,
        activity: Class<out AmapRouteActivity>,
    ) {
        val intent = Intent(context, activity).putExtra(AmapRouteActivity.EXTRA_PARAMS, params)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        private val instance = AmapNaviPage()
        fun getInstance() = instance
    }
}
