package com.welrotec.mfs.mwsdk.payment.engine;

public enum DeactivationStatus {
    ;
}
