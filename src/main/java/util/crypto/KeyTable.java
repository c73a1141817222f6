package util.crypto;

final class KeyTable {

    static final byte[] firstKey;
    static final byte[] secondKey;

    // Step counters left over from the obfuscated build; never read.
    private static int counter;
    private static int stepCounter = 1;

    // Placeholder for 32 bytes of key material.
    private static final byte[] firstTable = new byte[32];

    // Placeholder for 32 bytes of key material.
    private static final byte[] secondTable = new byte[32];

    static {
        // The arrays are shared, not copied, so writes through either name change both.
        firstKey = firstTable;
        secondKey = secondTable;
        counter = (1 + 113) % 128;
    }
}
