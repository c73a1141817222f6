package app;

import android.content.Context;

/**
 * The application context that the runtime's classes read, set once at start by AppInitializer.
 */
public class AppContext {
    private static Context context;

    public static void set(Context applicationContext) {
        context = applicationContext;
    }

    /** Null until AppInitializer has run. */
    public static Context get() {
        return context;
    }
}
