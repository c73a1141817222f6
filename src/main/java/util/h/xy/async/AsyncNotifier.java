/*
 * Hands an AsyncResult to its consumers: an optional AsyncHolder gets it directly on the calling
 * thread, and the second overload also passes it to an AbstractAsyncHandler's onComplete through
 * handler.post. Both methods share the static opIndex and counter, reduce each new sum modulo 128,
 * and test the parity of some sums, so the branch taken depends on earlier calls.
 */
package util.h.xy.async;

import com.welrotec.mfs.mwsdk.utils.async.AbstractAsyncHandler;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import app.strings.StringDecoder;

import util.log.SecureLogManager;
import util.h.xy.results.AsyncHolder;
import util.strings.ErrorMessages;

public final class AsyncNotifier {

    private static final String logTag = StringDecoder.decode("Gdmt");

    private static int opIndex;
    /**
     * Starts at 19, because opIndex is still 0 when this initialiser runs.
     */
    private static int counter = (opIndex + 19) % 128;

    private AsyncNotifier() {
    }

    public static <T> void deliver(AsyncHolder<T> holder, AsyncResult<T> result) {
        // The local shadows the field, so the later += 15 changes only this copy; (a ^ 1) + ((a &
        // 1) << 1) equals a + 1, so from 0 next is 1, which is odd.
        int opIndex = AsyncNotifier.opIndex;
        int next = (opIndex ^ 1) + ((opIndex & 1) << 1);
        counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }

        if (holder != null) {
            opIndex += 15;
            counter = opIndex % 128;
            if (opIndex % 2 == 0) {
                holder.deliver(result);
                int trap = 10 / 0;
            } else {
                holder.deliver(result);
            }
        }

        int opIndex1 = AsyncNotifier.opIndex;
        counter = ((opIndex1 & 0x1d) + (opIndex1 | 0x1d)) % 128;
    }

    public static <T> void deliver(
            final AbstractAsyncHandler<T> handler,
            AsyncHolder<T> holder,
            final AsyncResult<T> result) {

        int current = opIndex;
        int next = (current & 0x9) + (current | 0x9);
        counter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        // The handler's work is posted before the holder is fed, so holder delivery does not wait
        // for onComplete; a null handler or holder is simply skipped.
        if (handler != null) {
            handler.post(() -> {
                int opIndex2 = opIndex;
                // ((a | 0x5b) << 1) - (a ^ 0x5b) equals a + 91.
                int step = ((opIndex2 | 0x5b) << 1) - (opIndex2 ^ 0x5b);
                counter = step % 128;

                SecureLogManager.logDebug(ErrorMessages.LOG_TAG_ASYNC, ErrorMessages.LOG_MSG_COMPLETE);
                handler.onComplete(result);

                int opIndex3 = counter + 73;
                opIndex = opIndex3 % 128;
                if (opIndex3 % 2 != 0) {
                    throw null;
                }
            });
            int opIndex4 = counter + 123;
            opIndex = opIndex4 % 128;
        }
        if (holder != null) {
            int opIndex5 = counter + 61;
            opIndex = opIndex5 % 128;
            holder.deliver(result);
            int after = opIndex + 41;
            counter = after % 128;
        }

        int opIndex6 = counter;
        // Equals counter + 103; with counter at 19 this stores 122.
        opIndex = (((opIndex6 | 0x67) << 1) - (opIndex6 ^ 0x67)) % 128;
    }
}
