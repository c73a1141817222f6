/*
 * Adapts the JobCallback events of a payload send to one SessionPayloadJobService run, keeping the
 * service and parameters needed to end that job.
 */
package com.pelteno.insider;

import android.app.job.JobParameters;

class JobFinishCallback implements JobCallback {
    final SessionPayloadJobService service;
    final JobParameters parameters;

    JobFinishCallback(final SessionPayloadJobService service, final JobParameters parameters) {
        this.service = service;
        this.parameters = parameters;
    }

    /**
     * Only completion ends the job, through finishJob.
     */
    @Override
    public void onComplete() {
        service.finishJob(parameters);
    }

    @Override
    public void onRetry() {
        // No-op for SessionPayloadJobService
    }

    @Override
    public void onCancel() {
        // No-op for SessionPayloadJobService
    }

    @Override
    public void onSkip() {
        // No-op for SessionPayloadJobService
    }
}
