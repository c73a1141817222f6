/*
 * Sends a session payload saved in shared preferences from a JobScheduler job. scheduleJob builds
 * a job that runs after a delay on any network; onStartJob reads and removes the stored JSON on a
 * new thread, then either ends the job at once when there is nothing to send or passes the payload
 * to SessionPayloadSender with a JobFinishCallback that ends it on completion. Each run must reach
 * finishJob to release the job.
 */
package com.pelteno.insider;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.bundle.SharedPrefsHelper;

import java.util.Random;

import org.json.JSONObject;

/**
 * JobService that sends a stored session payload.
 */
public class SessionPayloadJobService extends JobService {

    private static JobInfo.Builder createJobInfoBuilder(final Context context, final long delay) {
        JobInfo.Builder jobInfoBuilder = null;
        try {
            // Range is 1000000 to 9999999; a fresh random ID per call means each schedule adds a
            // new job rather than replacing an earlier one, barring a collision.
            final int JOB_ID = new Random().nextInt(9000000) + 1000000;
            final ComponentName serviceName = new ComponentName(context,
                    SessionPayloadJobService.class);

            jobInfoBuilder = new JobInfo.Builder(JOB_ID, serviceName);
            // Delay is in seconds: for 10 the job waits at least 10000 ms and is forced to run by
            // 15000 ms even if its constraints are unmet.
            jobInfoBuilder.setMinimumLatency(delay * 1000);
            jobInfoBuilder.setOverrideDeadline((delay + 5) * 1000);
            jobInfoBuilder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                jobInfoBuilder.setRequiresBatteryNotLow(false);
            }
        } catch (Exception failure) {
            Insider.Instance.putException(failure);
            // Null tells scheduleJob to skip scheduling.
            return null;
        }
        return jobInfoBuilder;
    }

    final void finishJob(final JobParameters jobParameters) {
        try {
            // false asks JobScheduler not to reschedule this job.
            jobFinished(jobParameters, false);
            InsiderLogger.log(LogEvent.SESSION_JOB_FINISHED, 4);
        } catch (Exception failure) {
            Insider.Instance.putException(failure);
        }
    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        try {
            // Work runs on a separate thread because onStartJob is called on the main thread;
            // returning true below keeps the job alive until finishJob.
            new Thread(() -> {
                try {
                    final SharedPreferences prefs = StorageHelper.getPreferences(
                            getApplicationContext(),
                            StorageKeys.SdkStorageKey.get());
                    final String sessionKey = SessionKeys.SessionStorageKey.get();

                    final String storedJson = SharedPrefsHelper.getString(prefs, sessionKey, null);

                    // When nothing is stored and the SDK is not frozen, execution falls through
                    // and ends in the no-data branch below.
                    if (storedJson == null || storedJson.isEmpty()) {
                        if (Insider.Instance.isSdkFrozen()) {
                            InsiderLogger.log(LogEvent.SESSION_JOB_FINISHED, 4, "SDK is disabled and no stored data");
                            finishJob(jobParameters);
                            return;
                        }
                    }

                    // commit removes the payload synchronously before parsing and sending, so a
                    // bad or failed payload is not picked up again by a later run.
                    prefs.edit().remove(sessionKey).commit();

                    JSONObject payload = null;
                    try {
                        if (storedJson != null && !storedJson.isEmpty()) {
                            payload = new JSONObject(storedJson);
                        }
                    } catch (Exception e) {
                        Insider.Instance.putException(e);
                    }

                    if (payload == null || payload.length() <= 0) {
                        InsiderLogger.log(LogEvent.SESSION_NO_DATA, 4);
                        finishJob(jobParameters);
                        return;
                    }

                    InsiderLogger.log(LogEvent.SESSION_JOB_STARTED, 4);
                    InsiderLogger.log(LogEvent.SESSION_PAYLOAD, 4, String.valueOf(payload));

                    final SessionPayloadSender sender = new SessionPayloadSender(
                            getApplicationContext());
                    sender.sendWithCallback(payload, new JobFinishCallback(this, jobParameters));

                } catch (Exception failure) {
                    finishJob(jobParameters);
                    Insider.Instance.putException(failure);
                }
            }).start();
        } catch (Exception failure) {
            finishJob(jobParameters);
            Insider.Instance.putException(failure);
        }
        return true;
    }

    @Override
    public boolean onStopJob(final JobParameters jobParameters) {
        // false means a system stop does not reschedule the job; the worker thread is not
        // interrupted.
        return false;
    }

    /**
     * Schedules this job to run after the given delay in seconds.
     */
    static void scheduleJob(final Context context, final long delay) {
        try {
            final JobInfo.Builder builder = createJobInfoBuilder(context, delay);
            if (builder != null) {
                final JobScheduler scheduler = (JobScheduler) context
                        .getSystemService(Context.JOB_SCHEDULER_SERVICE);
                scheduler.schedule(builder.build());
            }
        } catch (Exception failure) {
            Insider.Instance.putException(failure);
        }
    }
}
