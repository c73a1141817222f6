package com.welrotec.mfs.mwsdk.cdcvm;

public interface DeviceCVMCancellationSignal {
}
