package com.welrotec.mfs.mwsdk.provisioning.model;

public enum ProvisioningServiceCodeType {
    ACTIVATION_CODE;
}
