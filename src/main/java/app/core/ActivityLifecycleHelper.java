package app.core;

import android.app.Activity;
import android.os.Bundle;

import app.bundle.ModuleRegistry;

/**
 * Lifecycle hooks that the app's activities call from their own callbacks: the registered guards run whenever
 * an activity comes to the front.
 */
public class ActivityLifecycleHelper {
    public static void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public static void onActivityResumed(Activity activity) {
        ModuleRegistry.runGuards();
    }

    public static void onActivityPaused(Activity activity) {
    }

    public static void onActivityDestroyed(Activity activity) {
    }

    /** A failure that its caller marked as a crash ends the running task through the thread's crash handler. */
    public static void handleCrash() {
        throw new IllegalStateException("The runtime stopped after a fatal reflection failure");
    }
}
