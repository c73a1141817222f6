package app;

/**
 * Listener to get informed when {@link Context} is set.
 */
public interface OnContextSetListener {

    /**
     * Called when {@link Context} is set
     */
    void onContextSet();
}
