/*
 * Two string identifiers with consecutive values, 2131820599 and 2131820600.
 */
package com.solneto.charginghubu1;

public final class R$string {
    public static final int app_build_time = 2131820599;
    public static final int app_name = 2131820600;

    private R$string() {}
}
