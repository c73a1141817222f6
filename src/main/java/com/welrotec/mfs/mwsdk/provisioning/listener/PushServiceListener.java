package com.welrotec.mfs.mwsdk.provisioning.listener;

import android.os.Bundle;

import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceError;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceMessage;

public interface PushServiceListener {
    void onComplete();

    void onError(ProvisioningServiceError error);

    void onServerMessage(String tokenizedCardId, ProvisioningServiceMessage message);

    void onUnsupportedPushContent(Bundle data);
}
