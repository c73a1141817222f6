package util.core.text.chars;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class DataRecord {
    public int index;
}
