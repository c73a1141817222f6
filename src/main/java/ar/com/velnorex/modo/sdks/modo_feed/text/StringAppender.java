/*
 * Appends a string and one character to the given builder, which is changed in place, and returns
 * its full contents.
 */
package ar.com.velnorex.modo.sdks.modo_feed.text;

public abstract class StringAppender {
    public static String appendWithChar(StringBuilder stringBuilder, String str, char character) {
        return stringBuilder.append(str).append(character).toString();
    }
}
