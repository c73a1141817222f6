package util.security.core.source;

/**
 * Supplies the bytes a secure store derives its secondary key from.
 */
public interface ByteSource {
    byte[] getBytes();
}
