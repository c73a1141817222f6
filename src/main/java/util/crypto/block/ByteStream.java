/*
 * Declares stream operations: write, read into a buffer, flush, available, describe.
 */
package util.crypto.block;

interface ByteStream {
    void flush();

    int read(byte[] buffer, int offset);

    int available();

    String describe();

    void write(byte[] buffer, int offset, int length);
}
