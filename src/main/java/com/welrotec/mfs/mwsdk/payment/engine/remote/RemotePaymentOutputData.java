package com.welrotec.mfs.mwsdk.payment.engine.remote;

public class RemotePaymentOutputData {
}
