/*
 * Outcome of delete, suspend or resume, each reported with the digital card id.
 */
package com.welrotec.mfs.mwsdk.mobilegateway.listener;

import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayError;

public interface MGCardLifecycleEventListener {
    void onSuccess(String digitalCardId);

    void onError(String digitalCardId, MobileGatewayError error);
}
