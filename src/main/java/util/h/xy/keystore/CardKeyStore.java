/*
 * Persists a ProfileConfig as a serialized record in PrefsStore and reads it back as a
 * ResourceInfo. Saving runs buildRecord, then serializeRecord, then turns the string into bytes,
 * which KeyStoreBridge.parseEntries makes into entries for PrefsStore.saveEntries. Loading
 * reverses this: it takes the stored entries map, gets bytes through KeyStoreBridge.getEntryBytes,
 * decodes them to text and hands that to PaymentJsonCodec.parseRecord.
 */
package util.h.xy.keystore;

import com.welrotec.mfs.mwsdk.exception.CPSKeyStoreException;

import app.strings.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import util.codec3.ProfileConfig;
import util.sdk.core.context.AppContextHolder;
import util.strings.ErrorMessages;
import util.strings.KeyStoreBridge;

public final class CardKeyStore {

    private static final String keyAlias = StringDecoder.decode("GIRt");

    /**
     * Returns null when no entries map is stored or when it yields null or zero-length bytes; only
     * a non-empty byte array reaches the parser.
     */
    public static ResourceInfo loadKey() throws CPSKeyStoreException {
        ResourceInfo result = null;
        HashMap entry = PrefsStore.loadEntries(AppContextHolder.getInstance().getContext());

        byte[] encodedBytes = (entry != null) ? KeyStoreBridge.getEntryBytes(entry) : null;

        if (encodedBytes != null && encodedBytes.length != 0) {
            String encodedString;

            try {
                // The named charset is tried first; an unsupported name falls through to the catch
                // below instead of failing the load.
                encodedString = new String(encodedBytes, ErrorMessages.CHARSET_NAME);
            } catch (UnsupportedEncodingException e) {
                // Fall back to the platform default charset
                encodedString = new String(encodedBytes);
            }

            result = PaymentJsonCodec.parseRecord(encodedString);
        }

        return result;
    }

    public static void saveKey(ProfileConfig key) throws CPSKeyStoreException {
        storeKeyBlob(key);
    }


    /**
     * A null key throws, but a null from buildRecord or serializeRecord ends the call quietly with
     * nothing written.
     */
    private static void storeKeyBlob(ProfileConfig key) throws CPSKeyStoreException {
        if (key == null) throw new IllegalArgumentException(ErrorMessages.PROFILE_CONFIG_NULL);

        ResourceInfo contents = PaymentJsonCodec.buildRecord(key);
        if (contents != null) {
            String encodedContents = PaymentJsonCodec.serializeRecord(contents);

            if (encodedContents != null) {
                PrefsStore.saveEntries(KeyStoreBridge.parseEntries(encodedContents.getBytes()));
            }

        }

    }

    public static boolean isKeyPresent() {
        return PrefsStore.clearPrefs();
    }



}
