package unnamed

import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** What the ad SDK may collect: location and phone state as the user allowed. */
class AdCustomController(
    private val canUseLocation: Boolean,
    private val canUsePhoneState: Boolean,
) : TTCustomController() {
    override fun isCanUseLocation() = canUseLocation
    override fun isCanUsePhoneState() = canUsePhoneState
}

/** Resumes XbqAd.initMediationAdSdk with whether the ad SDK started. */
class AdSdkStartCallback(private val continuation: CancellableContinuation<Boolean>) : TTAdSdk.Callback {
    override fun success() {
        if (continuation.isActive) continuation.resume(true)
    }

    override fun fail(code: Int, msg: String?) {
        if (continuation.isActive) continuation.resume(false)
    }
}

/** Shows a loaded splash ad in the layout and resumes with whether one showed. */
class SplashAdLoadListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val layout: FrameLayout,
) : TTAdNative.CSJSplashAdListener {
    override fun onSplashLoadFail(code: Int, msg: String?) {
        if (continuation.isActive) continuation.resume(false)
    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd) {
        layout.removeAllViews()
        layout.addView(ad.splashView)
        if (continuation.isActive) continuation.resume(true)
    }
}
