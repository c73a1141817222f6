package com.welrotec.mfs.mwsdk.provisioning.model;

public enum MessageClassification {
    ERROR,
    INFO,
    WARNING;
}
