package util.lib.support.state;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class IndexHolder {
    public int index;
}
