/*
 * Combines a string's hashCode with a previous hash as (hash + previous) times multiplier.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.hash;

public abstract class HashUtils {
    public static int hashCombine(String str, int previousHash, int multiplier) {
        return (str.hashCode() + previousHash) * multiplier;
    }
}
