/*
 * Adds an addend to a string's hash, then multiplies; a null value throws.
 */
package ar.com.velnorex.modo.sdks.design_system.amountrow;

public abstract class StringHasher {
    public static int hashString(String value, int addend, int multiplier) {
        return (value.hashCode() + addend) * multiplier;
    }
}
