/*
 * Adds an addend to a packed Compose color's hash, then multiplies the sum, for chained hash
 * codes.
 */
package ar.com.velnorex.modo.sdks.design_system.accountselectorlambdas;

import androidx.compose.ui.graphics.Color;

public abstract class ColorHasher {
    public static int hashColor(long color, int addend, int multiplier) {
        return (Color.hashCode_impl(color) + addend) * multiplier;
    }
}
