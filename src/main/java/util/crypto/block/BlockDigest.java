/*
 * Adds a block-size query to ByteStream; DigestBase answers 64.
 */
package util.crypto.block;

interface BlockDigest extends ByteStream {
    int getBlockSize();
}
