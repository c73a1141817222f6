package util.cipher.stream;

/**
 * Static helpers that expand a 64-bit seed into four values and mix two
 * four-value state arrays.
 */
public final class SeedMixer {

    /**
     * Derives the next value from a state value and round number.
     *
     * @param state the input state value
     * @param round the round number added to the result
     * @return the derived value
     */
    private static long hashSeed(long state, int round) {
        long value = hashStep(state, 0x6C078965L, 30, round);
        return value;
    }

    private static long hashStep(long value, long multiplier, int shift, int round) {
        return ((value ^ (value >> shift)) * multiplier) + round;
    }

    /**
     * Expands a 64-bit seed into a four-value array; each later entry is
     * derived from the one before it.
     *
     * @param keyDecVal the high 32 bits of the seed
     * @param keyEncVal the low 32 bits of the seed
     * @return an array of derived values
     */
    static long[] expandSeed(int keyDecVal, int keyEncVal) {
        long[] keys = new long[4];
        keys[0] = ((long) keyDecVal & 0xFFFFFFFFL) << 32 | keyEncVal & 0xFFFFFFFFL;
        for (int i = 1; i != 4; i++) {
            keys[i] = hashSeed(keys[i - 1], i);
        }
        return keys;
    }

    /**
     * Mixes two four-value arrays in place for the given step.
     *
     * @param key the first state array
     * @param mixer the second state array
     * @param index the step number
     */
    static void mixArrays(long[] key, long[] mixer, int index) {
        long shiftKeyLeft = key[index % 4];
        shiftKeyLeft = (shiftKeyLeft * 2147483085L);
        long shiftKeyRight = mixer[(index + 2) % 4];
        shiftKeyRight = (shiftKeyRight + shiftKeyLeft) % 2147483647L;
        long shiftMixerLeft = key[(index + 3) % 4];
        shiftMixerLeft = (shiftMixerLeft * 2147483085L);
        long shiftMixerRight = mixer[(index + 2) % 4];
        shiftMixerRight = ((shiftMixerRight + shiftMixerLeft) / 2147483647L);
        mixer[(index + 3) % 4] = shiftMixerRight;
        key[(index + 3) % 4] = shiftKeyRight;
    }
}
