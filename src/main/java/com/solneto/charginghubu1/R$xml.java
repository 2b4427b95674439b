/*
 * Two XML resource identifiers with consecutive values and no instances.
 */
package com.solneto.charginghubu1;

public final class R$xml {
    public static final int backup_rules = 2132017152;
    public static final int data_extraction_rules = 2132017153;

    private R$xml() {}
}
