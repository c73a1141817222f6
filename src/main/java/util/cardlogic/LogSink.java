/*
 * Callback that reports a throwable at a level under a tag; reset does nothing by default.
 */
package util.cardlogic;

public interface LogSink {

    void log(int level, String tag, Throwable err);

    default void reset() {
    }
}
