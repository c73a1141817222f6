/*
 * Appends s and c and returns the builder's whole text: "ab" plus "c", 'd' gives "abcd".
 */
package com.lorriria.sdk.nfc;

public abstract class StringBuilders {
    public static String appendChar(StringBuilder stringBuilder, String s, char c) {
        stringBuilder.append(s);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }
}
