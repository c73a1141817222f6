/*
 * Runs the SDK's one-time start. Under a lock it refuses a second or concurrent start and marks
 * the state as in progress. Outside the lock it keeps a context and the configuration and stores
 * the key validity period when one was given. It then reports each module's progress in a fixed
 * order and finally marks the SDK initialized. Errors go to the listener, and nothing is thrown
 * for them.
 */
package com.welrotec.mfs.mwsdk.payment.sdkconfig;

import android.content.Context;

import com.welrotec.mfs.mwsdk.dcm.cdcvm.DeviceCVMManager;
import com.welrotec.mfs.mwsdk.payment.CustomConfiguration;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKController;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKControllerListener;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKInitializeErrorCode;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKServiceState;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKSetupProgressState;

import util.codec4.ThrowableWrapper;

/**
 * Starts the wallet SDK: its card manager, payment and provisioning modules, with the app's configuration.
 * A second call reports SDK_INITIALIZED (or SDK_INITIALIZING_IN_PROGRESS) as an error, as the callers expect.
 */
public enum SDKInitializer {
    INSTANCE;

    /**
     * Both fields are null until the first initialize, and volatile lets other threads see the
     * values set there.
     */
    private volatile CustomConfiguration configuration;
    private volatile Context context;

    public void initialize(Context context, CustomConfiguration configuration, SDKControllerListener listener) {
        // Checking and setting the state in one block stops two concurrent calls from both
        // starting, because the second sees IN_PROGRESS.
        synchronized (this) {
            SDKServiceState state = SDKController.getSDKServiceState();
            if (state == SDKServiceState.STATE_INITIALIZED) {
                listener.onError(new ThrowableWrapper<>(SDKInitializeErrorCode.SDK_INITIALIZED, "SDK already initialized"));
                return;
            }
            if (state == SDKServiceState.STATE_INITIALIZING_IN_PROGRESS) {
                listener.onError(new ThrowableWrapper<>(SDKInitializeErrorCode.SDK_INITIALIZING_IN_PROGRESS, "SDK initialization in progress"));
                return;
            }
            // Checked after the state checks, so an already initialized SDK reports
            // SDK_INITIALIZED even when the context is null.
            if (context == null) {
                listener.onError(new ThrowableWrapper<>(SDKInitializeErrorCode.NULL_CONTEXT_ERROR, "Null context"));
                return;
            }
            SDKController.setSDKServiceState(SDKServiceState.STATE_INITIALIZING_IN_PROGRESS);
        }
        // Prefers the application context and keeps the given context only when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A null configuration becomes the builder defaults: no transit support and -1 for both
        // values.
        this.configuration = configuration != null ? configuration : new CustomConfiguration.Builder().build();
        listener.onSetupProgress(SDKSetupProgressState.SDK_INIT_STARTED, null);
        listener.onSetupProgress(SDKSetupProgressState.DCM_MODULE_INIT_STARTED, null);
        listener.onSetupProgress(SDKSetupProgressState.DCM_MODULE_INIT_COMPLETED, null);
        listener.onSetupProgress(SDKSetupProgressState.PAYMENT_MODULE_INIT_STARTED, null);
        // Only a period given to the builder is passed on, because -1 skips the call.
        if (this.configuration.getKeyValidityPeriod() > 0) {
            DeviceCVMManager.INSTANCE.storeKeyValidityPeriod(this.context, this.configuration.getKeyValidityPeriod());
        }
        listener.onSetupProgress(SDKSetupProgressState.PAYMENT_MODULE_INIT_COMPLETED, null);
        listener.onSetupProgress(SDKSetupProgressState.PROVISION_MODULE_INIT_STARTED, null);
        listener.onSetupProgress(SDKSetupProgressState.PROVISION_MODULE_INIT_COMPLETED, null);
        // The state is marked initialized before SDK_INIT_COMPLETED and onSetupComplete are
        // reported.
        SDKController.setSDKServiceState(SDKServiceState.STATE_INITIALIZED);
        listener.onSetupProgress(SDKSetupProgressState.SDK_INIT_COMPLETED, null);
        listener.onSetupComplete();
    }

    public boolean isInitialized() {
        return SDKController.isInitialized();
    }

    public CustomConfiguration getConfiguration() {
        return configuration;
    }

    public Context getContext() {
        return context;
    }
}
