package com.welrotec.mfs.mwsdk.provisioning.sdkconfig;

import android.os.Bundle;

import com.welrotec.mfs.mwsdk.provisioning.listener.AccessTokenListener;
import com.welrotec.mfs.mwsdk.provisioning.listener.PushServiceListener;
import com.welrotec.mfs.mwsdk.provisioning.model.GetAccessTokenMode;
import com.welrotec.mfs.mwsdk.sdkconfig.BusinessService;

public interface ProvisioningBusinessService extends BusinessService {
    void getAccessToken(String digitalCardId, GetAccessTokenMode mode, AccessTokenListener listener);

    void sendRequestForReplenishment(String tokenizedCardId, PushServiceListener listener, boolean forced);

    void sendRequestForODACertificateRenewal(String tokenizedCardId, PushServiceListener listener);

    void processIncomingMessage(Bundle data, PushServiceListener listener);
}
