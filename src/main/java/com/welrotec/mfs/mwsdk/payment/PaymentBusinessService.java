package com.welrotec.mfs.mwsdk.payment;

import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.payment.engine.ContactlessPaymentServiceListener;
import com.welrotec.mfs.mwsdk.payment.engine.PaymentService;
import com.welrotec.mfs.mwsdk.sdkconfig.BusinessService;

/**
 * Starts and ends a payment with the default card: verification first (manual payment), then the tap.
 */
public interface PaymentBusinessService extends BusinessService {
    /** Activates the payment with the default card for the type and asks the listener for verification. */
    void startAuthentication(ContactlessPaymentServiceListener listener, PaymentType paymentType);

    /** The payment service of the payment under way, or null. */
    PaymentService getActivatedPaymentService();

    /** Ends the payment under way; a verification done for it is dropped. */
    void deactivate();
}
