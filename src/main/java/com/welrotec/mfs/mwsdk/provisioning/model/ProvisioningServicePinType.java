package com.welrotec.mfs.mwsdk.provisioning.model;

public enum ProvisioningServicePinType {
    PIN_TYPE_NUMERIC;
}
