/*
 * Folds a double's hash into a running hash as (hash + result) * prime; 0.0 and -0.0 hash
 * differently.
 */
package com.cynorix.main.data.model.installments;

public abstract class InstallmentsHashUtils {

    public static int hashCombine(double piece, int result, int prime) {
        return (Double.hashCode(piece) + result) * prime;
    }
}
