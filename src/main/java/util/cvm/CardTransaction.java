/*
 * Holds the data of one card payment transaction: the constructor pulls tagged fields out of a TLV
 * byte message, and getters hand them to the payment engine through TransactionContext. Each
 * getter first writes a debug entry through SecureLogManager, whose tag and text are rebuilt at
 * run time by decryptText or decryptChars from StringDecoder output and a numeric seed. The static
 * initializer sets the two cipher keys and then fills the currency map that getAmount uses to
 * choose how many decimal places to read from the BCD amount. Several static counters are advanced
 * modulo 128 on every call and decide which of two equivalent branches runs, so they are shared by
 * all instances. wipe, getExtraDataA and getExtraDataB zero-fill stored byte fields, so values
 * read after them come back as zeros.
 */
package util.cvm;

import android.graphics.Color;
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

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardStatus;
import com.welrotec.mfs.mwsdk.payment.engine.CardScheme;
import com.welrotec.mfs.mwsdk.payment.engine.TransactionContext;

import app.strings.StringDecoder;

import util.bytes.ByteCodec;
import util.bytes.TlvParser;
import util.bytes.TypedPayload;
import util.log.SecureLogManager;
import util.chars.Bits;
import util.chars.Offsets;

import java.nio.ByteBuffer;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Tag constants such as aidTag and amountTag come from Channel2, and the getters implement the
 * TransactionContext contract.
 */
public class CardTransaction implements TransactionContext, Channel2 {
    // counters used by the string decoders
    private static int opCounterA;
    /**
     * Every update to opCounterA and opCounterB stores a value taken modulo 128, so starting from
     * 0 and 1 they stay within 0 to 127.
     */
    private static int opCounterB = 1;

    /**
     * Both keys are zero until initKeys runs; every decode depends on them, so initKeys must come
     * before the first decryptText or decryptChars call.
     */
    private static long textCipherKey;
    private static long charCipherKey;

    private static final String CLASS_NAME;
    /**
     * Order of the tags passed to TlvParser.indexTags; the constructor then looks up each one by
     * wrapping the same array in a ByteBuffer.
     */
    private static final byte[][] FIELD_TAGS = {Channel2.aidTag, Channel2.amountTag, Channel2.currencyCodeTag, Channel2.trxDateTag, Channel2.trxTypeTag, Channel2.extraDataATag, Channel2.extraDataBTag, Channel2.schemeTag, Channel2.trxIdTag};

    // Maps the hex form of a transaction currency code to the code passed to Currency.getInstance
    public static final HashMap<String, String> fieldNames;

    // counters driving the branch conditions of the methods below
    private static int flowCounterA;
    /**
     * Set to 1 at the start of the static initializer; like the others it only ever takes values
     * modulo 128.
     */
    private static int flowCounterB;

    /**
     * Stays null until setDigitalizedCardStatus is called, and getDigitalizedCardStatus returns
     * whatever was stored last.
     */
    private DigitalizedCardStatus digitalizedStatus;
    /**
     * Keeps this empty array when the message has no transaction date tag, so getTrxDate and wipe
     * never see null here.
     */
    private byte[] trxDateBytes = new byte[0];
    private String aid;
    private byte[] amountBytes;
    private byte[] currencyCodeBytes;
    private byte[] trxTypeBytes;
    /**
     * Set to the single byte 0x00 when the scheme tag is absent, which getScheme maps to
     * CardScheme.UNKNOWN.
     */
    private byte[] schemeBytes;
    private byte[] extraDataA;
    private byte[] extraDataB;
    /**
     * Assigned once in the constructor; null when the message carries no transaction id tag.
     */
    private final byte[] trxIdBytes;

    static {
        // Reflective calls below can throw checked throwables, and rethrow lets them leave the
        // block undeclared; any one that is not an Error escaping a static initializer becomes an
        // ExceptionInInitializerError, and the class then cannot be used.
        try {
            flowCounterB = 1;
            // Decoded class name that three reflective lookups below resolve with Class.forName.
            String reflectionClass = StringDecoder.decode("GveGl");
            // Must run before the first decode below, since both decoders read the keys it sets.
            initKeys();
            CLASS_NAME = CardTransaction.class.getName();
            fieldNames = new HashMap<>();

            // One slot reused by every decode: each call overwrites out[0], so the result is read
            // and interned before the next call.
            Object[] out = new Object[1];
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // Only the sign of the platform value counts, so the seed is the fixed base plus -1, 0
            // or 1; with a zero fraction it is exactly 17713.
            int seed = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 17713;
            decryptChars(StringDecoder.decode("GveG2"), seed, out);
            // Values are interned so that getAmount can compare a map value with a decoded string
            // by reference.
            String key = ((String) out[0]).intern();
            seed = 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            decryptText(StringDecoder.decode("GveG4"), seed, out);
            // Each block decodes a key, then a value, then stores the pair; a repeated key would
            // replace the earlier value.
            fieldNames.put(key, ((String) out[0]).intern());

            seed = 51329 - View.resolveSizeAndState(0, 0, 0);
            decryptChars(StringDecoder.decode("GveG1"), seed, out);
            key = ((String) out[0]).intern();
            int tick = flowCounterB + 99;
            flowCounterA = tick % 128;
            long cpuTime;
            try {
                // Invoked as a static method with a null target; a failure inside the called
                // method arrives wrapped, and its cause is rethrown instead.
                cpuTime = (Long) Class.forName(reflectionClass).getMethod("getElapsedCpuTime").invoke(null);
            } catch (Throwable e) {
                // Unwraps the cause so the caller sees the underlying throwable; a lookup failure
                // with no cause is rethrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The seed is 52490 minus the sign of the CPU time, so a positive time gives 52489.
            decryptChars(StringDecoder.decode("GveG9"), 52490 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), out);
            fieldNames.put(key, ((String) out[0]).intern());

            seed = (byte) KeyEvent.getModifierMetaStateMask() + 38640;
            decryptChars(StringDecoder.decode("GveGw"), seed, out);
            key = ((String) out[0]).intern();
            seed = 49 - AndroidCharacter.getMirror('0');
            decryptText(StringDecoder.decode("GveGU"), seed, out);
            fieldNames.put(key, ((String) out[0]).intern());

            seed = 1 - Gravity.getAbsoluteGravity(0, 0);
            decryptText(StringDecoder.decode("GveG7"), seed, out);
            key = ((String) out[0]).intern();
            seed = 17827 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            decryptChars(StringDecoder.decode("GveGx"), seed, out);
            fieldNames.put(key, ((String) out[0]).intern());

            seed = 56443 - Color.argb(0, 0, 0, 0);
            decryptChars(StringDecoder.decode("GveGV"), seed, out);
            key = ((String) out[0]).intern();
            seed = 32441 - KeyEvent.getDeadChar(0, 0);
            decryptChars(StringDecoder.decode("GveGc"), seed, out);
            fieldNames.put(key, ((String) out[0]).intern());

            seed = 31357 - Color.blue(0);
            decryptChars(StringDecoder.decode("GveGJ"), seed, out);
            key = ((String) out[0]).intern();
            seed = 60887 - View.MeasureSpec.getMode(0);
            decryptChars(StringDecoder.decode("GveGA"), seed, out);
            fieldNames.put(key, ((String) out[0]).intern());

            float minVolume = AudioTrack.getMinVolume();
            seed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1;
            decryptText(StringDecoder.decode("GveGB"), seed, out);
            key = ((String) out[0]).intern();
            // Decoded once and reused as the input string for the TextUtils, KeyEvent and
            // MotionEvent calls that derive later seeds.
            String probe = StringDecoder.decode("GveGi");
            seed = TextUtils.getOffsetBefore(probe, 0) + 13309;
            decryptChars(StringDecoder.decode("GveGk"), seed, out);
            fieldNames.put(key, ((String) out[0]).intern());

            seed = 45403 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            decryptChars(StringDecoder.decode("GveG6"), seed, out);
            key = ((String) out[0]).intern();
            seed = -ExpandableListView.getPackedPositionChild(0L);
            decryptText(StringDecoder.decode("GveGL"), seed, out);
            fieldNames.put(key, ((String) out[0]).intern());

            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
            seed = -(packed < 0L ? -1 : packed == 0L ? 0 : 1);
            decryptText(StringDecoder.decode("GveGh"), seed, out);
            key = ((String) out[0]).intern();
            seed = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
            decryptText(StringDecoder.decode("GveGW"), seed, out);
            fieldNames.put(key, ((String) out[0]).intern());

            fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            seed = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 14173;
            decryptChars(StringDecoder.decode("GveGe"), seed, out);
            key = ((String) out[0]).intern();
            seed = Color.alpha(0) + 1;
            decryptText(StringDecoder.decode("GveGg"), seed, out);
            fieldNames.put(key, ((String) out[0]).intern());

            seed = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1;
            decryptText(StringDecoder.decode("GveGK"), seed, out);
            key = ((String) out[0]).intern();
            seed = 1 - KeyEvent.keyCodeFromString(probe);
            decryptText(StringDecoder.decode("GveTf"), seed, out);
            fieldNames.put(key, ((String) out[0]).intern());

            seed = TextUtils.lastIndexOf(probe, '0', 0, 0) + 34284;
            decryptChars(StringDecoder.decode("GveTt"), seed, out);
            key = ((String) out[0]).intern();
            seed = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1;
            decryptText(StringDecoder.decode("GveTG"), seed, out);
            fieldNames.put(key, ((String) out[0]).intern());

            seed = (byte) KeyEvent.getModifierMetaStateMask() + 40710;
            decryptChars(StringDecoder.decode("GveTT"), seed, out);
            key = ((String) out[0]).intern();
            seed = 50821 - (KeyEvent.getMaxKeyCode() >> 16);
            decryptChars(StringDecoder.decode("GveTu"), seed, out);
            fieldNames.put(key, ((String) out[0]).intern());

            seed = KeyEvent.normalizeMetaState(0) + 32413;
            decryptChars(StringDecoder.decode("GveTZ"), seed, out);
            key = ((String) out[0]).intern();
            seed = 52541 - KeyEvent.keyCodeFromString(probe);
            decryptChars(StringDecoder.decode("GveTm"), seed, out);
            fieldNames.put(key, ((String) out[0]).intern());

            seed = 28949 - Color.green(0);
            decryptChars(StringDecoder.decode("GveTj"), seed, out);
            key = ((String) out[0]).intern();
            seed = View.combineMeasuredStates(0, 0) + 49003;
            decryptChars(StringDecoder.decode("GveTE"), seed, out);
            fieldNames.put(key, ((String) out[0]).intern());

            seed = 1 - TextUtils.getCapsMode(probe, 0, 0);
            decryptText(StringDecoder.decode("GveTD"), seed, out);
            key = ((String) out[0]).intern();
            seed = 24517 - AndroidCharacter.getMirror('0');
            decryptChars(StringDecoder.decode("GveTM"), seed, out);
            fieldNames.put(key, ((String) out[0]).intern());

            long clock = SystemClock.elapsedRealtime();
            seed = clock < 0L ? -1 : clock == 0L ? 0 : 1;
            decryptText(StringDecoder.decode("GveTY"), seed, out);
            key = ((String) out[0]).intern();
            seed = 28276 - TextUtils.indexOf(probe, '0', 0);
            decryptChars(StringDecoder.decode("GveTz"), seed, out);
            fieldNames.put(key, ((String) out[0]).intern());

            seed = 1 - (ViewConfiguration.getEdgeSlop() >> 16);
            decryptText(StringDecoder.decode("GveTC"), seed, out);
            key = ((String) out[0]).intern();
            seed = View.resolveSizeAndState(0, 0, 0) + 1;
            decryptText(StringDecoder.decode("GveTR"), seed, out);
            fieldNames.put(key, ((String) out[0]).intern());

            seed = 3946 - MotionEvent.axisFromString(probe);
            decryptChars(StringDecoder.decode("GveT0"), seed, out);
            key = ((String) out[0]).intern();
            seed = View.MeasureSpec.makeMeasureSpec(0, 0) + 1;
            decryptText(StringDecoder.decode("GveTs"), seed, out);
            fieldNames.put(key, ((String) out[0]).intern());

            fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            seed = 1 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            decryptText(StringDecoder.decode("GveTd"), seed, out);
            key = ((String) out[0]).intern();
            seed = 1 - (ViewConfiguration.getTapTimeout() >> 16);
            decryptText(StringDecoder.decode("GveTI"), seed, out);
            fieldNames.put(key, ((String) out[0]).intern());

            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            seed = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 10321;
            decryptChars(StringDecoder.decode("GveTv"), seed, out);
            key = ((String) out[0]).intern();
            // Advances the shared flow counters in step with the other methods; the values are
            // kept modulo 128.
            tick = flowCounterA + 3;
            flowCounterB = tick % 128;
            int priority;
            try {
                priority = (Integer) Class.forName(reflectionClass).getMethod("getThreadPriority", int.class)
                        .invoke(null, 0);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Addition binds tighter than the shift, so this is (priority + 20) >> 6: priority 0
            // gives 20 >> 6 = 0 and a seed of 55763, and priority 44 gives 64 >> 6 = 1 and 55762.
            decryptChars(StringDecoder.decode("GveTr"), 55763 - (priority + 20 >> 6), out);
            fieldNames.put(key, ((String) out[0]).intern());

            clock = SystemClock.elapsedRealtimeNanos();
            seed = (clock < 0L ? -1 : clock == 0L ? 0 : 1) + 10426;
            decryptChars(StringDecoder.decode("GveTS"), seed, out);
            key = ((String) out[0]).intern();
            seed = 41777 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            decryptChars(StringDecoder.decode("GveTo"), seed, out);
            fieldNames.put(key, ((String) out[0]).intern());

            tick = flowCounterB + 103;
            flowCounterA = tick % 128;
            int threadId;
            try {
                threadId = (Integer) Class.forName(reflectionClass).getMethod("myTid").invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Shifting right by 22 is zero for any thread id below 4194304, which leaves the seed
            // at 29399.
            decryptChars(StringDecoder.decode("GveT5"), (threadId >> 22) + 29399, out);
            key = ((String) out[0]).intern();
            seed = 30757 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            decryptChars(StringDecoder.decode("GveTb"), seed, out);
            fieldNames.put(key, ((String) out[0]).intern());

            seed = -MotionEvent.axisFromString(probe);
            decryptText(StringDecoder.decode("GveT8"), seed, out);
            key = ((String) out[0]).intern();
            seed = TextUtils.lastIndexOf(probe, '0', 0, 0) + 2940;
            decryptChars(StringDecoder.decode("GveTH"), seed, out);
            fieldNames.put(key, ((String) out[0]).intern());

            seed = View.combineMeasuredStates(0, 0) + 2903;
            decryptChars(StringDecoder.decode("GveTQ"), seed, out);
            key = ((String) out[0]).intern();
            seed = 37747 - View.MeasureSpec.getSize(0);
            decryptChars(StringDecoder.decode("GveTa"), seed, out);
            fieldNames.put(key, ((String) out[0]).intern());

            seed = 1 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            decryptText(StringDecoder.decode("GveTy"), seed, out);
            key = ((String) out[0]).intern();
            seed = TextUtils.indexOf(probe, '0', 0, 0) + 62928;
            decryptChars(StringDecoder.decode("GveTF"), seed, out);
            fieldNames.put(key, ((String) out[0]).intern());
        } catch (Throwable t) {
            // Rethrows the original throwable unchanged, so a failed decode or lookup stops class
            // initialization.
            throw rethrow(t);
        }
    }

    /**
     * Parses a TLV message; the AID, amount, currency code and transaction type tags are required,
     * and the date, scheme, both extra data tags and the transaction id are optional.
     */
    public CardTransaction(byte[] data) {
        String probe = StringDecoder.decode("GveTX");
        // The seed is the negated index returned by lastIndexOf for the probe string.
        int n = - TextUtils.lastIndexOf(probe, '0');

        // The tag and message for the debug entry are decoded into separate arrays, so the tag is
        // read before the message is built.
        Object[] reusedBuffer = new Object[1];
        decryptText(StringDecoder.decode("GveT3"), n, reusedBuffer);
        String tag = ((String) reusedBuffer[0]).intern();
        int n1 = KeyEvent.keyCodeFromString(probe) + 1;

        Object[] out1 = new Object[1];
        decryptText(StringDecoder.decode("GveTO"), n1, out1);
        String message = (String) out1[0];
        SecureLogManager.logDebug(tag, message.intern());

        // Map keys are ByteBuffers, whose equals and hashCode compare the remaining bytes, so
        // wrapping the tag array again finds the stored entry.
        Map<ByteBuffer, TypedPayload> m = TlvParser.indexTags(data, FIELD_TAGS);
        // The required fields are dereferenced directly, so when the map has no entry for one of
        // them Map.get returns null and the constructor throws NullPointerException.
        this.aid = ByteCodec.bytesToHexUpper(m.get(ByteBuffer.wrap(Channel2.aidTag)).getData());
        amountBytes = m.get(ByteBuffer.wrap(Channel2.amountTag)).getData();
        currencyCodeBytes = m.get(ByteBuffer.wrap(Channel2.currencyCodeTag)).getData();
        // Checked before use so that a missing date keeps the empty-array default.
        if (m.get(ByteBuffer.wrap(Channel2.trxDateTag)) != null)
            trxDateBytes = m.get(ByteBuffer.wrap(Channel2.trxDateTag)).getData();
        trxTypeBytes = m.get(ByteBuffer.wrap(Channel2.trxTypeTag)).getData();
        if (m.get(ByteBuffer.wrap(Channel2.schemeTag)) != null) {
            schemeBytes = m.get(ByteBuffer.wrap(Channel2.schemeTag)).getData();
        } else {
            schemeBytes = new byte[]{0x00};
        }
        TypedPayload extraDataATyped = m.get(ByteBuffer.wrap(Channel2.extraDataATag));
        // Missing optional fields are stored as null instead of throwing.
        extraDataA = extraDataATyped != null ? extraDataATyped.getData() : null;
        TypedPayload extraDataBTyped = m.get(ByteBuffer.wrap(Channel2.extraDataBTag));
        extraDataB = extraDataBTyped != null ? extraDataBTyped.getData() : null;
        TypedPayload trxIdTyped = m.get(ByteBuffer.wrap(Channel2.trxIdTag));
        trxIdBytes = trxIdTyped != null ? trxIdTyped.getData() : null;
    }

    /**
     * Decodes encoded into a string: Bits.permute first reorders the chars using the derived key
     * and offset; then every char from index 4 onward is XORed with one of the first four chars
     * and with its distance from index 4 times the key, and those first four chars are dropped
     * from the result.
     */
    private static void decryptText(String encoded, int offset, Object[] dest) {
        Object source = encoded;
        // Advances the decoder counters; the stored values stay modulo 128.
        int step = opCounterA + 39;
        int counter = step % 128;
        opCounterB = counter;
        if (step % 2 == 0) {
            int crash = 74 / 0;
        }
        // Converts the string to chars only when it is non-null; the cast below then turns the
        // same object into the char array.
        if (encoded != null) {
            counter += 83;
            opCounterA = counter % 128;
            source = encoded.toCharArray();
        }
        char[] enc = (char[]) source;
        Bits bits = new Bits();

        long seed = textCipherKey;
        // Both this call and the loop XOR textCipherKey with the same constant, so changing either
        // key or constant alters every decoded text.
        char[] r = Bits.permute(seed ^ 0xed025ea1d8387e4fL, enc, offset);
        bits.high = 4;
        // The mask index high % 4 is always 0 to 3, and those four chars are never rewritten, so
        // the mask stays fixed; for example char 5 is XORed with char 1 and with 1 times the key.
        while (bits.high < r.length) {
            bits.low = bits.high - 4;
            // The XOR is computed as a long and then cut to an int and a char, so only the low 16
            // bits of the key product affect the result.
            r[bits.high] = (char) (int) (r[bits.high] ^ r[bits.high % 4] ^ bits.low * (seed ^ 0xed025ea1d8387e4fL));
            bits.high++;
        }

        // Needs at least four chars from permute; a shorter array makes the count negative and the
        // String constructor throws.
        dest[0] = new String(r, 4, r.length - 4);
    }

    /**
     * Decodes each char by XORing it with index times offset and with the derived char key, then
     * keeps the low 16 bits; for example char 2 with offset 10 is XORed with 20.
     */
    private static void decryptChars(String enc, int offset, Object[] dest) {
        Object source = enc;
        if (enc != null) {
            int step = opCounterA + 105;
            opCounterB = step % 128;
            source = enc.toCharArray();
        }
        char[] ciphertext = (char[]) source;
        Offsets offsets = new Offsets();
        offsets.offsetB = offset;
        int length = ciphertext.length;
        // Holds the XOR results as longs so the index product and the 64-bit key are combined
        // before truncation.
        long[] numbers = new long[length];
        offsets.offsetA = 0;
        int step = opCounterA + 93;
        opCounterB = step % 128;
        while (offsets.offsetA < ciphertext.length) {
            int tick = opCounterB + 111;
            opCounterA = tick % 128;
            // Index and offset are multiplied as longs, so large offsets do not wrap at 32 bits
            // before the XOR.
            numbers[offsets.offsetA] = ciphertext[offsets.offsetA]
                    ^ ((long) offsets.offsetA * offsets.offsetB)
                    ^ (charCipherKey ^ 0x7518866514724ad5L);
            offsets.offsetA++;
        }
        char[] out = new char[length];

        offsets.offsetA = 0;
        while (offsets.offsetA < ciphertext.length) {
            int tick = opCounterA + 73;
            opCounterB = tick % 128;
            // Narrowing through int to char keeps only the low 16 bits of each long.
            out[offsets.offsetA] = (char) (int) numbers[offsets.offsetA];
            offsets.offsetA++;
        }
        dest[0] = new String(out);
    }

    /**
     * Sets the fixed keys read by decryptText and decryptChars; the static initializer calls it
     * before any decode.
     */
    static void initKeys() {
        textCipherKey = 3257974710864568702L;
        charCipherKey = -1326025983225371512L;
    }

    /**
     * Logs a debug entry and returns the AID, which the constructor stored as uppercase hex of the
     * AID tag bytes.
     */
    @Override
    public String getAid() {
        int tick = flowCounterA + 83;
        flowCounterB = tick % 128;
        String messageSource = StringDecoder.decode("GveTp");
        String tagSource = StringDecoder.decode("GveTN");
        Object[] out = new Object[1];
        String tag;
        // Counter parity picks one of two seed formulas; both branches decode the same two sources
        // and log the result.
        if (tick % 2 == 0) {
            float minVolume = AudioTrack.getMinVolume();
            int seed = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
            decryptText(tagSource, seed, out);
            tag = ((String) out[0]).intern();
            seed = 1 / (ViewConfiguration.getScrollBarSize() - 122);
            decryptText(messageSource, seed, out);
        } else {
            float minVolume = AudioTrack.getMinVolume();
            int seed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1;
            decryptText(tagSource, seed, out);
            tag = ((String) out[0]).intern();
            seed = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
            decryptText(messageSource, seed, out);
        }

        SecureLogManager.logDebug(tag, ((String) out[0]).intern());
        return aid;
    }

    /**
     * Turns the packed BCD amount into a double, reading two digits per byte and choosing the
     * number of decimal places from the transaction currency.
     */
    @Override
    public double getAmount() {
        int tick;
        float minVolume = AudioTrack.getMinVolume();
        int seed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1;
        Object[] out = new Object[1];
        decryptText(StringDecoder.decode("GveTn"), seed, out);
        String tag = ((String) out[0]).intern();
        long nanos = SystemClock.elapsedRealtimeNanos();
        seed = 24020 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
        decryptChars(StringDecoder.decode("GveTq"), seed, out);
        SecureLogManager.logDebug(tag, ((String) out[0]).intern());

        int dp;
        int len = amountBytes.length;
        // Currency codes with no map entry default to two decimal places.
        if (fieldNames.containsKey(ByteCodec.bytesToHexUpper(currencyCodeBytes))) {
            try {
                // Currency.getInstance takes the mapped code; getDefaultFractionDigits gives the
                // decimal places, for example 0, 2 or 3.
                Currency currency = Currency.getInstance(fieldNames.get(ByteCodec.bytesToHexUpper(currencyCodeBytes)));
                dp = currency.getDefaultFractionDigits();
            } catch (IllegalArgumentException e) {
                Object code = fieldNames.get(ByteCodec.bytesToHexUpper(currencyCodeBytes));
                seed = 55763 - Color.blue(0);
                decryptChars(StringDecoder.decode("GveTP"), seed, out);
                // Reference comparison works only because map values and this decoded string are
                // both interned.
                if (code == ((String) out[0]).intern()){
                    dp = 4;
                } else {
                    dp = 2;
                }
            }
        } else {
            dp = 2;
        }
        int index = 0;
        double sum = 0F;

        // Sets len to the number of bytes read as whole digit pairs: all bytes for 0 places, all
        // but the last for 2, and all but the last two otherwise.
        switch (dp) {
            case 0:
                break;
            case 2:
                len = len - 1;
                tick = flowCounterA + 37;
                flowCounterB = tick % 128;
                break;
            default:
                len = len - 2;
                break;
        }
        // Each byte adds two decimal digits: bytes 0x00 0x01 0x23 give 0, 1 and then 1 * 100 + 23
        // = 123.
        for (int i = index; i < len; i++) {
            sum = sum * 100.0 + (((amountBytes[i] & 0xF0) >> 4) * 10 + (amountBytes[i] & 0x0F));
            tick = flowCounterA + 17;
            flowCounterB = tick % 128;
        }
        if (dp == 2) {
            tick = flowCounterA + 67;
            flowCounterB = tick % 128;
            // For 00 00 00 01 23 45 with 2 places, the first five bytes give 123 and 0x45 adds
            // 0.45, so the result is 123.45.
            sum += (double)(((amountBytes[len] & 0xF0) >> 4) * 10 + (amountBytes[len] & 0x0F)) / 100;
        } else if (dp == 3) {
            int base = flowCounterA;
            tick = base + 125;
            flowCounterB = tick % 128;
            // Three places take the high digit of the next byte as whole, then its low digit as
            // tenths and the last byte as thousandths: 00 01 23 45 gives 1, then 12, 12.3 and
            // 12.345.
            sum *= 10;
            sum += (double) ((amountBytes[len] & 0xF0) >> 4);
            sum += (double)(amountBytes[len] & 0x0F) / 10;
            sum += (double) (((amountBytes[len+1] & 0xF0) >> 4) * 10 + (amountBytes[len+1] & 0x0F)) / 1000;
            tick = base + 45;
            flowCounterB = tick % 128;
        } else if (dp == 4) {
            // Four places read the last two bytes as hundredths and ten-thousandths: 00 01 23 45
            // gives 1 + 0.23 + 0.0045 = 1.2345.
            sum += (double)(((amountBytes[len] & 0xF0) >> 4) * 10 + (amountBytes[len] & 0x0F)) / 100;
            sum += (double) (((amountBytes[len+1] & 0xF0) >> 4) * 10 + (amountBytes[len+1] & 0x0F)) / 10000;
        }

        // US locale with no grouping gives a period as decimal separator and no thousands
        // separators, so Double.parseDouble can read the text back.
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setMaximumFractionDigits(dp);
        format.setMinimumFractionDigits(dp);
        format.setGroupingUsed(false);
        String format2 = format.format(sum);

        // Formatting to exactly dp places rounds off the floating-point error left by the
        // divisions above.
        return Double.parseDouble(format2);
    }

    /**
     * Logs a debug entry and returns what ByteCodec.copyBytes gives for the stored currency code.
     */
    @Override
    public byte[] getCurrencyCode() {
        int tick = flowCounterA + 23;
        flowCounterB = tick % 128;
        Object[] out3 = new Object[1];
        int seed = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
        decryptText(StringDecoder.decode("GveTl"), seed, out3);
        String tag = ((String) out3[0]).intern();
        seed = 20806 - TextUtils.indexOf(StringDecoder.decode("GveT2"), '0', 0, 0);
        decryptChars(StringDecoder.decode("GveT4"), seed, out3);
        SecureLogManager.logDebug(tag, ((String) out3[0]).intern());
        byte[] cc = ByteCodec.copyBytes(currencyCodeBytes);
        tick = flowCounterA + 125;
        flowCounterB = tick % 128;
        if (tick % 2 == 0) {
            int crash = 37 / 0;
        }
        return cc;
    }

    /**
     * Logs a debug entry and returns the status set by setDigitalizedCardStatus, or null if it was
     * never set.
     */
    @Override
    public DigitalizedCardStatus getDigitalizedCardStatus() {
        int tick = flowCounterA + 123;
        flowCounterB = tick % 128;
        Object[] out = new Object[1];
        int seed = View.getDefaultSize(0, 0) + 1;
        decryptText(StringDecoder.decode("GveT1"), seed, out);
        String tag = ((String) out[0]).intern();
        seed = 1 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        decryptText(StringDecoder.decode("GveT9"), seed, out);
        SecureLogManager.logDebug(tag, ((String) out[0]).intern());

        DigitalizedCardStatus digitalizedCardStatus = digitalizedStatus;
        tick = flowCounterB + 105;
        flowCounterA = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
        return digitalizedCardStatus;
    }

    /**
     * Logs a debug entry and returns the stored amount array itself, so changes by the caller and
     * a later wipe show up in both places.
     */
    @Override
    public byte[] getRawAmount() {
        int tick = flowCounterB + 41;
        flowCounterA = tick % 128;
        Object[] out = new Object[1];
        String messageSource = StringDecoder.decode("GveTw");
        String tagSource = StringDecoder.decode("GveTU");
        String tag;
        if (tick % 2 != 0) {
            int seed = 0 - ExpandableListView.getPackedPositionGroup(1L);
            decryptText(tagSource, seed, out);
            tag = ((String) out[0]).intern();
            seed = ExpandableListView.getPackedPositionGroup(1L) + 14560;
            decryptChars(messageSource, seed, out);
        } else {
            int seed = 1 - ExpandableListView.getPackedPositionGroup(0L);
            decryptText(tagSource, seed, out);
            tag = ((String) out[0]).intern();
            seed = 1747 - ExpandableListView.getPackedPositionGroup(0L);
            decryptChars(messageSource, seed, out);
        }
        SecureLogManager.logDebug(tag, ((String) out[0]).intern());
        byte[] amount = amountBytes;
        tick = flowCounterA + 61;
        flowCounterB = tick % 128;
        return amount;
    }

    /**
     * Maps the first scheme byte to a CardScheme: 0x01, 0x02 and 0x03 pick three named schemes,
     * and any other value, including the 0x00 default, gives UNKNOWN.
     */
    @Override
    public CardScheme getScheme() {
        ByteCodec.bytesToHexUpper(schemeBytes);
        byte schemeId = schemeBytes[0];

        if (schemeId == 0x01) {
            int tick = flowCounterA + 3;
            flowCounterB = tick % 128;
            return CardScheme.MASTERCARD;
        }
        if (schemeId == 0x02) {
            CardScheme scheme = CardScheme.VISA;
            int tick = flowCounterA + 35;
            flowCounterB = tick % 128;
            return scheme;
        }
        if (schemeId == 0x03) {
            return CardScheme.PURE;
        }
        return CardScheme.UNKNOWN;
    }

    /**
     * Logs a debug entry and returns what ByteCodec.copyBytes gives for the stored date, which is
     * the empty array when the message had no date tag.
     */
    @Override
    public byte[] getTrxDate() {
        int tick = flowCounterB + 5;
        flowCounterA = tick % 128;
        Object[] out = new Object[1];
        String messageSource = StringDecoder.decode("GveT7");
        String tagSource = StringDecoder.decode("GveTx");
        byte[] date;
        if (tick % 2 != 0) {
            int seed = 1 % Color.blue(1);
            decryptText(tagSource, seed, out);
            String tag = ((String) out[0]).intern();
            seed = 1 % (ViewConfiguration.getPressedStateDuration() / 63);
            decryptText(messageSource, seed, out);
            SecureLogManager.logDebug(tag, ((String) out[0]).intern());
            date = ByteCodec.copyBytes(trxDateBytes);
        } else {
            int seed = Color.blue(0) + 1;
            decryptText(tagSource, seed, out);
            String tag = ((String) out[0]).intern();
            seed = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
            decryptText(messageSource, seed, out);
            SecureLogManager.logDebug(tag, ((String) out[0]).intern());
            date = ByteCodec.copyBytes(trxDateBytes);
        }
        tick = flowCounterA + 121;
        flowCounterB = tick % 128;
        if (tick % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return date;
    }

    /**
     * Logs a debug entry and returns the transaction id bytes as uppercase hex.
     */
    @Override
    public String getTrxId() {
        int tick = flowCounterB + 49;
        flowCounterA = tick % 128;
        Object[] out1 = new Object[1];
        String messageSource = StringDecoder.decode("GveTV");
        String probe = StringDecoder.decode("GveTc");
        String tagSource = StringDecoder.decode("GveTJ");
        String s;
        if (tick % 2 != 0) {
            int seed = -TextUtils.lastIndexOf(probe, '8');
            decryptText(tagSource, seed, out1);
            String tag = ((String) out1[0]).intern();
            seed = 1 % View.MeasureSpec.getMode(1);
            decryptText(messageSource, seed, out1);
            SecureLogManager.logDebug(tag, ((String) out1[0]).intern());
            s = ByteCodec.bytesToHexUpper(trxIdBytes);
        } else {
            int seed = -TextUtils.lastIndexOf(probe, '0');
            decryptText(tagSource, seed, out1);
            String tag = ((String) out1[0]).intern();
            seed = 1 - View.MeasureSpec.getMode(0);
            decryptText(messageSource, seed, out1);
            SecureLogManager.logDebug(tag, ((String) out1[0]).intern());
            s = ByteCodec.bytesToHexUpper(trxIdBytes);
        }
        return s;
    }

    /**
     * Logs a debug entry and returns the first byte of the transaction type; an empty type value
     * would throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public byte getTrxType() {
        int tick = flowCounterA + 29;
        flowCounterB = tick % 128;
        Object[] out = new Object[1];
        int seed = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        decryptText(StringDecoder.decode("GveTA"), seed, out);
        String tag = ((String) out[0]).intern();
        seed = 24391 - ExpandableListView.getPackedPositionType(0L);
        decryptChars(StringDecoder.decode("GveTB"), seed, out);
        SecureLogManager.logDebug(tag, ((String) out[0]).intern());
        byte sa = trxTypeBytes[0];
        tick = flowCounterA + 23;
        flowCounterB = tick % 128;
        if (tick % 2 == 0) {
            int crash = 59 / 0;
        }
        return sa;
    }

    /**
     * Clear all the data that used during the transaction.
     */
    @Override
    public void wipe() {
        // Wrapped so that checked throwables from the reflective thread id lookup leave the method
        // through rethrow.
        try {
            int tick = flowCounterB + 1;
            flowCounterA = tick % 128;
            Object[] out = new Object[1];
            String probe = StringDecoder.decode("GveTi");
            int seed = 1 - TextUtils.indexOf(probe, probe, 0, 0);
            decryptText(StringDecoder.decode("GveTk"), seed, out);
            String tag = ((String) out[0]).intern();
            tick = flowCounterA + 41;
            flowCounterB = tick % 128;
            int threadId;
            try {
                // The current thread id only feeds the seed; any id below 4194304 gives 62053.
                threadId = (Integer) Class.forName("android.os.Process").getMethod("myTid").invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            decryptChars(StringDecoder.decode("GveT6"), (threadId >> 22) + 62053, out);
            SecureLogManager.logDebug(tag, ((String) out[0]).intern());
            // Only the amount, currency, date and type arrays are zero-filled; the scheme,
            // transaction id and the AID string stay as they are, and the extra data fields are
            // cleared by their own getters.
            ByteCodec.zeroFillAll(amountBytes, currencyCodeBytes, trxDateBytes, trxTypeBytes);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Logs a debug entry and stores the status that getDigitalizedCardStatus returns later.
     */
    public void setDigitalizedCardStatus(final DigitalizedCardStatus status) {
        int tick = flowCounterB + 65;
        flowCounterA = tick % 128;
        Object[] out = new Object[1];
        int seed = 1 - ExpandableListView.getPackedPositionType(0L);
        decryptText(StringDecoder.decode("GveTL"), seed, out);
        String tag = ((String) out[0]).intern();
        seed = (ViewConfiguration.getPressedStateDuration() >> 16) + 40151;
        decryptChars(StringDecoder.decode("GveTh"), seed, out);
        SecureLogManager.logDebug(tag, ((String) out[0]).intern());
        digitalizedStatus = status;
        tick = flowCounterA + 109;
        flowCounterB = tick % 128;
        if (tick % 2 == 0) {
            throw null;
        }
    }

    /**
     * @return a copy of the second extra data field, or null when it is absent or empty;
     * the stored field is zero-filled after copying
     */
    public byte[] getExtraDataB() {
        // Single-read access: the first call returns an Arrays.copyOf copy and zero-fills the
        // stored bytes, so a second call returns a zero array of the same length, not null.
        int tick = flowCounterB + 69;
        int counter = tick % 128;
        flowCounterA = counter;
        byte[] data = extraDataB;
        if (data != null && data.length > 0) {
            byte[] qa = Arrays.copyOf(data, data.length);
            // Zero-filled only after the copy, so the caller gets the original bytes.
            ByteCodec.zeroFill(extraDataB);
            tick = flowCounterA + 101;
            flowCounterB = tick % 128;
            return qa;
        }
        counter += 39;
        flowCounterB = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * @return a copy of the first extra data field, or null when it is absent;
     * the stored field is zero-filled after copying
     */
    public byte[] getExtraDataA() {
        int tick = flowCounterB + 31;
        flowCounterA = tick % 128;
        if (tick % 2 != 0) {
            int crash = 86 / 0;
        }
        // Unlike getExtraDataB, an empty array is not treated as absent here and comes back as an
        // empty copy.
        if (extraDataA == null) {
            return null;
        }
        byte[] data = extraDataA;
        byte[] qa = Arrays.copyOf(data, data.length);
        // Clears the stored bytes after copying, so later calls return zeros of the same length.
        ByteCodec.zeroFill(extraDataA);
        tick = flowCounterA + 93;
        flowCounterB = tick % 128;
        return qa;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw rethrow(t) to end a block.
        throw (T) thrown;
    }
}
