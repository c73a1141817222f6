package com.welrotec.mfs.mwsdk.mobilegateway;

public interface MGCardLiteEntry {
}
