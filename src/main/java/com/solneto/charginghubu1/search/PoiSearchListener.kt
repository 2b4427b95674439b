/*
 * Turns each nearby-search result for ChargingHubLoader into callback calls: a page of POIs, or an
 * empty page, followed by onSearchFinished. It always clears the loader's isSearching flag at the
 * end, so the next request can go out.
 */
package com.solneto.charginghubu1.search

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult

/**
 * POI 搜索结果监听器，负责把 SDK 回调结果分发给加载器消费端。
 */
class PoiSearchListener(private val loader: ChargingHubLoader) : OnGetPoiSearchResultListener {

    override fun onGetPoiResult(result: PoiResult?) {
        if (result != null) {
            val list = result.allPoi
            if (list.isNullOrEmpty()) {
                // Only an empty page 0 means nothing matched, so onNoResult comes first; an empty
                // later page, e.g. page 3, just reports an empty list.
                if (result.currentPageNum == 0) {
                    loader.callback?.onNoResult()
                }
                loader.callback?.onResult(emptyList(), result.currentPageNum, result.totalPageNum)
                loader.callback?.onSearchFinished()
            } else {
                loader.callback?.onResult(list, result.currentPageNum, result.totalPageNum)
                loader.callback?.onSearchFinished()
            }
        }
        // Also runs for a null result, where no callback fires.
        loader.isSearching = false
    }

    override fun onGetPoiDetailResult(result: PoiDetailResult?) {}

    override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {}

    override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {}
}
