/*
 * Runs a secret-key workflow against a key store and a cipher reached only through reflection,
 * with class names, method names, aliases, map keys and error messages all built at run time by
 * three private decoders (decodeShifted, decodeMixed and the two pair decoders). unlockStore loads
 * a store and removes a named entry when it is present. parseEntries passes a byte array through a
 * cipher set up with a stored secret key, calling loadSecretKey first to generate that key when an
 * alias check fails, and returns a two-entry map. getEntryBytes takes a two-entry map of that kind
 * and feeds one entry to a parameter object and the other to a cipher call set up with mode 2
 * instead of 1. Four cursor fields are stepped modulo 128 by most methods and their parity picks
 * branches in a few places, so results of those branches depend on earlier calls. Caught failures
 * end in a CPSKeyStoreException, an IllegalStateException, or the original exception rethrown
 * unchecked.
 */
package util.strings;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.exception.CPSKeyStoreException;

import app.strings.StringDecoder;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;

import javax.crypto.SecretKey;

import util.chars.Pair2;
import util.chars.Token;
import util.chars.Triple2;

/**
 * Every member is static. unlockStore and loadSecretKey hold the class lock while they run;
 * parseEntries and getEntryBytes do not, but parseEntries can take that lock by calling
 * loadSecretKey.
 */
public class KeyStoreBridge {

    /**
     * saltLong, saltInt and keyCharB are each XORed with one 64-bit constant inside decodeMixed
     * and folded into a single mask. The final char cast keeps only the low 16 bits of that mask,
     * so only those bits of each field affect decoded output.
     */
    private static long saltLong;
    private static int saltInt;
    /**
     * tableA is stored encoded and is read only by decodePairsPlain, which XORs a copy with a
     * constant to get its square lookup table. tableB plays the same role for decodePairs. Both
     * are set once, by initStatics and initTables.
     */
    private static char[] tableA;
    private static char[] tableB;
    /**
     * keyCharA and keyCharC are XORed with the same constant used on the tables, and the low 16
     * bits become the side length of the square table in decodePairsPlain and decodePairs
     * respectively.
     */
    private static char keyCharA;
    private static char keyCharB;
    private static char keyCharC;
    /**
     * decodeShifted subtracts (int)(shiftKey ^ constant) from every char. The int cast keeps the
     * low 32 bits and the char store keeps the low 16, so only those bits of shiftKey matter.
     */
    private static int shiftKey;

    // Decodes by adding a salt, optionally rotating by variant and reversing; result in out[0].
    private static void decodeShifted(int salt, boolean doReverse, int len, int variant, String src, Object[] out) {
        // Runs three stages in a fixed order: a per-char shift, then a left rotation by variant,
        // then an optional reversal. Swapping rotation and reversal would give a different string.
        // src must hold at least len chars or the first loop throws. A variant of zero or less
        // skips the rotation, and a variant above len makes the copies throw.
        int pad = 2 % 2;
        char[] input = src != null ? src.toCharArray() : null;
        // st only holds the loop index (lo), the current input char (mid) and the rotation amount
        // (hi). Keeping them in one object changes nothing in the arithmetic.
        Triple2 st = new Triple2();
        char[] result = new char[len];
        for (st.lo = 0; st.lo < len; ++st.lo) {
            // Each character advances the shared cursors, so cursorA ends in 0..127 after every
            // iteration whatever cursorB holds.
            int step = cursorB + 29;
            cursorA = step % 128;
            int parity = step % 2;
            st.mid = input[st.lo];
            // Adding salt to a char yields an int, and the array store narrows it back to char, so
            // sums above 65535 wrap. Example: input 'a' (97) with salt 197 stores 294 before the
            // shiftKey term is removed on the next line.
            result[st.lo] = (char) (st.mid + salt);
            // The compound subtraction narrows implicitly to char, so the result is taken modulo
            // 65536 and never throws even when the subtrahend is larger than the char.
            result[st.lo] -= (int) (shiftKey ^ 0x27aa0f814c91b815L);
        }
        // The left rotation copies through buf so source and target don't overlap. The first
        // variant chars move to the tail and the rest shift to the front. Example: len 4, variant
        // 1, "abcd" becomes "bcda". A variant equal to len copies everything back in place.
        if (variant > 0) {
            int step = cursorA + 7;
            cursorB = step % 128;
            int parity = step % 2;
            st.hi = variant;
            char[] buf = new char[len];
            System.arraycopy(result, 0, buf, 0, len);
            System.arraycopy(buf, 0, result, len - st.hi, st.hi);
            System.arraycopy(buf, st.hi, result, 0, len - st.hi);
        }
        // The reversal works on the already rotated chars. Continuing the example, "bcda" becomes
        // "adcb". Only loadSecretKey passes true here.
        if (doReverse) {
            char[] rev = new char[len];
            for (st.lo = 0; st.lo < len; ++st.lo) {
                rev[st.lo] = result[len - st.lo - 1];
            }
            result = rev;
        }
        // Results are returned through a one-slot array rather than a return value, and every
        // caller reads out[0] and casts it to String.
        out[0] = new String(result);
    }

    // Decodes src with a keystream derived from keyStr and saltStr; result in out[0].
    private static void decodeMixed(String keyStr, String saltStr, char prefix, int start, String src, Object[] out) {
        // key and salt must each have at least four chars, because both states are indexed with i
        // % 4 and salt slot 2 is written before the loop. A null data, key or salt string leaves a
        // null array that throws at its first use. The output has one char per data char.
        char[] data = src != null ? src.toCharArray() : null;
        char[] salt = saltStr != null ? saltStr.toCharArray() : null;
        char[] key = keyStr != null ? keyStr.toCharArray() : null;
        Pair2 st = new Pair2();
        // The state arrays advance in place as the loop runs, so they start as copies of the key
        // and salt chars and the input arrays are left unchanged.
        char[] keyState = new char[key.length];
        char[] saltState = new char[salt.length];
        System.arraycopy(key, 0, keyState, 0, keyState.length);
        System.arraycopy(salt, 0, saltState, 0, saltState.length);
        // prefix and start perturb the starting state. prefix is XORed into key slot 0, and start
        // is narrowed to char and added to salt slot 2. Only the low 16 bits of start count, so
        // two starts that differ by a multiple of 65536 give the same output.
        keyState[0] ^= prefix;
        saltState[2] += (char) start;
        char[] result = new char[data.length];
        for (st.index = 0; st.index < result.length; ++st.index) {
            // For index i, ahead is the salt slot two places on and behind is the slot three
            // places on, both modulo 4. Example: i = 0 uses ahead 2 and behind 3; i = 1 uses 3 and
            // 0.
            int ahead = (st.index + 2) % 4;
            int behind = (st.index + 3) % 4;
            // The next state value is key slot (i % 4) times 32718 plus the salt two ahead,
            // reduced modulo 65535. The largest possible sum, 65535 * 32718 + 65535 =
            // 2,144,239,665, is below Integer.MAX_VALUE, so this int arithmetic can't overflow.
            st.flag = (char) ((keyState[st.index % 4] * 32718 + saltState[ahead]) % 65535);
            // The salt slot behind takes the quotient of the same kind of sum built from the old
            // key value at that slot, so salt slots carry the high part. This line must run before
            // the next one overwrites keyState[behind]. Example: key[0] = 2, salt[2] = 5, key[3] =
            // 3 gives flag (65436 + 5) % 65535 = 65441 and salt[3] = (98154 + 5) / 65535 = 1.
            saltState[behind] = (char) ((keyState[behind] * 32718 + saltState[ahead]) / 65535);
            // In the example above, key[3] becomes 65441, the value the output step uses for i =
            // 0.
            keyState[behind] = st.flag;
            // Each output char is the new key value XOR the data char XOR a mask built from
            // saltLong, saltInt and keyCharB. The mask is the same for every char and every call,
            // and the casts keep only the low 16 bits of the whole XOR. In the worked example the
            // first output is 65441 ^ data[0] ^ mask.
            result[st.index] = (char) (int) (keyState[behind] ^ data[st.index] ^ (saltLong ^ 0x65aadbfa418ddcacL)
                    ^ (int) (saltInt ^ 0x65aadbfa418ddcacL) ^ (char) (int) (keyCharB ^ 0x65aadbfa418ddcacL));
        }
        out[0] = new String(result);
    }

    // Decodes character pairs through the square substitution table tableB; result in out[0].
    private static void decodePairs(String src, int length, byte shift, Object[] out) {
        int pad = 2 % 2;
        // src must hold at least length chars, since every index below length is read from input.
        // The cursor updates below change shared state, so calling this method shifts the parity
        // seen by later calls in other methods.
        char[] input = src != null ? src.toCharArray() : null;
        Token t = new Token();
        // The decoded table is built into a fresh array each call by XORing every stored char with
        // the constant (only its low 16 bits survive the char cast), so tableB itself stays
        // encoded. Both arms of the parity test build the same copy.
        char[] g = tableB;
        if (g != null) {
            int step = cursorA + 15;
            cursorB = step % 128;
            int size;
            char[] tl;
            if (step % 2 == 0) {
                size = g.length;
                tl = new char[size];
            } else {
                size = g.length;
                tl = new char[size];
            }
            for (int i = 0; i < size; i++) {
                tl[i] = (char) (int) (g[i] ^ 0xdc3d96e35dfea2aeL);
            }
            g = tl;
        }
        // lg is the side of the square table, so the table must hold at least lg * lg chars. Input
        // chars need to be below lg * lg for their row and column to land inside it.
        char lg = (char) (int) (0xdc3d96e35dfea2aeL ^ keyCharC);
        char[] output = new char[length];
        int pairEnd;
        // An odd length leaves one trailing char outside the pairs, and pairEnd marks where pair
        // processing stops. An even length pairs every char.
        if (length % 2 != 0) {
            int step = cursorB + 31;
            cursorA = step % 128;
            if (step % 2 != 0) {
                pairEnd = length + 52;
                output[pairEnd] = (char) (input[pairEnd] * shift);
            } else {
                pairEnd = length - 1;
                output[pairEnd] = (char) (input[pairEnd] - shift);
            }
        } else {
            pairEnd = length;
        }
        // Lengths 0 and 1 skip the pair loop and go straight to the final XOR.
        if (pairEnd > 1) {
            t.closeCount = 0;
            while (t.closeCount < pairEnd) {
                int step = cursorB + 123;
                cursorA = step % 128;
                // The labels route each pair. break mixed jumps to the table lookup when the two
                // chars differ, and break pair skips the lookup after an equal pair has been
                // written. When the step is even, the two chars compared are adjacent ones, as in
                // decodePairsPlain.
                pair: {
                    mixed: {
                        if (step % 2 != 0) {
                            t.openChar = input[t.closeCount];
                            int current = t.closeCount;
                            t.closeChar = input[0];
                            if (t.openChar != t.closeChar) {
                                break mixed;
                            }
                        } else {
                            t.openChar = input[t.closeCount];
                            t.closeChar = input[t.closeCount + 1];
                            if (t.openChar != t.closeChar) {
                                break mixed;
                            }
                        }
                        // On the even-step path, an equal pair has each char reduced by shift,
                        // matching decodePairsPlain. Example: shift 3 turns the pair (70, 70) into
                        // (67, 67).
                        int sameStep = cursorB + 23;
                        cursorA = sameStep % 128;
                        if (sameStep % 2 != 0) {
                            output[t.closeCount] = (char) (t.openChar / shift);
                            output[t.closeCount] = (char) (t.closeChar >>> shift);
                            break pair;
                        }
                        output[t.closeCount] = (char) (t.openChar - shift);
                        output[t.closeCount + 1] = (char) (t.closeChar - shift);
                        break pair;
                    }
                    // Each char is split into a row (quotient) and a column (remainder) of the
                    // square. Example with lg 5: 7 gives row 1, column 2, and 13 gives row 2,
                    // column 3.
                    t.i = t.openChar / lg;
                    t.j = t.openChar % lg;
                    t.k = t.closeChar / lg;
                    t.l = t.closeChar % lg;
                    // A shared column moves both rows back one with wraparound. Adding lg - 1
                    // instead of subtracting 1 keeps the operand non-negative for the modulo.
                    // Example with lg 5: chars 7 and 12 (rows 1 and 2, column 2) become rows 0 and
                    // 1, table indexes 2 and 7.
                    if (t.j == t.l) {
                        int rowStep = cursorA + 11;
                        cursorB = rowStep % 128;
                        int rowParity = rowStep % 2;
                        t.i = (t.i + lg - 1) % lg;
                        t.k = (t.k + lg - 1) % lg;
                        int first = t.i * lg + t.j;
                        int second = t.k * lg + t.l;
                        output[t.closeCount] = g[first];
                        output[t.closeCount + 1] = g[second];
                    } else if (t.i == t.k) {
                        int columnStep = cursorA + 3;
                        cursorB = columnStep % 128;
                        int columnParity = columnStep % 2;
                        t.j = (t.j + lg - 1) % lg;
                        t.l = (t.l + lg - 1) % lg;
                        int first = t.i * lg + t.j;
                        int second = t.k * lg + t.l;
                        output[t.closeCount] = g[first];
                        output[t.closeCount + 1] = g[second];
                    } else {
                        int first = t.i * lg + t.l;
                        int second = t.k * lg + t.j;
                        output[t.closeCount] = g[first];
                        output[t.closeCount + 1] = g[second];
                    }
                }
                t.closeCount += 2;
            }
        }
        // The XOR with 0x359a runs after all other steps and covers every output char, including
        // table results, shifted equal pairs and an odd trailing char.
        for (int m = 0; m < length; m++) {
            output[m] ^= 0x359a;
        }
        out[0] = new String(output);
    }

    // Same pair decoding as decodePairs, but through tableA.
    private static void decodePairsPlain(String src, int length, byte shift, Object[] out) {
        // Uses the same digraph rules as decodePairs, but without cursor updates or parity
        // branches. tableA and keyCharA supply the table and its side, equal pairs are reduced by
        // shift, unequal pairs go through the table, and every output char ends XORed with 0x359a.
        char[] input = src != null ? src.toCharArray() : null;
        Token t = new Token();
        char[] g = tableA;
        if (g != null) {
            char[] tl = new char[g.length];
            for (int i = 0; i < tl.length; i++) {
                tl[i] = (char) (int) (g[i] ^ 0xdc3d96e35dfea2aeL);
            }
            g = tl;
        }
        char lg = (char) (int) (0xdc3d96e35dfea2aeL ^ keyCharA);
        char[] output = new char[length];
        int pairEnd;
        if (length % 2 != 0) {
            pairEnd = length - 1;
            // Example: length 5 sets output[4] to input[4] - shift and leaves pairs (0,1) and
            // (2,3) to the loop, so pairEnd is 4.
            output[pairEnd] = (char) (input[pairEnd] - shift);
        } else {
            pairEnd = length;
        }
        if (pairEnd > 1) {
            for (t.closeCount = 0; t.closeCount < pairEnd; t.closeCount += 2) {
                t.openChar = input[t.closeCount];
                t.closeChar = input[t.closeCount + 1];
                // Equal chars skip the table entirely, so their output depends only on shift and
                // the final XOR, not on tableA.
                if (t.openChar == t.closeChar) {
                    output[t.closeCount] = (char) (t.openChar - shift);
                    output[t.closeCount + 1] = (char) (t.closeChar - shift);
                } else {
                    t.i = t.openChar / lg;
                    t.j = t.openChar % lg;
                    t.k = t.closeChar / lg;
                    t.l = t.closeChar % lg;
                    // Shared column: rows step back one with wraparound, so a char in row 0 moves
                    // to row lg - 1.
                    if (t.j == t.l) {
                        t.i = (t.i + lg - 1) % lg;
                        t.k = (t.k + lg - 1) % lg;
                        int first = t.i * lg + t.j;
                        int second = t.k * lg + t.l;
                        output[t.closeCount] = g[first];
                        output[t.closeCount + 1] = g[second];
                    } else if (t.i == t.k) {
                        t.j = (t.j + lg - 1) % lg;
                        t.l = (t.l + lg - 1) % lg;
                        int first = t.i * lg + t.j;
                        int second = t.k * lg + t.l;
                        output[t.closeCount] = g[first];
                        output[t.closeCount + 1] = g[second];
                    } else {
                        int first = t.i * lg + t.l;
                        int second = t.k * lg + t.j;
                        output[t.closeCount] = g[first];
                        output[t.closeCount + 1] = g[second];
                    }
                }
            }
        }
        // The XOR is the last step, so an odd trailing char and equal pairs pass through it too.
        for (int m = 0; m < length; m++) {
            output[m] ^= 0x359a;
        }
        out[0] = new String(output);
    }

    /**
     * The four cursors are only ever set to (another cursor + constant) % 128, which keeps each in
     * 0..127. cursorB and cursorC start at 1 and the others at 0. Many updates read one cursor and
     * write a different one, so the values seen by parity tests depend on the sequence of earlier
     * calls.
     */
    private static int cursorB = 1;
    private static int cursorD;
    private static int cursorA;
    private static int cursorC = 1;

    static {
        // Both init methods must run before any decoder call, because the decoders read the
        // tables, key chars and masks they set. Java runs this block after the cursor initialisers
        // above it, so cursorB and cursorC already hold 1 here.
        initStatics();
        initTables();

        decodedEmpty = StringDecoder.decode("");
        // On first class load cursorC is 1, so step is 86. That is even, so the branch below is
        // not taken and cursorD becomes 86.
        int step = cursorC + 85;
        cursorD = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Sets the masks read by decodeMixed and the table and side read by decodePairsPlain. It is
     * package-visible, and calling it again assigns the same values.
     */
    static void initStatics() {
        saltLong = 7325909611759656108L;
        saltInt = 1099816108;
        keyCharB = '\u6150';
        tableA = new char[]{};
        keyCharA = '\ua2a8';
    }

    /**
     * Sets the shift mask read by decodeShifted and the table and side read by decodePairs.
     */
    static void initTables() {
        shiftKey = 1284618357;
        tableB = new char[]{};
        keyCharC = '\ua2a8';
    }

    private static final String decodedEmpty;

    // Loads the key store and removes the entry named by the argument if it is present.
    public static synchronized void unlockStore(String password) {
        // The outer try sends any Throwable that escapes the inner handlers through
        // rethrowUnchecked, so the same object reaches the caller even when it is a checked type
        // the method doesn't declare.
        try {
            int pad = 2 % 2;
            Object keyStore;
            Exception failure;
            try {
                // These platform calls get fixed zero inputs. complexToFloat(0) is 0.0, so salt is
                // 197. argb(0,0,0,0) is 0, so len is 15. The length of (0,0) is 0.0, so variant is
                // 2.
                float complexToFloat = TypedValue.complexToFloat(0);
                int salt = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 197;
                int len = 15 - Color.argb(0, 0, 0, 0);
                float pointLength = PointF.length(0.0F, 0.0F);
                int variant = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 2;
                Object[] out = new Object[1];
                decodeShifted(salt, false, len, variant, "", out);
                // The decoded store type is passed as the only String argument of the reflected
                // static factory below.
                String storeType = ((String) out[0]).intern();
                try {
                    Object[] args = {storeType};
                    // Searching an empty text for '0' gives -1, so prefix is 0. The tap timeout
                    // shifted right 16 bits is 0 for any timeout below 65536, so start is 0 too.
                    char prefix = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                    int start = ViewConfiguration.getTapTimeout() >> 16;
                    Object[] classOut = new Object[1];
                    decodeMixed("", "", prefix, start,
                            "",
                            classOut);
                    Class<?> storeClass = Class.forName((String) classOut[0]);
                    float maxVolume = AudioTrack.getMaxVolume();
                    char methodPrefix = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                    int methodStart = -118402833 - ExpandableListView.getPackedPositionChild(0L);
                    Object[] methodOut = new Object[1];
                    decodeMixed("", "", methodPrefix, methodStart,
                            "", methodOut);
                    // The factory is static, so it is invoked with a null receiver, and its result
                    // becomes the object every later reflected call in this method runs on.
                    keyStore = storeClass.getMethod((String) methodOut[0], String.class).invoke(null, args);
                } catch (Throwable invocationError) {
                    Throwable cause = invocationError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invocationError;
                }
            } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException error) {
                failure = error;
                return;
            }
            int padLoad = 2 % 2;
            int step = cursorC + 31;
            cursorD = step % 128;
            int parity = step % 2;
            try {
                // The reflected method takes one KeyStore.LoadStoreParameter and is called with
                // null, so the store is prepared before it is queried.
                Object[] args = {null};
                // An indexOf over the empty range 0..0 returns -1, so prefix is 0. myTid() shifted
                // right 22 bits is 0 for any thread id below 4,194,304.
                char prefix = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                int start = android.os.Process.myTid() >> 22;
                Object[] classOut = new Object[1];
                decodeMixed("", "", prefix, start,
                        "",
                        classOut);
                Class<?> storeClass = Class.forName((String) classOut[0]);
                // combineMeasuredStates(0, 0) is 0, so len is 4. The jump tap timeout shifted
                // right 16 bits is 0 below 65536, which gives shift 24.
                int len = View.combineMeasuredStates(0, 0) + 4;
                byte shift = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 24);
                Object[] methodOut = new Object[1];
                decodePairsPlain("", len, shift, methodOut);
                storeClass.getMethod((String) methodOut[0], KeyStore.LoadStoreParameter.class).invoke(keyStore, args);
            } catch (Throwable invocationError) {
                try {
                    Throwable cause = invocationError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invocationError;
                } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException error) {
                    failure = error;
                    return;
                }
            }
            boolean hasEntry;
            try {
                // The method's own argument is the single String passed to a reflected method
                // returning Boolean, whose result decides whether the removal call runs.
                Object[] args = {password};
                // getPackedPositionType(0L) is 0, and Color.rgb(0,0,0) is -16777216, so prefix is
                // 0 and start works out to 0.
                char prefix = (char) ExpandableListView.getPackedPositionType(0L);
                int start = -16777216 - Color.rgb(0, 0, 0);
                Object[] classOut = new Object[1];
                decodeMixed("", "", prefix, start,
                        "",
                        classOut);
                Class<?> storeClass = Class.forName((String) classOut[0]);
                char methodPrefix = (char) (19278 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                int methodStart = -831269003 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                Object[] methodOut = new Object[1];
                decodeMixed("", "", methodPrefix, methodStart,
                        "", methodOut);
                hasEntry = (Boolean) storeClass.getMethod((String) methodOut[0], String.class).invoke(keyStore, args);
            } catch (Throwable invocationError) {
                try {
                    Throwable cause = invocationError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invocationError;
                } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException error) {
                    failure = error;
                    return;
                }
            }
            // The removal call runs only for a true result, so an absent name produces no further
            // store call.
            if (hasEntry) {
                int entryStep = cursorC + 13;
                cursorD = entryStep % 128;
                if (entryStep % 2 == 0) {
                    int padEntry = 2 % 2;
                }
                try {
                    Object[] args = {password};
                    // Window touch slop shifted right 8 bits is 0 for values below 256. A max
                    // volume of 1.0 gives sign 1, so start is 0.
                    char prefix = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int start = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
                    Object[] classOut = new Object[1];
                    decodeMixed("", "", prefix, start,
                            "",
                            classOut);
                    Class<?> storeClass = Class.forName((String) classOut[0]);
                    int len = 10 - (byte) KeyEvent.getModifierMetaStateMask();
                    byte shift = (byte) (65 - View.combineMeasuredStates(0, 0));
                    Object[] methodOut = new Object[1];
                    decodePairsPlain("", len, shift, methodOut);
                    // The same String argument is passed to a second reflected method on the
                    // store, after the Boolean query above.
                    storeClass.getMethod((String) methodOut[0], String.class).invoke(keyStore, args);
                } catch (Throwable invocationError) {
                    try {
                        Throwable cause = invocationError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invocationError;
                    } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException error) {
                        failure = error;
                        return;
                    }
                }
                int padDone = 2 % 2;
            }
            // The closing cursor step runs on every path that reaches the end normally, whether or
            // not the removal call ran.
            int endStep = cursorC + 69;
            cursorD = endStep % 128;
            int endParity = endStep % 2;
            int padEnd = 2 % 2;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Decrypts the second map entry with the stored key, using the first entry as parameter data.
    public static byte[] getEntryBytes(HashMap<String, byte[]> entries) throws CPSKeyStoreException {
        // byteArrayClass supplies the byte[] parameter type for reflective lookups. seed comes
        // from StringDecoder and is an argument to several platform calls whose results enter
        // decoder parameters, so those parameters depend on what StringDecoder returns.
        Class byteArrayClass = byte[].class;
        String seed = StringDecoder.decode("");
        int pad = 2 % 2;
        Throwable failure;
        // Every failure either breaks out of this block or falls off its end with failure set, and
        // the code after the block then throws CPSKeyStoreException with it as the cause. The only
        // other exits are the null return for an incomplete map and the return of the final cipher
        // result.
        decode: {
            byte[] entryA;
            byte[] entryB;
            String storeType;
            try {
                // The jump tap timeout shifted right 16 bits is 0 below 65536, so salt is 178.
                // getOffsetBefore(text, 0) is 0, so len is 16. MeasureSpec.getMode(0) is 0, so
                // variant is 1.
                int salt = (ViewConfiguration.getJumpTapTimeout() >> 16) + 178;
                int len = TextUtils.getOffsetBefore(seed, 0) + 16;
                int variant = View.MeasureSpec.getMode(0) + 1;
                Object[] keyOut = new Object[1];
                decodeShifted(salt, false, len, variant,
                        "", keyOut);
                entryA = entries.get(((String) keyOut[0]).intern());
                // The long press timeout shifted right 16 bits is 0 below 65536, so pairLength is
                // 16. MeasureSpec.getSize(0) is 0, so shift is 3.
                int pairLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 16;
                byte shift = (byte) (3 - View.MeasureSpec.getSize(0));
                Object[] secondKeyOut = new Object[1];
                decodePairs("", pairLength, shift, secondKeyOut);
                entryB = entries.get(((String) secondKeyOut[0]).intern());
                // A missing or empty entry returns null rather than throwing, and this check runs
                // before any store or cipher work, so an incomplete map never touches the key
                // store.
                if (entryA == null || entryA.length <= 0 || entryB == null || entryB.length <= 0) {
                    return null;
                }
                int typeSalt = ExpandableListView.getPackedPositionType(0L) + 197;
                int typeLength = KeyEvent.getDeadChar(0, 0) + 15;
                long threadTime = SystemClock.currentThreadTimeMillis();
                // currentThreadTimeMillis never goes below zero, so the comparison with -1 yields
                // 1 and typeVariant is 2.
                int typeVariant = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1;
                Object[] typeOut = new Object[1];
                decodeShifted(typeSalt, false, typeLength, typeVariant, "", typeOut);
                storeType = ((String) typeOut[0]).intern();
            } catch (Throwable error) {
                failure = error;
                break decode;
            }
            int step = cursorD + 25;
            cursorC = step % 128;
            int parity = step % 2;
            Object keyStore;
            try {
                Object[] args = {storeType};
                // getPackedPositionChild(0L) is -1 for a group position, so prefix is 0, and
                // getPackedPositionType(0L) makes start 0.
                char prefix = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                int start = ExpandableListView.getPackedPositionType(0L);
                Object[] classOut = new Object[1];
                decodeMixed("", "", prefix, start,
                        "",
                        classOut);
                Class<?> storeClass = Class.forName((String) classOut[0]);
                // getBitsPerPixel(0) returns -1 for an unknown format, so methodPrefix is 0.
                char methodPrefix = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                int methodStart = -118402832 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                Object[] methodOut = new Object[1];
                decodeMixed("", "", methodPrefix, methodStart,
                        "", methodOut);
                // The store type decoded above is the factory's only argument, and a null receiver
                // marks the call as static.
                keyStore = storeClass.getMethod((String) methodOut[0], String.class).invoke(null, args);
            } catch (Throwable invocationError) {
                try {
                    Throwable cause = invocationError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invocationError;
                } catch (Throwable error) {
                    failure = error;
                    break decode;
                }
            }
            // A null store skips to the last else, which raises an IllegalStateException with a
            // decoded message. Its own catch stores that exception as failure, so it becomes the
            // cause of the final CPSKeyStoreException.
            if (keyStore != null) {
                int loadStep = cursorD + 55;
                cursorC = loadStep % 128;
                int loadParity = loadStep % 2;
                try {
                    // The store is prepared with a null LoadStoreParameter before any lookup.
                    Object[] args = {null};
                    char prefix = (char) Gravity.getAbsoluteGravity(0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Object[] classOut = new Object[1];
                    decodeMixed("", "", prefix,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                            "",
                            classOut);
                    Class<?> storeClass = Class.forName((String) classOut[0]);
                    int len = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4;
                    byte shift = (byte) (KeyEvent.getDeadChar(0, 0) + 24);
                    Object[] methodOut = new Object[1];
                    decodePairsPlain("", len, shift, methodOut);
                    storeClass.getMethod((String) methodOut[0], KeyStore.LoadStoreParameter.class).invoke(keyStore, args);
                } catch (Throwable invocationError) {
                    try {
                        Throwable cause = invocationError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invocationError;
                    } catch (Throwable error) {
                        failure = error;
                        break decode;
                    }
                }
                String alias;
                try {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // The zoom controls and global action key timeouts are positive, which gives
                    // salt 201 and variant 4. With a jump tap timeout below 65536, len is 27.
                    int salt = 202 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    int len = 27 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int variant = 5 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    Object[] out = new Object[1];
                    decodeShifted(salt, false, len, variant,
                            "",
                            out);
                    alias = ((String) out[0]).intern();
                } catch (Throwable error) {
                    failure = error;
                    break decode;
                }
                int entryStep = cursorD + 95;
                cursorC = entryStep % 128;
                int entryParity = entryStep % 2;
                Object entry;
                try {
                    // The lookup takes the alias first and a null protection parameter second,
                    // matching the String and KeyStore.ProtectionParameter types requested below.
                    Object[] args = new Object[2];
                    args[1] = null;
                    args[0] = alias;
                    float minVolume = AudioTrack.getMinVolume();
                    // A min volume of 0.0 gives prefix 0, and Color.green(0) gives start 0.
                    // getBitsPerPixel(0) is -1, so methodPrefix is 0.
                    char prefix = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    int start = Color.green(0);
                    Object[] classOut = new Object[1];
                    decodeMixed("", "", prefix, start,
                            "",
                            classOut);
                    Class<?> storeClass = Class.forName((String) classOut[0]);
                    char methodPrefix = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                    int methodStart = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] methodOut = new Object[1];
                    decodeMixed("", "", methodPrefix, methodStart,
                            "", methodOut);
                    entry = storeClass.getMethod((String) methodOut[0], String.class, KeyStore.ProtectionParameter.class)
                            .invoke(keyStore, args);
                } catch (Throwable invocationError) {
                    try {
                        Throwable cause = invocationError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invocationError;
                    } catch (Throwable error) {
                        failure = error;
                        break decode;
                    }
                }
                // A null entry goes to the matching else, which raises an IllegalStateException
                // that becomes the failure cause.
                if (entry != null) {
                    int keyStep = cursorD + 101;
                    cursorC = keyStep % 128;
                    int keyParity = keyStep % 2;
                    Object entryKey;
                    try {
                        // Both decodeMixed argument pairs here depend on seed through MotionEvent
                        // and TextUtils lookups.
                        char prefix = (char) (-1 - MotionEvent.axisFromString(seed));
                        int start = TextUtils.lastIndexOf(seed, '0', 0) - 341724995;
                        Object[] classOut = new Object[1];
                        decodeMixed("", "", prefix, start,
                                "",
                                classOut);
                        Class<?> entryClass = Class.forName((String) classOut[0]);
                        Object[] methodOut = new Object[1];
                        decodeMixed("", "", (char) (TextUtils.lastIndexOf(seed, '0') + 1),
                                -1 - ExpandableListView.getPackedPositionChild(0L),
                                "",
                                methodOut);
                        // The no-argument method is looked up on a class named by decodeMixed and
                        // invoked on the entry, and its result is the key given to the cipher
                        // set-up below.
                        entryKey = entryClass.getMethod((String) methodOut[0], null).invoke(entry, null);
                    } catch (Throwable invocationError) {
                        try {
                            Throwable cause = invocationError.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw invocationError;
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                    }
                    // A null key skips every cipher step and goes to the else, which raises an
                    // IllegalStateException with a decoded message.
                    if (entryKey != null) {
                        int specStep = cursorD + 3;
                        cursorC = specStep % 128;
                        int specParity = specStep % 2;
                        int probeValue;
                        try {
                            // The reflected static method is called with the int 0, and its
                            // Integer result sets the transformation salt as 178 minus
                            // ((probeValue + 20) >> 6). Any result from -20 to 43 keeps the salt
                            // at 178, and 44 to 107 lowers it to 177.
                            Object[] args = {0};
                            probeValue = (Integer) Class.forName("")
                                    .getMethod("", int.class).invoke(null, args);
                        } catch (Throwable invocationError) {
                            try {
                                Throwable cause = invocationError.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw invocationError;
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                        }
                        Object cipher;
                        try {
                            int len = 17 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int variant = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 13;
                            Object[] out = new Object[1];
                            decodeShifted(178 - (probeValue + 20 >> 6), false, len, variant,
                                    "",
                                    out);
                            // The decoded transformation string is the single argument of the
                            // static cipher factory below.
                            String transformation = ((String) out[0]).intern();
                            try {
                                Object[] args = {transformation};
                                char prefix = (char) (17284 - TextUtils.indexOf(seed, '0', 0, 0));
                                int start = -1621436973 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                Object[] classOut = new Object[1];
                                decodeMixed("", "", prefix, start,
                                        "",
                                        classOut);
                                Class<?> cipherClass = Class.forName((String) classOut[0]);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Object[] methodOut = new Object[1];
                                decodeMixed("", "",
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                        -118402832 - (ViewConfiguration.getEdgeSlop() >> 16),
                                        "",
                                        methodOut);
                                cipher = cipherClass.getMethod((String) methodOut[0], String.class).invoke(null, args);
                            } catch (Throwable invocationError) {
                                Throwable cause = invocationError.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw invocationError;
                            }
                            // A null cipher raises an IllegalStateException inside this try, so
                            // the catch below turns it into failure like any other error.
                            if (cipher == null) {
                                int messageLength = MotionEvent.axisFromString(seed) + 15;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                byte shift = (byte) (97 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                Object[] messageOut = new Object[1];
                                decodePairs("", messageLength, shift, messageOut);
                                String message = ((String) messageOut[0]).intern();
                                throw new IllegalStateException(message);
                            }
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        int paramStep = cursorD + 99;
                        cursorC = paramStep % 128;
                        int paramParity = paramStep % 2;
                        Object parameterSpec;
                        try {
                            // The constructor takes (int, byte[]) and is given 128 and the first
                            // map entry, so that entry's bytes are the only caller data in the
                            // parameter object.
                            Object[] args = new Object[2];
                            args[1] = entryA;
                            args[0] = 128;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            // complexToFraction(0, 0, 0) is 0.0, so len is 34, and
                            // resolveSizeAndState(0, 0, 0) is 0, so shift is 70.
                            int len = 34 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                            byte shift = (byte) (70 - View.resolveSizeAndState(0, 0, 0));
                            Object[] classOut = new Object[1];
                            decodePairsPlain("",
                                    len, shift, classOut);
                            parameterSpec = Class.forName((String) classOut[0])
                                    .getDeclaredConstructor(int.class, byteArrayClass).newInstance(args);
                        } catch (Throwable invocationError) {
                            try {
                                Throwable cause = invocationError.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw invocationError;
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                        }
                        try {
                            // Arguments are mode 2, the entry's key and the parameter object, in
                            // that order. parseEntries passes mode 1 to its own two-argument
                            // set-up call.
                            Object[] args = new Object[3];
                            args[2] = parameterSpec;
                            args[1] = entryKey;
                            args[0] = 2;
                            char prefix = (char) (17285 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            int start = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 1621436973;
                            Object[] classOut = new Object[1];
                            decodeMixed("", "", prefix, start,
                                    "",
                                    classOut);
                            Class<?> cipherClass = Class.forName((String) classOut[0]);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char methodPrefix = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 61455);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int methodStart = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
                            Object[] methodOut = new Object[1];
                            decodeMixed("", "", methodPrefix, methodStart, "", methodOut);
                            String methodName = (String) methodOut[0];
                            // The middle parameter type comes from decodePairsPlain and must be a
                            // type the entry key can be passed as, or the reflective lookup or
                            // invoke throws and the method ends with CPSKeyStoreException.
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = int.class;
                            int len = 16 - MotionEvent.axisFromString(seed);
                            byte shift = (byte) (91 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            Object[] typeOut = new Object[1];
                            decodePairsPlain("", len,
                                    shift, typeOut);
                            parameterTypes[1] = Class.forName((String) typeOut[0]);
                            parameterTypes[2] = AlgorithmParameterSpec.class;
                            cipherClass.getMethod(methodName, parameterTypes).invoke(cipher, args);
                        } catch (Throwable invocationError) {
                            try {
                                Throwable cause = invocationError.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw invocationError;
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                        }
                        try {
                            // The second map entry is the only argument of the last reflected
                            // call, and its byte[] result is returned as it is.
                            Object[] args = {entryB};
                            char prefix = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 17285);
                            int start = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 1621436973;
                            Object[] classOut = new Object[1];
                            decodeMixed("", "", prefix, start,
                                    "",
                                    classOut);
                            Class<?> cipherClass = Class.forName((String) classOut[0]);
                            int len = 7 - (ViewConfiguration.getTapTimeout() >> 16);
                            byte shift = (byte) (104 - View.combineMeasuredStates(0, 0));
                            Object[] methodOut = new Object[1];
                            decodePairsPlain("", len, shift, methodOut);
                            return (byte[]) cipherClass.getMethod((String) methodOut[0], byteArrayClass).invoke(cipher, args);
                        } catch (Throwable invocationError) {
                            try {
                                Throwable cause = invocationError.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw invocationError;
                            } catch (Throwable error) {
                                // The failure falls out of the nested blocks without a break,
                                // because nothing follows before the shared tail.
                                failure = error;
                            }
                        }
                    } else {
                        // The IllegalStateException is thrown inside its own try so the local
                        // catch records it as failure, and the shared tail wraps it.
                        try {
                            int len = 16 - TextUtils.lastIndexOf(seed, '0');
                            byte shift = (byte) (69 - TextUtils.getOffsetBefore(seed, 0));
                            Object[] out = new Object[1];
                            decodePairs("",
                                    len, shift, out);
                            String message = ((String) out[0]).intern();
                            throw new IllegalStateException(message);
                        } catch (Throwable error) {
                            failure = error;
                        }
                    }
                } else {
                    try {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int len = 22
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        byte shift = (byte) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 106);
                        Object[] out = new Object[1];
                        decodePairs("",
                                len, shift, out);
                        String message = ((String) out[0]).intern();
                        throw new IllegalStateException(message);
                    } catch (Throwable error) {
                        failure = error;
                    }
                }
            } else {
                try {
                    int len = (ViewConfiguration.getTapTimeout() >> 16) + 16;
                    byte shift = (byte) (61 - MotionEvent.axisFromString(seed));
                    Object[] out = new Object[1];
                    decodePairs("", len, shift, out);
                    String message = ((String) out[0]).intern();
                    throw new IllegalStateException(message);
                } catch (Throwable error) {
                    failure = error;
                }
            }
        }
        // The tail runs for every failure. The tap timeout shifted right 16 bits gives length 26
        // below 65536, while shift depends on seed through getOffsetAfter. The source string comes
        // from StringDecoder, and the caught failure is kept as the cause.
        int len = 26 - (ViewConfiguration.getTapTimeout() >> 16);
        byte shift = (byte) (57 - TextUtils.getOffsetAfter(seed, 0));
        Object[] out = new Object[1];
        decodePairs(StringDecoder.decode(""), len, shift, out);
        String message = ((String) out[0]).intern();
        throw new CPSKeyStoreException(message, failure);
    }

    // Encrypts data with the stored key (creating it when missing) and returns the parameter data and the result.
    public static HashMap<String, byte[]> parseEntries(byte[] data) throws CPSKeyStoreException {
        // Both strings come from StringDecoder. reflectedClass names the class for three reflected
        // probe calls, and decoded is fed to many platform lookups whose results become decoder
        // arguments.
        String reflectedClass = StringDecoder.decode("");
        String decoded = StringDecoder.decode("");
        int pad = 2 % 2;
        // Values come from reflected calls typed as Object, and the raw map type lets them go in
        // without a cast.
        HashMap map = new HashMap<>();
        Throwable failure;
        parse: {
            int salt;
            float complexToFloat;
            try {
                // The max key code shifted right 16 bits is 0 below 65536, so salt is 197.
                // complexToFloat(0) is 0.0, so len becomes 15.
                salt = 197 - (KeyEvent.getMaxKeyCode() >> 16);
                complexToFloat = TypedValue.complexToFloat(0);
            } catch (Throwable error) {
                failure = error;
                break parse;
            }
            int len = 15 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int step = cursorC + 31;
            cursorD = step % 128;
            int parity = step % 2;
            int probeValue;
            try {
                Object[] args = {decoded};
                // The reflected static call takes decoded as its String argument, and its Integer
                // result plus 3 becomes the rotation for the store type below. A result above 12
                // would push the variant past len 15 and make decodeShifted throw.
                probeValue = (Integer) Class.forName(reflectedClass).getMethod("", String.class).invoke(null, args);
            } catch (Throwable invocationError) {
                try {
                    Throwable cause = invocationError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invocationError;
                } catch (Throwable error) {
                    failure = error;
                    break parse;
                }
            }
            String storeType;
            try {
                Object[] out = new Object[1];
                decodeShifted(salt, false, len, probeValue + 3, "", out);
                storeType = ((String) out[0]).intern();
            } catch (Throwable error) {
                failure = error;
                break parse;
            }
            int loadStep = cursorC + 125;
            cursorD = loadStep % 128;
            int loadParity = loadStep % 2;
            Object keyStore;
            try {
                Object[] args = {storeType};
                // Both shifted timeouts are 0 below 65536, so the class name is decoded with
                // prefix 0 and start 0.
                char prefix = (char) (ViewConfiguration.getTapTimeout() >> 16);
                int start = ViewConfiguration.getLongPressTimeout() >> 16;
                Object[] classOut = new Object[1];
                decodeMixed("", "", prefix, start,
                        "",
                        classOut);
                Class<?> storeClass = Class.forName((String) classOut[0]);
                Object[] methodOut = new Object[1];
                // getAbsoluteGravity(0, 0) is 0, so the method prefix is 0. The start depends on
                // decoded through TextUtils.indexOf.
                decodeMixed("", "", (char) Gravity.getAbsoluteGravity(0, 0),
                        -118402832 - TextUtils.indexOf(decoded, decoded, 0),
                        "", methodOut);
                keyStore = storeClass.getMethod((String) methodOut[0], String.class).invoke(null, args);
            } catch (Throwable invocationError) {
                try {
                    Throwable cause = invocationError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invocationError;
                } catch (Throwable error) {
                    failure = error;
                    break parse;
                }
            }
            // A null store goes to the last else, where an IllegalStateException is raised and
            // stored as failure.
            if (keyStore != null) {
                // Both steps start from the same snapshot of cursorC, so cursorD ends as (cursorC
                // + 37) % 128 and the first write has no lasting effect.
                int counter = cursorC;
                int firstStep = counter + 27;
                cursorD = firstStep % 128;
                int firstParity = firstStep % 2;
                int secondStep = counter + 37;
                cursorD = secondStep % 128;
                int secondParity = secondStep % 2;
                try {
                    Object[] args = {null};
                    float maxVolume = AudioTrack.getMaxVolume();
                    Object[] classOut = new Object[1];
                    // A max volume of 1.0 gives sign 1, so the prefix is 0.
                    decodeMixed("", "",
                            (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                            "",
                            classOut);
                    Class<?> storeClass = Class.forName((String) classOut[0]);
                    int methodLength = 3 - TextUtils.indexOf(decoded, '0', 0);
                    byte shift = (byte) (24 - View.MeasureSpec.getSize(0));
                    Object[] methodOut = new Object[1];
                    decodePairsPlain("", methodLength, shift, methodOut);
                    storeClass.getMethod((String) methodOut[0], KeyStore.LoadStoreParameter.class).invoke(keyStore, args);
                } catch (Throwable invocationError) {
                    try {
                        Throwable cause = invocationError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invocationError;
                    } catch (Throwable error) {
                        failure = error;
                        break parse;
                    }
                }
                Object cipher;
                // This single try spans the alias check, optional key generation, entry and key
                // lookups, cipher creation and cipher set-up. Any Throwable inside, including the
                // IllegalStateExceptions it raises, ends at the catch below and then in the shared
                // tail.
                try {
                    int aliasSalt = 201 - TextUtils.getOffsetAfter(decoded, 0);
                    int aliasLength = 26 - (byte) KeyEvent.getModifierMetaStateMask();
                    int aliasVariant = ExpandableListView.getPackedPositionGroup(0L) + 4;
                    Object[] aliasOut = new Object[1];
                    decodeShifted(aliasSalt, false, aliasLength, aliasVariant,
                            "",
                            aliasOut);
                    String alias = ((String) aliasOut[0]).intern();
                    // hasAlias comes from a reflected method that takes the decoded alias and
                    // returns Boolean.
                    boolean hasAlias;
                    try {
                        Object[] args = {alias};
                        char prefix = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int start = View.MeasureSpec.getSize(0);
                        Object[] classOut = new Object[1];
                        decodeMixed("", "", prefix, start,
                                "",
                                classOut);
                        Class<?> storeClass = Class.forName((String) classOut[0]);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char methodPrefix = (char) (19278
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                        int methodStart = -831269003 - Color.green(0);
                        Object[] methodOut = new Object[1];
                        decodeMixed("", "", methodPrefix, methodStart,
                                "", methodOut);
                        hasAlias = (Boolean) storeClass.getMethod((String) methodOut[0], String.class).invoke(keyStore, args);
                    } catch (Throwable invocationError) {
                        Throwable cause = invocationError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invocationError;
                    }
                    // When the check is false, loadSecretKey generates a key under a separately
                    // decoded alias before the lookups below. Its returned key is not used,
                    // because the code below reads the key from the store entry named by its own
                    // decoded alias.
                    if (!hasAlias) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int keySalt = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 201;
                        // '0' has no mirror, so getMirror returns 48 and keyLength is 27. The
                        // probe's Integer result shifted right 22 bits is subtracted from 4, so
                        // any result from 0 to 4,194,303 gives variant 4.
                        int keyLength = AndroidCharacter.getMirror('0') - 21;
                        int probe;
                        try {
                            probe = (Integer) Class.forName(reflectedClass).getMethod("", null).invoke(null, null);
                        } catch (Throwable invocationError) {
                            Throwable cause = invocationError.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw invocationError;
                        }
                        Object[] keyAliasOut = new Object[1];
                        decodeShifted(keySalt, false, keyLength, 4 - (probe >> 22),
                                "",
                                keyAliasOut);
                        loadSecretKey(((String) keyAliasOut[0]).intern());
                    }
                    int entrySalt = 200 - (byte) KeyEvent.getModifierMetaStateMask();
                    int entryLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 27;
                    int entryVariant = TextUtils.lastIndexOf(decoded, '0', 0, 0) + 5;
                    Object[] entryAliasOut = new Object[1];
                    decodeShifted(entrySalt, false, entryLength, entryVariant,
                            "",
                            entryAliasOut);
                    String entryAlias = ((String) entryAliasOut[0]).intern();
                    Object entry;
                    try {
                        // The entry is fetched with a null protection parameter, as in
                        // getEntryBytes.
                        Object[] args = new Object[2];
                        args[1] = null;
                        args[0] = entryAlias;
                        char prefix = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int start = -1 - MotionEvent.axisFromString(decoded);
                        Object[] classOut = new Object[1];
                        decodeMixed("", "", prefix, start,
                                "",
                                classOut);
                        Class<?> storeClass = Class.forName((String) classOut[0]);
                        char methodPrefix = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                        int methodStart = -1 - TextUtils.lastIndexOf(decoded, '0', 0);
                        Object[] methodOut = new Object[1];
                        decodeMixed("", "", methodPrefix, methodStart,
                                "", methodOut);
                        entry = storeClass.getMethod((String) methodOut[0], String.class, KeyStore.ProtectionParameter.class)
                                .invoke(keyStore, args);
                    } catch (Throwable invocationError) {
                        Throwable cause = invocationError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invocationError;
                    }
                    // A null entry, a null key and a null cipher each raise an
                    // IllegalStateException with its own decoded message, so the final
                    // CPSKeyStoreException cause shows which step failed.
                    if (entry == null) {
                        int messageLength = View.combineMeasuredStates(0, 0) + 22;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        byte shift = (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 106);
                        Object[] messageOut = new Object[1];
                        decodePairs("",
                                messageLength, shift, messageOut);
                        String message = ((String) messageOut[0]).intern();
                        throw new IllegalStateException(message);
                    }
                    Object secretKey;
                    try {
                        char prefix = (char) TextUtils.getCapsMode(decoded, 0, 0);
                        int start = TextUtils.lastIndexOf(decoded, '0', 0) - 341724995;
                        Object[] classOut = new Object[1];
                        decodeMixed("", "", prefix, start,
                                "",
                                classOut);
                        Class<?> entryClass = Class.forName((String) classOut[0]);
                        float minVolume = AudioTrack.getMinVolume();
                        char methodPrefix = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        float complexFloat = TypedValue.complexToFloat(0);
                        int methodStart = complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1;
                        Object[] methodOut = new Object[1];
                        decodeMixed("", "", methodPrefix, methodStart,
                                "", methodOut);
                        // The key comes from a no-argument method on the entry, looked up on a
                        // class named by decodeMixed.
                        secretKey = entryClass.getMethod((String) methodOut[0], null).invoke(entry, null);
                    } catch (Throwable invocationError) {
                        Throwable cause = invocationError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invocationError;
                    }
                    if (secretKey == null) {
                        int messageLength = 17 - Gravity.getAbsoluteGravity(0, 0);
                        byte shift = (byte) (69 - KeyEvent.normalizeMetaState(0));
                        Object[] messageOut = new Object[1];
                        decodePairs("", messageLength,
                                shift, messageOut);
                        String message = ((String) messageOut[0]).intern();
                        throw new IllegalStateException(message);
                    }
                    float minVolume = AudioTrack.getMinVolume();
                    // A min volume of 0.0 gives cipherSalt 178. An indexOf over the empty range
                    // 0..0 returns -1, so cipherLength is 17. The probe's Integer result gives
                    // variant 13 for any value from -20 to 43.
                    int cipherSalt = 178 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    int cipherLength = 16 - TextUtils.indexOf(decoded, '0', 0, 0);
                    int cipherProbe;
                    try {
                        Object[] args = {0};
                        cipherProbe = (Integer) Class.forName(reflectedClass).getMethod("", int.class)
                                .invoke(null, args);
                    } catch (Throwable invocationError) {
                        Throwable cause = invocationError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invocationError;
                    }
                    Object[] transformationOut = new Object[1];
                    decodeShifted(cipherSalt, false, cipherLength, (cipherProbe + 20 >> 6) + 13,
                            "",
                            transformationOut);
                    String transformation = ((String) transformationOut[0]).intern();
                    try {
                        Object[] args = {transformation};
                        char prefix = (char) (17284 - (byte) KeyEvent.getModifierMetaStateMask());
                        int start = Gravity.getAbsoluteGravity(0, 0) - 1621436973;
                        Object[] classOut = new Object[1];
                        decodeMixed("", "", prefix, start,
                                "",
                                classOut);
                        Class<?> cipherClass = Class.forName((String) classOut[0]);
                        char methodPrefix = (char) Drawable.resolveOpacity(0, 0);
                        int methodStart = android.os.Process.getGidForName(decoded) - 118402831;
                        Object[] methodOut = new Object[1];
                        decodeMixed("", "", methodPrefix, methodStart,
                                "", methodOut);
                        cipher = cipherClass.getMethod((String) methodOut[0], String.class).invoke(null, args);
                    } catch (Throwable invocationError) {
                        Throwable cause = invocationError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invocationError;
                    }
                    if (cipher == null) {
                        int messageLength = 13 - TextUtils.lastIndexOf(decoded, '0', 0, 0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        byte shift = (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                + 96);
                        Object[] messageOut = new Object[1];
                        decodePairs("", messageLength, shift, messageOut);
                        String message = ((String) messageOut[0]).intern();
                        throw new IllegalStateException(message);
                    }
                    try {
                        // The set-up call passes mode 1 and the stored key. The second parameter
                        // type is decoded by decodePairsPlain, and no parameter object is passed.
                        Object[] args = new Object[2];
                        args[1] = secretKey;
                        args[0] = 1;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // Scroll friction and uptime are both positive, so prefix is 17285 and
                        // start is -1621436973.
                        char prefix = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 17284);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int start = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1621436974;
                        Object[] classOut = new Object[1];
                        decodeMixed("", "", prefix, start,
                                "",
                                classOut);
                        Class<?> cipherClass = Class.forName((String) classOut[0]);
                        char methodPrefix = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 61455);
                        int methodStart = View.MeasureSpec.makeMeasureSpec(0, 0);
                        Object[] methodOut = new Object[1];
                        decodeMixed("", "", methodPrefix, methodStart, "", methodOut);
                        String methodName = (String) methodOut[0];
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[0] = int.class;
                        int typeLength = TextUtils.indexOf(decoded, decoded, 0, 0) + 17;
                        byte shift = (byte) (91 - TextUtils.getTrimmedLength(decoded));
                        Object[] typeOut = new Object[1];
                        decodePairsPlain("", typeLength, shift,
                                typeOut);
                        parameterTypes[1] = Class.forName((String) typeOut[0]);
                        cipherClass.getMethod(methodName, parameterTypes).invoke(cipher, args);
                    } catch (Throwable invocationError) {
                        Throwable cause = invocationError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invocationError;
                    }
                } catch (Throwable error) {
                    failure = error;
                    break parse;
                }
                // The cipher's no-argument result is read after set-up and before the data call,
                // and it is stored in the map next to the ciphertext.
                int ivStep = cursorC + 37;
                cursorD = ivStep % 128;
                int ivParity = ivStep % 2;
                Object iv;
                try {
                    char prefix = (char) (Color.alpha(0) + 17285);
                    int start = -1621436973 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    Object[] classOut = new Object[1];
                    decodeMixed("", "", prefix, start,
                            "",
                            classOut);
                    Class<?> cipherClass = Class.forName((String) classOut[0]);
                    int methodLength = 5 - KeyEvent.keyCodeFromString(decoded);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    // currentThreadTimeMillis is never below -1, so the sign term is 1 and shift
                    // is 66.
                    byte shift = (byte) (67 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                    Object[] methodOut = new Object[1];
                    decodePairsPlain("", methodLength, shift, methodOut);
                    iv = cipherClass.getMethod((String) methodOut[0], null).invoke(cipher, null);
                } catch (Throwable invocationError) {
                    try {
                        Throwable cause = invocationError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invocationError;
                    } catch (Throwable error) {
                        failure = error;
                        break parse;
                    }
                }
                int finalStep = cursorD + 7;
                cursorC = finalStep % 128;
                int finalParity = finalStep % 2;
                Object encrypted;
                try {
                    // The caller's array is the only argument, and the byte[] method's result
                    // becomes the second map value.
                    Object[] args = {data};
                    char prefix = (char) (17285 - TextUtils.getOffsetAfter(decoded, 0));
                    int start = -1621436973 - KeyEvent.normalizeMetaState(0);
                    Object[] classOut = new Object[1];
                    decodeMixed("", "", prefix, start,
                            "",
                            classOut);
                    Class<?> cipherClass = Class.forName((String) classOut[0]);
                    int methodLength = View.getDefaultSize(0, 0) + 7;
                    byte shift = (byte) (103 - ImageFormat.getBitsPerPixel(0));
                    Object[] methodOut = new Object[1];
                    decodePairsPlain("", methodLength, shift, methodOut);
                    encrypted = cipherClass.getMethod((String) methodOut[0], byte[].class).invoke(cipher, args);
                } catch (Throwable invocationError) {
                    try {
                        Throwable cause = invocationError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invocationError;
                    } catch (Throwable error) {
                        failure = error;
                        break parse;
                    }
                }
                try {
                    int keySalt = Color.red(0) + 178;
                    long probeTime;
                    try {
                        // The reflected no-argument call returns a Long whose sign picks a key
                        // length of 14, 15 or 16.
                        probeTime = (Long) Class.forName(reflectedClass).getMethod("", null).invoke(null, null);
                    } catch (Throwable invocationError) {
                        Throwable cause = invocationError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invocationError;
                    }
                    // The max drawing cache size shifted right 24 bits gives variant 1 for sizes
                    // below 16,777,216.
                    int keyVariant = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1;
                    Object[] keyOut = new Object[1];
                    decodeShifted(keySalt, false, (probeTime < 0L ? -1 : probeTime == 0L ? 0 : 1) + 15, keyVariant,
                            "",
                            keyOut);
                    // The first key is decoded by decodeShifted and the second by decodePairs, the
                    // same two decoders getEntryBytes uses for its lookups.
                    map.put(((String) keyOut[0]).intern(), iv);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int pairLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 15;
                    byte shift = (byte) (MotionEvent.axisFromString(decoded) + 4);
                    Object[] secondKeyOut = new Object[1];
                    decodePairs("", pairLength, shift, secondKeyOut);
                    map.put(((String) secondKeyOut[0]).intern(), encrypted);
                    return map;
                } catch (Throwable error) {
                    failure = error;
                }
            } else {
                try {
                    int messageLength = 16 - View.MeasureSpec.getSize(0);
                    byte shift = (byte) (ImageFormat.getBitsPerPixel(0) + 63);
                    Object[] messageOut = new Object[1];
                    decodePairs("", messageLength, shift, messageOut);
                    String message = ((String) messageOut[0]).intern();
                    throw new IllegalStateException(message);
                } catch (Throwable error) {
                    failure = error;
                }
            }
        }
        // Every parse failure reaches this tail. salt 196 and length 40 are fixed by
        // Color.green(0) and getPackedPositionGroup(0L), both 0, while the variant depends on
        // decoded. The caught failure becomes the cause.
        int messageSalt = Color.green(0) + 196;
        int messageLength = ExpandableListView.getPackedPositionGroup(0L) + 40;
        int messageVariant = 18 - TextUtils.indexOf(decoded, decoded, 0, 0);
        Object[] out = new Object[1];
        decodeShifted(messageSalt, false, messageLength, messageVariant, StringDecoder.decode(""), out);
        String message = ((String) out[0]).intern();
        throw new CPSKeyStoreException(message, failure);
    }

    // Generates a new secret key under the given alias through reflected key store classes.
    public static synchronized SecretKey loadSecretKey(String alias) throws NoSuchProviderException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, KeyStoreException, CertificateException, IOException {
        // Failures are rethrown through rethrowUnchecked, so a checked exception from a reflected
        // call reaches the caller as its own type, which matches the declared throws clause for
        // the store and algorithm exceptions.
        try {
            // combineMeasuredStates(0, 0) is 0 and a min volume of 0.0 gives sign 0, so the
            // builder class name is decoded with prefix 62090 and start -720888517.
            char prefix = (char) (62090 - View.combineMeasuredStates(0, 0));
            float minVolume = AudioTrack.getMinVolume();
            int start = -720888517 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] builderOut = new Object[1];
            decodeMixed("", "", prefix, start,
                    "",
                    builderOut);
            // Both class names are decoded once and reused for every builder and generator call
            // below.
            String specBuilderClass = (String) builderOut[0];
            int generatorLength = 25 - ExpandableListView.getPackedPositionType(0L);
            byte generatorShift = (byte) (MotionEvent.axisFromString("") + 114);
            Object[] generatorOut = new Object[1];
            decodePairsPlain("",
                    generatorLength, generatorShift, generatorOut);
            String generatorClass = (String) generatorOut[0];
            Throwable failure;
            // Each caught failure breaks out of create to the unwrap step at the end.
            // IllegalStateExceptions thrown inside the block go straight to the outer catch
            // instead.
            create: {
                int probeValue;
                try {
                    // The probe's Integer result shifted right 22 bits is added to 197, so any
                    // value from 0 to 4,194,303 leaves the salt at 197.
                    probeValue = (Integer) Class.forName("").getMethod("", null).invoke(null, null);
                } catch (Throwable error) {
                    failure = error;
                    break create;
                }
                float complexToFloat = TypedValue.complexToFloat(0);
                int typeLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 15;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int typeVariant = 2 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                Object[] typeOut = new Object[1];
                decodeShifted((probeValue >> 22) + 197, false, typeLength, typeVariant,
                        "", typeOut);
                String storeType = ((String) typeOut[0]).intern();
                // A null store breaks out of storeMissing to the IllegalStateException after the
                // inner blocks.
                storeMissing: {
                    try {
                        Object[] args = {storeType};
                        char storePrefix = (char) TextUtils.getTrimmedLength("");
                        int storeStart = -1 - TextUtils.lastIndexOf("", '0', 0);
                        Object[] classOut = new Object[1];
                        decodeMixed("", "", storePrefix, storeStart,
                                "",
                                classOut);
                        Class<?> storeClass = Class.forName((String) classOut[0]);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        char methodPrefix = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                - 1);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int methodStart = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 118402833;
                        Object[] methodOut = new Object[1];
                        decodeMixed("", "", methodPrefix, methodStart,
                                "", methodOut);
                        // As elsewhere, the store comes from a static factory taking the decoded
                        // store type.
                        Object keyStore = storeClass.getMethod((String) methodOut[0], String.class).invoke(null, args);
                        if (keyStore == null) {
                            break storeMissing;
                        }
                        // The store is prepared with a null LoadStoreParameter before the
                        // generator is created.
                        Object[] loadArgs = {null};
                        char loadPrefix = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        int loadStart = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                        Object[] loadClassOut = new Object[1];
                        decodeMixed("", "", loadPrefix, loadStart,
                                "",
                                loadClassOut);
                        Class<?> loadClass = Class.forName((String) loadClassOut[0]);
                        int loadLength = 4 - Drawable.resolveOpacity(0, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        byte loadShift = (byte) (25 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        Object[] loadMethodOut = new Object[1];
                        decodePairsPlain("", loadLength, loadShift, loadMethodOut);
                        loadClass.getMethod((String) loadMethodOut[0], KeyStore.LoadStoreParameter.class).invoke(keyStore, loadArgs);
                    } catch (Throwable error) {
                        failure = error;
                        break create;
                    }
                    // This is the only decoder call with reversal on. Its length is 3, because
                    // getPackedPositionChild(0L) is -1, and its variant is 3 for a key repeat
                    // delay below 65536. A rotation by the full length leaves the chars in place,
                    // so only the reversal reorders them.
                    int algorithmSalt = 168 - (KeyEvent.getMaxKeyCode() >> 16);
                    int algorithmLength = ExpandableListView.getPackedPositionChild(0L) + 4;
                    int algorithmVariant = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3;
                    Object[] algorithmOut = new Object[1];
                    decodeShifted(algorithmSalt, true, algorithmLength, algorithmVariant, "", algorithmOut);
                    String algorithm = ((String) algorithmOut[0]).intern();
                    // MeasureSpec.getMode(0) and resolveSize(0, 0) are both 0, and the long press
                    // timeout shifted right 16 bits is 0, so the provider is decoded with salt
                    // 197, length 15 and variant 2.
                    int providerSalt = 197 - View.MeasureSpec.getMode(0);
                    int providerLength = View.resolveSize(0, 0) + 15;
                    int providerVariant = 2 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    Object[] providerOut = new Object[1];
                    decodeShifted(providerSalt, false, providerLength, providerVariant, "", providerOut);
                    String provider = ((String) providerOut[0]).intern();
                    // A null generator breaks out of generatorMissing to its own
                    // IllegalStateException, which has a message distinct from the null-key case.
                    generatorMissing: {
                        Object generator;
                        Object specBuilder;
                        try {
                            Object[] args = new Object[2];
                            args[1] = provider;
                            args[0] = algorithm;
                            Class<?> keyGeneratorClass = Class.forName(generatorClass);
                            char generatorPrefix = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            int generatorStart = (ViewConfiguration.getLongPressTimeout() >> 16) - 118402832;
                            Object[] methodOut = new Object[1];
                            decodeMixed("", "", generatorPrefix, generatorStart,
                                    "", methodOut);
                            // The generator comes from a static method taking (String, String),
                            // given the algorithm first and the provider second.
                            generator = keyGeneratorClass.getMethod((String) methodOut[0], String.class, String.class)
                                    .invoke(null, args);
                            if (generator == null) {
                                break generatorMissing;
                            }
                            // The builder constructor takes (String, int) and receives the alias
                            // argument of this method and 3.
                            Object[] builderArgs = new Object[2];
                            builderArgs[1] = 3;
                            builderArgs[0] = alias;
                            specBuilder = Class.forName(specBuilderClass).getDeclaredConstructor(String.class, int.class)
                                    .newInstance(builderArgs);
                        } catch (Throwable error) {
                            failure = error;
                            break create;
                        }
                        String[] firstOptions = new String[1];
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // Scroll friction is positive, so the option salt is 167. With a scroll
                        // bar size below 256 the length is 3, and the variant is 3.
                        int optionSalt = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 166;
                        int optionLength = (ViewConfiguration.getScrollBarSize() >> 8) + 3;
                        int optionVariant = 3 - View.MeasureSpec.getMode(0);
                        Object[] optionOut = new Object[1];
                        decodeShifted(optionSalt, false, optionLength, optionVariant, "", optionOut);
                        firstOptions[0] = ((String) optionOut[0]).intern();
                        Object builderStep;
                        try {
                            Object[] args = {firstOptions};
                            Class<?> builderClass = Class.forName(specBuilderClass);
                            char optionPrefix = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 22180);
                            int optionStart = 254975761 - View.resolveSizeAndState(0, 0, 0);
                            Object[] methodOut = new Object[1];
                            decodeMixed("", "", optionPrefix, optionStart,
                                    "",
                                    methodOut);
                            // Each builder method is invoked on the previous call's return value,
                            // so every step in the chain must return an object the next reflected
                            // method can run on.
                            builderStep = builderClass.getMethod((String) methodOut[0], String[].class).invoke(specBuilder, args);
                        } catch (Throwable error) {
                            failure = error;
                            break create;
                        }
                        String[] secondOptions = new String[1];
                        int secondLength = 9 - View.MeasureSpec.getSize(0);
                        byte secondShift = (byte) (ExpandableListView.getPackedPositionType(0L) + 83);
                        Object[] secondOut = new Object[1];
                        // The second option is decoded by decodePairs with length 9 and shift 83,
                        // since getSize(0) and getPackedPositionType(0L) are both 0.
                        decodePairs("", secondLength, secondShift, secondOut);
                        secondOptions[0] = ((String) secondOut[0]).intern();
                        try {
                            Object[] args = {secondOptions};
                            Class<?> builderClass = Class.forName(specBuilderClass);
                            int methodLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 21;
                            byte methodShift = (byte) (29 - TextUtils.getCapsMode("", 0, 0));
                            Object[] methodOut = new Object[1];
                            decodePairsPlain("",
                                    methodLength, methodShift, methodOut);
                            Object withSecond = builderClass.getMethod((String) methodOut[0], String[].class)
                                    .invoke(builderStep, args);
                            // The chain then sets a boolean true, the int 256 and a boolean false
                            // before the no-argument build call, whose result is the generator's
                            // AlgorithmParameterSpec.
                            Object[] flagArgs = {true};
                            Class<?> flagClass = Class.forName(specBuilderClass);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char flagPrefix = (char) (5013 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                            int flagStart = ExpandableListView.getPackedPositionChild(0L) - 532493307;
                            Object[] flagMethodOut = new Object[1];
                            decodeMixed("", "", flagPrefix, flagStart,
                                    "",
                                    flagMethodOut);
                            Object withFlag = flagClass.getMethod((String) flagMethodOut[0], boolean.class)
                                    .invoke(withSecond, flagArgs);
                            Object[] sizeArgs = {256};
                            Class<?> sizeClass = Class.forName(specBuilderClass);
                            int sizeLength = (android.os.Process.myTid() >> 22) + 10;
                            byte sizeShift = (byte) (109 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            Object[] sizeMethodOut = new Object[1];
                            decodePairsPlain("", sizeLength, sizeShift, sizeMethodOut);
                            Object withSize = sizeClass.getMethod((String) sizeMethodOut[0], int.class).invoke(withFlag, sizeArgs);
                            Object[] secondFlagArgs = {false};
                            Class<?> secondFlagClass = Class.forName(specBuilderClass);
                            char secondFlagPrefix = (char) (Color.blue(0) + 58807);
                            int secondFlagStart = -2108346037 - View.resolveSizeAndState(0, 0, 0);
                            Object[] secondFlagMethodOut = new Object[1];
                            decodeMixed("", "", secondFlagPrefix, secondFlagStart,
                                    "",
                                    secondFlagMethodOut);
                            Object withSecondFlag = secondFlagClass.getMethod((String) secondFlagMethodOut[0], boolean.class)
                                    .invoke(withSize, secondFlagArgs);
                            Class<?> buildClass = Class.forName(specBuilderClass);
                            int buildLength = 5 - (KeyEvent.getMaxKeyCode() >> 16);
                            byte buildShift = (byte) (124 - (android.os.Process.myTid() >> 22));
                            Object[] buildMethodOut = new Object[1];
                            decodePairsPlain("", buildLength, buildShift, buildMethodOut);
                            Object[] initArgs = {buildClass.getMethod((String) buildMethodOut[0], null).invoke(withSecondFlag, null)};
                            Class<?> initClass = Class.forName(generatorClass);
                            char initPrefix = (char) (61455 - TextUtils.indexOf("", "", 0, 0));
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int initStart = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
                            Object[] initMethodOut = new Object[1];
                            decodeMixed("", "", initPrefix, initStart, "", initMethodOut);
                            // The generator is set up with the built spec before the no-argument
                            // generate call. Reversing the two calls would generate without the
                            // alias and options.
                            initClass.getMethod((String) initMethodOut[0], AlgorithmParameterSpec.class).invoke(generator, initArgs);
                            Class<?> generateClass = Class.forName(generatorClass);
                            int generateLength = 11 - Color.argb(0, 0, 0, 0);
                            byte generateShift = (byte) (2 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            Object[] generateMethodOut = new Object[1];
                            decodePairsPlain("", generateLength, generateShift, generateMethodOut);
                            SecretKey key = (SecretKey) generateClass.getMethod((String) generateMethodOut[0], null)
                                    .invoke(generator, null);
                            // Only a non-null key returns. A null one falls through to an
                            // IllegalStateException with a decoded message.
                            if (key != null) {
                                return key;
                            }
                        } catch (Throwable error) {
                            failure = error;
                            break create;
                        }
                        int messageLength = 16 - TextUtils.lastIndexOf("", '0');
                        byte messageShift = (byte) (TextUtils.indexOf("", '0') + 70);
                        Object[] messageOut = new Object[1];
                        decodePairs("", messageLength,
                                messageShift, messageOut);
                        String message = ((String) messageOut[0]).intern();
                        throw new IllegalStateException(message);
                    }
                    int messageSalt = (ViewConfiguration.getWindowTouchSlop() >> 8) + 195;
                    int messageLength = (ViewConfiguration.getTouchSlop() >> 8) + 20;
                    int messageVariant = 1 - KeyEvent.getDeadChar(0, 0);
                    Object[] messageOut = new Object[1];
                    decodeShifted(messageSalt, false, messageLength, messageVariant,
                            "",
                            messageOut);
                    String message = ((String) messageOut[0]).intern();
                    throw new IllegalStateException(message);
                }
                int messageLength = Color.alpha(0) + 16;
                byte messageShift = (byte) (AndroidCharacter.getMirror('0') + 14);
                Object[] messageOut = new Object[1];
                decodePairs("", messageLength, messageShift, messageOut);
                String message = ((String) messageOut[0]).intern();
                throw new IllegalStateException(message);
            }
            // failure is unwrapped one level and rethrown, and the outer catch then passes it
            // through rethrowUnchecked, so the caller sees the underlying exception rather than a
            // reflection wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        // T is inferred as RuntimeException at each call site, and the cast is unchecked after
        // erasure, so a checked exception is thrown without wrapping. The declared return type
        // lets callers write throw before the call, and the method never actually returns.
        throw (T) exception;
    }
}
