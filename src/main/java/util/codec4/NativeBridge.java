package util.codec4;

import com.sun.jna.Pointer;

/**
 * The protection layer's handle registry, which takes the logger's native handle once the logger registered it.
 * Its library can't be had; the handles the Java logger gives need no release, so this only forgets them.
 */
public interface NativeBridge {
    NativeBridge INSTANCE = (handle, tag) -> {
    };

    void releaseHandle(Pointer handle, String tag);
}
