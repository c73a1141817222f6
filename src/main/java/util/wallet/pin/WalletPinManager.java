/*
 * Manages a wallet PIN through AuthSession.channelInstance: creating it, verifying it, changing
 * it, reading its retry counter and writing or reading its lock state. Each public request first
 * checks isPinPresent, then gives the wallet PIN service a code verifier from createCodeVerifier.
 * When the PIN bytes arrive, the verifier's onResult callback branches on the pinOperation chosen
 * last. A change or lock that needs the current PIN first records itself in verifyRequested or
 * lockRequested, asks for verification, and is resumed from onResult once verifyPin has set
 * pinPending. setWalletPinService must run first, because every request uses walletPinService and
 * listener.
 */
package util.wallet.pin;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.dcm.AbstractWalletPinService;
import com.welrotec.mfs.mwsdk.dcm.WalletPinErrorCode;
import com.welrotec.mfs.mwsdk.dcm.WalletPinEventListener;
import com.welrotec.mfs.mwsdk.dcm.exception.WalletPinException;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod;
import com.welrotec.mfs.mwsdk.utils.chcodeverifier.CHCodeVerifier;
import com.welrotec.mfs.mwsdk.utils.chcodeverifier.CHCodeVerifierErrorCode;
import com.welrotec.mfs.mwsdk.utils.chcodeverifier.CHCodeVerifierListener;

import app.strings.StringDecoder;

import util.chars.Counter;
import util.chars.Pair2;
import util.chars.Range;
import util.chars.SBox;
import util.chars.Token;
import util.annotation.MethodAnnotation;
import util.sdk.core.context.AppContextHolder;
import util.sdk.wallet.auth.AuthClient;
import util.bytes.ByteCodec;
import util.codec4.ThrowableWrapper;
import util.init.SdkInitializer;
import util.keystore.ByteCallback;
import util.keystore.KeyVault;
import util.log.SecureLogManager;
import util.card.provision.BootstrapLoader;
import util.h.xy.status.AuthMode;
import util.sdk.wallet.status.AuthSession;
import util.h.xy.status.FeatureKey;
import util.sdk.wallet.verifier.AccessToken;

/**
 * Singleton holder of the PIN workflow state. getInstance creates the one instance. The request
 * methods (requestPinSetup, requestPinChange, requestPinLock) start an operation, and the code
 * verifier's callback finishes it. Results go to the WalletPinEventListener taken from the
 * service: some directly on the calling thread, others through notifyError, which posts them to
 * AppContextHolder. The private static decode helpers build the strings used for log tags and
 * messages, reading the static key tables filled by initDecoderKeys.
 */
public final class WalletPinManager {
    /** Step counters of the string decoders */
    private static int decodeCounter;
    private static int decodeToggle = 1;
    /**
     * Chooses the input form in decodeTable. When true, the bytes of bytesText are decoded, and
     * this branch is checked before the char and code branches.
     */
    private static boolean decodeFromBytes;
    /**
     * Second choice in decodeTable: decode the chars of text. It is only reached when
     * decodeFromBytes is false.
     */
    private static boolean decodeFromChars;
    /**
     * Masked substitution table for decodeTable. Each char is XORed with a 64-bit constant and cut
     * back to a char before any lookup, so the stored values are never used directly.
     */
    private static char[] tableKey;
    /**
     * Masked shift for decodeTable. It is unmasked with the same 64-bit constant as tableKey and
     * subtracted from every looked-up table char.
     */
    private static int tableOffset;
    /**
     * Masked square key grid for decodeGrid. It is unmasked char by char with a different 64-bit
     * constant, then read as size-by-size rows.
     */
    private static char[] gridKey;

    /** The single instance */
    private static WalletPinManager instance;
    /**
     * Masked side length of the grid in gridKey. decodeGrid unmasks it and uses it as the divisor
     * and modulus for row and column arithmetic.
     */
    private static char gridSize;
    /** Control-flow counters */
    private static int branchSeed = 1;
    private static final String className;
    private static int branchState;

    /** Business logic of wallet */
    private AbstractWalletPinService walletPinService;
    /** The PIN operation the code verifier was created for */
    private PinOperationType pinOperation;
    /** event-listener */
    private WalletPinEventListener listener;

    /** The CH code verifier */
    private CHCodeVerifier codeVerifier = null;

    /** True once the current PIN has been verified */
    private boolean pinPending = false;
    /** A PIN change is waiting for verification of the current PIN */
    private boolean verifyRequested = false;
    /** A lock state change is waiting for verification of the current PIN */
    private boolean lockRequested = false;
    /** The lock state to write once the PIN has been verified */
    private boolean lockAfterVerify = false;

    static {
        // Fills the decoder tables before anything else in the class can call decodeTable or
        // decodeGrid. Both decoders read tableKey, tableOffset, gridKey and gridSize without
        // checking whether they have been set.
        initDecoderKeys();
        className = WalletPinManager.class.getName();
        int step = branchSeed + 41;
        branchState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /** Private Constructor */
    private WalletPinManager() {
    }

    // Decodes an encoded string through the substitution table into out[0].
    private static void decodeTable(String text, int offset, int[] codes, String bytesText, Object[] out) {
        // Any throwable from the body, checked or not, is passed on unchanged through sneakyThrow,
        // so the method needs no throws clause.
        try {
            Object fallback = bytesText;
            int zero = 2 % 2;
            int step = decodeCounter + 93;
            decodeToggle = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            // When bytesText is given, its bytes are taken using the charset name that
            // StringDecoder returns. Otherwise bytes is left as the null passed in.
            byte[] bytes = (byte[]) (bytesText != null ? bytesText.getBytes(StringDecoder.decode("")) : fallback);
            Object charsObject;
            if (text != null) {
                int charStep = decodeCounter + 47;
                decodeToggle = charStep % 128;
                if (charStep % 2 == 0) {
                    charsObject = text.toCharArray();
                    int trap = 25 / 0;
                } else {
                    charsObject = text.toCharArray();
                }
                int nextStep = decodeToggle + 33;
                decodeCounter = nextStep % 128;
                int nextParity = nextStep % 2;
            } else {
                charsObject = text;
            }
            char[] textChars = (char[]) charsObject;
            // Range carries the loop index and length shared by all three decoding branches.
            Range range = new Range();
            char[] key = tableKey;
            // Unmasks a fresh copy of the table. tableKey itself keeps its masked values, so every
            // call pays for the unmasking again, and a later call still starts from the masked
            // form.
            if (key != null) {
                int length = key.length;
                char[] unmasked = new char[length];
                for (int k = 0; k < length; k++) {
                    int loopStep = decodeToggle + 73;
                    decodeCounter = loopStep % 128;
                    int loopParity = loopStep % 2;
                    unmasked[k] = (char) (int) (key[k] ^ 0x1d264df622e5c874L);
                }
                key = unmasked;
            }
            // The same constant that unmasks the table also unmasks the offset, giving the amount
            // subtracted from each result char.
            int shift = (int) (0x1d264df622e5c874L ^ tableOffset);
            if (decodeFromBytes) {
                int bytesStep = decodeToggle + 85;
                decodeCounter = bytesStep % 128;
                int bytesParity = bytesStep % 2;
                // initDecoderKeys sets both flags to true, so with those values this byte branch
                // is taken. Callers that pass text as null and codes as null rely on that.
                range.length = bytes.length;
                char[] result = new char[range.length];
                range.index = 0;
                while (range.index < range.length) {
                    int loopStep = decodeToggle + 113;
                    decodeCounter = loopStep % 128;
                    int loopParity = loopStep % 2;
                    // Reads the input back to front: the result char at i comes from the input at
                    // length-1-i. For a 3-byte input, result[0] uses bytes[2] and result[2] uses
                    // bytes[0]. Each byte is sign-extended, added to offset and used as a table
                    // index, so bytes[k]+offset must stay inside the unmasked table.
                    result[range.index] = (char) (key[bytes[range.length - 1 - range.index] + offset] - shift);
                    range.index++;
                }
                String decoded = new String(result);
                int endStep = decodeToggle + 59;
                decodeCounter = endStep % 128;
                if (endStep % 2 != 0) {
                    throw null;
                }
                // The result goes through the out array rather than a return value. Callers pass a
                // fresh Object[1] and cast element 0 to String.
                out[0] = decoded;
                return;
            }
            // Char input is only decoded when the byte flag is false. This branch maps text chars
            // through the table in reverse order like the byte branch.
            if (decodeFromChars) {
                range.length = textChars.length;
                char[] result = new char[range.length];
                range.index = 0;
                while (range.index < range.length) {
                    int loopStep = decodeToggle + 11;
                    decodeCounter = loopStep % 128;
                    int nextIndex;
                    if (loopStep % 2 != 0) {
                        result[range.index] = (char) (key[textChars[range.length - range.index] + offset] / shift);
                        nextIndex = range.index;
                    } else {
                        result[range.index] = (char) (key[textChars[range.length - 1 - range.index] - offset] - shift);
                        nextIndex = range.index + 1;
                    }
                    range.index = nextIndex;
                }
                out[0] = new String(result);
                return;
            }
            // Last choice: the int codes are read in reverse, but here offset is subtracted from
            // each code before the table lookup, not added as in the byte branch.
            range.length = codes.length;
            char[] result = new char[range.length];
            range.index = 0;
            while (range.index < range.length) {
                result[range.index] = (char) (key[codes[range.length - 1 - range.index] - offset] - shift);
                range.index++;
            }
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            // Rethrows without wrapping, so callers see the original exception type, for example
            // an index error from a table lookup.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an encoded string pair by pair through the key grid into out[0].
    private static void decodeGrid(String text, int length, byte delta, Object[] out) {
        Object charsObject = text;
        int zero = 2 % 2;
        int step = decodeCounter + 85;
        decodeToggle = step % 128;
        if (step % 2 == 0) {
            int trap = 14 / 0;
            if (text != null) {
                charsObject = text.toCharArray();
            }
        } else if (text != null) {
            charsObject = text.toCharArray();
        }
        // chars is the encoded text. Nothing checks that it holds at least length chars, and every
        // index below up to length-1 is read from it.
        char[] chars = (char[]) charsObject;
        Token token = new Token();
        // Unmasks a private copy of the grid with the grid's own 64-bit constant. gridKey stays
        // masked.
        char[] key = gridKey;
        if (key != null) {
            int keyStep = decodeToggle + 85;
            decodeCounter = keyStep % 128;
            int keyParity = keyStep % 2;
            int keyLength = key.length;
            char[] unmasked = new char[keyLength];
            for (int k = 0; k < keyLength; k++) {
                unmasked[k] = (char) (int) (key[k] ^ 0xdc3d96e35dfea2aeL);
            }
            key = unmasked;
        }
        // Unmasked grid side. Every encoded char c is read as row c / size and column c % size.
        char size = (char) (int) (0xdc3d96e35dfea2aeL ^ gridSize);
        char[] result = new char[length];
        int pairedLength;
        // An odd length leaves one unpaired char. It is decoded only by subtracting delta, and the
        // pair loop stops before it. For length 5, pairedLength is 4 and result[4] = chars[4] -
        // delta.
        if (length % 2 != 0) {
            pairedLength = length - 1;
            result[pairedLength] = (char) (chars[pairedLength] - delta);
        } else {
            pairedLength = length;
        }
        // Decodes two chars at a time, so token.index moves 0, 2, 4 up to pairedLength.
        if (pairedLength > 1) {
            token.index = 0;
            while (token.index < pairedLength) {
                int loopStep = decodeToggle + 123;
                decodeCounter = loopStep % 128;
                int loopParity = loopStep % 2;
                token.first = chars[token.index];
                token.second = chars[token.index + 1];
                // A pair of equal chars has no grid position to rotate, so both chars are decoded
                // by subtracting delta instead.
                if (token.first == token.second) {
                    result[token.index] = (char) (token.first - delta);
                    result[token.index + 1] = (char) (token.second - delta);
                } else {
                    // Row and column of each char in the size-by-size grid. With size 5, char 7 is
                    // row 1, column 2, and char 12 is row 2, column 2.
                    token.firstRow = token.first / size;
                    token.firstColumn = token.first % size;
                    token.secondRow = token.second / size;
                    token.secondColumn = token.second % size;
                    // Same column: both chars move up one row, wrapping at the top because size-1
                    // is added before the modulus. With size 5, rows 1 and 2 become 0 and 1, so
                    // the example pair maps to grid indices 2 and 7.
                    if (token.firstColumn == token.secondColumn) {
                        token.firstRow = (token.firstRow + size - 1) % size;
                        token.secondRow = (token.secondRow + size - 1) % size;
                        int firstIndex = token.firstRow * size + token.firstColumn;
                        int secondIndex = token.secondRow * size + token.secondColumn;
                        result[token.index] = key[firstIndex];
                        result[token.index + 1] = key[secondIndex];
                    } else if (token.firstRow == token.secondRow) {
                        token.firstColumn = (token.firstColumn + size - 1) % size;
                        token.secondColumn = (token.secondColumn + size - 1) % size;
                        int firstIndex = token.firstRow * size + token.firstColumn;
                        int secondIndex = token.secondRow * size + token.secondColumn;
                        result[token.index] = key[firstIndex];
                        result[token.index + 1] = key[secondIndex];
                    } else {
                        int firstIndex = token.firstRow * size + token.secondColumn;
                        int secondIndex = token.secondRow * size + token.firstColumn;
                        result[token.index] = key[firstIndex];
                        result[token.index + 1] = key[secondIndex];
                    }
                }
                token.index += 2;
            }
        }
        // A final pass XORs every result char, including the unpaired last one, with a fixed
        // 16-bit mask before the string is built.
        int position = 0;
        while (position < length) {
            int loopStep = decodeCounter + 85;
            decodeToggle = loopStep % 128;
            if (loopStep % 2 == 0) {
                result[position] ^= 0x68e8;
                position += 100;
                continue;
            }
            result[position] ^= 0x359a;
            position++;
        }
        out[0] = new String(result);
    }

    /**
     * Sets the static tables and flags read by decodeTable and decodeGrid. The static initializer
     * calls it before any other static setup, and the decoders assume it has already run.
     */
    static void initDecoderKeys() {
        tableKey = new char[]{};
        tableOffset = 585484347;
        decodeFromChars = true;
        decodeFromBytes = true;
        gridKey = new char[]{};
        gridSize = '\ua2a8';
    }

    /**
     * Writes a new PIN through AuthSession.channelInstance, with the key from KeyVault loaded just
     * before the write and cleared just after. It returns false without writing when a
     * verification method other than WALLET_PIN is already set.
     */
    private boolean storePin(byte[] pin) {
        int zero = 2 % 2;
        int step = branchSeed + 81;
        branchState = step % 128;
        int parity = step % 2;
        boolean stored;
        byte[] key;
        // A stored verification method decides whether the write is allowed. Only WALLET_PIN lets
        // it through; any other method leaves stored false.
        if (AuthClient.current.getVerificationMethod() != null) {
            int methodStep = branchState + 51;
            branchSeed = methodStep % 128;
            int methodParity = methodStep % 2;
            stored = false;
            if (methodParity == 0) {
                CHVerificationMethod method = AuthClient.current.getVerificationMethod();
                CHVerificationMethod walletPin = CHVerificationMethod.WALLET_PIN;
                int trap = 48 / 0;
                if (method == walletPin) {
                    key = KeyVault.loadKey();
                    stored = AuthSession.channelInstance.storePin(pin, key);
                    KeyVault.clearKey();
                }
            } else if (AuthClient.current.getVerificationMethod() == CHVerificationMethod.WALLET_PIN) {
                // The key is loaded for this one write and cleared right after it, so no key stays
                // loaded between calls.
                key = KeyVault.loadKey();
                stored = AuthSession.channelInstance.storePin(pin, key);
                KeyVault.clearKey();
            }
        } else {
            key = KeyVault.loadKey();
            stored = AuthSession.channelInstance.storePin(pin, key);
            KeyVault.clearKey();
        }
        int endStep = branchSeed + 67;
        branchState = endStep % 128;
        if (endStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Reports only the channel's own success flag. Callers in onResult choose their success or
        // failure event from it.
        return stored;
    }

    /**
     * Returns the code verifier handed to the wallet PIN service for the given operation. Only the
     * first call builds one; later calls return that same object, which reads the outer
     * pinOperation field when its callback runs.
     */
    private CHCodeVerifier createCodeVerifier(PinOperationType pinOperationType) {
        int zero = 2 % 2;
        // Set before the cache check, so a cached verifier returned below still dispatches its
        // next callback on this latest operation type.
        this.pinOperation = pinOperationType;
        int labelLength = ImageFormat.getBitsPerPixel(0) + 9;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        byte labelDelta = (byte) (74 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        Object[] decodedLabel = new Object[1];
        decodeGrid(StringDecoder.decode(""), labelLength, labelDelta, decodedLabel);
        // Message prefix for errors reported from the callback: a decoded string followed by the
        // operation's string form. It is captured by the anonymous callback, so a reused verifier
        // keeps the label from the call that built it.
        final String label = ((String) decodedLabel[0]).intern() + this.pinOperation;
        // Reuse path: the first verifier built is returned unchanged for every later operation
        // type.
        CHCodeVerifier verifier = codeVerifier;
        if (verifier != null) {
            int cached = branchState;
            int step = cached + 19;
            branchSeed = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            cached += 113;
            branchSeed = cached % 128;
            if (cached % 2 == 0) {
                throw null;
            }
            return verifier;
        }
        // The verifier is an AccessToken wrapping a ByteCallback. Its onResult receives the
        // entered PIN bytes and carries out create, verify or change under the class lock. It is
        // stored in codeVerifier both for reuse and so the VERIFY path can read its
        // CHCodeVerifierListener.
        return codeVerifier = new AccessToken(new ByteCallback() {
            private static int decodeCounter;
            private static int decodeToggle = 1;
            // Masked 16-bit keys for decodeTea in this callback. Each one is XORed with a 64-bit
            // constant and cut back to a char inside every round.
            private static char teaKey1 = '\ub394';
            private static char teaKey3 = '\u862c';
            private static char teaKey0 = '\u4c88';
            private static char teaKey2 = '\u9b3c';
            // Masked key schedule for decodeBlocks. It needs at least 18 entries, since indices 0
            // to 15 are used in the rounds and 16 and 17 at the end.
            private static int[] blockKeys = {};

            // Decodes encoded 32-bit blocks with the block cipher key schedule into out[0].
            private static void decodeBlocks(int[] blocks, int length, Object[] out) {
                int zero = 2 % 2;
                SBox box = new SBox();
                char[] halves = new char[4];
                // Each 32-bit int yields two 16-bit chars, so the result has twice as many chars
                // as blocks has ints, before it is cut to length.
                char[] result = new char[blocks.length * 2];
                int[] keys = blockKeys;
                if (keys != null) {
                    int step = decodeCounter + 17;
                    decodeToggle = step % 128;
                    int keyLength;
                    int[] unmasked;
                    if (step % 2 == 0) {
                        keyLength = keys.length;
                        unmasked = new int[keyLength];
                    } else {
                        keyLength = keys.length;
                        unmasked = new int[keyLength];
                    }
                    for (int k = 0; k < keyLength; k++) {
                        unmasked[k] = (int) (keys[k] ^ 0xf370ee40a1065688L);
                    }
                    keys = unmasked;
                }
                // The schedule length comes from the unmasked copy in keys, and the schedule
                // itself is filled from a second unmasked copy of blockKeys.
                int keyCount = keys.length;
                int[] schedule = new int[keyCount];
                int[] source = blockKeys;
                if (source != null) {
                    int step = decodeCounter + 11;
                    decodeToggle = step % 128;
                    int sourceLength;
                    int[] unmasked;
                    if (step % 2 == 0) {
                        sourceLength = source.length;
                        unmasked = new int[sourceLength];
                    } else {
                        sourceLength = source.length;
                        unmasked = new int[sourceLength];
                    }
                    for (int k = 0; k < sourceLength; k++) {
                        unmasked[k] = (int) (source[k] ^ 0xf370ee40a1065688L);
                    }
                    int endStep = decodeCounter + 87;
                    decodeToggle = endStep % 128;
                    int endParity = endStep % 2;
                    source = unmasked;
                }
                System.arraycopy(source, 0, schedule, 0, keyCount);
                box.index = 0;
                while (box.index < blocks.length) {
                    // Splits the block pair into four 16-bit halves and joins them back into left
                    // and right 32-bit words.
                    halves[0] = (char) (blocks[box.index] >> 16);
                    halves[1] = (char) blocks[box.index];
                    halves[2] = (char) (blocks[box.index + 1] >> 16);
                    halves[3] = (char) blocks[box.index + 1];
                    box.left = (halves[0] << 16) + halves[1];
                    box.right = (halves[2] << 16) + halves[3];
                    // The schedule is passed through SBox.reverse before the rounds and again
                    // after them, so each block starts from whatever state that pair of calls
                    // leaves.
                    SBox.reverse(schedule);
                    // Each round XORs left with the next schedule word, mixes it through
                    // SBox.feistel into right, then swaps the two words.
                    for (int round = 0; round < 16; round++) {
                        box.left ^= schedule[round];
                        box.right = SBox.feistel(box.left) ^ box.right;
                        int swap = box.left;
                        box.left = box.right;
                        box.right = swap;
                    }
                    // Undoes the swap made by the last round, then XORs both words with the two
                    // final schedule words, right with index 16 and left with index 17.
                    int swap = box.left;
                    box.left = box.right;
                    box.right = swap;
                    box.right ^= schedule[16];
                    box.left ^= schedule[17];
                    int left = box.left;
                    int right = box.right;
                    halves[0] = (char) (box.left >>> 16);
                    halves[1] = (char) box.left;
                    halves[2] = (char) (box.right >>> 16);
                    halves[3] = (char) box.right;
                    SBox.reverse(schedule);
                    result[box.index * 2] = halves[0];
                    result[box.index * 2 + 1] = halves[1];
                    result[box.index * 2 + 2] = halves[2];
                    result[box.index * 2 + 3] = halves[3];
                    box.index += 2;
                }
                // Cuts the decoded chars to the requested length, so padding chars from the last
                // block are dropped. length must not exceed twice the block count.
                out[0] = new String(result, 0, length);
            }

            // Decodes an encoded string in two-char blocks into out[0].
            private static void decodeTea(String text, int length, Object[] out) {
                int zero = 2 % 2;
                int toggle = decodeToggle;
                int step = toggle + 75;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                Object charsObject;
                if (text != null) {
                    toggle += 37;
                    decodeCounter = toggle % 128;
                    if (toggle % 2 != 0) {
                        text.toCharArray();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    charsObject = text.toCharArray();
                } else {
                    charsObject = text;
                }
                char[] chars = (char[]) charsObject;
                Counter counter = new Counter();
                char[] result = new char[chars.length];
                counter.index = 0;
                char[] pair = new char[2];
                while (counter.index < chars.length) {
                    pair[0] = chars[counter.index];
                    pair[1] = chars[counter.index + 1];
                    // The round sum starts at a fixed value and drops by a fixed step each round,
                    // and both words are recovered by subtraction, so the sum sequence and key
                    // order must match the ones used when the text was encoded.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        char high = pair[1];
                        char low = pair[0];
                        // Recovers the second char of the pair first, from the first char, the sum
                        // and the first two keys. The first char is then recovered from the
                        // updated second char and the last two keys.
                        char updated = (char) (high - (low + sum ^ (low << 4) + (char) (int) (teaKey0 ^ 0xbb8c6dbe1fb6b16aL)
                                ^ (low >>> 5) + (char) (int) (teaKey1 ^ 0xbb8c6dbe1fb6b16aL)));
                        pair[1] = updated;
                        int mixed = updated + sum ^ (updated << 4) + (char) (int) (teaKey2 ^ 0xbb8c6dbe1fb6b16aL);
                        pair[0] = (char) (low - ((updated >>> 5) + (char) (int) (teaKey3 ^ 0xbb8c6dbe1fb6b16aL) ^ mixed));
                        sum -= 40503;
                    }
                    result[counter.index] = pair[0];
                    result[counter.index + 1] = pair[1];
                    counter.index += 2;
                }
                // Only the first length decoded chars are kept, so a padding char from an
                // odd-length source is dropped here.
                out[0] = new String(result, 0, length);
            }

            @Override
            public void onResult(byte[] pin) {
                int[] tagBlocks = {634869763, -375285421};
                int tagLength = KeyEvent.getDeadChar(0, 0) + 4;
                Object[] decodedTag = new Object[1];
                decodeBlocks(tagBlocks, tagLength, decodedTag);
                // Log tag used for every debug message in this callback.
                String tag = ((String) decodedTag[0]).intern();
                // Runs on the class monitor, the same one getInstance locks, so PIN results are
                // handled one at a time. The requestPinChange and requestPinLock calls made below
                // run while this lock is held.
                synchronized (WalletPinManager.class) {
                    //Check pin length
                    if (pin.length <= 32 && pin.length >= 4) {
                        // The key is XORed with the PIN bytes so the CREATE and CHANGE branches
                        // can check which characters were entered.
                        byte[] key = KeyVault.loadKey();
                        // Branches on the operation stored by the latest createCodeVerifier call,
                        // not on the one the verifier was first built for.
                        switch (pinOperation) {
                            case CREATE: {
                                byte[] decodedPin = new byte[pin.length];
                                int length = pin.length;
                                int source = 0;
                                int target = 0;
                                while (source < length) {
                                    // The key repeats across the PIN: with a 16-byte key, PIN byte
                                    // 17 is XORed with key[1]. Because target and source advance
                                    // together, target is also the PIN index.
                                    byte value = (byte) (pin[source] ^ key[target % key.length]);
                                    decodedPin[target] = value;
                                    //Only digits and ASCII letters are allowed
                                    if (value >= 48 && (value <= 57 || value >= 65) && (value <= 90 || value >= 97) && value <= 122) {
                                        target++;
                                        source++;
                                        continue;
                                    }
                                    // The first character outside the allowed ranges ends the
                                    // check. For example, 58 fails because it lies between 57 and
                                    // 65, and a byte of 0x80 or above is negative as a signed byte
                                    // and fails the first test. The error is posted through
                                    // notifyError and pinPending is cleared.
                                    WalletPinErrorCode code = WalletPinErrorCode.PIN_CONDITION_NOT_SATISFIED;
                                    int messageLength = 69 - (ViewConfiguration.getTouchSlop() >> 8);
                                    Object[] decodedMessage = new Object[1];
                                    decodeTea("", messageLength, decodedMessage);
                                    notifyError(code, label + ((String) decodedMessage[0]).intern());
                                    pinPending = false;
                                    return;
                                }
                                // storePin gets the PIN bytes as delivered. decodedPin is used
                                // only for the character check above.
                                if (storePin(pin)) {
                                    try {
                                        // After a successful first store, the SDK is initialised
                                        // again and WALLET_PIN is made the verification method.
                                        // From then on, storePin only writes while that method
                                        // stays set.
                                        SdkInitializer.instance.init(false);
                                        AuthClient.current.setVerificationMethod(CHVerificationMethod.WALLET_PIN);
                                    } catch (InternalComponentException e) {
                                        listener.onError(WalletPinErrorCode.PIN_SET_FAILED, e.getLocalizedMessage());
                                    }
                                    int messageLength = Color.rgb(0, 0, 0) + 16777228;
                                    Object[] decodedMessage = new Object[1];
                                    decodeTea("", messageLength, decodedMessage);
                                    SecureLogManager.debug(tag, ((String) decodedMessage[0]).intern());
                                    // Success is reported directly on this thread, still inside
                                    // the synchronized block.
                                    listener.onPinSet();
                                    break;
                                }
                                // Store failure: logs, then reports PIN_SET_FAILED straight to the
                                // listener, with the label prefix and a decoded reason.
                                int[] failBlocks = {};
                                int failLength = 13 - TextUtils.getOffsetAfter("", 0);
                                Object[] decodedFail = new Object[1];
                                decodeBlocks(failBlocks, failLength, decodedFail);
                                SecureLogManager.debug(tag, ((String) decodedFail[0]).intern());
                                WalletPinEventListener eventListener = listener;
                                WalletPinErrorCode code = WalletPinErrorCode.PIN_SET_FAILED;
                                int[] reasonBlocks = {-2065686368, -1067836089, 1366971206, 2041261597};
                                int reasonLength = 5 - TextUtils.lastIndexOf("", '0', 0, 0);
                                Object[] decodedReason = new Object[1];
                                decodeBlocks(reasonBlocks, reasonLength, decodedReason);
                                eventListener.onError(code, label + ((String) decodedReason[0]).intern());
                                break;
                            }
                            case VERIFY: {
                                // One-byte buffer that verifyPin fills with the channel's retry
                                // byte when the check fails.
                                byte[] retries = new byte[1];
                                // verifyPin clears pinPending, checks the PIN against the stored
                                // one, and on a match sets pinPending, which the resume step below
                                // relies on.
                                if (WalletPinManager.this.verifyPin(pin, retries)) {
                                    int[] verifiedBlocks = {};
                                    int verifiedLength = 12 - TextUtils.getTrimmedLength("");
                                    Object[] decodedVerified = new Object[1];
                                    decodeBlocks(verifiedBlocks, verifiedLength, decodedVerified);
                                    SecureLogManager.debug(tag, ((String) decodedVerified[0]).intern());
                                    listener.onPinVerified();

                                    //Resume the operation that waited for verification of the current PIN
                                    if (pinPending) {
                                        // A pending change takes priority over a pending lock.
                                        // requestPinChange now sees pinPending set and asks the
                                        // service for the new PIN with a CHANGE verifier, which is
                                        // this same verifier with pinOperation switched to CHANGE.
                                        if (verifyRequested) {
                                            WalletPinManager.this.requestPinChange();
                                            break;
                                        }
                                        if (lockRequested) {
                                            WalletPinManager manager = WalletPinManager.this;
                                            // Resumes the lock request with the state saved before
                                            // verification. With pinPending set, requestPinLock
                                            // goes straight to writeLockState, which clears
                                            // pinPending again.
                                            manager.requestPinLock(manager.lockAfterVerify);
                                        }
                                    }
                                    break;
                                }
                                byte retry = retries[0];
                                // The wrong-PIN and max-retry reports go to the
                                // CHCodeVerifierListener held by the AccessToken. When it has
                                // none, a failed check reports nothing further.
                                CHCodeVerifierListener verifierListener = ((AccessToken) codeVerifier).getListener();
                                if (verifierListener != null) {
                                    // The retry state is read again from the channel. Its first
                                    // byte is a status flag and its second is the remaining count.
                                    byte[] retryState = AuthSession.channelInstance.get(AuthMode.RETRIES);
                                    // Byte keeps the sign, so a stored 0xFF reads as -1 and takes
                                    // the max-retry path below.
                                    Byte remaining = new Byte(retryState[1]);
                                    // A zero status byte means the counter could not be read. It
                                    // is reported as PIN_VERIFY_INTERNAL_ERROR through notifyError
                                    // instead of as a wrong PIN.
                                    if (retryState[0] == 0) {
                                        WalletPinErrorCode code = WalletPinErrorCode.PIN_VERIFY_INTERNAL_ERROR;
                                        int[] errorBlocks = {};
                                        int errorLength = 30 - TextUtils.indexOf("", "", 0);
                                        Object[] decodedError = new Object[1];
                                        decodeBlocks(errorBlocks, errorLength, decodedError);
                                        notifyError(code, label + ((String) decodedError[0]).intern());
                                        break;
                                    }
                                    // No retries left: BootstrapLoader.start(true) is called, and
                                    // whether it succeeds or fails, maxRetryReached is then posted
                                    // to the verifier listener.
                                    if (remaining.intValue() <= 0) {
                                        try {
                                            BootstrapLoader.start(true);
                                        } catch (InternalComponentException e) {
                                            // a failed reset does not stop the max retry notification
                                        }
                                        // The listener is called from a posted Runnable rather
                                        // than on this thread, so it runs after onResult has
                                        // released the class lock.
                                        AppContextHolder.getInstance().post(new Runnable() {
                                            private static int decodeCounter;
                                            private static int decodeToggle = 1;
                                            private static int runState;
                                            // Masks for this Runnable's stream decoder.
                                            // streamMask, streamSeed and streamChar are each XORed
                                            // with the same 64-bit constant before they are folded
                                            // into every output char.
                                            private static long streamMask = 7325909611759656108L;
                                            private static char streamChar = '\u6d5c';
                                            private static int runSeed = 1;
                                            private static int streamSeed = 1099816108;

                                            // Decodes an encoded string with a seeded char stream into out[0].
                                            private static void decodeStream(String seed, String mixer, char xorChar, int addend,
                                                    String text, Object[] out) {
                                                int zero = 2 % 2;
                                                int counter = decodeCounter;
                                                int step = counter + 121;
                                                decodeToggle = step % 128;
                                                int parity = step % 2;
                                                Object textObject;
                                                if (text != null) {
                                                    counter += 105;
                                                    decodeToggle = counter % 128;
                                                    if (counter % 2 == 0) {
                                                        text.toCharArray();
                                                        ((Object) null).hashCode();
                                                        throw null;
                                                    }
                                                    textObject = text.toCharArray();
                                                } else {
                                                    textObject = text;
                                                }
                                                char[] textChars = (char[]) textObject;
                                                char[] mixerChars = (char[]) (mixer != null ? mixer.toCharArray() : mixer);
                                                char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
                                                Pair2 state = new Pair2();
                                                int seedLength = seedChars.length;
                                                char[] seedCopy = new char[seedLength];
                                                int mixerLength = mixerChars.length;
                                                char[] mixerCopy = new char[mixerLength];
                                                System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
                                                System.arraycopy(mixerChars, 0, mixerCopy, 0, mixerLength);
                                                seedCopy[0] ^= xorChar;
                                                mixerCopy[2] += (char) addend;
                                                int textLength = textChars.length;
                                                char[] result = new char[textLength];
                                                state.index = 0;
                                                int loopStep = decodeCounter + 1;
                                                decodeToggle = loopStep % 128;
                                                while (true) {
                                                    int loopParity = loopStep % 2;
                                                    if (state.index >= textLength) {
                                                        break;
                                                    }
                                                    // The four seed and mixer slots are used in
                                                    // rotation. Step i reads seed[i % 4] and mixer[(i+2)
                                                    // % 4], and writes slot (i+3) % 4.
                                                    int mixIndex = (state.index + 2) % 4;
                                                    int slot = (state.index + 3) % 4;
                                                    // Multiply-with-carry step: the remainder becomes
                                                    // the new seed value and the quotient the new mixer
                                                    // carry. With seed 3 and mixer 5: 3*32718+5 = 98159,
                                                    // remainder 32624 and carry 1. With seed 2: 65441
                                                    // stays below 65535, so the carry is 0.
                                                    state.value = (char) ((seedCopy[state.index % 4] * 32718 + mixerCopy[mixIndex]) % 65535);
                                                    mixerCopy[slot] = (char) ((seedCopy[slot] * 32718 + mixerCopy[mixIndex]) / 65535);
                                                    seedCopy[slot] = state.value;
                                                    int position = state.index;
                                                    char current = textChars[state.index];
                                                    // The new seed value is XORed with the text char and
                                                    // the three unmasked masks. The long mask is cut to
                                                    // its low 16 bits when the result becomes a char.
                                                    result[position] = (char) (int) (seedCopy[slot] ^ current
                                                            ^ (streamMask ^ 0x65aadbfa418ddcacL)
                                                            ^ (int) (streamSeed ^ 0x65aadbfa418ddcacL)
                                                            ^ (char) (int) (streamChar ^ 0x65aadbfa418ddcacL));
                                                    state.index++;
                                                    loopStep = decodeToggle + 21;
                                                    decodeCounter = loopStep % 128;
                                                }
                                                String decoded = new String(result);
                                                int endStep = decodeCounter + 79;
                                                decodeToggle = endStep % 128;
                                                if (endStep % 2 == 0) {
                                                    ((Object) null).hashCode();
                                                    throw null;
                                                }
                                                out[0] = decoded;
                                            }

                                            @Override
                                            public void run() {
                                                try {
                                                    String empty = StringDecoder.decode("");
                                                    int zero = 2 % 2;
                                                    int step = runSeed + 89;
                                                    runState = step % 128;
                                                    int parity = step % 2;
                                                    try {
                                                        float distance = PointF.length(0.0F, 0.0F);
                                                        char tagChar = (char) (4601
                                                                - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1));
                                                        int tagAddend = ViewConfiguration.getPressedStateDuration() >> 16;
                                                        Object[] decodedTag = new Object[1];
                                                        decodeStream("", "", tagChar, tagAddend, "", decodedTag);
                                                        String logTag = ((String) decodedTag[0]).intern();
                                                        char messageChar = (char) TextUtils.indexOf(empty, empty, 0);
                                                        int messageAddend = 16777216 + Color.rgb(0, 0, 0);
                                                        Object[] decodedMessage = new Object[1];
                                                        decodeStream("", "", messageChar, messageAddend, "", decodedMessage);
                                                        SecureLogManager.debug(logTag, ((String) decodedMessage[0]).intern());
                                                        verifierListener.maxRetryReached();
                                                    } catch (Throwable t) {
                                                        t.getMessage();
                                                        char tagChar = (char) ((ViewConfiguration.getTouchSlop() >> 8)
                                                                + 4601);
                                                        int red = Color.red(0);
                                                        Object[] decodedTag = new Object[1];
                                                        decodeStream(StringDecoder.decode(""), StringDecoder.decode(""), tagChar, red,
                                                                StringDecoder.decode(""), decodedTag);
                                                        String errorTag = ((String) decodedTag[0]).intern();
                                                        char messageChar = (char) ((ViewConfiguration.getDoubleTapTimeout()
                                                                >> 16) + 46862);
                                                        int intValue;
                                                        try {
                                                            // Reflection results are unwrapped: when invoke
                                                            // fails with a cause, such as the exception thrown
                                                            // inside the invoked method, the cause is rethrown
                                                            // in place of the wrapper.
                                                            intValue = (Integer) Class.forName("")
                                                                    .getMethod("", null).invoke(null, null);
                                                        } catch (Throwable reflectionError) {
                                                            Throwable cause = reflectionError.getCause();
                                                            if (cause != null) {
                                                                throw cause;
                                                            }
                                                            throw reflectionError;
                                                        }
                                                        Object[] decodedMessage = new Object[1];
                                                        decodeStream(StringDecoder.decode(""), StringDecoder.decode(""), messageChar,
                                                                -1975145440 - (intValue >> 22),
                                                                StringDecoder.decode(""), decodedMessage);
                                                        SecureLogManager.debug(errorTag, ((String) decodedMessage[0]).intern());
                                                        return;
                                                    }
                                                    int endStep = runSeed + 87;
                                                    runState = endStep % 128;
                                                    int endParity = endStep % 2;
                                                } catch (Throwable undeclared) {
                                                    // Passes a checked throwable from the fallback path
                                                    // on unchanged, without a throws clause on run.
                                                    throw sneakyThrow(undeclared);
                                                }
                                            }

                                            // Generic cast helper: the unchecked cast to T lets a
                                            // checked throwable leave run without being declared.
                                            // The return type only lets callers write throw
                                            // sneakyThrow(...).
                                            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
                                                    throws T {
                                                throw (T) thrown;
                                            }
                                        });
                                        break;
                                    }
                                    // Retries remain: the listener is copied to a final local that
                                    // the anonymous Runnable below can capture.
                                    final CHCodeVerifierListener retryListener = verifierListener;
                                    AppContextHolder.getInstance().post(new Runnable() {
                                        private static int decodeCounter;
                                        private static int decodeToggle = 1;
                                        private static int runState;
                                        private static int runSeed = 1;
                                        // This Runnable's stream masks. They differ from the
                                        // max-retry Runnable's only in streamChar, so its decoded
                                        // strings come out differently.
                                        private static long streamMask = 7325909611759656108L;
                                        private static int streamSeed = 1099816108;
                                        private static char streamChar = '\u7fbf';

                                        // Decodes an encoded string with a seeded char stream into out[0].
                                        private static void decodeStream(String seed, String mixer, char xorChar, int addend,
                                                String text, Object[] out) {
                                            int zero = 2 % 2;
                                            Object textObject;
                                            if (text != null) {
                                                int step = decodeCounter + 71;
                                                decodeToggle = step % 128;
                                                if (step % 2 == 0) {
                                                    text.toCharArray();
                                                    throw null;
                                                }
                                                textObject = text.toCharArray();
                                            } else {
                                                textObject = text;
                                            }
                                            char[] textChars = (char[]) textObject;
                                            Object mixerObject;
                                            if (mixer != null) {
                                                int step = decodeToggle + 49;
                                                decodeCounter = step % 128;
                                                int parity = step % 2;
                                                mixerObject = mixer.toCharArray();
                                            } else {
                                                mixerObject = mixer;
                                            }
                                            char[] mixerChars = (char[]) mixerObject;
                                            Object seedObject;
                                            if (seed != null) {
                                                int step = decodeToggle + 73;
                                                decodeCounter = step % 128;
                                                int parity = step % 2;
                                                seedObject = seed.toCharArray();
                                            } else {
                                                seedObject = seed;
                                            }
                                            char[] seedChars = (char[]) seedObject;
                                            Pair2 state = new Pair2();
                                            int seedLength = seedChars.length;
                                            char[] seedCopy = new char[seedLength];
                                            int mixerLength = mixerChars.length;
                                            char[] mixerCopy = new char[mixerLength];
                                            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
                                            System.arraycopy(mixerChars, 0, mixerCopy, 0, mixerLength);
                                            seedCopy[0] ^= xorChar;
                                            mixerCopy[2] += (char) addend;
                                            int textLength = textChars.length;
                                            char[] result = new char[textLength];
                                            state.index = 0;
                                            while (state.index < textLength) {
                                                int step = decodeToggle + 79;
                                                decodeCounter = step % 128;
                                                int parity = step % 2;
                                                int mixIndex = (state.index + 2) % 4;
                                                int slot = (state.index + 3) % 4;
                                                state.value = (char) ((seedCopy[state.index % 4] * 32718 + mixerCopy[mixIndex]) % 65535);
                                                mixerCopy[slot] = (char) ((seedCopy[slot] * 32718 + mixerCopy[mixIndex]) / 65535);
                                                seedCopy[slot] = state.value;
                                                int position = state.index;
                                                char current = textChars[state.index];
                                                result[position] = (char) (int) (seedCopy[slot] ^ current ^ (streamMask ^ 0x65aadbfa418ddcacL)
                                                        ^ (int) (streamSeed ^ 0x65aadbfa418ddcacL)
                                                        ^ (char) (int) (streamChar ^ 0x65aadbfa418ddcacL));
                                                state.index++;
                                            }
                                            out[0] = new String(result);
                                        }

                                        @Override
                                        public void run() {
                                            String mixerText = StringDecoder.decode("");
                                            String seedText = StringDecoder.decode("");
                                            int zero = 2 % 2;
                                            int step = runSeed + 61;
                                            runState = step % 128;
                                            int parity = step % 2;
                                            String empty = StringDecoder.decode("");
                                            Throwable failure;
                                            // Each failure inside the block stores its throwable
                                            // in failure and breaks out. The success path returns
                                            // from inside the block, so the code after it runs
                                            // only on failure.
                                            notify: {
                                                int tagCode;
                                                try {
                                                    tagCode = parity != 0 ? 54210 << Color.argb(0, 1, 0, 1)
                                                            : Color.argb(0, 0, 0, 0) + 54210;
                                                } catch (Throwable e) {
                                                    failure = e;
                                                    break notify;
                                                }
                                                char tagChar = (char) tagCode;
                                                int nextStep = runSeed + 113;
                                                runState = nextStep % 128;
                                                int nextParity = nextStep % 2;
                                                int intValue;
                                                try {
                                                    Object[] arguments = {0};
                                                    // The reflected call's result feeds the addend used
                                                    // to decode the log tag. An invocation wrapper is
                                                    // unwrapped to its cause before it is recorded as
                                                    // the failure.
                                                    intValue = (Integer) Class.forName("")
                                                            .getMethod("", int.class)
                                                            .invoke(null, arguments);
                                                } catch (Throwable e) {
                                                    try {
                                                        Throwable cause = e.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e;
                                                    } catch (Throwable rethrown) {
                                                        failure = rethrown;
                                                        break notify;
                                                    }
                                                }
                                                try {
                                                    Object[] decodedTag = new Object[1];
                                                    decodeStream(seedText, mixerText, tagChar, intValue + 20 >> 6, "",
                                                            decodedTag);
                                                    String logTag = ((String) decodedTag[0]).intern();
                                                    char messageChar = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                                    int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                                                    Object[] decodedMessage = new Object[1];
                                                    decodeStream("", "", messageChar,
                                                            combineMeasuredStates,
                                                            "",
                                                            decodedMessage);
                                                    SecureLogManager.debug(logTag, ((String) decodedMessage[0]).intern());
                                                    CHCodeVerifierErrorCode errorCode = CHCodeVerifierErrorCode.WRONG_PIN;
                                                    char reasonChar = (char) (TextUtils.getCapsMode(empty, 0, 0) + 57809);
                                                    float maxVolume = AudioTrack.getMaxVolume();
                                                    int reasonAddend = -864439362
                                                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                                    Object[] decodedReason = new Object[1];
                                                    decodeStream("", "", reasonChar, reasonAddend,
                                                            "",
                                                            decodedReason);
                                                    String reason = ((String) decodedReason[0]).intern();
                                                    // Wraps the WRONG_PIN code and a decoded reason into
                                                    // one object for onVerificationError.
                                                    ThrowableWrapper wrapper = new ThrowableWrapper<>(errorCode, reason);
                                                    // remaining is the signed count read from
                                                    // AuthMode.RETRIES just before posting, not the byte
                                                    // verifyPin wrote into retries.
                                                    retryListener.onVerificationError(remaining.intValue(), wrapper);
                                                    return;
                                                } catch (Throwable e) {
                                                    failure = e;
                                                }
                                            }
                                            // Fallback: the failure is only logged, under its own
                                            // decoded tag and message. The listener is not called.
                                            failure.getMessage();
                                            char tagChar = (char) (54210 - TextUtils.indexOf(empty, empty, 0, 0));
                                            int tagAddend = TextUtils.indexOf(empty, '0', 0) + 1;
                                            Object[] decodedTag = new Object[1];
                                            decodeStream(StringDecoder.decode(""), StringDecoder.decode(""), tagChar, tagAddend,
                                                    StringDecoder.decode(""), decodedTag);
                                            String errorTag = ((String) decodedTag[0]).intern();
                                            char messageChar = (char) (Color.alpha(0) + 14302);
                                            int messageAddend = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 658157392;
                                            Object[] decodedMessage = new Object[1];
                                            decodeStream(StringDecoder.decode(""), StringDecoder.decode(""), messageChar, messageAddend,
                                                    StringDecoder.decode(""), decodedMessage);
                                            SecureLogManager.debug(errorTag, ((String) decodedMessage[0]).intern());
                                        }
                                    });
                                }
                                break;
                            }
                            case CHANGE: {
                                // Same character check as CREATE: the PIN is XORed with the
                                // repeating key and each byte must be a digit or an ASCII letter.
                                byte[] decodedPin = new byte[pin.length];
                                int length = pin.length;
                                int source = 0;
                                int target = 0;
                                while (source < length) {
                                    byte value = (byte) (pin[source] ^ key[target % key.length]);
                                    decodedPin[target] = value;
                                    //Only digits and ASCII letters are allowed
                                    if (value >= 48 && (value <= 57 || value >= 65) && (value <= 90 || value >= 97) && value <= 122) {
                                        target++;
                                        source++;
                                        continue;
                                    }
                                    // An invalid character ends the change with
                                    // PIN_CONDITION_NOT_SATISFIED through notifyError and clears
                                    // pinPending, so the next change must verify the current PIN
                                    // again.
                                    WalletPinErrorCode code = WalletPinErrorCode.PIN_CONDITION_NOT_SATISFIED;
                                    int messageLength = TextUtils.lastIndexOf("", '0', 0, 0) + 70;
                                    Object[] decodedMessage = new Object[1];
                                    decodeTea("", messageLength, decodedMessage);
                                    notifyError(code, label + ((String) decodedMessage[0]).intern());
                                    pinPending = false;
                                    return;
                                }
                                // The new PIN is stored as delivered, and storePin's
                                // verification-method check applies here too.
                                if (storePin(pin)) {
                                    int[] changedBlocks = {};
                                    int changedLength = View.resolveSizeAndState(0, 0, 0) + 12;
                                    Object[] decodedChanged = new Object[1];
                                    decodeBlocks(changedBlocks, changedLength, decodedChanged);
                                    SecureLogManager.debug(tag, ((String) decodedChanged[0]).intern());
                                    listener.onPinChanged();
                                } else {
                                    int[] failBlocks = {};
                                    int failLength = View.MeasureSpec.getMode(0) + 13;
                                    Object[] decodedFail = new Object[1];
                                    decodeBlocks(failBlocks, failLength, decodedFail);
                                    SecureLogManager.debug(tag, ((String) decodedFail[0]).intern());
                                    WalletPinEventListener eventListener = listener;
                                    // Store failure is reported as PIN_NOT_CHANGED, directly to
                                    // the listener, with the label prefix.
                                    WalletPinErrorCode code = WalletPinErrorCode.PIN_NOT_CHANGED;
                                    int[] reasonBlocks = {-2065686368, -1067836089, 1366971206, 2041261597};
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int reasonLength = (globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 5;
                                    Object[] decodedReason = new Object[1];
                                    decodeBlocks(reasonBlocks, reasonLength, decodedReason);
                                    eventListener.onError(code, label + ((String) decodedReason[0]).intern());
                                }
                                // Success or failure, the verification used for this change is
                                // spent, so a later change or lock asks for the current PIN again.
                                pinPending = false;
                                break;
                            }
                            // Any other operation type does nothing with the entered PIN.
                            default:
                                break;
                        }
                        return;
                    }
                    // Reached only when the PIN has fewer than 4 or more than 32 bytes. The check
                    // is inclusive, so 4 and 32 bytes are accepted.
                    WalletPinErrorCode code = WalletPinErrorCode.PIN_CONDITION_NOT_SATISFIED;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int messageLength = 40 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    Object[] decodedMessage = new Object[1];
                    decodeTea("", messageLength, decodedMessage);
                    // The message ends with the rejected length. A 2-byte PIN yields the label,
                    // the decoded text and then 2.
                    notifyError(code, label + ((String) decodedMessage[0]).intern() + pin.length);
                    pinPending = false;
                }
            }
        });
    }

    /**
     * Gets the single instance of {@link WalletPinManager} class.
     * @return {@link WalletPinManager} instance
     */
    public static synchronized WalletPinManager getInstance() {
        int zero = 2 % 2;
        int step = branchSeed + 41;
        branchState = step % 128;
        int parity = step % 2;
        // Lazily creates the single instance. The method is synchronized on the class, so
        // concurrent first calls build only one.
        if (instance == null) {
            instance = new WalletPinManager();
            int nextStep = branchSeed + 39;
            branchState = nextStep % 128;
            if (nextStep % 2 == 0) {
                int zeroAgain = 2 % 2;
            }
        }
        return instance;
    }

    /**
     * Reports an error through a Runnable posted to AppContextHolder, so the listener call happens
     * later and not on the caller's thread. Any throwable from the listener is caught inside the
     * Runnable and only logged.
     */
    private void notifyError(final WalletPinErrorCode errorCode, final String message) {
        int zero = 2 % 2;
        AppContextHolder.getInstance().post(new Runnable() {
            private static int decodeCounter;
            private static int decodeToggle = 1;
            private static int runState;
            // Masked keys for this Runnable's decodeTea, different from the verifier callback's
            // keys, so the same input decodes differently here.
            private static char teaKey0 = '\u9725';
            private static int runSeed = 1;
            private static char teaKey3 = '\u714d';
            private static char teaKey1 = '\u4a29';
            private static char teaKey2 = '\u549f';

            // Decodes an encoded string in two-char blocks into out[0].
            private static void decodeTea(String text, int length, Object[] out) {
                int zero = 2 % 2;
                int step = decodeToggle + 71;
                decodeCounter = step % 128;
                int parity = step % 2;
                char[] chars = (char[]) (text != null ? text.toCharArray() : text);
                Counter counter = new Counter();
                char[] result = new char[chars.length];
                counter.index = 0;
                char[] pair = new char[2];
                while (counter.index < chars.length) {
                    int loopStep = decodeCounter + 87;
                    decodeToggle = loopStep % 128;
                    int loopParity = loopStep % 2;
                    pair[0] = chars[counter.index];
                    pair[1] = chars[counter.index + 1];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        char high = pair[1];
                        char low = pair[0];
                        char updated = (char) (high - (low + sum ^ (low << 4) + (char) (int) (teaKey0 ^ 0xbb8c6dbe1fb6b16aL)
                                ^ (low >>> 5) + (char) (int) (teaKey1 ^ 0xbb8c6dbe1fb6b16aL)));
                        pair[1] = updated;
                        int mixed = updated + sum ^ (updated << 4) + (char) (int) (teaKey2 ^ 0xbb8c6dbe1fb6b16aL);
                        pair[0] = (char) (low - ((updated >>> 5) + (char) (int) (teaKey3 ^ 0xbb8c6dbe1fb6b16aL) ^ mixed));
                        sum -= 40503;
                    }
                    result[counter.index] = pair[0];
                    result[counter.index + 1] = pair[1];
                    counter.index += 2;
                }
                String decoded = new String(result, 0, length);
                int endStep = decodeCounter + 117;
                decodeToggle = endStep % 128;
                if (endStep % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                out[0] = decoded;
            }

            @Override
            public void run() {
                String empty = StringDecoder.decode("");
                int zero = 2 % 2;
                int step = runState + 37;
                runSeed = step % 128;
                int parity = step % 2;
                try {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int tagLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 3;
                    Object[] decodedTag = new Object[1];
                    decodeTea(empty, tagLength, decodedTag);
                    String logTag = ((String) decodedTag[0]).intern();
                    int messageLength = 11 - (KeyEvent.getMaxKeyCode() >> 16);
                    Object[] decodedMessage = new Object[1];
                    decodeTea("", messageLength, decodedMessage);
                    SecureLogManager.debug(logTag, ((String) decodedMessage[0]).intern());
                    // listener is read when the Runnable runs, not when notifyError is called, so
                    // a listener replaced by setWalletPinService in between gets the error.
                    listener.onError(errorCode, message);
                } catch (Throwable e) {
                    e.getMessage();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int tagLength = 5 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    Object[] decodedTag = new Object[1];
                    decodeTea(empty, tagLength, decodedTag);
                    String errorTag = ((String) decodedTag[0]).intern();
                    int messageLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 12;
                    Object[] decodedMessage = new Object[1];
                    decodeTea(StringDecoder.decode(""), messageLength, decodedMessage);
                    SecureLogManager.debug(errorTag, ((String) decodedMessage[0]).intern());
                }
                int endStep = runSeed + 27;
                runState = endStep % 128;
                int endParity = endStep % 2;
            }
        });
        int step = branchSeed + 13;
        branchState = step % 128;
        int parity = step % 2;
    }

    /**
     * Writes the lock flag through AuthSession.channelInstance, commits it and clears pinPending.
     * It returns the put result, which requestPinLock does not check.
     */
    private boolean writeLockState(boolean lock) {
        int zero = 2 % 2;
        // An unlock writes a single zero byte. Only a lock request reaches the branch that can
        // write 1.
        byte[] state = {0};
        if (lock) {
            int step = branchState + 101;
            branchSeed = step % 128;
            if (step % 2 == 0) {
                state[0] = 0;
            } else {
                state[0] = 1;
            }
        }
        // put comes before commit, and pinPending is cleared between them, so the verification is
        // used up even when put returns false.
        boolean written = AuthSession.channelInstance.put(AuthMode.VERIFY_STATE, state);
        pinPending = false;
        AuthSession.channelInstance.commit();
        int endStep = branchSeed + 71;
        branchState = endStep % 128;
        int parity = endStep % 2;
        return written;
    }

    /**
     * Returns the value of the retry counter.
     * @return the remaining retries, or -1 if no PIN is present
     * @throws WalletPinException If the retry counter cannot be read
     */
    public int getRetryCounter() throws WalletPinException {
        int zero = 2 % 2;
        // Without a stored PIN, -1 is returned instead of reading the counter.
        if (isPinPresent()) {
            int step = branchState + 17;
            branchSeed = step % 128;
            int parity = step % 2;
            // The first byte of the returned array is a status flag and the second the count. A
            // zero status means the read failed.
            byte[] retries = AuthSession.channelInstance.get(AuthMode.RETRIES);
            if (retries[0] != 0) {
                byte remaining = retries[1];
                // Byte keeps the sign, so a stored 0x05 returns 5 and 0xFF returns -1.
                return new Byte(remaining).intValue();
            }
            int messageLength = View.resolveSize(0, 0) + 127;
            Object[] decoded = new Object[1];
            decodeTable(null, messageLength, null, StringDecoder.decode(""), decoded);
            String message = ((String) decoded[0]).intern();
            // An unreadable counter is reported by throwing WalletPinException with a decoded
            // message.
            throw new WalletPinException(message);
        }
        int step = branchState + 21;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return -1;
    }

    /**
     * Requests a PIN change; the current PIN is verified first if it has not been verified yet.
     */
    public void requestPinChange() {
        int zero = 2 % 2;
        // A change needs an existing PIN. Without one, PIN_NOT_EXISTING goes straight to the
        // listener and the service is not asked for anything.
        boolean present = isPinPresent();
        String bytesText = StringDecoder.decode("");
        if (!present) {
            int tagLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 127;
            Object[] decodedTag = new Object[1];
            decodeTable(null, tagLength, null, bytesText, decodedTag);
            String logTag = ((String) decodedTag[0]).intern();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int messageLength = 127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] decodedMessage = new Object[1];
            decodeTable(null, messageLength, null, StringDecoder.decode(""), decodedMessage);
            SecureLogManager.debug(logTag, ((String) decodedMessage[0]).intern());
            WalletPinEventListener eventListener = listener;
            WalletPinErrorCode code = WalletPinErrorCode.PIN_NOT_EXISTING;
            int reasonLength = View.combineMeasuredStates(0, 0) + 127;
            Object[] decodedReason = new Object[1];
            decodeTable(null, reasonLength, null, StringDecoder.decode(""), decodedReason);
            eventListener.onError(code, ((String) decodedReason[0]).intern());
            int step = branchSeed + 113;
            branchState = step % 128;
            int parity = step % 2;
        } else {
            int state = branchState;
            int step = state + 5;
            branchSeed = step % 128;
            int parity = step % 2;
            // Marks a change as pending and cancels any pending lock, so onResult resumes only the
            // change after verification.
            verifyRequested = true;
            lockRequested = false;
            // Without a successful verification yet, the current PIN is requested first with a
            // VERIFY verifier. onResult then calls this method again with pinPending set.
            if (!pinPending) {
                int tagLength = 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                Object[] decodedTag = new Object[1];
                decodeTable(null, tagLength, null, bytesText, decodedTag);
                String logTag = ((String) decodedTag[0]).intern();
                long uptimeMillis = SystemClock.uptimeMillis();
                int messageLength = 128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                Object[] decodedMessage = new Object[1];
                decodeTable(null, messageLength, null, StringDecoder.decode(""), decodedMessage);
                SecureLogManager.debug(logTag, ((String) decodedMessage[0]).intern());
                walletPinService.onVerifyWalletPin(createCodeVerifier(PinOperationType.VERIFY));
            } else {
                state += 3;
                branchSeed = state % 128;
                int stateParity = state % 2;
                int tagLength = 127 - Color.red(0);
                Object[] decodedTag = new Object[1];
                decodeTable(null, tagLength, null, bytesText, decodedTag);
                String logTag = ((String) decodedTag[0]).intern();
                int messageLength = TextUtils.indexOf(StringDecoder.decode(""), '0', 0, 0) + 128;
                Object[] decodedMessage = new Object[1];
                decodeTable(null, messageLength, null, StringDecoder.decode(""), decodedMessage);
                SecureLogManager.debug(logTag, ((String) decodedMessage[0]).intern());
                // The current PIN is already verified, so the new PIN is requested with the same
                // verifier switched to CHANGE.
                walletPinService.onSetWalletPin(createCodeVerifier(PinOperationType.CHANGE));
            }
        }
        int endStep = branchState + 101;
        branchSeed = endStep % 128;
        if (endStep % 2 == 0) {
            int trap = 11 / 0;
        }
    }

    public void setWalletPinService(AbstractWalletPinService service) {
        // Sets the service that receives the verifiers and takes the event listener from it. This
        // must run before any request, since the request methods call walletPinService and
        // listener without null checks.
        try {
            int zero = 2 % 2;
            int step = branchState + 111;
            branchSeed = step % 128;
            int parity = step % 2;
            String bytesText = StringDecoder.decode("");
            String logTag;
            int messageLength;
            int deltaBase;
            int reflectionArgument;
            if (parity == 0) {
                // Both branches store the service first. listener is only replaced at the end, so
                // a throw in the decoding or reflection in between leaves the old listener in
                // place.
                walletPinService = service;
                int tagLength = 39 >>> (ViewConfiguration.getFadingEdgeLength() >>> 88);
                Object[] decodedTag = new Object[1];
                decodeTable(null, tagLength, null, bytesText, decodedTag);
                logTag = ((String) decodedTag[0]).intern();
                messageLength = 50 - ViewConfiguration.getKeyRepeatDelay() / 115;
                deltaBase = 70;
                reflectionArgument = 1;
            } else {
                walletPinService = service;
                int tagLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 127;
                Object[] decodedTag = new Object[1];
                decodeTable(null, tagLength, null, bytesText, decodedTag);
                logTag = ((String) decodedTag[0]).intern();
                messageLength = 11 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                deltaBase = 67;
                reflectionArgument = 0;
            }
            int intValue;
            try {
                Object[] arguments = {reflectionArgument};
                // Result of a reflected static call feeds the delta for decoding the log message.
                // An invocation wrapper's cause is rethrown in its place.
                intValue = (Integer) Class.forName("").getMethod("", int.class)
                        .invoke(null, arguments);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object[] decodedMessage = new Object[1];
            decodeGrid(StringDecoder.decode(""), messageLength, (byte) (deltaBase + (intValue + 20 >> 6)), decodedMessage);
            SecureLogManager.debug(logTag, ((String) decodedMessage[0]).intern());
            // The listener comes from the service just set, and every later success and error
            // event in this class goes to it.
            listener = service.setupListener();
            int endStep = branchSeed + 25;
            branchState = endStep % 128;
            int endParity = endStep % 2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Requests a change of the PIN lock state; the current PIN is verified first if it has not been verified yet.
     * @param lock the lock state to write
     */
    public void requestPinLock(boolean lock) {
        try {
            int zero = 2 % 2;
            // A lock change needs an existing PIN. Without one, PIN_NOT_EXISTING goes straight to
            // the listener.
            boolean present = isPinPresent();
            String bytesText = StringDecoder.decode("");
            String empty = StringDecoder.decode("");
            if (!present) {
                int tagLength = TextUtils.indexOf(empty, empty) + 127;
                Object[] decodedTag = new Object[1];
                decodeTable(null, tagLength, null, bytesText, decodedTag);
                String logTag = ((String) decodedTag[0]).intern();
                int messageLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 11;
                byte messageDelta = (byte) (69 - (byte) KeyEvent.getModifierMetaStateMask());
                Object[] decodedMessage = new Object[1];
                decodeGrid(StringDecoder.decode(""), messageLength, messageDelta, decodedMessage);
                SecureLogManager.debug(logTag, ((String) decodedMessage[0]).intern());
                WalletPinEventListener eventListener = listener;
                WalletPinErrorCode code = WalletPinErrorCode.PIN_NOT_EXISTING;
                int reasonLength = 16 - ExpandableListView.getPackedPositionGroup(0L);
                byte reasonDelta = (byte) (25 - TextUtils.lastIndexOf(empty, '0', 0, 0));
                Object[] decodedReason = new Object[1];
                decodeGrid(StringDecoder.decode(""), reasonLength, reasonDelta, decodedReason);
                eventListener.onError(code, ((String) decodedReason[0]).intern());
            } else {
                // Marks a lock change as pending, cancels any pending PIN change and keeps the
                // wanted state for the resume from onResult.
                verifyRequested = false;
                lockRequested = true;
                this.lockAfterVerify = lock;
                // Without a successful verification, the current PIN is requested with a VERIFY
                // verifier. onResult then calls this method again with lockAfterVerify.
                if (!pinPending) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int tagLength = 128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    Object[] decodedTag = new Object[1];
                    decodeTable(null, tagLength, null, bytesText, decodedTag);
                    String logTag = ((String) decodedTag[0]).intern();
                    int step = branchState + 51;
                    branchSeed = step % 128;
                    int parity = step % 2;
                    int intValue;
                    try {
                        Object[] arguments = {empty};
                        intValue = (Integer) Class.forName("")
                                .getMethod("", String.class).invoke(null, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object[] decodedMessage = new Object[1];
                    decodeTable(null, 126 - intValue, null, StringDecoder.decode(""), decodedMessage);
                    SecureLogManager.debug(logTag, ((String) decodedMessage[0]).intern());
                    walletPinService.onVerifyWalletPin(createCodeVerifier(PinOperationType.VERIFY));
                } else {
                    // Already verified: the state is written at once, and writeLockState clears
                    // pinPending, so the next lock change verifies again.
                    writeLockState(lock);
                }
            }
            int endStep = branchSeed + 99;
            branchState = endStep % 128;
            if (endStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable undeclared) {
            // Throwables from the reflection or decoding above reach the caller unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Requests setting a new PIN when none is present.
     */
    public void requestPinSetup() {
        int zero = 2 % 2;
        int step = branchState + 93;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            isPinPresent();
            throw null;
        }
        // Setup is only allowed when no PIN exists. An existing PIN is reported as
        // PIN_ALREADY_EXISTING directly to the listener.
        boolean present = isPinPresent();
        String bytesText = StringDecoder.decode("");
        if (present) {
            int presentStep = branchSeed + 37;
            branchState = presentStep % 128;
            int presentParity = presentStep % 2;
            int tagLength = 127 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] decodedTag = new Object[1];
            decodeTable(null, tagLength, null, bytesText, decodedTag);
            String logTag = ((String) decodedTag[0]).intern();
            int messageLength = ExpandableListView.getPackedPositionChild(0L) + 12;
            byte messageDelta = (byte) (57 - (ViewConfiguration.getTouchSlop() >> 8));
            Object[] decodedMessage = new Object[1];
            decodeGrid(StringDecoder.decode(""), messageLength, messageDelta, decodedMessage);
            SecureLogManager.debug(logTag, ((String) decodedMessage[0]).intern());
            WalletPinEventListener eventListener = listener;
            WalletPinErrorCode code = WalletPinErrorCode.PIN_ALREADY_EXISTING;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int reasonLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 46;
            byte reasonDelta = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 57);
            Object[] decodedReason = new Object[1];
            decodeGrid(StringDecoder.decode(""), reasonLength, reasonDelta, decodedReason);
            eventListener.onError(code, ((String) decodedReason[0]).intern());
        } else {
            int tagLength = 127 - Drawable.resolveOpacity(0, 0);
            Object[] decodedTag = new Object[1];
            decodeTable(null, tagLength, null, bytesText, decodedTag);
            String logTag = ((String) decodedTag[0]).intern();
            float maxVolume = AudioTrack.getMaxVolume();
            int messageLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126;
            Object[] decodedMessage = new Object[1];
            decodeTable(null, messageLength, null, StringDecoder.decode(""), decodedMessage);
            SecureLogManager.debug(logTag, ((String) decodedMessage[0]).intern());
            // No PIN yet: the service is asked for a new PIN with a CREATE verifier. onResult then
            // checks, stores and reports it.
            walletPinService.onSetWalletPin(createCodeVerifier(PinOperationType.CREATE));
        }
        int endStep = branchState + 103;
        branchSeed = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * Checks PIN existence.
     * @return true if a Pin exists.
     */
    public boolean isPinPresent() {
        int zero = 2 % 2;
        int step = branchState + 53;
        branchSeed = step % 128;
        int parity = step % 2;
        // A PIN counts as present when the PIN feature is set in the channel. Every request method
        // uses this as its first check.
        AuthSession session = AuthSession.channelInstance;
        if (parity == 0) {
            session.isSet(FeatureKey.PIN);
            ((Object) null).hashCode();
            throw null;
        }
        return session.isSet(FeatureKey.PIN);
    }

    @MethodAnnotation
    public boolean verifyPin(byte[] pin, byte[] retries) {
        int zero = 2 % 2;
        boolean result = false;
        // Cleared before checking, so a failed or throwing check never leaves an earlier
        // verification in force.
        pinPending = false;
        byte[] key = KeyVault.loadKey();
        try {
            // The first byte of the result is 1 on a match. Any other value is a mismatch, and the
            // second byte then carries the channel's retry count.
            byte[] data = AuthSession.channelInstance.checkPin(pin, key);
            if (data[0] != 1) {
                ByteCodec.bytesToHexUpper(pin);
                //The second byte carries the retry counter
                retries[0] = data[1];
            } else {
                int step = branchState + 55;
                branchSeed = step % 128;
                int parity = step % 2;
                if (parity == 0) {
                    pinPending = false;
                } else {
                    pinPending = true;
                }
                // A match returns true. Within this branch pinPending is set, which lets a waiting
                // change or lock go ahead without asking for the PIN again.
                result = true;
            }
            int verifiedStep = branchSeed + 73;
            branchState = verifiedStep % 128;
            int verifiedParity = verifiedStep % 2;
        } catch (InternalComponentException ce) {
            ce.getMessage();
        }

        //Free resource
        KeyVault.clearKey();
        int endStep = branchSeed + 91;
        branchState = endStep % 128;
        if (endStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // true only when the channel reported a match.
        return result;
    }

    /**
     * Checks whether the stored PIN is locked.
     * @return true if a PIN is present and locked
     * @throws WalletPinException If the lock state cannot be read
     */
    @MethodAnnotation
    public boolean isPinLocked() throws WalletPinException {
        int zero = 2 % 2;
        boolean present = isPinPresent();
        boolean locked = false;
        // With no PIN stored, the PIN counts as unlocked and the channel is not read.
        if (!present) {
            return false;
        }
        int step = branchState + 105;
        branchSeed = step % 128;
        int parity = step % 2;
        // The first byte is a status flag and the second the stored lock value written by
        // writeLockState. A status of 1 means the read worked.
        byte[] data = AuthSession.channelInstance.get(AuthMode.VERIFY_STATE);
        if (data[0] == 1) {
            if (data[1] == 1) {
                int lockStep = branchSeed + 63;
                branchState = lockStep % 128;
                if (lockStep % 2 != 0) {
                    locked = true;
                }
                locked ^= true;
            }
            return locked;
        }
        int messageLength = 33 - TextUtils.getTrimmedLength(StringDecoder.decode(""));
        float complexToFloat = TypedValue.complexToFloat(0);
        byte messageDelta = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 78);
        Object[] decoded = new Object[1];
        decodeGrid(StringDecoder.decode(""), messageLength, messageDelta, decoded);
        String message = ((String) decoded[0]).intern();
        // An unreadable lock state is reported by throwing WalletPinException with a decoded
        // message, not by returning a value.
        throw new WalletPinException(message);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any throwable leave a method that declares none. Callers
        // write throw sneakyThrow(e) so the compiler sees the path end.
        throw (T) thrown;
    }
}
