package com.welrotec.mfs.mwsdk.payment;

public enum CVMType {
    ;
}
