/*
 * Keeps one process-wide vault that, when it is built, makes sure a secret key exists in a key
 * store reached entirely by reflection, and generates one through a chain of builder calls when
 * the lookup finds none. getKey then returns the protected bytes in one of three ways: it unmasks
 * the copy held in cachedKey with xorWithKey, or it encrypts 16 fresh random bytes and persists
 * the record [ivLength, dataLength, iv, ciphertext] through SecureStorage, or it decrypts that
 * record. Every class name, method name, alias and message comes from the four static decoders,
 * whose tables the static initializer fills first. clear erases the cache, the storage record and
 * the key-store entry, then drops the singleton.
 */
package util.device.id;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import app.strings.StringDecoder;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import util.strings.HexCodec;
import util.chars.Cell;
import util.chars.Counter;
import util.chars.Holder;
import util.chars.Range;

/**
 * Keeps a key encrypted with a key-store secret key in SecureStorage and a masked copy of it in memory.
 */
public final class KeyVault {
    /**
     * decoderState and decoderSeed are counters that the decoders advance modulo 128, each step
     * written into the other. decodeBlocks and decodeIndexed read the parity of a step to choose
     * between branches, so these counters are shared state across every decode call.
     */
    private static int decoderState;
    private static int decoderSeed = 1;
    /**
     * keyRightSecond, keyLeftFirst, keyRightFirst and keyLeftSecond are the four char round keys
     * of decodeBlocks. Each is used after an xor with the same long constant and a cast to char,
     * so only the low 16 bits of that constant affect them. initKeys assigns all four.
     */
    private static char keyRightSecond;
    private static char keyLeftFirst;
    /**
     * Selects decodeIndexed's char-array path, but only when useByteInput is off. initKeys sets
     * both flags true, so the byte path is checked first and returns.
     */
    private static boolean useCharInput;
    /**
     * Masked input of decodeXor, read from a caller-given offset onward. xorKey, mixed with a
     * constant, is multiplied by each position, so every output char gets a mask that depends on
     * where it sits.
     */
    private static char[] xorTable;
    private static long xorKey;
    private static char keyRightFirst;
    /**
     * Masked char table. decodeShuffled unmasks it into a fresh copy on every call and leaves this
     * array unchanged.
     */
    private static char[] shuffleTable;
    /**
     * Mixed with a constant and then subtracted from every char that decodeIndexed looks up in
     * indexTable.
     */
    private static int indexKey;
    private static char keyLeftSecond;
    /**
     * flowSeed and flowState are counters that most methods step modulo 128, each written from the
     * other. getInstance, hasKey, isAvailable and getKey read the parity of some steps to pick a
     * branch, so these counters are shared by all calls in the process.
     */
    private static int flowSeed = 1;
    private static char[] indexTable;
    private static boolean useByteInput;
    /**
     * The shared vault. getInstance creates it lazily, and clear sets it back to null, so the next
     * getInstance builds a fresh vault and runs initialize again.
     */
    private static KeyVault instance;
    private static int flowState;
    /**
     * Masked copy of the last bytes getKey produced. It is null until then and after clear, and an
     * empty array after the empty-record path. hasKey only tests it for null.
     */
    private byte[] cachedKey = null;
    /**
     * Only handed to SecureStorage.getInstance by clear and getKey. The context kept is the one
     * from the getInstance call that created this vault.
     */
    private Context context;

    static {
        // The tables and keys are filled before anything else, so every decoder call sees them,
        // including the calls made by the constructor through getInstance.
        initTables();
        initKeys();
        instance = null;
        // Steps flowState from the initial flowSeed. The parity computed here is not used.
        int step = flowSeed + 65;
        flowState = step % 128;
        int parity = step % 2;
    }

    /**
     * Private, so instances only come from getInstance. context is stored before initialize runs
     * so that later getKey and clear calls can reach SecureStorage; initialize itself never reads
     * it.
     */
    private KeyVault(Context context) {
        try {
            this.context = context;
            initialize();
        } catch (InternalComponentException e) {
            // Both messages are read and discarded; nothing is logged or stored.
            e.getMessage();
            e.getCause().getMessage();
        }
    }

    /**
     * Decodes an obfuscated string from the shuffle table: flag bits, rotation, reversal and shift.
     */
    private static void decodeShuffled(int[] params, String flags, boolean reverse, Object[] out) {
        // params is read as [offset, length, shift, rotation]. The steps run in a fixed order:
        // window copy, flag mixing, left rotation, optional reversal, shift. Swapping any two of
        // them changes the output, so callers' params only make sense for this exact order.
        try {
            // A non-null flags string becomes a byte array with one entry per output char, and
            // entries equal to 1 add one in the mixing step. A null flags skips mixing altogether.
            // The charset name for getBytes comes from StringDecoder.
            byte[] flagBytes = (byte[]) (flags != null ? flags.getBytes(StringDecoder.decode("")) : flags);
            Range cursor = new Range();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            // The table is unmasked into a new array so that shuffleTable itself stays masked
            // between calls. The cast to char keeps only the low 16 bits of each xor.
            char[] table = shuffleTable;
            if (table != null) {
                int tableLength = table.length;
                char[] plain = new char[tableLength];
                for (int k = 0; k < tableLength; k++) {
                    plain[k] = (char) (int) (table[k] ^ 0xdc634d722435d13cL);
                }
                table = plain;
            }
            char[] chars = new char[length];
            // Copies the window [offset, offset + length). A window that runs past the end of the
            // table throws, and the catch below passes that on unchanged.
            System.arraycopy(table, offset, chars, 0, length);
            if (flagBytes != null) {
                char[] mixed = new char[length];
                cursor.index = 0;
                char previous = '\0';
                // Each output is twice the input char plus its flag, minus the previous output, so
                // every char depends on all the ones before it. Example: chars {3, 5} with flags
                // {1, 0} give 3*2+1-0 = 7, then 5*2+0-7 = 3.
                while (cursor.index < length) {
                    if (flagBytes[cursor.index] == 1) {
                        mixed[cursor.index] = (char) (chars[cursor.index] * 2 + 1 - previous);
                    } else {
                        mixed[cursor.index] = (char) (chars[cursor.index] * 2 - previous);
                    }
                    previous = mixed[cursor.index];
                    cursor.index++;
                }
                chars = mixed;
            }
            // Rotates left by rotation places. Example: with length 5 and rotation 2, abcde
            // becomes cdeab, because the first two chars move to the end and the other three move
            // to the front. A rotation larger than length makes rest negative and the copy throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            // Reversal is applied after rotation. Each caller passes true or false for its own
            // string.
            if (reverse) {
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1];
                    cursor.index++;
                }
                chars = reversed;
            }
            // params[2] is the same value as shift, and it is subtracted from every char. A shift
            // of 0 or below leaves the chars unchanged.
            if (shift > 0) {
                cursor.index = 0;
                while (cursor.index < length) {
                    chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                    cursor.index++;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes an obfuscated string by reversed lookups in the index table.
     */
    private static void decodeIndexed(String text, int base, int[] codes, String bytesText, Object[] out) {
        // Three inputs are possible: bytesText as bytes, text as chars, or the codes array. The
        // flags useByteInput and useCharInput choose among them, in that order. Every caller in
        // this class passes null text, null codes and a bytesText string.
        try {
            Object byteSource = bytesText;
            Object charSource = text;
            int zero = 2 % 2;
            // bytesText is turned into bytes using the charset name decoded by StringDecoder.
            if (bytesText != null) {
                int step = decoderSeed + 83;
                decoderState = step % 128;
                int parity = step % 2;
                byteSource = bytesText.getBytes(StringDecoder.decode(""));
            }
            byte[] bytes = (byte[]) byteSource;
            if (text != null) {
                int step = decoderSeed + 113;
                decoderState = step % 128;
                if (step % 2 != 0) {
                    text.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                charSource = text.toCharArray();
            }
            char[] chars = (char[]) charSource;
            Holder cursor = new Holder();
            char[] table = indexTable;
            // Unmasks indexTable into a fresh array, keeping only the low 16 bits of each xor, in
            // the same way decodeShuffled does.
            if (table != null) {
                int tableLength = table.length;
                char[] plain = new char[tableLength];
                for (int k = 0; k < tableLength; k++) {
                    plain[k] = (char) (int) (table[k] ^ 0x1d264df622e5c874L);
                }
                table = plain;
            }
            // The key is the low 32 bits of the constant xor indexKey. It is subtracted from every
            // looked-up char before the result is cast back to char.
            int key = (int) (0x1d264df622e5c874L ^ indexKey);
            // Input is read from its last element backward, so output position i uses input
            // position n-1-i. Example: bytes {2, 5} with base 10 give result[0] = table[15] - key
            // and result[1] = table[12] - key. Java bytes are signed, so values above 127 read as
            // negative, and base has to bring them back inside the table.
            if (useByteInput) {
                int step = decoderSeed + 83;
                decoderState = step % 128;
                int parity = step % 2;
                cursor.length = bytes.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    // This path adds base to each byte, while the char and codes paths below
                    // subtract it. A caller therefore has to choose base for the path that is
                    // actually taken.
                    result[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + base] - key);
                    cursor.index++;
                }
                out[0] = new String(result);
                return;
            }
            // Reached only when useByteInput is false. Reads the chars of text in reverse and
            // subtracts base before each lookup.
            if (useCharInput) {
                int step = decoderState + 101;
                decoderSeed = step % 128;
                int parity = step % 2;
                cursor.length = chars.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                int nextStep = decoderState + 33;
                decoderSeed = nextStep % 128;
                int nextParity = nextStep % 2;
                while (cursor.index < cursor.length) {
                    result[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - base] - key);
                    cursor.index++;
                }
                out[0] = new String(result);
                return;
            }
            // Last resort when both flags are false. Looks up each element of codes in reverse,
            // subtracting base.
            cursor.length = codes.length;
            char[] result = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                int step = decoderState + 87;
                decoderSeed = step % 128;
                int parity = step % 2;
                result[cursor.index] = (char) (table[codes[cursor.length - 1 - cursor.index] - base] - key);
                cursor.index++;
            }
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes an obfuscated string from the xor table.
     */
    private static void decodeXor(int offset, char seed, int length, Object[] out) {
        // Works in two passes: the first builds a long for each position, the second narrows each
        // long to char. Only the low 16 bits of every long reach the string.
        Cell cursor = new Cell();
        long[] values = new long[length];
        cursor.index = 0;
        while (cursor.index < length) {
            // Each value is the unmasked table char at offset + i, xored with i times the
            // constant-mixed xorKey and then with seed. At i = 0 the position term is zero, so the
            // first char is simply the table char xor seed. Reading past the end of the table
            // throws, and this method has no catch of its own.
            values[cursor.index] = (char) (int) (xorTable[cursor.index + offset] ^ 0xb3142990a34af586L) ^ cursor.index * (0xb3142990a34af586L ^ xorKey) ^ seed;
            cursor.index++;
        }
        char[] chars = new char[length];
        cursor.index = 0;
        while (cursor.index < length) {
            chars[cursor.index] = (char) (int) values[cursor.index];
            cursor.index++;
        }
        out[0] = new String(chars);
    }

    /**
     * Decodes an obfuscated string by deciphering it two chars at a time over 16 rounds.
     */
    private static void decodeBlocks(String text, int length, Object[] out) {
        // Deciphers the chars in pairs over 16 rounds using the four round keys, then cuts the
        // result to length. A null text fails when chars.length is read.
        int zero = 2 % 2;
        Object source;
        if (text != null) {
            source = text.toCharArray();
            int step = decoderSeed + 97;
            decoderState = step % 128;
            int parity = step % 2;
        } else {
            source = text;
        }
        char[] chars = (char[]) source;
        Counter cursor = new Counter();
        char[] result = new char[chars.length];
        cursor.index = 0;
        char[] block = new char[2];
        // Each step consumes two chars. On the branch that reads chars[cursor.index + 1], the
        // input length must be even, or the last step reads past the end.
        while (cursor.index < chars.length) {
            int step = decoderSeed + 91;
            decoderState = step % 128;
            int parity = step % 2;
            // sum starts at 58224 and drops by 40503 after each round, so round r uses 58224 -
            // 40503*r. sum itself is never narrowed; only the chars computed from it are.
            int sum = 58224;
            int round;
            if (parity != 0) {
                block[1] = chars[cursor.index];
                int position = cursor.index;
                block[0] = chars[0];
                round = 1;
            } else {
                block[0] = chars[cursor.index];
                block[1] = chars[cursor.index + 1];
                round = 0;
            }
            for (; round < 16; round++) {
                int roundStep = decoderSeed + 119;
                decoderState = roundStep % 128;
                int roundParity = roundStep % 2;
                // One round first reduces the right half by a mix of the left half, sum and the
                // first two keys, then reduces the left half by a mix of the new right half, sum
                // and the other two keys. Because the second update uses the new right half, the
                // two updates must keep this order.
                char right = block[1];
                char left = block[0];
                char newRight = (char) (right - (left + sum ^ (left << 4) + (char) (int) (keyLeftFirst ^ 0xbb8c6dbe1fb6b16aL)
                        ^ (left >>> 5) + (char) (int) (keyRightFirst ^ 0xbb8c6dbe1fb6b16aL)));
                block[1] = newRight;
                int mix = newRight + sum ^ (newRight << 4) + (char) (int) (keyLeftSecond ^ 0xbb8c6dbe1fb6b16aL);
                block[0] = (char) (left - ((newRight >>> 5) + (char) (int) (keyRightSecond ^ 0xbb8c6dbe1fb6b16aL) ^ mix));
                sum -= 40503;
            }
            result[cursor.index] = block[0];
            result[cursor.index + 1] = block[1];
            cursor.index += 2;
        }
        // Only the first length chars are kept. length may be shorter than the input but not
        // longer, or the String constructor throws.
        out[0] = new String(result, 0, length);
    }

    /**
     * Assigns the tables and the key read by decodeShuffled and decodeXor. It is called only from
     * the static initializer, before any decode runs.
     */
    static void initTables() {
        shuffleTable = new char[]{};
        xorTable = new char[]{};
        xorKey = -7093119434376031040L;
    }

    /**
     * Synchronized on the class, so two first calls cannot both build a vault. The context from
     * the call that creates the instance is kept; contexts passed on later calls are ignored until
     * clear drops the instance.
     */
    public static synchronized KeyVault getInstance(Context context) {
        int zero = 2 % 2;
        int step = flowState + 27;
        flowSeed = step % 128;
        int parity = step % 2;
        // Construction runs initialize, so the first call here is the one that looks up or
        // generates the key-store key.
        if (instance == null) {
            instance = new KeyVault(context);
        }
        KeyVault vault = instance;
        int nextStep = flowState + 7;
        flowSeed = nextStep % 128;
        if (nextStep % 2 != 0) {
            return vault;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Masks or unmasks bytes. Xor is its own inverse, so applying it to a masked copy gives back
     * the original. getKey uses it both to fill cachedKey and to read from it.
     */
    private byte[] xorWithKey(byte[] input) {
        int zero = 2 % 2;
        int step = flowState + 105;
        flowSeed = step % 128;
        int parity = step % 2;
        int length = input.length;
        // Writes into a new array and leaves the input as it was.
        byte[] output = new byte[length];
        int base = 126 - TextUtils.indexOf(StringDecoder.decode(""), '0');
        Object[] out = new Object[1];
        // The mask is produced again on every call by decodeIndexed and turned into bytes by
        // HexCodec.decode.
        decodeIndexed(null, base, null, StringDecoder.decode(""), out);
        int k = 0;
        byte[] key = HexCodec.decode(((String) out[0]).intern());
        int nextStep = flowState + 73;
        flowSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            int unused = 3 / 5;
        }
        // Input byte k is combined with key byte k, so the key must be at least as long as the
        // input. The values getKey generates are 16 bytes long.
        for (; k < length; k++) {
            output[k] = (byte) (input[k] ^ key[k]);
        }
        return output;
    }

    /**
     * Synchronized and called from the constructor. It decodes the builder class and store type,
     * obtains the store, loads it with null and looks for the alias. If an entry is found it
     * returns; otherwise it generates a key. Checked failures become the cause of an
     * InternalComponentException.
     */
    private synchronized void initialize() throws InternalComponentException {
        try {
            int zero = 2 % 2;
            int step = flowState + 31;
            flowSeed = step % 128;
            Exception failure;
            // Every checked failure sets failure and breaks out of this block to the exception
            // built at its end. Normal completion returns from inside the block.
            failed: {
                String builderClassName;
                String storeType;
                // Both branches decode the same two values and differ only in how base is
                // computed. The parity of the step selects one.
                if (step % 2 == 0) {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeShuffled(params, "",
                            true, out);
                    // builderClassName is used later for the builder's constructor and for every
                    // builder method.
                    builderClassName = (String) out[0];
                    try {
                        // These unreachable throws let the catch below name checked exceptions,
                        // which Java allows only when the try body can throw them.
                        if (false) {
                            throw (KeyStoreException) null;
                        }
                        if (false) {
                            throw (NoSuchAlgorithmException) null;
                        }
                        if (false) {
                            throw (NoSuchProviderException) null;
                        }
                        if (false) {
                            throw (InvalidAlgorithmParameterException) null;
                        }
                        if (false) {
                            throw (CertificateException) null;
                        }
                        if (false) {
                            throw (IOException) null;
                        }
                        int base = 26626 << TextUtils.indexOf("", 'Z', 0, 1);
                        Object[] typeOut = new Object[1];
                        decodeIndexed(null, base, null,
                                "",
                                typeOut);
                        storeType = (String) typeOut[0];
                    } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | CertificateException | IOException error) {
                        failure = error;
                        break failed;
                    }
                } else {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeShuffled(params, "",
                            true, out);
                    builderClassName = (String) out[0];
                    try {
                        if (false) {
                            throw (KeyStoreException) null;
                        }
                        if (false) {
                            throw (NoSuchAlgorithmException) null;
                        }
                        if (false) {
                            throw (NoSuchProviderException) null;
                        }
                        if (false) {
                            throw (InvalidAlgorithmParameterException) null;
                        }
                        if (false) {
                            throw (CertificateException) null;
                        }
                        if (false) {
                            throw (IOException) null;
                        }
                        int base = TextUtils.indexOf("", '0', 0, 0) + 128;
                        Object[] typeOut = new Object[1];
                        decodeIndexed(null, base, null,
                                "",
                                typeOut);
                        storeType = (String) typeOut[0];
                    } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | CertificateException | IOException error) {
                        failure = error;
                        break failed;
                    }
                }
                Object keyStore;
                try {
                    String type = storeType.intern();
                    try {
                        Object[] args = {type};
                        int[] classParams = {};
                        Object[] classOut = new Object[1];
                        decodeShuffled(classParams, "",
                                false, classOut);
                        // Class and method names are decoded just before use. The method takes one
                        // String and is called statically with the store type; its result is the
                        // store object that every later step works on.
                        Class<?> storeClass = Class.forName((String) classOut[0]);
                        int[] methodParams = {};
                        Object[] methodOut = new Object[1];
                        decodeShuffled(methodParams, "", false, methodOut);
                        keyStore = storeClass.getMethod((String) methodOut[0], String.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        // Reflection wraps errors raised inside the called method. Rethrowing the
                        // cause lets the outer catch match the real checked exception, while an
                        // error without a cause passes on as it is.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | CertificateException | IOException error) {
                    failure = error;
                    break failed;
                }
                // Only steps flowSeed and flowState. The values computed in both branches are
                // unused.
                int nextStep = flowState + 43;
                int nextState = nextStep % 128;
                flowSeed = nextState;
                if (nextStep % 2 == 0) {
                    int unused = 5 / 2;
                } else {
                    int unused = 2 % 2;
                }
                nextState += 117;
                flowState = nextState % 128;
                int nextParity = nextState % 2;
                try {
                    Object[] args = {null};
                    int[] classParams = {};
                    Object[] classOut = new Object[1];
                    decodeShuffled(classParams, "",
                            false, classOut);
                    Class<?> storeClass = Class.forName((String) classOut[0]);
                    int metaState = KeyEvent.normalizeMetaState(0);
                    // The method name's seed is the pid shifted right by 22, and its length is 4
                    // plus the sign of AudioTrack.getMinVolume(). Both are computed from platform
                    // calls at this point.
                    char seed = (char) (android.os.Process.myPid() >> 22);
                    float minVolume = AudioTrack.getMinVolume();
                    int nameLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4;
                    Object[] methodOut = new Object[1];
                    decodeXor(metaState, seed, nameLength, methodOut);
                    // Called with a single null argument typed as KeyStore.LoadStoreParameter,
                    // before any alias query is made on the store.
                    storeClass.getMethod((String) methodOut[0], KeyStore.LoadStoreParameter.class).invoke(keyStore, args);
                } catch (Throwable thrown) {
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | CertificateException | IOException error) {
                        failure = error;
                        break failed;
                    }
                }
                // An existing key ends the work; a missing key or a failed lookup leads to generating one.
                generate: {
                    lookupFailed: {
                        String keyAlias;
                        Exception lookupError;
                        try {
                            try {
                                // The alias for the presence check, decoded with a length taken
                                // from a platform constant.
                                int aliasLength = 5 - (byte) KeyEvent.getModifierMetaStateMask();
                                Object[] aliasOut = new Object[1];
                                decodeBlocks("", aliasLength, aliasOut);
                                String probeAlias = ((String) aliasOut[0]).intern();
                                boolean present;
                                try {
                                    Object[] args = {probeAlias};
                                    int[] classParams = {};
                                    Object[] classOut = new Object[1];
                                    decodeShuffled(classParams, "",
                                            false, classOut);
                                    Class<?> storeClass = Class.forName((String) classOut[0]);
                                    int[] methodParams = {};
                                    Object[] methodOut = new Object[1];
                                    decodeShuffled(methodParams, "", true, methodOut);
                                    // A single-String method that returns Boolean. False skips
                                    // straight to key generation without reading an entry.
                                    present = (Boolean) storeClass.getMethod((String) methodOut[0], String.class).invoke(keyStore, args);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                if (!present) {
                                    break generate;
                                }
                                // A second alias is decoded to fetch the entry. Nothing checks
                                // that it matches the probe alias.
                                int keyAliasLength = 6 - View.getDefaultSize(0, 0);
                                Object[] keyAliasOut = new Object[1];
                                decodeBlocks("", keyAliasLength, keyAliasOut);
                                keyAlias = ((String) keyAliasOut[0]).intern();
                            } catch (Exception error) {
                                lookupError = error;
                                break lookupFailed;
                            }
                        } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | CertificateException | IOException error) {
                            failure = error;
                            break failed;
                        }
                        int zeroAgain = 2 % 2;
                        Object existingKey;
                        try {
                            // The alias and a null char array are passed to a method taking
                            // (String, char[]) that returns the entry or null.
                            Object[] args = new Object[2];
                            args[1] = null;
                            args[0] = keyAlias;
                            int[] classParams = {};
                            Object[] classOut = new Object[1];
                            decodeShuffled(classParams, "",
                                    false, classOut);
                            Class<?> storeClass = Class.forName((String) classOut[0]);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int offset = (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1) + 4;
                            char seed = (char) (54492 - ExpandableListView.getPackedPositionType(0L));
                            int nameLength = 6 - ExpandableListView.getPackedPositionType(0L);
                            Object[] methodOut = new Object[1];
                            decodeXor(offset, seed, nameLength, methodOut);
                            existingKey = storeClass.getMethod((String) methodOut[0], String.class, char[].class).invoke(keyStore, args);
                        } catch (Throwable thrown) {
                            try {
                                try {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                } catch (Exception error) {
                                    lookupError = error;
                                    break lookupFailed;
                                }
                            } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | CertificateException | IOException error) {
                                failure = error;
                                break failed;
                            }
                        }
                        // A present entry means there is nothing to generate. initialize returns,
                        // and the exception at the end of the failed block is never built.
                        if (existingKey != null) {
                            int foundStep = flowState + 117;
                            flowSeed = foundStep % 128;
                            int foundParity = foundStep % 2;
                            return;
                        }
                        // A null entry leads to generation, just as an absent alias does.
                        break generate;
                    }
                    // Reached after a lookup failure. The recorded lookupError is not used
                    // further, and generation follows.
                    try {
                        if (false) {
                            throw (KeyStoreException) null;
                        }
                        if (false) {
                            throw (NoSuchAlgorithmException) null;
                        }
                        if (false) {
                            throw (NoSuchProviderException) null;
                        }
                        if (false) {
                            throw (InvalidAlgorithmParameterException) null;
                        }
                        if (false) {
                            throw (CertificateException) null;
                        }
                        if (false) {
                            throw (IOException) null;
                        }
                    } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | CertificateException | IOException error) {
                        failure = error;
                        break failed;
                    }
                }
                // Key generation decodes the algorithm and provider, obtains a generator from a
                // static (String, String) method, and builds a parameter spec through a chain of
                // builder calls. It then initialises the generator with that spec and calls the
                // generator's no-argument method.
                try {
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int algorithmLength = 3 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                    Object[] algorithmOut = new Object[1];
                    decodeBlocks("", algorithmLength, algorithmOut);
                    String algorithm = ((String) algorithmOut[0]).intern();
                    long elapsed = SystemClock.elapsedRealtime();
                    // base depends on the sign of elapsedRealtime, so it differs by one between
                    // positive, zero and negative readings.
                    int base = 128 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
                    Object[] providerOut = new Object[1];
                    decodeIndexed(null, base, null,
                            "",
                            providerOut);
                    String provider = ((String) providerOut[0]).intern();
                    Object generator;
                    try {
                        Object[] args = new Object[2];
                        args[1] = provider;
                        args[0] = algorithm;
                        int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char seed = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 18645);
                        int nameLength = KeyEvent.keyCodeFromString("") + 25;
                        Object[] classOut = new Object[1];
                        decodeXor(offset, seed, nameLength, classOut);
                        Class<?> generatorClass = Class.forName((String) classOut[0]);
                        int[] methodParams = {};
                        Object[] methodOut = new Object[1];
                        decodeShuffled(methodParams, "", false, methodOut);
                        // Static factory whose first argument is the algorithm and whose second is
                        // the provider.
                        generator = generatorClass.getMethod((String) methodOut[0], String.class, String.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // The alias for the new key is decoded here, separately from the lookup
                    // aliases.
                    int aliasLength = 6 - Drawable.resolveOpacity(0, 0);
                    Object[] aliasOut = new Object[1];
                    decodeBlocks("", aliasLength, aliasOut);
                    String keyAlias = ((String) aliasOut[0]).intern();
                    Object builder;
                    try {
                        Object[] args = new Object[2];
                        args[1] = 3;
                        args[0] = keyAlias;
                        // The builder's constructor takes the alias and the int 3, and it is
                        // looked up by its exact (String, int) signature.
                        builder = Class.forName(builderClassName).getDeclaredConstructor(String.class, int.class).newInstance(args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    String[] blockModes = new String[1];
                    int modeLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 3;
                    Object[] modeOut = new Object[1];
                    decodeBlocks("", modeLength, modeOut);
                    blockModes[0] = ((String) modeOut[0]).intern();
                    Object withModes;
                    try {
                        Object[] args = {blockModes};
                        Class<?> builderClass = Class.forName(builderClassName);
                        int[] methodParams = {};
                        Object[] methodOut = new Object[1];
                        decodeShuffled(methodParams, "", false, methodOut);
                        // The return value of each builder call is the receiver of the next one:
                        // withModes receives the flag call, withFlag receives the paddings call,
                        // and withPaddings receives the final build.
                        withModes = builderClass.getMethod((String) methodOut[0], String[].class).invoke(builder, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    Object withFlag;
                    try {
                        // The setter takes a primitive boolean and is passed false.
                        Object[] args = {false};
                        Class<?> builderClass = Class.forName(builderClassName);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int offset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 35;
                        long uptime = SystemClock.uptimeMillis();
                        char seed = (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1);
                        int nameLength = TextUtils.indexOf("", '0', 0, 0) + 30;
                        Object[] methodOut = new Object[1];
                        decodeXor(offset, seed, nameLength, methodOut);
                        withFlag = builderClass.getMethod((String) methodOut[0], boolean.class).invoke(withModes, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    String[] paddings = new String[1];
                    // The length of the padding name is 10 plus ImageFormat.getBitsPerPixel(0).
                    int paddingLength = ImageFormat.getBitsPerPixel(0) + 10;
                    Object[] paddingOut = new Object[1];
                    decodeBlocks("", paddingLength, paddingOut);
                    paddings[0] = ((String) paddingOut[0]).intern();
                    Object withPaddings;
                    try {
                        Object[] args = {paddings};
                        Class<?> builderClass = Class.forName(builderClassName);
                        int offset = 64 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        char seed = (char) (53660 - TextUtils.indexOf("", '0', 0, 0));
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int nameLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 21;
                        Object[] methodOut = new Object[1];
                        decodeXor(offset, seed, nameLength, methodOut);
                        withPaddings = builderClass.getMethod((String) methodOut[0], String[].class).invoke(withFlag, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    Object spec;
                    try {
                        Class<?> builderClass = Class.forName(builderClassName);
                        int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 85;
                        char seed = (char) (64926 - (android.os.Process.myPid() >> 22));
                        int nameLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5;
                        Object[] methodOut = new Object[1];
                        decodeXor(offset, seed, nameLength, methodOut);
                        // A no-argument method on the last builder result returns the spec object.
                        spec = builderClass.getMethod((String) methodOut[0], null).invoke(withPaddings, null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    try {
                        Object[] args = {spec};
                        int offset = 9 - (byte) KeyEvent.getModifierMetaStateMask();
                        double innerDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char seed = (char) ((innerDegrees > 0.0 ? 1
                                : innerDegrees == 0.0 ? 0 : -1) + 18645);
                        float minVolume = AudioTrack.getMinVolume();
                        int nameLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 25;
                        Object[] classOut = new Object[1];
                        decodeXor(offset, seed, nameLength, classOut);
                        Class<?> generatorClass = Class.forName((String) classOut[0]);
                        int[] methodParams = {};
                        Object[] methodOut = new Object[1];
                        decodeShuffled(methodParams, "", false, methodOut);
                        // The generator is initialised with the spec through a method typed as
                        // taking AlgorithmParameterSpec.
                        generatorClass.getMethod((String) methodOut[0], AlgorithmParameterSpec.class).invoke(generator, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    try {
                        int offset = 10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        char seed = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 18645);
                        double innerDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int nameLength = 25 - (innerDegrees > 0.0 ? 1
                                : innerDegrees == 0.0 ? 0 : -1);
                        Object[] classOut = new Object[1];
                        decodeXor(offset, seed, nameLength, classOut);
                        Class<?> generatorClass = Class.forName((String) classOut[0]);
                        float complexFloat = TypedValue.complexToFloat(0);
                        int methodOffset = (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1) + 90;
                        char methodSeed = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        int methodLength = 10 - (byte) KeyEvent.getModifierMetaStateMask();
                        Object[] methodOut = new Object[1];
                        decodeXor(methodOffset, methodSeed, methodLength, methodOut);
                        // The no-argument generator method is called for its effect. Its return
                        // value is dropped, and initialize returns.
                        generatorClass.getMethod((String) methodOut[0], null).invoke(generator, null);
                        return;
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | CertificateException | IOException error) {
                    // Only checked failures from the generation steps arrive here. Control then
                    // leaves the block and builds the exception below.
                    failure = error;
                }
            }
            // The message length depends on the sign of a packed list position. The decoded
            // message and the recorded failure together form the exception.
            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
            int messageLength = (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 30;
            Object[] messageOut = new Object[1];
            decodeBlocks("",
                    messageLength, messageOut);
            String message = ((String) messageOut[0]).intern();
            throw new InternalComponentException(message, failure);
        } catch (Throwable undeclared) {
            // InternalComponentException, which this method declares, passes through rethrow
            // unchanged, as does any unchecked error.
            throw rethrow(undeclared);
        }
    }

    /**
     * True once getKey has stored a masked copy, including the empty array from the empty-record
     * path. clear resets the cache to null, which makes it false again.
     */
    private boolean hasKey() {
        int zero = 2 % 2;
        int state = flowState;
        int step = state + 105;
        flowSeed = step % 128;
        int parity = step % 2;
        boolean present = false;
        if (parity == 0) {
            byte[] key = cachedKey;
            int unused = 66 / 0;
            if (key != null) {
                present = true;
            }
        } else if (cachedKey != null) {
            present = true;
        }
        // Steps flowSeed; the parity computed here is unused.
        state += 115;
        flowSeed = state % 128;
        int nextParity = state % 2;
        return present;
    }

    /**
     * Static check that needs no instance. It opens the store itself, loads it, checks the alias,
     * and then fetches the entry. It returns true only when the entry is non-null, and any
     * Exception makes it return false instead of throwing.
     */
    public static boolean isAvailable() {
        try {
            // These three decoded strings are reused throughout: blockSource is the input for
            // every alias, probeText feeds the length computations, and classFlags is the flag
            // string for the store class name.
            String blockSource = StringDecoder.decode("");
            String probeText = StringDecoder.decode("");
            String classFlags = StringDecoder.decode("");
            int zero = 2 % 2;
            boolean available;
            String storeType;
            Exception failure;
            try {
                // Starts false; only a non-null entry sets it true.
                available = false;
                int base = KeyEvent.keyCodeFromString(probeText) + 127;
                Object[] out = new Object[1];
                decodeIndexed(null, base, null,
                        "",
                        out);
                storeType = ((String) out[0]).intern();
            } catch (Exception error) {
                // Any failure while decoding the store type returns false.
                failure = error;
                return false;
            }
            int step = flowState + 103;
            flowSeed = step % 128;
            int parity = step % 2;
            Object keyStore;
            try {
                Object[] args = {storeType};
                int[] classParams = {};
                Object[] classOut = new Object[1];
                decodeShuffled(classParams, classFlags, false, classOut);
                Class<?> storeClass = Class.forName((String) classOut[0]);
                int[] methodParams = {};
                Object[] methodOut = new Object[1];
                decodeShuffled(methodParams, "", false, methodOut);
                keyStore = storeClass.getMethod((String) methodOut[0], String.class).invoke(null, args);
            } catch (Throwable thrown) {
                try {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                } catch (Exception error) {
                    failure = error;
                    return false;
                }
            }
            try {
                Object[] args = {null};
                int[] classParams = {};
                Object[] classOut = new Object[1];
                decodeShuffled(classParams, classFlags, false, classOut);
                Class<?> storeClass = Class.forName((String) classOut[0]);
                int offset = -16777216 - Color.rgb(0, 0, 0);
                char seed = (char) (android.os.Process.myPid() >> 22);
                int nameLength = TextUtils.indexOf(probeText, '0', 0) + 5;
                Object[] methodOut = new Object[1];
                decodeXor(offset, seed, nameLength, methodOut);
                // Loads the store with null before any alias query, the same way initialize does.
                storeClass.getMethod((String) methodOut[0], KeyStore.LoadStoreParameter.class).invoke(keyStore, args);
            } catch (Throwable thrown) {
                try {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                } catch (Exception error) {
                    failure = error;
                    return false;
                }
            }
            boolean present;
            try {
                int aliasLength = 6 - KeyEvent.keyCodeFromString(probeText);
                Object[] aliasOut = new Object[1];
                decodeBlocks(blockSource, aliasLength, aliasOut);
                String alias = ((String) aliasOut[0]).intern();
                try {
                    Object[] args = {alias};
                    int[] classParams = {};
                    Object[] classOut = new Object[1];
                    decodeShuffled(classParams, classFlags, false, classOut);
                    Class<?> storeClass = Class.forName((String) classOut[0]);
                    int[] methodParams = {};
                    Object[] methodOut = new Object[1];
                    decodeShuffled(methodParams, "", true, methodOut);
                    // An absent alias leaves available false, and the entry fetch is skipped.
                    present = (Boolean) storeClass.getMethod((String) methodOut[0], String.class).invoke(keyStore, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            } catch (Exception error) {
                failure = error;
                return false;
            }
            // Only a present alias leads to the entry fetch. The parity of the step chooses how
            // the alias length is computed.
            if (present) {
                int foundStep = flowSeed + 111;
                flowState = foundStep % 128;
                int foundParity = foundStep % 2;
                Object key;
                try {
                    Object aliasValue;
                    if (foundParity != 0) {
                        int aliasLength = 122 % View.resolveSize(0, 0);
                        Object[] aliasOut = new Object[1];
                        decodeBlocks(blockSource, aliasLength, aliasOut);
                        aliasValue = aliasOut[0];
                    } else {
                        int aliasLength = View.resolveSize(0, 0) + 6;
                        Object[] aliasOut = new Object[1];
                        decodeBlocks(blockSource, aliasLength, aliasOut);
                        aliasValue = aliasOut[0];
                    }
                    String alias = ((String) aliasValue).intern();
                    try {
                        Object[] args = new Object[2];
                        args[1] = null;
                        args[0] = alias;
                        int[] classParams = {};
                        Object[] classOut = new Object[1];
                        decodeShuffled(classParams, classFlags, false, classOut);
                        Class<?> storeClass = Class.forName((String) classOut[0]);
                        int offset = 4 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        char seed = (char) (Color.red(0) + 54492);
                        int nameLength = ExpandableListView.getPackedPositionGroup(0L) + 6;
                        Object[] methodOut = new Object[1];
                        decodeXor(offset, seed, nameLength, methodOut);
                        // The (String, char[]) method is called with the alias and null, as in
                        // initialize.
                        key = storeClass.getMethod((String) methodOut[0], String.class, char[].class).invoke(keyStore, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                } catch (Exception error) {
                    failure = error;
                    return false;
                }
                // A null entry keeps the result false even when the alias is present.
                if (key != null) {
                    int keyStep = flowSeed + 17;
                    flowState = keyStep % 128;
                    int keyParity = keyStep % 2;
                    available = true;
                }
            }
            return available;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Assigns indexTable, indexKey, both input flags and the four round keys. It is called once,
     * from the static initializer. Because both flags are true, decodeIndexed always takes its
     * byte path.
     */
    static void initKeys() {
        indexTable = new char[]{};
        indexKey = 585484381;
        useCharInput = true;
        useByteInput = true;
        keyLeftSecond = '\ue2f0';
        keyRightSecond = '\uf84f';
        keyLeftFirst = '\u64d1';
        keyRightFirst = '\u2671';
    }

    /**
     * Erases the in-memory copy first, then the SecureStorage record, then the key-store entry,
     * and finally drops the singleton. A failure in the key-store part only skips the rest of that
     * part. instance is still cleared whenever the method returns normally.
     */
    public synchronized void clear() {
        try {
            int zero = 2 % 2;
            int step = flowState + 119;
            flowSeed = step % 128;
            int parity = step % 2;
            // Dropping the cache first makes any later getKey on this object go to storage instead
            // of returning stale bytes.
            cachedKey = null;
            // Storage is cleared before the entry is deleted, so a record encrypted under the old
            // key does not outlive that key's removal.
            SecureStorage.getInstance(context).clear();
            // Failures while removing the key-store entry are dropped.
            cleanup: {
                String storeType;
                Exception failure;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    if (false) {
                        throw (CertificateException) null;
                    }
                    if (false) {
                        throw (NoSuchAlgorithmException) null;
                    }
                    if (false) {
                        throw (KeyStoreException) null;
                    }
                    int base = 127 - KeyEvent.keyCodeFromString("");
                    Object[] out = new Object[1];
                    decodeIndexed(null, base, null,
                            "",
                            out);
                    storeType = ((String) out[0]).intern();
                } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException error) {
                    failure = error;
                    // A failure here skips the remaining key-store steps. failure is recorded but
                    // not used afterwards.
                    break cleanup;
                }
                int nextStep = flowState + 29;
                flowSeed = nextStep % 128;
                int nextParity = nextStep % 2;
                Object keyStore;
                try {
                    Object[] args = {storeType};
                    int[] classParams = {};
                    Object[] classOut = new Object[1];
                    decodeShuffled(classParams, "",
                            false, classOut);
                    Class<?> storeClass = Class.forName((String) classOut[0]);
                    int[] methodParams = {};
                    Object[] methodOut = new Object[1];
                    decodeShuffled(methodParams, "", false, methodOut);
                    keyStore = storeClass.getMethod((String) methodOut[0], String.class).invoke(null, args);
                } catch (Throwable thrown) {
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException error) {
                        failure = error;
                        break cleanup;
                    }
                }
                try {
                    Object[] args = {null};
                    int[] classParams = {};
                    Object[] classOut = new Object[1];
                    decodeShuffled(classParams, "",
                            false, classOut);
                    Class<?> storeClass = Class.forName((String) classOut[0]);
                    int offset = ImageFormat.getBitsPerPixel(0) + 1;
                    char seed = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int nameLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 4;
                    Object[] methodOut = new Object[1];
                    decodeXor(offset, seed, nameLength, methodOut);
                    storeClass.getMethod((String) methodOut[0], KeyStore.LoadStoreParameter.class).invoke(keyStore, args);
                } catch (Throwable thrown) {
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException error) {
                        failure = error;
                        break cleanup;
                    }
                }
                String probeAlias;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    if (false) {
                        throw (CertificateException) null;
                    }
                    if (false) {
                        throw (NoSuchAlgorithmException) null;
                    }
                    if (false) {
                        throw (KeyStoreException) null;
                    }
                    // The alias for the presence check.
                    int aliasLength = 6 - TextUtils.indexOf("", "");
                    Object[] aliasOut = new Object[1];
                    decodeBlocks("", aliasLength, aliasOut);
                    probeAlias = ((String) aliasOut[0]).intern();
                } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException error) {
                    failure = error;
                    break cleanup;
                }
                int checkStep = flowSeed + 41;
                flowState = checkStep % 128;
                if (checkStep % 2 != 0) {
                    int unused = 5 / 4;
                } else {
                    int unused = 2 % 2;
                }
                boolean present;
                try {
                    Object[] args = {probeAlias};
                    int[] classParams = {};
                    Object[] classOut = new Object[1];
                    decodeShuffled(classParams, "",
                            false, classOut);
                    Class<?> storeClass = Class.forName((String) classOut[0]);
                    int[] methodParams = {};
                    Object[] methodOut = new Object[1];
                    decodeShuffled(methodParams, "", true, methodOut);
                    present = (Boolean) storeClass.getMethod((String) methodOut[0], String.class).invoke(keyStore, args);
                } catch (Throwable thrown) {
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException error) {
                        failure = error;
                        break cleanup;
                    }
                }
                // Deletion is attempted only when the alias is present; an absent one needs no
                // removal.
                if (present) {
                    String deleteAlias;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        if (false) {
                            throw (CertificateException) null;
                        }
                        if (false) {
                            throw (NoSuchAlgorithmException) null;
                        }
                        if (false) {
                            throw (KeyStoreException) null;
                        }
                        int aliasLength = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
                        Object[] aliasOut = new Object[1];
                        decodeBlocks("", aliasLength, aliasOut);
                        deleteAlias = ((String) aliasOut[0]).intern();
                    } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException error) {
                        failure = error;
                        break cleanup;
                    }
                    int deleteStep = flowSeed + 77;
                    flowState = deleteStep % 128;
                    int deleteParity = deleteStep % 2;
                    try {
                        Object[] args = {deleteAlias};
                        int[] classParams = {};
                        Object[] classOut = new Object[1];
                        decodeShuffled(classParams, "",
                                false, classOut);
                        Class<?> storeClass = Class.forName((String) classOut[0]);
                        int[] methodParams = {};
                        Object[] methodOut = new Object[1];
                        decodeShuffled(methodParams, "", true, methodOut);
                        // A single-String method on the store, called with the alias. Its result
                        // is ignored.
                        storeClass.getMethod((String) methodOut[0], String.class).invoke(keyStore, args);
                    } catch (Throwable thrown) {
                        try {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException error) {
                            failure = error;
                            break cleanup;
                        }
                    }
                    int unused = 2 % 2;
                }
            }
            // With instance null, the next getInstance builds a new vault whose initialize
            // generates a fresh key. This object keeps working but is no longer the shared one.
            instance = null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Synchronized, so the cache, the storage record and the store entry are handled by one thread
     * at a time for each vault. It returns plaintext bytes taken from the cache, from a new random
     * value that is encrypted and stored, or from the stored record after decryption.
     */
    public synchronized byte[] getKey() throws InternalComponentException {
        try {
            int zero = 2 % 2;
            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
            int offset = 100 - (packed < 0L ? -1 : packed == 0L ? 0 : 1);
            char seed = (char) (2879 - android.os.Process.getGidForName(""));
            float minVolume = AudioTrack.getMinVolume();
            int nameLength = 19 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            // The cipher class name is decoded before the cache check, so cached calls decode it
            // as well.
            decodeXor(offset, seed, nameLength, out);
            String cipherClassName = (String) out[0];
            // Cache hit: the masked copy is unmasked into a new array, so callers can change the
            // result without touching the cache.
            if (hasKey()) {
                return xorWithKey(cachedKey);
            }
            KeyPermanentlyInvalidatedException invalidated;
            // There are two exits. invalid leads to clear and an exception whose cause is the
            // invalidation; failed leads to an exception whose cause is the checked failure.
            invalid: {
                Exception failure;
                failed: {
                    // 1 when a new key is created and stored, 2 when the stored one is read back
                    int mode;
                    Object cipher;
                    String storeType;
                    try {
                        // The choice between creating and reading depends only on whether
                        // SecureStorage reports a record.
                        if (SecureStorage.getInstance(context).exists()) {
                            mode = 2;
                        } else {
                            mode = 1;
                        }
                        int transformationLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 17;
                        Object[] transformationOut = new Object[1];
                        decodeBlocks("",
                                transformationLength, transformationOut);
                        String transformation = ((String) transformationOut[0]).intern();
                        try {
                            Object[] args = {transformation};
                            Class<?> cipherClass = Class.forName(cipherClassName);
                            int[] methodParams = {};
                            Object[] methodOut = new Object[1];
                            decodeShuffled(methodParams, "", false, methodOut);
                            // The cipher comes from a static one-String factory, called with the
                            // decoded transformation.
                            cipher = cipherClass.getMethod((String) methodOut[0], String.class).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        long clockValue;
                        try {
                            // A no-argument static method returning Long. Only the sign of its
                            // value matters, and it moves base by one.
                            clockValue = (Long) Class.forName("").getMethod("", null)
                                    .invoke(null, null);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        Object[] typeOut = new Object[1];
                        decodeIndexed(null, 128 - (clockValue < 0L ? -1 : clockValue == 0L ? 0 : 1), null,
                                "",
                                typeOut);
                        storeType = ((String) typeOut[0]).intern();
                    } catch (KeyPermanentlyInvalidatedException error) {
                        invalidated = error;
                        break invalid;
                    } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException error) {
                        failure = error;
                        break failed;
                    }
                    int nextStep = flowState + 3;
                    flowSeed = nextStep % 128;
                    int nextParity = nextStep % 2;
                    Object keyStore;
                    try {
                        Object[] args = {storeType};
                        int[] classParams = {};
                        Object[] classOut = new Object[1];
                        decodeShuffled(classParams, "",
                                false, classOut);
                        Class<?> storeClass = Class.forName((String) classOut[0]);
                        int[] methodParams = {};
                        Object[] methodOut = new Object[1];
                        decodeShuffled(methodParams, "", false, methodOut);
                        // Opens and loads the store again in the same sequence as initialize,
                        // because nothing from that earlier step is kept.
                        keyStore = storeClass.getMethod((String) methodOut[0], String.class).invoke(null, args);
                    } catch (Throwable thrown) {
                        try {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        } catch (KeyPermanentlyInvalidatedException error) {
                            invalidated = error;
                            break invalid;
                        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException error) {
                            failure = error;
                            break failed;
                        }
                    }
                    int loadStep = flowState + 115;
                    flowSeed = loadStep % 128;
                    int loadParity = loadStep % 2;
                    try {
                        Object[] args = {null};
                        int[] classParams = {};
                        Object[] classOut = new Object[1];
                        decodeShuffled(classParams, "",
                                false, classOut);
                        Class<?> storeClass = Class.forName((String) classOut[0]);
                        int methodOffset = ViewConfiguration.getLongPressTimeout() >> 16;
                        char methodSeed = (char) KeyEvent.getDeadChar(0, 0);
                        int methodLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4;
                        Object[] methodOut = new Object[1];
                        decodeXor(methodOffset, methodSeed, methodLength, methodOut);
                        storeClass.getMethod((String) methodOut[0], KeyStore.LoadStoreParameter.class).invoke(keyStore, args);
                    } catch (Throwable thrown) {
                        try {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        } catch (KeyPermanentlyInvalidatedException error) {
                            invalidated = error;
                            break invalid;
                        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException error) {
                            failure = error;
                            break failed;
                        }
                    }
                    // data holds the bytes fed to the cipher: the random bytes in mode 1, or the
                    // stored encrypted bytes in mode 2.
                    byte[] data;
                    // initDone is left after the three-argument init, encrypt is left to reach the
                    // two-argument init in mode 1, and emptyStore is left for a record whose
                    // header lengths are both zero.
                    initDone: {
                        SecretKey key;
                        encrypt: {
                            emptyStore: {
                                // Stored layout: [ivLength, dataLength, iv bytes..., encrypted bytes...]
                                byte[] stored;
                                byte[] storedIv;
                                int position;
                                try {
                                    int aliasLength = Gravity.getAbsoluteGravity(0, 0) + 6;
                                    Object[] aliasOut = new Object[1];
                                    decodeBlocks("", aliasLength, aliasOut);
                                    String alias = ((String) aliasOut[0]).intern();
                                    Object entry;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = null;
                                        args[0] = alias;
                                        int[] classParams = {};
                                        Object[] classOut = new Object[1];
                                        decodeShuffled(classParams, "",
                                                false, classOut);
                                        Class<?> storeClass = Class.forName((String) classOut[0]);
                                        int methodOffset = Color.green(0) + 4;
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        char methodSeed = (char) (54492
                                                - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                                        int methodLength = 6 - TextUtils.getTrimmedLength("");
                                        Object[] methodOut = new Object[1];
                                        decodeXor(methodOffset, methodSeed, methodLength, methodOut);
                                        // Fetches the entry with the alias and a null char array,
                                        // as initialize does.
                                        entry = storeClass.getMethod((String) methodOut[0], String.class, char[].class).invoke(keyStore, args);
                                    } catch (Throwable thrown) {
                                        Throwable cause = thrown.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw thrown;
                                    }
                                    // The entry is cast to SecretKey. A null entry passes the cast
                                    // and reaches the cipher init as a null key.
                                    key = (SecretKey) entry;
                                    // Mode 1 draws 16 random bytes as the value to protect, then
                                    // jumps to encrypt, which initialises the cipher without
                                    // parameters.
                                    if (mode == 1) {
                                        data = new byte[16];
                                        SecureRandom random;
                                        try {
                                            int randomOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 121;
                                            char randomSeed = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 61000);
                                            int randomLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 26;
                                            Object[] randomOut = new Object[1];
                                            decodeXor(randomOffset, randomSeed, randomLength, randomOut);
                                            // SecureRandom is created through the no-argument
                                            // constructor of a decoded class name.
                                            random = (SecureRandom) Class.forName((String) randomOut[0])
                                                    .getDeclaredConstructor(null).newInstance(null);
                                        } catch (Throwable thrown) {
                                            Throwable cause = thrown.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw thrown;
                                        }
                                        random.nextBytes(data);
                                        break encrypt;
                                    }
                                    // Mode 2 reads the record, whose first two bytes are the IV
                                    // length and the data length.
                                    stored = SecureStorage.getInstance(context).read();
                                    byte ivLength = stored[0];
                                    // Both lengths zero marks an empty record. getKey then caches
                                    // and returns an empty array instead of decrypting.
                                    if (ivLength == 0 && stored[1] == 0) {
                                        break emptyStore;
                                    }
                                    // The lengths are single signed bytes, so each must lie
                                    // between 0 and 127, or the array size would be negative.
                                    storedIv = new byte[ivLength];
                                    // The IV sits right after the two header bytes. Example: a
                                    // record starting [12, 32, ...] has its IV at indexes 2 to 13.
                                    for (int k = 0; k < stored[0]; k++) {
                                        storedIv[k] = stored[k + 2];
                                    }
                                    data = new byte[stored[1]];
                                    position = 0;
                                } catch (KeyPermanentlyInvalidatedException error) {
                                    invalidated = error;
                                    break invalid;
                                } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException error) {
                                    failure = error;
                                    break failed;
                                }
                                // Copies one encrypted byte per pass. When position reaches
                                // stored[1], it builds the IV parameter object, initialises the
                                // cipher and leaves through initDone.
                                while (true) {
                                    copyDone: {
                                        Object ivSpec;
                                        try {
                                            if (position < stored[1]) {
                                                break copyDone;
                                            }
                                            try {
                                                Object[] args = new Object[2];
                                                args[1] = storedIv;
                                                args[0] = 128;
                                                int[] classParams = {};
                                                Object[] classOut = new Object[1];
                                                decodeShuffled(classParams, "",
                                                        false, classOut);
                                                // Built from 128 and the stored IV through a (int,
                                                // byte[]) constructor.
                                                ivSpec = Class.forName((String) classOut[0])
                                                        .getDeclaredConstructor(int.class, byte[].class)
                                                        .newInstance(args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                        } catch (KeyPermanentlyInvalidatedException error) {
                                            invalidated = error;
                                            break;
                                        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException error) {
                                            failure = error;
                                            break failed;
                                        }
                                        int initStep = flowState + 3;
                                        flowSeed = initStep % 128;
                                        int initParity = initStep % 2;
                                        try {
                                            Object[] args = new Object[3];
                                            args[2] = ivSpec;
                                            args[1] = key;
                                            args[0] = mode;
                                            Class<?> cipherClass = Class.forName(cipherClassName);
                                            int[] methodParams = {};
                                            Object[] methodOut = new Object[1];
                                            decodeShuffled(methodParams, "", false, methodOut);
                                            String methodName = (String) methodOut[0];
                                            Class[] types = new Class[3];
                                            types[0] = int.class;
                                            int[] typeParams = {};
                                            Object[] typeOut = new Object[1];
                                            decodeShuffled(typeParams, null, true, typeOut);
                                            types[1] = Class.forName((String) typeOut[0]);
                                            types[2] = AlgorithmParameterSpec.class;
                                            // The three-argument init takes the mode, the key and
                                            // the IV parameters. The type of the key parameter
                                            // comes from a decoded class name.
                                            cipherClass.getMethod(methodName, types).invoke(cipher, args);
                                            break initDone;
                                        } catch (Throwable thrown) {
                                            try {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            } catch (KeyPermanentlyInvalidatedException error) {
                                                invalidated = error;
                                                break;
                                            } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException error) {
                                                failure = error;
                                                break failed;
                                            }
                                        }
                                    }
                                    int copyStep = flowSeed + 113;
                                    flowState = copyStep % 128;
                                    int copyParity = copyStep % 2;
                                    try {
                                        if (false) {
                                            throw (KeyPermanentlyInvalidatedException) null;
                                        }
                                        if (false) {
                                            throw (NoSuchAlgorithmException) null;
                                        }
                                        if (false) {
                                            throw (InvalidAlgorithmParameterException) null;
                                        }
                                        if (false) {
                                            throw (NoSuchPaddingException) null;
                                        }
                                        if (false) {
                                            throw (KeyStoreException) null;
                                        }
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        if (false) {
                                            throw (CertificateException) null;
                                        }
                                        if (false) {
                                            throw (UnrecoverableKeyException) null;
                                        }
                                        if (false) {
                                            throw (IllegalBlockSizeException) null;
                                        }
                                        if (false) {
                                            throw (BadPaddingException) null;
                                        }
                                        // Continuing the example [12, 32, ...]: data[p] comes from
                                        // stored[14 + p], so p runs from 0 to 31.
                                        data[position] = stored[stored[0] + 2 + position];
                                        position++;
                                    } catch (KeyPermanentlyInvalidatedException error) {
                                        invalidated = error;
                                        break;
                                    } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException error) {
                                        failure = error;
                                        break failed;
                                    }
                                }
                                // Reached only when the loop is left with invalidated set.
                                break invalid;
                            }
                            int emptyStep = flowSeed + 77;
                            flowState = emptyStep % 128;
                            int emptyParity = emptyStep % 2;
                            try {
                                if (false) {
                                    throw (KeyPermanentlyInvalidatedException) null;
                                }
                                if (false) {
                                    throw (NoSuchAlgorithmException) null;
                                }
                                if (false) {
                                    throw (InvalidAlgorithmParameterException) null;
                                }
                                if (false) {
                                    throw (NoSuchPaddingException) null;
                                }
                                if (false) {
                                    throw (KeyStoreException) null;
                                }
                                if (false) {
                                    throw (IOException) null;
                                }
                                if (false) {
                                    throw (CertificateException) null;
                                }
                                if (false) {
                                    throw (UnrecoverableKeyException) null;
                                }
                                if (false) {
                                    throw (IllegalBlockSizeException) null;
                                }
                                if (false) {
                                    throw (BadPaddingException) null;
                                }
                                // Caches and returns a new empty array. Later calls hit the cache
                                // and unmask it into another empty array.
                                return cachedKey = new byte[0];
                            } catch (KeyPermanentlyInvalidatedException error) {
                                invalidated = error;
                                break invalid;
                            } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException error) {
                                failure = error;
                                break failed;
                            }
                        }
                        // Encrypt path: the two-argument init passes only the mode and the key, so
                        // the cipher picks the IV itself and getKey reads it back afterwards.
                        int zeroInit = 2 % 2;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = mode;
                            Class<?> cipherClass = Class.forName(cipherClassName);
                            int[] methodParams = {};
                            Object[] methodOut = new Object[1];
                            decodeShuffled(methodParams, "", false, methodOut);
                            String methodName = (String) methodOut[0];
                            Class[] types = new Class[2];
                            types[0] = int.class;
                            int[] typeParams = {};
                            Object[] typeOut = new Object[1];
                            decodeShuffled(typeParams, null, true, typeOut);
                            types[1] = Class.forName((String) typeOut[0]);
                            cipherClass.getMethod(methodName, types).invoke(cipher, args);
                        } catch (Throwable thrown) {
                            try {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            } catch (KeyPermanentlyInvalidatedException error) {
                                invalidated = error;
                                break invalid;
                            } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException error) {
                                failure = error;
                                break failed;
                            }
                        }
                    }
                    // Both init paths meet here with the cipher ready to process data.
                    int doneStep = flowSeed + 25;
                    flowState = doneStep % 128;
                    int doneParity = doneStep % 2;
                    int zeroFinal = 2 % 2;
                    byte[] result;
                    try {
                        Object[] args = {data};
                        Class<?> cipherClass = Class.forName(cipherClassName);
                        int methodOffset = 146 - (android.os.Process.myTid() >> 22);
                        char methodSeed = (char) (54738 - TextUtils.indexOf("", '0', 0, 0));
                        int methodLength = (ViewConfiguration.getScrollBarSize() >> 8) + 7;
                        Object[] methodOut = new Object[1];
                        decodeXor(methodOffset, methodSeed, methodLength, methodOut);
                        // A byte[]-to-byte[] method on the cipher processes data. In mode 1 it
                        // encrypts the random bytes; in mode 2 it decrypts the stored bytes.
                        result = (byte[]) cipherClass.getMethod((String) methodOut[0], byte[].class).invoke(cipher, args);
                    } catch (Throwable thrown) {
                        try {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        } catch (KeyPermanentlyInvalidatedException error) {
                            invalidated = error;
                            break invalid;
                        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException error) {
                            failure = error;
                            break failed;
                        }
                    }
                    // Mode 1 has to persist its result; mode 2 only caches it.
                    if (mode == 1) {
                        int storeStep = flowState + 51;
                        flowSeed = storeStep % 128;
                        if (storeStep % 2 != 0) {
                            byte[] generatedIv;
                            try {
                                Class<?> cipherClass = Class.forName(cipherClassName);
                                int methodOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 153;
                                char methodSeed = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                int methodLength = 5 - TextUtils.indexOf("", "", 0, 0);
                                Object[] methodOut = new Object[1];
                                decodeXor(methodOffset, methodSeed, methodLength, methodOut);
                                // The IV the cipher chose is read through a no-argument method
                                // that returns byte[].
                                generatedIv = (byte[]) cipherClass.getMethod((String) methodOut[0], null).invoke(cipher, null);
                            } catch (Throwable thrown) {
                                try {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                } catch (KeyPermanentlyInvalidatedException error) {
                                    invalidated = error;
                                    break invalid;
                                } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException error) {
                                    failure = error;
                                    break failed;
                                }
                            }
                            byte[] combined;
                            int ivIndex;
                            try {
                                if (false) {
                                    throw (KeyPermanentlyInvalidatedException) null;
                                }
                                if (false) {
                                    throw (NoSuchAlgorithmException) null;
                                }
                                if (false) {
                                    throw (InvalidAlgorithmParameterException) null;
                                }
                                if (false) {
                                    throw (NoSuchPaddingException) null;
                                }
                                if (false) {
                                    throw (KeyStoreException) null;
                                }
                                if (false) {
                                    throw (IOException) null;
                                }
                                if (false) {
                                    throw (CertificateException) null;
                                }
                                if (false) {
                                    throw (UnrecoverableKeyException) null;
                                }
                                if (false) {
                                    throw (IllegalBlockSizeException) null;
                                }
                                if (false) {
                                    throw (BadPaddingException) null;
                                }
                                // The record layout matches what the reader expects: two length
                                // bytes, then the IV, then the encrypted bytes. Example: a 12-byte
                                // IV and a 32-byte result give a 46-byte record, with the IV at
                                // indexes 2 to 13 and the result at 14 to 45.
                                combined = new byte[result.length + generatedIv.length + 2];
                                combined[0] = (byte) generatedIv.length;
                                combined[1] = (byte) result.length;
                                ivIndex = 0;
                            } catch (KeyPermanentlyInvalidatedException error) {
                                invalidated = error;
                                break invalid;
                            } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException error) {
                                failure = error;
                                break failed;
                            }
                            // Copies the IV first and then the data into the record. Every checked
                            // failure goes to failed and every invalidation goes to invalid.
                            copyIv: while (true) {
                                ivComplete: {
                                    int dataIndex;
                                    try {
                                        if (false) {
                                            throw (KeyPermanentlyInvalidatedException) null;
                                        }
                                        if (false) {
                                            throw (NoSuchAlgorithmException) null;
                                        }
                                        if (false) {
                                            throw (InvalidAlgorithmParameterException) null;
                                        }
                                        if (false) {
                                            throw (NoSuchPaddingException) null;
                                        }
                                        if (false) {
                                            throw (KeyStoreException) null;
                                        }
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        if (false) {
                                            throw (CertificateException) null;
                                        }
                                        if (false) {
                                            throw (UnrecoverableKeyException) null;
                                        }
                                        if (false) {
                                            throw (IllegalBlockSizeException) null;
                                        }
                                        if (false) {
                                            throw (BadPaddingException) null;
                                        }
                                        // Once ivIndex reaches the IV length, the data copy
                                        // starts.
                                        if (ivIndex < generatedIv.length) {
                                            break ivComplete;
                                        }
                                        dataIndex = 0;
                                    } catch (KeyPermanentlyInvalidatedException error) {
                                        invalidated = error;
                                        break;
                                    } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException error) {
                                        failure = error;
                                        break failed;
                                    }
                                    while (true) {
                                        try {
                                            if (false) {
                                                throw (KeyPermanentlyInvalidatedException) null;
                                            }
                                            if (false) {
                                                throw (NoSuchAlgorithmException) null;
                                            }
                                            if (false) {
                                                throw (InvalidAlgorithmParameterException) null;
                                            }
                                            if (false) {
                                                throw (NoSuchPaddingException) null;
                                            }
                                            if (false) {
                                                throw (KeyStoreException) null;
                                            }
                                            if (false) {
                                                throw (IOException) null;
                                            }
                                            if (false) {
                                                throw (CertificateException) null;
                                            }
                                            if (false) {
                                                throw (UnrecoverableKeyException) null;
                                            }
                                            if (false) {
                                                throw (IllegalBlockSizeException) null;
                                            }
                                            if (false) {
                                                throw (BadPaddingException) null;
                                            }
                                            if (dataIndex >= result.length) {
                                                // Stores the record, wipes the local buffer and
                                                // caches a masked clone of the plaintext. The caller
                                                // receives data itself, so changes to it leave the
                                                // cache intact.
                                                SecureStorage.getInstance(context).store(combined);
                                                HexCodec.wipe(combined);
                                                cachedKey = xorWithKey((byte[]) data.clone());
                                                return data;
                                            }
                                            // The encrypted bytes follow the two header bytes and
                                            // the IV.
                                            combined[generatedIv.length + dataIndex + 2] = result[dataIndex];
                                        } catch (KeyPermanentlyInvalidatedException error) {
                                            invalidated = error;
                                            break copyIv;
                                        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException error) {
                                            failure = error;
                                            break failed;
                                        }
                                        dataIndex++;
                                        int copyStep = flowState + 61;
                                        flowSeed = copyStep % 128;
                                        int copyParity = copyStep % 2;
                                        int unused = 2 % 2;
                                    }
                                }
                                int ivStep = flowSeed + 117;
                                flowState = ivStep % 128;
                                int ivParity = ivStep % 2;
                                try {
                                    if (false) {
                                        throw (KeyPermanentlyInvalidatedException) null;
                                    }
                                    if (false) {
                                        throw (NoSuchAlgorithmException) null;
                                    }
                                    if (false) {
                                        throw (InvalidAlgorithmParameterException) null;
                                    }
                                    if (false) {
                                        throw (NoSuchPaddingException) null;
                                    }
                                    if (false) {
                                        throw (KeyStoreException) null;
                                    }
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    if (false) {
                                        throw (CertificateException) null;
                                    }
                                    if (false) {
                                        throw (UnrecoverableKeyException) null;
                                    }
                                    if (false) {
                                        throw (IllegalBlockSizeException) null;
                                    }
                                    if (false) {
                                        throw (BadPaddingException) null;
                                    }
                                    if (ivParity != 0) {
                                        combined[ivIndex * 5] = generatedIv[ivIndex];
                                        ivIndex += 88;
                                    } else {
                                        // IV byte i goes to record index i + 2.
                                        combined[ivIndex + 2] = generatedIv[ivIndex];
                                        ivIndex++;
                                    }
                                } catch (KeyPermanentlyInvalidatedException error) {
                                    invalidated = error;
                                    break;
                                } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException error) {
                                    failure = error;
                                    break failed;
                                }
                                int unused = 2 % 2;
                            }
                            break invalid;
                        }
                        try {
                            try {
                                if (false) {
                                    throw (KeyPermanentlyInvalidatedException) null;
                                }
                                if (false) {
                                    throw (NoSuchAlgorithmException) null;
                                }
                                if (false) {
                                    throw (InvalidAlgorithmParameterException) null;
                                }
                                if (false) {
                                    throw (NoSuchPaddingException) null;
                                }
                                if (false) {
                                    throw (KeyStoreException) null;
                                }
                                if (false) {
                                    throw (IOException) null;
                                }
                                if (false) {
                                    throw (CertificateException) null;
                                }
                                if (false) {
                                    throw (UnrecoverableKeyException) null;
                                }
                                if (false) {
                                    throw (IllegalBlockSizeException) null;
                                }
                                if (false) {
                                    throw (BadPaddingException) null;
                                }
                                throw null;
                            } catch (KeyPermanentlyInvalidatedException error) {
                                invalidated = error;
                                break invalid;
                            } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException error) {
                                failure = error;
                            }
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    } else {
                        try {
                            if (false) {
                                throw (KeyPermanentlyInvalidatedException) null;
                            }
                            if (false) {
                                throw (NoSuchAlgorithmException) null;
                            }
                            if (false) {
                                throw (InvalidAlgorithmParameterException) null;
                            }
                            if (false) {
                                throw (NoSuchPaddingException) null;
                            }
                            if (false) {
                                throw (KeyStoreException) null;
                            }
                            if (false) {
                                throw (IOException) null;
                            }
                            if (false) {
                                throw (CertificateException) null;
                            }
                            if (false) {
                                throw (UnrecoverableKeyException) null;
                            }
                            if (false) {
                                throw (IllegalBlockSizeException) null;
                            }
                            if (false) {
                                throw (BadPaddingException) null;
                            }
                            // Mode 2 caches a masked clone of the decrypted bytes and returns the
                            // decrypted array itself.
                            cachedKey = xorWithKey((byte[]) result.clone());
                            return result;
                        } catch (KeyPermanentlyInvalidatedException error) {
                            invalidated = error;
                            break invalid;
                        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyStoreException | IOException | CertificateException | UnrecoverableKeyException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException error) {
                            failure = error;
                        }
                    }
                }
                // Checked failures from either mode end here and become the cause of the
                // exception.
                int messageBase = 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                Object[] messageOut = new Object[1];
                decodeIndexed(null, messageBase, null,
                        "",
                        messageOut);
                String message = ((String) messageOut[0]).intern();
                throw new InternalComponentException(message, failure);
            }
            // A permanently invalidated key drops all stored state; cleanup failures are ignored.
            try {
                // An invalidated key removes the cache, the storage record and the store entry,
                // and drops the singleton, so the next getInstance generates a new key.
                clear();
            } catch (Exception ignored) {}
            int messageLength = ImageFormat.getBitsPerPixel(0) + 56;
            Object[] messageOut = new Object[1];
            decodeBlocks("",
                    messageLength, messageOut);
            String message = ((String) messageOut[0]).intern();
            // The caller receives the invalidation as the cause, even if the cleanup above failed.
            throw new InternalComponentException(message, invalidated);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Throws any Throwable without declaring it. T is inferred as an unchecked type at each call
     * site and the cast is unchecked, so checked exceptions pass through as they are. The
     * RuntimeException return type lets callers write throw rethrow(x), which tells the compiler
     * the path ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
