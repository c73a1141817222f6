package util.h.xz.cipher;

/**
 * Mutable state of an inlined decoder loop; fields start at zero.
 */
public class XorKeyState {
    public int StatusCodeMapper;
    public int current;
    public int index;
    public int multiplier;
    public int rotation;
}
