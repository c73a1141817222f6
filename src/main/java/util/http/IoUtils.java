package util.http;

import java.io.Closeable;
import java.io.IOException;

/**
 * Class to wipe and close quietly
 */
public final class IoUtils {
    // Counters driving the parity check below
    private static int lastState;
    private static int guard = 1;
    /**
     * Method to close a closeable instance.
     *
     * @param c closeable object
     */
    public static void closeQuietly(final Closeable c) {
        int next = lastState + 61;
        guard = next % 128;
        if (next % 2 == 0){
            throw new NullPointerException();
        }
        // A null closeable is ignored.
        if (c != null) {
            lastState = (guard + 97) % 128;
            try {
                c.close();
            }
            catch (IOException ignored) {
                lastState = (guard + 31) % 128;
                return;
            }
            lastState = (guard + 71) % 128;
        }
        lastState = (guard + 31) % 128;
    }

    /**
     * Overwrites the buffer with zeros
     *
     * @param buffer to wipe
     */
    public static void wipe(final byte[] buffer) {
        lastState = (guard + 115) % 128;
        // A null buffer is left alone.
        if (buffer == null) {
            System.currentTimeMillis();
            System.currentTimeMillis();
            return;
        }
        lastState = (guard + 99) % 128;
        // The caller's array is zeroed in place. A zero-length array is unchanged.
        for (int i = 0; i < buffer.length; ++i){
            lastState = (guard + 79) % 128;
            buffer[i] = 0x00;
            lastState = (guard + 95) % 128;
        }
    }
}
