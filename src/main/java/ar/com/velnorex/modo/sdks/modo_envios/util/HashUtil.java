/*
 * Folds a string's hashCode into a running hash as (hash + data.hashCode()) * multiplier, and int
 * overflow wraps around. For example, hash 1, data "a" (hashCode 97) and multiplier 31 give 3038.
 */
package ar.com.velnorex.modo.sdks.modo_envios.util;

public abstract class HashUtil {
    public static int hashCombine(String data, int hash, int multiplier) {
        return ((hash + data.hashCode()) * multiplier);
    }
}
