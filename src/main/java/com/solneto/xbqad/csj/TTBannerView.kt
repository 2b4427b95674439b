/*
 * A FrameLayout that requests one template-rendered banner ad through TTAdSdk, sizes it to its own
 * width and renders it. loadAd records the position and a weak activity reference, and sets codeId
 * only when AdConfig allows. loadExpressAd is also called from onAttachedToWindow and
 * onSizeChanged, so whichever call comes once codeId is set and width is non-zero starts the
 * request. The loading flag and the mTTAd check allow one request and one ad at a time, and
 * detaching destroys the ad so the next attach fetches a new one.
 */
package com.solneto.xbqad.csj

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import com.blankj.utilcode.util.SizeUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdConfig
import unnamed.Callback
import unnamed.DislikeCallback

/**
 * 穿山甲模板渲染Banner广告视图
 */
class TTBannerView : FrameLayout {
    private var adNative: TTAdNative? = null
    var mTTAd: TTNativeExpressAd? = null
    private var activityRef: WeakReference<Activity>? = null
    /**
     * This default lets the attach and size hooks check isPositionEnabled before loadAd supplies a
     * position.
     */
    private var adPosition: String? = "bannerview"
    private var codeId = ""
    /**
     * This flag is set before a request and cleared on each callback path, so attach or size
     * events during a request do not start a second one.
     */
    private val loading = AtomicBoolean(false)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The TTAdNative is created lazily and cached; while SDK init has not succeeded, this returns
     * null without caching, so a later call tries again.
     */
    private fun getMTTAdNative(): TTAdNative? {
        if (adNative == null) {
            val ttmanager = if (TTAdSdk.isInitSuccess()) {
                TTAdSdk.getAdManager()
            } else null
            adNative = ttmanager?.createAdNative(context)
        }
        return adNative
    }

    fun loadAd(position: String?, activity: Activity) {
        this.adPosition = position
        this.activityRef = WeakReference(activity)
        // If any condition fails, codeId stays empty and every later loadExpressAd call returns
        // without requesting.
        if (AdConfig.adType == "csj"
            && AdConfig.bannerShow
            && AdConfig.appId.isNotEmpty() && AdConfig.bannerCodeId.isNotEmpty()
            && TTAdSdk.isInitSuccess()
            && AdConfig.isPositionEnabled(position)) {
            codeId = AdConfig.bannerCodeId
            loadExpressAd()
        }
    }

    fun loadExpressAd() {
        if (loading.get()) {
            return
        }
        // A zero width means layout has not happened yet; onSizeChanged calls back here once the
        // view has a width.
        if (codeId.isEmpty() || width == 0) return
        if (mTTAd != null) {
            return
        }
        loading.set(true)
        //BannerView容器宽度转换为dp
        val adWidth = SizeUtils.px2dp(width.toFloat())
        // This keeps a 600:90 ratio: a 1080px container at density 3 gives adWidth 360dp and
        // height 90*360/600 = 54dp.
        val height = 90 * adWidth / 600

        //创建广告请求参数AdSlot
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(adWidth, height) //期望模板广告view的size,单位dp
            .setAdLoadType(TTAdLoadType.LOAD) //实时加载
            .build()

        //请求广告，对请求回调的广告作渲染处理
        getMTTAdNative()?.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                Log.e("TTBannerView", "onError: $message")
                loading.set(false)
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                // An empty result clears loading without keeping an ad, so the next attach or size
                // change can retry.
                if (ads == null || ads.size == 0) {
                    loading.set(false)
                    return
                }
                // Detached meanwhile: the ad is dropped here, and the next attach loads a fresh one.
                if (!isAttachedToWindow) {
                    ads[0].destroy()
                    loading.set(false)
                    return
                }
                // Only the first ad is kept, matching setAdCount(1); further loadExpressAd calls
                // return early until detach clears it.
                mTTAd = ads[0]
                mTTAd?.run {
                    setExpressInteractionListener(Callback(this@TTBannerView))
                    // The activity is held weakly, so if it is gone no dislike callback is set.
                    activityRef?.get()?.let {
                        setDislikeCallback(it, DislikeCallback(this@TTBannerView))
                    }
                    render()
                }
                loading.set(false)
                Log.d("TTBannerView", "onNativeExpressAdLoad: load success!")
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (width > 0 && AdConfig.isPositionEnabled(adPosition)) {
            loadExpressAd()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Destroying and nulling the ad lets a later attach pass the mTTAd check and load again.
        mTTAd?.destroy()
        mTTAd = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0) {
            if (AdConfig.isPositionEnabled(adPosition)) {
                loadExpressAd()
            }
        }
    }
}
