package com.welrotec.mfs.mwsdk.provisioning.listener;

import com.welrotec.mfs.mwsdk.provisioning.model.WalletSecureEnrollmentError;
import com.welrotec.mfs.mwsdk.provisioning.model.WalletSecureEnrollmentState;

public interface WalletSecureEnrollmentListener {
    void onProgressUpdate(WalletSecureEnrollmentState state);

    void onError(WalletSecureEnrollmentError error);
}
