/*
 * Keeps the user's last location as JSON under the preference key "myLocation". saveMyLocation
 * serialises a PoiBean there. Both getters parse it back, and on an empty value or a parse
 * exception they return a shared fallback: a blank PoiBean or a fixed landmark POI.
 */
package com.solneto.charginghubu1

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.solneto.xbqmaputils.PoiBean

object Global {

    private val EMPTY_POI = PoiBean()

    private val TIANMEN_POI = PoiBean().apply {
        latitude = 39.915119
        longitude = 116.403963
        name = "天安门"
        address = "北京市东城区长安街"
    }

    fun getMyLocation(): PoiBean {
        val localCache = SPUtils.getInstance().getString("myLocation", "")
        return if (StringUtils.isEmpty(localCache)) {
            // The same instance is returned on every fallback, so changing its fields changes what
            // later calls return.
            EMPTY_POI
        } else {
            try {
                GsonUtils.fromJson(localCache, PoiBean::class.java)
            } catch (e: Exception) {
                EMPTY_POI
            }
        }
    }

    fun getMyLocationOrTiananmen(): PoiBean {
        val localCache = SPUtils.getInstance().getString("myLocation", "")
        return if (StringUtils.isEmpty(localCache)) {
            TIANMEN_POI
        } else {
            try {
                GsonUtils.fromJson(localCache, PoiBean::class.java)
            } catch (e: Exception) {
                TIANMEN_POI
            }
        }
    }

    fun saveMyLocation(poi: PoiBean) {
        val poiString = GsonUtils.toJson(poi)
        SPUtils.getInstance().put("myLocation", poiString)
    }

}
