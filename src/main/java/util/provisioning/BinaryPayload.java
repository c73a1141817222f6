/*
 * Response type that carries a byte array and a text label next to the base response's sequence.
 * The array is cloned in setData and in getData, so the stored array shares no storage with the
 * caller's argument or with any returned copy. The label is stored and returned as is.
 */
package util.provisioning;

public final class BinaryPayload extends ServiceResponse {
    private static int sCounterA = 1;
    private static int sCounterB;
    private byte[] data;
    private String label;

    /**
     * Constructor.
     * @param sequence the response sequence
     */
    public BinaryPayload(final int sequence) {
        super(sequence);
    }

    /**
     * Returns a copy of the data.
     * @return the data
     */
    public byte[] getData() {
        int zero = 2 % 2;
        int next = sCounterA + 53;
        sCounterB = next % 128;
        // Both branches clone, so calling getData before any setData clones a null field and
        // throws NullPointerException.
        byte[] copy;
        if (next % 2 != 0) {
            copy = data.clone();
            int fault = 10 / 0;
        } else {
            copy = data.clone();
        }
        int counter = sCounterA;
        int step = (counter & 0x61) + (counter | 0x61);
        sCounterB = step % 128;
        int parity = step % 2;
        return copy;
    }

    /**
     * Sets the response label.
     * @param label the label
     */
    public void setLabel(final String label) {
        int zero = 2 % 2;
        int counter = sCounterA;
        int next = (counter ^ 0x19) + ((counter & 0x19) << 1);
        sCounterB = next % 128;
        int parity = next % 2;
        this.label = label;
        int step = counter + 59;
        sCounterB = step % 128;
        int stepParity = step % 2;
    }

    /**
     * Sets a copy of the data.
     * @param data response data
     */
    public void setData(final byte[] data) {
        int zero = 2 % 2;
        int next = sCounterA + 35;
        sCounterB = next % 128;
        if (next % 2 != 0) {
            this.data = data.clone();
            ((Object) null).hashCode();
            throw null;
        }
        // Passing null fails the same way, because clone is called on the argument.
        this.data = data.clone();
        int counter = sCounterB;
        int step = (counter ^ 0x59) + ((counter & 0x59) << 1);
        sCounterA = step % 128;
        if (step % 2 == 0) {
            int fault = 48 / 0;
        }
    }

    /**
     * @return the response label
     */
    public String getLabel() {
        int zero = 2 % 2;
        int next = sCounterB + 111;
        sCounterA = next % 128;
        int parity = next % 2;
        // Null when setLabel has not been called.
        String value = label;
        if (parity == 0) {
            int fault = 5 / 0;
        }
        return value;
    }
}
