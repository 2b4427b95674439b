/*
 * Color resource identifiers as int constants, listed in byte order of name with values rising in
 * that order, so bg has the smallest value, 2131034145, and white the largest, 2131034963.
 */
package com.solneto.charginghubu1;

public final class R$color {
    public static final int bg = 2131034145;
    public static final int black = 2131034146;
    public static final int bnav_setting_btn_text_selector = 2131034171;
    public static final int c_1344b5 = 2131034180;
    public static final int c_142133 = 2131034181;
    public static final int c_27bb89 = 2131034182;
    public static final int c_333333 = 2131034183;
    public static final int c_999999 = 2131034184;
    public static final int c_dfe8ff = 2131034185;
    public static final int color_bg = 2131034191;
    public static final int ffe0e9fe = 2131034274;
    public static final int greys2 = 2131034320;
    /**
     * mapno and mapno_background are separate constants with adjacent values; the longer name
     * sorts right after its prefix.
     */
    public static final int mapno = 2131034670;
    public static final int mapno_background = 2131034671;
    public static final int white = 2131034963;

    private R$color() {}
}
