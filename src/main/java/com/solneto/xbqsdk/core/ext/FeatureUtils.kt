/*
 * Gates a feature behind a per-feature free-use allowance when charging is on. While the stored
 * count for featureKey is below the free trial limit, it raises the count, saves it and runs
 * callback. Otherwise it passes ensureFeatureAction with "CHARGING_HUB" to
 * CommonUtils.withActivity. With charging off, callback runs directly.
 */
package com.solneto.xbqsdk.core.ext

import android.app.Activity
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import unnamed.CommonUtils
import unnamed.FileCache
import unnamed.UserSession

fun ensureFeature(callback: () -> Unit, activity: Activity, featureKey: String) {
    val hassendlimit = SysConfigEnum.FREE_TRIALS
    val sendlimit = UserSession.getSysConfig(hassendlimit).toInt()
    val isCharge = UserSession.getBooleanSysConfig(SysConfigEnum.IS_CHARGE)
    if (isCharge) {
        // free uses are counted per feature key in the storage repository
        val had = sendlimit > 0 && run {
            val key = "use_amount${featureKey}"
            val repository = FileCache.storageRepository
            var used: Any = 0
            try {
                repository.load()
                repository.cache[key]?.let { used = it }
            } catch (e: Exception) {
            }
            // Gson reads stored numbers as Double, hence the cast to Number; a failed load leaves
            // the count at 0.
            val count = (used as Number).toInt()
            (count < sendlimit).also { b ->
                if (b) {
                    synchronized(repository) {
                        repository.cache[key] = count + 1
                        repository.save()
                    }
                }
            }
        }
        if (!had) {
            CommonUtils.withActivity(
                activity,
                ensureFeatureAction("CHARGING_HUB", callback, activity, featureKey)
            )
        } else {
            callback()
        }
    } else {
        callback()
    }
}
