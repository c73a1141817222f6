/*
 * Holds one shared SessionHolder that forwards code requests to a registered CodeSource. Callers
 * get the instance from getInstance, register a source with setCallback, and then call getCode.
 * getCode returns -91 until a source is set.
 */
package util.session;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import app.strings.StringDecoder;

public final class SessionHolder {

    private static final String label;
    private static SessionHolder instance;

    private CodeSource callback;

    // Step counters; every method keeps tempIndex odd and lastIndex even, so the odd branches never run.
    private static int tempIndex = 1;
    private static int lastIndex;
    static {
        label = StringDecoder.decode("Gvlt");
        tempIndex = 93 % 128;
    }

    public static SessionHolder getInstance() {
        int step = tempIndex + 99;
        lastIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Created on the first call, and every later call returns that same instance.
        if (instance == null) {
            instance = new SessionHolder();
            tempIndex = (((lastIndex | 17) << 1) - (lastIndex ^ 17)) % 128;
        }
        SessionHolder current = instance;
        tempIndex = ((lastIndex ^ 111) + ((lastIndex & 111) << 1)) % 128;
        return current;
    }

    public int getCode() throws InternalComponentException {
        int step = tempIndex;
        lastIndex = ((tempIndex & 37) + (tempIndex | 37)) % 128;
        // Read into a local once, so the null check and the call see the same source.
        CodeSource source = callback;
        if (source != null) {
            step += 111;
            lastIndex = step % 128;
            if (step % 2 != 0) {
                source.getCode();
                ((Object) null).hashCode();
                throw null;
            }
            // Any InternalComponentException the source throws passes straight to the caller.
            return source.getCode();
        }
        return -91;
    }

    public void setCallback(CodeSource callback) {
        int step = lastIndex + 79;
        tempIndex = step % 128;
        if (getInstance() != null) {
            tempIndex = (((lastIndex | 115) << 1) - (lastIndex ^ 115)) % 128;
            // Replaces any earlier source, and passing null clears it so getCode returns -91
            // again.
            this.callback = callback;
        }
        step = lastIndex + 47;
        tempIndex = step % 128;
    }
}
