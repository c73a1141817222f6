package com.welrotec.mfs.mwsdk.payment.chverification;

public interface CHVerificationManager {
}
