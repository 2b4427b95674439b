/*
 * Turns remote ad settings into shared AdConfig values, starts TTAdSdk and loads splash ads into a
 * layout. showKpAd depends on initMediationAdSdk having filled appId, kpCodeId and kpShow, and
 * also on kpEnabled being true. Each method suspends around a callback-based SDK call. The
 * callback objects receive the continuation and must resume it to end the suspension.
 */
package com.solneto.xbqad

import android.util.Log
import android.widget.FrameLayout

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.solneto.charginghubu1.WelcomeActivity

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

import unnamed.AdConfig
import unnamed.AdCustomController
import unnamed.AdSdkStartCallback
import unnamed.SplashAdLoadListener

object XbqAd {

    /**
     * While this is false, no splash ad is loaded and every attempt resumes with false.
     */
    var kpEnabled = false

    const val TIMEOUT_MS = 5000
    const val TAG = "xbqad"

    suspend fun initMediationAdSdk(
        activity: WelcomeActivity, adConfig: Map<String, String>
    ): Boolean {
        return suspendCancellableCoroutine { continuation ->
            if (TTAdSdk.isSdkReady()) {
                continuation.resume(true)
            } else {
                val configPairs = mutableListOf<List<String>>()
                // Splits on both ASCII and full-width commas, so "type=csj，kp=1" gives two words.
                // An absent key gives one empty word, which is dropped below.
                val configWords = (adConfig["ad_config"] ?: "").split(",", "，")
                for (word in configWords) {
                    configPairs.add(word.split("="))
                }
                val validList = mutableListOf<List<String>>()
                for (item in configPairs) {
                    // Only exact key=value pairs pass; words such as "kp" or "a=b=c" are ignored.
                    if (item.size == 2) {
                        validList.add(item)
                    }
                }
                val configMap = AdConfig.configMap
                for (m in validList) {
                    // A repeated key keeps its last value, and entries merge into the shared map.
                    configMap[m[0]] = m[1]
                }

                // Missing keys fall back to csj or to an empty string. An empty app or kp value
                // makes showKpAd return false.
                AdConfig.adType = configMap["type"] ?: "csj"
                AdConfig.appId = configMap["app"] ?: ""
                AdConfig.kpCodeId = configMap["kp"] ?: ""
                AdConfig.bannerCodeId = configMap["banner"] ?: ""

                val showPairs = mutableListOf<List<String>>()
                val showWords = (adConfig["ad_show_config"] ?: "").split(",", "，")
                for (word in showWords) {
                    showPairs.add(word.split("="))
                }
                val validShowList = mutableListOf<List<String>>()
                for (item in showPairs) {
                    if (item.size == 2) {
                        validShowList.add(item)
                    }
                }
                val showConfigMap = AdConfig.showConfigMap
                for (m in validShowList) {
                    // Only the exact value "1" counts as shown; "true" and "0" both give false.
                    showConfigMap[m[0]] = "1" == m[1]
                }

                AdConfig.kpShow = showConfigMap["kp"] ?: false
                AdConfig.bannerShow = showConfigMap["banner"] ?: false

                activity.applicationContext.run {
                    val ttAdConfig = TTAdConfig.Builder()
                        .appId(AdConfig.appId)
                        .appName(applicationInfo.loadLabel(packageManager).toString())
                        .useMediation(false)
                        .allowShowNotify(true)
                        .themeStatus(0)
                        .supportMultiProcess(false)
                        // 隐私权限设置
                        .customController(AdCustomController(true, false))
                        .build()
                    TTAdSdk.init(this, ttAdConfig)
                }
                // The suspension ends only when the start callback resumes the continuation or the
                // coroutine is cancelled.
                TTAdSdk.start(AdSdkStartCallback(continuation))
                continuation.invokeOnCancellation {}
            }
        }
    }

    suspend fun showKpAd(
        activity: WelcomeActivity,
        layout: FrameLayout,
    ): Boolean {
        // Makes up to three attempts and returns true at the first success. With ads disabled,
        // each attempt resumes false at once and the loop ends in false.
        repeat(3) { times ->
            Log.d(TAG, "showKpAd times: $times")
            suspendCancellableCoroutine<Boolean> { continuation ->
                if (!kpEnabled || !AdConfig.kpShow || AdConfig.appId.isEmpty() || AdConfig.kpCodeId.isEmpty()) {
                    continuation.resume(false)
                } else {
                    // 创建开屏广告请求参数
                    val adSlot = AdSlot.Builder()
                        .setCodeId(AdConfig.kpCodeId)
                        .setImageAcceptedSize(layout.width, layout.height)
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .setAdCount(1)
                        .build()
                    val adNative = TTAdSdk.getAdManager().createAdNative(activity)
                    adNative.loadSplashAd(
                        adSlot,
                        SplashAdLoadListener(continuation, layout),
                        TIMEOUT_MS
                    )
                    continuation.invokeOnCancellation {
                        Log.d(TAG, "showKpAdInternal onCancel")
                    }
                }
            }.apply {
                if (this) {
                    return true
                }
            }
        }
        return false
    }
}
