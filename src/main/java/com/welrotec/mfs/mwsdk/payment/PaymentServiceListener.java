package com.welrotec.mfs.mwsdk.payment;

import com.welrotec.mfs.mwsdk.payment.engine.PaymentService;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKError;

import app.strings.StringDecoder;

/**
 * Listener for callbacks from the {@link PaymentService}
 */
public interface PaymentServiceListener {
    /**
     * Context key for transaction related information
     */
    String TRANSACTION_CONTEXT_KEY = StringDecoder.decode("GCLw");

    /**
     * Invoked when cardholder verification is required.
     *
     * @param paymentService        payment service invoking the authentication
     * @param chVerificationMethods information regarding how to perform the cardholder
     *                              authentication
     * @param wrongRemaining        verification attempt count
     */
    void onAuthenticationRequired(PaymentService paymentService,
            CHVerificationMethod chVerificationMethods, long wrongRemaining);

    /**
     * Invoked to notify an issue regarding the processing of an action.
     *
     * @param error error description and information
     */
    void onError(SDKError<PaymentServiceErrorCode> error);
}
