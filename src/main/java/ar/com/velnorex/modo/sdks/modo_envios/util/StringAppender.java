/*
 * Appends the data and then the separator to the given builder, changing the builder, and returns
 * all of its text. For example, a builder holding "x" with data "a" and ',' returns "xa,".
 */
package ar.com.velnorex.modo.sdks.modo_envios.util;

public abstract class StringAppender {
    public static String appendWithSeparator(StringBuilder stringBuilder, String data, char separator){
        return stringBuilder.append(data).append(separator).toString();
    }
}
