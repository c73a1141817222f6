package com.welrotec.mfs.mwsdk.provisioning.model;

public interface WalletSecureEnrollmentError {
    String getErrorMessage();
}
