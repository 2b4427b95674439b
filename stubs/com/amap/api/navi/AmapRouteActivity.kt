// Stand-in for the AMap navigation SDK's route page (not served by any registry): it lays out the
// views the app looks up (ids in com.amap.api.navi.R) and shows the route's start and end.
package com.amap.api.navi

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

open class AmapRouteActivity : AppCompatActivity() {
    var needPermissions: Array<String> = emptyArray()
    var needPermissionsForQ: Array<String> = emptyArray()

    /** The route this page was started with. */
    lateinit var naviParams: AmapNaviParams
        private set

    /**
     * The SDK's route page plans and draws routes; this one only builds a fixed layout, and its
     * buttons have no click handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        naviParams = intent.getSerializableExtra(EXTRA_PARAMS) as? AmapNaviParams ?: AmapNaviParams()
        val root = RelativeLayout(this).apply { id = R.id.navi_sdk_route_select_top }
        val wrap = RelativeLayout.LayoutParams.WRAP_CONTENT
        root.addView(TextView(this).apply {
            text = "起点：${naviParams.start?.name ?: ""}\n终点：${naviParams.end?.name ?: ""}"
            textSize = 18f
            setPadding(48, 48, 48, 48)
        }, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, wrap))
        root.addView(Button(this).apply {
            id = R.id.navi_sdk_autonavi_zoom_and_preview_view
            text = "全览"
        }, RelativeLayout.LayoutParams(wrap, wrap).apply {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            addRule(RelativeLayout.ALIGN_PARENT_END)
        })
        root.addView(Button(this).apply {
            id = R.id.navi_sdk_lbs_route_lbs_btn
            text = "定位"
        }, RelativeLayout.LayoutParams(wrap, wrap).apply {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            addRule(RelativeLayout.ALIGN_PARENT_START)
        })
        root.addView(Button(this).apply {
            id = R.id.navi_sdk_route_select_info_navi
            text = "开始导航"
            gravity = Gravity.CENTER
        }, RelativeLayout.LayoutParams(wrap, wrap).apply { addRule(RelativeLayout.CENTER_IN_PARENT) })
        setContentView(root)
    }

    companion object {
        const val EXTRA_PARAMS = "params"
    }
}
