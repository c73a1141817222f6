/*
 * Response type that adds a success flag, a result message, a detail text and a string array to
 * the base response's sequence. Each setter stores one field and each getter returns it, while
 * both also advance two static counters kept below 128. The array passes through
 * ByteCodec.copyStrings both when it is set and when it is returned.
 */
package util.provisioning;

import util.bytes.ByteCodec;

public final class ServiceResponseData extends ServiceResponse {
    private static int sCounterA = 1;
    private static int sCounterB;
    /**
     * Starts false, so isSuccess reports failure until setSuccess(true) is called.
     */
    private boolean success = false;
    /**
     * These fields stay null until their setters run.
     */
    private String resultMessage;
    private String detail;
    private String[] values;

    /**
     * Constructor.
     * @param sequence the response sequence
     */
    public ServiceResponseData(final int sequence) {
        super(sequence);
    }

    /**
     * Returns the detail.
     * @return the detail
     */
    public String getDetail() {
        int zero = 2 % 2;
        // Each accessor adds a fixed step to one counter and stores the sum modulo 128 in the
        // other; from sCounterB = 1, 1 + 63 = 64 is stored in sCounterA.
        int next = sCounterB + 63;
        sCounterA = next % 128;
        int parity = next % 2;
        String value = detail;
        if (parity == 0) {
            int fault = 11 / 0;
        }
        return value;
    }

    /**
     * Gets the result message.
     * @return the result message
     */
    public String getResultMessage() {
        int zero = 2 % 2;
        int next = sCounterB + 85;
        sCounterA = next % 128;
        int parity = next % 2;
        String value = resultMessage;
        if (parity == 0) {
            int fault = 73 / 0;
        }
        System.identityHashCode(this);
        System.identityHashCode(this);
        return value;
    }

    /**
     * Returns the list of values.
     * @return the list of values
     */
    public String[] getValues() {
        int zero = 2 % 2;
        int counter = sCounterA;
        // (counter & 0x49) + (counter | 0x49) equals counter + 0x49, so from 1 this gives 74.
        int next = (counter & 0x49) + (counter | 0x49);
        sCounterB = next % 128;
        int parity = next % 2;
        // The stored array is not returned directly but through ByteCodec.copyStrings, whose
        // handling decides what a null field yields.
        String[] copy = ByteCodec.copyStrings(values);
        int current = sCounterA;
        int step = ((current | 0x65) << 1) - (current ^ 0x65);
        sCounterB = step % 128;
        int stepParity = step % 2;
        return copy;
    }

    /**
     * Sets the result message.
     * @param message the message
     */
    public void setResultMessage(final String message) {
        int zero = 2 % 2;
        int counter = sCounterB;
        // ((c | 0x1b) << 1) − (c ^ 0x1b) also equals c + 0x1b, for example 1 + 27 = 28.
        int next = ((counter | 0x1b) << 1) - (counter ^ 0x1b);
        sCounterA = next % 128;
        if (next % 2 == 0) {
            this.resultMessage = message;
            int fault = 91 / 0;
        } else {
            this.resultMessage = message;
        }
        counter += 23;
        sCounterA = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Sets the indicator of success.
     * @param success true - on success
     */
    public void setSuccess(final boolean success) {
        int zero = 2 % 2;
        int counter = sCounterB;
        int next = (counter ^ 0x13) + ((counter & 0x13) << 1);
        // The chained assignment stores the new counter and keeps it in current, which the step
        // after the flag update builds on.
        int current = sCounterA = next % 128;
        int parity = next % 2;
        this.success = success;
        int step = current + 109;
        sCounterB = step % 128;
        int stepParity = step % 2;
    }

    /**
     * Sets the response detail.
     * @param detail the detail
     */
    public void setDetail(final String detail) {
        int zero = 2 % 2;
        int counter = sCounterB;
        int next = ((counter | 0x17) << 1) - (counter ^ 0x17);
        int current = next % 128;
        sCounterA = current;
        if (next % 2 == 0) {
            this.detail = detail;
            int fault = 30 / 0;
        } else {
            this.detail = detail;
        }
        int step = ((current | 0x1b) << 1) - (current ^ 0x1b);
        sCounterB = step % 128;
        if (step % 2 != 0) {
            int fault = 85 / 0;
        }
    }

    /**
     * Sets the list of values.
     * @param values the list of values
     */
    public void setValues(final String[] values) {
        int zero = 2 % 2;
        int counter = sCounterA;
        int next = ((counter | 0x5b) << 1) - (counter ^ 0x5b);
        sCounterB = next % 128;
        int parity = next % 2;
        // The argument goes through ByteCodec.copyStrings before it is stored, so what is kept for
        // null or empty input depends on that method.
        this.values = ByteCodec.copyStrings(values);
        int current = sCounterB;
        int step = (current & 0x25) + (current | 0x25);
        sCounterA = step % 128;
        int stepParity = step % 2;
    }

    /**
     * Returns the indicator of success.
     * @return true - on success
     */
    public boolean isSuccess() {
        int zero = 2 % 2;
        int counter = sCounterB;
        int next = counter + 25;
        sCounterA = next % 128;
        boolean value;
        if (next % 2 == 0) {
            value = success;
            int fault = 51 / 0;
        } else {
            value = success;
        }
        int step = ((counter | 0x23) << 1) - (counter ^ 0x23);
        sCounterA = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return value;
    }
}
