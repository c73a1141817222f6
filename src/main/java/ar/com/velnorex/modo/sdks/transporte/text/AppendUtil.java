/*
 * Appends a string and then one character to the builder, returning all of its content.
 */
package ar.com.velnorex.modo.sdks.transporte.text;

public abstract class AppendUtil {
    public static String appendChar(StringBuilder sb, String str, char c) {
        sb.append(str).append(c);
        return sb.toString();
    }
}
