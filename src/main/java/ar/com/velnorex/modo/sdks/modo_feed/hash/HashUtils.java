/*
 * Combines a string's hashCode with a previous hash as (hash + previous) times factor.
 */
package ar.com.velnorex.modo.sdks.modo_feed.hash;

public abstract class HashUtils {
    public static int hashCombine(String hashCode, int previousHash, int modValue) {
        return (hashCode.hashCode() + previousHash) * modValue;
    }
}
