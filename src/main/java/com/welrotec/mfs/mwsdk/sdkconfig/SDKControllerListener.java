package com.welrotec.mfs.mwsdk.sdkconfig;

/**
 * Follows the SDK's initialisation: its progress, its completion or its error.
 */
public interface SDKControllerListener {
    void onSetupProgress(SDKSetupProgressState state, String message);

    void onSetupComplete();

    void onError(SDKError<SDKInitializeErrorCode> error);
}
