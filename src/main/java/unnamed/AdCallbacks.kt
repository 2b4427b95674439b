package unnamed

import android.view.View
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.solneto.xbqad.csj.TTBannerView

/** Shows a rendered banner ad in its view. */
class Callback(private val banner: TTBannerView) : TTNativeExpressAd.ExpressAdInteractionListener {
    override fun onRenderSuccess(view: View, width: Float, height: Float) {
        banner.removeAllViews()
        banner.addView(view)
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        banner.removeAllViews()
    }
}

/** The user closed the ad: the banner empties. */
class DislikeCallback(private val banner: TTBannerView) : TTAdDislike.DislikeInteractionCallback {
    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
        banner.removeAllViews()
    }

    override fun onCancel() {}
}
