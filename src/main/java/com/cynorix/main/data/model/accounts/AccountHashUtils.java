/*
 * Folds a string's hash into a running hash as (hash + result) * prime; for example, "a", 0 and 31
 * give 97 * 31 = 3007.
 */
package com.cynorix.main.data.model.accounts;

import androidx.annotation.NonNull;

public abstract class AccountHashUtils {

    public static int hashCombine(@NonNull String piece, int result, int prime) {
        return (piece.hashCode() + result) * prime;
    }
}
