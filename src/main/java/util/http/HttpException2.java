/*
 * Exception that carries an integer kind and an HTTP status code alongside its message.
 * HttpFetcher.execute builds one with the no-argument constructor, then sets the status code and
 * kind 2 before throwing it. Each accessor also advances the static counters flowState and
 * flowCounter, which all instances share.
 */
package util.http;

public final class HttpException2 extends Exception {

    // counters that drive the guarded branches below
    private static int flowState = 1, flowCounter;
    private static final long serialVersionUID = 1L;
    /**
     * Both default to 0, so an exception built without setters reports status 0 and kind 0.
     */
    private int statusCode, kind;

    public HttpException2() {}

    /**
     * Sets only the message and kind; the status code stays 0 unless setStatusCode is called.
     */
    public HttpException2(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    public int getKind() {
        int counter = flowCounter;
        // With flowCounter at its initial 0, next is 75, which is odd, so the branch below is
        // skipped and kind is returned.
        int next = counter + 75;
        flowState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int result = kind;
        counter += 89;
        flowState = counter % 128;
        return result;
    }

    public void setKind(int kind) {
        int counter = flowCounter;
        // (a & b) + (a | b) always equals a + b, so this is counter + 51.
        int next = (counter & 0x33) + (counter | 0x33);
        flowState = next % 128;

        this.kind = kind;

        next = (counter & 0x13) + (counter | 0x13);
        flowState = next % 128;

        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setStatusCode(int statusCode) {
        int counter = flowCounter;
        int next = (counter & 0x11) + (counter | 0x11);
        flowState = next % 128;

        this.statusCode = statusCode;

        // ((a | b) << 1) - (a ^ b) also equals a + b, so next is counter + 25.
        next = ((counter | 0x19) << 1) - (counter ^ 0x19);
        flowState = next % 128;

        if (next % 2 == 0) {
            final int trap = 8 / 0;
        }
    }

    public int getStatusCode() {
        int state = flowState;
        int next = ((state | 0x3b) << 1) - (state ^ 0x3b);
        int counter = next % 128;
        flowCounter = counter;

        int result = statusCode;

        next = ((counter | 0x45) << 1) - (counter ^ 0x45);
        flowState = next % 128;
        if (next % 2 == 0) {
            final int trap = 6 / 0;
        }
        return result;
    }
}
