/*
 * Carries one card through identity verification: the constructor parses the stored verification
 * methods, and select starts the flow for the method the caller picked. startFlow checks the
 * choice, then runs a task on a new thread. The task loads the card data, sends a request built by
 * buildRequest, checks the reply status and branches by the chosen method: OTP, web 3DS,
 * app-to-app, or none, which marks the card active. Listener callbacks are posted to the main
 * thread, except in the worker's final catch blocks, which call onError directly. The private
 * static decode helpers turn encoded literals into log tags, JSON keys and URL segments, and they
 * share the static key fields that the class initializer sets.
 */
package util.enrollment;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayError;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.AppToAppData;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.CardStatus;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.IDVMethod;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.IDVMethodSelector;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.MGErrorCode;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.PendingCardActivationState;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.ThreeDSecure;
import com.welrotec.mfs.mwsdk.mobilegateway.exception.MGException;
import com.welrotec.mfs.mwsdk.mobilegateway.listener.MGDigitizationListener;

import app.strings.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import util.core.codec.chars.BitCipherState;
import util.core.codec.chars.DeltaCipherState;
import util.chars.SBox;
import util.core.codec.chars.MixCipherState;
import util.core.codec.chars.StreamCipherState;
import util.core.codec.chars.TableCipherState;
import util.chars.Bits;
import util.card.json.CardDataJson;
import util.card.json.CardStore;
import util.card.json.ConnectionSettings;
import util.card.json.MobileGatewayException;
import util.card.json.MobileGatewayManager2;
import util.card.json.SecretStore;
import util.crypto2.MainThreadPoster;
import util.crypto2.WalletUtils;
import util.http.HttpException2;
import util.http.HttpFetcher;
import util.http.HttpRequest;
import util.http.RetrySender;
import util.log.SecureLogManager;
import util.net.UrlConstants;

/**
 * Meets the IDVMethodSelector contract: getIdvMethodList lists the parsed methods, and select
 * starts enrollment with the one the caller picked.
 */
public final class CardEnroller implements IDVMethodSelector {

    // Keys and tables of the string decoders below.
    private static long xorKey;
    /**
     * Masked table for tableDecode; each entry is XORed with a constant into a local copy before
     * lookup, so this array itself is never changed.
     */
    private static char[] decodeTable;
    private static int tableKey;
    /**
     * tableDecode tests useBytes first, so while both flags are true the byte path is taken and
     * the char path is not reached.
     */
    private static boolean useChars;
    private static boolean useBytes;

    /**
     * Masked table for bitDecode, unmasked into a local copy the same way as decodeTable but with
     * its own constant.
     */
    private static char[] bitTable = {};

    /**
     * The three delta keys are each XORed with the same constant before use, giving the table
     * offset, the base for the first char and the length bias.
     */
    private static int deltaOffsetKey = 167791645;
    private static int deltaBaseKey = 1360328498;
    private static int deltaLengthKey = -331912258;
    /**
     * Read only when deltaBytes is null; deltaDecode prefers the byte table.
     */
    private static short[] deltaShorts;
    private static byte[] deltaBytes = {};

    /**
     * feistelDecode reads round keys 0 through 17 after unmasking, so this array must hold at
     * least 18 entries.
     */
    private static int[] feistelKeys = {};

    /**
     * mixDecode unmasks all three keys and XORs them into every output char; only their low 16
     * bits reach the result.
     */
    private static int mixIntKey = 1099816108;
    private static long mixLongKey = 7325909611759656108L;
    private static char mixCharKey = '\u3fe3';

    private static char[] streamTable = {};
    private static long streamKey = 6620907727899178098L;

    /**
     * Used by errorXorDecode in place of xorKey, so error log text is decoded with its own key.
     */
    private static long errorXorKey = 4448671772447075437L;

    static {
        // Static initializers run in source order, so these values are set before EMPTY_TEXT is
        // computed and before any decode helper can run.
        initKeys();
    }

    /**
     * Public constant decoded once at class load through StringDecoder.
     */
    public static final String EMPTY_TEXT = StringDecoder.decode("");


    /**
     * Receives every outcome of the flow: activation required, completion or error.
     */
    private final MGDigitizationListener listener;
    /**
     * Parsed once in the constructor; the worker searches it by id and getIdvMethodList hands out
     * copies.
     */
    private final IDVMethod[] methods;
    /**
     * Card id used as the key for SecretStore and CardStore entries, as the last path value of the
     * request URL, and in each listener callback.
     */
    private final String selectedId;


    /**
     * A JSONException from parsing propagates, so no enroller is built from unreadable stored
     * data.
     */
    public CardEnroller(byte[] storedData, String selectedId, MGDigitizationListener listener) throws JSONException {
        this.methods =  CardDataJson.getInstance().parseItems(storedData);
        this.selectedId = selectedId;
        this.listener = listener;
    }

    /**
     * Package-private, so it can be called again to reset these five fields; it leaves the fields
     * that have their own initializers untouched.
     */
    static void initKeys() {
        xorKey = -6352555631996218909L;
        decodeTable = new char[]{};
        tableKey = 585484309;
        useChars = true;
        useBytes = true;
    }

    // Decodes a protected string: the first four chars seed an XOR stream over the rest.
    private static String xorDecode(String data, int seed) {
        char[] chars = data != null ? data.toCharArray() : null;
        Bits state = new Bits();
        // The returned buffer holds a four-char seed followed by the encoded text.
        char[] buffer = Bits.permute(xorKey ^ 0xed025ea1d8387e4fL, chars, seed);
        state.high = 4;
        // Each char from index 4 on is XORed with seed char i % 4 and with (i - 4) times the key,
        // cut to 16 bits; for example index 5 uses seed char 1 and the multiplier 1.
        while (state.high < buffer.length) {
            state.low = state.high - 4;
            buffer[state.high] = (char) (int) (buffer[state.high] ^ buffer[state.high % 4]
                    ^ state.low * (xorKey ^ 0xed025ea1d8387e4fL));
            state.high++;
        }
        // Drops the four seed chars; a buffer shorter than four makes the count negative and the
        // String constructor throws.
        return new String(buffer, 4, buffer.length - 4);
    }

    // Same scheme as xorDecode, with the key used for error reporting.
    private static String errorXorDecode(String data, int seed) {
        char[] chars = data != null ? data.toCharArray() : null;
        Bits state = new Bits();
        char[] buffer = Bits.permute(errorXorKey ^ 0xed025ea1d8387e4fL, chars, seed);
        state.high = 4;
        while (state.high < buffer.length) {
            state.low = state.high - 4;
            buffer[state.high] = (char) (int) (buffer[state.high] ^ buffer[state.high % 4]
                    ^ state.low * (errorXorKey ^ 0xed025ea1d8387e4fL));
            state.high++;
        }
        return new String(buffer, 4, buffer.length - 4);
    }

    // Decodes a protected string by looking up reversed indices in a masked char table.
    private static String tableDecode(String chars, int offset, int[] indices, String bytes) {
        byte[] byteData;
        try {
            // An UnsupportedEncodingException for the decoded charset name leaves unchecked
            // through rethrow, so tableDecode declares no checked exception.
            byteData = bytes != null ? bytes.getBytes(StringDecoder.decode("")) : null;
        } catch (UnsupportedEncodingException e) {
            throw rethrow(e);
        }
        char[] charData = chars != null ? chars.toCharArray() : null;
        TableCipherState state = new TableCipherState();
        char[] table = decodeTable;
        if (table != null) {
            int length = table.length;
            char[] plain = new char[length];
            for (int i = 0; i < length; i++) {
                plain[i] = (char) (int) (table[i] ^ 0x1d264df622e5c874L);
            }
            table = plain;
        }
        // Only the low 32 bits of the XOR survive the cast; this value is subtracted from every
        // looked-up char.
        int shift = (int) (0x1d264df622e5c874L ^ tableKey);
        // Reads the input from its end, so the output reverses it; for a length of 3, result[0]
        // comes from byteData[2]. Bytes are signed, so values of 128 and up are negative until
        // offset is added.
        if (useBytes) {
            state.length = byteData.length;
            char[] result = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
                result[state.index] = (char) (table[byteData[state.length - 1 - state.index] + offset] - shift);
                state.index++;
            }
            return new String(result);
        }
        // The char path subtracts offset where the byte path adds it.
        if (useChars) {
            state.length = charData.length;
            char[] result = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
                result[state.index] = (char) (table[charData[state.length - 1 - state.index] - offset] - shift);
                state.index++;
            }
            return new String(result);
        }
        // Reached only when both flags are false; the indices array must then be non-null.
        state.length = indices.length;
        char[] result = new char[state.length];
        state.index = 0;
        while (state.index < state.length) {
            result[state.index] = (char) (table[indices[state.length - 1 - state.index] - offset] - shift);
            state.index++;
        }
        return new String(result);
    }

    // Decodes a protected string from a slice of a masked table, then applies bit, rotation, order and shift steps.
    private static String bitDecode(int[] params, String bits, boolean reverse) throws UnsupportedEncodingException {
        byte[] flags = bits != null ? bits.getBytes(StringDecoder.decode("")) : null;
        BitCipherState state = new BitCipherState();
        // params must hold at least four entries: start and length of the table slice, a shift to
        // subtract and a left rotation count.
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] table = bitTable;
        if (table != null) {
            int count = table.length;
            char[] plain = new char[count];
            for (int i = 0; i < count; i++) {
                plain[i] = (char) (int) (table[i] ^ 0xdc634d722435d13cL);
            }
            table = plain;
        }
        char[] result = new char[length];
        // start plus length must lie inside the table, or arraycopy throws.
        System.arraycopy(table, start, result, 0, length);
        // Each char becomes twice the table char plus its flag, minus the previous output; for
        // example 5 with flag 1 after 3 gives 8. flags must be at least length long.
        if (flags != null) {
            char[] expanded = new char[length];
            state.index = 0;
            char previous = '\0';
            while (state.index < length) {
                if (flags[state.index] == 1) {
                    expanded[state.index] = (char) (result[state.index] * 2 + 1 - previous);
                } else {
                    expanded[state.index] = (char) (result[state.index] * 2 - previous);
                }
                previous = expanded[state.index];
                state.index++;
            }
            result = expanded;
        }
        // Rotates left by rotation places: with length 5 and rotation 2, [a b c d e] becomes [c d
        // e a b].
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, result, split, rotation);
            System.arraycopy(copy, rotation, result, 0, split);
        }
        if (reverse) {
            char[] reversed = new char[length];
            state.index = 0;
            while (state.index < length) {
                reversed[state.index] = result[length - state.index - 1];
                state.index++;
            }
            result = reversed;
        }
        // Subtracts params[2] from each char, the same value held in shift.
        if (shift > 0) {
            state.index = 0;
            while (state.index < length) {
                result[state.index] = (char) (result[state.index] - params[2]);
                state.index++;
            }
        }
        return new String(result);
    }

    // Decodes a protected string as a running sum of masked deltas read backwards from a table.
    private static String deltaDecode(int lengthSeed, int firstSeed, short addend, byte mask, int position) {
        DeltaCipherState state = new DeltaCipherState();
        StringBuilder builder = new StringBuilder();
        // A result of -1 means the length is stored in the table at position plus the offset key.
        int length = (int) (deltaLengthKey ^ 0x5f32a913ec376bacL) + lengthSeed;
        boolean fromTable = length == -1;
        if (fromTable) {
            byte[] bytes = deltaBytes;
            if (bytes != null) {
                int count = bytes.length;
                byte[] plain = new byte[count];
                for (int i = 0; i < count; i++) {
                    plain[i] = (byte) (int) (bytes[i] ^ 0x5f32a913ec376bacL);
                }
                bytes = plain;
            }
            if (bytes != null) {
                // The raw entry is unmasked inline here; the plain copy above only shows which
                // table is present.
                length = (byte) ((byte) (int) (deltaBytes[position + (int) (deltaOffsetKey ^ 0x5f32a913ec376bacL)]
                        ^ 0x5f32a913ec376bacL) + (int) (deltaLengthKey ^ 0x5f32a913ec376bacL));
            } else {
                length = (short) ((short) (int) (deltaShorts[position + (int) (deltaOffsetKey ^ 0x5f32a913ec376bacL)]
                        ^ 0x5f32a913ec376bacL) + (int) (deltaLengthKey ^ 0x5f32a913ec376bacL));
            }
        }
        if (length > 0) {
            // Starts at the last entry of the run and walks down. For the table length case,
            // entries from position + offset + length - 1 down to position + offset + 1 are read,
            // stepping past the stored length entry at position + offset.
            state.position = position + length - 2 + (int) (deltaOffsetKey ^ 0x5f32a913ec376bacL) + (fromTable ? 1 : 0);
            // The first char comes from the base key and firstSeed, not from the table, so length
            // - 1 table entries follow it.
            state.current = (char) ((int) (deltaBaseKey ^ 0x5f32a913ec376bacL) + firstSeed);
            builder.append(state.current);
            state.previous = state.current;
            byte[] bytes = deltaBytes;
            if (bytes != null) {
                int count = bytes.length;
                byte[] plain = new byte[count];
                for (int i = 0; i < count; i++) {
                    plain[i] = (byte) (int) (bytes[i] ^ 0x5f32a913ec376bacL);
                }
                bytes = plain;
            }
            boolean readBytes = bytes != null;
            state.count = 1;
            while (state.count < length) {
                if (readBytes) {
                    byte value = (byte) (int) (deltaBytes[state.position--] ^ 0x5f32a913ec376bacL);
                    // Each char is the previous one plus ((value + addend) cut to a byte) XOR
                    // mask; for example previous 97 with value 3, addend 0 and mask 0 gives 100.
                    state.current = (char) (state.previous + ((byte) (value + addend) ^ mask));
                } else {
                    short value = (short) (int) (deltaShorts[state.position--] ^ 0x5f32a913ec376bacL);
                    state.current = (char) (state.previous + ((short) (value + addend) ^ mask));
                }
                builder.append(state.current);
                state.previous = state.current;
                state.count++;
            }
        }
        return builder.toString();
    }

    // Decodes a protected string with a 16-round Feistel network over pairs of ints.
    private static String feistelDecode(int[] blocks, int length) {
        SBox state = new SBox();
        char[] quad = new char[4];
        // Each pair of ints decodes to four chars, so blocks must have an even length; the length
        // argument then trims the padding at the end.
        char[] result = new char[blocks.length * 2];
        int[] keys = feistelKeys;
        if (keys != null) {
            int count = keys.length;
            int[] plain = new int[count];
            for (int i = 0; i < count; i++) {
                plain[i] = (int) (keys[i] ^ 0xf370ee40a1065688L);
            }
            keys = plain;
        }
        // The first unmasked copy supplies only the count; the round keys come from a second
        // unmasked copy.
        int keyCount = keys.length;
        int[] roundKeys = new int[keyCount];
        int[] source = feistelKeys;
        if (source != null) {
            int count = source.length;
            int[] plain = new int[count];
            for (int i = 0; i < count; i++) {
                plain[i] = (int) (source[i] ^ 0xf370ee40a1065688L);
            }
            source = plain;
        }
        System.arraycopy(source, 0, roundKeys, 0, keyCount);
        state.middle = 0;
        while (state.middle < blocks.length) {
            // Splits both ints into 16-bit halves and joins them again, so left and right hold the
            // two input ints.
            quad[0] = (char) (blocks[state.middle] >> 16);
            quad[1] = (char) blocks[state.middle];
            quad[2] = (char) (blocks[state.middle + 1] >> 16);
            quad[3] = (char) blocks[state.middle + 1];
            state.left = (quad[0] << 16) + quad[1];
            state.right = (quad[2] << 16) + quad[3];
            // Paired with the call after the rounds, around each block, so the key order is set up
            // per block.
            SBox.reverse(roundKeys);
            for (int round = 0; round < 16; round++) {
                // Each round XORs a round key into left, mixes the substituted left into right,
                // then swaps the halves.
                state.left ^= roundKeys[round];
                state.right = SBox.substitute(state.left) ^ state.right;
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
            }
            // Undoes the last round's swap before the output whitening with round keys 16 and 17.
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            quad[0] = (char) (state.left >>> 16);
            quad[1] = (char) state.left;
            quad[2] = (char) (state.right >>> 16);
            quad[3] = (char) state.right;
            SBox.reverse(roundKeys);
            result[state.middle * 2] = quad[0];
            result[state.middle * 2 + 1] = quad[1];
            result[state.middle * 2 + 2] = quad[2];
            result[state.middle * 2 + 3] = quad[3];
            state.middle += 2;
        }
        return new String(result, 0, length);
    }

    // Decodes a protected string with a keystream mixed from two four-char seeds.
    private static String mixDecode(String firstSeed, String secondSeed, char key, int step, String data) {
        char[] input = data != null ? data.toCharArray() : null;
        char[] second = secondSeed != null ? secondSeed.toCharArray() : null;
        char[] first = firstSeed != null ? firstSeed.toCharArray() : null;
        MixCipherState state = new MixCipherState();
        // Both seeds must be at least four chars long, since the loop indexes slots 0 to 3 of
        // each.
        int firstLength = first.length;
        char[] mixA = new char[firstLength];
        int secondLength = second.length;
        char[] mixB = new char[secondLength];
        System.arraycopy(first, 0, mixA, 0, firstLength);
        System.arraycopy(second, 0, mixB, 0, secondLength);
        // The key and step perturb the copied seeds, so one seed pair gives different keystreams
        // for different arguments.
        mixA[0] ^= key;
        mixB[2] += (char) step;
        int length = input.length;
        char[] result = new char[length];
        state.index = 0;
        while (state.index < length) {
            // Step i reads mixA[i % 4] and mixB[(i + 2) % 4] and writes slot (i + 3) % 4; for i =
            // 0 it reads slots 0 and 2 and writes slot 3.
            int carryIndex = (state.index + 2) % 4;
            int slot = (state.index + 3) % 4;
            state.value = (char) ((mixA[state.index % 4] * 32718 + mixB[carryIndex]) % 65535);
            mixB[slot] = (char) ((mixA[slot] * 32718 + mixB[carryIndex]) / 65535);
            mixA[slot] = state.value;
            result[state.index] = (char) (int) (mixA[slot] ^ input[state.index]
                    ^ (mixLongKey ^ 0x65aadbfa418ddcacL)
                    ^ (int) (mixIntKey ^ 0x65aadbfa418ddcacL)
                    ^ (char) (int) (mixCharKey ^ 0x65aadbfa418ddcacL));
            state.index++;
        }
        return new String(result);
    }

    // Decodes a protected string from a slice of a masked table XORed with a position-dependent key.
    private static String streamDecode(int offset, char key, int length) {
        StreamCipherState state = new StreamCipherState();
        long[] values = new long[length];
        state.index = 0;
        while (state.index < length) {
            // Each char is the unmasked table entry at offset + i XOR i times the unmasked stream
            // key XOR key; the second loop cuts each value to 16 bits.
            values[state.index] = (char) (int) (streamTable[state.index + offset] ^ 0xb3142990a34af586L)
                    ^ state.index * (0xb3142990a34af586L ^ streamKey) ^ key;
            state.index++;
        }
        char[] result = new char[length];
        state.index = 0;
        while (state.index < length) {
            result[state.index] = (char) (int) values[state.index];
            state.index++;
        }
        return new String(result);
    }

    /**
     * Reads the stored token, removes the entry for selectedId from its JSON array and saves the
     * rest as the default. Both buffers are zero-filled in finally even when a step throws, and
     * the exception still propagates.
     */
    private void processPayload(SecretStore store) throws MGException, JSONException {
        byte[] storedData = null;
        byte[] tempData = null;
        try {
            storedData = store.readToken();
            tempData = CardDataJson.getInstance().removeFromJsonArray(storedData, selectedId);
            store.saveDefault(tempData);

        }finally {
            if (storedData != null) {
                Arrays.fill(storedData, (byte) 0);
            }
            if (tempData != null) {
                Arrays.fill(tempData, (byte) 0);
            }
        }



    }

    /**
     * Loads the stored entry for selectedId and returns one field from it; the loaded bytes are
     * zero-filled after readField returns or throws.
     */
    private String loadCardData() throws MGException, JSONException {
        byte[] tempData = null;

        try {
            tempData = SecretStore.getInstance(MainThreadPoster.getInstance().getContext()).loadEntry(selectedId);
            return CardDataJson.getInstance().readField(tempData);
        } finally {
            if (tempData != null) {
                Arrays.fill(tempData, (byte) 0);
            }
        }
    }

   /**
    * Joins baseUrl and the path segments with UrlConstants.SEPARATOR: two empty segments, decoded
    * literals placed between publicKey, deviceFingerprint and cardId, and a decoded final segment.
    * The decode seeds come from platform calls with fixed arguments; for example Color.alpha(0) is
    * 0.
    */
   private HttpRequest buildRequest(String data, String alias, String baseUrl, String publicKey, String deviceFingerprint, String cardId) throws HttpException2, JSONException {
        int alpha = Color.alpha(0);
        String first = xorDecode(StringDecoder.decode(""), alpha).intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int secondSeed = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        String second = xorDecode(StringDecoder.decode(""), secondSeed).intern();
        int thirdOffset = 127 - Gravity.getAbsoluteGravity(0, 0);
        String third = tableDecode(null, thirdOffset, null, StringDecoder.decode("")).intern();
        int fourthOffset = 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        String fourth = tableDecode(null, fourthOffset, null, StringDecoder.decode("")).intern();
        int lastOffset = TextUtils.lastIndexOf(StringDecoder.decode(""), '0', 0, 0) + 128;
        String url = baseUrl + UrlConstants.SEPARATOR + first + UrlConstants.SEPARATOR + ""
                + UrlConstants.SEPARATOR + "" + UrlConstants.SEPARATOR + second
                + UrlConstants.SEPARATOR + publicKey + UrlConstants.SEPARATOR + third
                + UrlConstants.SEPARATOR + deviceFingerprint + UrlConstants.SEPARATOR + fourth
                + UrlConstants.SEPARATOR + cardId + UrlConstants.SEPARATOR
                + tableDecode(null, lastOffset, null, StringDecoder.decode("")).intern();
        HttpRequest ra = new HttpRequest(url, HttpRequest.PayloadType.STANDARD);
        // The body is built from the card data and the chosen method id, which startFlow passes in
        // as alias.
        ra.setBody(CardDataJson.getInstance().createJsonObject(data, alias));
        return ra;
    }

    /**
     * Posts to the main thread through MainThreadPoster, the same as the direct runOnMainThread
     * calls elsewhere.
     */
    private void runInBackground(Runnable runnable) {
        MainThreadPoster.getInstance().runOnMainThread(runnable);
    }

    private void startFlow(final String selection) {

        // A null or empty selection throws on the caller's thread before any thread is started or
        // any store is touched.
        if (TextUtils.isEmpty(selection)) {
            float length = PointF.length(0.0F, 0.0F);
            int offset = 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            throw new IllegalArgumentException(tableDecode(null, offset, null, StringDecoder.decode("")).intern());
        }

        // All network and storage work runs in this task on its own thread; each call of select
        // starts a separate thread.
        Runnable enrollmentTask = new Runnable() {
            @Override
            public void run() {
                {
                    String cardKey = StringDecoder.decode("");
                    byte[] urlBytes = null;
                    byte[] keyBytes = null;
                    byte[] deviceIdBytes = null;
                    try {
                        SecretStore store = SecretStore.getInstance(MainThreadPoster.getInstance().getContext());
                        // The connection settings supply the base URL bytes for the request.
                        urlBytes = ((ConnectionSettings) MobileGatewayManager2.getInstance()
                                .getConfiguration(MobileGatewayManager2.CONFIG_NAME)).getKeyBytes();


                        // The device id is encoded with the platform default charset here and
                        // decoded as UTF-8 when the request is built.
                        deviceIdBytes = WalletUtils.getDeviceId(MainThreadPoster
                                .getInstance()
                                .getContext()).getBytes();

                        keyBytes = WalletUtils.getKeyBytes();

                        HttpRequest request = buildRequest(loadCardData(), selection,
                                new String(urlBytes, StandardCharsets.UTF_8),
                                new String(keyBytes, StandardCharsets.UTF_8),
                                new String(deviceIdBytes, StandardCharsets.UTF_8), selectedId);

                        // Sending failures arrive as HttpException2 and are mapped by
                        // WalletUtils.toErrorResult in the catch below.
                        HttpFetcher response = RetrySender.getInstance().send(request);

                        new String(response.getBody(), StandardCharsets.UTF_8);

                        new String(response.getBody(), StandardCharsets.UTF_8);

                        // If the parsed status does not match, the status and its message are
                        // reported and the task returns before any store write; the finally still
                        // wipes the buffers.
                        String status = CardDataJson.getInstance().parseString(response);
                        if (!HttpFetcher.matchesIgnoreCaseB(status)) {
                            String statusMessage = CardDataJson.getInstance().readAuthValue(response);
                            MobileGatewayException error = new MobileGatewayException(status, statusMessage);
                            reportError(error);
                            return;
                        }

                        // Re-reads the stored entry for this card and parses it as UTF-8 JSON,
                        // giving the document whose nested object is updated below.
                        byte[] payloadBytes = store.loadEntry(selectedId);
                        String payload = new String(payloadBytes, StandardCharsets.UTF_8);
                        JSONObject json = new JSONObject(payload);
                        String payloadStr = new String(payloadBytes, StandardCharsets.UTF_8);
                        // getJSONObject throws a JSONException when the key is missing, which the
                        // catch below reports as SERVER_RESPONSE_JSON_ERROR.
                        JSONObject vic = json.getJSONObject(bitDecode(new int[]{}, cardKey, true).intern());
                        if (vic == null) {
                            MobileGatewayException dataError =
                                    new MobileGatewayException(MGErrorCode.SERVER_RESPONSE_JSON_ERROR,
                                            bitDecode(new int[]{}, "", false).intern());
                            reportError(dataError);
                            return;
                        }

                        boolean needOtp = false;
                        IDVMethod selectedMethod = null;
                        // Case-insensitive match on id, first match wins. If none matches,
                        // selectedMethod stays null and needOtp false, so the flow goes to the
                        // final branch that marks the card active.
                        for (IDVMethod method : methods) {
                            method.getType();
                            method.getValue();
                            if (selection.equalsIgnoreCase(method.getId())) {
                                selectedMethod = method;
                                needOtp = method.isOtpRequired();
                                break;
                            }
                        }

                        String idvData = StringDecoder.decode("");
                        // OTP path: records the pending state in the nested object, writes it back
                        // into the document, saves it as OTP_NEEDED and tells the listener on the
                        // main thread.
                        if (needOtp) {

                            vic.put(bitDecode(new int[]{}, idvData, false).intern(),
                                    PendingCardActivationState.OTP_NEEDED.toString());
                            json.put(bitDecode(new int[]{}, cardKey, true).intern(), vic);
                            CardStore.saveEntry(selectedId, CardStatus.OTP_NEEDED, json.toString().getBytes());

                            final SelectionHelper cardData = new SelectionHelper();
                            cardData.setCardId(selectedId);

                            runInBackground(new Runnable() {
                                @Override
                                public void run() {
                                    cardData.getState();
                                    // Tag and message seeds come from platform calls with fixed
                                    // arguments, shifted right by 16.
                                    char tagKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 16715);
                                    int tagStep = ViewConfiguration.getKeyRepeatDelay() >> 16;
                                    String tag = mixDecode(StringDecoder.decode(""), StringDecoder.decode(""), tagKey,
                                            tagStep, StringDecoder.decode("")).intern();
                                    String text = StringDecoder.decode("");
                                    char messageKey = (char) TextUtils.indexOf(text, text, 0);
                                    int messageStep = TextUtils.indexOf(text, '0', 0) + 1;
                                    SecureLogManager.logDebug(tag, mixDecode(StringDecoder.decode(""),
                                            StringDecoder.decode(""), messageKey, messageStep,
                                            StringDecoder.decode("")).intern());
                                    listener.onActivationRequired(cardData);
                                }
                            });

                        } else if (selectedMethod != null && bitDecode(new int[]{}, null, true).intern()
                                .equalsIgnoreCase(selectedMethod.getType())) {

                            try {
                                // The 3DS data is parsed before anything is saved, so a parse
                                // failure reports WEB_3DS_DATA_ERROR and leaves the stored entry
                                // unchanged.
                                ThreeDSecure data3DS = CardDataJson.getInstance().parseThreeDSecure
                                        (new String(response.getBody(), StandardCharsets.UTF_8));

                                vic.put(bitDecode(new int[]{}, idvData, false).intern(),
                                        PendingCardActivationState.WEB_3DS_NEEDED.toString());
                                json.put(bitDecode(new int[]{}, cardKey, true).intern(), vic);
                                // Saved as WEB3DS_NEEDED; the helper passed to the listener
                                // carries the card id and the parsed 3DS data.
                                CardStore.saveEntry(selectedId, CardStatus.WEB3DS_NEEDED, json.toString().getBytes());
                                final SelectionHelper cardHelper = new SelectionHelper();
                                cardHelper.setCardId(selectedId);
                                cardHelper.setSecureData(data3DS);

                                MainThreadPoster.getInstance().runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        cardHelper.getState();
                                        String text = StringDecoder.decode("");
                                        int tagLengthSeed = TextUtils.indexOf(text, text, 0, 0) - 19;
                                        int tagFirstSeed = 1121739693 - TextUtils.indexOf(text, '0', 0);
                                        short tagAddend = (short) (25 - (ViewConfiguration.getTapTimeout() >> 16));
                                        byte tagMask = (byte) (ViewConfiguration.getTapTimeout() >> 16);
                                        int tagPosition = 432592975 - (KeyEvent.getMaxKeyCode() >> 16);
                                        String tag = deltaDecode(tagLengthSeed, tagFirstSeed, tagAddend, tagMask,
                                                tagPosition).intern();
                                        int messageLengthSeed = -19 - TextUtils.getTrimmedLength(text);
                                        int messageFirstSeed = 1121739686 + (ViewConfiguration.getEdgeSlop() >> 16);
                                        short messageAddend = (short) (ExpandableListView.getPackedPositionChild(0L) - 62);
                                        byte messageMask = (byte) (MotionEvent.axisFromString(text) + 1);
                                        int messagePosition = TextUtils.getTrimmedLength(text) + 432592979;
                                        SecureLogManager.logDebug(tag, deltaDecode(messageLengthSeed, messageFirstSeed,
                                                messageAddend, messageMask, messagePosition).intern());
                                        listener.onActivationRequired(cardHelper);
                                    }
                                });
                                data3DS.getAcsMethod();
                                data3DS.getAcsUrl();
                                data3DS.getAcsQuery();
                            } catch (JSONException e) {
                                e.getMessage();
                                MobileGatewayException error = new MobileGatewayException(MGErrorCode.WEB_3DS_DATA_ERROR,
                                        bitDecode(new int[]{}, "", true).intern());
                                reportError(error);
                            }

                        } else if (selectedMethod != null && bitDecode(new int[]{}, "", false).intern()
                                .equalsIgnoreCase(selectedMethod.getType())) {

                            // The app-to-app path does its own saving, error reporting and
                            // callbacks.
                            handleApp2App(response, json, vic);

                        } else {

                            // Final path: the nested object is saved as ACTIVE first, then
                            // processPayload removes the card from the stored array, the store is
                            // reloaded, and onComplete is posted last.
                            byte[] encodedPayload = CardDataJson.getInstance().encodeStrings(vic);
                            CardStore.saveEntry(selectedId, CardStatus.ACTIVE, encodedPayload);
                            processPayload(store);
                            store.reload();

                                    MainThreadPoster.getInstance().runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                            int tagLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 4;
                                            String tag = feistelDecode(new int[]{}, tagLength).intern();
                                            int messageLength = 11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                            SecureLogManager.logDebug(tag, feistelDecode(new int[]{}, messageLength).intern());
                                            listener.onComplete(selectedId);
                                        }
                                    });
                                }
                            } catch (HttpException2 me) {
                                // These catches call the listener directly on the worker thread
                                // instead of posting to the main thread.
                                MobileGatewayException mobileError = WalletUtils.toErrorResult(me);
                                listener.onError(selectedId, mobileError);
                            } catch (JSONException mme) {
                                MobileGatewayException error = new MobileGatewayException(MGErrorCode.SERVER_RESPONSE_JSON_ERROR, mme.getMessage());
                                listener.onError(selectedId, error);
                            } catch (Exception ex) {
                                MobileGatewayException error = new MobileGatewayException(MGErrorCode.INTERNAL_ERROR, ex.getMessage());
                                listener.onError(selectedId, error);
                            } finally {
                                // Runs on every exit, including the early returns after
                                // reportError, so the three buffers are wiped in each case.
                                WalletUtils.wipeAll(urlBytes, deviceIdBytes, keyBytes);
                            }
                        }
                    }
                };

            // The thread is not kept, so nothing here joins or cancels it.
            new Thread(enrollmentTask).start();
        }

    /**
     * Posts to the main thread a debug log entry followed by onError for this card.
     * AudioTrack.getMaxVolume returns 1.0, so the tag seed is 0.
     */
    private void reportError(final MobileGatewayError error) {
        MainThreadPoster.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                float maxVolume = AudioTrack.getMaxVolume();
                int tagSeed = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
                String tag = errorXorDecode(StringDecoder.decode(""), tagSeed).intern();
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int messageSeed = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1;
                SecureLogManager.logDebug(tag,
                        errorXorDecode(StringDecoder.decode(""), messageSeed).intern());
                listener.onError(selectedId, error);

            }
        });
    }



    /**
     * Parses the response body as app-to-app data. On success it stores the pending state and the
     * raw body in the nested object, saves the document as APP2APP_SELECTED, then posts
     * onActivationRequired and onComplete in that order. A parse failure is reported as
     * APP_TO_APP_DATA_ERROR and the method returns normally.
     */
    private void handleApp2App(final HttpFetcher response, JSONObject doc, JSONObject vic) throws MGException {
        try {

            String body = new String(response.getBody(), StandardCharsets.UTF_8);
            AppToAppData a2aData = CardDataJson.getInstance().parseAppToAppData(body);

                    long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int stateOffset = (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 127;
                    vic.put(tableDecode(null, stateOffset, null, "").intern(),
                            PendingCardActivationState.APP2APP_NEEDED.toString());

                    int dataOffset = 127 - Color.red(0);
                    vic.put(tableDecode(null, dataOffset, null, "").intern(), body);

                    float minVolume = AudioTrack.getMinVolume();
                    int cardSeed = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                    // Puts the updated nested object back into the document before it is saved.
                    doc.put(xorDecode("", cardSeed).intern(), vic);

                    CardStore.saveEntry(selectedId, CardStatus.APP2APP_SELECTED, doc.toString().getBytes());


                    final SelectionHelper cardHelper = new SelectionHelper();
                    cardHelper.setCardId(selectedId);
                    cardHelper.setAppToAppData(a2aData);
                    a2aData.getPayLoad();
                    a2aData.getScheme();
                    a2aData.getSource();
                    runInBackground(new Runnable() {
                        @Override
                        public void run() {
                            cardHelper.getState();
                            int blue = Color.blue(0);
                            long longValue;
                            try {
                                // Reflective static no-argument call; only the sign of its Long
                                // result is used, as part of the tag key.
                                longValue = (Long) Class.forName("").getMethod("", (Class<?>[]) null)
                                        .invoke(null, (Object[]) null);
                            } catch (Throwable e) {
                                // Rethrows the wrapped cause when there is one, so the real
                                // failure leaves the runnable and neither listener call below is
                                // made.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                            int tagLength = (byte) KeyEvent.getModifierMetaStateMask() + 5;
                            String tag = streamDecode(blue,
                                    (char) ((longValue < 0L ? -1 : longValue == 0L ? 0 : 1) - 1), tagLength).intern();
                            int messageOffset = 4 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            char messageKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int messageLength = 15 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            SecureLogManager.logDebug(tag, streamDecode(messageOffset, messageKey, messageLength).intern());
                            // onActivationRequired comes first, then onComplete.
                            listener.onActivationRequired(cardHelper);
                            listener.onComplete(selectedId);
                        }
                    });
                } catch (JSONException e) {
            e.getMessage();
            int offset = 126 - TextUtils.indexOf(StringDecoder.decode(""), '0');
            MobileGatewayException error
                    = new MobileGatewayException(MGErrorCode.APP_TO_APP_DATA_ERROR,
                    tableDecode(null, offset, null, StringDecoder.decode("")).intern());
            reportError(error);

        }

    }

    /**
     * Logs a debug entry, then returns a copy of the array, so callers cannot replace entries in
     * this enroller's array; the IDVMethod objects themselves are shared.
     */
    @Override
    public IDVMethod[] getIdvMethodList() {
        String message = StringDecoder.decode("");
        String tagText = StringDecoder.decode("");
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int tagSeed = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
        String tag = xorDecode(tagText, tagSeed).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        int messageSeed = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
        SecureLogManager.logDebug(tag, xorDecode(message, messageSeed).intern());

        return Arrays.copyOf(methods, methods.length);
    }

    /**
     * Logs a debug entry, then hands off to startFlow; an empty id throws IllegalArgumentException
     * to the caller.
     */
    @Override
    public void select(String id) {
        String message = StringDecoder.decode("");
        String tagText = StringDecoder.decode("");
        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
        String tag = xorDecode(tagText, packedPositionType).intern();
        int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 127;
        SecureLogManager.logDebug(tag, tableDecode(null, offset, null, message).intern());
        startFlow(id);

    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
