/*
 * View identifiers as static final int constants, listed in byte order of name, with values rising
 * in the same order from action_km1 at 2131230793 to webviewLayout at 2131231501. Uppercase
 * letters and digits sort before the underscore, and the underscore sorts before lowercase
 * letters, which accounts for several placements below. Java inlines these constants into the
 * classes that read them, so a changed value reaches only code compiled after the change.
 */
package com.solneto.charginghubu1;

public final class R$id {
    /**
     * The action_km constants sort as km1, km10, km2, km5, so their values do not rise with the
     * number in the name: action_km10 is 2131230794 and action_km2 is 2131230795.
     */
    public static final int action_km1 = 2131230793;
    public static final int action_km10 = 2131230794;
    public static final int action_km2 = 2131230795;
    public static final int action_km5 = 2131230796;
    /**
     * address and addressPanel are distinct ids, 2131230807 and 2131230808.
     */
    public static final int address = 2131230807;
    public static final int addressPanel = 2131230808;
    public static final int adview = 2131230809;
    public static final int algin3 = 2131230813;
    public static final int alginImg2 = 2131230814;
    public static final int alginRela = 2131230815;
    /**
     * btNavigation and btnNavigation are two different ids, 2131230860 and 2131230875;
     * btNavigation sorts first because uppercase N has a lower code than lowercase n.
     */
    public static final int btNavigation = 2131230860;
    public static final int btnBack = 2131230864;
    public static final int btnClearKeyword = 2131230865;
    public static final int btnDrivingPolicy = 2131230867;
    public static final int btnGotoHere = 2131230871;
    public static final int btnLike = 2131230873;
    public static final int btnNavigation = 2131230875;
    public static final int btnPanorama = 2131230877;
    public static final int btnRefresh = 2131230879;
    public static final int btnSearch = 2131230882;
    public static final int btnSetting = 2131230885;
    public static final int btnStartNav = 2131230886;
    public static final int btnSwapNode = 2131230888;
    /**
     * btn_location follows every btn name that goes on with an uppercase letter, since the
     * underscore sorts after uppercase letters.
     */
    public static final int btn_location = 2131230893;
    public static final int btn_no = 2131230895;
    public static final int btn_yes = 2131230899;
    public static final int busSegmentList = 2131230900;
    public static final int buttonPanel = 2131230901;
    public static final int changeRadiusPanel = 2131230915;
    public static final int dialogAglin1 = 2131230961;
    public static final int dialogAglin2 = 2131230962;
    public static final int etKeyword = 2131230993;
    public static final int fragmentContainerView = 2131231016;
    public static final int hubBottomInfo = 2131231037;
    /**
     * R$id.icon (2131231038) and R$mipmap.icon (2131623939) share a name but not a value, so a
     * reference has to keep its class qualifier.
     */
    public static final int icon = 2131231038;
    public static final int icon_traffic_status = 2131231041;
    public static final int infoContainer = 2131231062;
    public static final int itemPanel = 2131231066;
    public static final int ivClose = 2131231068;
    public static final int ivMapType = 2131231070;
    public static final int ivZoomIn = 2131231072;
    public static final int ivZoomOut = 2131231073;
    public static final int layout_load_more = 2131231081;
    /**
     * line1, line2 and line3 hold consecutive values, as do the numbered searLineVisible,
     * textDuration and textInfo triples below.
     */
    public static final int line1 = 2131231087;
    public static final int line2 = 2131231088;
    public static final int line3 = 2131231089;
    public static final int llBottomContainer = 2131231095;
    public static final int llZoom = 2131231099;
    public static final int name = 2131231172;
    public static final int oneLineContainer = 2131231201;
    public static final int operationPanel = 2131231202;
    public static final int progress_load_more = 2131231230;
    public static final int recyclerview = 2131231237;
    public static final int refreshLayout = 2131231238;
    public static final int remark = 2131231239;
    public static final int rlBottom = 2131231246;
    public static final int rootSearchHistory = 2131231247;
    public static final int routeChoosePanel = 2131231249;
    public static final int route_body1 = 2131231250;
    public static final int route_body2 = 2131231251;
    public static final int route_title = 2131231252;
    /**
     * searLineVisible1 to searLineVisible3 sort before search because uppercase L comes before
     * lowercase c; search follows at 2131231267.
     */
    public static final int searLineVisible1 = 2131231264;
    public static final int searLineVisible2 = 2131231265;
    public static final int searLineVisible3 = 2131231266;
    public static final int search = 2131231267;
    public static final int searchLineResult1 = 2131231268;
    public static final int searchResult = 2131231269;
    public static final int specialName = 2131231301;
    public static final int tel = 2131231347;
    /**
     * text (2131231348) is a prefix of textDuration1, textInfo1 and text_address, so it sorts
     * before all of them.
     */
    public static final int text = 2131231348;
    public static final int textDuration1 = 2131231350;
    public static final int textDuration2 = 2131231351;
    public static final int textDuration3 = 2131231352;
    public static final int textInfo1 = 2131231354;
    public static final int textInfo2 = 2131231355;
    public static final int textInfo3 = 2131231356;
    /**
     * The text_ names follow the textDuration and textInfo names because the underscore code is
     * higher than that of uppercase letters.
     */
    public static final int text_address = 2131231361;
    public static final int text_info = 2131231362;
    public static final int text_load_more = 2131231366;
    public static final int text_name = 2131231367;
    public static final int text_start = 2131231368;
    public static final int titlebar = 2131231384;
    public static final int top_vip_logo = 2131231393;
    public static final int trafficStatusPanel = 2131231395;
    public static final int tvAddress = 2131231417;
    public static final int tvAmap = 2131231418;
    public static final int tvBaidu = 2131231422;
    public static final int tvCityName = 2131231424;
    public static final int tvClickNo = 2131231425;
    public static final int tvClickYes = 2131231426;
    public static final int tvEndNode = 2131231428;
    public static final int tvMapGaodeNo = 2131231431;
    public static final int tvMapNo = 2131231432;
    public static final int tvMessage = 2131231433;
    public static final int tvName = 2131231434;
    public static final int tvNew = 2131231435;
    public static final int tvPrice = 2131231437;
    public static final int tvRouteDetail = 2131231439;
    public static final int tvStartNode = 2131231440;
    public static final int tvTelephone = 2131231441;
    public static final int tvTencent = 2131231442;
    public static final int tvWorkTime = 2131231447;
    /**
     * typeName sorts after every tv name since y follows v.
     */
    public static final int typeName = 2131231473;
    /**
     * web_layout precedes webviewLayout because the underscore sorts before lowercase v.
     */
    public static final int web_layout = 2131231498;
    public static final int webviewLayout = 2131231501;

    private R$id() {}
}
