/*
 * Declares a raw Iterable subtype that adds no methods of its own.
 */
package util.bigint;

public interface ValueSequence extends Iterable {


}
