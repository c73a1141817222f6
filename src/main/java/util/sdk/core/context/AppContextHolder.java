package util.sdk.core.context;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The SDK's application context, set when the SDK starts (or by its services), and a way to post work to the
 * main thread. One holder, reached as getInstance(), get(), instance() or current().
 */
public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private volatile Context context;
    private Handler handler;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public static AppContextHolder get() {
        return INSTANCE;
    }

    public static AppContextHolder instance() {
        return INSTANCE;
    }

    public static AppContextHolder current() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public Context context() {
        return context;
    }

    public boolean hasContext() {
        return context != null;
    }

    /** Ready once a context is set. */
    public boolean isReady() {
        return context != null;
    }

    public void init(Context context) {
        setContext(context);
    }

    public void setContext(Context context) {
        this.context = context == null ? null
                : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Runs the task on the main thread. */
    public void post(Runnable task) {
        synchronized (this) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.post(task);
    }
}
