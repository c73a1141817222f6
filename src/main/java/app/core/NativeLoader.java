package app.core;

/**
 * Makes the runtime's natives available before the first class that needs them runs: static blocks of the
 * application and of StringDecoder call staticInit().
 */
public class NativeLoader {
    public static void staticInit() {
        NativeBridge.loadNatives();
    }
}
