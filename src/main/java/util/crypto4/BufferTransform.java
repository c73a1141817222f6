package util.crypto4;

/**
 * A transform over the bytes written to it (SecureLogManager digests byte arrays before logging them).
 */
public interface BufferTransform {
    void write(byte[] input, int offset, int length);

    int size();

    int copyTo(byte[] output, int offset);
}
