package com.welrotec.mfs.mwsdk.cdcvm;

public class DeviceCVMVerifierInput {
}
