package com.welrotec.mfs.mwsdk.dcm;

public class DigitalizedCardAdditionalPaymentData {
}
