package com.welrotec.mfs.mwsdk.provisioning.sdkconfig;

import com.welrotec.mfs.mwsdk.provisioning.listener.WalletSecureEnrollmentListener;
import com.welrotec.mfs.mwsdk.provisioning.model.WalletSecureEnrollmentState;
import com.welrotec.mfs.mwsdk.sdkconfig.BusinessService;

public interface WalletSecureEnrollmentBusinessService extends BusinessService {
    WalletSecureEnrollmentState getState();

    void startWalletSecureEnrollment(WalletSecureEnrollmentListener listener);
}
