/*
 * Appends a packed Compose color's text form and then a suffix, returning the same builder for
 * chaining.
 */
package ar.com.velnorex.modo.sdks.design_system.accountselectorlambdas;

import androidx.compose.ui.graphics.Color;

public abstract class ColorStringBuilder {
    public static StringBuilder appendColor(long color, StringBuilder builder, String suffix) {
        return builder.append(Color.toString_impl(color)).append(suffix);
    }
}
