package com.welrotec.mfs.mwsdk.sdkconfig;

/**
 * The SDK's service state, as its initialisation leaves it.
 */
public final class SDKController {
    private static volatile SDKServiceState state = SDKServiceState.STATE_NOT_INITIALIZED;

    private SDKController() {
    }

    public static SDKServiceState getSDKServiceState() {
        return state;
    }

    public static void setSDKServiceState(SDKServiceState newState) {
        state = newState;
    }

    public static boolean isInitialized() {
        return state == SDKServiceState.STATE_INITIALIZED;
    }
}
