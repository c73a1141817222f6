/*
 * Produces the SDK_VERSION string at class load by running a fixed table of six encrypted ints
 * through a block decryption keyed by keyWords. The static initialiser must call initKeyWords
 * before decrypt, because decrypt reads the static key array. The class cannot be instantiated,
 * and it also exposes a DEBUG constant.
 */
package com.welrotec.mfs.mwsdk.mobilegateway;

import android.text.TextUtils;

import app.strings.StringDecoder;

import util.chars.SBox;

public final class SDKEnv {
    public static final String SDK_VERSION;
    private static int cycleCounter;
    private static int cycleSeed;
    private static int[] keyWords;
    private static int chainCounter;
    private static int chainSeed;

    static {
        int noise0 = 1;
        cycleSeed = noise0;
        int noise1 = 1;
        chainSeed = noise1;
        // Has to run before decrypt below, which reads keyWords.
        initKeyWords();
        int[] words = {2082474336, 893605581, -1854184827, 406383696, -1218248365, -1547163350};
        String decoded = StringDecoder.decode("GCAb");
        // Only the first length characters of the decrypted buffer are kept. Six words make three
        // blocks and a twelve-character buffer, so length must stay between 0 and 12 or the String
        // constructor throws.
        int length = 11 - TextUtils.indexOf(decoded, decoded, 0, 0);
        Object[] outParam = new Object[1];
        decrypt(words, length, outParam);
        // Interning lets this value be compared by reference with other equal interned strings.
        SDK_VERSION = ((String) outParam[0]).intern();
        int next = chainCounter + 77;
        chainSeed = next % 128;
        int mod = next % 2;
    }

    private SDKEnv() {
    }

    /**
     * Sets keyWords to eighteen words, the count decrypt needs: sixteen round words plus two final
     * words.
     */
    static void initKeyWords() {
        keyWords = new int[]{0, 0, 0, 0, 0, 0, 0, 0,
                             0, 0, 0, 0, 0, 0, 0, 0,
                             0, 0};
    }

    /**
     * Decrypts encrypted two ints at a time with a 16-round Feistel network and stores the first
     * length characters in result[0]. encrypted must have an even length, since each block reads
     * index middle + 1.
     */
    private static void decrypt(int[] encrypted, int length, Object[] result) {
        int evenCheck = 2 % 2;
        SBox sBox = new SBox();
        char[] charBuffer = new char[4];
        char[] resultBuffer = new char[encrypted.length * 2];
        int[] keyArray = keyWords;
        if (keyArray != null) {
            int arrayLength = keyArray.length;
            int[] localCopy1 = new int[arrayLength];
            int next1 = cycleSeed + 83;
            cycleCounter = next1 % 128;
            int mod = next1 % 2;
            for (int j = 0; j < arrayLength; j++) {
                // Casting the long mask to int keeps only its low 32 bits, so each key word is
                // XORed with 0xA1065688.
                localCopy1[j] = (int) (keyArray[j] ^ 0xF370EE40A1065688L);
            }
            keyArray = localCopy1;
        }
        // The first masked copy only sets this array's size; its contents come from the second
        // masked copy.
        int[] processedKey = new int[keyArray.length];
        int[] sourceKey = keyWords;
        if (sourceKey != null) {
            int sourceLength = sourceKey.length;
            int[] localCopy2 = new int[sourceLength];
            for (int j = 0; j < sourceLength; j++) {
                localCopy2[j] = (int) (sourceKey[j] ^ 0xF370EE40A1065688L);
            }
            sourceKey = localCopy2;
        }
        System.arraycopy(sourceKey, 0, processedKey, 0, processedKey.length);
        sBox.middle = 0;
        while (sBox.middle < encrypted.length) {
            charBuffer[0] = (char) (encrypted[sBox.middle] >> 16);
            charBuffer[1] = (char) encrypted[sBox.middle];
            charBuffer[2] = (char) (encrypted[sBox.middle + 1] >> 16);
            charBuffer[3] = (char) encrypted[sBox.middle + 1];
            // Rebuilding each int from its unsigned 16-bit halves gives back the original value,
            // so left and right are simply the block's two words.
            sBox.left = (charBuffer[0] << 16) + charBuffer[1];
            sBox.right = (charBuffer[2] << 16) + charBuffer[3];
            SBox.reverse(processedKey);
            for (int round = 0; round < 16; round++) {
                int next2 = cycleCounter + 13;
                cycleSeed = next2 % 128;
                int mod2 = next2 % 2;
                sBox.left ^= processedKey[round];
                // Each round mixes one key word into the left half, feeds the left half through
                // SBox.substitute into the right half, then swaps the halves.
                sBox.right ^= SBox.substitute(sBox.left);
                int temp = sBox.left;
                sBox.left = sBox.right;
                sBox.right = temp;
            }
            // These three XORs swap left and right back, undoing the last round's swap before the
            // two final key words are applied.
            sBox.left ^= sBox.right;
            sBox.right ^= sBox.left;
            sBox.left ^= sBox.right;
            sBox.right ^= processedKey[16];
            sBox.left ^= processedKey[17];
            int leftVal = sBox.left;
            int rightVal = sBox.right;
            charBuffer[0] = (char) (leftVal >>> 16);
            charBuffer[1] = (char) leftVal;
            charBuffer[2] = (char) (rightVal >>> 16);
            charBuffer[3] = (char) rightVal;
            SBox.reverse(processedKey);
            // Each block fills four chars, two per input int, starting at twice the int index.
            resultBuffer[sBox.middle * 2] = charBuffer[0];
            resultBuffer[(sBox.middle * 2) + 1] = charBuffer[1];
            resultBuffer[(sBox.middle * 2) + 2] = charBuffer[2];
            resultBuffer[(sBox.middle * 2) + 3] = charBuffer[3];
            sBox.middle += 2;
        }
        result[0] = new String(resultBuffer, 0, length);
    }

    /**
     * A compile-time constant, so its value is inlined into the code that reads it.
     */
    public static final boolean DEBUG = false;
}
