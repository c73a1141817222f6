package com.welrotec.mfs.mwsdk.provisioning.model;

public enum GetAccessTokenMode {
    REFRESH, CACHED;
}
