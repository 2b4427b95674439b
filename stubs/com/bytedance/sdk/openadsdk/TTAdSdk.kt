// Stand-in for the CSJ (Pangle) ad SDK (not served by any registry): it never becomes ready, so
// start() reports failure and no splash or banner ad is ever loaded.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.content.Context
import android.view.View

object TTAdSdk {
    interface Callback {
        fun success()
        fun fail(code: Int, msg: String?)
    }

    fun isSdkReady() = false

    fun isInitSuccess() = false

    fun init(context: Context, config: TTAdConfig) {}

    fun start(callback: Callback) {
        // The failure is reported synchronously inside start, before start returns, whereas the
        // real SDK reports the result of starting up through the callback.
        callback.fail(-1, "no ad SDK in this build")
    }

    fun getAdManager(): TTAdManager = TTAdManager()
}

class TTAdManager {
    fun createAdNative(context: Context): TTAdNative = TTAdNative()
}

/** Loads nothing: every request fails at once. */
class TTAdNative {
    interface NativeExpressAdListener {
        fun onError(code: Int, message: String?)
        fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?)
    }

    interface CSJSplashAdListener {
        fun onSplashLoadFail(code: Int, msg: String?)
        fun onSplashRenderSuccess(ad: CSJSplashAd)
    }

    fun loadBannerExpressAd(slot: AdSlot, listener: NativeExpressAdListener) {
        listener.onError(-1, "no ad")
    }

    /**
     * The timeout is ignored, and the failure is reported before the call returns.
     */
    fun loadSplashAd(slot: AdSlot, listener: CSJSplashAdListener, timeout: Int) {
        listener.onSplashLoadFail(-1, "no ad")
    }
}

class CSJSplashAd(val splashView: View)

class TTNativeExpressAd {
    interface ExpressAdInteractionListener {
        fun onRenderSuccess(view: View, width: Float, height: Float)
        fun onRenderFail(view: View?, msg: String?, code: Int)
    }

    private var listener: ExpressAdInteractionListener? = null

    fun setExpressInteractionListener(listener: ExpressAdInteractionListener) {
        this.listener = listener
    }

    fun setDislikeCallback(activity: Activity, callback: TTAdDislike.DislikeInteractionCallback) {}

    fun render() {
        // The failure is reported with a null view, and a render with no listener set does
        // nothing.
        listener?.onRenderFail(null, "no ad", -1)
    }

    fun destroy() {}
}

object TTAdDislike {
    interface DislikeInteractionCallback {
        fun onSelected(position: Int, value: String?, enforce: Boolean)
        fun onCancel()
    }
}

enum class TTAdLoadType { LOAD, PRELOAD }

class AdSlot private constructor(val codeId: String) {
    class Builder {
        private var codeId = ""
        fun setCodeId(codeId: String) = apply { this.codeId = codeId }
        fun setSupportDeepLink(support: Boolean) = this
        fun setAdCount(count: Int) = this
        fun setExpressViewAcceptedSize(width: Int, height: Int) = this
        fun setImageAcceptedSize(width: Int, height: Int) = this
        fun setAdLoadType(type: TTAdLoadType) = this
        fun build() = AdSlot(codeId)
    }
}

/** What the app lets the SDK collect; the stand-in collects nothing. */
abstract class TTCustomController {
    open fun isCanUseLocation() = false
    open fun isCanUsePhoneState() = false
}

class TTAdConfig private constructor(val appId: String) {
    class Builder {
        private var appId = ""
        fun appId(appId: String) = apply { this.appId = appId }
        fun appName(name: String) = this
        fun useMediation(use: Boolean) = this
        fun allowShowNotify(allow: Boolean) = this
        fun themeStatus(status: Int) = this
        fun supportMultiProcess(support: Boolean) = this
        fun customController(controller: TTCustomController) = this
        fun build() = TTAdConfig(appId)
    }
}
