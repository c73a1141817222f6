/*
 * Provides static helpers for card provisioning: building a device-suspicious provisioning error
 * that carries a hex code, case-insensitive JSON lookups and edits through org.json, mapping byte
 * arrays to a card mode or a digitalized card state, pulling numbers out of '|'-separated byte
 * records, and a truncated hash of a hex key. lookupJsonField ties several of these together. It
 * uses decodeText and decryptText to build the field names and type values it compares, then
 * passes the value it finds to hashKey. Nearly every method advances the shared counters
 * slotA/slotB or cipherSlotA/cipherSlotB modulo 128. The static initializer calls initKeys as its
 * first step, so the masks used by the two text routines are set before anything else runs.
 */
package util.card.provision;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceError;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceErrorCodes;

import app.strings.StringDecoder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.bytes.ByteCodec;
import util.card.config.CardMode;
import util.card.config.CardStatusInfo;
import util.strings.ErrorMessages;
import util.sdk.card.hash.DigestConfig;
import util.sdk.card.hash.HashChain;
import util.strings.StringTable;
import util.chars.Offsets;
import util.chars.Pair2;

public final class CardUtils {
    // Bookkeeping counters; their parity keeps the throwing branches unreached.
    private static int cipherSlotA;
    private static int cipherSlotB = 1;
    /**
     * XOR mask for decodeText, assigned only in initKeys; decodeText folds it into every character
     * it produces.
     */
    private static long secretLongA;
    /**
     * Together with secretLongB and secretChar, one of the three masks that decryptText XORs into
     * each output character; all three are assigned in initKeys.
     */
    private static int secretInt;
    private static char secretChar;
    private static int slotA = 1;
    private static long secretLongB;
    /**
     * Holds the fully qualified class name, assigned after initKeys has run.
     */
    private static final String TAG;
    private static int slotB;

    static {
        // Must stay ahead of any call that decodes text, because the masks are plain static fields
        // that are only assigned inside initKeys.
        initKeys();
        TAG = CardUtils.class.getName();
        // Advances the shared counter once at class load; slotA already holds 1 from its
        // initializer, so slotB becomes (1 + 49) % 128 = 50.
        int counter = slotA + 49;
        slotB = counter % 128;
        int parity = counter % 2;
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeText(String encoded, int key, Object[] out) {
        // Held as Object so the same variable can carry either the String or, once converted, its
        // char array.
        Object source = encoded;
        int ignored = 2 % 2;
        int counter = cipherSlotB;
        int step = counter + 23;
        cipherSlotA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // For a null encoded, source stays null and the cast below yields a null array, so
        // chars.length throws NullPointerException.
        if (encoded != null) {
            counter += 115;
            cipherSlotA = counter % 128;
            if (counter % 2 != 0) {
                encoded.toCharArray();
                throw null;
            }
            source = encoded.toCharArray();
        }

        char[] chars = (char[]) source;
        Offsets offsets = new Offsets();
        offsets.offsetB = key;
        int length = chars.length;
        long[] mixed = new long[length];

        offsets.offsetA = 0;
        while (offsets.offsetA < chars.length) {
            // Each character is XORed with index times key and with a fixed 64-bit mask; for key
            // 10, index 3 contributes 30, while index 0 contributes nothing, so the first
            // character depends only on the mask.
            mixed[offsets.offsetA] = chars[offsets.offsetA] ^ (long) offsets.offsetA * offsets.offsetB ^ (secretLongA ^ 0x7518866514724ad5L);
            offsets.offsetA++;
            int next = cipherSlotA + 85;
            cipherSlotB = next % 128;
            int parity = next % 2;
        }

        char[] decoded = new char[length];

        offsets.offsetA = 0;
        while (offsets.offsetA < chars.length) {
            // The narrowing cast keeps only the low 16 bits of each long, so only the low 16 bits
            // of the mask and of index times key affect the output.
            decoded[offsets.offsetA] = (char) (int) mixed[offsets.offsetA];
            offsets.offsetA++;
        }

        String result = String.copyValueOf(decoded);
        int next = cipherSlotB + 117;
        cipherSlotA = next % 128;
        int parity = next % 2;
        // The result goes back through a one-element array; callers cast out[0] to String and
        // intern it before comparing.
        out[0] = result;
    }

    // Decrypts an obfuscated string into out[0].
    private static void decryptText(String seed, String state, char seedMask, int stateDelta, String encoded, Object[] out) {
        int ignored = 2 % 2;
        // Each input string becomes a fresh char array, and a null input gives a null array; a
        // null seed or state then fails with NullPointerException at the length reads below.
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] seedChars;
        if (seed != null) {
            seedChars = seed.toCharArray();
            int next = cipherSlotA + 111;
            cipherSlotB = next % 128;
            int parity = next % 2;
        } else {
            seedChars = null;
        }

        Pair2 cursor = new Pair2();
        int seedLength = seedChars.length;
        // keyA and keyB are working copies that the loop rewrites. Both must hold at least four
        // characters whenever encoded is non-empty, because the indices below run from 0 to 3, and
        // state needs at least three for the keyB[2] adjustment.
        char[] keyA = new char[seedLength];
        int stateLength = stateChars.length;
        char[] keyB = new char[stateLength];
        System.arraycopy(seedChars, 0, keyA, 0, seedLength);
        System.arraycopy(stateChars, 0, keyB, 0, stateLength);
        // The seed's first character is XORed with seedMask and the state's third character is
        // shifted by stateDelta, so the same seed and state give different keystreams for
        // different mask arguments.
        keyA[0] ^= seedMask;
        keyB[2] += (char) stateDelta;
        int length = encodedChars.length;
        char[] result = new char[length];
        cursor.start = 0;

        int step = cipherSlotB + 35;
        cipherSlotA = step % 128;
        int parity = step % 2;

        while (cursor.start < length) {
            int next = cipherSlotB + 77;
            cipherSlotA = next % 128;
            int nextParity = next % 2;
            int ahead = (cursor.start + 2) % 4;
            int behind = (cursor.start + 3) % 4;
            // A multiply-and-carry step: with keyA[0] = 2 and keyB[2] = 5, the new value is (2 *
            // 32718 + 5) % 65535 = 65441.
            cursor.end = (char) ((keyA[cursor.start % 4] * 32718 + keyB[ahead]) % 65535);
            // The quotient of the same kind of product, taken with keyA[behind], becomes the carry
            // stored in keyB for later positions.
            keyB[behind] = (char) ((keyA[behind] * 32718 + keyB[ahead]) / 65535);
            // The new value is both this position's keystream character and state for later, since
            // keyA[behind] is read again four positions on.
            keyA[behind] = cursor.end;
            int index = cursor.start;
            char current = encodedChars[cursor.start];
            // The output character is the input XORed with the keystream value and the three fixed
            // masks from initKeys; the final char cast keeps the low 16 bits.
            result[index] = (char) (int) (keyA[behind] ^ current ^ (secretLongB ^ 0x65aadbfa418ddcacL) ^ (int) (secretInt ^ 0x65aadbfa418ddcacL)
                    ^ (char) (int) (secretChar ^ 0x65aadbfa418ddcacL));
            cursor.start++;
        }

        out[0] = String.copyValueOf(result);
    }

    public static ProvisioningServiceError createSuspiciousDeviceError(int code) {
        int ignored = 2 % 2;
        Map<String, String> details = new HashMap<>();
        // The code is rendered once as hex by ByteCodec.intToHex and appears twice, as a
        // constructor argument and in the details map under StringTable.DETAIL_KEY; the error type
        // is DEVICE_SUSPICIOUS whatever the code.
        details.put(StringTable.DETAIL_KEY, ByteCodec.intToHex(code));
        ProvisioningServiceError error = new ProvisioningServiceError(ProvisioningServiceErrorCodes.DEVICE_SUSPICIOUS, 0,
                -1, null, ByteCodec.intToHex(code), details);
        int next = slotA + 109;
        slotB = next % 128;
        int parity = next % 2;
        return error;
    }

    public static String findJsonValueIgnoreCase(String jsonString, String key) {
        int ignored = 2 % 2;
        String result = null;
        JSONObject jsonObject;
        Iterator<String> jsonKeys;
        try {
            // Text that does not parse as a JSON object returns null straight away.
            jsonObject = new JSONObject(jsonString);
            jsonKeys = jsonObject.keys();
        } catch (JSONException jsonException) {
            return result;
        }

        int next = slotA + 35;
        slotB = next % 128;
        int parity = next % 2;

        String actualKey;
        // Walks the keys until one equals key ignoring case, so with keys "Name" and "NAME" the
        // one the iterator yields first wins; no match returns null.
        do {
            if (!jsonKeys.hasNext()) {
                return result;
            }
            actualKey = jsonKeys.next();
        } while (!actualKey.equalsIgnoreCase(key));

        next = slotA + 45;
        slotB = next % 128;
        parity = next % 2;
        try {
            if (parity == 0) {
                // The value is returned through toString, so nested objects and arrays come back
                // as JSON text, numbers as decimal text, and a JSON null as the text "null".
                return jsonObject.get(actualKey).toString();
            }
            result = jsonObject.get(actualKey).toString();
        } catch (JSONException jsonException) {
            return result;
        }

        ((Object) null).hashCode();
        throw null;
    }

    public static CardMode toCardStatus(byte[] bytes) {
        int ignored = 2 % 2;
        int next = slotA + 19;
        slotB = next % 128;
        int parity = next % 2;
        // Matches only when bytes equal CardMode.ᐝ's toString encoded in the platform default
        // charset; a null array or any other content falls through to CardMode.ˊ.
        if (Arrays.equals(CardMode.ᐝ.toString().getBytes(), bytes)) {
            int step = slotB + 81;
            slotA = step % 128;
            if (step % 2 == 0) {
                CardMode mode = CardMode.ᐝ;
                throw null;
            }
            return CardMode.ᐝ;
        }
        return CardMode.ˊ;
    }

    public static boolean isNotEmpty(String text) {
        int ignored = 2 % 2;
        // True only for a non-null string longer than zero; null and "" both reach the false
        // return.
        if (text != null) {
            int next = slotB + 1;
            slotA = next % 128;
            if (next % 2 == 0) {
                int length = text.length();
                int quotient = 17 / 0;
                if (length != 0) {
                    return true;
                }
            } else if (text.length() != 0) {
                return true;
            }
        }
        int next = slotA + 45;
        slotB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return false;
    }

    public static String putJsonString(String key, String value, String json) {
        int ignored = 2 % 2;
        String result = null;
        try {
            // Parses json, adds or replaces key with value as a JSON string, and returns the whole
            // object serialised again; a parse or put failure leaves result null.
            JSONObject jsonObject = new JSONObject(json);
            jsonObject.put(key, value);
            result = jsonObject.toString();
        } catch (JSONException jsonException) {
            // malformed JSON yields null
        }
        int next = slotA + 23;
        slotB = next % 128;
        int parity = next % 2;
        return result;
    }

    public static String lookupJsonField(String key, String intermediateJson, String targetJson, String defaultValue) {
        int ignored = 2 % 2;
        int next = slotA + 55;
        slotB = next % 128;
        int parity = next % 2;
        // Both StringDecoder results are reused: the first is the encoded input for the first
        // name, and the second feeds only the key arithmetic of later decode calls.
        String encodedName = StringDecoder.decode("");
        String padding = StringDecoder.decode("");

        Object[] firstType = new Object[1];
        // The counter parity picks one of two key formulas for the same input, and only the chosen
        // one is decoded.
        if (parity != 0) {
            decodeText(encodedName, TextUtils.getTrimmedLength(padding) + 18284, firstType);
        } else {
            decodeText(encodedName, 10837 - TextUtils.getTrimmedLength(padding), firstType);
        }

        String result;
        // key is compared case-insensitively against up to three decoded names in turn; the first
        // match picks the source and shape of the lookup, and a key that matches none returns
        // null.
        if (key.equalsIgnoreCase(((String) firstType[0]).intern())) {
            // A non-empty intermediateJson is searched first; otherwise a non-empty defaultValue
            // only switches the lookup to targetJson, and its own content is never returned.
            if (intermediateJson != null && !intermediateJson.isEmpty()) {
                String value = null;
                try {
                    JSONObject container = new JSONObject(intermediateJson);
                    Object[] arrayName = new Object[1];
                    decodeText("", 54647 - KeyEvent.normalizeMetaState(0), arrayName);
                    // The decoded array field must exist, or getJSONArray throws and the catch
                    // leaves value null.
                    JSONArray entries = container.getJSONArray(((String) arrayName[0]).intern());
                    for (int index = 0; index < entries.length(); index++) {
                        // Each element is parsed again from its text, so an element that is not a
                        // JSON object throws and ends the scan.
                        JSONObject entry = new JSONObject(entries.get(index).toString());
                        Object[] typeName = new Object[1];
                        decodeText("", Color.argb(0, 0, 0, 0) + 13997, typeName);
                        // getString throws when the field is missing, so one entry without it
                        // stops the whole scan rather than being skipped.
                        String type = entry.getString(((String) typeName[0]).intern());
                        if (type == null) {
                            continue;
                        }
                        Object[] expectedType = new Object[1];
                        decryptText("", "", (char) (7563 - AndroidCharacter.getMirror('0')), Gravity.getAbsoluteGravity(0, 0), "", expectedType);
                        if (!type.equalsIgnoreCase(((String) expectedType[0]).intern())) {
                            continue;
                        }

                        int step = slotB + 1;
                        slotA = step % 128;
                        int stepParity = step % 2;

                        Object[] subtypeName = new Object[1];
                        decodeText("", 36541 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), subtypeName);
                        String subtype = entry.getString(((String) subtypeName[0]).intern());
                        long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                        Object[] firstSubtype = new Object[1];
                        decryptText("", "", (char) (11952 - Color.blue(0)), (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 1, "", firstSubtype);
                        // The subtype is accepted if it equals either of two decoded values
                        // ignoring case; the second is decoded only when the first does not match.
                        if (!subtype.equalsIgnoreCase(((String) firstSubtype[0]).intern())) {
                            step = slotB + 53;
                            slotA = step % 128;
                            stepParity = step % 2;
                            long timeout = ViewConfiguration.getZoomControlsTimeout();
                            Object[] secondSubtype = new Object[1];
                            // The ternary is the sign of the timeout, so the key is 28278 adjusted
                            // by -1, 0 or 1.
                            decodeText("", 28278 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1), secondSubtype);
                            if (!subtype.equalsIgnoreCase(((String) secondSubtype[0]).intern())) {
                                continue;
                            }
                        }

                        Object[] valueName = new Object[1];
                        decodeText("", (ViewConfiguration.getLongPressTimeout() >> 16) + 1657, valueName);
                        value = entry.getString(((String) valueName[0]).intern());
                        // The first entry that passes both tests supplies the value and ends the
                        // loop.
                        break;
                    }
                } catch (JSONException ignoredException) {
                    // malformed entries leave the value unset
                }
                // hashKey is applied to whatever value holds, including when no entry matched and
                // it is still null.
                result = hashKey(value);
            } else if (defaultValue != null && !defaultValue.isEmpty()) {
                try {
                    JSONObject target = new JSONObject(targetJson);
                    Object[] fallbackName = new Object[1];
                    decodeText("", 4099 - (ViewConfiguration.getFadingEdgeLength() >> 16), fallbackName);
                    // optString gives "" when the field is absent, so a missing field yields an
                    // empty string, while unparseable targetJson yields null.
                    result = target.optString(((String) fallbackName[0]).intern());
                } catch (JSONException jsonException) {
                    result = null;
                }
            } else {
                result = null;
            }
        } else {
            Object[] secondType = new Object[1];
            decodeText(StringDecoder.decode(""), TextUtils.indexOf(padding, '0', 0) + 35052, secondType);
            if (key.equalsIgnoreCase(((String) secondType[0]).intern())) {
                String nested = null;
                try {
                    // Parsing and serialising intermediateJson again confirms it is a JSON object
                    // before the text lookups; a parse failure leaves nested null.
                    String normalized = new JSONObject(intermediateJson).toString();
                    long timeout = ViewConfiguration.getZoomControlsTimeout();
                    Object[] outerName = new Object[1];
                    decryptText("", "", (char) (1 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)), 1876626127 - TextUtils.getOffsetBefore(padding, 0), "", outerName);
                    // The outer value is found by a case-insensitive name, and its text is then
                    // searched for the inner name; findJsonValueIgnoreCase returns null when a
                    // name is absent or the text does not parse.
                    String outer = findJsonValueIgnoreCase(normalized, ((String) outerName[0]).intern());
                    long uptime = SystemClock.uptimeMillis();
                    Object[] innerName = new Object[1];
                    decryptText("", "", (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)), TextUtils.indexOf(padding, padding) - 475770896, "", innerName);
                    nested = findJsonValueIgnoreCase(outer, ((String) innerName[0]).intern());
                } catch (JSONException jsonException) {
                    // malformed JSON leaves the value unset
                }
                // Applies the same truncated hash as the list branch, here to the nested value.
                result = hashKey(nested);
            } else {
                long timeout = ViewConfiguration.getZoomControlsTimeout();
                Object[] thirdType = new Object[1];
                decodeText(StringDecoder.decode(""), (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 21418, thirdType);
                if (key.equalsIgnoreCase(((String) thirdType[0]).intern())) {
                    try {
                        JSONObject target = new JSONObject(targetJson);
                        Object[] fieldName = new Object[1];
                        decodeText("", Color.green(0) + 62533, fieldName);
                        // Read straight from targetJson with optString, so this branch returns
                        // unhashed text, or "" for a missing field.
                        result = target.optString(((String) fieldName[0]).intern());
                    } catch (JSONException jsonException) {
                        result = null;
                    }
                } else {
                    result = null;
                }
            }
        }

        int exitStep = slotB + 79;
        slotA = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        // All branches end here; the result is hashed only for the first two names.
        return result;
    }

    public static String putJsonObject(String key, JSONObject value, String json) {
        int ignored = 2 % 2;
        String result = null;
        try {
            // Same flow as putJsonString, but value is stored as a nested object, so it is
            // serialised as JSON rather than as quoted text.
            JSONObject jsonObject = new JSONObject(json);
            jsonObject.put(key, value);
            result = jsonObject.toString();
        } catch (JSONException jsonException) {
            // malformed JSON yields null
        }
        int next = slotB + 33;
        slotA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns the number between the second and third '|' of the requested
     * three-separator group, or -1 if there is none.
     */
    public static int findSegmentValue(byte[] bytes, int segment) {
        int ignored = 2 % 2;
        int next = slotA + 47;
        slotB = next % 128;
        int index;
        int separator;
        int separatorCount;
        if (next % 2 != 0) {
            index = 1;
            separator = 89;
            separatorCount = 0;
        } else {
            // On this path the separator is '|' (124) and the scan starts at index 0.
            separator = 124;
            index = 0;
            separatorCount = 0;
        }
        int start = 0;
        int found = 0;
        // Separators are counted in groups of three: the second marks where the number starts and
        // the third ends the group, after which both counters reset, so the next group needs three
        // fresh separators.
        for (; index < bytes.length; index++) {
            if (bytes[index] == separator) {
                separatorCount++;
                separatorCount = (byte) separatorCount;
            }

            // start == 0 means the start is not yet recorded; start is set to index + 1 and so is
            // never 0 once set, which means later bytes in the same group leave it alone.
            if (separatorCount == 2 && start == 0) {
                start = index + 1;
                int step = slotB + 99;
                slotA = step % 128;
                if (step % 2 == 0) {
                    int quotient = 3 / 2;
                }
            }

            if (separatorCount == 3) {
                int base = slotB;
                int step = base + 71;
                slotA = step % 128;
                if (step % 2 == 0) {
                    found = (byte) found;
                    if (found == segment) {
                        base += 125;
                        slotA = base % 128;
                        int parity = base % 2;
                        return ByteCodec.parseDecimalDigits(Arrays.copyOfRange(bytes, start, index));
                    }
                } else {
                    // Groups are numbered from 1 on this path. For "a|b|12|c|d|34|" the first
                    // group ends at index 6 with start 4, so segment 1 parses "12", and segment 2
                    // parses "34" from indices 11 to 13.
                    found++;
                    // found is narrowed to a byte, so past 127 groups it wraps negative and larger
                    // segment numbers never match.
                    found = (byte) found;
                    if (found == segment) {
                        base += 125;
                        slotA = base % 128;
                        int parity = base % 2;
                        return ByteCodec.parseDecimalDigits(Arrays.copyOfRange(bytes, start, index));
                    }
                }
                separatorCount = 0;
                start = 0;
            }
        }
        // A missing group, or one cut off before its third separator, returns -1.
        return -1;
    }

    public static String getJsonStringSafe(String jsonString, String key) {
        int ignored = 2 % 2;
        String result = null;
        try {
            // Same case-insensitive lookup as findJsonValueIgnoreCase, but every exception is
            // swallowed, so bad input of any kind gives null.
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> jsonKeys = jsonObject.keys();
            while (jsonKeys.hasNext()) {
                String actualKey = jsonKeys.next();
                if (actualKey.equalsIgnoreCase(key)) {
                    result = jsonObject.get(actualKey).toString();
                    break;
                }
            }
            int step = slotA + 39;
            slotB = step % 128;
            int parity = step % 2;
        } catch (Exception exception) {
            // any failure yields null
        }
        int next = slotA + 73;
        slotB = next % 128;
        if (next % 2 != 0) {
            int quotient = 89 / 0;
        }
        return result;
    }

    public static void checkNotEmpty(String s) {
        int ignored = 2 % 2;
        // Returns quietly for a non-empty string; null or "" throws IllegalArgumentException with
        // ErrorMessages.valueSixteen.
        if (s != null) {
            int next = slotA + 87;
            slotB = next % 128;
            if (next % 2 != 0) {
                s.length();
                ((Object) null).hashCode();
                throw null;
            }
            if (s.length() != 0) {
                int step = slotA + 1;
                slotB = step % 128;
                int parity = step % 2;
                return;
            }
        }
        throw new IllegalArgumentException(ErrorMessages.valueSixteen);
    }

    public static void checkNotNull(CardStatusInfo cardStatusInfo) {
        int ignored = 2 % 2;
        int counter = slotA;
        int next = counter + 13;
        slotB = next % 128;
        int parity = next % 2;
        // A null argument is rejected with IllegalArgumentException carrying
        // ErrorMessages.valueEight.
        if (cardStatusInfo == null) {
            throw new IllegalArgumentException(ErrorMessages.valueEight);
        }
        counter += 59;
        slotB = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    public static boolean containsSegmentMatch(byte[] first, byte[] second, int maxSegment) {
        int ignored = 2 % 2;
        int counter = slotB;
        int next = counter + 121;
        slotA = next % 128;
        int segment;
        if (next % 2 == 0) {
            // A null first array returns false on either parity path before anything else is read.
            if (first == null) {
                return false;
            }
            segment = 0;
        } else {
            if (first == null) {
                return false;
            }
            segment = 1;
        }

        // Both arrays must be non-null and non-empty, and maxSegment must be positive and no
        // greater than a cap that the counter parity sets to 25 or 100; any failed check returns
        // false.
        if (first.length > 0 && second != null) {
            counter += 15;
            int step = counter % 128;
            slotA = step;
            int parity = counter % 2;
            if (second.length > 0 && maxSegment > 0) {
                step += 105;
                slotB = step % 128;
                if (step % 2 != 0 ? maxSegment <= 25 : maxSegment <= 100) {
                    // The value of the starting group in first becomes the target; a copy of
                    // second is then scanned from that same group number up to maxSegment
                    // inclusive.
                    int expected = findSegmentValue(first, segment);
                    byte[] copy = Arrays.copyOfRange(second, 0, second.length);
                    int loopStep = slotB + 73;
                    slotA = loopStep % 128;
                    int loopParity = loopStep % 2;
                    for (; segment <= maxSegment; segment++) {
                        // The first group whose value equals the target returns true; because a
                        // missing group yields -1, a target of -1 also matches any group absent
                        // from second.
                        if (findSegmentValue(copy, segment) == expected) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public static DigitalizedCardState parseCardState(byte[] b) {
        int ignored = 2 % 2;
        int next = slotB + 11;
        slotA = next % 128;
        if (next % 2 != 0) {
            // These hex conversions are computed and discarded; only the byte comparison decides
            // the result.
            ByteCodec.bytesToHexUpper(DigitalizedCardState.ACTIVE.toString().getBytes());
            ByteCodec.bytesToHexUpper(DigitalizedCardState.SUSPENDED.toString().getBytes());
            ByteCodec.bytesToHexUpper(b);
            DigitalizedCardState state = DigitalizedCardState.SUSPENDED;
            // ACTIVE only when b equals ACTIVE's toString in the platform default charset; any
            // other content leaves SUSPENDED.
            if (Arrays.equals(DigitalizedCardState.ACTIVE.toString().getBytes(), b)) {
                int step = slotB + 51;
                slotA = step % 128;
                int parity = step % 2;
                state = DigitalizedCardState.ACTIVE;
                int after = slotA + 7;
                slotB = after % 128;
                int afterParity = after % 2;
            }
            return state;
        }
        ByteCodec.bytesToHexUpper(DigitalizedCardState.ACTIVE.toString().getBytes());
        ByteCodec.bytesToHexUpper(DigitalizedCardState.SUSPENDED.toString().getBytes());
        ByteCodec.bytesToHexUpper(b);
        DigitalizedCardState state = DigitalizedCardState.SUSPENDED;
        Arrays.equals(DigitalizedCardState.ACTIVE.toString().getBytes(), b);
        ((Object) null).hashCode();
        throw null;
    }

    private static String hashKey(String value) {
        int ignored = 2 % 2;
        // value is read as hex, hashed by HashChain with DigestConfig(87), and the hex digest is
        // cut to its first 16 characters, so a successful result is exactly 16 hex characters
        // whatever the input length.
        byte[] bytes = ByteCodec.hexToBytes(value);
        String hash = new HashChain().input(bytes).digest(new DigestConfig(87)).toHexString().substring(0, 16);
        int next = slotB + 63;
        slotA = next % 128;
        int parity = next % 2;
        return hash;
    }

    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        int ignored = 2 % 2;
        int next = slotB + 13;
        slotA = next % 128;
        if (next % 2 == 0) {
            json2.keys();
            throw null;
        }
        // Merges json2 into json1 in place and returns json1 itself rather than a new object.
        Iterator keys = json2.keys();
        while (true) {
            if (!keys.hasNext()) {
                return json1;
            }
            int step = slotB + 101;
            slotA = step % 128;
            if (step % 2 != 0) {
                try {
                    String key = (String) keys.next();
                    Object value = json2.get(key);
                    // A nested object is merged recursively into json1's value under the same key,
                    // so {"a":{"x":1}} merged with {"a":{"y":2}} gives {"a":{"x":1,"y":2}}.
                    // json1.get throws when the key is missing, which ends the merge and returns
                    // json1 as far as it got; a non-object value there throws an uncaught
                    // ClassCastException.
                    if (value instanceof JSONObject) {
                        mergeJson((JSONObject) json1.get(key), (JSONObject) value);
                        int after = slotB + 13;
                        slotA = after % 128;
                        int afterParity = after % 2;
                    } else {
                        // Any other value, arrays included, replaces json1's entry outright.
                        json1.put(key, value);
                        int after = slotB + 75;
                        slotA = after % 128;
                        int afterParity = after % 2;
                    }
                } catch (JSONException jsonException) {
                    return json1;
                }
                continue;
            }
            try {
                boolean nested = json2.get((String) keys.next()) instanceof JSONObject;
            } catch (JSONException jsonException) {
                return json1;
            }
            ((Object) null).hashCode();
            throw null;
        }
    }

    static void initKeys() {
        // Assigns the masks used by decodeText and decryptText; the static initializer calls it
        // first, and calling it again writes the same constants.
        secretLongA = -1159882068362639246L;
        secretLongB = 7325909611759656108L;
        secretInt = 1099816108;
        secretChar = '\ud815';
    }

    public static boolean hasJsonValue(String key, String jsonString) {
        int ignored = 2 % 2;
        boolean result = false;
        boolean isNull;
        try {
            // isNull is true both when key is absent and when it maps to JSON null, and
            // unparseable jsonString returns false; only the non-null path can set result.
            isNull = new JSONObject(jsonString).isNull(key);
        } catch (JSONException jsonException) {
            return result;
        }

        if (!isNull) {
            int next = slotB + 7;
            slotA = next % 128;
            if (next % 2 == 0) {
                result = true;
            }
            result ^= true;
        } else {
            int next = slotA + 101;
            slotB = next % 128;
            int parity = next % 2;
        }
        return result;
    }
}
