package com.welrotec.mfs.mwsdk.sdkconfig;

public enum SDKServiceState {
    STATE_NOT_INITIALIZED,
    STATE_INITIALIZED,
    STATE_INITIALIZING_IN_PROGRESS;
}
