/*
 * Declares no methods, so it serves only as a type that classes can implement.
 */
package util.h.xy.callback;

public interface CallbackMarker {
}
