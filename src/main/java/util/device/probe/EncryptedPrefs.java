/*
 * Keeps byte entries in a private SharedPreferences file, with entry names and values stored as
 * hex strings, alongside a 16-byte random key kept under the hex of the file name. The constructor
 * opens the file and loads that key, or clears the file and writes a fresh key when the key is
 * missing or empty. put passes the supplied value through decryptBytes and stores the result under
 * the hex of the name, and get reads the stored bytes back and returns them through encryptBytes.
 * Both cipher paths build a KeyBlob from the unmasked keySource bytes, the stored key and
 * buildKeyMaterial, and clear it afterwards. Static counters are stepped modulo 128 across calls
 * and their parity picks between branches, while string constants are rebuilt at run time by
 * unscramble and decodeChars.
 */
package util.device.probe;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import app.bundle.SharedPrefsHelper;
import app.strings.StringDecoder;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import util.bytes.ByteCodec;
import util.strings.HexCodec;
import util.h.xy.crypto.CipherException;
import util.h.xy.crypto.CodeException;
import util.h.xy.crypto.KeyBlob;
import util.h.xy.crypto.KeyProvider;
import util.h.xy.crypto.MaskedBytes;
import util.h.xy.crypto.SecureCipher;
import util.chars.Pair2;
import util.chars.Range;

public class EncryptedPrefs
{
    /**
     * Masks and seeds read by decodeChars and unscramble, assigned only by initConstants and
     * initStatics.
     */
    private static long  seedLong;
    /**
     * flowState, stateInt, counterA and counterB are step counters: each update adds an odd number
     * to one counter, keeps the result mod 128 and stores it in another.
     */
    private static int   flowState = 1;
    private static int   seedInt;
    private static int   xorKeyInt;
    private static char  xorKeyChar;
    private static int   counterB = 1;
    /**
     * Select which input source unscramble reads its codes from.
     */
    private static boolean useCharKeys;
    private static boolean useIndexKeys;
    private static int   stateInt;
    private static int   counterA;

    static
    {
        // Fields with initializers declared above this block, such as flowState = 1 and counterB =
        // 1, are already set when it runs. keyChars, declared below, has no initializer, so the
        // value assigned in initStatics is not overwritten.
        initConstants();
        initStatics();
        prefix = new byte[] {};
        className = EncryptedPrefs.class.getName();
        // stateInt is still 0 at this point, so flowState starts at 113.
        int next = stateInt + 113;
        flowState = next % 128;
        if (next % 2 != 0);
    }

    public EncryptedPrefs(Context contextA, String prefsNameA,
        MaskedBytes aKeySource)
    {
        keySource = aKeySource;

        context = contextA;

        prefsName = prefsNameA;

        prefsKeyName = HexCodec.toHex(prefsNameA.getBytes());

        // initKey must run last because it reads context, prefsName and prefsKeyName. A null
        // prefsNameA throws NullPointerException at getBytes before any of them is used.
        initKey();
    }

    /**
     * Looks the entry up under the hex form of nameBytes, the same naming that putRaw writes with,
     * and hex-decodes it. It returns null for a null name, a missing entry or an empty string.
     */
    private byte[] readStoredValue(byte[] nameBytes)
    {
        int next = stateInt + 17;
        flowState = next % 128;

        byte[] valueBytes = null;

        if (next % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }

        String encoded;

        if (nameBytes != null)
        {
            int next2 = stateInt + 47;
            flowState = next2 % 128;
            if (next2 % 2 != 0);
            HexCodec.toHex(nameBytes);
            encoded = SharedPrefsHelper.getString(prefs,
                HexCodec.toHex(nameBytes), null);

            if (encoded != null)
            {
                int next3 = stateInt + 11;
                flowState = next3 % 128;
                if (next3 % 2 == 0)
                {
                    boolean empty = encoded.isEmpty();
                    int divByZero = 36 / 0;
                    if (empty)
                        return valueBytes;
                }
                else if (encoded.isEmpty())
                {
                    return valueBytes;
                }
                valueBytes = HexCodec.fromHex(encoded);
                HexCodec.toHex(valueBytes);
            }
        }

        return valueBytes;
    }

    /**
     * Unlike putRaw, this uses name verbatim as the preference key, so callers pass an already
     * hex-encoded name such as prefsKeyName. A null name or value writes nothing, commit writes
     * synchronously, and the method does not take lock.
     */
    private void storeValue(String name, byte[] value)
    {
        int next = stateInt + 95;
        flowState = next % 128;
        if (next % 2 == 0)
        {
            int divByZero = 34 / 0;
            if (name == null)
                return;
        }
        else if (name == null)
        {
            return;
        }
        if (value != null)
        {
            int next2 = stateInt + 29;
            flowState = next2 % 128;
            if (next2 % 2 != 0);
            HexCodec.toHex(value);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(name, HexCodec.toHex(value));
            editor.commit();
            int next3 = flowState + 61;
            stateInt = next3 % 128;
            if (next3 % 2 != 0);
        }
    }

    // Builds prefix | 0 | decoded field | 256 as little-endian int.
    private byte[] buildKeyMaterial()
    {
        int next = stateInt + 101;
        flowState = next % 128;
        if (next % 2 != 0);
        byte[] separator = new byte[]{ 0 };
        byte[] field = null;
        byte[] sizeBytes = null;
        byte[] resultBuf;
        try
        {
            // TextUtils.lastIndexOf finds nothing in an empty string and returns -1, so the shift
            // handed to unscramble is 127.
            int compositeLen = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
            Object[] retVal = new Object[1];

            unscramble(null, compositeLen, null,
                "", retVal);

            field = HexCodec.fromHex(((String) retVal[0]).intern());

            sizeBytes = packInt(256, new byte[4]);
            // With prefix empty and a decoded field of n bytes, the buffer is n + 5 long. The zero
            // separator sits at index 0, the field at 1..n, and 256 as 00 01 00 00 at n+1..n+4.
            resultBuf = new byte[prefix.length + field.length + sizeBytes.length + 1];
            System.arraycopy(prefix, 0, resultBuf, 0, prefix.length);
            System.arraycopy(separator, 0,
                resultBuf, prefix.length, 1);
            System.arraycopy(field, 0, resultBuf, prefix.length + 1, field.length);
            System.arraycopy(sizeBytes, 0, resultBuf,
                    prefix.length + 1 + field.length, sizeBytes.length);
        }
        finally
        {
            // The intermediate arrays go through zeroOut whether or not assembly succeeded.
            // resultBuf is left to the caller, and encryptBytes and decryptBytes pass it to
            // zeroOut after use.
            wipeAll(field, sizeBytes, separator);
        }

        next = flowState + 5;
        stateInt = next % 128;
        if (next % 2 != 0)
            throw null;

        return resultBuf;
    }

    // Writes num little-endian into the first four bytes of buf.
    private byte[] packInt(int num, byte[] buf)
    {
        int next = flowState + 115;
        stateInt = next % 128;
        if (next % 2 != 0);

        // A null buffer, or one shorter than four bytes, falls through to an
        // IllegalArgumentException whose message is rebuilt by unscramble. Bytes past index 3 of a
        // longer buffer are left as they were.
        if (buf != null)
        {
            int next2 = flowState + 125;
            stateInt = next2 % 128;
            if (next2 % 2 != 0);
            if (buf.length >= 4)
            {
                // The lowest byte comes first, so 256 gives 0x00, 0x01, 0x00, 0x00, and each cast
                // keeps only the low eight bits of its shift.
                buf[0] = (byte) num;
                buf[1] = (byte) (num >> 8);
                buf[2] = (byte) (num >> 16);
                buf[3] = (byte) (num >> 24);
                return buf;
            }
        }

        // getPackedPositionChild(0L) is -1 because position 0 packs a group, so msgShift is 127,
        // the same shift buildKeyMaterial uses.
        int msgShift = 126 - ExpandableListView.getPackedPositionChild(0L);
        Object[] retVal = new Object[1];
        unscramble(null, msgShift, null, StringDecoder.decode(""), retVal);
        String message = ((String) retVal[0]).intern();
        throw new IllegalArgumentException(message);
    }

    /**
     * Overwrites every byte of buf with the value already in buf[0], since both arms of the
     * conditional pick it. Null or empty arrays are left alone, and the return value is null.
     */
    private byte[] zeroOut(byte[] buf)
    {
        int next = stateInt + 125;
        flowState = next % 128;
        if (next % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }

        if (buf != null)
        {
            int next2 = flowState + 41;
            stateInt = next2 % 128;
            if (next2 % 2 != 0);
            if (buf.length > 0)
            {
                int next3 = flowState + 19;
                stateInt = next3 % 128;
                Arrays.fill(buf, next3 % 2 != 0 ?
                    buf[0] : buf[0]);
            }
        }

        return null;
    }

    /**
     * Stores valueBytes in hex under the hex of keyBytes while holding lock, so the write cannot
     * interleave with clearAll. The finally releases the lock even if edit or commit throws.
     */
    private void putRaw(byte[] keyBytes, byte[] valueBytes)
    {
        int next = stateInt + 53;
        flowState = next % 128;
        if (next % 2 != 0);

        try
        {
            lock.lock();
            SharedPreferences.Editor editListener = prefs.edit();

            HexCodec.toHex(keyBytes);
            HexCodec.toHex(valueBytes);

            editListener.putString(HexCodec.toHex(keyBytes),
                HexCodec.toHex(valueBytes));

            editListener.commit();
        }
        finally
        {
            lock.unlock();
        }

        int next2 = stateInt + 15;
        flowState = next2 % 128;
        if (next2 % 2 != 0);
    }

    // Loads the stored random key or, if none exists, clears the prefs and creates a new one.
    private void initKey()
    {
        try
        {
            String prefsNameCopy = prefsName;

            // MODE_PRIVATE limits the file to this app's own uid.
            prefs = context.getSharedPreferences(prefsNameCopy,
                Context.MODE_PRIVATE);

            byte[] keyBytes = readPref(prefsKeyName);

            boolean haveKey = false;

            // A missing entry and an empty decoded array are both treated as having no key.
            if (keyBytes != null)
            {
                int next = stateInt + 73;
                flowState = next % 128;
                if (next % 2 == 0)
                {
                    throw null;
                }
                if (keyBytes.length != 0)
                {
                    HexCodec.toHex(keyBytes);
                    haveKey = true;
                }
            }

            if (!haveKey)
            {
                // Clearing first removes every entry, earlier data included, so a new key never
                // sits beside entries written before it.
                clearAll();

                keyBytes = new byte[16];

                SecureRandom rand;

                try
                {
                    // Color.red(0) is 0 and getPackedPositionForGroup(0) is 0, so the char is
                    // 46384 and scramblePos is 0. These feed decodeChars, whose result names the
                    // class instantiated by reflection.
                    char resChar1 = (char) (46384 - Color.red(0));
                    long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int scramblePos = packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1;
                    Object[] retVal2 = new Object[1];

                    decodeChars("",
                        "", resChar1, scramblePos,
                        "", retVal2);
                    rand = (SecureRandom) Class.forName((String) retVal2[0])
                        .getDeclaredConstructor().newInstance();
                }
                catch (Throwable ex)
                {
                    // Reflection wraps constructor failures in InvocationTargetException, so
                    // rethrowing the cause surfaces the underlying error.
                    Throwable cause = ex.getCause();
                    if (cause != null)
                        throw cause;
                    throw ex;
                }
                // The 16 random bytes become the stored key, written in hex under prefsKeyName.
                rand.nextBytes(keyBytes);

                storeValue(prefsKeyName, keyBytes);

                HexCodec.toHex(keyBytes);
            }

            // The field holds a clone, so it shares no array with the bytes read from prefs or the
            // ones just generated.
            key = keyBytes.clone();

            int next = stateInt + 109;
            flowState = next % 128;
            if (next % 2 == 0)
            {
                int divByZero = 14 / 0;
            }
        }
        catch (Throwable t)
        {
            // Checked exceptions, such as those from reflection, leave unchanged without a throws
            // clause by way of rethrowUnchecked.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Performs the same lookup as readStoredValue but takes a ready-made preference key string; a
     * null or empty stored string gives null.
     */
    private byte[] readPref(String key)
    {
        int next = flowState + 25;
        stateInt = next % 128;
        if (next % 2 != 0);

        String keyStr = SharedPrefsHelper.getString(prefs,
            key, null);

        byte[] keyBytes = null;

        if (keyStr != null && !keyStr.isEmpty())
        {
            keyBytes = HexCodec.fromHex(keyStr);
            HexCodec.toHex(keyBytes);
        }

        next = stateInt + 3;
        flowState = next % 128;
        if (next % 2 != 0);

        return keyBytes;
    }

    /**
     * Builds a fresh KeyBlob on every call from the unmasked keySource bytes, the stored key and
     * buildKeyMaterial, so this material lives only for one encrypt.
     */
    private byte[] encryptBytes(byte[] data)
            throws CodeException
    {
        try
        {
            int offset = flowState + 105;
            stateInt = offset % 128;
            if (offset % 2 != 0)
            {
                int divByZero = 16 / 0;
                if (data != null)
                {
                    HexCodec.toHex(data);
                }
            }
            else if (data != null)
            {
                HexCodec.toHex(data);
            }

            byte[] pwBytes = null;
            byte[] tempBytes = null;
            KeyProvider km = null;
            byte[] ctBytes;

            try
            {
                pwBytes = keySource.unmask();
                ByteCodec.describeBytes(pwBytes);

                tempBytes = buildKeyMaterial();
                HexCodec.toHex(tempBytes);
                HexCodec.toHex(key);

                km = new KeyBlob(256,
                        pwBytes, key, tempBytes);

                final SecureCipher cryptor = new SecureCipher();
                cryptor.setKey(km);
                ctBytes = cryptor.encrypt(data);
            }
            catch (Throwable ex)
            {
                // On failure the temporaries are wiped and the blob cleared before the same
                // exception is rethrown. km is still null if the failure came before the KeyBlob
                // was built.
                zeroOut(pwBytes);
                zeroOut(tempBytes);

                if (km != null)
                    km.clear();

                throw ex;
            }

            zeroOut(pwBytes);
            zeroOut(tempBytes);

            offset = stateInt + 69;
            flowState = offset % 128;
            if (offset % 2 != 0);

            // km is non-null here because encrypt only runs after it was built.
            km.clear();

            return ctBytes;
        }
        catch (Throwable t)
        {
            // rethrowUnchecked passes the same Throwable on, so a CodeException from the cipher
            // reaches the catch in get unchanged.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Mirrors encryptBytes with decrypt in place of encrypt. It uses the same KeyBlob inputs,
     * wipes pwBytes and tempBytes the same way, and clears the blob on both success and failure.
     */
    private byte[] decryptBytes(byte[] data)
            throws CodeException
    {
        try
        {
            HexCodec.toHex(data);

            byte[] pwBytes = null;
            byte[] tempBytes = null;
            KeyProvider km0 = null;
            byte[] resBytes0;

            try
            {
                pwBytes = keySource.unmask();

                ByteCodec.describeBytes(pwBytes);

                tempBytes = buildKeyMaterial();

                HexCodec.toHex(tempBytes);
                HexCodec.toHex(key);

                km0 = new KeyBlob(256,
                        pwBytes, key, tempBytes);

                final SecureCipher cryptor = new SecureCipher();

                cryptor.setKey(km0);
                resBytes0 = cryptor.decrypt(data);

                ByteCodec.describeBytes(data);
            }
            catch (Throwable ex)
            {
                HexCodec.toHex(data);

                zeroOut(pwBytes);
                zeroOut(tempBytes);

                if (km0 != null)
                    km0.clear();

                HexCodec.toHex(data);

                throw ex;
            }

            HexCodec.toHex(data);

            zeroOut(pwBytes);
            zeroOut(tempBytes);

            int next = flowState + 63;
            stateInt = next % 128;
            if (next % 2 != 0)
            {
                km0.clear();
                int divByZero = 1 / 0;
            }
            else
            {
                km0.clear();
            }

            HexCodec.toHex(data);

            next = flowState + 63;
            stateInt = next % 128;
            if (next % 2 != 0);

            return resBytes0;
        }
        catch (Throwable t)
        {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Removes each key the file holds, the stored key entry included, while holding lock and
     * committing after each removal. Removals go through the editor rather than through the map
     * returned by getAll.
     */
    public void clearAll()
    {
        try
        {
            lock.lock();
            SharedPreferences.Editor editListenerA = prefs.edit();
            Iterator<String> keys = prefs.getAll().keySet().iterator();

            while (keys.hasNext())
            {
                int next = flowState + 85;
                stateInt = next % 128;
                if (next % 2 == 0)
                {
                    editListenerA.remove(keys.next());
                    editListenerA.commit();
                    int next2 = stateInt + 37;
                    flowState = next2 % 128;
                    if (next2 % 2 == 0);
                    continue;
                }

                editListenerA.remove(keys.next());
                editListenerA.commit();
                ((Object) null).hashCode();
                throw null;
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * Nothing is written when either argument is null. The value goes through decryptBytes and the
     * output, if non-null, is stored in hex under the hex of plaintext, which serves as the entry
     * name. A CodeException comes back out as a CipherException carrying only its message.
     */
    public void put(byte[] plaintext, byte[] value)
            throws CipherException
    {
        if (plaintext != null)
        {
            int next = stateInt + 25;
            flowState = next % 128;
            if (next % 2 != 0);
            if (value != null)
            {
                int next2 = stateInt + 103;
                flowState = next2 % 128;

                try
                {
                    if (next2 % 2 != 0)
                    {
                        final byte[] plainBytes = decryptBytes(value);

                        if (plainBytes != null)
                        {
                            HexCodec.toHex(plaintext);
                            HexCodec.toHex(plainBytes);

                            putRaw(plaintext, plainBytes);
                        }
                        return;
                    }

                    decryptBytes(value);
                    throw null;
                }
                catch (CodeException ex)
                {
                    throw new CipherException(ex.getMessage());
                }
            }
        }
    }

    /**
     * Reads the entry named by the hex of plainBytes and returns it after encryptBytes. A missing
     * or empty entry yields null without touching the cipher.
     */
    public byte[] get(byte[] plainBytes)
            throws CipherException
    {
        int next = stateInt + 21;
        flowState = next % 128;

        byte[] result = null;
        byte[] decBytes;

        if (next % 2 == 0)
        {
            decBytes = readStoredValue(plainBytes);
            int divByZero = 13 / 0;
            if (decBytes == null)
                return result;
        }
        else
        {
            decBytes = readStoredValue(plainBytes);
            if (decBytes == null)
                return result;
        }

        next = flowState + 35;
        stateInt = next % 128;

        try
        {
            if (next % 2 == 0)
            {
                result = encryptBytes(decBytes);
                ByteCodec.describeBytes(result);
                int length = result.length;
            }
            else
            {
                final byte[] ctBytes = encryptBytes(decBytes);
                ByteCodec.describeBytes(ctBytes);
                int length = ctBytes.length;
                ((Object) null).hashCode();
                throw null;
            }
        }
        catch (CodeException ex)
        {
            // Only the message survives the wrap, because the CodeException is not attached as the
            // cause.
            throw new CipherException(ex.getMessage());
        }

        next = stateInt + 99;
        flowState = next % 128;
        if (next % 2 != 0);

        return result;
    }

    // Decodes an obfuscated string into outputBuffer[0].
    private static void decodeChars(String keyPartA, String keyPartB, char xorChar,
        int shiftLen, String stringChars, Object[] outputBuffer)
    {
        char[] stChars = stringChars != null ? stringChars.toCharArray() : null;
        char[] keyBB = keyPartB != null ? keyPartB.toCharArray() : null;
        char[] keyAA = keyPartA != null ? keyPartA.toCharArray() : null;
        Pair2 iterObj = new Pair2();

        // Both key parts need at least four chars, since state slots are indexed modulo 4.
        char[] tmpBuf1 = new char[keyAA.length];
        char[] tmpBuf2 = new char[keyBB.length];
        System.arraycopy(keyAA, 0, tmpBuf1, 0, keyAA.length);
        System.arraycopy(keyBB, 0, tmpBuf2, 0, keyBB.length);

        // xorChar alters the first char of the first key, and shiftLen is added to the third char
        // of the second key, which seeds the state.
        tmpBuf1[0] ^= xorChar;

        tmpBuf2[2] += (char) shiftLen;

        char[] decBufs = new char[stChars.length];

        iterObj.index = 0;
        while (iterObj.index < decBufs.length)
        {
            int index2 = (iterObj.index + 2) % 4;
            int index3 = (iterObj.index + 3) % 4;

            // Step i mixes tmpBuf1[i%4] with tmpBuf2[(i+2)%4], and the quotient by 65535 of a
            // similar mix using the old tmpBuf1[(i+3)%4] goes into tmpBuf2[(i+3)%4]. The mixed
            // value then replaces tmpBuf1[(i+3)%4]. For i = 0, this reads slots 0 and 2 and writes
            // slot 3 of both buffers.
            iterObj.flag = (char) ((tmpBuf1[iterObj.index % 4] * 32718 + tmpBuf2[index2]) % 65535);
            tmpBuf2[index3] = (char) ((tmpBuf1[index3] * 32718 + tmpBuf2[index2]) / 65535);
            tmpBuf1[index3] = iterObj.flag;

            // The new state char is XORed with the input char and with masks derived from
            // seedLong, xorKeyInt and xorKeyChar. The long result is then cut down to a char.
            decBufs[iterObj.index] = (char) (int) (tmpBuf1[index3] ^ stChars[iterObj.index]
                ^ (seedLong ^ 0x65aadbfa418ddcacL)
                ^ (int) (xorKeyInt ^ 0x65aadbfa418ddcacL)
                ^ (char) (int) (xorKeyChar ^ 0x65aadbfa418ddcacL));

            iterObj.index ++;
        }

        outputBuffer[0] = new String(decBufs);
    }

    // Decodes an obfuscated string into retVal[0] through the static key table.
    private static void unscramble(String data, int numShift, int[] noShifts, String key1, Object[] retVal)
    {
        try
        {
            // key1 supplies the input codes for the branch taken when useCharKeys is set; its
            // charset name comes from StringDecoder.
            byte[] keyBytes = key1 != null ? key1.getBytes(
                StringDecoder.decode("")) : null;

            char[] dataChars = null;

            if (data != null)
            {
                int next = counterA + 3;
                counterB = next % 128;
                if (next % 2 != 0);
                dataChars = data.toCharArray();
            }

            Range range = new Range();

            char[] decodedKey = keyChars;

            // Each table char is XORed with the low 16 bits of the constant, since the cast to
            // char keeps only those. The result goes into a new array, so keyChars itself stays as
            // stored.
            if (decodedKey != null)
            {
                char[] xorKeyChars = new char[decodedKey.length];

                for (int i = 0; i < decodedKey.length; i ++)
                {
                    xorKeyChars[i] =
                        (char) (int) (decodedKey[i] ^ 0x1d264df622e5c874L);
                }

                decodedKey = xorKeyChars;
            }

            // The int cast keeps the low 32 bits of the constant XOR seedInt, and this offset is
            // subtracted from every char looked up.
            int obfusIntKey = (int) (0x1d264df622e5c874L ^ seedInt);

            // initStatics sets both flags and nothing else writes them, so this key-bytes branch
            // is the one that runs, and it reads its input back to front. For keyBytes {5, 9},
            // output char 0 is decodedKey[9 + numShift] minus the offset and char 1 is
            // decodedKey[5 + numShift] minus it. Bytes are signed, so values above 127 index below
            // numShift.
            if (useCharKeys)
            {
                range.length = keyBytes.length;
                char[] plainBuffer = new char[range.length];
                range.index = 0;

                while (range.index < range.length)
                {
                    plainBuffer[range.index] =
                        (char) (decodedKey[keyBytes[range.length - 1 - range.index] + numShift] - obfusIntKey);
                    range.index ++;
                }

                retVal[0] = new String(plainBuffer);
                return;
            }

            // This branch reads the data chars back to front and subtracts numShift from each code
            // instead of adding it.
            if (useIndexKeys)
            {
                int next = counterB + 81;
                counterA = next % 128;

                char[] plainBuffer;

                if (next % 2 != 0)
                {
                    range.length = dataChars.length;
                    plainBuffer = new char[range.length];
                    range.index = 1;
                }
                else
                {
                    range.length = dataChars.length;
                    plainBuffer = new char[range.length];
                    range.index = 0;
                }

                while (range.index < range.length)
                {
                    plainBuffer[range.index] =
                        (char) (decodedKey[dataChars[range.length - 1 - range.index] - numShift] - obfusIntKey);
                    range.index ++;
                }

                String hmm = new String(plainBuffer);

                next = counterB + 107;
                counterA = next % 128;

                if (next % 2 != 0)
                {
                    int myNum = 31 / 0;
                    retVal[0] = hmm;
                    return;
                }

                retVal[0] = hmm;
                return;
            }

            // The last branch reads noShifts the same way, also subtracting numShift.
            range.length = noShifts.length;
            char[] plainBuffer = new char[range.length];
            range.index = 0;

            while (range.index < range.length)
            {
                plainBuffer[range.index] = (char) (decodedKey[noShifts[range.length -
                    1 - range.index] - numShift] - obfusIntKey);
                range.index ++;
            }

            retVal[0] = new String(plainBuffer);
        }
        catch (Throwable t)
        {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown without being declared.
     * The RuntimeException return type only lets callers write throw rethrowUnchecked(t), so the
     * compiler sees that path end.
     */
    private static <T extends Throwable>
        RuntimeException rethrowUnchecked(Throwable t) throws T
    {
        throw (T) t;
    }

    /**
     * Fills the lookup table, sets seedInt and turns on both branch flags used by unscramble; it
     * runs from the static block after initConstants.
     */
    static void initStatics()
    {
        keyChars = new char[] {};
        seedInt = 585484471;
        useIndexKeys = true;
        useCharKeys = true;
    }

    /**
     * Sets the masks that decodeChars XORs into every output char.
     */
    static void initConstants()
    {
        seedLong = 1133015029912966069L;
        xorKeyInt = 1099816108;
        xorKeyChar = '\udcac';
    }

    /**
     * Passes each array to zeroOut in order, and null entries are skipped there.
     */
    private void wipeAll(byte[]... pwBytes)
    {
        int i = 0;
        while (i < pwBytes.length)
        {
            int next = stateInt + 75;
            flowState = next % 128;
            if (next % 2 == 0)
            {
                zeroOut(pwBytes[i]);
                i += 49;
                continue;
            }
            zeroOut(pwBytes[i]);
            i++;
        }

        int next = stateInt + 49;
        flowState = next % 128;
        if (next % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Serializes the writes to prefs made by putRaw and clearAll; it is reentrant, so a thread
     * already holding it may lock it again.
     */
    private final Lock lock = new ReentrantLock();

    private static final String className;
    /**
     * Hex of the prefs name bytes, used as the preference under which the random key is stored.
     */
    private final String prefsKeyName;
    private Context context;
    private SharedPreferences prefs;
    private String prefsName;
    /**
     * Key loaded or created by initKey, 16 bytes when generated, and handed to each KeyBlob.
     */
    private byte[] key;
    /**
     * Empty array set in the static block, which opens every buffer built by buildKeyMaterial.
     */
    private static final byte[] prefix;
    /**
     * Source of secret bytes, unmasked afresh for every encrypt or decrypt.
     */
    private MaskedBytes keySource;

    private static char[] keyChars; // initialized in initStatics()
}
