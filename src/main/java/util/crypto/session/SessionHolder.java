/*
 * Holds the buffers tied to one RequestInfo and clears them in release. release wipes the payload
 * bytes, wipes the BufferWiper handle when one is set, drops the pending buffer and wipes the
 * RequestInfo. The static counters PRIORITY_MAX and priorityStep are shared by all instances and
 * are seeded once at class load. release rewrites these counters, and their parity chooses the
 * branch around settings.wipe.
 */
package util.crypto.session;

import app.strings.StringDecoder;
import util.base64.ByteArrays;
import util.crypto.core.buffer.PendingBuffer;
import util.h.xy.callback.CallbackMarker;
import util.chunkio.CryptoException;

public class SessionHolder implements CallbackMarker {
    // Counters that drive the guard branches in release().
    private static int PRIORITY_MAX = 1;
    private static int priorityStep;
    private final RequestInfo settings;
    private BufferWiper handle;
    private boolean released = false;
    private PendingBuffer pending = null;
    private byte[] payload = null;
    private static final String keyLabel = StringDecoder.decode("GrvW");

    SessionHolder(RequestInfo info) {
        this.settings = info;
    }

    void release() throws CryptoException {
        int start = priorityStep;
        int step = (start ^ 0x4f) + ((start & 0x4f) << 1);
        PRIORITY_MAX = step % 128;
        ByteArrays.wipeBytes(payload);
        if (handle != null) {
            int current = priorityStep;
            int next = (current ^ 0x1d) + ((current & 0x1d) << 1);
            PRIORITY_MAX = next % 128;
            handle.wipe();
            int max = PRIORITY_MAX;
            int after = ((max | 0x21) << 1) - (max ^ 0x21);
            priorityStep = after % 128;
        }
        pending = null;
        if (settings != null) {
            // On a first call after class load with no handle, priorityStep is 36, so current is
            // 149, which is odd, and the plain wipe branch runs.
            int current = priorityStep + 113;
            PRIORITY_MAX = current % 128;
            if (current % 2 == 0) {
                settings.wipe();
                // Guard: fails with an ArithmeticException when the counter is even.
                int trap = 42 / 0;
            } else {
                settings.wipe();
            }
            int max = PRIORITY_MAX;
            int after = (max ^ 0x1d) + ((max & 0x1d) << 1);
            priorityStep = after % 128;
        }
        int max = PRIORITY_MAX;
        int end = ((max | 0x43) << 1) - (max ^ 0x43);
        priorityStep = end % 128;
    }

    static {
        // Using the sum identity, priorityStep starts as PRIORITY_MAX + 0x23, which is 36 from the
        // initial value of 1.
        int seed = SessionHolder.PRIORITY_MAX;
        int next = (seed ^ 0x23) + ((seed & 0x23) << 1);
        priorityStep = next % 128;
    }

}
