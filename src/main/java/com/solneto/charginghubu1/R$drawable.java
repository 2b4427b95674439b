/*
 * Drawable resource identifiers held as static final int constants, which Java inlines into every
 * class that reads them, so a changed value here reaches only code compiled after the change.
 * Constants are listed in byte order of name, and their values rise in the same order. Digits and
 * underscores sort by character code, so native_icon2 (2131165515) comes before native_icon_1
 * (2131165516). The private constructor leaves the class with no instances.
 */
package com.solneto.charginghubu1;

public final class R$drawable {
    /**
     * bg_f7_no5 has the smallest value in this class, 2131165330, and zijia_s at the end has the
     * largest, 2131165669.
     */
    public static final int bg_f7_no5 = 2131165330;
    public static final int bg_infowindow = 2131165331;
    public static final int bg_main_gradient = 2131165332;
    public static final int bg_main_gradient_195 = 2131165333;
    /**
     * bg_route_item, bg_route_item_body and bg_route_item_selected, then the two title names, hold
     * five consecutive values from 2131165334 to 2131165338. Each selected name is a separate
     * constant from its plain one.
     */
    public static final int bg_route_item = 2131165334;
    public static final int bg_route_item_body = 2131165335;
    public static final int bg_route_item_selected = 2131165336;
    public static final int bg_route_item_title = 2131165337;
    public static final int bg_route_item_title_selected = 2131165338;
    public static final int bnav_setting_btn_bg_selector = 2131165339;
    public static final int bnav_setting_during_divider_medium = 2131165340;
    public static final int bnav_shape_du = 2131165341;
    public static final int bnav_tab_background = 2131165342;
    public static final int bor_8 = 2131165343;
    /**
     * btn_009cf9 and btn_009cf9222 are two distinct constants, 2131165344 and 2131165345; the
     * longer name sorts right after its prefix.
     */
    public static final int btn_009cf9 = 2131165344;
    public static final int btn_009cf9222 = 2131165345;
    /**
     * buxing_n and buxing_s take adjacent values, 2131165368 and 2131165369; gongjiao and zijia
     * below follow the same _n then _s pairing.
     */
    public static final int buxing_n = 2131165368;
    public static final int buxing_s = 2131165369;
    public static final int close_cha_dialog = 2131165370;
    public static final int delete_icon2 = 2131165371;
    public static final int details_algi_icon = 2131165377;
    public static final int dialog_top_coll = 2131165378;
    /**
     * The dir constants are dir1 to dir11, dir13, dir14 and dir16, fourteen in all. They sort by
     * character, not by number, so dir10 to dir16 fall between dir1 and dir2. For example, dir1
     * (2131165379) plus one gives dir10 (2131165380), not dir2, and dir2 (2131165385) is larger
     * than dir16 (2131165384). Code that picks one of these by number has to go through the names
     * rather than value arithmetic.
     */
    public static final int dir1 = 2131165379;
    public static final int dir10 = 2131165380;
    public static final int dir11 = 2131165381;
    public static final int dir13 = 2131165382;
    public static final int dir14 = 2131165383;
    public static final int dir16 = 2131165384;
    public static final int dir2 = 2131165385;
    public static final int dir3 = 2131165386;
    public static final int dir4 = 2131165387;
    public static final int dir5 = 2131165388;
    public static final int dir6 = 2131165389;
    public static final int dir7 = 2131165390;
    public static final int dir8 = 2131165391;
    public static final int dir9 = 2131165392;
    public static final int divider_choose_map = 2131165393;
    public static final int divider_linear_4 = 2131165394;
    public static final int divider_linear_8 = 2131165395;
    public static final int dot_line = 2131165396;
    public static final int edit_clear = 2131165397;
    public static final int edittext_search = 2131165400;
    /**
     * end sits among the e names; start lies with the s names at 2131165598.
     */
    public static final int end = 2131165401;
    public static final int gongjiao_n = 2131165402;
    public static final int gongjiao_s = 2131165403;
    public static final int ic_arrow_down_filling = 2131165404;
    public static final int ic_arrow_left_bold = 2131165405;
    public static final int ic_arrow_left_bold_24 = 2131165406;
    public static final int ic_charging_hub = 2131165407;
    public static final int ic_clear_keyword = 2131165408;
    public static final int ic_current_position = 2131165410;
    public static final int ic_delete = 2131165411;
    public static final int ic_end_node = 2131165412;
    /**
     * ic_favorite_fill and ic_favorite_outline hold adjacent values, 2131165413 and 2131165414,
     * and ic_favorite_setting follows at 2131165415.
     */
    public static final int ic_favorite_fill = 2131165413;
    public static final int ic_favorite_outline = 2131165414;
    public static final int ic_favorite_setting = 2131165415;
    public static final int ic_gotohere = 2131165416;
    public static final int ic_map_navi_24 = 2131165421;
    public static final int ic_map_tuceng = 2131165422;
    public static final int ic_middle_node = 2131165423;
    public static final int ic_pianhao = 2131165429;
    public static final int ic_refresh = 2131165430;
    public static final int ic_search = 2131165431;
    public static final int ic_search_change = 2131165432;
    public static final int ic_setting_filling = 2131165433;
    public static final int ic_start_node = 2131165434;
    public static final int ic_swap_node = 2131165435;
    /**
     * ic_traffic_status and ic_traffic_status_disabled are separate constants; the suffixed name
     * sorts right after the plain one, 2131165436 then 2131165437.
     */
    public static final int ic_traffic_status = 2131165436;
    public static final int ic_traffic_status_disabled = 2131165437;
    /**
     * The zoom pair uses 2131165438 for ic_zoom_in_dark and 2131165439 for ic_zoom_out_dark.
     */
    public static final int ic_zoom_in_dark = 2131165438;
    public static final int ic_zoom_out_dark = 2131165439;
    public static final int icon_empty = 2131165440;
    public static final int icon_en = 2131165441;
    public static final int icon_location = 2131165442;
    public static final int icon_search2_itemleft = 2131165443;
    public static final int icon_st = 2131165444;
    public static final int icon_vip = 2131165445;
    public static final int imgs_algin_text = 2131165446;
    public static final int line_changes = 2131165447;
    public static final int line_cl = 2131165448;
    public static final int line_company_icon = 2131165449;
    public static final int line_home_icon = 2131165450;
    public static final int line_leftalgi2 = 2131165451;
    public static final int line_top_icon3 = 2131165452;
    public static final int line_walk_icon = 2131165453;
    /**
     * location_charging_hub_focus sorts before location_charging_hub_normal, so focus has the
     * lower value, 2131165456 against 2131165457.
     */
    public static final int location_charging_hub_focus = 2131165456;
    public static final int location_charging_hub_normal = 2131165457;
    public static final int logo_dialog_vip = 2131165458;
    public static final int mapno_bg = 2131165467;
    /**
     * native_icon2 sorts before native_icon_1 and native_icon_2 because the character 2 has a
     * lower code than the underscore.
     */
    public static final int native_icon2 = 2131165515;
    public static final int native_icon_1 = 2131165516;
    public static final int native_icon_2 = 2131165517;
    public static final int nav_settings_divider_line = 2131165518;
    public static final int nav_settings_middle_selector = 2131165519;
    public static final int nav_settings_multiline_middle_normal = 2131165520;
    public static final int nav_settings_multiline_middle_pressed = 2131165521;
    /**
     * nodata_history and nodate_search differ in one letter of the stem; a comes before e, which
     * gives 2131165523 and 2131165524.
     */
    public static final int nodata_history = 2131165523;
    public static final int nodate_search = 2131165524;
    public static final int oval_background = 2131165537;
    public static final int oval_blue_top10 = 2131165538;
    public static final int oval_grey = 2131165539;
    public static final int oval_orange_selector25 = 2131165540;
    public static final int oval_primary_selector25 = 2131165541;
    public static final int oval_white10 = 2131165542;
    public static final int panorama = 2131165543;
    public static final int primary_bg = 2131165544;
    public static final int return_black = 2131165592;
    public static final int setting_collectedlist = 2131165595;
    public static final int setting_sdkshare = 2131165596;
    public static final int start = 2131165598;
    public static final int subway_end_bg = 2131165599;
    public static final int subway_start_bg = 2131165600;
    public static final int translucence_round_background = 2131165604;
    public static final int user_line_icon5 = 2131165623;
    public static final int white_12 = 2131165625;
    public static final int white_positionbus = 2131165626;
    public static final int white_top_24 = 2131165627;
    public static final int zijia_n = 2131165668;
    public static final int zijia_s = 2131165669;

    private R$drawable() {}
}
