/*
 * Mixes a string's hash into a running hash: seed "a" (hash 97), hash 3, multiplier 31 gives 100 ×
 * 31 = 3100.
 */
package ar.com.velnorex.modo.sdks.core.coroutines;

public abstract class HashCombiner {

    public static int hashCombine(String seed, int hashCode, int multiplier) {
        return (hashCode + seed.hashCode()) * multiplier;
    }
}
