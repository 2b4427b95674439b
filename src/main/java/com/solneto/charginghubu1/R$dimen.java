/*
 * Four dimension identifiers with consecutive values, 2131099792 through 2131099795, in the same
 * order as their names.
 */
package com.solneto.charginghubu1;

public final class R$dimen {
    public static final int during_setting_btn_bottom_line_margin = 2131099792;
    public static final int during_setting_btn_height = 2131099793;
    public static final int during_setting_btn_title_bottom_margin = 2131099794;
    public static final int during_setting_btn_title_top_margin = 2131099795;

    private R$dimen() {}
}
