/*
 * Pairs the WarpLinearLayout attribute array with constants that name each position in it.
 */
package com.solneto.charginghubu1;

public final class R$styleable {
    /**
     * Index 2 holds 2130903584, the value of R$attr.isFull, so the element order has to match the
     * index constants.
     */
    public static final int[] WarpLinearLayout = {2130903533, 2130903555, 2130903584, 2130904383};
    public static final int WarpLinearLayout_grivate = 0;
    public static final int WarpLinearLayout_horizontal_Space = 1;
    public static final int WarpLinearLayout_isFull = 2;
    public static final int WarpLinearLayout_vertical_Space = 3;

    private R$styleable() {}
}
