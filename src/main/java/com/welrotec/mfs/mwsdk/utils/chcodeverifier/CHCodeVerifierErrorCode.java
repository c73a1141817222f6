package com.welrotec.mfs.mwsdk.utils.chcodeverifier;

public enum CHCodeVerifierErrorCode {
    WRONG_PIN;
}
