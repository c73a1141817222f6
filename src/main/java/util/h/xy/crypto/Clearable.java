/*
 * Single-method contract for objects that can discard the secret state they hold.
 */
package util.h.xy.crypto;

public interface Clearable {
    void clear();
}
