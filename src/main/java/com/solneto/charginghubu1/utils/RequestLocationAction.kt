/*
 * Permission-granted action that re-arms first-fix camera movement and requests one fix.
 */
package com.solneto.charginghubu1.utils

/**
 * 标记为首次定位并请求一次定位。
 */
class RequestLocationAction(private val locationManager: LocationManager) : () -> Unit {
    override fun invoke() {
        locationManager.firstFix = true
        locationManager.mLocClient.requestLocation()
    }
}
