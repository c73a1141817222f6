package app;

/**
 * Callbacks that do nothing.
 */
public class EmptyHooks {

    /**
     * Each hook does nothing; subclasses may override just the ones they need.
     */
    public void onPrepare() {}

    public void onReady() {}

    public void onFinish() {}
}
