package com.welrotec.mfs.mwsdk.payment;

import util.payment.PaymentService2;

/**
 * Manager for business and application logic related to payments
 */
public class PaymentBusinessManager {
    // counters used by the obfuscated control flow
    private static int primaryState = 1;
    private static int secondaryState;

    /**
     * Retrieves the payment business service
     *
     * @return retrieves the payment business service
     */
    public static PaymentBusinessService getPaymentBusinessService() {
        // No instance is cached here. Every call goes through loadService.
        int i = 2 % 2;
        int i1 = primaryState;
        int i2 = ((i1 | 41) << 1) - (i1 ^ 41);
        secondaryState = i2 % 128;
        int i3 = i2 % 2;
        PaymentBusinessService loadService = loadService();
        int i4 = secondaryState + 93;
        primaryState = i4 % 128;
        int i5 = i4 % 2;
        return loadService;
    }

    /**
     * The PaymentService2 singleton is returned as the PaymentBusinessService, so both accessors
     * hand out the same shared object.
     */
    private static PaymentBusinessService loadService() {
        int i = 2 % 2;
        int i1 = primaryState + 19;
        secondaryState = i1 % 128;
        int i2 = i1 % 2;
        PaymentService2 paymentService = PaymentService2.getInstance();
        int i3 = secondaryState;
        int i4 = ((i3 | 31) << 1) - (i3 ^ 31);
        primaryState = i4 % 128;
        int i5 = i4 % 2;
        return paymentService;
    }
}
