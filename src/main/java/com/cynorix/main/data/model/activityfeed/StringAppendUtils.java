/*
 * Appends extra and then the delimiter to sb, changes sb, and returns its full text; for example,
 * "a", "b" and ',' give "ab,".
 */
package com.cynorix.main.data.model.activityfeed;

import androidx.annotation.NonNull;

public abstract class StringAppendUtils {

    public static String appendChar(@NonNull StringBuilder sb, @NonNull String extra, char delimiter) {
        return sb.append(extra).append(delimiter).toString();
    }
}
