/*
 * Sets up the route-planning screen of the navigation SDK with the screen kept on and its own
 * location and storage permission lists. It adds a banner ad at the bottom of the top layout and
 * moves the zoom and location buttons above it. A touch listener on the start-navigation view
 * sends the press through handleTouch, which can block it when the user lacks the charging-hub
 * feature.
 */
package com.solneto.charginghubu1.gaode

import android.Manifest
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout

import com.amap.api.navi.AmapRouteActivity
import com.amap.api.navi.R
import com.solneto.charginghubu1.vip.FeatureEnum
import com.solneto.xbqad.csj.TTBannerView
import com.solneto.xbqsdk.core.ext.ensureFeature
import com.solneto.xbqsdk.net.constants.SysConfigEnum

import unnamed.UserSession

class NavigationActivity : AmapRouteActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The second array below adds background location to the coarse and fine location
        // permissions of this set.
        needPermissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        needPermissionsForQ = arrayOf(
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // Whatever handleTouch returns decides whether the view still receives this touch.
        findViewById<View>(R.id.navi_sdk_route_select_info_navi)
            .setOnTouchListener { _, event -> handleTouch(this, event) }

        findViewById<RelativeLayout>(R.id.navi_sdk_route_select_top).let { layoutVg: RelativeLayout ->
            val zoom: View? = findViewById(R.id.navi_sdk_autonavi_zoom_and_preview_view)
            val lbsBtn: View? = findViewById(R.id.navi_sdk_lbs_route_lbs_btn)
            // 在底部加入广告条，缩放按钮和路线按钮移到广告条上方
            (TTBannerView(this@NavigationActivity).apply {
                // Full width and pinned to the parent's bottom, so the banner takes the bottom
                // edge of the layout.
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).also {
                    it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                }
                // The rules at 56 and 61 point to this id, so the banner needs its own id before
                // those rules are added.
                id = View.generateViewId()
                layoutVg.addView(this)
            }).also { banner ->
                (zoom?.layoutParams as? RelativeLayout.LayoutParams)?.let {
                    // ABOVE and ALIGN_PARENT_BOTTOM are removed first, because a pin to the bottom
                    // would leave the button overlapping the banner.
                    it.removeRule(RelativeLayout.ABOVE)
                    it.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    it.addRule(RelativeLayout.ABOVE, banner.id)
                }
                (lbsBtn?.layoutParams as? RelativeLayout.LayoutParams)?.let {
                    it.removeRule(RelativeLayout.ABOVE)
                    it.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    it.addRule(RelativeLayout.ABOVE, banner.id)
                }
                banner.loadAd("navigation", this@NavigationActivity)
            }
        }
    }

    companion object {
        fun handleTouch(ctx: NavigationActivity, et: MotionEvent): Boolean {
            // Only the press is checked, so returning true here stops the whole gesture from
            // reaching the button.
            if (et.action == MotionEvent.ACTION_DOWN) {
                val feature = FeatureEnum.CHARGING_HUB.name
                val isCharge = UserSession.getBooleanSysConfig(SysConfigEnum.IS_CHARGE)
                // 功能不可用时交给 ensureFeature 处理，并消费这次触摸
                if (!UserSession.hasFeature(feature) && isCharge) {
                    ensureFeature({
                    }, ctx, "navigation")
                    // When the feature is available or IS_CHARGE is false, false is returned and
                    // the button's own handling runs.
                    return true
                }
            }
            return false
        }
    }
}
