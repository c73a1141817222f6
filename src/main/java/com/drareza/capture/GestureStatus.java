package com.drareza.capture;

/** Where a liveness step stands: still running, passed, failed, or running with a warning to show. */
public enum GestureStatus {
    Processing,
    Valid,
    Invalid,
    Alert
}
