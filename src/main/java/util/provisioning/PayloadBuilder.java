/*
 * Builds the request parameters for a PIN submission. buildSecureParams encrypts the PIN under a
 * fresh random key and encrypts that key through BuildFlags. It adds a JSON block of device and
 * app details from buildDeviceInfoJson, and optionally packed and encrypted extra digits from
 * packDigits. Every class, method and field name, JSON key and error message used here comes at
 * run time from decodeStringA or decodeStringB, which run a 16-round Feistel network over pairs of
 * ints with an 18-entry key table. The static initializer must fill keysA and keysB before either
 * decoder runs.
 */
package util.provisioning;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import app.strings.StringDecoder;

import lombok.SneakyThrows;

import util.chars.SBox;
import util.sdk.core.context.AppContextHolder;
import util.bytes.ByteCodec;
import util.h.xy.callback.CryptoException;
import util.h.xy.callback.BuildFlags;
import util.internal.core.constants.Constants;
import util.internal.core.security.codec.Base64Codec;
import util.net.provisioning.ProvisioningHelper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadBuilder {

    /**
     * Every member is static; the private constructor stops instances from being created.
     */
    private PayloadBuilder() {
    }

    @SneakyThrows
    private static String buildDeviceInfoJson() throws InternalComponentException {
        // Used as the app version when the package lookup fails, and as the input to several
        // TextUtils and KeyEvent calls that feed decode lengths.
        String fallbackVersion = StringDecoder.decode("GrfG9");
        Object[] buildClassOut = new Object[1];
        // Uptime is positive, so signum gives 1 and the length is 16: every char of the 8 ints, at
        // two chars per int.
        decodeStringB(new int[]{1489539555, 1502208478, 797646631, 1216203751, -865491130, -1329630433, 342623959,
                -399694531}, 17 - Long.signum(SystemClock.uptimeMillis()), buildClassOut);
        // Reused for every static field read below through forName, getField and get(null); the
        // null receiver works because the fields are static.
        String buildClassName = (String) buildClassOut[0];
        JSONObject deviceInfoJson = new JSONObject();
        try {
            String appVersion;
            try {
                Context context = AppContextHolder.getInstance().getContext();
                Object packageManager;
                try {
                    Object[] contextClassOut = new Object[1];
                    // The edge slop shifted right by 16 is 0 for any slop below 65536, so the
                    // length is 23 of 24 chars.
                    decodeStringB(new int[]{1489539555, 1502208478, 797646631, 1216203751, 936882001, -1210849932,
                            856660782, 1524273955, 554829780, -1696481073, 128280067, 1735732336},
                            23 - (ViewConfiguration.getEdgeSlop() >> 16), contextClassOut);
                    Class<?> contextClass = Class.forName((String) contextClassOut[0]);
                    Object[] getterOut = new Object[1];
                    // getMirror returns '0' (48) unchanged because digits have no mirror, giving
                    // 65 - 48 = 17 of 20 chars.
                    decodeStringB(new int[]{-407847018, 312619616, 1091809166, -984221924, -1158396922, -360122674,
                            1974509662, -1288820029, -1620253739, 2063289663},
                            65 - AndroidCharacter.getMirror('0'), getterOut);
                    // Null parameter types and null arguments select a no-argument getter; its
                    // result is kept as a plain Object and only serves as the receiver of the next
                    // reflective call.
                    packageManager = contextClass.getMethod((String) getterOut[0], (Class<?>[]) null)
                            .invoke(context, (Object[]) null);
                } catch (Throwable throwable) {
                    // rethrow the exception raised inside the reflective call
                    Throwable cause = throwable.getCause();
                    // Method.invoke wraps the invoked method's exception in an
                    // InvocationTargetException, so unwrapping its cause is what lets the
                    // NameNotFoundException handler below see a failed package lookup. Throwables
                    // without a cause are rethrown unchanged.
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                String packageName = AppContextHolder.getInstance().getContext().getPackageName();
                stateToggle = (stateCounter + 15) % 128;
                PackageInfo packageInfo;
                try {
                    // Flags 0 asks for the default package info; the int is boxed to Integer for
                    // invoke.
                    Object[] args = new Object[]{packageName, 0};
                    Object[] managerClassOut = new Object[1];
                    // 18 ints give 36 chars; the window touch slop shifted right by 8 is 0 for
                    // slops under 256, giving length 33.
                    decodeStringB(new int[]{1489539555, 1502208478, 797646631, 1216203751, 936882001, -1210849932,
                            856660782, 1524273955, 1589916189, -1990534168, 1091809166, -984221924, -1158396922,
                            -360122674, 1974509662, -1288820029, -1620253739, 2063289663},
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 33, managerClassOut);
                    Class<?> managerClass = Class.forName((String) managerClassOut[0]);
                    Object[] lookupOut = new Object[1];
                    // The fading edge length shifted right by 16 gives 0 for small lengths, so 14
                    // of 16 chars; the method is looked up with a (String, int) signature.
                    decodeStringB(new int[]{-407847018, 312619616, 1091809166, -984221924, -292609422, -745965817,
                            -1053793397, -1949015365},
                            14 - (ViewConfiguration.getFadingEdgeLength() >> 16), lookupOut);
                    packageInfo = (PackageInfo) managerClass.getMethod((String) lookupOut[0], String.class, int.class)
                            .invoke(packageManager, args);
                } catch (Throwable throwable) {
                    // rethrow the exception raised inside the reflective call
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                Object[] separatorOut = new Object[1];
                // Color.red(0) is 0, so the length is 2. For example, versionCode 42 and
                // versionName "1.3" give "42", the separator, then "1.3".
                decodeStringA(new int[]{668559109, -1028564961}, 2 - Color.red(0), separatorOut);
                appVersion = packageInfo.versionCode + ((String) separatorOut[0]).intern() + packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
                appVersion = fallbackVersion;
            }

            deviceInfoJson.put(Constants.PLATFORM_KEY, Constants.PLATFORM_NAME);

            Object[] versionFieldOut = new Object[1];
            // Color.red(0) is 0, so the length is 11 of 12 chars.
            decodeStringB(new int[]{-127481714, -1738275799, -900991836, 1500499747, -1909347514, 104422286},
                    11 - Color.red(0), versionFieldOut);
            deviceInfoJson.put(Constants.ANDROID_VERSION,
                    Class.forName(buildClassName).getField((String) versionFieldOut[0]).get(null));

            // The API level is read directly rather than by reflection.
            deviceInfoJson.put(Constants.API_LEVEL, Build.VERSION.SDK_INT);

            Object[] brandFieldOut = new Object[1];
            // A tap timeout under 65536 shifted right by 16 is 0, giving 5 of 8 chars.
            decodeStringB(new int[]{-1099430835, -1952025833, 320401099, -445393360},
                    5 - (ViewConfiguration.getTapTimeout() >> 16), brandFieldOut);
            deviceInfoJson.put(Constants.BRAND,
                    Class.forName(buildClassName).getField((String) brandFieldOut[0]).get(null));

            Object[] makerFieldOut = new Object[1];
            // The minimum fling velocity shifted right by 16 is 0 for small values, so the length
            // is 12 of 12.
            decodeStringB(new int[]{657189936, -985485398, 1599079488, 520562622, -36565852, -1439947654},
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12, makerFieldOut);
            deviceInfoJson.put(Constants.MANUFACTURER,
                    Class.forName(buildClassName).getField((String) makerFieldOut[0]).get(null));

            Object[] appVersionKeyOut = new Object[1];
            decodeStringA(new int[]{1584698837, -405385068, 636916180, 1391588175, 1525098050, -934509941,
                    -1301206422, -624008807}, 16 - (ViewConfiguration.getWindowTouchSlop() >> 8), appVersionKeyOut);
            deviceInfoJson.put(((String) appVersionKeyOut[0]).intern(), appVersion);

            Object[] deviceFieldOut = new Object[1];
            // Same encoded array and length as the brand field, so deviceValue starts out as the
            // brand field's value.
            decodeStringB(new int[]{-1099430835, -1952025833, 320401099, -445393360}, 5 - Color.red(0),
                    deviceFieldOut);
            Object deviceValue = Class.forName(buildClassName).getField((String) deviceFieldOut[0]).get(null);
            Object[] brandCheckOut = new Object[1];
            // Packed position 0 has its top bit clear, so its type is 0 and the length stays 5.
            decodeStringB(new int[]{-1099430835, -1952025833, 320401099, -445393360},
                    5 - ExpandableListView.getPackedPositionType(0L), brandCheckOut);
            String brandValue = (String) Class.forName(buildClassName).getField((String) brandCheckOut[0]).get(null);
            Object[] makerCheckOut = new Object[1];
            decodeStringB(new int[]{657189936, -985485398, 1599079488, 520562622, -36565852, -1439947654},
                    KeyEvent.keyCodeFromString(fallbackVersion) + 12, makerCheckOut);
            // When the brand value does not contain the manufacturer value, the device entry
            // becomes upper-case manufacturer, join and upper-case brand; for example brand "foo"
            // and manufacturer "Bar" give "BAR" + join + "FOO". Otherwise it keeps the brand
            // value.
            if (!brandValue.contains(
                    (CharSequence) Class.forName(buildClassName).getField((String) makerCheckOut[0]).get(null))) {
                Object[] makerUpperOut = new Object[1];
                // Thread priority lies between -20 and 19, so adding 20 gives 0 to 39; shifting
                // right by 6 gives 0, and the length is 12.
                decodeStringB(new int[]{657189936, -985485398, 1599079488, 520562622, -36565852, -1439947654},
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 12, makerUpperOut);
                String makerValue = ((String) Class.forName(buildClassName)
                        .getField((String) makerUpperOut[0]).get(null)).toUpperCase();
                Object[] joinOut = new Object[1];
                decodeStringA(new int[]{-1818001619, 1733184537},
                        1 - TextUtils.indexOf(fallbackVersion, fallbackVersion, 0), joinOut);
                String join = ((String) joinOut[0]).intern();
                Object[] brandUpperOut = new Object[1];
                decodeStringB(new int[]{-1099430835, -1952025833, 320401099, -445393360},
                        TextUtils.getOffsetAfter(fallbackVersion, 0) + 5, brandUpperOut);
                deviceValue = makerValue + join + ((String) Class.forName(buildClassName)
                        .getField((String) brandUpperOut[0]).get(null)).toUpperCase();
            }
            deviceInfoJson.put(Constants.DEVICE, deviceValue);

            Object[] fixedKeyOut = new Object[1];
            decodeStringA(new int[]{35532739, 680040166, 1529281107, -392183074, 415213920, -482310541, 934960479,
                    -377876710}, 13 - TextUtils.getTrimmedLength(fallbackVersion), fixedKeyOut);
            String fixedKey = ((String) fixedKeyOut[0]).intern();
            Object[] fixedValueOut = new Object[1];
            // Elapsed realtime is positive, so signum is 1 and the length is 11 of 12 chars.
            decodeStringA(new int[]{-888637689, 1944933489, 1768365517, 1677519648, -947604151, 967880902},
                    Long.signum(SystemClock.elapsedRealtime()) + 10, fixedValueOut);
            deviceInfoJson.put(fixedKey, ((String) fixedValueOut[0]).intern());

            Object[] tokenKeyOut = new Object[1];
            decodeStringA(new int[]{1094955113, 843932315, 1956147674, -730296328, 927012622, 1374174477,
                    1554634830, -732161730}, TextUtils.lastIndexOf(fallbackVersion, '0') + 17, tokenKeyOut);
            deviceInfoJson.put(((String) tokenKeyOut[0]).intern(), ProvisioningHelper.generateToken());
        } catch (JSONException e) {
            e.getMessage();
        }

        String json = deviceInfoJson.toString();
        stateCounter = (stateToggle + 121) % 128;
        return json;
    }

    /**
     * Packs the digits two per byte behind a length byte into random padding.
     */
    private static byte[] packDigits(byte[] digits) {
        ByteCodec.bytesToHexUpper(digits);
        // The digits are ASCII '0' to '9', since each one is reduced by 48 into a nibble below.
        int n = digits.length;

        // Input of a length the helper rejects throws IllegalArgumentException. The drawing cache
        // size shifted right by 24 is 0 when below 2^24, giving a message length of 26 of 28
        // chars.
        if (!ProvisioningHelper.isValidLength(digits)) {
            Object[] messageOut = new Object[1];
            decodeStringA(new int[]{2126996179, -2111811330, 2003277602, 1455112866, 1603047505, 813603772,
                    -1010378148, 1950913245, 177422778, 435408213, -1352445048, 2108476331, 67939094, 2015931015},
                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 26, messageOut);
            throw new IllegalArgumentException(((String) messageOut[0]).intern());
        }

        // 64 random bytes; every byte not overwritten by the length or the digits keeps its random
        // value.
        byte[] result = Base64Codec.randomBytes(64); // random padding
        // For n below 16 the high nibble is 1 and the low nibble is n; for example, 4 digits give
        // 0x14.
        result[0] = (byte) (n + 16);

        ByteCodec.bytesToHexUpper(result);

        // x is the write position just after the length byte; i is the read position in digits.
        int x = 1;
        int i = 0;
        while (i < n) {
            int next = i + 1;
            byte n0 = (byte) (digits[i] - 48);
            byte n1;
            if (next < n) {
                int toggle = stateToggle + 61;
                stateCounter = toggle % 128;
                int low;
                if (toggle % 2 != 0) {
                    i += 4;
                    low = digits[next] << 16 & 0x65;
                } else {
                    i += 2;
                    // Takes the second digit's low nibble and moves i past both digits of the
                    // pair.
                    low = digits[next] - 48 & 0xf;
                }
                n1 = (byte) low;
            } else {
                // With an odd count, the last digit is paired with the low nibble of a
                // still-random padding byte; for example "123" gives 0x13, 0x12, then 0x3 followed
                // by a random nibble.
                n1 = (byte) (result[next] & 0xf);
                i = next;
            }
            // n0 becomes the high nibble and n1 the low one; for "1234" the output starts 0x14,
            // 0x12, 0x34, then random bytes.
            result[x++] = (byte) ((n0 << 4) + n1);
            stateToggle = (stateCounter + 85) % 128;
        }

        ByteCodec.bytesToHexUpper(result);

        // The array holds the plain digits, so the caller zero-fills it once it is encrypted.
        return result;
    }

    /**
     * 18 entries: 16 round keys plus the two keys applied after the rounds. This table is used by
     * decodeStringB.
     */
    static void initKeysA() {
        keysA = new int[]{
                -1649517648, -1122132254, -201842335, 19971696, -1686047889, -1504817348,
                -300335606, 747848969, -1474011833, -1950805431, 490445153, -454119045,
                1884773254, -1001041108, 1547686408, -115208905, -172886183, -2115185052
        };
    }

    /**
     * Same layout as keysA; this table is used by decodeStringA.
     */
    static void initKeysB() {
        keysB = new int[]{
                -1609830169, -979211159, -1898836319, 508276350, 1480099437, -594854913,
                -1724001884, 1823064943, -192719275, -1637337180, 627396653, -1712991419,
                667905516, 1143529109, 1176888422, -387218274, 682740466, 821670294
        };
    }

    /**
     * stateToggle and stateCounter are updated modulo 128 across the methods; of all the outputs,
     * only the parity test in packDigits reads them.
     */
    private static int stateToggle = 1;
    private static int stateCounter = 0;
    /**
     * Written only inside decodeStringA, each from the other; no returned value depends on them.
     */
    private static int stateIndexCurrent = 1;
    private static int stateIndexNext = 0;
    private static final String className = PayloadBuilder.class.getName();
    /**
     * Raw key tables, null until the static initializer runs; each entry is XORed with a long mask
     * and cut to an int whenever a decoder copies it.
     */
    private static int[] keysA;
    private static int[] keysB;

    static {
        // Must run before any decode call, because both decoders read the length of the key
        // tables.
        initKeysA();
        initKeysB();
        // stateCounter is still 0 here, so stateToggle becomes 27.
        int next = stateCounter + 27;
        stateToggle = next % 128;
        if (next % 2 == 0) {
            int unreachable = 20 / 0;
        }
    }

    /**
     * Decodes an obfuscated string with the key table {@code keysB}; the result goes to {@code result[0]}.
     */
    private static void decodeStringA(int[] encodedKeys, int length, Object[] result) {
        // 2 * n = 16 is the shift that splits an int into two 16-bit chars and joins them back.
        int n = 8;
        // The key table needs numRounds + 2 = 18 entries; indexes 16 and 17 are used after the
        // rounds.
        int numRounds = 16;
        int m = 0;
        SBox SBox = new SBox();
        char[] pieces = new char[4];
        // Each int yields two chars, so length must not exceed 2 * encodedKeys.length, or the
        // String constructor throws IndexOutOfBoundsException.
        char[] buffer = new char[2 * encodedKeys.length];
        int[] keyBuffer = keysB;
        if (keyBuffer != null) {
            int keyCount = keyBuffer.length;
            int k = 0;
            int[] decodedKeys = new int[keyCount];
            while (k < keyCount) {
                // Casting the XOR result to int keeps only its low 32 bits, so each key is
                // effectively XORed with 0xa1065688.
                decodedKeys[k] = (int) (keyBuffer[k] ^ 0xf370ee40a1065688L);
                stateIndexNext = (stateIndexCurrent + 73) % 128;
                k += 1;
            }
            keyBuffer = decodedKeys;
        }
        // The first pass only sizes keys; the second pass builds the table copied into it, and
        // keysB itself is never written.
        int[] keys = new int[keyBuffer.length];
        keyBuffer = keysB;
        if (keyBuffer != null) {
            stateIndexNext = (stateIndexCurrent + 67) % 128;
            int keyCount = keyBuffer.length;
            int k = 0;
            int[] decodedKeys = new int[keyCount];
            while (k < keyCount) {
                decodedKeys[k] = (int) (keyBuffer[k] ^ 0xf370ee40a1065688L);
                k += 1;
            }
            keyBuffer = decodedKeys;
        }
        System.arraycopy(keyBuffer, 0, keys, 0, keys.length);
        SBox.middle = 0;
        // Each pass takes two ints as one 64-bit block, so encodedKeys must have an even length;
        // every call here passes an even count.
        while (SBox.middle < encodedKeys.length) {
            stateIndexCurrent = (stateIndexNext + 21) % 128;
            pieces[0] = (char) (encodedKeys[SBox.middle] >> n * 2);
            pieces[1] = (char) encodedKeys[SBox.middle];
            pieces[2] = (char) (encodedKeys[SBox.middle + 1] >> 2 * n);
            pieces[3] = (char) encodedKeys[SBox.middle + 1];
            // The char casts keep the high and low 16 bits, so left and right are rebuilt exactly
            // as the two input ints.
            SBox.left = (pieces[0] << 2 * n) + pieces[1];
            SBox.right = (pieces[2] << 2 * n) + pieces[3];
            SBox.reverse(keys);
            int r = 0;
            // Each round XORs a round key into left, XORs the substitute of left into right, and
            // swaps the halves.
            while (r < numRounds) {
                stateIndexNext = (stateIndexCurrent + 103) % 128;
                SBox.left ^= keys[r];
                SBox.right ^= SBox.substitute(SBox.left);
                int oldLeft = SBox.left;
                SBox.left = SBox.right;
                SBox.right = oldLeft;
                r += 1;
            }
            // Undoes the last round's swap, then applies the two final keys.
            int tempLeft = SBox.left;
            SBox.left = SBox.right;
            SBox.right = tempLeft;
            SBox.right ^= keys[numRounds];
            SBox.left ^= keys[numRounds + 1];
            tempLeft = SBox.left;
            int tempRight = SBox.right;
            // Splits each half into two chars, high half first; for example 0x12345678 gives
            // 0x1234 then 0x5678.
            pieces[0] = (char) (SBox.left >>> 2 * n);
            pieces[1] = (char) (SBox.left >>> 0);
            pieces[2] = (char) (SBox.right >>> 2 * n);
            pieces[3] = (char) (SBox.right >>> 0);
            SBox.reverse(keys);
            // The block at index middle fills buffer positions 2 * middle through 2 * middle + 3.
            buffer[2 * SBox.middle] = pieces[0];
            buffer[2 * SBox.middle + 1] = pieces[1];
            buffer[2 * SBox.middle + 2] = pieces[2];
            buffer[2 * SBox.middle + 3] = pieces[3];
            SBox.middle += 2;
        }
        // length trims the trailing chars; for example 8 ints give 16 chars, and length 14 keeps
        // the first 14.
        String ret = new String(buffer, m, length);
        stateIndexCurrent = (stateIndexNext + 37) % 128;
        // The method returns nothing, so the string goes back through slot 0 of the caller's
        // array.
        result[m] = ret;
    }

    /**
     * Decodes an obfuscated string with the key table {@code keysA}; the result goes to {@code out[0]}.
     */
    private static void decodeStringB(int[] encodedKeys, int length, Object[] out) {
        int n = 8;
        int numRounds = 16;
        int m = 0;
        SBox SBox = new SBox();
        char[] pieces = new char[4];
        char[] buffer = new char[2 * encodedKeys.length];
        int[] keys = keysA;
        int keyCount;
        int[] decodedKeys;
        int k;
        // Same block cipher and buffer layout as decodeStringA, but with keysA and without the
        // state counter updates.
        if (keys != null) {
            keyCount = keys.length;
            decodedKeys = new int[keyCount];
            k = 0;
            while (k < keyCount) {
                decodedKeys[k] = (int) (keys[k] ^ 0xf370ee40a1065688L);
                k += 1;
            }
            keys = decodedKeys;
        }

        // The first decoded copy only sizes keys2; the second fills it, and keysA stays unchanged.
        int[] keys2 = new int[keys.length];
        keys = keysA;
        if (keys != null) {
            keyCount = keys.length;
            decodedKeys = new int[keyCount];
            k = 0;
            while (k < keyCount) {
                decodedKeys[k] = (int) (keys[k] ^ 0xf370ee40a1065688L);
                k += 1;
            }
            keys = decodedKeys;
        }

        System.arraycopy(keys, m, keys2, m, keys2.length);
        SBox.middle = 0;
        // As in decodeStringA, two ints form one block, and length must not exceed twice the int
        // count.
        while (SBox.middle < encodedKeys.length) {
            pieces[0] = (char) (encodedKeys[SBox.middle] >> 2 * n);
            pieces[1] = (char) encodedKeys[SBox.middle];
            pieces[2] = (char) (encodedKeys[SBox.middle + 1] >> 2 * n);
            pieces[3] = (char) encodedKeys[SBox.middle + 1];
            SBox.left = (pieces[0] << 2 * n) + pieces[1];
            SBox.right = (pieces[2] << 2 * n) + pieces[3];
            SBox.reverse(keys2);
            int r = 0;
            while (r < numRounds) {
                SBox.left ^= keys2[r];
                SBox.right ^= SBox.substitute(SBox.left);
                int oldLeft = SBox.left;
                SBox.left = SBox.right;
                SBox.right = oldLeft;
                r += 1;
            }
            int tempLeft = SBox.left;
            SBox.left = SBox.right;
            SBox.right = tempLeft;

            SBox.right ^= keys2[numRounds];
            SBox.left ^= keys2[numRounds + 1];
            tempLeft = SBox.left;
            int tempRight = SBox.right;
            pieces[0] = (char) (SBox.left >>> 2 * n);
            pieces[1] = (char) SBox.left;
            pieces[2] = (char) (SBox.right >>> 2 * n);
            pieces[3] = (char) SBox.right;
            SBox.reverse(keys2);
            buffer[2 * SBox.middle] = pieces[0];
            buffer[2 * SBox.middle + 1] = pieces[1];
            buffer[2 * SBox.middle + 2] = pieces[2];
            buffer[2 * SBox.middle + 3] = pieces[3];
            SBox.middle += 2;
        }
        // The string is returned through slot 0 of the caller's array.
        out[m] = new String(buffer, m, length);
    }

    /**
     * Encrypts the PIN with a random key, encrypts that key and adds both together with the device info to
     * {@code params}; non-empty {@code extra} digits are packed, encrypted and added as well.
     *
     * @param signedRequest not used
     * @param pin PIN bytes
     * @param extra optional extra digits
     * @param params map the values are put into
     * @return {@code params}
     */
    @SneakyThrows
    public static Map<String, String> buildSecureParams(SignedRequest signedRequest, byte[] pin, byte[] extra,
                                                        Map<String, String> params) throws CryptoException, InternalComponentException {

        // Starting as null lets the finally block clear whatever had been created before a
        // failure.
        byte[] pk = null;
        byte[] secret = null;
        byte[] signature = null;

        try {

            // A fresh 128-byte key is made on every call and used only to encrypt the PIN.
            pk = Base64Codec.randomBytes(128);
            secret = Base64Codec.encrypt(pk, pin);

            // The random key itself is encrypted by the BuildFlags instance and sent under
            // ENCRYPTED_KEY.
            signature = BuildFlags.getInstance()
                    .encrypt(pk);

            // The Base64 output is ASCII, so building the String with the default charset keeps it
            // intact.
            String secretEncoded = new String(Base64Codec.encodeBytes(secret));
            String signatureEncoded = new String(Base64Codec.encodeBytes(signature));

            // params is changed in place, so if a later step throws, the entries already put stay
            // in the caller's map.
            params.put(Constants.ENCRYPTED_PIN, secretEncoded);
            params.put(Constants.ENCRYPTED_KEY, signatureEncoded);
            params.put(Constants.DEVICE_INFOS, buildDeviceInfoJson());

            // Null or empty extra adds no entries.
            if (extra != null) {
                stateCounter = (stateToggle + 39) % 128;
                if (extra.length > 0) {
                    byte[] extraDigitsPacked = packDigits(extra);
                    byte[] extraSignature = BuildFlags.getInstance()
                            .encrypt(extraDigitsPacked);

                    String extraSignatureEncoded = new String(Base64Codec.encodeBytes(extraSignature));

                    // The packed plain digits are zero-filled once encrypted, before the result is
                    // put into params.
                    ByteCodec.zeroFill(extraDigitsPacked);
                    params.put(Constants.PIN_OFFER_ID, extraSignatureEncoded);
                    params.put(Constants.EXTRA_TYPE, Constants.EXTRA_TYPE_VALUE);
                    stateCounter = (stateToggle + 65) % 128;
                }
            }
        } catch (InternalComponentException e) {
            // Only InternalComponentException is wrapped here; others, such as
            // IllegalArgumentException from packDigits, pass through. MeasureSpec.getMode(0) is 0,
            // giving 29 of 32 chars.
            Object[] messageOut = new Object[1];
            decodeStringA(new int[]{1902653394, -259062098, 2052152249, -1262717952, -1817425715, -716997987,
                    -406040382, -1521660716, -713154724, -1073765913, 191774031, -1851370024, -1992315405, 7406623,
                    -889492110, 157759616}, View.MeasureSpec.getMode(0) + 29, messageOut);
            throw new InternalComponentException(((String) messageOut[0]).intern(), e);
        } finally {
            // Runs on both success and failure, clearing the key, the encrypted PIN and the
            // encrypted key.
            ByteCodec.zeroFillAll(pk, secret, signature);
        }
        // The same map that was passed in, now holding the new entries.
        return params;
    }
}
