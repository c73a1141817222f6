package util.cipher2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.strings.StringDecoder;

import util.sdk.core.context.AppContextHolder;
import util.chunkio.ConfigOptions;
import util.chunkio.CryptoException;
import util.chunkio.SessionFactory;
import util.codec.ByteOps;
import util.codec.HostCheck;
import util.crypto3.CipherUtil;
import util.crypto3.CryptoUtil;
import util.device.DeviceIdProvider;
import util.device.PackageNameProvider;
import util.security.core.source.ByteSource;
import util.security.core.source.DeviceIdSource;
import util.chars.Offsets;
import util.chars.Token;

import java.io.File;
import java.util.Arrays;

/**
 * Keeps three secrets for one store: a MAC key, a cipher key and a sealed digest. Each is held
 * XOR-masked or otherwise masked, next to the mask that undoes it. saveKeyEntry sets up only the
 * MAC key. saveEntry sets up all three, and the encrypt and envelope methods need all three. The
 * per-call getters unmask fresh copies, and callers wipe those copies when done.
 */
final class SecureStore2 {

    /**
     * stateA and stateB are advanced only by the two static decoders. counterA and counterB are
     * advanced by the instance methods. Each update adds a constant to one counter, stores the sum
     * modulo 128 in the other, and the parity of the sum picks a branch.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * keyChars, keyChar and keyLong are set by initStatics and are read only by decodeText and
     * decodeKeyed, which turn them into their working table and key.
     */
    private static char[] keyChars;
    private static char keyChar;
    private static long keyLong;
    private static int counterA = 1;
    /**
     * These zero-length arrays are passed to mixKeyMaterial as the prefix and mask for the MAC key
     * (A, B), the cipher key (C, D) and the sealed digest (E, F). emptyKeyG is turned into the
     * name that loadPrimaryEntry uses to read and write the key record in the store.
     */
    private final static byte[] emptyKeyA;
    private final static byte[] emptyKeyB;
    private final static byte[] emptyKeyC;
    private final static byte[] emptyKeyD;
    private final static byte[] emptyKeyE;
    private final static byte[] emptyKeyF;
    private final static byte[] emptyKeyG;
    /**
     * Fixed seeds from KeySeeds that saveEntry feeds into key setup. A is the extra input of the
     * MAC key, B is the seed of the cipher key and C is the seed of the sealed digest.
     */
    private final static byte[] defaultKeyA;
    private final static byte[] defaultKeyB;
    private final static byte[] defaultKeyC;
    private static int counterB;
    /**
     * Mask for sealedKey, created in initSecondaryKey and consumed by readPrimaryKeyRaw through
     * unmaskBytes.
     */
    private byte[] primaryKey;
    /**
     * MAC key XORed with macIv. copyCachedKey XORs it back, so the plain key never sits in this
     * field.
     */
    private byte[] macKey;
    /**
     * Mask for cipherKey, created in initPrimaryKey and consumed by getCipherKey.
     */
    private byte[] primaryIv;
    /**
     * 64 random bytes, either generated with a new key record or read from its first 64 bytes.
     * Bytes 16..31 feed the MAC key, 32..47 the cipher key and 48..63 the sealed digest, so it
     * must be set before any init method runs.
     */
    private byte[] saltBytes;
    private byte[] cipherKey;
    private byte[] sealedKey;
    private byte[] macIv;
    /**
     * Backing store for the salted key record; created in the constructor from the caller's
     * string.
     */
    private EncryptedFile store;

    static {
        // initStatics has to run before anything else here, because the decoders read the fields
        // it fills.
        initStatics();
        emptyKeyA = new byte[]{};
        emptyKeyB = new byte[]{};
        emptyKeyC = new byte[]{};
        emptyKeyD = new byte[]{};
        emptyKeyE = new byte[]{};
        emptyKeyF = new byte[]{};
        emptyKeyG = new byte[]{};
        defaultKeyA = KeySeeds.MAC_SEED;
        defaultKeyB = KeySeeds.DEVICE_SEED;
        defaultKeyC = KeySeeds.PACKAGE_SEED;
        // Seeds counterB from counterA, in the same way every later method updates the counters.
        int i = counterA + 19;
        counterB = i % 128;
        if(i % 2 != 0){
            throw null;
        }
    }

    SecureStore2(final String s) throws CryptoException {
        super();
        // Only the store is created here; no key exists until saveEntry or saveKeyEntry succeeds.
        this.store = new EncryptedFile(s);
    }

    /*
     * 解码文本（走 char 流程）
     */
    private static void decodeText(final String src, final int count, final byte key, final Object[] out){
        // Rebuilds a string of count chars from src and writes it to out[0]. The work runs in
        // three stages: substitute pairs through a square table, then handle an odd trailing char,
        // then XOR every char with a constant.
        int i = 2 % 2;
        int i1 = stateA + 87;
        stateB = i1 % 128;
        if(i1 % 2 == 0){
            ((Object) null).hashCode();
            throw null;
        }
        char[] c = src != null ? src.toCharArray() : null;

        Token token = new Token();

        // The table is copied entry by entry, XORing each char with the long constant in long
        // arithmetic. The (int) then (char) casts keep only the low 16 bits, and keyChars itself
        // is never modified.
        char[] keytable = keyChars;
        if(keytable != null){
            int i2 = stateB + 103;
            stateA = i2 % 128;
            int length;
            char[] decoded;
            if(i2 % 2 != 0){
                length = keytable.length;
                decoded = new char[length];
            }else{
                length = keytable.length;
                decoded = new char[length];
            }
            for(int i0 = 0; i0 < length; i0++){
                decoded[i0] = (char)(int)(keytable[i0] ^ 0xdc3d96e35dfea2aeL);
            }
            keytable = decoded;
        }

        // keyCharMixed is the width of the square grid. A char v sits at row v / width and column
        // v % width, so the table needs width * width entries for every index to be in range.
        char keyCharMixed = (char)(int)(0xdc3d96e35dfea2aeL ^ keyChar);

        char[] temp = new char[count];
        int len;

        // With an odd count, the last char is handled alone by subtracting key, and only the first
        // count - 1 chars are processed as pairs.
        if(count % 2 != 0){
            len = count - 1;
            temp[len] = (char)(c[len] - key);
            int i2 = stateA + 25;
            stateB = i2 % 128;
            int i3 = i2 % 2;
        }else{
            len = count;
        }

        if(len > 1){
            token.startIndex = 0;
            while(token.startIndex < len){
                int i2 = stateA + 95;
                stateB = i2 % 128;
                int i3 = i2 % 2;
                token.openChar = c[token.startIndex];
                token.closeChar = c[token.startIndex + 1];

                // A pair of equal chars is not looked up in the table. Both chars are shifted by
                // key, and the counter parity picks the sign of the shift.
                if(token.openChar == token.closeChar){
                    int i4 = stateB + 13;
                    stateA = i4 % 128;
                    if(i4 % 2 != 0){
                        temp[token.startIndex] = (char)(token.openChar + key);
                        temp[token.startIndex + 1] = (char)(token.closeChar + key);
                    }else{
                        temp[token.startIndex] = (char)(token.openChar - key);
                        temp[token.startIndex + 1] = (char)(token.closeChar - key);
                    }

                }else{
                    token.depth = token.openChar / keyCharMixed;
                    token.totalCount = token.openChar % keyCharMixed;
                    token.openCount = token.closeChar / keyCharMixed;
                    token.closeCount = token.closeChar % keyCharMixed;

                    // Same column: each row moves back one and wraps at the width. With width 5,
                    // chars 7 (row 1, col 2) and 12 (row 2, col 2) become rows 0 and 1, so table
                    // indices 2 and 7.
                    if(token.totalCount == token.closeCount){
                        int i4 = stateA + 1;
                        stateB = i4 % 128;
                        int i5 = i4 % 2;
                        token.depth = (token.depth + keyCharMixed - 1) % keyCharMixed;
                        token.openCount = (token.openCount + keyCharMixed - 1) % keyCharMixed;

                        int idx1 = token.depth * keyCharMixed + token.totalCount;
                        int idx2 = token.openCount * keyCharMixed + token.closeCount;
                        temp[token.startIndex] = keytable[idx1];
                        temp[token.startIndex + 1] = keytable[idx2];
                        int i6 = stateA + 75;
                        stateB = i6 % 128;
                        int i7 = i6 % 2;

                    }else if(token.depth == token.openCount){
                        int i4 = stateB + 53;
                        stateA = i4 % 128;
                        int i5 = i4 % 2;
                        token.totalCount = (token.totalCount + keyCharMixed - 1) % keyCharMixed;
                        token.closeCount = (token.closeCount + keyCharMixed - 1) % keyCharMixed;

                        int idx1 = token.depth * keyCharMixed + token.totalCount;
                        int idx2 = token.openCount * keyCharMixed + token.closeCount;
                        temp[token.startIndex] = keytable[idx1];
                        temp[token.startIndex + 1] = keytable[idx2];

                    }else{
                        int idx1 = token.depth * keyCharMixed + token.closeCount;
                        int idx2 = token.openCount * keyCharMixed + token.totalCount;
                        temp[token.startIndex] = keytable[idx1];
                        temp[token.startIndex + 1] = keytable[idx2];
                    }
                }
                token.startIndex += 2;
            }
        }

        // Last pass over all count chars. Each char is XORed with one of two 16-bit constants
        // chosen by counter parity, and that parity also decides how far the index moves.
        int i0 = 0;
        while(i0 < count){
            int i2 = stateA + 85;
            stateB = i2 % 128;
            if(i2 % 2 == 0){
                temp[i0] = (char)(temp[i0] ^ 29614);
                i0 += 72;
                continue;
            }
            temp[i0] = (char)(temp[i0] ^ 13722);
            i0++;
        }

        out[0] = new String(temp);
    }

    /*
     * 用long进行key运算
     * */
    private static void decodeKeyed(final String src, final int keyInt, final Object[] out){
        // Builds out[0] with the same length as src. Char i becomes c[i] XOR (i * keyInt) XOR
        // (keyLong XOR constant), computed as a long. For i = 0 only the constant term changes the
        // char; for i = 2 and keyInt = 3 the position term is 6.
        int i = 2 % 2;
        char[] c = src != null ? src.toCharArray() : null;

        Offsets offsets = new Offsets();
        offsets.offsetB = keyInt;

        // src must be non-null: a null src leaves c null and c.length throws NullPointerException.
        int len = c.length;
        long[] temp = new long[len];

        offsets.offsetA = 0;
        int i1 = stateB + 69;
        stateA = i1 % 128;
        if(i1 % 2 != 0){
            int i2 = 2 / 2;
        }
        while(offsets.offsetA < c.length){
            temp[offsets.offsetA] = c[offsets.offsetA] ^ (long)offsets.offsetA * offsets.offsetB ^ (keyLong ^ 0x7518866514724ad5L);
            offsets.offsetA++;
        }

        char[] f = new char[len];

        offsets.offsetA = 0;
        // The second pass narrows each long back to a char, keeping its low 16 bits.
        while(offsets.offsetA < c.length){
            int i2 = stateA + 25;
            stateB = i2 % 128;
            int next;
            if(i2 % 2 == 0){
                f[offsets.offsetA] = (char)(int)(temp[offsets.offsetA]);
                next = offsets.offsetA;
            }else{
                f[offsets.offsetA] = (char)(int)(temp[offsets.offsetA]);
                next = offsets.offsetA + 1;
            }
            offsets.offsetA = next;
        }

        String result = new String(f);
        int i2 = stateA + 49;
        stateB = i2 % 128;
        if(i2 % 2 == 0){
            throw null;
        }
        out[0] = result;
    }



    /**
     * Returns the plain sealed digest by way of readPrimaryKeyRaw. The caller owns the returned
     * array and must wipe it.
     */
    private byte[] readPrimaryKey() {
        int i = 2 % 2;
        int i1 = counterB + 39;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        byte[] key = readPrimaryKeyRaw();
        int i3 = counterB + 5;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return key;
    }

    /**
     * unmaskBytes(sealedKey, primaryKey) reverses the masking done at the end of initSecondaryKey.
     * Both fields must be set, which only happens through saveEntry.
     */
    private byte[] readPrimaryKeyRaw() {
        int i = 2 % 2;
        int i1 = counterA + 1;
        counterB = i1 % 128;
        byte[] result;
        if(i1 % 2 != 0){
            byte[] source = sealedKey;
            System.arraycopy(source, 0, new byte[source.length], 0, source.length);
            result = ByteOps.unmaskBytes(sealedKey, primaryKey);
        }else{
            byte[] source = sealedKey;
            System.arraycopy(source, 0, new byte[source.length], 0, source.length);
            result = ByteOps.unmaskBytes(sealedKey, primaryKey);
        }
        int i2 = counterB + 73;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    /**
     * Delegates to initSecondaryKey, which derives sealedKey from seed, the salt and the source's
     * bytes.
     */
    private void storeKeyRecord(final byte[] seed, final ByteSource source) throws CryptoException {
        int i = 2 % 2;
        int i1 = counterB + 33;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        initSecondaryKey(seed, source);
        int i3 = counterB + 59;
        counterA = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Reverses the masking from initPrimaryKey to give the plain cipher key. It needs cipherKey
     * and primaryIv, which saveEntry sets.
     */
    private byte[] getCipherKey() {
        int i = 2 % 2;
        int i1 = counterA + 41;
        counterB = i1 % 128;
        byte[] temp;
        if(i1 % 2 != 0){
            byte[] source = cipherKey;
            System.arraycopy(source, 1, new byte[source.length], 0, source.length);
            temp = ByteOps.unmaskBytes(cipherKey, primaryIv);
        }else{
            byte[] source = cipherKey;
            System.arraycopy(source, 0, new byte[source.length], 0, source.length);
            temp = ByteOps.unmaskBytes(cipherKey, primaryIv);
        }
        return temp;
    }


    /**
     * Despite the name, this encrypts. It unmasks a copy of the MAC key and runs verifyAndDecrypt,
     * which encrypts data and appends an HMAC when isV2 is set. The finally zeroes the key copy
     * even if encryption throws.
     */
    private byte[] decryptWithKey(byte[] data, boolean isV2) throws CryptoException {
        int i = 2 % 2;
        int i1 = counterB + 121;
        counterA = i1 % 128;
        if(i1 % 2 != 0){
            byte[] key = getKeyCopy();
            byte[] result;
            try{
                result = verifyAndDecrypt(key, data, isV2);
            }finally{
                ByteOps.clearBytes(key);
            }
            int i2 = counterB + 31;
            counterA = i2 % 128;
            int i3 = i2 % 2;
            return result;
        }
        byte[] key = getKeyCopy();
        try{
            verifyAndDecrypt(key, data, isV2);
        }finally{
            ByteOps.clearBytes(key);
        }
        throw null;
    }

    /**
     * Inverse of verifyAndDecrypt. A null or empty data array or key returns null instead of
     * throwing. In v2 mode the input must hold at least the 32 tag bytes, otherwise the result is
     * null.
     */
    private byte[] decryptBlob(byte[] key, byte[] data, boolean v2) throws CryptoException {
        int i = 2 % 2;
        int base = counterB;
        int i1 = base + 11;
        counterA = i1 % 128;
        int i2 = i1 % 2;

        if(data != null){
            int i3 = base + 25;
            counterA = i3 % 128;
            int i4 = i3 % 2;
            if(data.length != 0){
                base += 41;
                int next = base % 128;
                counterA = next;
                int i5 = base % 2;
                if(key != null && key.length != 0){
                    if(data.length < 32){
                        next += 111;
                        counterB = next % 128;
                        if(next % 2 != 0){
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if(v2){
                            return null;
                        }
                    }

                    if(v2){
                        // 数据末尾 32 字节为校验值
                        byte[] dataOnly = new byte[data.length - 32];
                        System.arraycopy(data, 0, dataOnly, 0, dataOnly.length);
                        byte[] tag = new byte[32];
                        System.arraycopy(data, dataOnly.length, tag, 0, 32);

                        byte[] emptyKey = CipherUtil.emptyBlock();
                        byte[] decrypted;
                        try{
                            // Decryption uses the first half of the key, and the HMAC below uses
                            // the second half over the ciphertext. A 32-byte key splits into bytes
                            // 0..15 and 16..31, matching the split verifyAndDecrypt uses when it
                            // writes.
                            decrypted = CipherUtil.decrypt(key, 0, key.length / 2, dataOnly, emptyKey);
                        }finally{
                            ByteOps.clearBytes(emptyKey);
                        }

                        // The plaintext is already computed at this point but is returned only
                        // when the recomputed HMAC equals the stored tag; any mismatch yields
                        // null.
                        if(!Arrays.equals(tag, CryptoUtil.hmac(key, key.length / 2, key.length / 2, dataOnly))){
                            int i6 = counterA + 117;
                            counterB = i6 % 128;
                            int i7 = i6 % 2;
                            return null;
                        }
                        int i6 = counterB + 43;
                        counterA = i6 % 128;
                        int i7 = i6 % 2;
                        return decrypted;
                    }

                    // Without a tag, the whole key decrypts the data with the fixed block from
                    // CipherUtil.emptyBlock as IV.
                    byte[] emptyKey = CipherUtil.emptyBlock();
                    try{
                        return CipherUtil.decryptAll(key, data, emptyKey);
                    }finally{
                        ByteOps.clearBytes(emptyKey);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Removes two layers. The outer layer is decrypted with key, and the result goes to
     * decryptBlob under cipherKey with the given v2 flag. decryptEnvelope passes the cipher key as
     * key and the MAC key as cipherKey.
     */
    private byte[] decryptWithIv(byte[] key, byte[] cipherKey, byte[] iv, boolean v2) throws CryptoException {
        int i = 2 % 2;
        int i1 = counterA + 35;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        byte[] emptyKey = CipherUtil.emptyBlock();
        byte[] result;
        try{
            result = decryptBlob(cipherKey, CipherUtil.decryptAll(key, iv, emptyKey), v2);
        }finally{
            ByteOps.clearBytes(emptyKey);
        }
        int i3 = counterA + 61;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }


    /**
     * Builds the three-layer ciphertext. decryptSegment first encrypts rawData under the MAC key,
     * adding a tag if tagged, and then under the cipher key. That result is encrypted here under
     * keyBytes, the sealed digest. In decryptPayloadFlags the iv argument holds the cipher key and
     * salt holds the MAC key.
     */
    private byte[] sealPayload(final byte[] keyBytes, final byte[] iv, final byte[] salt, byte[] rawData, final boolean tagged, final boolean compact) throws CryptoException {
        int i = 2 % 2;
        int i1 = counterA + 15;
        counterB = i1 % 128;
        if(i1 % 2 != 0){
            decryptSegment(iv, salt, rawData, tagged);
            throw null;
        }

        byte[] temp = decryptSegment(iv, salt, rawData, tagged);

        // An empty or failed inner result stops here with null, so no outer layer is ever made
        // over nothing.
        if(temp == null || temp.length == 0) {
            return null;
        }
        if(compact){
            int i2 = counterA + 41;
            counterB = i2 % 128;
            if(i2 % 2 != 0){
                byte[] seed = CipherUtil.randomBlock();
                byte[] combined;
                try{
                    byte[] cipher = CipherUtil.encryptAll(keyBytes, temp, seed);
                    combined = new byte[seed.length / cipher.length];
                    System.arraycopy(seed, 0, combined, 1, 98);
                    System.arraycopy(cipher, 0, combined, 39, cipher.length);
                }finally{
                    ByteOps.clearBytes(seed);
                }
                return combined;
            }
            // 生成16字节的种子
            byte[] seed = CipherUtil.randomBlock();
            byte[] combined;
            try {
                byte[] cipher = CipherUtil.encryptAll(keyBytes, temp, seed);
                // 将种子和密文合并，种子放前面
                combined = new byte[seed.length + cipher.length];
                System.arraycopy(seed, 0, combined, 0, 16);
                System.arraycopy(cipher, 0, combined, 16, cipher.length);
            } finally {
                ByteOps.clearBytes(seed);
            }
            return combined;
        }

        // In the non-compact form no IV is stored, so the fixed emptyBlock is used both here and
        // in decryptEnvelope.
        byte[] emptyKey = CipherUtil.emptyBlock();
        try{
            return CipherUtil.encryptAll(keyBytes, temp, emptyKey);
        }finally{
            ByteOps.clearBytes(emptyKey);
        }
    }

    /**
     * Thin wrapper around getCipherKey that returns the plain cipher key; the caller must wipe it.
     */
    private byte[] getKeyCopyInternal() {
        int i = 2 % 2;
        int i1 = counterB + 69;
        counterA = i1 % 128;
        int i2 = i1 % 2;

        byte[] temp = getCipherKey();
        int i3 = counterA + 9;
        counterB = i3 % 128;
        if(i3 % 2 != 0){
            throw null;
        }

        return temp;
    }


    /**
     * Collects the plain sealed digest, cipher key and MAC key, each a fresh copy, and seals
     * payload with them. The wipe in finally clears all three even if sealing throws. saveEntry
     * must have run first.
     */
    private byte[] decryptPayloadFlags(byte[] payload, boolean tagged, boolean compact) throws CryptoException {
        int i = 2 % 2;
        int i1 = counterB + 85;
        counterA = i1 % 128;
        int i2 = i1 % 2;

        byte[] keyBytes = readPrimaryKey();
        byte[] salt = getKeyCopyInternal();
        byte[] iv = getKeyCopy();
        byte[] result;
        try {
            result = sealPayload(keyBytes, salt, iv, payload, tagged, compact);
        } finally {
            ByteOps.wipeBytes(keyBytes, salt, iv);
        }
        int i3 = counterA + 79;
        counterB = i3 % 128;
        if(i3 % 2 != 0){
            int i4 = 7 / 0;
        }
        return result;
    }


    /**
     * Middle step of sealing. data is encrypted under the key passed as iv, the MAC key, by
     * verifyAndDecrypt, and the result is then encrypted under cipherKey with the emptyBlock IV.
     * Null or empty inner output gives null.
     */
    private byte[] decryptSegment(final byte[] cipherKey, final byte[] iv, final byte[] data, final boolean v2) throws CryptoException {

        int i = 2 % 2;
        byte[] inner = verifyAndDecrypt(iv, data, v2);

        if(inner != null){
            int i1 = counterB + 111;
            counterA = i1 % 128;
            int i2 = i1 % 2;
            if(inner.length != 0){
                byte[] emptyKey = CipherUtil.emptyBlock();
                try{
                    return CipherUtil.encryptAll(cipherKey, inner, emptyKey);
                }finally{
                    ByteOps.clearBytes(emptyKey);
                }
            }
        }

        int i1 = counterA + 71;
        counterB = i1 % 128;
        if(i1 % 2 != 0){
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }


    /**
     * Output layout is [prefix XOR mask][seed][extra]. For example, a 2-byte prefix, 16-byte seed
     * and 4-byte extra give 22 bytes, with seed at offset 2 and extra at offset 18. mask must be
     * at least as long as prefix.
     */
    private byte[] mixKeyMaterial(final byte[] seed, final byte[] extra, final byte[] prefix, final byte[] mask) {
        int i = 2 % 2;
        byte[] temp = new byte[extra.length + prefix.length + seed.length];
        int length = prefix.length;
        int i1 = 0;
        while(i1 < length){
            temp[i1] = (byte)(prefix[i1] ^ mask[i1]);
            i1++;
            int i2 = counterB + 5;
            counterA = i2 % 128;
            int i3 = i2 % 2;
        }
        System.arraycopy(seed, 0, temp, prefix.length, seed.length);
        System.arraycopy(extra, 0, temp, prefix.length + seed.length, extra.length);

        int i2 = counterB + 119;
        counterA = i2 % 128;
        if(i2 % 2 == 0){
            throw null;
        }
        return temp;
    }


    /**
     * Opens what sealPayload builds. The layers come off in reverse order: first under the sealed
     * digest (the macKey parameter), then under the cipher key (macIv), and last under the MAC key
     * (primaryIv) inside decryptBlob. Null or empty data returns null.
     */
    private byte[] decryptEnvelope(byte[] macKey, byte[] macIv, byte[] primaryIv, byte[] data, boolean flag, boolean isTagged) throws CryptoException {
        int i = 2 % 2;
        int i1 = counterA + 35;
        int next = i1 % 128;
        counterB = next;
        int i2 = i1 % 2;

        if(data != null){
            next += 53;
            counterA = next % 128;
            if(next % 2 == 0){
                int length = data.length;
                ((Object) null).hashCode();
                throw null;
            }
            if(data.length != 0){
                byte[] blockIv;
                // The tagged form carries its own 16-byte IV and needs a fresh buffer. The
                // untagged form reuses the fixed emptyBlock, matching the non-compact branch of
                // sealPayload.
                if(isTagged){
                    blockIv = new byte[16];
                }else{
                    blockIv = CipherUtil.emptyBlock();
                }
                byte[] payload = data;

                // 带前缀时前 16 字节为 IV
                if(isTagged){
                    int i3 = counterA + 93;
                    counterB = i3 % 128;
                    if(i3 % 2 != 0){
                        System.arraycopy(data, 1, blockIv, 1, 105);
                        payload = new byte[data.length >>> 88];
                        System.arraycopy(data, 78, payload, 0, data.length >> 91);
                    }else{
                        // For 64 bytes of input, blockIv gets bytes 0..15 and payload gets the
                        // remaining 48.
                        System.arraycopy(data, 0, blockIv, 0, 16);
                        payload = new byte[data.length - 16];
                        System.arraycopy(data, 16, payload, 0, data.length - 16);
                    }
                }
                try{
                    // flag controls only the innermost HMAC check, in decryptBlob. isTagged
                    // controls only the IV prefix handled above.
                    return decryptWithIv(macIv, primaryIv, CipherUtil.decryptAll(macKey, payload, blockIv), flag);
                }finally{
                    ByteOps.clearBytes(blockIv);
                }
            }
        }
        return null;
    }

    private void initPrimaryKey(final byte[] seed, final DeviceIdSource source) throws CryptoException {
        int i = 2 % 2;
        // Derives the cipher key. Its input is device bytes from source, or from DeviceIdProvider
        // when source is null. A source that returns null or empty bytes raises CryptoException
        // instead of falling back.
        int base = counterB;
        int i1 = base + 25;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        byte[] primaryData;

        if(source != null){
            base += 23;
            counterA = base % 128;
            int i3 = base % 2;
            primaryData = source.getBytes2();
            if(ByteOps.isNullOrEmpty(primaryData)) {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 31;
                byte key = (byte)(120 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                Object[] out = new Object[1];
                decodeText(StringDecoder.decode(""), length, key, out);
                String message = ((String)out[0]).intern();
                throw new CryptoException(message);
            }
        }else{
            primaryData = DeviceIdProvider.getInstance().getBytes2();
        }

        if(!ByteOps.isNullOrEmpty(primaryData)) {
            // The 16 bytes at saltBytes[32..47] are mixed with seed, so every new salt gives a
            // different key from the same device bytes.
            byte[] seedVal = new byte[16];
            System.arraycopy(saltBytes, 32, seedVal, 0, 16);

            byte[] mixedKey = mixKeyMaterial(seedVal, seed, emptyKeyC, emptyKeyD);
            try {
                // The digest of the device bytes and the mixed bytes go to processBlock with a
                // count of 1 and a size of 128. initMacKey passes 256 as the size. The finally
                // wipes the inputs, including the array returned by the source.
                cipherKey = CryptoUtil.processBlock(CryptoUtil.digest(primaryData), mixedKey, 1, 128);
            } finally {
                ByteOps.wipeBytes(mixedKey, seedVal, primaryData);
            }
            int i3 = counterB + 21;
            counterA = i3 % 128;
            int i4 = i3 % 2;

            // A fresh mask of the key's length is created and kept in primaryIv, and cipherKey is
            // then stored only in masked form.
            byte[] mask = primaryIv = ByteOps.toMask(ByteOps.gatherBytes(new byte[cipherKey.length]));
            cipherKey = ByteOps.maskBytes(cipherKey, mask);

            int i5 = counterB + 121;
            counterA = i5 % 128;
            if(i5 % 2 == 0){
                throw null;
            }
            return;
        }
        // Reached when neither path produced device bytes; the message comes from decodeKeyed.
        int code = 36943 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] out = new Object[1];
        decodeKeyed(StringDecoder.decode(""), code, out);
        String message = ((String)out[0]).intern();
        throw new CryptoException(message);
    }

    private void initSecondaryKey(final byte[] seed, final ByteSource source) throws CryptoException {
        int i = 2 % 2;
        // Derives the sealed digest from package bytes, taken from source or from
        // PackageNameProvider. As in initPrimaryKey, a supplied source with empty bytes is an
        // error rather than a reason to fall back.
        int i1 = counterA + 83;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        if(i2 != 0){
            throw null;
        }
        byte[] secondaryData;

        if(source != null){
            secondaryData = source.getBytes();
            if(ByteOps.isNullOrEmpty(secondaryData)) {
                int length = ImageFormat.getBitsPerPixel(0) + 25;
                byte key = (byte)(ImageFormat.getBitsPerPixel(0) + 108);
                Object[] out = new Object[1];
                decodeText(StringDecoder.decode(""), length, key, out);
                String message = ((String)out[0]).intern();
                throw new CryptoException(message);
            }
        }else{
            secondaryData = PackageNameProvider.getInstance().getBytes();
        }

        if(!ByteOps.isNullOrEmpty(secondaryData)) {
            byte[] seedVal = new byte[16];
            byte[] mixedKey = null;
            byte[] finalData = null;
            try{
                // The 16 bytes at saltBytes[48..63] make this key depend on the stored salt.
                System.arraycopy(saltBytes, 48, seedVal, 0, 16);
                mixedKey = mixKeyMaterial(seedVal, seed, emptyKeyE, emptyKeyF);

                // Hashes [mixed salt and seed][package bytes] in one go. All temporary arrays,
                // including the package bytes, are wiped in finally even if digest throws.
                finalData = new byte[mixedKey.length + secondaryData.length];
                System.arraycopy(mixedKey, 0, finalData, 0, mixedKey.length);
                System.arraycopy(secondaryData, 0, finalData, mixedKey.length, secondaryData.length);
                sealedKey = CryptoUtil.digest(finalData);
            }finally{
                ByteOps.wipeBytes(mixedKey, finalData, seedVal, secondaryData);
            }

            int i3 = counterA + 93;
            counterB = i3 % 128;
            if(i3 % 2 != 0){
                int i4 = 2 % 3;
            }

            // Same pattern as initPrimaryKey: a new mask goes to primaryKey and sealedKey keeps
            // only the masked digest.
            byte[] mask = primaryKey = ByteOps.toMask(ByteOps.gatherBytes(new byte[sealedKey.length]));
            sealedKey = ByteOps.maskBytes(sealedKey, mask);
            return;
        }
        int length = 39 - Drawable.resolveOpacity(0, 0);
        byte key = (byte)(122 - View.MeasureSpec.getSize(0));
        Object[] out = new Object[1];
        decodeText(StringDecoder.decode(""), length, key, out);
        String message = ((String)out[0]).intern();
        throw new CryptoException(message);
    }

    /**
     * Derives the MAC key. seed||extra is the input, and the 16 salt bytes at saltBytes[16..31],
     * mixed with extra, are the second argument to processBlock, with a count of 1 and size 256.
     */
    private void initMacKey(final byte[] seed, final byte[] extra) throws CryptoException {
        int i = 2 % 2;
        byte[] encodeBytes = new byte[seed.length + extra.length];
        System.arraycopy(seed, 0, encodeBytes, 0, seed.length);
        System.arraycopy(extra, 0, encodeBytes, seed.length, extra.length);

        byte[] seedVal = new byte[16];
        System.arraycopy(saltBytes, 16, seedVal, 0, 16);

        byte[] mixedKey = mixKeyMaterial(seedVal, extra, emptyKeyA, emptyKeyB);
        try {
            macKey = CryptoUtil.processBlock(encodeBytes, mixedKey, 1, 256);
        }finally{
            ByteOps.wipeBytes(seedVal, encodeBytes, mixedKey);
        }
        int i1 = counterB + 61;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        // A random mask of the key's length is kept in macIv, and macKey holds the key XOR mask.
        // copyCachedKey XORs them back.
        byte[] mask = macIv = CipherUtil.randomBytes(macKey.length);
        macKey = ByteOps.xorBytes(macKey, mask);

        int i3 = counterB + 1;
        counterA = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Returns 16 bytes of session material for key setup, creating or reading a record in the
     * store. The record is 64 salt bytes followed by the session bytes, encrypted under a key
     * derived from the config data. Null or empty config data throws with code 10311. If there is
     * no context or the file path is null, an empty array comes back.
     */
    private byte[] loadPrimaryEntry(final String src, final SessionFactory destination) throws CryptoException {
        String keyedSource = StringDecoder.decode("");
        int i = 2 % 2;
        int i1 = counterB + 79;
        counterA = i1 % 128;
        int i2 = i1 % 2;

        byte[] data = ((SecureConfig)destination).getData();
        if(data != null && data.length != 0) {
            String compositeKeyStr = new String(emptyKeyG);
            Context context = AppContextHolder.getInstance().getContext();
            if(context != null) {
                File file = context.getFileStreamPath(src);
                if(file != null) {
                    int i3 = counterA + 21;
                    counterB = i3 % 128;
                    int i4 = i3 % 2;

                    if(!file.exists()) {
                        byte[] derivedKey = null;
                        byte[] keyData = null;
                        byte[] encryptedKey = null;
                        byte[] resultKey = null;
                        try {
                            // The first run makes fresh random salt and session bytes. saltBytes
                            // is assigned here and read by every later init method.
                            derivedKey = deriveKey(data, saltBytes = CipherUtil.randomBytes(64), ((SecureConfig)destination).getFallback());
                            byte[] sessionKey = new byte[16];
                            keyData = CipherUtil.randomBytes(16);
                            // sessionKey is a separate copy because keyData is wiped in finally.
                            // Without the copy, the caller would get zeros.
                            System.arraycopy(keyData, 0, sessionKey, 0, keyData.length);
                            // Encrypted untagged, so the read path below must open it with
                            // decryptBlob in untagged mode.
                            encryptedKey = verifyAndDecrypt(derivedKey, keyData, false);

                            // 盐在前，密文在后
                            resultKey = new byte[encryptedKey.length + saltBytes.length];
                            System.arraycopy(saltBytes, 0, resultKey, 0, saltBytes.length);
                            System.arraycopy(encryptedKey, 0, resultKey, saltBytes.length, encryptedKey.length);
                            store.writeKey(compositeKeyStr, resultKey);
                            return sessionKey;
                        } finally {
                            ByteOps.wipeBytes(derivedKey, keyData, encryptedKey, resultKey);
                        }
                    }

                    // An existing record needs at least 80 bytes, 64 of salt plus at least one
                    // 16-byte block. Shorter records throw with code 10401.
                    byte[] resultKey = store.readEncodedKey(compositeKeyStr);
                    if(resultKey.length >= 80) {
                        // The salt in the record replaces saltBytes, so the keys derived now match
                        // those derived when the record was written.
                        System.arraycopy(resultKey, 0, saltBytes = new byte[64], 0, 64);
                        byte[] derivedKey = null;
                        try {
                            derivedKey = deriveKey(data, saltBytes, ((SecureConfig)destination).getFallback());
                            byte[] encryptedKeyPart = new byte[resultKey.length - 64];
                            System.arraycopy(resultKey, 64, encryptedKeyPart, 0, encryptedKeyPart.length);

                            byte[] keyData;
                            try {
                                // A decryption exception maps to code 10501 and a null result to
                                // 10502, so callers can tell a failed decryption from one that
                                // produced no data.
                                keyData = decryptBlob(derivedKey, encryptedKeyPart, false);
                            } catch (Exception e) {
                                int code = 38231 - AndroidCharacter.getMirror('0');
                                Object[] out = new Object[1];
                                decodeKeyed(keyedSource, code, out);
                                String message = ((String)out[0]).intern();
                                throw new CryptoException(message, 10501);
                            }

                            int i5 = counterA + 59;
                            counterB = i5 % 128;
                            if(i5 % 2 != 0){
                                int i6 = 27 / 0;
                            }
                            if(keyData != null) {
                                return keyData;
                            }
                            int code = 38183 - (ViewConfiguration.getScrollBarSize() >> 8);
                            Object[] out = new Object[1];
                            decodeKeyed(keyedSource, code, out);
                            String message = ((String)out[0]).intern();
                            throw new CryptoException(message, 10502);
                        } finally {
                            // resultKey is wiped here because it held the record salt and
                            // ciphertext; keyData is returned, so it is not wiped.
                            ByteOps.wipeBytes(new byte[][]{derivedKey, resultKey});
                        }
                    }

                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 24;
                    byte key = (byte)(36 - KeyEvent.getDeadChar(0, 0));
                    Object[] out = new Object[1];
                    decodeText(StringDecoder.decode(""), length, key, out);
                    String message = ((String)out[0]).intern();
                    throw new CryptoException(message, 10401);
                }
            }
            return new byte[0];
        }

        int length = 46 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        byte key = (byte)(37 - TextUtils.getOffsetAfter(StringDecoder.decode(""), 0));
        Object[] out = new Object[1];
        decodeText(StringDecoder.decode(""), length, key, out);
        String message = ((String)out[0]).intern();
        throw new CryptoException(message, 10311);
    }

    /**
     * Same key collection as decryptPayloadFlags, in the same order: sealed digest, cipher key,
     * MAC key. They fill decryptEnvelope's macKey, macIv and primaryIv parameters in that order,
     * so the parameter names do not describe their contents.
     */
    private byte[] decryptEnvelopeInner(final byte[] byteArray, final boolean flag, final boolean isTagged) throws CryptoException {
        int i = 2 % 2;
        int i1 = counterB + 19;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        byte[] macKey = readPrimaryKey();
        byte[] salt = getKeyCopyInternal();
        byte[] macIv = getKeyCopy();
        byte[] result;
        try {
            result = decryptEnvelope(macKey, salt, macIv, byteArray, flag, isTagged);
        } finally {
            ByteOps.wipeBytes(macKey, salt, macIv);
        }
        int i3 = counterA + 61;
        counterB = i3 % 128;
        if(i3 % 2 != 0){
            int i4 = 36 / 0;
        }
        return result;
    }

    /**
     * Derives the record key from the config data (salt) and the first 16 bytes of password. In
     * loadPrimaryEntry that means saltBytes[0..15], so password must hold at least 16 bytes.
     */
    private byte[] deriveKey(byte[] salt, byte[] password, ConfigOptions options) throws CryptoException {
        int i = 2 % 2;
        int i1 = counterA + 91;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        byte[] seedBytes = new byte[16];
        System.arraycopy(password, 0, seedBytes, 0, 16);

        // 迭代次数
        int iterations = 500;
        // A null options keeps the default of 500. LOW uses 1, MEDIUM keeps 500 and HIGH uses
        // 5000; any other value throws with code 10902.
        if(options != null) {
            switch(options) {
                case LOW:
                    iterations = 1;
                    break;
                case MEDIUM: {
                    int i3 = counterB + 93;
                    counterA = i3 % 128;
                    int i4 = i3 % 2;
                    break;
                }
                case HIGH:
                    iterations = 5000;
                    break;
                default: {
                    int length = 72 - View.resolveSize(0, 0);
                    byte key = (byte)((byte)KeyEvent.getModifierMetaStateMask() + 75);
                    Object[] out = new Object[1];
                    decodeText(StringDecoder.decode(""), length, key, out);
                    String message = ((String)out[0]).intern();
                    throw new CryptoException(message, 10902);
                }
            }
        }

        // The result size is 128, the same as the cipher key in initPrimaryKey.
        return CryptoUtil.processBlock(salt, seedBytes, iterations, 128);
    }

    /*
     * 加密，带校验时在密文后附加 HMAC
     * */
    private byte[] verifyAndDecrypt(final byte[] key, byte[] data, final boolean tagged) throws CryptoException {
        // Despite the name, this encrypts. A null or empty key or data throws with code 10312
        // instead of returning null.
        int i = 2 % 2;
        if(!ByteOps.isNullOrEmpty(key) && !ByteOps.isNullOrEmpty(data)) {
            byte[] emptyIv = CipherUtil.emptyBlock();
            byte[] inputData;
            try {
                // Untagged mode encrypts with the whole key. Tagged mode encrypts with the first
                // half and keeps the second half for the HMAC, the same split decryptBlob checks.
                if(!tagged) {
                    inputData = CipherUtil.encrypt(key, 0, key.length, data, emptyIv);
                } else {
                    int i1 = counterB + 121;
                    counterA = i1 % 128;
                    int i2 = i1 % 2;
                    inputData = CipherUtil.encrypt(key, 0, key.length / 2, data, emptyIv);
                }
            } finally {
                ByteOps.clearBytes(emptyIv);
            }

            int base = counterA;
            int i1 = base + 15;
            counterB = i1 % 128;
            if(i1 % 2 != 0){
                int length = inputData.length;
                throw null;
            }
            // Empty ciphertext gives null, so callers see no output and no tag.
            if(inputData.length > 0) {
                if(tagged){
                    base += 13;
                    counterB = base % 128;
                    byte[] temp;
                    if(base % 2 != 0){
                        byte[] inputData2 = CryptoUtil.hmac(key, key.length - 3, key.length >>> 5, inputData);
                        temp = new byte[inputData.length >>> inputData2.length];
                        System.arraycopy(inputData, 0, temp, 1, inputData.length);
                        System.arraycopy(inputData2, 0, temp, inputData.length, inputData2.length);
                        ByteOps.clearBytes(inputData2);
                    }else{
                        // With a 32-byte key, the HMAC uses bytes 16..31, and the output is the
                        // ciphertext followed by the tag.
                        byte[] inputData2 = CryptoUtil.hmac(key, key.length / 2, key.length / 2, inputData);
                        temp = new byte[inputData.length + inputData2.length];
                        System.arraycopy(inputData, 0, temp, 0, inputData.length);
                        System.arraycopy(inputData2, 0, temp, inputData.length, inputData2.length);
                        ByteOps.clearBytes(inputData2);
                    }
                    inputData = temp;
                }
                return inputData;
            }
            return null;
        }
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length = 46 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        byte keyByte = (byte)((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 36);
        Object[] out = new Object[1];
        decodeText(StringDecoder.decode(""), length, keyByte, out);
        String message = ((String)out[0]).intern();
        throw new CryptoException(message, 10312);
    }

    /**
     * Loads the values the decoders read. Only the static initializer calls it, and before any
     * decoder runs.
     */
    static void initStatics() {
        keyChars = new char[]{};
        keyChar = '\ua2a8';
        keyLong = -3328799953980186207L;
    }

    /**
     * Plain wrapper; initPrimaryKey runs on every call, and nothing here remembers an earlier run.
     */
    private void initPrimaryKeyOnce(byte[] seed, DeviceIdSource source) throws CryptoException {
        int i = 2 % 2;
        int i1 = counterA + 29;
        counterB = i1 % 128;
        if(i1 % 2 != 0){
            initPrimaryKey(seed, source);
            int i2 = 55 / 0;
        }else{
            initPrimaryKey(seed, source);
        }
    }

    /**
     * Plain wrapper around initMacKey; each call derives a new MAC key and a new random mask.
     */
    private void initMacKeyOnce(byte[] seed, byte[] extra) throws CryptoException {
        int i = 2 % 2;
        int i1 = counterB + 67;
        counterA = i1 % 128;
        if(i1 % 2 == 0){
            initMacKey(seed, extra);
            int i2 = 10 / 0;
        }else{
            initMacKey(seed, extra);
        }
    }

    /**
     * Returns a new array holding the plain MAC key, leaving the masked field untouched. macKey
     * must be set: after wipeKeys it is null and source.length throws NullPointerException.
     */
    private byte[] copyCachedKey() {
        int i = 2 % 2;
        byte[] source = macKey;
        byte[] temp = new byte[source.length];
        System.arraycopy(source, 0, temp, 0, source.length);
        byte[] mask = macIv;
        // When macIv is null no mask is applied, so the copy is returned exactly as stored.
        if(mask != null) {
            int i1 = counterA + 87;
            counterB = i1 % 128;
            int i2 = i1 % 2;
            temp = ByteOps.xorBytes(temp, mask);
            int i3 = counterA + 49;
            counterB = i3 % 128;
            int i4 = i3 % 2;
        }

        return temp;
    }

    /**
     * Decrypts one layer under a copy of the MAC key. tagged selects the HMAC-checked form. The
     * copy is cleared in finally whatever decryptBlob does.
     */
    private byte[] decryptKeyEntry(byte[] data, boolean tagged) throws CryptoException {
        int i = 2 % 2;
        int i1 = counterB + 119;
        counterA = i1 % 128;
        if(i1 % 2 == 0){
            byte[] keyBytes = getKeyCopy();
            byte[] result;
            try {
                result = decryptBlob(keyBytes, data, tagged);
            } finally {
                ByteOps.clearBytes(keyBytes);
            }
            int i2 = 89 / 0;
            return result;
        }
        byte[] keyBytes = getKeyCopy();
        byte[] result;
        try {
            result = decryptBlob(keyBytes, data, tagged);
        } finally {
            ByteOps.clearBytes(keyBytes);
        }
        return result;
    }

    /*
     * 解密入口
     * */
    byte[] decryptBytes(byte[] inp) throws CryptoException {
        // Expects the output of encryptBytes: a 16-byte IV prefix and an HMAC-tagged innermost
        // layer. Needs all three keys from saveEntry.
        int i = 2 % 2;
        int i1 = counterA + 89;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        byte[] result = decryptEnvelopeInner(inp, true, true);
        int i3 = counterB + 61;
        counterA = i3 % 128;
        if(i3 % 2 == 0){
            throw null;
        }
        return result;
    }

    /**
     * Both sealing flags take the same value, chosen by counter parity, so the output is either
     * the compact tagged form or the plain untagged form.
     */
    byte[] decryptData(byte[] data) throws CryptoException {
        int i = 2 % 2;
        int i1 = counterA + 47;
        counterB = i1 % 128;
        boolean secret;
        if(i1 % 2 != 0){
            secret = true;
        }else{
            secret = false;
        }
        byte[] result = decryptPayloadFlags(data, secret, secret);
        int i2 = counterA + 105;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    /*
     * 清除密钥并删除存储文件
     * */
    void writeKeyEntry(String fileName) throws CryptoException {
        // fileName is not read. Only the store created in the constructor is deleted. Failure to
        // delete ends in CryptoException with code 10608.
        int i = 2 % 2;
        int i1 = counterA + 35;
        counterB = i1 % 128;
        if(i1 % 2 == 0){
            wipeKeys();
            try {
                store.deleteFile();
                return;
            } catch (Exception e) {
                // 删除失败，下面抛出异常
            }
        }else{
            wipeKeys();
            try {
                store.deleteFile();
                ((Object) null).hashCode();
            } catch (Exception e) {
                // 下面抛出异常
            }
        }
        long nanos = SystemClock.elapsedRealtimeNanos();
        int length = 80 - (nanos < 0L ? -1 : (nanos == 0L ? 0 : 1));
        byte key = (byte)(126 - View.getDefaultSize(0, 0));
        Object[] out = new Object[1];
        decodeText(StringDecoder.decode(""), length, key, out);
        String message = ((String)out[0]).intern();
        throw new CryptoException(message, 10608);
    }

    /**
     * Full setup. The host check must return false, or CryptoException is thrown. loadPrimaryEntry
     * has to run first because it sets saltBytes, which all three init steps read.
     */
    void saveEntry(String fileName, SessionFactory factory) throws CryptoException {
        int i = 2 % 2;
        int i1 = counterA + 43;
        counterB = i1 % 128;
        if(i1 % 2 != 0){
            HostCheck.checkHost();
            ((Object) null).hashCode();
            throw null;
        }
        if(!HostCheck.checkHost()) {
            byte[] entry = this.loadPrimaryEntry(fileName, factory);

            try {
                // The session bytes are the MAC key's seed, and defaultKeyA is its extra input.
                this.initMacKeyOnce(entry, defaultKeyA);
                byte[] deviceSeed = defaultKeyB;
                SecureConfig config = (SecureConfig)factory;
                int code = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 38917;
                Object[] out = new Object[1];
                decodeKeyed("", code, out);
                // The device source is looked up in the config under a name built by decodeKeyed.
                // When the lookup gives null, initPrimaryKey falls back to DeviceIdProvider.
                this.initPrimaryKeyOnce(deviceSeed, (DeviceIdSource)config.getValue(((String)out[0]).intern()));
                byte[] packageSeed = defaultKeyC;
                SecureConfig config2 = (SecureConfig)factory;
                int length = Color.argb(0, 0, 0, 0) + 39;
                byte key = (byte)(72 - ExpandableListView.getPackedPositionType(0L));
                Object[] out2 = new Object[1];
                decodeText("", length, key, out2);
                // The package source is looked up the same way, under a name from decodeText. The
                // finally clears the session bytes even if one of these steps throws.
                this.storeKeyRecord(packageSeed, (ByteSource)config2.getValue(((String)out2[0]).intern()));
            } finally {
                ByteOps.clearBytes(entry);
            }

            int i2 = counterB + 47;
            counterA = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        float minVolume = AudioTrack.getMinVolume();
        int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 26;
        byte key = (byte)(AndroidCharacter.getMirror('0') - 25);
        Object[] out = new Object[1];
        decodeText(StringDecoder.decode(""), length, key, out);
        String message = ((String)out[0]).intern();
        throw new CryptoException(message);
    }

    /**
     * Partial setup: only the MAC key is derived. That is enough for decryptRaw, decryptTagged,
     * decryptChecked and decryptPlain, but not for the envelope methods.
     */
    void saveKeyEntry(String fileName, SessionFactory factory) throws CryptoException {
        int i = 2 % 2;
        int i1 = counterA + 45;
        counterB = i1 % 128;
        if(i1 % 2 != 0){
            HostCheck.checkHost();
            throw null;
        }
        if(!HostCheck.checkHost()) {
            byte[] entry = this.loadPrimaryEntry(fileName, factory);

            try {
                this.initMacKeyOnce(entry, defaultKeyA);
            } finally {
                ByteOps.clearBytes(entry);
            }

            int i2 = counterB + 17;
            counterA = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length = 26 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        byte key = (byte)(23 - View.resolveSizeAndState(0, 0, 0));
        Object[] out = new Object[1];
        decodeText(StringDecoder.decode(""), length, key, out);
        String message = ((String)out[0]).intern();
        throw new CryptoException(message);
    }

    /**
     * Opens a single untagged layer under the MAC key, as produced by verifyAndDecrypt in untagged
     * mode.
     */
    byte[] decryptRaw(byte[] inp) throws CryptoException {
        int i = 2 % 2;
        int i1 = counterB + 107;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        byte[] result = decryptKeyEntry(inp, false);
        int i3 = counterA + 61;
        counterB = i3 % 128;
        if(i3 % 2 != 0){
            throw null;
        }
        return result;
    }

    /**
     * Overwrites the key material and drops the references. Any key getter called afterwards
     * throws until saveEntry or saveKeyEntry runs again.
     */
    void wipeKeys() {
        int i = 2 % 2;
        int i1 = counterA + 79;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        ByteOps.wipeBytes(sealedKey, macKey, sealedKey, saltBytes, primaryKey, primaryIv, macIv);
        sealedKey = null;
        macKey = null;
        primaryKey = null;
        primaryIv = null;
        macIv = null;
        int i3 = counterB + 63;
        counterA = i3 % 128;
        if(i3 % 2 == 0){
            int i4 = 12 / 0;
        }
    }

    /**
     * Encrypts under the MAC key. Counter parity decides whether an HMAC tag is appended.
     */
    byte[] decryptChecked(byte[] data) throws CryptoException {
        int i = 2 % 2;
        int i1 = counterB + 71;
        counterA = i1 % 128;
        byte[] result = decryptWithKey(data, i1 % 2 == 0);
        int i2 = counterB + 37;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    /**
     * Public access to a plain copy of the MAC key. The caller owns the array and should clear it,
     * as the internal callers do.
     */
    byte[] getKeyCopy() {
        int i = 2 % 2;
        int i1 = counterB + 89;
        counterA = i1 % 128;
        if(i1 % 2 == 0){
            this.copyCachedKey();
            throw null;
        }

        byte[] tempKey = copyCachedKey();
        int i2 = counterB + 25;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return tempKey;
    }


    /**
     * Always takes the tagged path: the MAC key's first half encrypts and its second half signs.
     */
    byte[] decryptPlain(byte[] dataStart) throws CryptoException {
        int i = 2 % 2;
        int i1 = counterA + 29;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        return decryptWithKey(dataStart, true);
    }

    /**
     * Counterpart of decryptData's untagged form: no IV prefix and no innermost HMAC.
     */
    byte[] decryptSimple(byte[] dataStart) throws CryptoException {
        int i = 2 % 2;
        int i1 = counterA + 5;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        byte[] result = decryptEnvelopeInner(dataStart, false, false);
        int i3 = counterB + 47;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    /**
     * Despite the name, this seals: it produces the compact form, with a random IV in front and an
     * HMAC-tagged innermost layer, which decryptBytes opens.
     */
    byte[] encryptBytes(byte[] data) throws CryptoException {
        int i = 2 % 2;
        int i1 = counterB + 57;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        byte[] result = decryptPayloadFlags(data, true, true);
        int i3 = counterB + 55;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    /**
     * Opens a single tagged layer under the MAC key. A wrong HMAC, or input shorter than 32 bytes,
     * returns null.
     */
    byte[] decryptTagged(byte[] data) throws CryptoException {
        int i = 2 % 2;
        int i1 = counterA + 115;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        byte[] result = decryptKeyEntry(data, true);
        int i3 = counterA + 121;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }
}
