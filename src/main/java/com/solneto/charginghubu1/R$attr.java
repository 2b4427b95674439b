/*
 * Holds four attribute identifiers; the same four values, in this order, make up
 * R$styleable.WarpLinearLayout.
 */
package com.solneto.charginghubu1;

public final class R$attr {
    public static final int grivate = 2130903533;
    public static final int horizontal_Space = 2130903555;
    public static final int isFull = 2130903584;
    public static final int vertical_Space = 2130904383;

    private R$attr() {}
}
