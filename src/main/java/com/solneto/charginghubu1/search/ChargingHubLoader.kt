/*
 * Runs a paged nearby POI search for charging sites through the Baidu PoiSearch SDK. startSearch
 * resets the page to 0, and loadMore moves to the next page; both then call searchNearby. The SDK
 * answer reaches PoiSearchListener, which reports to callback and clears isSearching. While that
 * flag is set, further start or load-more requests are dropped. On destroy, callback is dropped
 * and the search object is destroyed.
 */
package com.solneto.charginghubu1.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiSearch

/**
 * 充电相关 POI 搜索加载器。
 *
 * 该类负责发起附近 POI 搜索，并把单次搜索的结果按页回调给上层。
 */
class ChargingHubLoader : LifecycleObserver {

    /**
     * Implemented by the consumer; every method is invoked through the nullable callback, so
     * nothing is delivered after onDestroy.
     */
    interface SearchCallback {
        fun onSearchStarted()
        fun onResult(pois: List<PoiInfo>, currentPage: Int, totalPages: Int)
        fun onNoResult()
        fun onSearchFinished()
    }

    var callback: SearchCallback? = null

    /**
     * Built on the first searchNearby call, with a listener that holds this loader so results can
     * reach callback and isSearching.
     */
    private val poiSearch by lazy {
        PoiSearch.newInstance().apply {
            setOnGetPoiSearchResultListener(PoiSearchListener(this@ChargingHubLoader))
        }
    }

    // 当前请求的页号。
    private var pageIndex: Int = 0

    // 当前查询关键字与半径。
    private var keyword: String = ""
    private var radius: Int = 10000

    // 搜索中心点（百度坐标），默认天安门。
    var currentLocation: LatLng = LatLng(39.915119, 116.403963)

    // 搜索进行中时忽略新的搜索请求。
    @Volatile
    var isSearching: Boolean = false

    /**
     * 启动一轮 POI 搜索。
     */
    fun startSearch(radius: Int, keyword: String) {
        if (isSearching) return
        this.radius = radius
        this.keyword = keyword
        pageIndex = 0
        // Set before the request goes out. PoiSearchListener clears it when onGetPoiResult fires,
        // and searchNearby clears it when the SDK refuses the request.
        isSearching = true
        callback?.onSearchStarted()
        searchNearby()
    }

    /**
     * 加载当前这一轮搜索的下一页；搜索进行中时忽略。
     */
    fun loadMore() {
        if (isSearching) return
        // The next page reuses the keyword, radius and location last set, so startSearch must have
        // run first.
        pageIndex++
        isSearching = true
        searchNearby()
    }

    fun searchNearby() {
        // An empty keyword falls back to the same query string used as the tag.
        val kw = if (keyword.isEmpty()) {
            "充电站\$充电桩"
        } else {
            keyword
        }
        val option = PoiNearbySearchOption()
            .pageNum(pageIndex)
            .tag("充电站\$充电桩")
            .keyword(kw)
            .radius(radius)
            .location(currentLocation)
            .scope(2)
        // On a refused request, the flag is cleared and onSearchFinished is reported here, so
        // later calls are not blocked.
        if (!poiSearch.searchNearby(option)) {
            isSearching = false
            callback?.onSearchFinished()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        callback = null
        poiSearch.destroy()
    }
}
