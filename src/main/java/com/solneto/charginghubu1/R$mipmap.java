/*
 * Single mipmap identifier, icon, whose value differs from that of the view id R$id.icon.
 */
package com.solneto.charginghubu1;

public final class R$mipmap {
    public static final int icon = 2131623939;

    private R$mipmap() {}
}
