package com.welrotec.mfs.mwsdk.payment.chverification;

public interface CHVerificationResult<T> {
}
