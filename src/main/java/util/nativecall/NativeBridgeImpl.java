/*
 * Implements the native logging interface in plain Java with no native state. Each open call hands
 * out a new numbered handle and remembers its tag. sendMessage looks up the tag behind a handle
 * and filters by the level that readRange last set. The configure, status and close calls are
 * no-ops.
 */
package util.nativecall;

import android.util.Log;

import com.sun.jna.Pointer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The native logger written in Java: handles are numbered, each tag's lines go to the platform log at their level
 * (7 debug, 6 info, 4 warn, 3 error, 2 fatal), and a line above the level set by readRange is dropped.
 */
public final class NativeBridgeImpl implements NativeBridge {
    /**
     * Handle numbers start at 1 and are never reused, even after reset.
     */
    private final AtomicLong next = new AtomicLong(1);
    private final Map<Long, String> tags = new ConcurrentHashMap<>();
    /**
     * The default of 6 lets info and more severe lines through and drops level 7 (debug).
     */
    private volatile int level = 6;

    @Override
    public Pointer openHandle(Pointer parent, String name) {
        return handle(name);
    }

    @Override
    public void configure(Pointer handle, String appLabel, String versionName, String numericInfo, String osRelease,
            String fields) {
    }

    @Override
    public void queryStatusByName(Pointer handle, String directory) {
    }

    @Override
    public void queryStatus(Pointer handle, int maxCount) {
    }

    @Override
    public void closeHandle(Pointer handle, int maxSize) {
    }

    @Override
    public void readRange(Pointer handle, int level, int mode) {
        this.level = level;
    }

    @Override
    public void reset() {
        // After a reset, old handles no longer find a tag and log under "SecureLog".
        tags.clear();
    }

    @Override
    public Pointer openWithCallback(Pointer handle, String tag, String file, String line, int mode, Object callback) {
        return handle(tag);
    }

    @Override
    public Object getCallback() {
        return null;
    }

    @Override
    public void sendMessage(Pointer handle, int level, String file, String line) {
        if (level > this.level) {
            return;
        }
        String tag = tags.get(Pointer.nativeValue(handle));
        // Levels 4 and 5 both map to WARN, and anything below 4 maps to ERROR. For example, level
        // 5 logs as WARN and level 2 as ERROR.
        int priority = level >= 7 ? Log.DEBUG : level == 6 ? Log.INFO : level >= 4 ? Log.WARN : Log.ERROR;
        Log.println(priority, tag == null ? "SecureLog" : tag, file + ": " + line);
    }

    /**
     * Pointer.createConstant wraps the id as the pointer's value, and sendMessage reads it back
     * with Pointer.nativeValue to find the tag.
     */
    private Pointer handle(String tag) {
        long id = next.getAndIncrement();
        tags.put(id, tag == null ? "SecureLog" : tag);
        return Pointer.createConstant(id);
    }
}
