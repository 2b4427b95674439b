/*
 * Style identifiers as int constants in byte order of name, so every style whose name starts with
 * an uppercase letter comes before activity_slide_in_left and dialogTranslationStyle.
 */
package com.solneto.charginghubu1;

public final class R$style {
    public static final int Bubble_TextAppearance_Dark = 2131886353;
    public static final int Bubble_TextAppearance_Light = 2131886354;
    public static final int ClusterIcon_TextAppearance = 2131886359;
    public static final int NavCommonListItemTipsText = 2131886395;
    public static final int NavCommonListItemTitleText = 2131886396;
    public static final int NavSettingDuringBtnText = 2131886397;
    public static final int NavSettingDuringDivider = 2131886398;
    /**
     * Theme_ChargingHubU1 is a prefix of the next two names, so it sorts first; the three take the
     * values 2131886622 to 2131886624.
     */
    public static final int Theme_ChargingHubU1 = 2131886622;
    public static final int Theme_ChargingHubU1_LightStatusBar = 2131886623;
    public static final int Theme_ChargingHubU1_TranslucentStatus = 2131886624;
    public static final int WarpLinearLayoutDefault = 2131886811;
    public static final int activity_slide_in_left = 2131887179;
    public static final int dialogTranslationStyle = 2131887182;

    private R$style() {}
}
