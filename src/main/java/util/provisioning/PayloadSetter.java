package util.provisioning;

/**
 * Setter for a string value.
 */
public interface PayloadSetter {
    /**
     * Sets the data.
     * @param data the data
     */
    void setValue(final String data);
}
