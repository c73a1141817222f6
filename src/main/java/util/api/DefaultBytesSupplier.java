/*
 * Implements BytesSupplier by reading each blob from the shared ByteProvider.instance on every
 * call, with nothing cached here. The primary read is checked and turned into an
 * InternalComponentException when null or empty, while the secondary read is passed back
 * unchecked.
 */
package util.api;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import app.strings.StringDecoder;

import util.annotation.MethodAnnotation;

import util.h.xy.q.ByteProvider;

import util.strings.ErrorMessages;

/**
 * Supplies the bytes held by {@link ByteProvider}.
 */
public class DefaultBytesSupplier implements BytesSupplier {

    private static String lookupKey = StringDecoder.decode("Gvvt");

    @MethodAnnotation
    @Override
    public byte[] getPrimaryBytes() throws InternalComponentException {
        byte[] b1 = ByteProvider.instance.readPrimaryBytes();
        // Zero-length counts as missing too, so a successful return always holds at least one
        // byte.
        if (b1 == null || b1.length == 0)
            throw new InternalComponentException(ErrorMessages.MISSING_BYTES);

        return b1;
    }

    /**
     * Unlike {@link #getPrimaryBytes()}, returns null or empty bytes as they are.
     */
    @Override
    public byte[] getSecondaryBytes() throws InternalComponentException {
        byte[] b2 = ByteProvider.instance.readSecondaryBytes();
        return b2;
    }
}
