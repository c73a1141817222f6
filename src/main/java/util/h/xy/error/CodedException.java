/*
 * An Exception subclass that carries an int code along with its message and an optional cause.
 * getCode returns the stored code, but first runs a fixed chain of bitwise and multiply steps over
 * the object's identity hash, and throws a NullPointerException when the final comparison holds.
 */
package util.h.xy.error;

/**
 * Application-specific exception carrying a numeric error code.
 */
public final class CodedException extends Exception {

    private static int opIndex;
    private static int lastOpIndex = 1;
    /**
     * Set only by the two constructors; nothing in this class changes it afterwards.
     */
    private int code;

    public CodedException(String message, int code) {
        super(message);
        this.code = code;
    }

    public CodedException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        // opIndex is never written in this class, so it stays 0 and lastOpIndex always becomes 75
        // here.
        int step = opIndex + 75;
        lastOpIndex = step % 128;
        int base = code;
        // opaque check on the identity hash; throws a NullPointerException when it fails
        int tag = System.identityHashCode(this);
        int inverted = ~tag;
        int cleared = ~(0x8bb4acec & inverted | 0x8bb4acec ^ inverted);
        int flagged = cleared | 0x10030203;
        int masked = 0xe74c5170 & inverted | inverted ^ 0xe74c5170;
        int notMasked = ~masked;
        int combined = flagged & notMasked | flagged ^ notMasked;
        int tagCleared = ~(tag & 0x7cfbff9f | 0x7cfbff9f ^ tag);
        int weighted = (tagCleared & combined | combined ^ tagCleared) * 590;
        int offset = (0x4f4d6a2d & weighted) + (weighted | 0x4f4d6a2d);
        int flaggedAgain = cleared ^ 0x10030203 | cleared & 0x10030203;
        int notMaskedAgain = ~masked;
        int scaled = -(-((flaggedAgain & notMaskedAgain | flaggedAgain ^ notMaskedAgain) * -1180));
        int lhs = ((offset | scaled) << 1) - (scaled ^ offset);
        int lowCleared = ~(0x18b3ae8f & inverted | 0x18b3ae8f ^ inverted);
        int highCleared = ~(inverted & 0x744b5313 | inverted ^ 0x744b5313);
        int extra = -(-((lowCleared & highCleared | lowCleared ^ highCleared) * 590));
        // An object's identity hash does not change during its lifetime, so this equals tag, and
        // the check depends only on the instance: a given exception passes on every call or fails
        // on every call.
        int tagAgain = System.identityHashCode(this);
        int invertedAgain = ~tagAgain;
        int clearedAgain = ~(invertedAgain & 0x77f2065e | 0x77f2065e ^ invertedAgain);
        int weightedAgain = (clearedAgain & 0xd7021 | 0xd7021 ^ clearedAgain) * 446;
        int tagClearedAgain = ~(tagAgain & 0x77ff767f | 0x77ff767f ^ tagAgain);
        int rhs = (0x4f88b70c ^ weightedAgain) + ((weightedAgain & 0x4f88b70c) << 1)
                + (tagClearedAgain & 0x41100042 | 0x41100042 ^ tagClearedAgain) * 446;
        if ((lhs ^ extra) + ((extra & lhs) << 1) <= (rhs ^ 0x1769597e) + ((0x1769597e & rhs) << 1)) {
            throw null;
        }
        return base;
    }
}
