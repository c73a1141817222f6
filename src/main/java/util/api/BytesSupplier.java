package util.api;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

/**
 * Supplies a primary and a secondary byte blob.
 */
public interface BytesSupplier {

    /**
     * Implementations report a missing primary blob by throwing InternalComponentException.
     */
    public byte[] getPrimaryBytes() throws InternalComponentException;

    public byte[] getSecondaryBytes() throws InternalComponentException;
}
