/*
 * Sends the saved session payload through WorkManager. enqueueSessionWork queues one shared
 * request under a unique name, delayed 12 seconds and requiring a connected network; doWork then
 * reads and removes the stored JSON and, when it parses to a non-empty object, hands it to
 * SessionPayloadSender.
 */
package com.pelteno.insider;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.bundle.SharedPrefsHelper;
import app.strings.StringDecoder;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Worker that sends a stored session payload.
 */
public class SessionPayloadWorker extends Worker {

    private static final Constraints constraints = new Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build();

    /**
     * Built once and reused; WorkManager applies the delay and network constraint, so doWork runs
     * at least 12 seconds after enqueueing and only while connected.
     */
    private static final OneTimeWorkRequest workRequest =
            new OneTimeWorkRequest.Builder(SessionPayloadWorker.class)
                    .setConstraints(constraints)
                    .setInitialDelay(
                            12L,
                            TimeUnit.SECONDS)
                    .build();

    static void reset() {
    }

    public SessionPayloadWorker(final Context context, final WorkerParameters workerParams) {
        super(context, workerParams);
    }

    static void enqueueSessionWork(final Context context) {
        // KEEP makes a call a no-op while work with this name is still pending or running, so
        // repeated calls within the delay produce a single send.
        WorkManager.getInstance(context).enqueueUniqueWork(
                StringDecoder.decode("G0uRM"),
                ExistingWorkPolicy.KEEP,
                workRequest);
        InsiderLogger.log(LogEvent.WORKER_ENQUEUED, 4);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        InsiderLogger.log(LogEvent.WORKER_STARTED, 4);

        final SharedPreferences prefs = StorageHelper.getPreferences(
                getApplicationContext(),
                StorageKeys.SdkStorageKey.get());
        final String sessionKey = SessionKeys.SessionStorageKey.get();

        final String storedJson = SharedPrefsHelper.getString(prefs, sessionKey, null);

        // No stored data while the SDK is frozen: nothing to send.
        if (storedJson == null || storedJson.isEmpty()) {
            try {
                if (Insider.Instance.isSdkFrozen()) {
                    InsiderLogger.log(LogEvent.WORKER_FINISHED, 4, "SDK is disabled and no stored data");
                    return ListenableWorker.Result.success();
                }
            } catch (Exception failure) {
                // If the frozen check throws, the error is recorded and the worker continues as if
                // not frozen.
                Insider.Instance.putException(failure);
            }
        }

        // Removing the key before parsing consumes the payload, so an unparseable value is dropped
        // instead of being read again on every later run.
        prefs.edit().remove(sessionKey).commit();

        JSONObject payload = null;
        try {
            if (storedJson != null && !storedJson.isEmpty()) {
                payload = new JSONObject(storedJson);
            }
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }

        if (payload != null && payload.length() != 0) {
            InsiderLogger.log(LogEvent.WORKER_HAS_DATA, 4);
            InsiderLogger.log(LogEvent.SESSION_PAYLOAD, 4, storedJson);
            final SessionPayloadSender sender = new SessionPayloadSender(getApplicationContext());
            // The send result is not checked: the worker reports success either way, so
            // WorkManager never retries it.
            sender.send(payload);
            InsiderLogger.log(LogEvent.WORKER_FINISHED, 4);
        } else {
            InsiderLogger.log(LogEvent.WORKER_NO_DATA, 4);
            InsiderLogger.log(LogEvent.WORKER_FINISHED, 4);
        }

        return ListenableWorker.Result.success();
    }
}
