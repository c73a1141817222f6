package app;

import android.net.ConnectivityManager;
import android.net.ProxyInfo;

import app.core.NativeBridge;
import app.strings.StringDecoder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RuntimeProbe {

    /**
     * Keys are call-site frames, so each distinct call site counts as first once for as long as
     * this class is loaded.
     */
    private static final Map<StackTraceElement, Boolean> already_called = new ConcurrentHashMap<>();

    // Walks the matching caller frames and reports whether one with the same method name
    // belongs to a superclass of the current frame's class.
    public static boolean isCalledFromOverride() {
        // Frames are fixed offsets (5 + n) into the trace captured at construction, so StackFrames
        // must be created directly in these methods; an extra call layer shifts every frame.
        StackFrames stackFrames = new StackFrames();
        String methodName = stackFrames.getCurrentFrame().getMethodName();
        Class<?> currentClass;
        try {
            currentClass = Class.forName(stackFrames.getCurrentFrame().getClassName());
        } catch (Exception e) {
            return false;
        }
        int index = 1;
        StackTraceElement frame = stackFrames.getFrame(1);
        while (true) {
            // The walk ends with false at the first frame whose method name differs from the
            // decoded constant.
            if (!frame.getMethodName().equals(StringDecoder.decode("Gd0Y"))) {
                return false;
            }
            if (methodName.equals(frame.getMethodName())) {
                Class<?> frameClass;
                try {
                    frameClass = Class.forName(frame.getClassName());
                } catch (Exception e2) {
                    return false;
                }
                // A caller frame counts only when its class is a proper supertype of the current
                // frame's class; the same class never does.
                if (frameClass.isAssignableFrom(currentClass) && !currentClass.equals(frameClass)) {
                    return true;
                }
            }
            index++;
            frame = stackFrames.getFrame(index);
        }
    }

    public static String getProxyHost() {
        // Returns the default proxy as host, separator and port, or a fixed fallback when there is
        // no ConnectivityManager or no proxy.
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.get().getSystemService(StringDecoder.decode("Gd0E"));
        String str = StringDecoder.decode("Gd0D");
        if (connectivityManager != null) {
            ProxyInfo defaultProxy = connectivityManager.getDefaultProxy();
            if (defaultProxy != null) {
                String host = defaultProxy.getHost();
                int port = defaultProxy.getPort();
                return host + StringDecoder.decode("Gd0M") + port;
            }
        }
        return str;
    }

    public static boolean isFirstCallAtSite() {
        // putIfAbsent is atomic, so concurrent calls from one site get true only once; frames
        // compare by class, method, file and line, so each call line counts separately.
        return already_called.putIfAbsent(new StackFrames().getCurrentFrame(), true) == null;
    }

    public static boolean isRuntimeReady() {
        return NativeBridge.isReady();
    }

    /**
     * Util class for inspecting the caller and callee classes and methods
     */
    private static class StackFrames {

        /**
         * The stack trace at object initialization
         */
        private final StackTraceElement[] stack_trace;

        private StackFrames() {
            stack_trace = Thread.currentThread().getStackTrace();
        }

        /**
         * @param nth_caller 0 for the currently running method in the current class, incrementing for the callers
         * @return A <code>StackTraceElement</code> containing the caller's information
         */
        private StackTraceElement getFrame(int nth_caller) {
            // Requests past the end of the captured trace get a placeholder frame with line -1
            // instead of throwing.
            if (stack_trace.length <= 5 + nth_caller) {
                String unavailable = StringDecoder.decode("Gd01");
                return new StackTraceElement(unavailable, unavailable, unavailable, -1);
            }
            return stack_trace[5 + nth_caller];
        }

        /**
         * @return A <code>StackTraceElement</code> containing information on the currently running method in this class
         */
        private StackTraceElement getCurrentFrame() {
            return getFrame(0);
        }
    }
}
