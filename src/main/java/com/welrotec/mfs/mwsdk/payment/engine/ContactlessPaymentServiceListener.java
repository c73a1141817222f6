package com.welrotec.mfs.mwsdk.payment.engine;

import com.welrotec.mfs.mwsdk.payment.PaymentServiceListener;

/**
 * Follows a contactless payment: verification asked for (PaymentServiceListener), ready to tap, completed.
 */
public interface ContactlessPaymentServiceListener extends PaymentServiceListener {
    void onReadyToTap(PaymentService paymentService);

    void onTransactionCompleted(TransactionContext context);
}
