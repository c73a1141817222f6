package com.welrotec.mfs.mwsdk.mobilegateway.listener;

public interface TermsAndConditionsListener {
}
