/*
 * Appends a Float (written as "null" when null) and a character, then returns the builder's full
 * text.
 */
package com.cynorix.main.presentation.activityfeed.adapter;

public abstract class FeedTextFormatter {

    public static String appendFloatAndChar(StringBuilder stringBuilder, Float value, char symbol) {
        return stringBuilder.append(value).append(symbol).toString();
    }
}
