/*
 * Returns (str.hashCode() + seed) * multiplier; int overflow wraps silently.
 */
package com.lorriria.sdk.nfc.restricted.data.model;

public abstract class HashCombiner {

    public static int combineHash(String str, int seed, int multiplier) {
        return (str.hashCode() + seed) * multiplier;
    }
}
