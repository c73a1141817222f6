package util.cipher;

public final class BitPermuter {

    /**
     * Every char lands exactly once: key 0 on "abcdefgh" gives "efghabcd". Key bits repeat after
     * 64 positions.
     */
    public static char[] scramble(long key, char[] input) {
        char[] result = new char[input.length];
        int front = 4;
        int back = 0;
        for (int i = 0; i < input.length; i++) {
            // a set key bit sends the char to the first four slots while they are free
            if (((key >>> i & 1) != 1 || back >= 4) && front < input.length) {
                result[front++] = input[i];
                continue;
            }
            result[back++] = input[i];
        }
        return result;
    }
}
