/*
 * Wraps a two-dimensional byte array given at construction and returns that same array reference
 * on request, while advancing two static counters.
 */
package util.card.json;

public final class ChunkHolder {

    private byte[][] chunks;
    private static int secondaryCounter;
    private static int primaryCounter = 1;

    public ChunkHolder(byte[][] chunks) {
        this.chunks = chunks;
    }

    public byte[][] getChunks() {
        int current = secondaryCounter;
        // XOR plus shifted AND is plain addition, so from 0 next is 83 and secondaryCounter
        // becomes (83 + 77) % 128 = 32.
        int next = (current ^ 0x53) + ((current & 0x53) << 1);
        int primary = next % 128;
        primaryCounter = primary;
        byte[][] result = this.chunks;
        int following = (primary & 0x4d) + (primary | 0x4d);
        secondaryCounter = following % 128;
        return result;
    }
}
