/*
 * Integer.hashCode(value) is the value itself, so (5, 1, 31) returns 186.
 */
package com.lorriria.sdk.nfc.restricted.data.model.installments;

public abstract class InstallmentHashCombiner {
    public static int combineHash(int value, int seed, int multiplier) {
        return (Integer.hashCode(value) + seed) * multiplier;
    }
}
