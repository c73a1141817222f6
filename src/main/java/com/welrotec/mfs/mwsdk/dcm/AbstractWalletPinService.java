package com.welrotec.mfs.mwsdk.dcm;

public abstract class AbstractWalletPinService {
}
