package util.nativecall;

import com.sun.jna.Pointer;

/**
 * The native logger behind SecureLogger: a log opened under a name, per-tag handles, lines sent at a level.
 */
public interface NativeBridge {
    Pointer openHandle(Pointer parent, String name);

    void configure(Pointer handle, String appLabel, String versionName, String numericInfo, String osRelease,
            String fields);

    void queryStatusByName(Pointer handle, String directory);

    void queryStatus(Pointer handle, int maxCount);

    void closeHandle(Pointer handle, int maxSize);

    void readRange(Pointer handle, int level, int mode);

    void reset();

    Pointer openWithCallback(Pointer handle, String tag, String file, String line, int mode, Object callback);

    Object getCallback();

    void sendMessage(Pointer handle, int level, String file, String line);
}
