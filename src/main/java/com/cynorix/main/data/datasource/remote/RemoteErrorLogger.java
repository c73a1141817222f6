package com.cynorix.main.data.datasource.remote;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * Error logging for remote data sources: logs the builder's text followed by the exception message.
 */
public abstract class RemoteErrorLogger {

    public static void logError(
            @NonNull Exception e,
            @NonNull StringBuilder message,
            @NonNull String tag,
            Exception throwable
    ) {
        // Appends to the caller's builder, so message is mutated. Text comes from e, while the
        // stack trace comes from throwable, which may differ or be null.
        Log.e(tag, message.append(e.getMessage()).toString(), throwable);
    }
}
