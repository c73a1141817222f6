package util.cipher.stream;

/**
 * A mutable int holder.
 */
public final class Counter {

    /**
     * The current value.
     */
    public int value;
}
