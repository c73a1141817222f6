package com.welrotec.mfs.mwsdk.payment.engine.qrcode;

public class QRCodeData {
}
