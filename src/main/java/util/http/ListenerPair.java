/*
 * Immutable pair of an HttpRequest and a Listener, both fixed by the public constructor and read
 * back through two getters. Listener is the callback contract that receives either an HttpFetcher
 * response or an HttpException2.
 */
package util.http;

public final class ListenerPair {

    // counters that drive the guarded branches below
    private static int flowCounter, flowState = 1;
    private HttpRequest firstCallback;
    private Listener secondCallback;

    private ListenerPair() {
    }

    public ListenerPair(HttpRequest firstCallback, Listener secondCallback) {

        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
    }

    public Listener getSecondCallback() {
        int counter = flowCounter;
        int next = counter + 91;
        // flowCounter is never written in this class, so it stays 0. This sum is therefore 91, and
        // the next is 93, which is odd and skips the branch.
        flowState = next % 128;

        Listener cb = secondCallback;

        next = counter + 93;
        flowState = next % 128;

        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return (cb);
    }

    public HttpRequest getFirstCallback() {
        int counter = flowCounter;
        int next = counter + 125;
        flowState = next % 128;

        HttpRequest cb = firstCallback;

        next = counter + 59;
        flowState = next % 128;

        if (next % 2 == 0) {
            final int err = 7 / 0;
        }

        return (cb);
    }

    public interface Listener {

        /**
         * Receives the fetcher once its response has been read.
         */
        void onResponse(HttpFetcher response);
        /**
         * Receives the HttpException2 describing the failure, such as a non-200 status.
         */
        void onError(HttpException2 t);

    }

}
