/*
 * Layout identifiers as int constants, in byte order of name, with values rising from
 * activity_favorite at 2131427356 to view_suggestion_list at 2131427500. The seven activity_
 * layouts take the consecutive values 2131427356 to 2131427362.
 */
package com.solneto.charginghubu1;

public final class R$layout {
    public static final int activity_favorite = 2131427356;
    public static final int activity_hub_detail = 2131427357;
    public static final int activity_main = 2131427358;
    public static final int activity_search = 2131427359;
    public static final int activity_setting = 2131427360;
    public static final int activity_web_jiejing = 2131427361;
    public static final int activity_welcome = 2131427362;
    public static final int adapter_search_history = 2131427363;
    public static final int baidu_charging_hub_info = 2131427365;
    public static final int bottom_sheet_navigation = 2131427366;
    public static final int dialog_dhang = 2131427384;
    public static final int dialog_public = 2131427385;
    public static final int dialog_vip_hint = 2131427386;
    /**
     * info_window_charging_hub and info_window_charging_hub_simple are separate layouts with
     * adjacent values; the suffixed one sorts second.
     */
    public static final int info_window_charging_hub = 2131427387;
    public static final int info_window_charging_hub_simple = 2131427388;
    public static final int item_favorite = 2131427398;
    public static final int item_search_dz = 2131427399;
    public static final int item_search_result = 2131427400;
    public static final int local_charging_hub_info = 2131427425;
    public static final int map_operation_buttons = 2131427430;
    /**
     * no_more_data sorts before not_found_address because the underscore precedes t.
     */
    public static final int no_more_data = 2131427475;
    public static final int not_found_address = 2131427476;
    /**
     * route_item (2131427483) and route_view (2131427484) are two layouts whose names differ only
     * after route_.
     */
    public static final int route_item = 2131427483;
    public static final int route_view = 2131427484;
    public static final int view_before_vip = 2131427498;
    public static final int view_load_more_footer = 2131427499;
    public static final int view_suggestion_list = 2131427500;

    private R$layout() {}
}
