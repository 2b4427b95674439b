// Stand-in for the Baidu POI search SDK (its server can't be had): a small working replacement
// that searches a POI data file for real. The file is the JSON array the system property
// "poisearch.file" names, or else the asset baidu_poi.json (shipped from stubs/assets for runs);
// each entry has uid, name, address, lat, lng (BD-09), phone and tag.
package com.baidu.mapapi.search.poi

import android.os.Handler
import android.os.Looper
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonParser
import java.io.File
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class PoiNearbySearchOption {
    var pageNum = 0
    var pageCapacity = 10
    var tag = ""
    var keyword = ""
    var radius = 1000
    var location: LatLng? = null

    fun pageNum(pageNum: Int) = apply { this.pageNum = pageNum }
    fun pageCapacity(capacity: Int) = apply { pageCapacity = capacity }
    fun tag(tag: String) = apply { this.tag = tag }
    fun keyword(keyword: String) = apply { this.keyword = keyword }
    fun radius(radius: Int) = apply { this.radius = radius }
    fun location(location: LatLng) = apply { this.location = location }

    /** 1: basic information, 2: with details; this stand-in always gives the details it has. */
    fun scope(scope: Int) = this
}

class PoiResult(val allPoi: List<PoiInfo>?, val currentPageNum: Int, val totalPageNum: Int)
class PoiDetailResult
class PoiDetailSearchResult
class PoiIndoorResult

interface OnGetPoiSearchResultListener {
    fun onGetPoiResult(result: PoiResult?)
    fun onGetPoiDetailResult(result: PoiDetailResult?)
    fun onGetPoiDetailResult(result: PoiDetailSearchResult?)
    fun onGetPoiIndoorResult(result: PoiIndoorResult?)
}

class PoiSearch private constructor() {
    private var listener: OnGetPoiSearchResultListener? = null
    private val main = Handler(Looper.getMainLooper())

    fun setOnGetPoiSearchResultListener(listener: OnGetPoiSearchResultListener?) {
        this.listener = listener
    }

    /**
     * Places within the radius of the option's location whose name or tag holds one of the
     * keyword's terms (split on '$'), nearest first, one page; the result arrives on the main
     * thread. Returns false when the option has no location.
     */
    fun searchNearby(option: PoiNearbySearchOption): Boolean {
        val center = option.location ?: return false
        val terms = option.keyword.split('$').filter { it.isNotBlank() }
        val found = load()
            .map { it.copy(distance = distance(center, it.location)) }
            .filter { it.distance <= option.radius }
            .filter { poi -> terms.isEmpty() || terms.any { poi.name.contains(it) || poi.tag.contains(it) } }
            .sortedBy { it.distance }
        val pages = (found.size + option.pageCapacity - 1) / option.pageCapacity
        val page = found.drop(option.pageNum * option.pageCapacity).take(option.pageCapacity)
        val result = PoiResult(page, option.pageNum, pages)
        main.post { listener?.onGetPoiResult(result) }
        return true
    }

    fun destroy() {
        listener = null
    }

    private fun load(): List<PoiInfo> {
        val path = System.getProperty(FILE_PROPERTY)
        val json = if (path != null) {
            File(path).readText()
        } else {
            Utils.getApp().assets.open(DEFAULT_ASSET).bufferedReader().use { it.readText() }
        }
        return JsonParser.parseString(json).asJsonArray.map {
            val o = it.asJsonObject
            fun str(name: String) = o.get(name)?.takeIf { e -> !e.isJsonNull }?.asString
            PoiInfo(
                str("uid") ?: "", str("name") ?: "", str("address") ?: "",
                LatLng(o.get("lat").asDouble, o.get("lng").asDouble), str("phone"), str("tag") ?: "", 0
            )
        }
    }

    private fun distance(a: LatLng, b: LatLng): Int {
        val rad = Math.PI / 180
        val h = sin((b.latitude - a.latitude) * rad / 2).pow(2) +
                cos(a.latitude * rad) * cos(b.latitude * rad) * sin((b.longitude - a.longitude) * rad / 2).pow(2)
        return (2 * 6371000.0 * asin(sqrt(h))).toInt()
    }

    companion object {
        const val FILE_PROPERTY = "poisearch.file"
        const val DEFAULT_ASSET = "baidu_poi.json"

        fun newInstance() = PoiSearch()
    }
}
