package com.welrotec.mfs.mwsdk.provisioning.model;

public enum WalletSecureEnrollmentState {
    WSE_REQUIRED, WSE_STARTED, WSE_COMPLETED, WSE_NOT_REQUIRED;
}
