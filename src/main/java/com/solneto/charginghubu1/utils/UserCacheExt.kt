package com.solneto.charginghubu1.utils

import com.blankj.utilcode.util.MetaDataUtils
import unnamed.UserSession

const val MAP_NO_TYPE_BAIDU = "baidu"
const val MAP_NO_TYPE_GAODE = "gaode"
const val CONFIG_SHOW_MAPNO = "show_mapno"
const val CONFIG_BAIDU_MAPNO = "baidu_mapno"
const val CONFIG_GAODE_MAPNO = "gaode_mapno"

fun UserSession.showMapNo(): Boolean {
    return getBooleanConfig(CONFIG_SHOW_MAPNO, true)
}

fun UserSession.getBaiduMapNo(): String {
    return getConfig(CONFIG_BAIDU_MAPNO, "©2022 北京百度网讯科技有限公司 - GS(2021)6026号 - 甲测资字11111342")
}

fun UserSession.getGaodeMapNo(): String {
    return getConfig(CONFIG_GAODE_MAPNO, "©2022 高德软件有限公司 GS(2021)6375号 - 甲测资字11111093")
}

fun UserSession.getMapNo(): String {
    // Chooses by the manifest meta-data MAP_NO_TYPE. Only the exact value "gaode" gives the Gaode
    // notice, and any other value or no value gives the Baidu one.
    val mapNoType = MetaDataUtils.getMetaDataInApp("MAP_NO_TYPE")
    return if (mapNoType == MAP_NO_TYPE_GAODE) {
        getGaodeMapNo()
    } else {
        getBaiduMapNo()
    }
}
