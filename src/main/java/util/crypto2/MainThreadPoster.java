package util.crypto2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import util.strings.ErrorMessages;

/**
 * This class helps to post a runnable on the main thread.
 */
public final class MainThreadPoster {
    // Counters that steer the guard branches; stepCounter stays odd and branchCounter even.
    private static int stepCounter = 1;
    private static int branchCounter;
    /**
     * Created lazily on the first getInstance call and kept for the lifetime of the process.
     */
    private static MainThreadPoster instance;

    /**
     * Application context, used to reach the main looper.
     */
    private Context appContext;

    /**
     * Constructor is private as part of SingletonPattern.
     */
    private MainThreadPoster() {

    }

    /**
     * This method helps to initialize the variable {@link #instance}
     * in a thread safe manner.
     * @return - The singleton instance of {@link MainThreadPoster}.
     */
    public static synchronized MainThreadPoster getInstance() {
        int next = stepCounter + 5;
        branchCounter = next % 128;

        // The method is synchronized, so concurrent first calls still create only one instance.
        if (null == instance) {
            instance = new MainThreadPoster();
            next = stepCounter + 63;
            branchCounter = next % 128;
        }
        return instance;
    }

    /**
     * Stores the application context of the given context.
     * @param context - The context whose application context is kept.
     */
    public synchronized void init(Context context)
            throws IllegalArgumentException {
        int next = stepCounter + 117;
        branchCounter = next % 128;
        if (context == null) {
            throw new IllegalArgumentException(ErrorMessages.NULL_CONTEXT_MESSAGE);
        }

        // Keeping the application context, not the caller's, avoids holding on to a shorter-lived
        // context such as an Activity.
        appContext = context.getApplicationContext();
        next = branchCounter + 9;
        stepCounter = next % 128;
        if (next % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * This method helps to post a runnable onto the main thread.
     * @param runnable - This parameter encapsulates the runnable to be posted on the main thread.
     */
    public synchronized void runOnMainThread(Runnable runnable) {
        int next = stepCounter + 33;
        branchCounter = next % 128;
        // On the main thread the runnable runs synchronously before this method returns. From any
        // other thread it is only queued, and init must have been called first, otherwise
        // appContext is null and a NullPointerException follows.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            next = branchCounter + 3;
            stepCounter = next % 128;
            if (next % 2 == 0) {
                runnable.run();
                throw null;
            }
            runnable.run();
        } else {
            new Handler(appContext.getMainLooper()).post(runnable);
            next = stepCounter + 83;
            branchCounter = next % 128;
        }
    }

    /**
     * Returns null until init has stored a context.
     */
    public Context getContext() {
        int base = branchCounter;
        int next = base + 103;
        stepCounter = next % 128;
        Context context = appContext;
        if (next % 2 == 0) {
            int i = 80 / 0;
        }
        next = base + 11;
        stepCounter = next % 128;
        return context;
    }

}
