/*
 * Brings the payment SDK to a ready state through a chain of callbacks. init stores the context
 * and the payment experience. startInit then broadcasts INITIALIZING and calls initializeSdk,
 * whose listener reports to an InitCallback. On success, InitCallback waits INITIAL_DELAY_MS on
 * the main looper and configures the mobile gateway. Then syncState(INITIALIZED) runs, which may
 * first need wallet secure enrollment, and all stored cards are listed and refreshed. Some init
 * errors wipe SDK data and retry after RETRY_DELAY_MS. Only setState assigns state and
 * errorMessage, and it broadcasts both through BroadcastHelper, so init must set context before
 * anything else runs.
 */
package com.lorriria.sdk.nfc.restricted.tsh.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardManager;
import com.welrotec.mfs.mwsdk.dcm.cdcvm.DeviceCVMManager;
import com.welrotec.mfs.mwsdk.mobilegateway.MGConnectionConfiguration;
import com.welrotec.mfs.mwsdk.mobilegateway.MGSDKConfigurationState;
import com.welrotec.mfs.mwsdk.mobilegateway.MGTransactionHistoryConfiguration;
import com.welrotec.mfs.mwsdk.mobilegateway.MGWalletConfiguration;
import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayManager;
import com.welrotec.mfs.mwsdk.mobilegateway.exception.MGConfigurationException;
import com.welrotec.mfs.mwsdk.payment.CustomConfiguration;
import com.welrotec.mfs.mwsdk.payment.cdcvm.DeviceCVMPreEntryReceiver;
import com.welrotec.mfs.mwsdk.payment.experience.PaymentExperience;
import com.welrotec.mfs.mwsdk.payment.experience.PaymentExperienceSettings;
import com.welrotec.mfs.mwsdk.payment.sdkconfig.SDKDataController;
import com.welrotec.mfs.mwsdk.payment.sdkconfig.SDKInitializer;
import com.welrotec.mfs.mwsdk.provisioning.ProvisioningServiceManager;
import com.welrotec.mfs.mwsdk.provisioning.listener.WalletSecureEnrollmentListener;
import com.welrotec.mfs.mwsdk.provisioning.model.EnrollmentStatus;
import com.welrotec.mfs.mwsdk.provisioning.model.WalletSecureEnrollmentError;
import com.welrotec.mfs.mwsdk.provisioning.model.WalletSecureEnrollmentState;
import com.welrotec.mfs.mwsdk.provisioning.sdkconfig.EnrollingBusinessService;
import com.welrotec.mfs.mwsdk.provisioning.sdkconfig.WalletSecureEnrollmentBusinessService;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKControllerListener;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKError;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKInitializeErrorCode;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKSetupProgressState;
import com.welrotec.mfs.mwsdk.utils.async.AbstractAsyncHandler;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;
import com.lorriria.sdk.nfc.restricted.model.ConnectionConfig;
import com.lorriria.sdk.nfc.restricted.tsh.NfcWalletManager;
import com.lorriria.sdk.nfc.restricted.tsh.helpers.BroadcastHelper;
import com.lorriria.sdk.nfc.restricted.tsh.helpers.TokenizedCard;
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger;
import com.lorriria.sdk.nfc.restricted.tsh.utils.NotificationHelper;

import static app.strings.StringDecoder.decode;

public class SdkInitManager {
    private static final String LOG_TAG = decode("Gzjj");
    private static final String LOG_TAG_SECONDARY = decode("GzjE");
    private static final String LOG_TAG_TERTIARY = decode("GzjD");

    protected static final int INITIAL_DELAY_MS = 700;
    protected static final int RETRY_DELAY_MS = 2500;
    /**
     * initializeSdk raises initAttempts before the check, so a run of errors goes 1<3 retry, 2<3
     * retry, 3<3 stop. That gives at most three initialize calls.
     */
    protected static final int MAX_RETRY_COUNT = 3;
    /**
     * Applied only when the device has no stored key validity period yet.
     */
    private static final int KEY_VALIDITY_PERIOD = 180;

    protected Context context;

    protected DeviceCVMPreEntryReceiver preEntryReceiver;

    /**
     * startInit does not reset this, so retries are counted across every init run on this
     * instance.
     */
    protected int initAttempts = 0;

    /**
     * Read by getState and isInitialized.
     */
    protected InitState state = InitState.NOT_INITIALIZED;

    protected String errorMessage = null;

    public interface ResultCallback {
        void onError(String error);

        void onSuccess();
    }

    public static String getTag() {
        return LOG_TAG;
    }


    /**
     * An inner class, so its callbacks can reach the enclosing manager. Its error path only logs;
     * the state broadcast comes from the listener in createListener.
     */
    class InitCallback implements ResultCallback {
        @Override
        public void onError(String error) {
            NfcLogger.error(getTag(), decode("Gzjs") + error);
        }

        @Override
        public void onSuccess() {
            // Configure the mobile gateway after a short delay
            new Handler(Looper.getMainLooper()).postDelayed(() -> SdkInitManager.this.configureMobileGateway(new PostInitCallback()), SdkInitManager.INITIAL_DELAY_MS);
        }

        class PostInitCallback implements ResultCallback {
            @Override
            public void onError(String error) {
                setState(InitState.ERROR, error);
            }

            @Override
            public void onSuccess() {
                // The card listing below starts right after this call returns. It does not wait
                // for any wallet secure enrollment that syncState starts, since enrollment
                // completes asynchronously.
                syncState(InitState.INITIALIZED);

                DigitalizedCardManager.getAllCards(new CardListHandler());
            }
        }
    }

    /**
     * Handler for asynchronous retrieval of all tokenized cards on the device
     */
    public static class CardListHandler extends AbstractAsyncHandler<String[]> {
        /**
         * The private constructor means only code inside SdkInitManager can create this handler.
         */
        private CardListHandler() {}

        @Override
        public void onComplete(AsyncResult<String[]> result) {
            if (result.isSuccessful()) {
                // An empty token array does nothing. Null entries are logged and skipped. Each
                // other token is wrapped and asked to refresh its details.
                for (var token : result.getResult()) {
                    if (token != null) {
                        var card = new TokenizedCard(token);
                        card.refreshCardDetails();
                    } else {
                        NfcLogger.error(getTag(), decode("Gzjt"));
                    }
                }
            } else {
                // A failed listing is only logged. It is not retried, and the init state stays as
                // it is.
                NfcLogger.error(getTag(), decode("GzjG") + result.getErrorMessage());
            }
        }
    }

    /**
     * Initializes the TSH SDK.
     *
     * @param ctx Context used by the SDK
     */
    public void init(Context ctx) {
        context = ctx;
        // The one-tap payment experience is set before initialization begins, so it is already in
        // place when the SDK initializes.
        PaymentExperienceSettings.setPaymentExperience(context, PaymentExperience.ONE_TAP_ENABLED);

        NfcLogger.log(LOG_TAG, decode("GzjM"));
        startInit();
    }

    /**
     * Starts init state machine to bring SDK to ready state.
     */
    public void startInit() {
        syncState(InitState.INITIALIZING);
        initializeSdk(new InitCallback());
    }

    /**
     * Initializes the SDK and sets key validity for device based payments.
     *
     * @param resultCallback init result callback
     */
    public void initializeSdk(ResultCallback resultCallback) {
        initAttempts++;
        // Read again on every attempt. Transit without CDCVM is allowed only when the wallet
        // manager reports NFC as not enabled.
        var nfcEnabled = NfcWalletManager.getInstance().isEnabled();

        SDKControllerListener listener = createListener(resultCallback);

        // Create the custom configuration
        var customConfigurationBuilder = new CustomConfiguration.Builder()
                .supportTransitWithoutCDCVM(!nfcEnabled);

        // Set the expected value of key validity for device based payments
        var keyValidityPeriod = DeviceCVMManager.INSTANCE.getExistingKeyValidityPeriod(context);
        // -1 means no period is stored yet. Only then are KEY_VALIDITY_PERIOD and the fixed
        // currency code set; otherwise the builder defaults apply.
        if (keyValidityPeriod == -1) {
            NfcLogger.log(LOG_TAG, decode("GzjY"));
            customConfigurationBuilder.keyValidityPeriod(KEY_VALIDITY_PERIOD);
            customConfigurationBuilder.domesticCurrencyCode(32);
        }

        var configuration = customConfigurationBuilder.build();

        // Returns before initialization finishes. The result comes later through the listener from
        // createListener.
        SDKInitializer.INSTANCE.initialize(context, configuration, listener);

    }

    /**
     * Creates listener for async SDK init api
     *
     * @param resultCallback init result callback
     * @return listener passed to the SDK initializer
     */
    public SDKControllerListener createListener(ResultCallback resultCallback) {
        return new SDKControllerListener() {
            @Override
            public void onSetupProgress(SDKSetupProgressState sdkSetupProgressState, String s) {
                NfcLogger.debug(getTag(), sdkSetupProgressState.toString());
            }

            @Override
            public void onError(SDKError<SDKInitializeErrorCode> error) {
                // Each error is reported to the callback and broadcast as ERROR before its code is
                // examined. So the branches below run after that; an SDK_INITIALIZED code, for
                // example, yields onError and then onSuccess.
                resultCallback.onError(error.getErrorMessage());
                setState(InitState.ERROR, error.getErrorMessage());

                if (error.getErrorCode() == SDKInitializeErrorCode.SDK_INITIALIZED) {
                    // SDK already initialized is treated as success
                    resultCallback.onSuccess();
                } else if (SDKInitializeErrorCode.SDK_INITIALIZING_IN_PROGRESS == error.getErrorCode()) {
                    // Another initialization is already running, so this one only logs and leaves
                    // the result to that run.
                    NfcLogger.debug(getTag(), decode("GzjR"));

                    return;
                } else if (initAttempts < MAX_RETRY_COUNT &&
                        (SDKInitializeErrorCode.INTERNAL_COMPONENT_ERROR == error.getErrorCode()
                                || SDKInitializeErrorCode.SDK_INIT_FAILED == error.getErrorCode()
                                || SDKInitializeErrorCode.STORAGE_COMPONENT_ERROR == error.getErrorCode()
                                || SDKInitializeErrorCode.INVALID_PREVIOUS_VERSION == error.getErrorCode()
                                || SDKInitializeErrorCode.ASM_INIT_ERROR == error.getErrorCode()
                                || SDKInitializeErrorCode.ASM_MIGRATION_ERROR == error.getErrorCode())) {
                    /*
                    Wipe SDK data and try again, up to MAX_RETRY_COUNT attempts
                     */
                    try {
                        // If the wipe throws, the callback gets the combined error and exception
                        // message, and no retry is scheduled.
                        SDKDataController.INSTANCE.wipeAll(context);
                        // The retried initializeSdk reuses the same callback and raises
                        // initAttempts again, which is how the MAX_RETRY_COUNT limit takes effect.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> SdkInitManager.this.initializeSdk(resultCallback), RETRY_DELAY_MS);
                    } catch (Exception e) {
                        resultCallback.onError(error.getErrorMessage() + decode("Gzj0") + e.getMessage());
                    }
                } else {
                    // Reached for error codes outside the retry list, and for retryable errors
                    // once initAttempts has reached MAX_RETRY_COUNT.
                    resultCallback.onError(error.getErrorMessage());
                    setState(InitState.ERROR, error.getErrorMessage());
                }
            }

            @Override
            public void onSetupComplete() {
                // Setup complete goes straight to the callback. With InitCallback, that schedules
                // the delayed gateway configuration.
                resultCallback.onSuccess();
            }
        };
    }

    /**
     * Sets state and broadcasts it locally.
     *
     * @param state new state to be set
     * @param error error message, or null
     */
    public void setState(InitState state, String error) {
        this.state = state;
        errorMessage = error;
        // LocalBroadcastManager needs a context, so init must have set context before any state
        // change.
        BroadcastHelper.sendDataBroadcast(context, state, error);
    }

    /**
     * Sync state and broadcast it locally.
     *
     * @param state new state to be set
     */
    public void syncState(InitState state) {
        EnrollingBusinessService enrollingService = ProvisioningServiceManager.getEnrollingBusinessService();
        // When INITIALIZED arrives and enrollment is complete, the state is broadcast only after
        // wallet secure enrollment reports back. If enrollment is already in WSE_STARTED, no
        // callback comes, and this call leaves the state unchanged.
        if (state == InitState.INITIALIZED && enrollingService.isEnrolled() == EnrollmentStatus.ENROLLMENT_COMPLETE) {
            ensureWalletSecureEnrollment(new ResultCallback() {
                @Override
                public void onError(String error) {
                    setState(InitState.ERROR, error);
                }

                @Override
                public void onSuccess() {
                    setState(state, null);
                }
            });
        } else {
            // All other states are broadcast at once with a null error, which clears any earlier
            // message.
            setState(state, null);
        }
    }

    /**
     * @return Get current sdk state.
     */
    public InitState getState() {
        return state;
    }

    /**
     * @return True if SDK has been initialized, else false.
     */
    public boolean isInitialized() {
        return this.state == InitState.INITIALIZED;
    }

    /**
     * @return Current error if present, else null, set when {@link #getState()} returns {@link InitState#ERROR}.
     */
    public final String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Configures MG SDK
     *
     * @param resultCallback result callback
     */
    public void configureMobileGateway(ResultCallback resultCallback) {
        try {
            // If I am already configured, lets not try again
            if (getConfigurationState() != MGSDKConfigurationState.NOT_CONFIGURED) {
                resultCallback.onSuccess();
                return;
            }

            // URL, timeouts, retries, wallet id and history URL all come from the wallet manager's
            // cached model.
            ConnectionConfig connectionConfig = NfcWalletManager.getInstance().getCachedModel();

            // Build the connection configuration
            MGConnectionConfiguration connectionConfiguration =
                    new MGConnectionConfiguration.Builder()
                            .setConnectionParameters(
                                    connectionConfig.getUrlValue(),
                                    connectionConfig.getTimeoutValue(),
                                    connectionConfig.getReadTimeoutValue()

                            )
                            .setRetryParameters(connectionConfig.getRetryCountValue(),
                                    connectionConfig.getRetryIntervalValue())
                            .build();

            // Build the wallet configuration
            MGWalletConfiguration walletConfiguration =
                    new MGWalletConfiguration.Builder()
                            .setWalletParameters(connectionConfig.getWalletId())
                            .setNotification(
                                    NotificationHelper.buildNotification(context,
                                            "This notification is posted to run internal operation of mg sdk",
                                            "MG_SDK_NOTIFICATION"))
                            .build();

            // Build the TXH configuration
            MGTransactionHistoryConfiguration txhConfiguration =
                    new MGTransactionHistoryConfiguration.Builder()
                            .setConnectionParameters(
                                    connectionConfig.getHistoryUrl()
                            )
                            .build();


            // onSuccess runs as soon as configure returns without throwing. Only
            // MGConfigurationException is caught here; any other exception propagates to the
            // caller.
            MobileGatewayManager.INSTANCE.configure(
                    context,
                    connectionConfiguration,
                    walletConfiguration,
                    txhConfiguration);

            resultCallback.onSuccess();
        } catch (MGConfigurationException e) {
            NfcLogger.log(LOG_TAG, decode("Gzjz"), e);
            resultCallback.onError(e.getLocalizedMessage());
        }
    }

    /**
     * Ensures Wallet Secure Enrollment.
     * <p>
     * Starts the WSE (Wallet Secure Enrollment) when it is required.
     * <p>
     * callback method will be invoked on completion or error; nothing is done while enrollment is already running.
     *
     * @param callback result callback
     */
    public void ensureWalletSecureEnrollment(ResultCallback callback) {
        WalletSecureEnrollmentBusinessService wseBusinessService = ProvisioningServiceManager.getWalletSecureEnrollmentBusinessService();
        WalletSecureEnrollmentState wseState = wseBusinessService.getState();

        // Errors are passed on. Of the progress updates, only WSE_COMPLETED triggers success; all
        // others are ignored.
        class EnrollmentListener implements WalletSecureEnrollmentListener {
            @Override
            public void onError(WalletSecureEnrollmentError walletSecureEnrollmentError) {
                callback.onError(walletSecureEnrollmentError.getErrorMessage());
            }

            @Override
            public void onProgressUpdate(WalletSecureEnrollmentState walletSecureEnrollmentState) {
                if (walletSecureEnrollmentState == WalletSecureEnrollmentState.WSE_COMPLETED) {
                    callback.onSuccess();
                }
            }
        }

        switch (wseState) {
            case WSE_COMPLETED:
            case WSE_NOT_REQUIRED:
                // We don't need to start the WSE again
                callback.onSuccess();

                break;

            // Returns without calling the callback, so the caller hears nothing from this call.
            case WSE_STARTED:
                // we are already in the process of signing up, let that finish first
                return;

            case WSE_REQUIRED:
                // full enrollment is required
                wseBusinessService.startWalletSecureEnrollment(new EnrollmentListener());

                break;

            default:
                // Any other state is logged, and the callback is never invoked.
                NfcLogger.error(getTag(), decode("GzjC") + wseState);
        }
    }

    /**
     * Reads the mobile gateway's current configuration state. configureMobileGateway uses it to
     * skip a repeat setup.
     */
    public MGSDKConfigurationState getConfigurationState() {
        return MobileGatewayManager.INSTANCE.getConfigurationState();
    }
}
