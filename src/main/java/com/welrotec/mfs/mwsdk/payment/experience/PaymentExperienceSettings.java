/*
 * Checks whether a payment experience is supported on the device, and reads or stores the device's
 * current experience through DeviceExperienceProbe. The support check builds a ten-part record
 * from decoded strings, the current date and a device summary, and passes it to
 * KeyStoreHelper.writeFile. It then picks a result by experience type, measuring the device only
 * for ONE_TAP_ENABLED, and writes a second record holding the elapsed milliseconds. Two private
 * decoders turn stored character data into strings: one by pair substitution in a square grid, the
 * other by reversed lookup in a substitution table. Both read tables that initTables must set
 * first, and both share mutable static counters with the public methods.
 */
package com.welrotec.mfs.mwsdk.payment.experience;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.strings.StringDecoder;

import java.util.Date;

import util.chars.Range;
import util.chars.Token;
import util.sdk.core.probe.ArrayCopier;
import util.device.probe.DeviceExperienceProbe;
import util.device.probe.KeyStoreHelper;

public final class PaymentExperienceSettings {

    // Control-flow counters shared by the string decoders.
    private static int decodeCounter;
    /**
     * Every update stores (other counter + constant) % 128, so decodeCursor and decodeCounter stay
     * in 0..127 for non-negative inputs.
     */
    private static int decodeCursor = 1;
    /**
     * XORed with a long constant in decodeGrid; the low 16 bits of the result become the grid's
     * side length.
     */
    private static char gridKey;
    // Control-flow counters shared by the public methods.
    private static int flowCursor;
    /**
     * Stored masked; decodeSwapped XORs each entry into a fresh array on every call, so this array
     * itself is never changed.
     */
    private static char[] substitutionTable;
    private static int substitutionKey;
    /**
     * Mode flags for decodeSwapped. decodeFromBytes is tested first, so when both are set, as
     * initTables sets them, the char and code paths are not reached.
     */
    private static boolean decodeFromChars;
    private static boolean decodeFromBytes;
    private static char[] gridTable;
    /**
     * Assigned once in the static block, after initTables has filled the tables the decoders
     * depend on.
     */
    private static final String defaultString;
    private static int flowCounter;

    static {
        // flowCounter is set before initTables and the first decode, so later steps start from a
        // known value.
        flowCounter = 1;
        // Must run before any decode, because both decoders read the tables and keys set here.
        initTables();
        defaultString = StringDecoder.decode("");
        int step = flowCursor + 119;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int failure = 7 / 0;
        }
    }

    /**
     * Only static members exist, so the class cannot be instantiated.
     */
    private PaymentExperienceSettings() {
    }

    /**
     * Decodes a string through a pair substitution grid and writes it to {@code result[0]}.
     */
    private static void decodeGrid(String data, int length, byte mask, Object[] result) {
        // The input is turned into a char array only when data is non-null; the pair loop below
        // then indexes that array directly.
        Object source = data;
        int ignored = 2 % 2;
        if (data != null) {
            int step = decodeCounter + 103;
            decodeCursor = step % 128;
            int parity = step % 2;
            source = data.toCharArray();
        }
        char[] chars = (char[]) source;
        Token token = new Token();
        // The static grid is copied into a new array as each entry is unmasked, so repeated calls
        // always start from the stored masked values.
        char[] grid = PaymentExperienceSettings.gridTable;
        if (grid != null) {
            int gridLength = grid.length;
            char[] unmasked = new char[gridLength];
            int index = 0;
            while (index < gridLength) {
                int unmaskStep = decodeCounter + 105;
                decodeCursor = unmaskStep % 128;
                if (unmaskStep % 2 == 0) {
                    unmasked[index] = (char) (int) (grid[index] % -2576737508507344210L);
                    index--;
                    continue;
                }
                unmasked[index] = (char) (int) (grid[index] ^ 0xdc3d96e35dfea2aeL);
                index++;
            }
            grid = unmasked;
        }
        // The grid is treated as gridSize by gridSize, and a character c maps to row c / gridSize
        // and column c % gridSize.
        char gridSize = (char) (int) (0xdc3d96e35dfea2aeL ^ gridKey);
        char[] decoded = new char[length];
        int pairedLength;
        // With an odd length, the last character is decoded alone by subtracting the mask, and
        // only the even prefix is paired. For example, length 5 decodes index 4 here and pairs
        // indexes 0-1 and 2-3.
        if (length % 2 != 0) {
            int tailStep = decodeCounter + 45;
            decodeCursor = tailStep % 128;
            int tailParity = tailStep % 2;
            pairedLength = length - 1;
            decoded[pairedLength] = (char) (chars[pairedLength] - mask);
        } else {
            pairedLength = length;
        }
        if (pairedLength > 1) {
            token.index = 0;
            while (token.index < pairedLength) {
                token.first = chars[token.index];
                token.second = chars[token.index + 1];
                // Two identical characters cannot form a grid pair, so each is only shifted down
                // by the mask.
                if (token.first == token.second) {
                    decoded[token.index] = (char) (token.first - mask);
                    decoded[token.index + 1] = (char) (token.second - mask);
                } else {
                    token.firstRow = token.first / gridSize;
                    token.firstColumn = token.first % gridSize;
                    token.secondRow = token.second / gridSize;
                    token.secondColumn = token.second % gridSize;
                    // The column test comes before the row test. A pair in the same column moves
                    // each row up by one with wraparound: with gridSize 4, (row + 4 - 1) % 4 turns
                    // row 0 into row 3 and row 2 into row 1.
                    if (token.firstColumn == token.secondColumn) {
                        token.firstRow = (token.firstRow + gridSize - 1) % gridSize;
                        token.secondRow = (token.secondRow + gridSize - 1) % gridSize;
                        int firstCell = token.firstRow * gridSize + token.firstColumn;
                        int secondCell = token.secondRow * gridSize + token.secondColumn;
                        decoded[token.index] = grid[firstCell];
                        decoded[token.index + 1] = grid[secondCell];
                    } else if (token.firstRow == token.secondRow) {
                        token.firstColumn = (token.firstColumn + gridSize - 1) % gridSize;
                        token.secondColumn = (token.secondColumn + gridSize - 1) % gridSize;
                        int firstCell = token.firstRow * gridSize + token.firstColumn;
                        int secondCell = token.secondRow * gridSize + token.secondColumn;
                        decoded[token.index] = grid[firstCell];
                        decoded[token.index + 1] = grid[secondCell];
                    } else {
                        int firstCell = token.firstRow * gridSize + token.secondColumn;
                        int secondCell = token.secondRow * gridSize + token.firstColumn;
                        decoded[token.index] = grid[firstCell];
                        decoded[token.index + 1] = grid[secondCell];
                    }
                }
                token.index += 2;
            }
        }
        // The final XOR covers every position, including an odd tail character decoded above.
        int position = 0;
        while (position < length) {
            decoded[position] ^= 0x359a;
            position++;
            int xorStep = decodeCursor + 79;
            decodeCounter = xorStep % 128;
            int xorParity = xorStep % 2;
        }
        // The caller receives the string through the first slot of the array passed in.
        result[0] = new String(decoded);
    }

    /**
     * Decodes a string by reverse lookup in the substitution table and writes it to {@code objects[0]}.
     */
    private static void decodeSwapped(String data, int offset, int[] codes, String password, Object[] objects) {
        try {
            // The password, when present, is converted to bytes with a charset name that is itself
            // decoded, and these bytes drive the bytes path below.
            Object bytesSource = password;
            Object charsSource = data;
            int ignored = 2 % 2;
            if (password != null) {
                int step = decodeCursor + 79;
                decodeCounter = step % 128;
                int parity = step % 2;
                bytesSource = password.getBytes(StringDecoder.decode(""));
            }
            byte[] bytes = (byte[]) bytesSource;
            if (data != null) {
                int step = decodeCounter + 119;
                decodeCursor = step % 128;
                if (step % 2 == 0) {
                    data.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                charsSource = data.toCharArray();
            }
            char[] chars = (char[]) charsSource;
            Range range = new Range();
            char[] table = substitutionTable;
            if (table != null) {
                int step = decodeCounter + 59;
                decodeCursor = step % 128;
                int parity = step % 2;
                int tableLength = table.length;
                char[] unmasked = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    unmasked[index] = (char) (int) (table[index] ^ 0x1d264df622e5c874L);
                }
                table = unmasked;
            }
            // The same constant that unmasks the table also unmasks the key, and the result is
            // subtracted from each looked-up table entry.
            int shift = (int) (0x1d264df622e5c874L ^ substitutionKey);
            if (decodeFromBytes) {
                range.length = bytes.length;
                char[] decoded = new char[range.length];
                range.index = 0;
                while (range.index < range.length) {
                    // Input is read from the end, so output index i comes from input index length
                    // - 1 - i. With length 3, output 0 reads input 2. The bytes path adds the
                    // offset, while the char and code paths subtract it.
                    decoded[range.index] = (char) (table[bytes[range.length - 1 - range.index] + offset] - shift);
                    range.index++;
                }
                objects[0] = new String(decoded);
                return;
            }
            if (decodeFromChars) {
                int charsStep = decodeCursor + 115;
                decodeCounter = charsStep % 128;
                int charsParity = charsStep % 2;
                range.length = chars.length;
                char[] decoded = new char[range.length];
                range.index = 0;
                while (range.index < range.length) {
                    // Same reversed lookup as the bytes path, but it uses the characters of data
                    // and subtracts the offset.
                    decoded[range.index] = (char) (table[chars[range.length - 1 - range.index] - offset] - shift);
                    range.index++;
                }
                objects[0] = new String(decoded);
                return;
            }
            range.length = codes.length;
            char[] decoded = new char[range.length];
            range.index = 0;
            int codesStep = decodeCursor + 123;
            decodeCounter = codesStep % 128;
            int codesParity = codesStep % 2;
            while (range.index < range.length) {
                int loopStep = decodeCounter + 7;
                decodeCursor = loopStep % 128;
                int loopParity = loopStep % 2;
                // The fallback path reads the codes array, and is reached only when neither mode
                // flag is set.
                decoded[range.index] = (char) (table[codes[range.length - 1 - range.index] - offset] - shift);
                range.index++;
            }
            objects[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Checks if the payment experience is supported on this device.
     *
     * @param context
     *            The context to read the current payment experience of the device.
     * @param paymentExperience
     *            The payment experience to test compatibility with.
     * @return TRUE, if the payment experience is compatible, FALSE otherwise.
     */
    public static boolean checkPaymentExperienceSupport(final Context context, final PaymentExperience paymentExperience) {
        int ignored = 2 % 2;
        int step = flowCounter + 117;
        flowCursor = step % 128;
        // Forwards to the three-argument overload, passing an allowDeviation of 1 when the counter
        // step is odd and 0 otherwise. With 1, the time limit becomes 120 * 1.01 = 121.2 seconds
        // instead of 120.
        boolean supported = checkPaymentExperienceSupport(context, paymentExperience, step % 2 != 0 ? 1 : 0);
        int nextStep = flowCursor + 115;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return supported;
    }

    /**
     * Checks if the payment experience is supported on this device.
     *
     * @param context
     *            The context to read the current payment experience of the device.
     * @param paymentExperience
     *            The payment experience to test compatibility with.
     * @param allowDeviation
     *            "Grace period" on top of performance limits. Example: ALLOWED_DEVIATION_PERCENT=20 means that all
     *            limits on performance values will be increased by 20%.
     * @return TRUE, if the payment experience is compatible, FALSE otherwise.
     */
    public static boolean checkPaymentExperienceSupport(final Context context, final PaymentExperience paymentExperience, final int allowDeviation) {
        try {
            int ignored = 2 % 2;
            int step = flowCursor + 39;
            flowCounter = step % 128;
            int parity = step % 2;
            boolean notSupported = false;
            // Each decode call gets a length, mask or offset computed from a platform call with
            // fixed arguments plus a constant, and the result is interned.
            int separatorLength = Drawable.resolveOpacity(0, 0) + 1;
            byte separatorMask = (byte) (39 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            Object[] separatorResult = new Object[1];
            decodeGrid("", separatorLength, separatorMask, separatorResult);
            String separator = ((String) separatorResult[0]).intern();
            // Taken before the record building and the device probe, so elapsed covers the log
            // writes, the decoding and the measurement.
            final long start = System.currentTimeMillis();
            String[] parts = new String[10];
            int firstOffset = ExpandableListView.getPackedPositionType(0L) + 127;
            Object[] firstResult = new Object[1];
            decodeSwapped(null, firstOffset, null, "", firstResult);
            parts[0] = ((String) firstResult[0]).intern();
            int secondLength = ExpandableListView.getPackedPositionChild(0L) + 16;
            String lookupValue = StringDecoder.decode("");
            byte secondMask = (byte) (124 - TextUtils.getOffsetBefore(lookupValue, 0));
            Object[] secondResult = new Object[1];
            decodeGrid(StringDecoder.decode(""), secondLength, secondMask, secondResult);
            parts[1] = ((String) secondResult[0]).intern();
            int thirdOffset = View.MeasureSpec.getMode(0) + 127;
            Object[] thirdResult = new Object[1];
            decodeSwapped(null, thirdOffset, null, "", thirdResult);
            parts[2] = ((String) thirdResult[0]).intern();
            int fourthOffset = 126 - TextUtils.indexOf(lookupValue, '0');
            Object[] fourthResult = new Object[1];
            decodeSwapped(null, fourthOffset, null, "", fourthResult);
            parts[3] = ((String) fourthResult[0]).intern();
            int fifthLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11;
            byte fifthMask = (byte) (60 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            Object[] fifthResult = new Object[1];
            decodeGrid(StringDecoder.decode(""), fifthLength, fifthMask, fifthResult);
            parts[4] = ((String) fifthResult[0]).intern();
            long uptimeMillis = SystemClock.uptimeMillis();
            int sixthLength = 12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            float complexToFloat = TypedValue.complexToFloat(0);
            byte sixthMask = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 40);
            Object[] sixthResult = new Object[1];
            decodeGrid(StringDecoder.decode(""), sixthLength, sixthMask, sixthResult);
            parts[5] = ((String) sixthResult[0]).intern();
            int lengthBase;
            try {
                Object[] arguments = {lookupValue};
                // Reflectively invokes a static method with lookupValue and uses its Integer
                // result as the base length for the seventh part. The catch rethrows the wrapped
                // cause when there is one, so the invoked method's own exception propagates rather
                // than the reflection wrapper.
                lengthBase = (Integer) Class.forName("").getMethod("", String.class)
                        .invoke(null, arguments);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            byte seventhMask = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 102);
            Object[] seventhResult = new Object[1];
            decodeGrid(StringDecoder.decode(""), lengthBase + 15, seventhMask, seventhResult);
            parts[6] = ((String) seventhResult[0]).intern();
            int eighthLength = Color.red(0) + 12;
            byte eighthMask = (byte) (21 - View.MeasureSpec.getSize(0));
            Object[] eighthResult = new Object[1];
            decodeGrid(StringDecoder.decode(""), eighthLength, eighthMask, eighthResult);
            parts[7] = ((String) eighthResult[0]).intern();
            // Parts 8 and 9 are live values, the current date text and a device summary; the first
            // eight come from the decoders.
            parts[8] = new Date().toString();
            parts[9] = DeviceExperienceProbe.buildDeviceSummary();
            String startupLogFile = ArrayCopier.active;
            int startupTrailerOffset = 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] startupTrailerResult = new Object[1];
            decodeSwapped(null, startupTrailerOffset, null, "", startupTrailerResult);
            // The ten parts are joined with the decoded separator and followed by a decoded
            // trailer, then passed together with the context and the name held in
            // ArrayCopier.active.
            KeyStoreHelper.writeFile(context, startupLogFile,
                    parts[0] + separator + parts[1] + separator + parts[2] + separator + parts[3] + separator + parts[4]
                    + separator + parts[5] + separator + parts[6] + separator + parts[7] + separator + parts[8]
                    + separator + parts[9] + ((String) startupTrailerResult[0]).intern());

            boolean isSupported;
            // Both ONE_TAP_REQUIRES_SDK_INITIALIZED and TWO_TAP_ALWAYS are accepted without
            // measuring. ONE_TAP_ENABLED breaks out only when the probe reports ONE_TAP_ENABLED
            // for the given deviation and the argument 30; otherwise it falls through to default
            // and yields false.
            switch (paymentExperience) {
                case ONE_TAP_REQUIRES_SDK_INITIALIZED:
                case TWO_TAP_ALWAYS:
                    isSupported = true;
                    break;
                case ONE_TAP_ENABLED:
                    if (new DeviceExperienceProbe().measureExperience(context, allowDeviation, 30) == PaymentExperience.ONE_TAP_ENABLED) {
                        int supportedStep = flowCursor + 109;
                        flowCounter = supportedStep % 128;
                        int supportedParity = supportedStep % 2;
                        isSupported = true;
                        break;
                    }
                default:
                    isSupported = false;
                    break;
            }
            // Wall-clock time, so a change to the system clock during the check shifts this value.
            final long elapsed = System.currentTimeMillis() - start;
            double expected = 120.0;
            if (allowDeviation != 0) {
                int deviationStep = flowCursor + 75;
                flowCounter = deviationStep % 128;
                int deviationParity = deviationStep % 2;
                // The deviation is a percentage added to the 120-second base. For example, 20
                // gives 120 * 1.2 = 144 seconds.
                expected = 120.0 * (allowDeviation / 100.0 + 1.0);
            }

            int perfOffset = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] perfResult = new Object[1];
            decodeSwapped(null, perfOffset, null, "", perfResult);
            // The default performance text, which is replaced only when the check passed for
            // ONE_TAP_ENABLED.
            String perf_str = ((String) perfResult[0]).intern();
            if (isSupported) {
                int checkStep = flowCounter + 43;
                flowCursor = checkStep % 128;
                if (checkStep % 2 != 0) {
                    PaymentExperience oneTap = PaymentExperience.ONE_TAP_ENABLED;
                    ((Object) null).hashCode();
                    throw null;
                }
                if (paymentExperience == PaymentExperience.ONE_TAP_ENABLED) {
                    int oneTapLength = 18 - View.MeasureSpec.getSize(0);
                    byte oneTapMask = (byte) (85 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                    Object[] oneTapResult = new Object[1];
                    decodeGrid(StringDecoder.decode(""), oneTapLength, oneTapMask, oneTapResult);
                    perf_str = ((String) oneTapResult[0]).intern();
                }
            }

            String perfLogFile = ArrayCopier.active;
            int perfPrefixOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127;
            Object[] perfPrefixResult = new Object[1];
            decodeSwapped(null, perfPrefixOffset, null, "", perfPrefixResult);
            String perfPrefix = ((String) perfPrefixResult[0]).intern();
            int perfTrailerOffset = 127 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] perfTrailerResult = new Object[1];
            decodeSwapped(null, perfTrailerOffset, null, "", perfTrailerResult);
            // The second record is the decoded prefix, the elapsed milliseconds, the performance
            // text and a decoded trailer, written whatever the result.
            KeyStoreHelper.writeFile(context, perfLogFile, perfPrefix + elapsed + perf_str + ((String) perfTrailerResult[0]).intern());
            // Exceeding the limit forces false even for experiences that need no measurement. With
            // deviation 20, elapsed 150000 ms is over 144000 ms and returns false, while 140000 ms
            // returns isSupported.
            return !(elapsed > expected * 1000.0) ? isSupported : notSupported;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Gets the payment experience currently applied on this device.
     *
     * @param context
     *            The context to read the current payment experience of the device.
     * @return The current payment experience of the device.
     */
    public static PaymentExperience getPaymentExperience(final Context context) {
        int ignored = 2 % 2;
        final DeviceExperienceProbe probe = new DeviceExperienceProbe();
        // A new probe is created per call, and no state from earlier calls to this class is passed
        // to it.
        final PaymentExperience experience = probe.loadExperience(context);
        int step = flowCursor + 35;
        flowCounter = step % 128;
        int parity = step % 2;
        return experience;
    }

    /**
     * Sets the payment experience to be applied on this device.
     *
     * @param context
     *            The context to save the current payment experience of the device.
     * @param paymentExperience
     *            The payment experience to set to the device. Can use the following:<br>
     *            <ul>
     *            <li>{@link PaymentExperience#TWO_TAP_ALWAYS}</li>
     *            <li>{@link PaymentExperience#ONE_TAP_REQUIRES_SDK_INITIALIZED}</li>
     *            <li>{@link PaymentExperience#ONE_TAP_ENABLED}</li>
     *            </ul>
     */
    public static void setPaymentExperience(final Context context, final PaymentExperience paymentExperience) {
        int ignored = 2 % 2;
        final DeviceExperienceProbe probe = new DeviceExperienceProbe();
        // The value is handed to a fresh probe unchanged; this method applies no support check
        // before saving.
        probe.saveExperience(context, paymentExperience);
        int step = flowCounter + 73;
        flowCursor = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Sets both decoders' tables, keys and mode flags, and overwrites any earlier values each time
     * it runs.
     */
    static void initTables() {
        substitutionTable = new char[]{};
        substitutionKey = 585484397;
        decodeFromChars = true;
        decodeFromBytes = true;
        gridTable = new char[]{};
        gridKey = '\ua2a8';
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave without a throws clause. The
        // RuntimeException return type lets callers write throw rethrow(t), although the method
        // always throws and never returns.
        throw (T) thrown;
    }
}
