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
     * Defaults to false, so showKpAd returns false until this is set.
     */
    var kpEnabled = false

    const val TIMEOUT_MS = 5000
    const val TAG = "xbqad"

    suspend fun initMediationAdSdk(
        activity: WelcomeActivity, adConfig: Map<String, String>
    ): Boolean {
        return suspendCancellableCoroutine { n ->
            if (TTAdSdk.isSdkReady()) {
                n.resume(true)
            } else {
                val list = mutableListOf<List<String>>()
                // Splits on ASCII or full-width commas, e.g. "a=1，b=2,c" yields a=1 and b=2.
                val list2 = (adConfig["ad_config"] ?: "").split(",", "，")
                for (word in list2) {
                    list.add(word.split("="))
                }
                val validList = mutableListOf<List<String>>()
                for (item in list) {
                    // Entries without '=' or with more than one '=' are dropped.
                    if (item.size == 2) {
                        validList.add(item)
                    }
                }
                // Pairs are merged into the shared map; later duplicate keys overwrite earlier
                // ones, and nothing is removed.
                val map = AdConfig.configMap
                for (m in validList) {
                    map[m[0]] = m[1]
                }

                // Missing keys fall back to "csj" for the type and to empty strings for the
                // others.
                AdConfig.adType = map["type"] as String? ?: "csj"
                AdConfig.appId = map["app"] as String? ?: ""
                AdConfig.kpCodeId = map["kp"] as String? ?: ""
                AdConfig.bannerCodeId = map["banner"] as String? ?: ""
                val tp = map["tp"] as String?
                val cp = map["cp"] as String?
                val jlsp = map["jlsp"] as String?
                val xxl = map["xxl"] as String?

                val list3 = mutableListOf<List<String>>()
                val list4 = (adConfig["ad_show_config"] ?: "").split(",", "，")
                for (word in list4) {
                    list3.add(word.split("="))
                }
                val validList2 = mutableListOf<List<String>>()
                for (item in list3) {
                    if (item.size == 2) {
                        validList2.add(item)
                    }
                }
                val map2 = AdConfig.showConfigMap
                for (m in validList2) {
                    // Only the exact value "1" counts as true, so "true" or "01" becomes false.
                    map2[m[0]] = "1" == m[1]
                }

                // A missing kp or banner key means that ad is not shown.
                AdConfig.kpShow = map2["kp"] as Boolean? ?: false
                AdConfig.bannerShow = map2["banner"] as Boolean? ?: false
                map2["tp"]
                map2["cp"]
                map2["jlsp"]
                map2["xxl"]
                map2["hp"]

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
                    // init must come before start.
                    TTAdSdk.init(this, ttAdConfig)
                }
                TTAdSdk.start(AdSdkStartCallback(n))
                // Cancellation runs no cleanup here.
                n.invokeOnCancellation {}
            }
        }
    }

    suspend fun showKpAd(
        activity: WelcomeActivity,
        layout: FrameLayout,
    ): Boolean {
        // Up to three attempts. If any config check fails, every attempt resumes false at once.
        // With TIMEOUT_MS per load, three timeouts take about 15 s.
        repeat(3) { times ->
            Log.d(TAG, "showKpAd times: $times")
            // Requested size is the layout's current width and height, which is 0 before layout.
            suspendCancellableCoroutine<Boolean> { n ->
                if (!kpEnabled || !AdConfig.kpShow || AdConfig.appId.isEmpty() || AdConfig.kpCodeId.isEmpty()) {
                    n.resume(false)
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
                        SplashAdLoadListener(n, layout),
                        TIMEOUT_MS
                    )
                    n.invokeOnCancellation {
                        Log.d(TAG, "showKpAdInternal onCancel")
                    }
                }
            }.apply {
                if (this) {
                    // repeat is inline, so this returns from showKpAd on the first success.
                    return true
                }
            }
        }
        return false
    }
}
