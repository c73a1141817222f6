/*
 * Builds four sets of DSA domain parameters when the class loads, then registers them together
 * with a Diffie-Hellman form of each under named parameter types. Hex numbers, Base64 seeds and
 * permission names are read out of one packed character table by decodeChars, and the static block
 * computes each slice's offset, salt and length. Registered arrays go both into a map owned by the
 * calling thread and into a synchronized map shared by all threads. getSecureRandom creates one
 * SecureRandom on first use and caches it under a lock, and orDefaultRandom falls back to it.
 * initSeed and initDataTable must run before any decode, because the decoders read seedKey,
 * maskLong and dataChars.
 */
package util.crypto4;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.strings.StringDecoder;

import util.chars.Bits;
import util.chars.Holder;
import util.chars.Triple;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.CryptoServicesPermission;
import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.crypto.params.DHValidationParameters;
import org.bouncycastle.crypto.params.DSAParameters;
import org.bouncycastle.crypto.params.DSAValidationParameters;
import org.bouncycastle.util.encoders.Base64;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.Permission;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class KeyVault {
    /**
     * Map for the calling thread only, from a type name to a parameter array; cacheParams creates
     * it on the thread's first store.
     */
    private static final ThreadLocal<Map<String, Object[]>> threadParams;
    /**
     * Map shared by all threads and wrapped by Collections.synchronizedMap, so single puts and
     * gets need no outside lock; register writes each array here under the same key it uses in
     * threadParams.
     */
    private static final Map<String, Object[]> sharedParams;
    /**
     * Guards every read and write of cachedRandom in getSecureRandom.
     */
    private static final Object lock;
    private static final Permission pairPermission;
    private static final Permission keyPermission;
    private static final Permission sealPermission;
    /**
     * Packed source table, filled by initDataTable; decodeChars reads fixed slices of it.
     */
    private static char[] dataChars;
    /**
     * Mixed into the per-index XOR term of decodeChars, so it must be set before the first decode.
     */
    private static long maskLong;
    /**
     * Key material for decodeString; set by initSeed.
     */
    private static long seedKey;
    private static SecureRandom cachedRandom;
    /**
     * Counters kept in 0..127 by their modulo updates; keySizeFor branches on the parity of
     * rotorB.
     */
    private static int rotorB = 1;
    private static int phaseCounter;
    private static int rotorA;
    private static int stepIndex = 1;

    static {
        try {
            // Class name for the two reflective calls below; each call invokes a no-argument
            // static method on that class.
            String className = StringDecoder.decode("");
            // Both set-up calls must come before the first decodeChars call, which reads the table
            // and maskLong.
            initSeed();
            initDataTable();
            int intValue;
            try {
                // The result is unboxed as Integer and shifted right by 22 to adjust the first
                // offset. If the call fails, the cause of the wrapping exception is rethrown in
                // its place, so callers see the underlying error.
                intValue = (Integer) Class.forName(className).getMethod("", null).invoke(null, null);
            } catch (Throwable exc) {
                Throwable cause = exc.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw exc;
            }
            long threadMillis = SystemClock.currentThreadTimeMillis();
            // The nested ternary gives -1, 0 or 1 by comparing the thread time with -1. Any time
            // of 0 or more gives 1, so the salt becomes 1 - 1 = 0.
            char salt = (char) (1 - (threadMillis < -1L ? -1 : threadMillis == -1L ? 0 : 1));
            int length = KeyEvent.normalizeMetaState(0) + 12;
            Object[] out = new Object[1];
            decodeChars(25 - (intValue >> 22), salt, length, out);
            // Each block below follows this pattern: compute offset, salt and length, decode that
            // slice, intern it, then wrap it in a permission or parse it.
            keyPermission = new CryptoServicesPermission(((String) out[0]).intern());

            String text = StringDecoder.decode("");
            // text is used only as a probe string for TextUtils calls that adjust offsets and
            // lengths.
            int offset = 37 - TextUtils.getOffsetBefore(text, 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            salt = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 27502);
            float floatValue = TypedValue.complexToFloat(0);
            length = (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 17;
            out = new Object[1];
            decodeChars(offset, salt, length, out);
            pairPermission = new CryptoServicesPermission(((String) out[0]).intern());

            offset = View.MeasureSpec.getSize(0) + 54;
            salt = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            threadMillis = SystemClock.currentThreadTimeMillis();
            length = 20 - (threadMillis < -1L ? -1 : threadMillis == -1L ? 0 : 1);
            out = new Object[1];
            decodeChars(offset, salt, length, out);
            sealPermission = new CryptoServicesPermission(((String) out[0]).intern());

            // The maps and lock are created here, before register runs at the end of the block and
            // writes to both maps.
            threadParams = new ThreadLocal<>();
            sharedParams = Collections.synchronizedMap(new HashMap<>());
            lock = new Object();

            offset = TextUtils.indexOf(text, text) + 73;
            salt = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            length = 128 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            out = new Object[1];
            decodeChars(offset, salt, length, out);
            // A decoded slice is parsed as a base-16 BigInteger; three of them plus a Base64 seed
            // make up one parameter set.
            BigInteger first = new BigInteger(((String) out[0]).intern(), 16);

            long globalTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            offset = 202 - (globalTimeout < 0L ? -1 : globalTimeout == 0L ? 0 : 1);
            salt = (char) (33804 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
            floatValue = ViewConfiguration.getScrollFriction();
            length = (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 39;
            out = new Object[1];
            decodeChars(offset, salt, length, out);
            BigInteger second = new BigInteger(((String) out[0]).intern(), 16);

            offset = 241 - View.resolveSizeAndState(0, 0, 0);
            salt = (char) (TextUtils.lastIndexOf(text, '0', 0, 0) + 1);
            length = 128 - (ViewConfiguration.getLongPressTimeout() >> 16);
            out = new Object[1];
            decodeChars(offset, salt, length, out);
            BigInteger third = new BigInteger(((String) out[0]).intern(), 16);

            offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 369;
            salt = (char) View.combineMeasuredStates(0, 0);
            length = 40 - (ViewConfiguration.getTapTimeout() >> 16);
            out = new Object[1];
            decodeChars(offset, salt, length, out);
            byte[] seed = Base64.decode(((String) out[0]).intern());
            // The seed and counter are the validation record that is carried into the DSA set and
            // copied into its DH form.
            DSAValidationParameters material = new DSAValidationParameters(seed, 123);
            // Arguments are passed in Bouncy Castle's p, q, g order, so first is p, second is q
            // and third is g.
            DSAParameters firstParams = new DSAParameters(first, second, third, material);

            offset = 409 - (ViewConfiguration.getPressedStateDuration() >> 16);
            salt = (char) (23096 - Color.argb(0, 0, 0, 0));
            length = 192 - TextUtils.getOffsetBefore(text, 0);
            out = new Object[1];
            decodeChars(offset, salt, length, out);
            first = new BigInteger(((String) out[0]).intern(), 16);

            offset = 601 - TextUtils.indexOf(text, text);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            salt = (char) (51963 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
            length = TextUtils.indexOf(text, text, 0, 0) + 40;
            out = new Object[1];
            decodeChars(offset, salt, length, out);
            second = new BigInteger(((String) out[0]).intern(), 16);

            floatValue = PointF.length(0.0F, 0.0F);
            offset = (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 641;
            salt = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 20549);
            length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 192;
            out = new Object[1];
            decodeChars(offset, salt, length, out);
            third = new BigInteger(((String) out[0]).intern(), 16);

            offset = 833 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            salt = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 40;
            out = new Object[1];
            decodeChars(offset, salt, length, out);
            seed = Base64.decode(((String) out[0]).intern());
            material = new DSAValidationParameters(seed, 263);
            // Second set, built the same way with validation counter 263.
            DSAParameters secondParams = new DSAParameters(first, second, third, material);

            offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 873;
            salt = (char) (Drawable.resolveOpacity(0, 0) + 45774);
            length = 256 - View.MeasureSpec.getMode(0);
            out = new Object[1];
            decodeChars(offset, salt, length, out);
            first = new BigInteger(((String) out[0]).intern(), 16);

            offset = 1129 - View.resolveSizeAndState(0, 0, 0);
            salt = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            length = 40 - (ViewConfiguration.getTapTimeout() >> 16);
            out = new Object[1];
            decodeChars(offset, salt, length, out);
            second = new BigInteger(((String) out[0]).intern(), 16);

            offset = KeyEvent.getDeadChar(0, 0) + 1169;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            salt = (char) (24181 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
            length = 256 - Color.blue(0);
            out = new Object[1];
            decodeChars(offset, salt, length, out);
            third = new BigInteger(((String) out[0]).intern(), 16);

            floatValue = PointF.length(0.0F, 0.0F);
            offset = (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 1425;
            salt = (char) (-1 - TextUtils.indexOf(text, '0'));
            length = 40 - View.resolveSizeAndState(0, 0, 0);
            out = new Object[1];
            decodeChars(offset, salt, length, out);
            seed = Base64.decode(((String) out[0]).intern());
            material = new DSAValidationParameters(seed, 92);
            // Third set, with validation counter 92.
            DSAParameters thirdParams = new DSAParameters(first, second, third, material);

            offset = 1465 - TextUtils.getOffsetAfter(text, 0);
            salt = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            length = 512 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            out = new Object[1];
            decodeChars(offset, salt, length, out);
            first = new BigInteger(((String) out[0]).intern(), 16);

            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the offset is
            // -16775239 + 16777216 = 1977. That is 1465 + 512, the first index past the slice
            // decoded just above.
            offset = -16775239 - Color.rgb(0, 0, 0);
            salt = (char) TextUtils.indexOf(text, text, 0);
            globalTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            length = 65 - (globalTimeout < 0L ? -1 : globalTimeout == 0L ? 0 : 1);
            out = new Object[1];
            decodeChars(offset, salt, length, out);
            second = new BigInteger(((String) out[0]).intern(), 16);

            offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 2041;
            salt = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            long longValue;
            try {
                // Second call to the same reflective target, here unboxed as Long. Only its sign
                // is used, and it moves the slice length of 511 by -1, 0 or 1.
                longValue = (Long) Class.forName(className).getMethod("", null).invoke(null, null);
            } catch (Throwable exc) {
                Throwable cause = exc.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw exc;
            }
            out = new Object[1];
            decodeChars(offset, salt, (longValue < 0L ? -1 : longValue == 0L ? 0 : 1) + 511, out);
            third = new BigInteger(((String) out[0]).intern(), 16);

            offset = 2553 - KeyEvent.normalizeMetaState(0);
            salt = (char) TextUtils.indexOf(text, text);
            packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 65;
            out = new Object[1];
            decodeChars(offset, salt, length, out);
            seed = Base64.decode(((String) out[0]).intern());
            material = new DSAValidationParameters(seed, 497);
            // Fourth set, with validation counter 497.
            DSAParameters fourthParams = new DSAParameters(first, second, third, material);

            // register checks the class of the first element only, then stores the array under the
            // type's name.
            register(ParamType.domainParamsType,
                    new DSAParameters[]{firstParams, secondParams, thirdParams, fourthParams});
            // The DH forms are built in the same order as the DSA array, so index i of each array
            // comes from the same p, q and g.
            register(ParamType.keyContextType, new DHParameters[]{toCipherSpec(firstParams),
                    toCipherSpec(secondParams), toCipherSpec(thirdParams), toCipherSpec(fourthParams)});
        } catch (Throwable exc) {
            // The throwable leaves the static block without any checked-exception wrapping; the
            // JVM then reports the class as failed to initialize.
            throw rethrow(exc);
        }
    }

    /**
     * Runs Bits.permute keyed by seedKey XOR a constant. It then XORs each char from index 4
     * onward with one of the first four chars (index % 4) and with (index - 4) times that key, cut
     * to 16 bits. For example, index 6 is XORed with char 2 and with 2 * key. The first four chars
     * only act as key, so they are left out of the result. A permuted array shorter than four
     * chars makes the String constructor throw.
     */
    private static void decodeString(String str, int length, Object[] res) {
        char[] strChars = str != null ? str.toCharArray() : (char[]) null;
        Bits bitTool = new Bits();
        char[] decrypted = Bits.permute(seedKey ^ 0xed025ea1d8387e4fL, strChars, length);
        bitTool.high = 4;
        while (bitTool.high < decrypted.length) {
            bitTool.low = bitTool.high - 4;
            decrypted[bitTool.high] = (char) (decrypted[bitTool.high]
                    ^ decrypted[bitTool.high % 4]
                    ^ (bitTool.low * (seedKey ^ 0xed025ea1d8387e4fL)));
            ++bitTool.high;
        }

        res[0] = new String(decrypted, 4, decrypted.length - 4);
    }

    // Decodes len characters of the packed table, starting at offset.
    private static void decodeChars(int offset, char salt, int len, Object[] res) {
        int zero = 2 % 2;
        Holder counter = new Holder();
        long[] longs = new long[len];
        counter.value = 0;

        while (counter.value < len) {
            // These counter updates do not take part in the computed characters.
            stepIndex = (phaseCounter + 13) % 128;
            longs[counter.value] = (char) (dataChars[counter.value + offset] ^ 0xb3142990a34af586L)
                    ^ counter.value * (0xb3142990a34af586L ^ maskLong)
                    ^ salt;
            ++counter.value;
            phaseCounter = (stepIndex + 25) % 128;
        }

        char[] outChars = new char[len];
        counter.value = 0;
        phaseCounter = (stepIndex + 39) % 128;

        while (counter.value < len) {
            outChars[counter.value] = (char) longs[counter.value];
            ++counter.value;
        }

        String outStr = new String(outChars);
        stepIndex = (phaseCounter + 17) % 128;
        res[0] = outStr;
    }

    /**
     * Maps the bit length of a prime to the fourth argument of the DHParameters built in
     * toCipherSpec. Up to 1024 bits gives 160, and 1025 to 2048 bits gives 224; for example, a
     * 2048-bit p returns 224 at the early return. Above 7680 bits the result is 512. In between,
     * the value depends on the parity of rotorB set just before the check.
     */
    private static int keySizeFor(int number) {
        int zero = 2 % 2;
        int result = 160;
        rotorB = (rotorA + 93) % 128;
        if (number > 1024) {
            result = 224;
            if (number <= 2048) {
                return result;
            }

            if (number <= 3072) {
                rotorB = (rotorA + 27) % 128;
                result = rotorB % 2 == 0 ? 6901 : 256;
            } else if (number <= 7680) {
                rotorB = (rotorA + 103) % 128;
                result = rotorB % 2 == 0 ? 22046 : 384;
            } else {
                result = 512;
            }
        }

        return result;
    }

    /**
     * Stores the array in the calling thread's own map, so other threads never see it through
     * threadParams. An existing entry with the same type name is replaced.
     */
    private static <T> void cacheParams(ParamType type, T[] params) {
        int zero = 2 % 2;
        rotorA = (rotorB + 27) % 128;
        Map<String, Object[]> map;
        if (rotorA % 2 != 0) {
            map = threadParams.get();
            int quotient = 74 / 0;
            if (map != null) {
                map.put(type.typeName, params);
                return;
            }
        } else {
            map = threadParams.get();
            if (map != null) {
                map.put(type.typeName, params);
                return;
            }
        }

        // Reached only on a thread's first store: the new map is attached to the thread before the
        // put, so later calls take the early-return path.
        map = new HashMap<>();
        threadParams.set(map);
        rotorA = (rotorB + 51) % 128;
        map.put(type.typeName, params);
    }

    /**
     * Returns one SecureRandom shared by all callers. The class name comes from decodeString, and
     * the instance is made by reflection through its no-argument constructor. Creation happens
     * outside the lock, so two threads may each build one.
     */
    public static SecureRandom getSecureRandom() {
        try {
            synchronized (lock) {
                if (cachedRandom != null) {
                    return cachedRandom;
                }
            }

            SecureRandom created;
            try {
                int key = ViewConfiguration.getScrollDefaultDelay() >> 16;
                Object[] decoded = new Object[1];
                decodeString("", key, decoded);
                created = (SecureRandom) Class.forName((String) decoded[0]).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable exc) {
                Throwable cause = exc.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw exc;
            }

            SecureRandom result;
            // Only the first instance to reach this point is kept. A thread that lost the race
            // drops its own and returns the stored one, so every caller gets the same object.
            synchronized (lock) {
                if (cachedRandom == null) {
                    cachedRandom = created;
                }
                result = cachedRandom;
            }

            return result;
        } catch (Throwable exc) {
            throw rethrow(exc);
        }
    }

    /**
     * A non-null argument is returned unchanged; null is replaced by the shared instance from
     * getSecureRandom.
     */
    public static SecureRandom orDefaultRandom(SecureRandom random) {
        int zero = 2 % 2;
        rotorA = (rotorB + 123) % 128;
        if (rotorA % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }

        SecureRandom local;
        if (random == null) {
            local = getSecureRandom();
        } else {
            local = random;
            rotorB = (rotorA + 67) % 128;
        }
        return local;
    }

    /**
     * p must hold at least one element, because p[0] is read for the type check. Only that
     * element's class is compared with the type's class.
     */
    private static <T> void register(ParamType t, T... p) {
        int zero = 2 % 2;
        rotorB = (rotorA + 61) % 128;
        if (!t.typeClass.isAssignableFrom(p[0].getClass())) {
            float floatValue = TypedValue.complexToFloat(0);
            int offset = floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1;
            char salt = (char) (View.combineMeasuredStates(0, 0) + 54816);
            long packedPos = ExpandableListView.getPackedPositionForGroup(0);
            int length = (packedPos < 0L ? -1 : packedPos == 0L ? 0 : 1) + 25;
            Object[] out = new Object[1];
            // The exception message is itself decoded from the start of the table.
            decodeChars(offset, salt, length, out);
            String errorMsg = ((String) out[0]).intern();
            throw new IllegalArgumentException(errorMsg);
        } else {
            // The array is stored in the calling thread's map and then in the shared map, both
            // under typeName.
            cacheParams(t, p);
            sharedParams.put(t.typeName, p);
            rotorB = (rotorA + 63) % 128;
        }
    }

    /**
     * Copies p, g and q into a DHParameters. keySizeFor(p's bit length) goes in as the fourth
     * argument, 0 as the fifth, and no j. The DSA seed and counter become a new
     * DHValidationParameters.
     */
    private static DHParameters toCipherSpec(DSAParameters as) {
        int zero = 2 % 2;
        int keySize = keySizeFor(as.getP().bitLength());
        DHParameters context = new DHParameters(as.getP(), as.getG(), as.getQ(), keySize, 0, null, new DHValidationParameters(as.getValidationParameters().getSeed(), as.getValidationParameters().getCounter()));
        rotorA = (rotorB + 7) % 128;
        if (rotorA % 2 != 0) {
            throw null;
        } else {
            return context;
        }
    }

    static void initSeed() {
        seedKey = 1237411418195593531L;
    }

    static void initDataTable() {
        try {
            // Fills exactly 2617 chars. The Char view of a ByteBuffer reads big-endian by default,
            // so each pair of encoded bytes forms one char, high byte first. The encoded string
            // must yield at least 5234 bytes, or the get throws BufferUnderflowException.
            char[] sharedData = new char[2617];
            ByteBuffer.wrap(StringDecoder.decode("").getBytes(StringDecoder.decode(""))).asCharBuffer().get(sharedData, 0, 2617);
            dataChars = sharedData;
            // maskLong is assigned only after the table copy succeeds.
            maskLong = -1119569373726313928L;
        } catch (Throwable exc) {
            throw rethrow(exc);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged.
        // Callers write throw rethrow(...) so the compiler treats the path as ending.
        throw (T) thrown;
    }

    /**
     * Pairs a map key with the class that values registered under it must be instances of. Three
     * instances are built in the static block.
     */
    public static final class ParamType {
        private static int rotorA;
        private static int rotorB = 1;
        private static int maskInt;
        private static int phaseB = 1;
        public static final ParamType keyHolderType;
        public static final ParamType keyContextType;
        public static final ParamType domainParamsType;
        private static int phaseA;
        /**
         * Key used by cacheParams and register in both maps.
         */
        private final String typeName;
        /**
         * Compared against the runtime class of the first registered element; subclasses pass
         * isAssignableFrom.
         */
        private final Class typeClass;

        static {
            // Must run first, because decodeName reads maskInt for each character.
            initMask();
            int offset = 313 - AndroidCharacter.getMirror('0');
            int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 14;
            String text = StringDecoder.decode("");
            int shift = TextUtils.indexOf(text, text, 0, 0) + 3;
            Object[] arrayOfObject = new Object[1];
            // Each name is decoded from a string, with its own offset, length, shift and reverse
            // flag.
            decodeName(offset, true, length, shift, StringDecoder.decode(""), arrayOfObject);
            keyHolderType = new ParamType(((String) arrayOfObject[0]).intern(), X9ECParameters.class);

            offset = (ViewConfiguration.getEdgeSlop() >> 16) + 267;
            length = 15 - Color.red(0);
            shift = 6 - (ViewConfiguration.getEdgeSlop() >> 16);
            arrayOfObject = new Object[1];
            decodeName(offset, false, length, shift, StringDecoder.decode(""), arrayOfObject);
            keyContextType = new ParamType(((String) arrayOfObject[0]).intern(), DHParameters.class);

            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            offset = 269 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
            length = Color.alpha(0) + 16;
            shift = 14 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            arrayOfObject = new Object[1];
            decodeName(offset, true, length, shift, StringDecoder.decode(""), arrayOfObject);
            domainParamsType = new ParamType(((String) arrayOfObject[0]).intern(), DSAParameters.class);

            phaseA = (phaseB + 83) % 128;
            if (phaseA % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        private ParamType(final String name, final Class<?> clazz) {
            typeName = name;
            typeClass = clazz;
        }

        /**
         * Builds t chars from name, so name must hold at least t chars. Each char gets the offset
         * added, then has the low 16 bits of (maskInt ^ constant) subtracted. The result is
         * rotated left by shift and finally reversed when reverse is true.
         */
        private static void decodeName(int offset, boolean reverse, int t, int shift, String name, Object[] res) {
            int zero = 2 % 2;
            char[] nameChars = null;
            if (name != null) {
                rotorB = (rotorA + 87) % 128;
                if (rotorB % 2 == 0) {
                    nameChars = name.toCharArray();
                    int quotient = 39 / 0;
                } else {
                    nameChars = name.toCharArray();
                }
            }

            Triple triple = new Triple();
            int len = t;
            char[] rawName = new char[t];
            triple.lo = 0;

            while (triple.lo < len) {
                triple.mid = nameChars[triple.lo];
                rawName[triple.lo] = (char) (triple.mid + offset);
                // maskInt is widened to long for the XOR, then cut back to int. The char cast
                // keeps only the low 16 bits of the difference.
                rawName[triple.lo] = (char) (rawName[triple.lo] - (int) (maskInt ^ 0x27aa0f814c91b815L));
                ++triple.lo;
                rotorB = (rotorA + 61) % 128;
            }

            // Left rotation: chars from index shift onward move to the front and the first shift
            // chars go to the end. For example, len 5 and shift 2 turn abcde into cdeab. shift
            // must not exceed len.
            if (shift > 0) {
                rotorB = (rotorA + 31) % 128;
                triple.hi = shift;
                char[] temp = new char[len];
                System.arraycopy(rawName, 0, temp, 0, len);
                System.arraycopy(temp, 0, rawName, len - triple.hi, triple.hi);
                System.arraycopy(temp, triple.hi, rawName, 0, len - triple.hi);
            }

            // Runs after the rotation, so cdeab from the example above becomes baedc.
            if (reverse) {
                char[] reversed = new char[len];
                triple.lo = 0;

                while (triple.lo < len) {
                    rotorB = (rotorA + 119) % 128;
                    reversed[triple.lo] = rawName[len - triple.lo - 1];
                    ++triple.lo;
                    rotorA = (rotorB + 103) % 128;
                }

                rawName = reversed;
            }

            String res1 = new String(rawName);
            res[0] = res1;
        }

        /**
         * Sets the mask that decodeName depends on; the ParamType static block calls it before any
         * name is decoded.
         */
        static void initMask() {
            maskInt = 1284618419;
        }
    }
}
