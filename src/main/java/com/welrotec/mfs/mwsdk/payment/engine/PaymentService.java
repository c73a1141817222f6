package com.welrotec.mfs.mwsdk.payment.engine;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCard;
import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod;

/**
 * The payment under way: its card and the verifier of the method it asks for.
 */
public interface PaymentService {
    /** The verifier for the method (a DeviceCVMVerifier for the device's methods). */
    Object getCHVerifier(CHVerificationMethod method);

    DigitalizedCard getCard();
}
