/*
 * Holds one named resource taken from an ItemRegistry: its byte arrays (data, checksum, iv, key,
 * salt, nonce, tag, header, footer) and its SecureBytes segments. The package-private constructor
 * checks the name, the registry, the registry's primary entry and the key, then keeps every
 * argument by reference. Each accessor returns its field after updating the shared static counters
 * stateCounter and stateMode, and throws when a checked sum has the wrong parity. getData first
 * runs a test on the identity hash. toString shows the name, the primary value, and data, checksum
 * and iv as uppercase hex.
 */
package util.h.xy.keystore;

import android.text.TextUtils;

import app.strings.StringDecoder;

import util.bytes.ByteCodec;
import util.codec3.AppInfo;
import util.codec3.SecureBytes;
import util.strings.ErrorMessages;

public class ResourceDescriptor implements ResourceInfo {
    /**
     * Never null, and its primary entry was present when the constructor ran.
     */
    private final ItemRegistry source;
    private final byte[] data;
    private final byte[] checksum;
    private final byte[] iv;
    private final byte[] key;
    private final byte[] salt;
    private final byte[] nonce;
    private final String name;
    /**
     * Kept by reference, and getSegments returns this same array, so changes made through it show
     * up here.
     */
    private final SecureBytes[] segments;
    private final byte[] tag;
    private final byte[] header;
    private final byte[] footer;
    // Counters for the parity checks in the accessors; the checks only fail if the counters get out of step.
    private static int stateCounter = 1;
    private static int stateMode;
    /**
     * Only the name, registry and encKey are checked; the other arrays may be null and are stored
     * without copying, so callers should not change them later.
     */
    ResourceDescriptor(String resourceName, ItemRegistry registry, byte[] encryptedData, SecureBytes[] keySegments,
                       byte[] hashValue, byte[] initVector, byte[] nonceValue, byte[] saltValue, byte[] encKey, byte[] authTag,
                       byte[] headerData, byte[] footerData) {
        if (resourceName == null) {
            throw new IllegalArgumentException(ErrorMessages.NULL_NAME);
        }
        // TextUtils.isEmpty also returns true for null, so only the earlier test tells NULL_NAME
        // apart from EMPTY_NAME.
        if (TextUtils.isEmpty(resourceName)) {
            throw new IllegalArgumentException(ErrorMessages.EMPTY_NAME);
        }
        if (registry == null) {
            throw new IllegalArgumentException(ErrorMessages.NULL_REGISTRY);
        }
        // toString dereferences findPrimary() again, so a registry with no primary entry is turned
        // away here.
        if (registry.findPrimary() == null) {
            throw new IllegalArgumentException(ErrorMessages.NULL_PRIMARY);
        }
        if (encKey == null) {
            throw new IllegalArgumentException(ErrorMessages.NULL_KEY);
        }
        source = registry;
        name = resourceName;
        data = encryptedData;
        segments = keySegments;
        checksum = hashValue;
        iv = initVector;
        nonce = nonceValue;
        salt = saltValue;
        key = encKey;
        tag = authTag;
        header = headerData;
        footer = footerData;
    }
    @Override
    public String toString() {
        // Every value but iv is followed by a closing quote, and iv's text is followed by the
        // decoded suffix. findPrimary() is read again here, so the result shows the registry as it
        // is at call time.
        String output = ErrorMessages.MSG_PREFIX +
                ErrorMessages.MSG_NAME + name + "'" +
                ErrorMessages.MSG_SOURCE + source.findPrimary().getValue() + "'" +
                ErrorMessages.MSG_DATA + ByteCodec.bytesToHexUpper(data) + "'" +
                ErrorMessages.MSG_CHECKSUM + ByteCodec.bytesToHexUpper(checksum) + "'" +
                ErrorMessages.MSG_IV + ByteCodec.bytesToHexUpper(iv) +
                StringDecoder.decode("GIRtD");
        // The parity test runs after the string is built, so a throw discards it.
        int check = stateCounter + 119;
        stateMode = check % 128;
        if (check % 2 != 0) {
            int trap = 63 / 0;
        }
        return output;
    }
    /**
     * First sets stateCounter from stateMode, then tests stateCounter + 83. An odd sum throws a
     * NullPointerException through throw null; an even sum returns the stored array itself.
     */
    public byte[] getIv() {
        stateCounter = (stateMode + 29) % 128;
        int check = stateCounter + 83;
        stateMode = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return iv;
    }
    /**
     * Two tests run in turn: stateCounter + 65 must be even, then stateMode + 71 must be odd. For
     * example, stateCounter 1 gives 66, so stateMode becomes 66, then 137, which passes both.
     */
    public byte[] getKey() {
        int next = stateCounter + 65;
        stateMode = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        int check = stateMode + 71;
        stateCounter = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return key;
    }
    public byte[] getNonce() {
        int check = stateMode + 71;
        stateCounter = check % 128;
        if (check % 2 == 0) {
            int trap = 5 / 0;
        }
        return nonce;
    }
    public byte[] getTag() {
        int current = stateCounter;
        // This value is overwritten on the next step by current + 43, so only that second sum
        // decides the throw.
        stateMode = (current + 59) % 128;
        int check = current + 43;
        stateMode = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return tag;
    }
    public byte[] getHeader() {
        int check = stateMode + 47;
        stateCounter = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return header;
    }
    public byte[] getFooter() {
        int current = stateCounter;
        // Overwritten at once by current + 113, which alone decides whether throw null runs.
        stateMode = (current + 61) % 128;
        int check = current + 113;
        stateMode = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return footer;
    }
    @Override
    public AppInfo.Category2 getCategory() {
        int check = stateMode + 31;
        stateCounter = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        // Returns the same constant whatever the stored data holds.
        return AppInfo.Category2.DESCRIPTOR;
    }
    @Override
    public ItemRegistry getSource() {
        int current = stateMode;
        // Replaced right away by current + 119, so only that later sum is tested.
        stateCounter = (current + 55) % 128;
        int check = current + 119;
        stateCounter = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return source;
    }
    public SecureBytes[] getSegments() {
        int check = stateMode + 85;
        stateCounter = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        // Runs only after the test passes, so stateMode moves on only when the segments are
        // returned.
        stateMode = (stateCounter + 103) % 128;
        return segments;
    }

    @Override
    public String getName() {
        int check = stateMode + 33;
        stateCounter = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        stateMode = (stateCounter + 51) % 128;
        return name;
    }
    public byte[] getChecksum() {
        // Unlike the other accessors, this one has no parity test and only advances stateMode.
        stateMode = (stateCounter + 75) % 128; return checksum;
    }
    public byte[] getData() {
        // Consistency check built on the identity hash; both sides work out to fixed values.
        int input = System.identityHashCode(this);
        int left = ~(0x980e1eda | input) * 420 + 0x6bc369d4 + 0x92d55a24
                + ((input & ~0x980e1eda) | 0xe185a) * 420;
        int right = 0x3803b3c3
                + ((input & ~0x7d16faab) | (~input & ~0x8af98d75)) * 520
                + ((input & ~0x7506728a) | ~(0xf7eb3756 | input)) * -1040
                + (~(input | 0xf7eb3756) | (input & ~0x814c8a9) | 0x8108821) * 520;
        if (left <= right) {
            throw null;
        }
        // The counter test runs only after the identity-hash test has passed.
        int check = stateCounter + 47;
        stateMode = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return data;
    }
    /**
     * An odd stateCounter + 49 divides by zero and throws an ArithmeticException, not the
     * NullPointerException that most accessors use.
     */
    public byte[] getSalt() {
        int check = stateCounter + 49;
        stateMode = check % 128;
        if (check % 2 != 0) {
            int trap = 92 / 0;
        }
        return salt;
    }

}
