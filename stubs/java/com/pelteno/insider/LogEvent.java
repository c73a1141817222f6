// Stand-in for the Insider SDK (com.useinsider:insider, served only from Insider's own repository, its package renamed
// here to com.pelteno.insider): only the members this project calls, doing their plain work.
package com.pelteno.insider;

public enum LogEvent {
    WORKER_ENQUEUED,
    WORKER_STARTED,
    WORKER_HAS_DATA,
    WORKER_NO_DATA,
    WORKER_FINISHED,
    SESSION_JOB_STARTED,
    SESSION_JOB_FINISHED,
    SESSION_NO_DATA,
    SESSION_PAYLOAD,
    SESSION_SENT,
    SESSION_FAILED,
    GEOFENCE_BUILDING,
    GEOFENCE_INITIALIZED,
    GEOFENCE_REMOVED
}
