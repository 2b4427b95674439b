// Stand-in for the AMap navigation SDK's location fix (not served by any registry).
package com.amap.api.navi.model

class AMapNaviLocation(val latitude: Double, val longitude: Double)
