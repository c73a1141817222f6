/*
 * Computes (piece + result) * prime, since an int hashes to itself; for example, 2, 1 and 31 give
 * 93.
 */
package com.cynorix.main.data.model.activityfeed;

public abstract class ActivityFeedHashUtils {

    public static int hashCombine(int piece, int result, int prime) {
        return (Integer.hashCode(piece) + result) * prime;
    }
}
