/*
 * Holds the gateway's configuration and services as one enum instance and performs the HTTP calls
 * those services make. configure validates the whole set of configurations before storing any of
 * them in MobileGatewayManager2. walletId and post read them back by name, so both fail with
 * MGConfigurationException until configure has succeeded. The three service objects are created
 * once with the instance, and the same ones are handed out on every call.
 */
package com.welrotec.mfs.mwsdk.mobilegateway;

import android.content.Context;

import com.welrotec.mfs.mwsdk.mobilegateway.exception.MGConfigurationException;

import org.json.JSONObject;

import util.card.json.ConnectionSettings;
import util.card.json.EncodedHistoryConfig;
import util.card.json.MobileGatewayManager2;
import util.card.json.WalletConfig;
import util.http.HttpException2;
import util.http.HttpRequest;

import java.nio.charset.StandardCharsets;

/**
 * The Mobile Gateway: configured once with its connection, the wallet and the transaction history server, it
 * gives the enrolment service, the card life-cycle manager and the transaction history service.
 */
public enum MobileGatewayManager {
    INSTANCE;

    private final MGCardEnrollmentService cardEnrollmentService = new CardEnrollmentServiceImpl();
    private final MGCardLifeCycleManager cardLifeCycleManager = new CardLifeCycleManagerImpl();
    private final MGTransactionHistoryService transactionHistoryService = new TransactionHistoryServiceImpl();

    public void configure(Context context, MGConfiguration... configurations) throws MGConfigurationException {
        if (context == null) {
            throw new MGConfigurationException("Null context");
        }
        // A set needs at least one ConnectionSettings and one WalletConfig, so a call with no
        // configurations fails with the message below.
        boolean connection = false;
        boolean wallet = false;
        for (MGConfiguration configuration : configurations) {
            // Any null element fails the whole call before anything is stored.
            if (configuration == null) {
                throw new MGConfigurationException("Null configuration");
            }
            connection |= configuration instanceof ConnectionSettings;
            wallet |= configuration instanceof WalletConfig;
        }
        if (!connection || !wallet) {
            throw new MGConfigurationException("Connection and wallet configurations are required");
        }
        // Configurations are stored in the given order only after all checks pass, so a rejected
        // call leaves the earlier configuration as it was.
        for (MGConfiguration configuration : configurations) {
            MobileGatewayManager2.getInstance().putConfiguration(configuration);
        }
    }

    public MGSDKConfigurationState getConfigurationState() {
        // Reflects MobileGatewayManager2's state, which configure fills.
        return MobileGatewayManager2.getInstance().isConfigured() ? MGSDKConfigurationState.CONFIGURED
                : MGSDKConfigurationState.NOT_CONFIGURED;
    }

    public MGCardEnrollmentService getCardEnrollmentService() {
        return cardEnrollmentService;
    }

    public MGCardLifeCycleManager getCardLifeCycleManager() {
        return cardLifeCycleManager;
    }

    public MGTransactionHistoryService getTransactionHistoryService() {
        return transactionHistoryService;
    }

    // ---- the gateway's HTTP calls ----

    /** The configured wallet id; MGConfigurationException when the gateway isn't configured. */
    public String walletId() throws MGConfigurationException {
        WalletConfig wallet = (WalletConfig) MobileGatewayManager2.getInstance().getConfiguration(MobileGatewayManager2.configNameB);
        if (wallet == null) {
            throw new MGConfigurationException("Mobile Gateway not configured");
        }
        return wallet.getWalletId();
    }

    /** POSTs a JSON body to a path under the gateway's URL (or the history server's, for history). */
    public JSONObject post(String path, JSONObject body, boolean history) throws MGConfigurationException, HttpException2 {
        // The connection settings are required even for history calls, because the timeouts always
        // come from them.
        ConnectionSettings connection = (ConnectionSettings) MobileGatewayManager2.getInstance()
                .getConfiguration(MobileGatewayManager2.configNameD);
        if (connection == null) {
            throw new MGConfigurationException("Mobile Gateway not configured");
        }
        String base = new String(connection.getKeyBytes(), StandardCharsets.UTF_8);
        // Without a history configuration, history calls go to the gateway's own URL.
        if (history) {
            EncodedHistoryConfig historyConfig = (EncodedHistoryConfig) MobileGatewayManager2.getInstance()
                    .getConfiguration(MobileGatewayManager2.configNameC);
            if (historyConfig != null) {
                base = new String(historyConfig.getData(), StandardCharsets.UTF_8);
            }
        }
        HttpRequest request = new HttpRequest(join(base, path), HttpRequest.Method.POST);
        request.setBody(body == null ? new JSONObject() : body);
        // Runs on the caller's thread, and the result is the answer parsed as a JSON object.
        return request.execute(connection.getConnectTimeout(), connection.getReadTimeout());
    }

    static String join(String base, String path) {
        // Adds a slash only when base lacks a trailing one: join("gw", "mg/w") and join("gw/",
        // "mg/w") both give "gw/mg/w".
        return base.endsWith("/") ? base + path : base + "/" + path;
    }
}
