/*
 * Animation resource identifiers, each a static final int that Java inlines into the code reading
 * it.
 */
package com.solneto.charginghubu1;

public final class R$anim {
    public static final int ani_show_route_view = 2130771980;
    public static final int slide_in_from_bottom = 2130772052;
    public static final int slide_out_to_bottom = 2130772059;

    private R$anim() {}
}
