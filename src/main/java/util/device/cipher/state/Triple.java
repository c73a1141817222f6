package util.device.cipher.state;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class Triple {
    public int current;
    public int index;
    public int mid;
}
