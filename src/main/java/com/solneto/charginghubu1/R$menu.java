/*
 * One menu identifier; the private constructor leaves the class with no instances.
 */
package com.solneto.charginghubu1;

public final class R$menu {
    public static final int menu_radius = 2131558400;

    private R$menu() {}
}
