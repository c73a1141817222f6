package com.welrotec.mfs.mwsdk.provisioning.listener;

import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceError;

public interface AccessTokenListener {
    void onSuccess(String digitalCardId, String accessToken);

    void onError(String digitalCardId, ProvisioningServiceError error);
}
