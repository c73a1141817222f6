package com.lorriria.sdk.nfc.restricted.tsh;

import android.content.Context;

import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayManager;
import com.lorriria.sdk.nfc.restricted.data.EncryptedPreferencesDataRepository;
import com.lorriria.sdk.nfc.restricted.di.EncryptedPrefsModule;
import com.lorriria.sdk.nfc.restricted.model.ConnectionConfig;
import com.lorriria.sdk.nfc.restricted.tsh.enrollment.EnrollmentManager;
import com.lorriria.sdk.nfc.restricted.tsh.helpers.GetAllCardsHandler;
import com.lorriria.sdk.nfc.restricted.tsh.helpers.TokenizedCard;
import com.lorriria.sdk.nfc.restricted.tsh.init.SdkInitManager;
import com.lorriria.sdk.nfc.restricted.tsh.payment.PaymentManager;
import com.lorriria.sdk.nfc.restricted.tsh.push.PushTokenManager;
import com.lorriria.sdk.nfc.restricted.tsh.utils.ConfigLoader;
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger;

import app.strings.StringDecoder;

import java.util.List;

/**
 * Singleton entry point for wallet operations: push tokens, SDK initialization,
 * card enrollment, card loading and payments.
 *
 * @see PushTokenManager for detailed push token documentation
 */
public final class NfcWalletManager {

    private static final String logTag =StringDecoder.decode("GC1u");

    /** Listener notified about the result of loading cards. */
	private GetAllCardsHandler.GetAllCardsCallback cardLoadListener;

    /** The singleton instance. */
    private static final NfcWalletManager instance = new NfcWalletManager();

    Context context = null;

    PushTokenManager pushManager = new PushTokenManager();

    SdkInitManager initializer = new SdkInitManager();

    EnrollmentManager enrollmentManager = new EnrollmentManager();

    PaymentManager paymentManager = new PaymentManager();

    // Flag to track SDK initialization state
    private boolean initialized = false;

    private com.lorriria.sdk.nfc.restricted.model.ConnectionConfig cachedModel = null;
    private String walletId = null;

    public static synchronized NfcWalletManager getInstance() {
        return instance;
    }

    /**
     * Loads all tokenized cards.
     *
     * @param context the application context
     */
    public void loadCards(Context context) {
        // The listener is read when the result arrives, not when loading starts. A listener set
        // afterwards still receives the result; with none set, the result is only logged.
        new GetAllCardsHandler(context, new GetAllCardsHandler.GetAllCardsCallback() {
            @Override
            public void onGetAllCardsError(String errorMessage) {
                NfcLogger.error(logTag, errorMessage);
                if (cardLoadListener != null) {
                    cardLoadListener.onGetAllCardsError(errorMessage);
                }
            }

            @Override
            public void onGetAllCardsSuccess(List<TokenizedCard> tokenizedCards) {
                NfcLogger.info(logTag, StringDecoder.decode("GC1t") + tokenizedCards.size());
                // Guards get(0). Only the first card's ids are logged.
                if (!tokenizedCards.isEmpty()) {
                    NfcLogger.info(logTag, StringDecoder.decode("GC1G") + tokenizedCards.get(0).getDigitalCardId());
                    NfcLogger.info(logTag, StringDecoder.decode("GC1T") + tokenizedCards.get(0).getTokenizedCardId());
                }
                if (cardLoadListener != null) {
                    cardLoadListener.onGetAllCardsSuccess(tokenizedCards);
                }
            }
        }).fetchAllCards();
    }

    /**
     * Sets the listener for card load events.
     *
     * @param pushTokenCallback the callback to set
     */
    public void setCardLoadListener(GetAllCardsHandler.GetAllCardsCallback pushTokenCallback) {
        this.cardLoadListener = pushTokenCallback;
    }

    /**
     * Sets whether the wallet is enabled.
     *
     * @param enabled true to enable the wallet, false to disable it
     */
    public void setEnabled(boolean enabled) {
        // Persisted through a repository created for this call, so isEnabled sees the value on its
        // next read.
        EncryptedPrefsModule.createDataRepository(context).setBoolean(EncryptedPreferencesDataRepository.PreferenceKeys.ENABLED, enabled);
    }

    /**
     * Gets the initializer instance for SDK initialization.
     *
     * @return the SdkInitManager instance
     */
    public SdkInitManager getInitializer() {
        return initializer;
    }


    /**
     * Initializes the NFC wallet manager.
     *
     * @param context the application context
     */
    public void init(Context context){
        // Only the first call does any work. Later calls keep the first context and do not re-run
        // the sub-manager setup.
        if(initialized){
            NfcLogger.info(logTag,StringDecoder.decode("GC1Z"));
            return;
        }
        NfcLogger.info(logTag,StringDecoder.decode("GC1m"));
        // Stored before the managers start. setEnabled, isEnabled, getCachedModel and getSessionId
        // all read this field.
        this.context = context;
        pushManager.init(context);
        initializer.init(context);
        enrollmentManager.init(context);
        // initialized is set only after all four managers finish, so if one throws, the next init
        // call retries the whole sequence.
        paymentManager.init(context);
        initialized = true;
    }

    /**
     * Gets the push token manager instance.
     *
     * @return the PushTokenManager instance
     */
    public PushTokenManager getPushManager() {
        return pushManager;
    }

    /**
     * Gets the cached connection configuration model.
     *
     * @return the connection configuration model
     */
    public com.lorriria.sdk.nfc.restricted.model.ConnectionConfig getCachedModel() {
        // Loaded once and then kept, so later config changes are not seen here. getSessionId
        // reloads on every call instead.
        if (cachedModel == null) {
            cachedModel = ConfigLoader.INSTANCE.loadConfig(context);
        }
        return cachedModel;
    }


    /**
     * Gets the enrollment manager instance.
     *
     * @return the EnrollmentManager instance
     */
    public EnrollmentManager getEnrollmentManager() {
        return enrollmentManager;
    }


    /**
     * Gets the payment manager instance.
     *
     * @return the PaymentManager instance
     */
    public PaymentManager getPaymentManager() {
        return paymentManager;
    }

    /**
     * Gets the wallet ID from the mobile gateway SDK.
     *
     * @return the wallet ID
     * @throws IllegalStateException if the sdk is not initialized
     */
    public String getWalletId2(){
        // Cached after the first non-null read, so the readiness check only runs until a wallet id
        // has been obtained.
        if (walletId == null) {
            if (!getInstance().isReady()) {
                throw new IllegalStateException(StringDecoder.decode("GC1j"));
            }

            walletId = MobileGatewayManager.INSTANCE.getCardEnrollmentService().getWalletId();
        }

        return walletId;
    }



    /**
     * Gets the session ID from the freshly loaded configuration.
     *
     * @return the session ID
     * @throws IllegalStateException if no context has been set
     */
    public String getSessionId(){
        if(context == null){
            throw new IllegalStateException(StringDecoder.decode("GC1E"));
        }
        ConnectionConfig config = ConfigLoader.INSTANCE.loadConfig(context);
        return config.getWalletId();
    }


    /**
     * Whether the sdk is initialized
     *
     * @return boolean - ready state
     */
    public boolean isReady() {
        // Reflects SdkInitManager's own state, not the initialized flag set by init.
        return initializer.isInitialized();
    }


    /**
     * Whether the wallet is enabled
     *
     * @return boolean - enabled state
     */
    public boolean isEnabled() {
        // Reads true when no value has been stored yet.
        return EncryptedPrefsModule.createDataRepository(context).getBoolean(EncryptedPreferencesDataRepository.PreferenceKeys.ENABLED, true);
    }
}
