// Stand-in for the AMap navigation SDK's resource ids (not served by any registry).
package com.amap.api.navi

object R {
    object id {
        const val navi_sdk_route_select_top = 0x0a000001
        const val navi_sdk_route_select_info_navi = 0x0a000002
        const val navi_sdk_autonavi_zoom_and_preview_view = 0x0a000003
        const val navi_sdk_lbs_route_lbs_btn = 0x0a000004
    }
}
