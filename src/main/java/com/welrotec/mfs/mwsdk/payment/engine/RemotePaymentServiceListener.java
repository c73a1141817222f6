package com.welrotec.mfs.mwsdk.payment.engine;

public interface RemotePaymentServiceListener {
}
