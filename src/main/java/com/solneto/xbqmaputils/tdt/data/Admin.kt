/*
 * Holds one administrative entry whose lonlat is a "lng,lat" string, for example "114.44,34.55".
 */
package com.solneto.xbqmaputils.tdt.data

import androidx.annotation.Keep

@Keep
data class Admin(
    val adminName: String,
    val adminCode: String,
    val lonlat: String,
    val ename: String,
    val count: Int,
    val isleaf: Boolean
) {
    private var _lat: Double? = null
    private var _lng: Double? = null

    /**
     * The value is parsed on first use and then cached. If parsing fails, for example with no
     * comma, the result is 0.0 and nothing is cached, so the next call parses again.
     */
    fun lat(): Double {
        _lat?.let {
            return it
        }
        return try {
            _lat = lonlat.split(",")[1].toDouble()
            _lat!!
        } catch (e: Exception) {
            0.0
        }
    }

    fun lng(): Double {
        _lng?.let {
            return it
        }
        return try {
            _lng = lonlat.split(",")[0].toDouble()
            _lng!!
        } catch (e: Exception) {
            0.0
        }
    }
}
