/*
 * Groups cipher implementations under one type that also carries the clear operation from
 * Clearable.
 */
package util.h.xy.crypto;

public interface CipherApi extends Clearable {}
