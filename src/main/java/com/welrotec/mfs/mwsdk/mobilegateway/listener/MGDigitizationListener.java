/*
 * Receives a digitization's outcome; PendingCardActivation.activate reports back through this same
 * interface, using onComplete or onError.
 */
package com.welrotec.mfs.mwsdk.mobilegateway.listener;

import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayError;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.PendingCardActivation;

public interface MGDigitizationListener {
    void onActivationRequired(PendingCardActivation pendingCardActivation);

    void onComplete(String digitalCardId);

    void onError(String digitalCardId, MobileGatewayError error);
}
