/*
 * Holds its own byte array of a given length, filled from a region of a source array through
 * BlockUtil.copyBlock; getData hands back that stored array itself, so a caller's changes show in
 * later calls.
 */
package util.crypto.block;

final class ByteArrayCopy implements Tag {
    private static int flowCounter;
    private static int flowState = 1;
    private byte[] data;

    public ByteArrayCopy(byte[] source) {
        this(source, 0, source.length);
    }

    public ByteArrayCopy(byte[] source, int offset, int length) {
        this.data = new byte[length];
        BlockUtil.copyBlock(source, offset, this.data, 0, length);
    }

    public byte[] getData() {
        int i = 2 % 2;
        int i1 = flowState + 73;
        int i2 = flowCounter = i1 % 128;
        int i3 = i1 % 2;
        byte[] result = this.data;
        int i4 = i2 + 111;
        flowState = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 19 / 0;
        }
        return result;
    }
}
