package com.welrotec.mfs.mwsdk.dcm;

public interface WalletPinEventListener {
}
