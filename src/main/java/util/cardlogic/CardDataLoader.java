/*
 * Reads every path and value from the card's additional payment data and feeds each one through
 * ByteMixer as a single buffer: the path's bytes followed by the value's bytes. refresh starts the
 * run, loadCardData walks the paths in order, and storeValue validates the input, builds the
 * buffer, checks the status byte and zero-fills the buffer. The catch sits outside the loop, so
 * the first InternalComponentException stops all later paths.
 */
package util.cardlogic;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardAdditionalPaymentData;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import app.strings.StringDecoder;

import java.util.Arrays;

import util.codec4.ByteMixer;
import util.bytes.ByteCodec;
import util.strings.ErrorMessages;
import util.sdk.core.context.AppContextHolder;
import util.log.SecureLogManager;
import util.card.PaymentCardManager;

public class CardDataLoader {


    private static final String LABEL = StringDecoder.decode("GvKG");


    private void loadCardData() {
        PaymentCardManager cm = PaymentCardManager.getInstance(AppContextHolder.getInstance().getContext());
        try {
            DigitalizedCardAdditionalPaymentData data = cm.getPaymentData();
            String[] paths = data.getPaths();
            for (String p : paths) {
                byte[] value = data.getValue(p);
                // a missing value fails here, before it is stored
                int valueLength = value.length;
                storeValue(p, value);
            }
        } catch (InternalComponentException e) {
            e.getMessage();
        }
    }

    /**
     * The value is checked before the path, so a call with both null reports the value. These
     * IllegalArgumentExceptions are not caught by loadCardData, so they escape refresh.
     */
    private final void storeValue(String path, byte[] value) throws InternalComponentException {
        SecureLogManager.logDebug(ErrorMessages.TAG, ErrorMessages.STORE_PREFIX + ErrorMessages.STORE_NAME);

        if (value == null) {
            throw new IllegalArgumentException(ErrorMessages.NULL_VALUE);
        }

        if (path == null || path.length() == 0) {
            throw new IllegalArgumentException(ErrorMessages.NULL_PATH);
        }

        final byte[] pathBytes = ByteCodec.hexToBytes(path);
        // Path bytes come first, then the value: 2 path bytes and 3 value bytes give a 5-byte
        // buffer with the value at indexes 2 to 4.
        final byte[] input = new byte[pathBytes.length + value.length];
        System.arraycopy(pathBytes, 0, input, 0, pathBytes.length);
        System.arraycopy(value, 0, input, pathBytes.length, value.length);

        try {
            final byte[] resultBytes = ByteMixer.INSTANCE.mix(input);
            // first byte 1 means success; otherwise the rest holds the error text
            if (resultBytes[0] != 0x01) {
                final byte[] remaining = Arrays.copyOfRange(resultBytes, 1, resultBytes.length);
                // new String(byte[]) decodes the error text with the platform default charset.
                final String rem = new String(remaining);
                ByteCodec.bytesToHexUpper(value);
                throw new InternalComponentException(ErrorMessages.MISSING_PREFIX + path + ErrorMessages.MISSING_SEPARATOR + rem);
            }
            ByteCodec.bytesToHexUpper(value);
        } finally {
            // Runs both on success and when an exception is thrown, so the combined buffer is
            // cleared either way; the caller's value array is left untouched.
            ByteCodec.zeroFill(input);
        }
    }

    /**
     * arg is ignored; every call reloads all paths from the card manager.
     */
    public void refresh(Object arg) {
        loadCardData();
    }
}
