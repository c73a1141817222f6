/*
 * Stores a byte value hex-encoded in a private SharedPreferences file and maps the stored text
 * back to a PaymentExperience mode. storeKey writes and logs the value, then re-reads it through
 * loadExperience. clearStoredKey empties the whole file, and loadExperienceWithFallback reads the
 * same entry but recognises one extra value and lets the caller pick the result for unknown
 * values. The preference file name is produced in the static initializer by decryptString, which
 * reads keyTable, so initKeyTable has to run before it. Static counters are stepped modulo 128 on
 * most calls.
 */
package util.device.probe;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.payment.experience.PaymentExperience;

import app.bundle.SharedPrefsHelper;
import app.strings.StringDecoder;

import util.chars.SBox;
import util.log.SecureLogManager;
import util.strings.HexCodec;

public class PaymentHost {
    /**
     * counterA and counterB are only stepped inside decryptString, where the parity of the step
     * picks one of two unmasking branches for the key table.
     */
    private static int counterA;
    private static int counterB = 1;

    public PaymentHost() {}

    /**
     * The value is saved as a hex string under a hex-encoded key, so both loaders decode it with
     * HexCodec.fromHex before comparing.
     */
    public static void storeKey(Context context, byte[] data) {
        int tlsKey = 2 % 2;
        int loopA = guardD + 125;
        guardC = loopA % 128;
        int parityA = loopA % 2;
        HexCodec.toHex(data);
        // Mode 0 is Context.MODE_PRIVATE. commit writes synchronously, so the loadExperience call
        // below already sees the new value.
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsFileName, 0).edit();
        editor.putString(HexCodec.toHex(prefsKeyBytes), HexCodec.toHex(data));
        editor.commit();
        int[] obfuscated = {337042160, -961345226};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime is positive once the device has booted, so the sign term is 1 and outLen
        // is 3. Two ints decode to four chars, and the label keeps the first three.
        int outLen = 4 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decryptString(obfuscated, outLen, result);
        SecureLogManager.logInfo(((String) result[0]).intern(), HexCodec.toHex(data));
        // The returned mode is discarded; the call only re-reads the entry just written.
        loadExperience(context);
        int limit = guardC + 43;
        guardD = limit % 128;
        if (limit % 2 != 0) {
            int zeroDivide = 82 / 0;
        }
    }

    /**
     * clear removes every entry in the file, not only the one under prefsKeyBytes, and apply
     * writes the change asynchronously.
     */
    public static void clearStoredKey(Context context) {
        int tlsKey = 2 % 2;
        int loopC = guardC + 95;
        guardD = loopC % 128;
        int parityC = loopC % 2;
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsFileName, 0).edit();
        editor.clear();
        editor.apply();
        int loopD = guardD + 59;
        guardC = loopD % 128;
        if (loopD % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns null when nothing decodes. A value matching the first hash and text gives
     * TWO_TAP_ALWAYS, one matching the second gives ONE_TAP_ENABLED, and any other value gives
     * ONE_TAP_REQUIRES_SDK_INITIALIZED.
     */
    public static PaymentExperience loadExperience(Context context) {
        try {
            int tlsKey = 2 % 2;
            String fileName = prefsFileName;
            int branch = 0;
            byte[] stored = HexCodec.fromHex(SharedPrefsHelper.getString(context.getSharedPreferences(fileName, 0),
                    HexCodec.toHex(prefsKeyBytes), StringDecoder.decode("Gv6M")));
            PaymentExperience result = null;
            if (stored != null) {
                // The bytes become text through the platform default charset before they are
                // compared.
                String value = new String(stored);
                // The hash only preselects a candidate. equals against the decoded text confirms
                // the match, because different strings can share a hash.
                int hashCode = value.hashCode();
                match: {
                    if (hashCode == 612864574) {
                        int[] obfuscated = {1043402193, 1230348977, 123097120, -660059406, 90262592, -610495497,
                                786320287, 706922289};
                        int step = guardD + 69;
                        guardC = step % 128;
                        int parity = step % 2;
                        String methodName = StringDecoder.decode("Gv6Y");
                        String targetClass = StringDecoder.decode("Gv6z");
                        compared: {
                            long evenValue;
                            evenPath: {
                                long oddValue;
                                try {
                                    // A static no-argument method returning long is called by
                                    // reflection, and the sign of its result moves outLen. Eight
                                    // ints decode to 16 chars, and outLen sets how many of them
                                    // are kept.
                                    if (parity == 0) {
                                        evenValue = (Long) Class.forName(targetClass).getMethod(methodName, null)
                                                .invoke(null, null);
                                        break evenPath;
                                    }
                                    oddValue = (Long) Class.forName(targetClass).getMethod(methodName, null)
                                            .invoke(null, null);
                                } catch (Throwable e) {
                                    // Reflection wraps the callee's exception, so its cause is
                                    // rethrown when present. The outer catch passes it on
                                    // unchanged through sneakyThrow.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                Object[] decoded = new Object[1];
                                decryptString(obfuscated, 15 - (oddValue < 0L ? -1 : oddValue == 0L ? 0 : 1), decoded);
                                if (!value.equals(((String) decoded[0]).intern())) {
                                    branch = -1;
                                    break match;
                                }
                                break compared;
                            }
                            Object[] decoded = new Object[1];
                            decryptString(obfuscated, (evenValue < 0L ? -1 : evenValue == 0L ? 0 : 1) + 15, decoded);
                            if (!value.equals(((String) decoded[0]).intern())) {
                                branch = -1;
                                break match;
                            }
                        }
                        int stepB = guardC + 111;
                        guardD = stepB % 128;
                        int parityB = stepB % 2;
                        branch = 1;
                    } else if (hashCode == 1057236460) {
                        int[] obfuscated = {-2000961315, 1928739260, 123097120, -660059406, -1723812350, 348320868,
                                -1692804989, 1102524976};
                        // resolveSizeAndState(0, 0, 0) returns 0 for an unspecified spec, so
                        // outLen is 15 of the 16 decoded chars.
                        int outLen = View.resolveSizeAndState(0, 0, 0) + 15;
                        Object[] decoded = new Object[1];
                        decryptString(obfuscated, outLen, decoded);
                        if (!value.equals(((String) decoded[0]).intern())) {
                            branch = -1;
                        }
                    } else {
                        branch = -1;
                    }
                }
                // branch 0 means the second value matched, 1 means the first value matched, and -1
                // means no match.
                if (branch != 0) {
                    result = branch != 1 ? PaymentExperience.ONE_TAP_REQUIRES_SDK_INITIALIZED
                            : PaymentExperience.TWO_TAP_ALWAYS;
                } else {
                    result = PaymentExperience.ONE_TAP_ENABLED;
                    int step = guardC + 57;
                    guardD = step % 128;
                    int parity = step % 2;
                }
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same lookup as loadExperience plus a third recognised value that maps to
     * ONE_TAP_REQUIRES_SDK_INITIALIZED. Unrecognised values give TWO_TAP_ALWAYS when
     * fallbackTwoTap is true, otherwise ONE_TAP_REQUIRES_SDK_INITIALIZED, and a missing value
     * gives null.
     */
    public static PaymentExperience loadExperienceWithFallback(Context context, boolean fallbackTwoTap) {
        try {
            int tlsKey = 2 % 2;
            String fileName = prefsFileName;
            int branch = 0;
            byte[] stored = HexCodec.fromHex(SharedPrefsHelper.getString(context.getSharedPreferences(fileName, 0),
                    HexCodec.toHex(prefsKeyBytes), StringDecoder.decode("Gv6C")));
            PaymentExperience result = null;
            if (stored != null) {
                String value = new String(stored);
                int hashCode = value.hashCode();
                if (hashCode != -8923117) {
                    if (hashCode != 612864574) {
                        if (hashCode == 1057236460) {
                            int[] obfuscated = {-2000961315, 1928739260, 123097120, -660059406, -1723812350,
                                    348320868, -1692804989, 1102524976};
                            // MeasureSpec.getSize(0) is 0, so outLen is 15.
                            int outLen = 15 - View.MeasureSpec.getSize(0);
                            Object[] decoded = new Object[1];
                            decryptString(obfuscated, outLen, decoded);
                            if (!value.equals(((String) decoded[0]).intern())) {
                                branch = -1;
                            }
                        } else {
                            branch = -1;
                        }
                    } else {
                        int[] obfuscated = {1043402193, 1230348977, 123097120, -660059406, 90262592, -610495497,
                                786320287, 706922289};
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        // Thread CPU time is never negative, so the sign term is 1 and outLen is
                        // 14.
                        int outLen = 15 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        Object[] decoded = new Object[1];
                        decryptString(obfuscated, outLen, decoded);
                        if (value.equals(((String) decoded[0]).intern())) {
                            int step = guardC + 49;
                            guardD = step % 128;
                            int parity = step % 2;
                            branch = 1;
                        } else {
                            branch = -1;
                        }
                    }
                } else {
                    int[] obfuscated = {-2000961315, 1928739260, 123097120, -660059406, -951081132, -968175648,
                            -965020160, -2111502064, 9316411, -1753435706, 1347039688, 1535049975, 1195168936,
                            477588389, 1253872805, 953755684};
                    long cpuTime;
                    try {
                        // Process.getElapsedCpuTime is reached by reflection. A positive result
                        // gives outLen 32, which keeps all 32 chars of the 16 ints.
                        cpuTime = (Long) Class.forName("android.os.Process").getMethod("getElapsedCpuTime", null)
                                .invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object[] decoded = new Object[1];
                    decryptString(obfuscated, 33 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), decoded);
                    if (value.equals(((String) decoded[0]).intern())) {
                        branch = 2;
                    } else {
                        branch = -1;
                    }
                }
                if (branch != 0) {
                    if (branch != 1) {
                        if (branch != 2) {
                            // fallbackTwoTap matters only for the unrecognised branch -1.
                            if (fallbackTwoTap) {
                                int q = guardD + 23;
                                guardC = q % 128;
                                int parity = q % 2;
                                result = PaymentExperience.TWO_TAP_ALWAYS;
                            } else {
                                result = PaymentExperience.ONE_TAP_REQUIRES_SDK_INITIALIZED;
                            }
                        } else {
                            result = PaymentExperience.ONE_TAP_REQUIRES_SDK_INITIALIZED;
                        }
                    } else {
                        result = PaymentExperience.TWO_TAP_ALWAYS;
                    }
                } else {
                    result = PaymentExperience.ONE_TAP_ENABLED;
                }
            }
            // Runs on every path, including when the stored value is null.
            int p = guardC + 57;
            guardD = p % 128;
            int parity = p % 2;
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Every decryptString call reads these 18 entries, so they must be set first, which the static
     * block does before its decode.
     */
    static void initKeyTable() {
        keyTable = new int[] {1242699421, 2014695376, -953603525, 320831179, -1901318288, 1434805041, 500801478, -948251033, -973236517, -370683598, 1206278186, -816952612, 1260289508, 791467491, -330109658, 1268113639, -1377711991, 460271098};
    }

    // Decodes an obfuscated string with a 16-round Feistel cipher whose round keys come from keyTable.
    private static void decryptString(int[] data, int outLen, Object[] out) {
        int tlsKey = 2 % 2;
        SBox block = new SBox();
        char[] chunk = new char[4];
        char[] out16 = new char[data.length * 2];
        int[] table = keyTable;
        // Both parity branches allocate an array of the same length. After this block only
        // table.length is read.
        if (table != null) {
            int step = counterA + 1;
            counterB = step % 128;
            int count;
            int[] unmasked;
            if (step % 2 == 0) {
                count = table.length;
                unmasked = new int[count];
            } else {
                count = table.length;
                unmasked = new int[count];
            }
            for (int k = 0; k < count; k++) {
                int stepK = counterA + 41;
                counterB = stepK % 128;
                if (stepK % 2 == 0) {
                    unmasked[k] = (int) (table[k] - -904961563754604920L);
                } else {
                    unmasked[k] = (int) (table[k] ^ 0xf370ee40a1065688L);
                }
            }
            table = unmasked;
        }
        int length = table.length;
        int[] roundKeys = new int[length];
        // The 18 working keys are keyTable entries XORed with the low 32 bits of the constant: 16
        // round keys plus two final keys at indexes 16 and 17.
        int[] source = keyTable;
        if (source != null) {
            int sourceLength = source.length;
            int[] unmaskedSource = new int[sourceLength];
            int step = counterB + 55;
            counterA = step % 128;
            int parity = step % 2;
            for (int k = 0; k < sourceLength; k++) {
                int stepK = counterA + 39;
                counterB = stepK % 128;
                int parityK = stepK % 2;
                unmaskedSource[k] = (int) (source[k] ^ 0xf370ee40a1065688L);
            }
            source = unmaskedSource;
        }
        System.arraycopy(source, 0, roundKeys, 0, length);
        block.middle = 0;
        // Each pass consumes two ints as a 64-bit block and writes four chars, so data.length must
        // be even or data[middle + 1] is read past the end.
        while (block.middle < data.length) {
            // Splitting into unsigned 16-bit chars and shifting back restores each int exactly;
            // for example -1 becomes 0xFFFF and 0xFFFF, and (0xFFFF << 16) + 0xFFFF is -1 again.
            chunk[0] = (char) (data[block.middle] >> 16);
            chunk[1] = (char) data[block.middle];
            chunk[2] = (char) (data[block.middle + 1] >> 16);
            chunk[3] = (char) data[block.middle + 1];
            block.left = (chunk[0] << 16) + chunk[1];
            block.right = (chunk[2] << 16) + chunk[3];
            // SBox.reverse is called once before and once after each block, so every block starts
            // from the same key order.
            SBox.reverse(roundKeys);
            for (int round = 0; round < 16; round++) {
                block.left ^= roundKeys[round];
                block.right = SBox.substitute(block.left) ^ block.right;
                int swap = block.left;
                block.left = block.right;
                block.right = swap;
            }
            // Undoes the swap from the last round before the final keys are applied.
            int swap = block.left;
            block.left = block.right;
            block.right = swap;
            block.right ^= roundKeys[16];
            block.left ^= roundKeys[17];
            int leftCopy = block.left;
            int rightCopy = block.right;
            chunk[0] = (char) (block.left >>> 16);
            chunk[1] = (char) block.left;
            chunk[2] = (char) (block.right >>> 16);
            chunk[3] = (char) block.right;
            SBox.reverse(roundKeys);
            out16[block.middle * 2] = chunk[0];
            out16[block.middle * 2 + 1] = chunk[1];
            out16[block.middle * 2 + 2] = chunk[2];
            out16[block.middle * 2 + 3] = chunk[3];
            block.middle += 2;
        }
        // outLen must not exceed data.length * 2, or the String constructor throws
        // StringIndexOutOfBoundsException; for example 12 ints give 24 chars.
        out[0] = new String(out16, 0, outLen);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable escapes unwrapped. Callers write throw
        // sneakyThrow(t) so the compiler treats the path as ending.
        throw (T) thrown;
    }

    private static int[] keyTable;
    private static int guardC = 1;
    private static final String className;
    /**
     * Set once in the static block and read by all three preference methods.
     */
    public static String prefsFileName;
    private static final byte[] prefsKeyBytes;
    private static int guardD;

    static {
        // Has to come before decryptString, which reads keyTable.
        initKeyTable();
        className = PaymentHost.class.getName();
        int[] obfuscated = {724904630, 1705680252, -17262337, -22048473, -333194047, -780522722, -870217366,
                -1134934842, 354212990, 1193398636, 603590337, 320376222};
        // The shift keeps only bits 24 and up, so any maximum cache size below 16 MiB gives outLen
        // 24, all chars of the 12 ints.
        int outLen = 24 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] working = new Object[1];
        decryptString(obfuscated, outLen, working);
        prefsFileName = ((String) working[0]).intern();
        // These bytes are hex-encoded at each use to form the preference key.
        prefsKeyBytes = new byte[] {-6, 121, -40, 3, 96, 42, 18, -15};
        int nextF = guardC + 65;
        guardD = nextF % 128;
        if (nextF % 2 != 0) {
            throw null;
        }
    }
}
